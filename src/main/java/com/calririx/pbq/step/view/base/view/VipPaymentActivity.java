/*
 * Lets the user choose one of three payment methods and starts that payment. initData reads money,
 * no, year and balance from the launch bundle and shows the amount and balance. The row handlers
 * record the choice in mType and swap the selection icons, and OnClickButton maps mType to a
 * payment_type string and calls createOrder, aliPay or walletPay. All three POST the same
 * createOrder request with the stored login token. The alipay and wallet paths open the returned
 * pay_url in WebViewActivity, while the WeChat path stores the returned signing values and sends a
 * PayReq through the WeChat SDK.
 */
package com.calririx.pbq.step.view.base.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.WxPayOrderResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IWXAPIEventHandler so WeChat SDK requests and responses can be delivered to onReq and
 * onResp.
 */
public class VipPaymentActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "VipPaymentActivity";
    /**
     * Set by OnClickButton right before each request and sent as the payment_type parameter.
     */
    private String payment_type = "";
    /**
     * mMoney and mNo come from the launch bundle in initData and are sent as total_fee and
     * fint_no; they stay null if no bundle was passed.
     */
    private String mMoney;
    private String mYear;
    private String mSign;
    private String mToken;
    private String mBalance;
    private String mNo;
    private WxPayOrderResponse mWxPayOrderResponse;
    @Bind(R.id.Vip_title)
    TitleBar mTitleBar;
    @Bind(R.id.Vip_Money)
    TextView mTextViewMoney;

    @Bind(R.id.weixin_ImageView)
    ImageView mWeixinImage;
    @Bind(R.id.weixin_Button)
    LinearLayout mWeixinButton;

    //zhifubao
    @Bind(R.id.zhifubao_ImageView)
    ImageView mZhifubaoImageView;
    @Bind(R.id.zhifubao_Button)
    LinearLayout mZhifubaoButton;

//    Money
    @Bind(R.id.MoneyImage)
    ImageView mMoneyImage;
    @Bind(R.id.MoneyBox)
    LinearLayout mMoneyBox;
