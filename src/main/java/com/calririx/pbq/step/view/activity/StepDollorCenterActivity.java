/*
 * Shows a titled bar over a single image. onCreate inflates the layout and binds stepCenterImg,
 * then asks the Presenter singleton to load the step_dollor_center drawable into it. Binding must
 * follow setContentView so the image view exists when it is looked up, and the load must follow
 * binding so stepCenterImg is no longer null.
 */
package com.calririx.pbq.step.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;

public class StepDollorCenterActivity extends BaseBarActivity {
    @Bind(R.id.step_center_img)
    ImageView stepCenterImg;

    @Override
    protected String title() {
        return "步币中心";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.step_center_activity_layout);
        ButterKnife.bind(this);
        Presenter.getInstance(this).getImageResource(R.drawable.step_dollor_center, stepCenterImg);
    }
}
