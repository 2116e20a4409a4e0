package com.calririx.pbq.step.view.fragment.runtask;

/**
 * The new-user money tasks; the host sets no UpdateInterface on this page.
 */
public class NewUserTaskFragment extends DaylyTaskFragment {
    @Override
    protected String kind() {
        return "newuser";
    }
}
