/*
 * Places a HealthFragment over the content area on first creation only.
 */
package com.calririx.pbq.step.view.activity;

import android.os.Bundle;

import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.fragment.health.HealthFragment;

/**
 * The membership page: HealthFragment's cards.
 */
public class VipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null state means first launch; on recreation the fragment manager restores the earlier
        // fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HealthFragment()).commit();
        }
    }
}
