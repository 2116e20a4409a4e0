/*
 * Hosts two task fragments in a tab pager and shows the people count, money and credit values that
 * a fragment reports back. onCreate sets the layout and binds the view fields. initView builds the
 * fragment list, links the pager to the TabLayout, swaps in custom tab views and recolors them on
 * selection, then posts a reflective resize of the tab strip. The daily task fragment receives
 * this activity as its UpdateInterface, and updateIn writes its three values into text views, with
 * an enlarged currency sign before the money.
 */
package com.calririx.pbq.step.view.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.presenter.im.UpdateInterface;
import com.calririx.pbq.step.utils.LocalLog;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;
import com.calririx.pbq.step.view.base.adapter.TabAdapter;
import com.calririx.pbq.step.view.fragment.runtask.DaylyTaskFragment;
import com.calririx.pbq.step.view.fragment.runtask.NewUserTaskFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RunTaskActivity extends BaseBarActivity implements UpdateInterface {
    private static final String TAG = RunTaskActivity.class.getSimpleName();
    @Bind(R.id.bar_return_drawable)
    ImageView barReturnDrawable;
    @Bind(R.id.time_wait)
    TextView timeWait;
    @Bind(R.id.button_return_bar)
    RelativeLayout buttonReturnBar;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_tv_right)
    TextView barTvRight;
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.task_pager)
    ViewPager taskPager;
    @Bind(R.id.inv_people)
    TextView invPeople;
    @Bind(R.id.iv_money)
    TextView ivMoney;
    @Bind(R.id.step_dollar)
    TextView stepDollar;
    private DaylyTaskFragment daylyTaskFragment;
    private NewUserTaskFragment newUserTaskFragment;
    /**
     * Index-aligned with titles: position 0 holds the daily fragment and position 1 the new-user
     * fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private static final String[] titles = {"每日任务", "新手任务"};

    @Override
    protected String title() {
        return "赚钱任务";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.run_task_activity_layout);
        // Must follow setContentView, because binding looks up the ids in the content view that
        // was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void updateIn(String people, String money, String credit) {
        invPeople.setText(people);
        // Empty or null money falls back to a zero amount, so "12.5" becomes "￥12.5" and ""
        // becomes "￥0.0".
        money = "￥" + (TextUtils.isEmpty(money) ? "0.0" : money);
        SpannableString spannableString = new SpannableString(money);
        // The span covers only the one-character sign, from index 0 to 1, and sets it to 36
        // pixels. EXCLUSIVE_INCLUSIVE lets text inserted right after the sign take the same size.
        spannableString.setSpan(new AbsoluteSizeSpan(36), 0, "￥".length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ivMoney.setText(spannableString);
        stepDollar.setText(credit);
    }

    @Override
    protected void initView() {
        daylyTaskFragment = new DaylyTaskFragment();
        newUserTaskFragment = new NewUserTaskFragment();
        fragments.add(daylyTaskFragment);
        fragments.add(newUserTaskFragment);
        // Only the daily fragment is given this activity, so updateIn is reached through that
        // fragment and not through the new-user one.
        daylyTaskFragment.setInter(this);
        // Looks up the same ids the binder uses, so these fields point to the views of the current
        // layout.
        tab = findViewById(R.id.tab);
        taskPager = findViewById(R.id.task_pager);
        // The adapter gets the fragments and titles in matching order, and the tab count below
        // comes from it through setupWithViewPager.
        TabAdapter tabAdapter = new TabAdapter(this, getSupportFragmentManager(), fragments, titles);
        taskPager.setAdapter(tabAdapter);
        // 初始化Tab中选中的效果
        tab.setupWithViewPager(taskPager);
        // Replaces each tab created by setupWithViewPager with the view from getTabView and
        // selects tab 0 explicitly. This runs before the listener below is added, so tab 0's first
        // look comes from getTabView and not from onTabSelected.
        for (int i = 0; i < tab.getTabCount(); i++) {
            LocalLog.d(TAG, "initView() i = " + i);
            tab.getTabAt(i).setCustomView(getTabView(i));
            if (i == 0) {
                tab.getTabAt(0).select();
            }
        }
        // 设置Tab下间隔
        tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab, 50, 50);
            }
        });
        // Both callbacks keep size 15 and fake bold, so the two states differ only in color:
        // color_232433 when selected and color_ff6666 when unselected. A tab without a custom view
        // is left unchanged.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    LocalLog.d(TAG, "postion =" + tab.getPosition());
                    View view = tab.getCustomView();
                    if (view == null) {
                        return;
                    }
                    try {
                        View tabTv = view.findViewById(R.id.tab_text);
                        if (tabTv != null && tabTv instanceof TextView) {
                            ((TextView) tabTv).setTextSize(15);
                            ((TextView) tabTv).getPaint().setFakeBoldText(true);
                            ((TextView) tabTv).setTextColor(ContextCompat.getColor(RunTaskActivity.this, R.color.color_232433));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                try {
                    View tabTv = view.findViewById(R.id.tab_text);
                    if (tabTv != null && tabTv instanceof TextView) {
                        ((TextView) tabTv).setTextSize(15);
                        ((TextView) tabTv).getPaint().setFakeBoldText(true);
                        ((TextView) tabTv).setTextColor(ContextCompat.getColor(RunTaskActivity.this, R.color.color_ff6666));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Reaches TabLayout's private slidingTabIndicator by reflection. Every tab view gets equal width
     * (weight 1, width 0), full height, no padding and the given side margins, which narrows each
     * tab and the indicator drawn under it. The field is looked up on the runtime class of tabs.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        if (tabs != null) {
            Class<?> tabLayout = tabs.getClass();
            Field tabStrip = null;
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            tabStrip.setAccessible(true);
            LinearLayout llTab = null;
            try {
                llTab = (LinearLayout) tabStrip.get(tabs);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Both margins use the system display metrics and are truncated to int. At a density
            // of 2.0, for example, 50 dip gives 100 pixels.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    /**
     * Inflates the tab_text layout with no parent, so the root's layout params are not applied
     * from XML. Position 0 gets the first title and color_232433, while position 1 gets the second
     * title and keeps the layout's default color. Any other position returns the view without a
     * title.
     */
    private View getTabView(int position) {
        LinearLayout tabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tab_text, null);
        TextView textView = tabView.findViewById(R.id.tab_text);
        if (position == 0) {
            textView.setText(titles[0]);
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_232433));
            tabView.setGravity(Gravity.CENTER);
        } else if (position == 1) {
            textView.setText(titles[1]);
            tabView.setGravity(Gravity.CENTER);
        }
        return tabView;
    }
}
