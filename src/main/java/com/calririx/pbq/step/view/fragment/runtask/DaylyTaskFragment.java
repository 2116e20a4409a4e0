package com.calririx.pbq.step.view.fragment.runtask;

import android.support.v4.app.Fragment;

import com.calririx.pbq.step.presenter.im.UpdateInterface;

public class DaylyTaskFragment extends Fragment {
    private UpdateInterface inter;

    public void setInter(UpdateInterface inter) {
        this.inter = inter;
    }
}
