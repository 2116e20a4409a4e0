/*
 * A screen that only inflates the free exchange layout and adds nothing to BaseFragment.
 */
package com.calririx.pbq.step.view.fragment.exchange;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

public class FreeExchangeFragment extends BaseFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.free_exchange_layout;
    }
}
