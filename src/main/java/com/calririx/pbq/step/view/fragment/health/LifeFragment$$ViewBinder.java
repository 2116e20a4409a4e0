/*
 * Fills the two view fields of LifeFragment from its layout and clears them again;
 * ButterKnife.bind calls bind once the view exists, and ButterKnife.unbind calls unbind when the
 * view is destroyed.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LifeFragment$$ViewBinder<T extends LifeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * If an id is missing from the view, this fails at once and the quoted text names the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.healthRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.healthRecyclerView, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