//    Button
    @Bind(R.id.pay_button)
    Button mPayButton;

    @Bind(R.id.balance)
    TextView mBalanceText;

    /**
     * Selected method: 0 for the weixin row, 1 for zhifubao, 2 for the MoneyBox row. It starts at
     * 0, so pressing pay without touching a row takes the WeChat path.
     */
    private int mType = 0;


    /**
     * Each row handler sets mType and shows the selected icon on its own row and the unselected
     * icon on the other two, so one row at a time looks selected.
     */
    @OnClick(R.id.weixin_Button)
    void OnClickWx() {
        mType = 0;
        mWeixinImage.setImageResource(R.mipmap.selection_iocn);
        mZhifubaoImageView.setImageResource(R.mipmap.selection_icon_false);
        mMoneyImage.setImageResource(R.mipmap.selection_icon_false);
    }

    @OnClick(R.id.zhifubao_Button)
    void OnClickZhb(){
        mType = 1;
        mWeixinImage.setImageResource(R.mipmap.selection_icon_false);
        mZhifubaoImageView.setImageResource(R.mipmap.selection_iocn);
        mMoneyImage.setImageResource(R.mipmap.selection_icon_false);
    }

    @OnClick(R.id.MoneyBox)
    void OnClickMoney(){
        // Shows a short toast on each tap, then selects this row the same way the other handlers
        // do.
        Toast.makeText(this,"余额不足",Toast.LENGTH_SHORT).show();
        mType = 2;
        mWeixinImage.setImageResource(R.mipmap.selection_icon_false);
        mZhifubaoImageView.setImageResource(R.mipmap.selection_icon_false);
        mMoneyImage.setImageResource(R.mipmap.selection_iocn);
    }

    @OnClick(R.id.pay_button)
    void OnClickButton(){
        // Example: after a tap on the zhifubao row mType is 1, so payment_type becomes "alipay"
        // and aliPay() runs; with no row tapped mType is still 0 and the WeChat order is created.
        if (mType == 0){
            payment_type = "wx";
            // createOrder()'s success callback stores the signing fields and calls sendWxPayReq().
            createOrder();
        }else if (mType == 1){
            payment_type="alipay";
            aliPay();
        }else if (mType == 2){
            payment_type="wallet";
            walletPay();
        }
    }
    /**
     * Posts the createOrder request and opens the returned pay_url in WebViewActivity.
     */
    private void walletPay(){
        SharedPreferences sp = getSharedPreferences("com.calririx.pbq.step.login", Activity.MODE_PRIVATE);
        // The token comes from the app's private login preferences; if none is stored the literal
        // "0" is sent as headtoken.
        String token = sp.getString("user_token", "0");
        Map<String, String> params = new HashMap<>();
        String url = "https://api.pay-service.example/v1/Pay/createOrder";
        params.put("headtoken", token);
        params.put("payment_type",payment_type);
        params.put("order_type","fintness");
        params.put("total_fee",mMoney);
        params.put("fint_no",mNo);
        // The response arrives in onSuc or onFal of the PaoCallBack.
        Presenter.getInstance(VipPaymentActivity.this).postPaoBuSimple(url, params, new PaoCallBack() {
            @Override
            protected void onSuc(String result) {
                // Expects result to be JSON with a data object holding pay_url; if data is absent,
                // fastjson's getJSONObject returns null and the chained getString throws.
                String payUrl = JSONObject.parseObject(result).getJSONObject("data").getString("pay_url");
                Intent intent1 = new Intent();
                intent1.setClass(VipPaymentActivity.this,WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","钱包支付");
                bundle.putString("url",payUrl);
                intent1.putExtras(bundle);
                startActivity(intent1);
                Log.e(TAG, "onSuc: "+result);
            }

            @Override
            protected void onFal(Exception e, String result, ErrorCode errorCode) {
                // Failures are only logged, with no message shown on this screen.
                Log.e(TAG, "onFal: "+result);
            }
        });
    }

    /**
     * Same request as walletPay apart from the payment_type value set by OnClickButton; the
     * returned pay_url is opened in WebViewActivity under a different title.
     */
    private void aliPay(){
        SharedPreferences sp = getSharedPreferences("com.calririx.pbq.step.login", Activity.MODE_PRIVATE);
        String token = sp.getString("user_token", "0");
        Map<String, String> params = new HashMap<>();
        String url = "https://api.pay-service.example/v1/Pay/createOrder";
        params.put("headtoken", token);
        params.put("payment_type",payment_type);
        params.put("order_type","fintness");
        params.put("total_fee",mMoney);
        params.put("fint_no",mNo);
        Presenter.getInstance(VipPaymentActivity.this).postPaoBuSimple(url, params, new PaoCallBack() {
            @Override
            protected void onSuc(String result) {
                String payUrl = JSONObject.parseObject(result).getJSONObject("data").getString("pay_url");
                Intent intent1 = new Intent();
                intent1.setClass(VipPaymentActivity.this,WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title","支付宝支付");
                bundle.putString("url",payUrl);
                intent1.putExtras(bundle);
                startActivity(intent1);
                Log.e(TAG, "onSuc: "+result);
            }

            @Override
            protected void onFal(Exception e, String result, ErrorCode errorCode) {
                Log.e(TAG, "onFal: "+result);
            }
        });
    }

    /**
     * Fields filled by createOrder()'s success callback from the server's "data" object, then read
     * by sendWxPayReq().
     */
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String Sign;
    private String order_no;
    private String has_express_price;
    /**
     * Asynchronous (WeChat only). onSuc fills the fields above and calls sendWxPayReq(). On failure
     * they keep their earlier values.
     */
    private void createOrder(){
        SharedPreferences sp = getSharedPreferences("com.calririx.pbq.step.login", Activity.MODE_PRIVATE);
        String token = sp.getString("user_token", "0");
        Map<String, String> params = new HashMap<>();
        String url = "https://api.pay-service.example/v1/Pay/createOrder";
        params.put("headtoken", token);
        params.put("payment_type",payment_type);
        params.put("order_type","fintness");
        params.put("total_fee",mMoney);
        params.put("fint_no",mNo);
        Presenter.getInstance(VipPaymentActivity.this).postPaoBuSimple(url, params, new PaoCallBack() {
            @Override
            protected void onSuc(String result) {
                // Each signing value is read from data as a string; a missing key yields null,
                // which then goes into the PayReq unchanged.
                JSONObject data = JSONObject.parseObject(result).getJSONObject("data");
                appid = data.getString("appid");
                partnerid = data.getString("partnerid");
                prepayid = data.getString("prepayid");
                packageValue = data.getString("package");
                noncestr = data.getString("noncestr");
                timestamp = data.getString("timestamp");
                // The signature is stored in mSign, which is the field sendWxPayReq copies into
                // payReq.sign.
                mSign = data.getString("sign");
                order_no = data.getString("order_no");
                has_express_price = data.getString("has_express_price");
                Log.e(TAG, "onSuc: 健身卡"+result);
                // Called only after every value above is assigned, so the request uses this
                // response's values.
                sendWxPayReq();
            }

            @Override
            protected void onFal(Exception e, String result, ErrorCode errorCode) {
                Log.e(TAG, "onFal: 健身卡"+result);
            }
        });
    }
    private IWXAPI api;
    private PayReq req;
    private IWXAPI msgApi;
    /**
     * Builds a PayReq from the values createOrder stored and hands it to the WeChat app through
     * the SDK; a new IWXAPI is created on each call with the appid the server returned.
     */
    private void  sendWxPayReq(){
        IWXAPI wxPay = WXAPIFactory.createWXAPI(VipPaymentActivity.this,appid);
        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.packageValue = packageValue;
        payReq.timeStamp = timestamp;
        payReq.prepayId = prepayid;
        payReq.partnerId = partnerid;
        payReq.nonceStr = noncestr;
        payReq.sign = mSign;
        wxPay.sendReq(payReq);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout, and bind must come before initData, which writes to mTextViewMoney, mBalanceText
        // and mTitleBar.
        setContentView(R.layout.activity_vip_button);
        ButterKnife.bind(this);
        initData();

    }
    private void initData(){
        req = new PayReq();
        Bundle bundle = getBundle();
        if (bundle != null){
            // Each value falls back to "0" when its key is missing; for example a balance of
            // "12.5" makes the wallet row read 钱包 (余额:12.5).
            mMoney = bundle.getString("money","0");
            mNo = bundle.getString("no","0");
            mYear = bundle.getString("year","0");
            mBalance = bundle.getString("balance","0");
            mTextViewMoney.setText(mMoney);
            mBalanceText.setText("钱包 (余额:"+mBalance+")");

        }

        // Only the left title-bar button acts, closing the screen; title and right clicks do
        // nothing.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

    }
    @Override
    public void onReq(BaseReq baseReq) {
        Log.i("回调：BaseReq", "进来了"+req.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("回调：BaseResp", "进来了"+baseResp.toString());
        // Only errCode 0, the SDK's success code, closes the activity; any other code leaves the
        // user on this screen.
        switch (baseResp.errCode) {
            case 0:
                finish();
                break;
        }
    }
}
