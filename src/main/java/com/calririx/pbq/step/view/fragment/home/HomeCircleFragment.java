/*
 * Supplies the home_circle_fragment layout to BaseFragment and adds no behaviour of its own.
 */
package com.calririx.pbq.step.view.fragment.home;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

public class HomeCircleFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.home_circle_fragment;
    }
}
