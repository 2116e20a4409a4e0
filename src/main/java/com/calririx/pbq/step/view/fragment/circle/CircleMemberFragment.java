/*
 * Inflates circle_member_fragment through BaseFragment, binds the fragment to the root with
 * ButterKnife and sets the bar title. onDestroyView undoes the binding after the view is gone.
 */
package com.calririx.pbq.step.view.fragment.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

/**
 * A circle's members: search, the admins, and the delete confirmation. It only shows its views; no
 * screen hosts it yet.
 */
public class CircleMemberFragment extends BaseFragment {
    /**
     * Views of circle_member_fragment. Apart from barTitle, none of them is read or written here.
     */
    ImageView barReturnDrawable;
    RelativeLayout buttonReturnBar;
    TextView barTitle;
    TextView barTvRight;
    ImageView searchIcon;
    EditText searchCircleText;
    TextView adminTitleLine;
    LinearLayout adminLine;
    Button deleteMemberConfim;
    ImageView cancelIcon;

    @Override
    protected int getLayoutResId() {
        return R.layout.circle_member_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates getLayoutResId() and runs initView, so the root exists before bind is
        // called.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        barTitle.setText("圈子成员");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed keeps the fragment from holding on to the layout
        // that is gone.
        ButterKnife.unbind(this);
    }
}
