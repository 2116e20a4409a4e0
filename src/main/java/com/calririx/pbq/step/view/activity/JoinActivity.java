/*
 * Shows an image screen under the title returned by title(). onCreate inflates the layout, binds
 * the views, then asks the Presenter to load the join_big drawable into joinBig. Tapping the call
 * image opens the phone dialer with a fixed number filled in; ACTION_DIAL only prefills it, and
 * the user still has to place the call.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;

public class JoinActivity extends BaseBarActivity {
    private static final String TAG = JoinActivity.class.getSimpleName();
    @Bind(R.id.join_big)
    ImageView joinBig;

    @Override
    protected String title() {
        return "合作加盟";
    }
    @Bind(R.id.call)
    ImageView call;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_us_activity_layout);
        ButterKnife.bind(this);
        Presenter.getInstance(this).getImageResource(R.drawable.join_big, joinBig);
    }


    @OnClick(R.id.call)
    public void onClick() {
        Intent intent=new Intent(Intent.ACTION_DIAL);
        Uri data=Uri.parse("tel:400-1234567");
        intent.setData(data);
        startActivity(intent);
    }
}
