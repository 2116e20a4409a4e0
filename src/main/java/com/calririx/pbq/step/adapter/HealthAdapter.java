/*
 * Binds each HealthData item into one row of a BaseQuickAdapter list. Three text fields go into
 * their TextViews, and the image is loaded through Glide with rounded corners. The caller picks
 * the row layout by passing its resource id to the constructor.
 */
package com.calririx.pbq.step.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.HealthData;

import java.util.List;

public class HealthAdapter extends BaseQuickAdapter<HealthData, BaseViewHolder> {

    public HealthAdapter(int layoutResId, @Nullable List<HealthData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HealthData item) {
        helper.setText(R.id.health_item_title, item.getHealthTitle());
        helper.setText(R.id.health_item_userName, item.getHealthUserName());
        // The read value is a string, so the fixed suffix is joined to it directly; a null value
        // shows as "null" followed by the suffix.
        helper.setText(R.id.health_item_read, item.getHealthRead() + "浏览过");
        RoundedCorners roundedCorners = new RoundedCorners(6);
        // Corners get a radius of 6 pixels, and the loaded bitmap is sized to 120 by 120 before it
        // is shown.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(120, 120);
        Glide.with(mContext).load(item.getHealthImage()).apply(options).into((ImageView) helper.getView(R.id.health_item_image));
    }
}
