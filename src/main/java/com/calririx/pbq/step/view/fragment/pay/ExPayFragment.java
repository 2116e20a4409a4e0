/*
 * Shows one good from the fragment's arguments and lets the user choose wallet or WeChat payment
 * before creating an order. onCreateView binds the views and fills the picture, name, step-coin
 * and price labels. onClick keeps paymentType and the two selection marks in step. createOrder
 * posts the choice, the login token and the price. It then opens the returned pay page in
 * WebViewActivity for wallet, or hands a PayReq to the WeChat SDK for any other type.
 */
package com.calririx.pbq.step.view.fragment.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays for one of the shop's goods, given by the arguments "pic_url", "goods_name",
 * "point_exchange" (step coins) and "price": wallet (the default) or WeChat, then the order is
 * created at Pay/createOrder and paid as VipPaymentActivity pays its orders.
 */
public class ExPayFragment extends BaseFragment {
    ImageView barReturnDrawable;
    TextView timeWait;
    RelativeLayout buttonReturnBar;
    TextView barTitle;
    TextView barTvRight;
    ImageView goodPicture;
    TextView goodName;
    TextView stepDollar;
    TextView price;
    LinearLayout payWallet;
    LinearLayout payWx;
    Button confirmPay;
    ImageView walletPaySelect;
    ImageView wechatPaySelect;

    /**
     * Only onClick changes this, to "wx" or "wallet"; createOrder sends it as payment_type.
     */
    private String paymentType = "wallet";

    @Override
    protected int getLayoutResId() {
        return R.layout.ex_pay_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        barTitle.setText("支付");
        buttonReturnBar.setOnClickListener(v -> getActivity().onBackPressed());
        // Without arguments an empty Bundle is used, so the labels show "0步币" and "¥0", and the
        // name and picture URL are null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Presenter.getInstance(getContext()).getPlaceErrorImage(goodPicture, args.getString("pic_url"), R.drawable.null_bitmap, R.drawable.null_bitmap);
        goodName.setText(args.getString("goods_name"));
        stepDollar.setText(args.getString("point_exchange", "0") + "步币");
        price.setText("¥" + args.getString("price", "0"));
        return rootView;
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_wallet:
            case R.id.pay_wx:
                // Both taps share one case. The tapped id picks the type and which of the two
                // icons shows as selected, so after either tap exactly one icon is marked.
                paymentType = view.getId() == R.id.pay_wx ? "wx" : "wallet";
                walletPaySelect.setImageResource(view.getId() == R.id.pay_wx ? R.mipmap.selection_icon_false : R.mipmap.selection_iocn);
                wechatPaySelect.setImageResource(view.getId() == R.id.pay_wx ? R.mipmap.selection_iocn : R.mipmap.selection_icon_false);
                break;
            case R.id.confirm_pay:
                createOrder();
                break;
        }
    }

    private void createOrder() {
        Map<String, String> params = new HashMap<>();
        // The user token is read from the login prefs, and "0" is sent when none is stored.
        params.put("headtoken", getActivity().getSharedPreferences("com.calririx.pbq.step.login", Activity.MODE_PRIVATE).getString("user_token", "0"));
        params.put("payment_type", paymentType);
        params.put("order_type", "goods");
        // The price argument is sent unchanged as total_fee, for example "99.00".
        params.put("total_fee", getArguments() == null ? "0" : getArguments().getString("price", "0"));
        // The type is captured when the request is made, so changing the choice while the request
        // is in flight does not change how its reply is handled.
        final String type = paymentType;
        Presenter.getInstance(getContext()).postPaoBuSimple("https://api.pay-service.example/v1/Pay/createOrder", params, new PaoCallBack() {
            @Override
            protected void onSuc(String result) {
                // The reply can arrive after the fragment is detached, when getActivity() would be
                // null for both the Intent and the WeChat API.
                if (!isAdded()) {
                    return;
                }
                JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                if (type.equals("wallet")) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", "钱包支付");
                    intent.putExtra("url", data.getString("pay_url"));
                    startActivity(intent);
                } else {
                    // Each PayReq field is copied from the same-named key of the reply's data
                    // object, and the WeChat API is created with that reply's appid.
                    PayReq req = new PayReq();
                    req.appId = data.getString("appid");
                    req.partnerId = data.getString("partnerid");
                    req.prepayId = data.getString("prepayid");
                    req.packageValue = data.getString("package");
                    req.nonceStr = data.getString("noncestr");
                    req.timeStamp = data.getString("timestamp");
                    req.sign = data.getString("sign");
                    WXAPIFactory.createWXAPI(getActivity(), req.appId).sendReq(req);
                }
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                if (isAdded()) {
                    // Shows the server's message when the failure carried an ErrorCode, and a
                    // fixed text otherwise.
                    PaoToastUtils.showLongToast(getActivity(), errorBean == null ? "下单失败" : errorBean.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
