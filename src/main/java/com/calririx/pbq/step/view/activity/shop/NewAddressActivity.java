package com.calririx.pbq.step.view.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.activity.BaseActivity;

public class NewAddressActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private int numType = 0;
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

            }
        });
        numType = intent.getIntExtra("id",0);
        if(numType == 1){
            mTitleBar.setTitle("新增地址");
        }else if(numType == 2){
            mTitleBar.setTitle("编辑地址");
        }
        initInfo();
        initData();
    }

    private void initInfo() {

    }

    private void initData() {

    }
}
