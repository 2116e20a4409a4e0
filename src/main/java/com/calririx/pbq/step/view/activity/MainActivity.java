/*
 * Builds the launcher's three tab pages in initView and hands them, with their titles, to
 * TabAdapter on the pager. It then links the TabLayout to that pager so the tabs and pages move
 * together.
 */
package com.calririx.pbq.step.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.base.adapter.TabAdapter;
import com.calririx.pbq.step.view.fragment.home.HomeCircleFragment;
import com.calririx.pbq.step.view.fragment.home.MoneyShopFragment;
import com.calririx.pbq.step.view.fragment.home.RunHomePage;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the three home pages as tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * Titles in page order: running, mall, circle.
     */
    private static final String[] titles = {"跑步", "商城", "圈子"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        // The fragment order must match titles, so adding a page also means adding its title at
        // the same index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RunHomePage());
        fragments.add(new MoneyShopFragment());
        fragments.add(new HomeCircleFragment());
        ViewPager pager = findViewById(R.id.main_pager);
        pager.setAdapter(new TabAdapter(this, getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.main_tab)).setupWithViewPager(pager);
    }
}
