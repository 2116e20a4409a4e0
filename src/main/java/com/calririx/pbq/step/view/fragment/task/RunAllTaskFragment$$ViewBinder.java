/*
 * Binds the four view fields of a RunAllTaskFragment to the views with matching ids under a root,
 * and clears them again. bind finds each required view and casts it to the field's type. unbind
 * sets each of those fields back to null.
 */
package com.calririx.pbq.step.view.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RunAllTaskFragment$$ViewBinder<T extends RunAllTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.all_task_recycler, "field 'allTaskRecycler'");
    target.allTaskRecycler = (SwipeMenuRecyclerView) finder.castView(view, R.id.all_task_recycler, "field 'allTaskRecycler'");
    view = finder.findRequiredView(source, R.id.no_record, "field 'noRecord'");
    target.noRecord = (ImageView) finder.castView(view, R.id.no_record, "field 'noRecord'");
    view = finder.findRequiredView(source, R.id.no_task, "field 'noTask'");
    target.noTask = (TextView) finder.castView(view, R.id.no_task, "field 'noTask'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = (RelativeLayout) finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    // ButterKnife.unbind in the fragment's onDestroyView reaches this method, leaving these fields
    // null until views are bound again.
    target.allTaskRecycler = null;
    target.noRecord = null;
    target.noTask = null;
    target.empty = null;
  }
}
