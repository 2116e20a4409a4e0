/*
 * Presents two tabbed pages, each a fragment, under a back button. initView looks up the views and
 * fills the title and fragment lists before it wires the ViewPager and MagicIndicator, because
 * both adapters read those lists. Tapping a tab changes the page. When BeginRunActivity is alive,
 * the first tab also switches it to its map and the second to its background image.
 * ViewPagerHelper keeps the indicator in step with swipes.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.fragment.health.HealthFragment;
import com.calririx.pbq.step.view.fragment.health.healthAllFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class HealthActivity extends BaseActivity {
    private static final String TAG = "HealthActivity";
    /**
     * Titles and fragments are matched by index: position 0 pairs the first title with
     * healthAllFragment, and position 1 pairs the second with HealthFragment.
     */
    private List<String> mTabList = new ArrayList<>();
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ImageView mBackImage;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_health);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mBackImage = findViewById(R.id.health_titleBar);
        mMagicIndicator = findViewById(R.id.Health_tabLayout);
        mViewPager = findViewById(R.id.health_ViewPager);
        initTitle();
        initTab();
        initFragment();
        initTabLayout();
    }

    /**
     * The image with id health_titleBar acts as the back button and simply finishes this activity.
     */
    private void initTitle() {
        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initTabLayout() {
        // Pages come straight from mFragmentList by position, so the two fragments added in
        // initFragment give two pages.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }
            @Override
            public int getCount() {
                return mFragmentList.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTabList.get(position);
            }
        });
        mViewPager.setCurrentItem(0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList == null ? 0 : mTabList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // index is final so that the click listener below can use the position this title
                // was built for.
                clipPagerTitleView.setText(mTabList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#ffffff"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        Log.e(TAG, "onClick: "+index );
                        // Only this click path switches BeginRunActivity's view, and a swipe
                        // changes the page without calling the handler. The null and isFinishing
                        // checks skip the call when no live instance exists.
                        if (index == 0) {
                            if (BeginRunActivity.activity != null && !BeginRunActivity.activity.isFinishing()) {
                                BeginRunActivity.activity.showMapView();
                            }
                        }else if (index == 1) {
                            if (BeginRunActivity.activity != null && !BeginRunActivity.activity.isFinishing()) {
                                BeginRunActivity.activity.showBackgroundImage();
                            }
                        }
                    }
                });
                return clipPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.YELLOW);
                // MODE_WRAP_CONTENT sizes the yellow line to the title text rather than to the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void initTab() {
        mTabList.add("健康资讯");
        mTabList.add("空中健身卡");
    }

    private void initFragment() {
        mFragmentList.add(new healthAllFragment());
        mFragmentList.add(new HealthFragment());
    }
}
