/*
 * Shows one second-hand good under the title bar. onCreate fetches the good by its id extra and
 * takes the "data" member out of the JSON body with fastjson. Gson turns that member into a
 * DataBean, and ExShopAdapter.bind fills the page with it, the same method the exchange grid cells
 * use.
 */
package com.calririx.pbq.step.view.activity.exchange;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.ExListResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;
import com.calririx.pbq.step.view.base.adapter.ExShopAdapter;
import com.google.gson.Gson;

/**
 * One second-hand good, given by the String extra "ex_id".
 */
public class ExchangeGoodDeatilActivity extends BaseBarActivity {
    @Override
    protected String title() {
        return "宝贝详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ex_shop_item);
        // The id extra is added to the path as given. The second argument is null, so the request
        // has no extra parameters.
        Presenter.getInstance(this).getPaoBuSimple("https://api.exchange-service.example/v1/secondHandExchange/"
                + getIntent().getStringExtra("ex_id"), null, new PaoCallBack() {
            @Override
            protected void onSuc(String body) {
                // bind looks up the ex_ ids from the decor view. That works because setContentView
                // placed ex_shop_item under the bar.
                ExShopAdapter.bind(getWindow().getDecorView(), new Gson().fromJson(
                        JSONObject.parseObject(body).getString("data"), ExListResponse.DataBeanX.DataBean.class));
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                // On failure the layout keeps its default texts and images, and only a long toast
                // is shown.
                PaoToastUtils.showLongToast(ExchangeGoodDeatilActivity.this, getString(R.string.error_red));
            }
        });
    }
}
