package com.calririx.pbq.step.view.fragment.home;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

public class RunHomePage extends BaseFragment {
    public static RunHomePage runHomePage;

    @Override
    protected int getLayoutResId() {
        return R.layout.run_home_page;
    }

    public String postRunStep() {
        return "0";
    }
}
