/*
 * Displays a single company image beneath the bar supplied by BaseBarActivity, which takes its
 * title from title(). onCreate inflates the layout, binds the six fields, and then asks the
 * Presenter obtained from getInstance to load the drawable into the image view.
 */
package com.calririx.pbq.step.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;

public class CompanyIntroActivity  extends BaseBarActivity{
    @Override
    protected String title() {
        return "公司简介";
    }
    @Bind(R.id.bar_return_drawable)
    ImageView barReturnDrawable;
    @Bind(R.id.time_wait)
    TextView timeWait;
    @Bind(R.id.button_return_bar)
    RelativeLayout buttonReturnBar;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_tv_right)
    TextView barTvRight;
    @Bind(R.id.company)
    ImageView company;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conpany_activity_layout);
        // Binding must happen before the next call, because company stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);

        Presenter presenter = Presenter.getInstance(this);
        presenter.getImageResource(R.drawable.company,company);
    }
}
