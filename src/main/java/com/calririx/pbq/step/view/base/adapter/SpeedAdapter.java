/*
 * Shows one icon per SpeedLigthData item, choosing the lit or unlit speed image from isLight(),
 * and shows no rows for a null list; items of other types are not bound and keep whatever the
 * recycled view last showed.
 */
package com.calririx.pbq.step.view.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.param.SpeedLigthData;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<?> data;

    public SpeedAdapter(Context context, List<?> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeedViewHolder(LayoutInflater.from(context).inflate
                (R.layout.speed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (data.get(position) instanceof SpeedLigthData) {
            // Both branches set an image, so a recycled holder always reflects the current item's
            // state.
            if (((SpeedLigthData) data.get(position)).isLight()) {
                ((SpeedViewHolder) holder).speedIco.setImageResource(R.drawable.jinyan_speed_en);
            } else {
                ((SpeedViewHolder) holder).speedIco.setImageResource(R.drawable.jinyan_speed_un);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter; it caches the
     * row's single icon view.
     */
    public class SpeedViewHolder extends RecyclerView.ViewHolder {
        ImageView speedIco;

        public SpeedViewHolder(View view) {
            super(view);
            speedIco = view.findViewById(R.id.speed_ico);
        }
    }
}
