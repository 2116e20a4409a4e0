// Stand-in for the BaseQuickAdapter of the quick-adapter library (not served by any registry):
// a small replacement written for this project. A RecyclerView adapter over a list that inflates
// one item layout, binds rows through convert() and reports row and child clicks.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private OnItemClickListener itemClick;
    private OnItemChildClickListener childClick;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final BaseViewHolder h = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        h.adapter = this;
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = h.getAdapterPosition();
                if (itemClick != null && p != RecyclerView.NO_POSITION) itemClick.onItemClick(BaseQuickAdapter.this, v, p);
            }
        });
        // Always a plain BaseViewHolder cast to K; the library builds K itself by reflection, so a
        // holder subclass is not created here.
        return (K) h;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void remove(int position) {
        mData.remove(position);
        // Only the removal is notified here, with no header offset or range-change notice, unlike
        // the library's remove.
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClick = l;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener l) {
        childClick = l;
    }

    void childClicked(View v, int position) {
        if (childClick != null && position != RecyclerView.NO_POSITION) childClick.onItemChildClick(this, v, position);
    }
}
