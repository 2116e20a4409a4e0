/*
 * Binds a list of daily sport records to month_data_item rows. Each row's holder looks up its
 * three text views once, and onBindViewHolder copies the day, weekday and step count of
 * data.get(position) into them.
 */
package com.calririx.pbq.step.view.base.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.MonthSportResponse;

import java.util.List;

/**
 * One row per day of the month: date, weekday and steps.
 */
public class MonthDataAdapter extends RecyclerView.Adapter<MonthDataAdapter.MonthViewHolder> {
    private final Context context;
    private final List<MonthSportResponse.DataBean> data;

    public MonthDataAdapter(Context context, List<MonthSportResponse.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, as RecyclerView requires, so the row
        // takes the parent's layout params.
        return new MonthViewHolder(LayoutInflater.from(context).inflate(R.layout.month_data_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        MonthSportResponse.DataBean bean = data.get(position);
        holder.day.setText(bean.getCreate_day());
        holder.week.setText(bean.getWeek());
        holder.step.setText(bean.getStep_number());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }

    static class MonthViewHolder extends RecyclerView.ViewHolder {
        TextView day;
        TextView week;
        TextView step;

        /**
         * Views are found once per inflated row, so rebinding while scrolling reuses them without
         * new lookups.
         */
        MonthViewHolder(View view) {
            super(view);
            day = view.findViewById(R.id.month_create_day);
            week = view.findViewById(R.id.month_week);
            step = view.findViewById(R.id.month_step_number);
        }
    }

    /**
     * 8 px below each row.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Applies to every row, the last one included.
            outRect.bottom = 8;
        }
    }
}
