package com.calririx.pbq.step.view.base.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.pbq.step.data.bean.gson.response.ExListResponse;
import com.calririx.pbq.step.presenter.im.SelectTabInterface;

import java.util.List;

/**
 * Exchange goods grid: position 0 is the header, position i shows data.get(i - 1).
 * Plain text rows for now; the real header (type tabs) and goods cells come with the exchange work.
 */
public class ExShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ExListResponse.DataBeanX.DataBean> data;
    private final FragmentManager fragmentManager;
    private SelectTabInterface selectTabInterface;

    public ExShopAdapter(Context context, List<ExListResponse.DataBeanX.DataBean> data, FragmentManager fragmentManager) {
        this.context = context;
        this.data = data;
        this.fragmentManager = fragmentManager;
    }

    public void setSelectTabInterface(SelectTabInterface selectTabInterface) {
        this.selectTabInterface = selectTabInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(position == 0 ? "" : data.get(position - 1).getText());
    }

    @Override
    public int getItemCount() {
        return (data != null ? data.size() : 0) + 1;
    }

    /**
     * 8 px below each cell.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = 8;
        }
    }
}
