package com.calririx.pbq.step.view.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. initView() runs as soon as the content view is set, since subclasses
 * find their views there. A Bundle handed to another screen travels as the extra keyed by the
 * package name, which getBundle() reads back.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
    }

    protected void initView() {
    }

    public Bundle getBundle() {
        return getIntent().getBundleExtra(getPackageName());
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra(getPackageName(), bundle);
        }
        startActivity(intent);
    }
}
