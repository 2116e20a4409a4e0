/*
 * Inflates circle_detail_fragment through BaseFragment, binds the fragment to the root with
 * ButterKnife and sets the bar title. onDestroyView undoes the binding after the view is gone.
 */
package com.calririx.pbq.step.view.fragment.circle;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

/**
 * A circle's page: cover, description, the love-money and step ranks, join and chat. It only shows
 * its views; no screen hosts it yet.
 */
public class CircleDetailFragment extends BaseFragment {
    /**
     * Views of circle_detail_fragment. Apart from barTitle, none of them is read or written here.
     */
    ImageView barReturnDrawable;
    RelativeLayout buttonReturnBar;
    TextView barTitle;
    TextView barTvRight;
    ImageView circleCover;
    TextView circleObjDes;
    TextView desc;
    TextView moneyRet;
    TextView circleMessage;
    TextView loveMoneyList;
    ImageView goToRechargeRank;
    ImageButton imageButton;
    RelativeLayout loveMoneyListRel;
    RecyclerView rankRecycler;
    Button reChargeBt;
    TextView rankMoney;
    View lineRankStep;
    TextView textView;
    TextView scanMore;
    TextView memberNumDes;
    RecyclerView stepRecycler;
    TextView stepRank;
    Button joinIn;
    Button btnChat;
    FrameLayout frameBottom;

    @Override
    protected int getLayoutResId() {
        return R.layout.circle_detail_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates getLayoutResId() and runs initView, so the root exists before bind is
        // called.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // The title is set after bind, on the view just inflated.
        barTitle.setText("圈子详情");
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
