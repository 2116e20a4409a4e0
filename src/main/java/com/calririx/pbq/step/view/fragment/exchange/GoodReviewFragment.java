/*
 * A screen that only inflates the exchange good-review layout and adds nothing to BaseFragment.
 */
package com.calririx.pbq.step.view.fragment.exchange;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

public class GoodReviewFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.exchange_good_review_fg;
    }
}
