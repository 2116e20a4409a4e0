/*
 * Binds each AddData address to one list row, showing the name, the phone and one address line
 * made from addr followed directly by address. It also registers the edit, check and delete views,
 * so their taps reach the adapter's item-child click listener.
 */
package com.calririx.pbq.step.view.activity.shop;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calririx.pbq.step.R;

import java.util.List;

public class AddAdapter extends BaseQuickAdapter<AddData, BaseViewHolder> {

    public AddAdapter(int layoutResId, @Nullable List<AddData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddData item) {
        helper.setText(R.id.tv_name, item.getConsigner())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_district, item.getAddr() + item.getAddress())
                .addOnClickListener(R.id.editClickTV)
                .addOnClickListener(R.id.checkSDV)
                .addOnClickListener(R.id.delectClickTV);
        ((ImageView) helper.getView(R.id.checkSDV)).setImageResource("1".equals(item.getIsDefault()) ? R.mipmap.kd_round : R.mipmap.kd_round_false);
    }

    @Override
    public void remove(int position) {
        super.remove(position);
    }
}
