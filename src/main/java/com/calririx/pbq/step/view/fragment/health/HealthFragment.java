/*
 * Lets the user pick a gold or silver membership card, shows the card benefits and starts payment.
 * initView reads the stored token and id, then asks for the card list (filling VipMoney, VipYear
 * and the benefit text) and the user's balance. Tier clicks set money and swap which check image
 * is visible; vipButton posts an order for the chosen tier, and on success the payment screen
 * opens with the order no, balance, price and year. Index 0 of the card lists is treated as gold
 * and index 1 as silver throughout.
 */
package com.calririx.pbq.step.view.fragment.health;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;
import com.calririx.pbq.step.view.base.view.VipPaymentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthFragment extends BaseFragment {
    /**
     * Benefit text shown in mTextVip, built in getInfoText.
     */
    private String equityText;
    @Bind(R.id.text_vip)
    TextView mTextVip;
    @Bind(R.id.Vip_jin)
    ImageView mVipGold;
    @Bind(R.id.Vip_jin_on)
    ImageView mVipGoldOn;
    @Bind(R.id.VipJinButton)
    FrameLayout mVipJinButton;
    @Bind(R.id.Vip_yin)
    ImageView mVipSilver;
    @Bind(R.id.Vip_yin_on)
    ImageView mVipSilverOn;
    @Bind(R.id.VipYinButton)
    FrameLayout mVipYinButton;
    /**
     * id and token come from the login preferences; when unset they default to 0 and "0".
     */
    private int id;
    private String token;
    private String mNo;
    /**
     * Set by getBalance and passed on to the payment screen; it stays null until that request
     * succeeds.
     */
    private String balance;
    /**
     * 999 marks the gold tier and 499 the silver one, as the two tier clicks set it; gold is the
     * starting choice.
     */
    private int money = 999;
    private static final String TAG = "HealthFragment";
    /**
     * One entry per card in server order; filled only by getInfoText and read at index 0 or 1.
     */
    private List<Float> VipMoney = new ArrayList<>();
    private List<Integer> VipYear = new ArrayList<>();

    @OnClick(R.id.VipJinButton)
    void OnClickJin() {
        money = 999;
        mVipGoldOn.setVisibility(View.VISIBLE);
        mVipSilverOn.setVisibility(View.GONE);
    }

    @OnClick(R.id.VipYinButton)
    void OnClickYin() {
        money = 499;
        mVipGoldOn.setVisibility(View.GONE);
        mVipSilverOn.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.vipButton)
    void OnClickButton() {
        // No order until the card list has the chosen tier (index 0 gold, 1 silver).
        if (VipMoney.size() <= (money == 999 ? 0 : 1)) {
            return;
        }
        // With one card loaded and silver chosen, 1 <= 1 holds, so no order is made.
        getOrder();
    }

    /**
     * Opens the payment screen once getOrder has the new order's no.
     */
    private void openPayment() {
        Bundle bundle = new Bundle();
        bundle.putString("balance", balance);
        if(money==999){
            bundle.putString("no", mNo);
            bundle.putString("money", String.valueOf(VipMoney.get(0)));
            bundle.putString("year", String.valueOf(VipYear.get(0)));
        }else if (money==499){
            bundle.putString("no", mNo);
            bundle.putString("money", String.valueOf(VipMoney.get(1)));
            bundle.putString("year", String.valueOf(VipYear.get(1)));
        }
        // If money held neither value, only balance would be sent; the two click handlers set no
        // other value.
        startActivity(VipPaymentActivity.class, bundle);
    }

    /**
     * Asks for the user record at a path ending in the id and stores its balance; it touches only
     * a field, no view.
     */
    private void getBalance() {
        Map<String, String> paramsValue = new HashMap<>();
        paramsValue.put("headtoken", token);
        paramsValue.put("userids", String.valueOf(id));
        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.stepapp.example/v1/user/" + String.valueOf(id), paramsValue, new PaoCallBack() {
            @Override
            protected void onSuc(String string) {
                JSONObject jsonObject = JSONObject.parseObject(string);
                JSONObject data = jsonObject.getJSONObject("data");
                balance = data.getString("balance");
                Log.e(TAG, "onSuc:  余额" + balance);
            }

            @Override
            protected void onFal(Exception e, String error, ErrorCode mErrorBean) {
                Log.e(TAG, "onFal:  余额" + error);
            }
        });
    }


    /**
     * Posts a card order for the selected tier with member_type gold or silver and that tier's
     * price and year, then keeps the returned no in mNo and opens the payment screen.
     */
    private void getOrder() {
        Map<String, String> paramsValue = new HashMap<>();
        paramsValue.put("headtoken", token);
        paramsValue.put("userids", String.valueOf(id));
        // The selected tier picks both the list index and the member_type sent with the order.
        if (money == 999) {
            paramsValue.put("money", String.valueOf(VipMoney.get(0)));
            paramsValue.put("year", String.valueOf(VipYear.get(0)));
            paramsValue.put("member_type", "gold");
            // Year and price are logged back to back with no separator.
            Log.e(TAG, "getOrder: " + String.valueOf(VipYear.get(0))+String.valueOf(VipMoney.get(0)));

        } else if (money == 499) {
            paramsValue.put("money", String.valueOf(VipMoney.get(1)));
            paramsValue.put("year", String.valueOf(VipYear.get(1)));
            paramsValue.put("member_type", "silver");
            Log.e(TAG, "getOrder: " + String.valueOf(VipYear.get(1))+String.valueOf(VipMoney.get(1)));
        }
        // Same URL as the card list in getInfoText, but sent as a post, which creates the order.
        Presenter.getInstance(getContext()).postPaoBuSimple("https://api.stepapp.example/v1/FintnessCard", paramsValue, new PaoCallBack() {
            @Override
            protected void onSuc(String string) {
                JSONObject jsonObject = JSONObject.parseObject(string);
                JSONObject data = jsonObject.getJSONObject("data");
                mNo = data.getString("no");
                Log.e(TAG, "onSuc: " + mNo);
                // Opened only after the order succeeds, so mNo is set by the time the bundle is
                // built.
                openPayment();
            }

            @Override
            protected void onFal(Exception e, String error, ErrorCode mErrorBean) {
                Log.e(TAG, "onFal: " + error);
            }
        });
    }


    public HealthFragment() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_health;
    }

    @Override
    protected void initView(View viewRoot) {
        // getInfoText loads token and id, which getBalance needs
        getInfoText();
        getBalance();
    }

    private void getInfoText() {
        // Same preferences file and keys that the login screen is expected to write; read
        // synchronously before any request starts.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.calririx.pbq.step.login", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("user_token", "0");
        id = sharedPreferences.getInt("id", 0);
        Map<String, String> paramsValue = new HashMap<>();
        paramsValue.put("headtoken", token);
        paramsValue.put("userids", String.valueOf(id));
        Presenter.getInstance(getContext()).getPaoBuSimple("https://api.stepapp.example/v1/FintnessCard", paramsValue, new PaoCallBack() {
            @Override
            protected void onSuc(String s) {
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(s);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject card = jsonArray.getJSONObject(i);
                    JSONArray equity = card.getJSONArray("equity");
                    // Prices are parsed as Float, so a money of 999 in the response is later sent
                    // as "999.0".
                    VipMoney.add(card.getFloat("money"));
                    VipYear.add(card.getInteger("year"));
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < equity.size(); j++) {
                        // Benefit pieces are joined with no separator; the full stops inside them
                        // later become line breaks.
                        sb.append(equity.get(j));
                    }
                    // Each card overwrites equityText, so the view shows the last card's equity text.
                    equityText = sb.toString();
                    Log.e(TAG, "onSuc: " + card);

                }
                // Each "。" becomes a newline, so every benefit sentence gets its own line.
                equityText = equityText.replaceAll("。", "\n");
                mTextVip.setText(equityText);
            }

            @Override
            protected void onFal(Exception e, String error, ErrorCode mErrorBean) {
                Log.e(TAG, "onFal: " + error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound right after super inflates the view, so the tier images and text field exist
        // before any click or callback uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the fields are null and getView() returns null, which getInfoText's callback
        // checks before setting text.
        ButterKnife.unbind(this);
    }

}
