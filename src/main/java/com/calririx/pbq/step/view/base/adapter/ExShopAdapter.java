/*
 * Feeds a RecyclerView of exchange goods that starts with one header row. getItemViewType gives
 * position 0 type 0. onCreateViewHolder inflates either the header, with its tab strip and pager,
 * or a plain item view. onBindViewHolder fills item rows through the static bind, which the detail
 * screen also calls on its own view. Tab choices go to the SelectTabInterface that is set at the
 * moment of selection, so it may be set after the header was built.
 */
package com.calririx.pbq.step.view.base.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ExListResponse;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.presenter.im.SelectTabInterface;
import com.calririx.pbq.step.view.fragment.exchange.FreeExchangeFragment;
import com.calririx.pbq.step.view.fragment.exchange.GoodReviewFragment;

import java.util.List;

/**
 * Exchange goods grid: position 0 is the header (a tab strip over the two exchange fragments; a
 * chosen tab calls select(position)), position i shows data.get(i - 1).
 */
public class ExShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String[] TABS = {"免费兑换", "好物点评"};
    private final Context context;
    private final List<ExListResponse.DataBeanX.DataBean> data;
    private final FragmentManager fragmentManager;
    /**
     * May stay null, because the tab listener checks it before each call.
     */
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
    public int getItemViewType(int position) {
        // Only the header has type 0, and every other row has type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.ex_shop_header : R.layout.ex_shop_item, parent, false);
        if (viewType == 0) {
            ViewPager pager = view.findViewById(R.id.ex_pager);
            // A new pager adapter is built each time a header is inflated, using the
            // FragmentManager passed in. Page 0 is FreeExchangeFragment and page 1 is
            // GoodReviewFragment, in the same order as TABS.
            pager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return position == 0 ? new FreeExchangeFragment() : new GoodReviewFragment();
                }

                @Override
                public int getCount() {
                    return TABS.length;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return TABS[position];
                }
            });
            TabLayout tab = view.findViewById(R.id.ex_tab);
            // setupWithViewPager fills the tab strip with the pager's titles. The listener added
            // after it reports the index of each newly chosen tab.
            tab.setupWithViewPager(pager);
            tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab t) {
                    if (selectTabInterface != null) {
                        selectTabInterface.select(t.getPosition());
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab t) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab t) {
                }
            });
        }
        // An anonymous holder is enough because bind finds the row's views by id each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header at position 0 has nothing to bind, and the item at position 3 shows
        // data.get(2).
        if (position > 0) {
            bind(holder.itemView, data.get(position - 1));
        }
    }

    /**
     * Fills the ex_shop_item views (a cell, or the detail screen) with one good.
     */
    public static void bind(View v, ExListResponse.DataBeanX.DataBean good) {
        // Both images go through the Presenter, with the same drawable passed in both drawable
        // slots: the default head for the user picture and null_bitmap for the good's picture.
        // Likes show as "♡ " followed by the count, for example "♡ 12".
        Presenter presenter = Presenter.getInstance(v.getContext());
        presenter.getPlaceErrorImage(v.findViewById(R.id.ex_user_pic), good.getUser_pic(), R.drawable.default_head_ico, R.drawable.default_head_ico);
        presenter.getPlaceErrorImage(v.findViewById(R.id.ex_pic), good.getPic(), R.drawable.null_bitmap, R.drawable.null_bitmap);
        ((TextView) v.findViewById(R.id.ex_user_name)).setText(good.getUser_name());
        ((TextView) v.findViewById(R.id.ex_address)).setText(good.getAddress());
        ((TextView) v.findViewById(R.id.ex_likes)).setText("♡ " + good.getLikes());
        ((TextView) v.findViewById(R.id.ex_text)).setText(good.getText());
        ((TextView) v.findViewById(R.id.ex_content)).setText(good.getContent());
    }

    @Override
    public int getItemCount() {
        // The count is one more than the data size because of the header. A null or empty list
        // still shows the header alone.
        return (data != null ? data.size() : 0) + 1;
    }

    /**
     * 8 px below each cell.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // There is no position check, so the header row also gets the 8 px.
            outRect.bottom = 8;
        }
    }
}
