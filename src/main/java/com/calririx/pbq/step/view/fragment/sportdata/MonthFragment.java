/*
 * Shows the user's monthly step records as a vertical list. initView sets up the recycler and
 * adapter around the shared data list, then sends one request. The callback parses the reply with
 * Gson and refills that list, or shows a long error toast on failure. ButterKnife binds the
 * recycler in onCreateView and unbinds it in onDestroyView.
 */
package com.calririx.pbq.step.view.fragment.sportdata;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.MonthSportResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.base.adapter.MonthDataAdapter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MonthFragment extends BaseFragment {
    @Bind(R.id.month_data_recycler)
    SwipeMenuRecyclerView monthDataRecycler;
    /**
     * This is the list instance given to MonthDataAdapter; replies change it in place rather than
     * replacing it, and then notify the adapter.
     */
    private List<MonthSportResponse.DataBean> data = new ArrayList<>();
    private MonthDataAdapter monthDataAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.month_sport_fg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected void initView(View viewRoot) {
        // Looks the recycler up again from viewRoot, so the field is set here whether or not
        // ButterKnife has bound it yet.
        monthDataRecycler = viewRoot.findViewById(R.id.month_data_recycler);
        //线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        monthDataRecycler.setLayoutManager(linearLayoutManager);
        monthDataRecycler.setHasFixedSize(true);
        monthDataRecycler.setNestedScrollingEnabled(false);
        monthDataRecycler.addItemDecoration(new MonthDataAdapter.SpaceItemDecoration());
        //适配器
        monthDataAdapter = new MonthDataAdapter(getContext(), data);
        monthDataRecycler.setAdapter(monthDataAdapter);

        getMonthSport();
    }


    /**
     * 月数据
     */
    private void getMonthSport() {
        String sportMonthApiUrl = "https://api.stepdata.example/v1/UserStep/stepDataMonth";
        Presenter.getInstance(getContext()).postPaoBuSimple(sportMonthApiUrl, null, new PaoCallBack() {
            @Override
            protected void onSuc(String s) {
                try {
                    MonthSportResponse monthSportResponse = new Gson().fromJson(s, MonthSportResponse.class);
                    // The list is cleared and the adapter notified before new rows are added, so
                    // if getData() is null and addAll throws, the list shows empty rather than the
                    // previous rows.
                    data.clear();
                    monthDataAdapter.notifyDataSetChanged();
                    data.addAll(monthSportResponse.getData());
                    monthDataAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that cannot be read, or has no data list, is told as a failure.
                    onFal(e, s, null);
                }
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                // A reply after onDestroyView has no screen to tell.
                if (getView() == null) {
                    return;
                }
                PaoToastUtils.showLongToast(getContext(), getString(R.string.error_red));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls monthDataRecycler through the binder; a reply arriving later still updates data
        // and the adapter, neither of which touches the recycler field.
        ButterKnife.unbind(this);
    }
}
