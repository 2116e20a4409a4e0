/*
 * Shows a form for a shop address, empty for a new one or filled from an existing one, and posts
 * it to the ShopAddr endpoint when the title bar's right button is tapped. The mode comes from the
 * "id" extra, 1 for new and 2 for edit. initView reads the mode before initData runs, because
 * initData fills the form only in mode 2, and save sends the id only in mode 2.
 */
package com.calririx.pbq.step.view.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.view.base.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class NewAddressActivity extends BaseActivity {
    private TitleBar mTitleBar;
    /**
     * This stays 0 until initView reads the extra. Any value other than 1 or 2 keeps the layout's
     * title and an empty form, and save then sends no id.
     */
    private int numType = 0;
    private EditText mConsigner;
    private EditText mMobile;
    private EditText mAddr;
    private EditText mAddress;
    private AddData mAddData;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
    }
    @Override
    protected void initView() {
        Intent intent = getIntent();
        mTitleBar = findViewById(R.id.address_titleBar);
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
                save();
            }
        });
        numType = intent.getIntExtra("id",0);
        if(numType == 1){
            mTitleBar.setTitle("新增地址");
        }else if(numType == 2){
            mTitleBar.setTitle("编辑地址");
        }
        // initInfo must run first, because it finds the EditTexts that initData writes into.
        initInfo();
        initData();
    }

    private void initInfo() {
        mTitleBar.setRightTitle("保存");
        mConsigner = findViewById(R.id.edit_consigner);
        mMobile = findViewById(R.id.edit_mobile);
        mAddr = findViewById(R.id.edit_addr);
        mAddress = findViewById(R.id.edit_address);
    }

    /**
     * When editing, fills the form with the address that LiftAddActivity hands on as "address".
     */
    private void initData() {
        mAddData = (AddData) getIntent().getSerializableExtra("address");
        // If the extra is missing, the form stays empty even in mode 2.
        if (numType == 2 && mAddData != null) {
            mConsigner.setText(mAddData.getConsigner());
            mMobile.setText(mAddData.getMobile());
            mAddr.setText(mAddData.getAddr());
            mAddress.setText(mAddData.getAddress());
        }
    }

    /**
     * Posts the form to ShopAddr, with the address's id when editing, then closes.
     */
    private void save() {
        Map<String, String> params = new HashMap<>();
        params.put("headtoken", getSharedPreferences("com.calririx.pbq.step.login", MODE_PRIVATE).getString("user_token", "0"));
        // Only an edited address carries its id; a new one is sent without it.
        if (numType == 2 && mAddData != null) {
            params.put("id", mAddData.getId());
        }
        // Fields are sent exactly as typed, so an empty field is posted as an empty string.
        params.put("consigner", mConsigner.getText().toString());
        params.put("mobile", mMobile.getText().toString());
        params.put("addr", mAddr.getText().toString());
        params.put("address", mAddress.getText().toString());
        Presenter.getInstance(this).postPaoBuSimple("https://api.shop-backend.example/v1/ShopAddr", params, new PaoCallBack() {
            @Override
            protected void onSuc(String s) {
                finish();
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                // On failure the screen stays open, which keeps the typed values for another try.
                PaoToastUtils.showLongToast(NewAddressActivity.this, getString(R.string.error_red));
            }
        });
    }
}
