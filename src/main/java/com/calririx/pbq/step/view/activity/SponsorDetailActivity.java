/*
 * Copies the business id from the launching intent into the arguments of a new
 * ConsumRedDetailFragment placed over the whole content area.
 */
package com.calririx.pbq.step.view.activity;

import android.os.Bundle;

import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.fragment.sponsor.ConsumRedDetailFragment;

/**
 * One business, given by the int extra keyed package name + "businessid": ConsumRedDetailFragment
 * shows it.
 */
public class SponsorDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, and adding again
        // would stack a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            // A missing extra gives id 0.
            args.putInt("businessid", getIntent().getIntExtra(getPackageName() + "businessid", 0));
            ConsumRedDetailFragment fragment = new ConsumRedDetailFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
