/*
 * Builds the shop's tabbed category pager. initView starts getCategories, which fetches the
 * category list with the stored login token. On success it rebuilds the tab titles and type ids,
 * putting a fixed first tab with type id "0" ahead of the server categories. initViewPager then
 * creates one ShopHomeFragment per tab and connects a ViewPager and a MagicIndicator tab strip to
 * the same lists. The views it uses are filled in by ButterKnife.bind in onCreateView.
 */
package com.calririx.pbq.step.view.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.shop.SearchShopActivity;
import com.calririx.pbq.step.view.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class MoneyShopFragment extends BaseFragment {
    private static final String TAG = "MoneyShopFragment";
    @Bind(R.id.MagicIndicator)
    MagicIndicator mMagicIndicator;
    /**
     * Kept index-aligned with mTabList: getCategories adds to both in the same order, so the title
     * and type id at position i go together into ShopHomeFragment i.
     */
    private List<String> mTypeId = new ArrayList<>(); //每个标签对应的id(请求不同的数据)
    private List<String> mTabList = new ArrayList<>(); //标签
    /**
     * One ShopHomeFragment per tab, rebuilt on each successful category response and returned by
     * the pager adapter by position.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.editText)
    EditText mSearchView;

    /**
     * Bound to the search EditText by the generated ViewBinder; a tap starts SearchShopActivity
     * with no extras.
     */
    @OnClick(R.id.editText)
    void onSearchClick() {
        startActivity(SearchShopActivity.class, null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.moneyshopfragment;
    }

    @Override
    protected void initView(View viewRoot) {
        // Only starts the category request; the pager and tab strip are built later, inside the
        // success callback.
        getCategories();
    }

    private void getCategories() {
        // Reads the login token from private preferences, using "0" when none is stored, and sends
        // it as the headtoken parameter.
        String token = getActivity().getSharedPreferences("com.calririx.pbq.step.login", Context.MODE_PRIVATE)
                .getString("user_token", "0");
        Map<String, String> params = new HashMap<>();
        params.put("headtoken", token);
        Presenter.getInstance(getContext())
                .getPaoBuSimple("https://api.stepmall.example/v1/ShopGoods/cateList", params, new PaoCallBack() {
                    @Override
                    protected void onSuc(String s) {
                        // The response can arrive after the fragment's view is gone; returning
                        // here keeps the rebuild from touching view fields that onDestroyView has
                        // unbound.
                        if (getView() == null) {
                            return;
                        }
                        JSONObject object = JSONObject.parseObject(s);
                        JSONArray jsonArray = object.getJSONArray("data");
                        Log.e(TAG, "onSuc: " + s);
                        // Clearing all three lists first means a repeated response replaces the
                        // tabs instead of appending duplicates.
                        mTypeId.clear();
                        mTabList.clear();
                        mFragmentList.clear();
                        // The fixed first tab takes type id "0", so server categories follow
                        // shifted by one: a data array of 3 items yields 4 tabs at indices 0 to 3.
                        mTypeId.add("0");
                        mTabList.add("热门推荐");
                        for (int j = 0; j < jsonArray.size(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            mTabList.add(jsonObject.getString("category_name"));
                            mTypeId.add(jsonObject.getString("category_id"));
                        }
                        initViewPager();
                    }

                    @Override
                    protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
                        // Failure is only logged, so no tabs or pages are created and the pager
                        // stays empty.
                        Log.e(TAG, "onFal:  ," + errorStr);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the root fills mMagicIndicator, mViewPager and
        // mSearchView and attaches the search click handler.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references once the view hierarchy is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Must run only after mTabList and mTypeId are filled, since it makes one page per title and
     * reads the type id at the same index.
     */
    private void initViewPager() {
        for (int i = 0; i < mTabList.size(); i++) {
            ShopHomeFragment shopHomeFragment = new ShopHomeFragment();
            Bundle bundle = new Bundle();
            // "id" is the tab position as text, e.g. "2" for the third tab; "type" is the category
            // id that child requests.
            bundle.putString("id", String.valueOf(i));
            bundle.putString("type", mTypeId.get(i));
            shopHomeFragment.setArguments(bundle);
            mFragmentList.add(shopHomeFragment);
        }
        // The child fragment manager ties the pages to this fragment's lifecycle; getItem hands
        // back the prebuilt instances by position rather than creating them.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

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
        // Starts on the fixed first tab.
        mViewPager.setCurrentItem(0);

        // The tab strip reads the same mTabList as the pager, so titles and pages line up one to
        // one.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mTabList.get(index));
                clipPagerTitleView.setTextColor((Color.parseColor("#666666")));
                clipPagerTitleView.setClipColor(Color.BLACK);
                // index is final and captured per title, so each title's listener moves the pager
                // to its own page.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.GREEN);
                // Makes the indicator line as wide as the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator and the selected title in step with swipes on the pager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
