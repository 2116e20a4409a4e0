/*
 * Binds each ShopListData item into a BaseQuickAdapter row. The image loads through Glide with
 * rounded corners, and four string fields fill their TextViews.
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
import com.calririx.pbq.step.data.ShopListData;

import java.util.List;

public class ShopPageListAdapter extends BaseQuickAdapter<ShopListData, BaseViewHolder> {
    public ShopPageListAdapter(int layoutResId,@Nullable List<ShopListData> data) {
        super(layoutResId,data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopListData item) {
        //圆角的使用
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // Corners get a radius of 15, and the bitmap is sized to 350 by 350 before it is shown.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(350,350);
        Glide.with(mContext).load(item.getImageUrl()).apply(options).into((ImageView) helper.getView(R.id.shop_list_item_image));

        // Strings are set exactly as stored, with no formatting, and the goods id is not read
        // here.
        helper.setText(R.id.explain,item.getText());
        helper.setText(R.id.shop_page_list_money,item.getPrice());
        helper.setText(R.id.shop_page_list_btc,item.getBtc());
        helper.setText(R.id.shop_page_list_num,item.getNum());
    }
}
