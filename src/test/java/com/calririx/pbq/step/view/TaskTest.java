/*
 * Robolectric tests for the task screens: the run-task activity with its tab header and two task
 * lists, the daily-task list, and the released and run record lists. Each test clicks and scrolls,
 * then polls with TestSupport.waitFor until asynchronous replies reach the views. Pointing
 * Presenter.BASE_PROPERTY at an unreachable address forces failed loads. The Parent fragment
 * leaves child fragments added but without views, so their late replies land on destroyed screens.
 */
package com.calririx.pbq.step.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.RunTaskActivity;
import com.calririx.pbq.step.view.fragment.task.ReleaseAllFragment;
import com.calririx.pbq.step.view.fragment.task.RunAllTaskFragment;
import com.calririx.pbq.step.view.fragment.task.TaskDayFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * Shared rule from TestSupport; the rows, labels and amounts asserted below come from the
     * replies of its server.
     */
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    /**
     * Adds the fragment to a fresh FragmentActivity's content frame with commitNow, so
     * onCreateView has run and getView is non-null when this returns. Each call makes its own
     * activity.
     */
    private static View host(Fragment f) {
        FragmentActivity a = Robolectric.setupActivity(FragmentActivity.class);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView();
    }

    /** The text of view id in row pos, "" while that row is not laid out. */
    private static String text(RecyclerView rv, int pos, int id) {
        // Rows not yet bound give a null holder, so waitFor pollers can call this before the list
        // has loaded without a NullPointerException.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        return h == null ? "" : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A parent whose detach destroys its children's views while they stay added. */
    public static class Parent extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // Id 1 is the container id that recordListsPageAndIgnoreRepliesAfterTheirViewIsGone
            // passes when it adds a child.
            FrameLayout box = new FrameLayout(getContext());
            box.setId(1);
            return box;
        }
    }

    @Test
    public void runTaskTabsHeaderAndFinish() {
        RunTaskActivity a = Robolectric.setupActivity(RunTaskActivity.class);
        TabLayout tab = a.findViewById(R.id.tab);
        assertEquals(2, tab.getTabCount());
        assertEquals("新手任务", text(tab.getTabAt(1).getCustomView(), R.id.tab_text));
        View top = a.getWindow().getDecorView();
        // The header is filled from a reply, so the money text is polled first and the other
        // header fields are read only after it.
        TestSupport.waitFor(() -> text(top, R.id.iv_money).equals("￥0.10"));
        assertEquals("2", text(top, R.id.inv_people));
        assertEquals("5", text(top, R.id.step_dollar));
        // setIndicator narrowed the tabs
        assertTrue(((ViewGroup.MarginLayoutParams) ((View) tab.getTabAt(0).getCustomView().getParent()).getLayoutParams()).leftMargin > 0);
        ViewPager pager = a.findViewById(R.id.task_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Each list fragment's root view is the RecyclerView itself, so getView is cast directly.
        RecyclerView daily = (RecyclerView) pages.getItem(0).getView();
        RecyclerView newUser = (RecyclerView) pages.getItem(1).getView();
        TestSupport.waitFor(() -> text(daily, 1, R.id.run_finish).equals("去完成") && newUser.getAdapter().getItemCount() == 3);
        assertEquals("已完成", text(daily, 0, R.id.run_finish));
        assertEquals("完善个人资料", text(newUser, 0, R.id.run_task_des));
        // Completing row 1 raises the header from ￥0.10 to ￥0.60 and from 5 to 15, gains of 0.50
        // and 10.
        daily.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.run_finish).performClick();
        TestSupport.waitFor(() -> text(daily, 1, R.id.run_finish).equals("已完成"));
        assertEquals("￥0.60", text(top, R.id.iv_money));
        assertEquals("15", text(top, R.id.step_dollar));
    }

    @Test
    public void taskDayClaimRewardAndUnit() {
        RecyclerView rv = host(new TaskDayFragment()).findViewById(R.id.RecyclerView);
        TestSupport.waitFor(() -> text(rv, 2, R.id.taskButton).equals("领取奖励"));
        // units follow trade_way: record 3 is paid in cash, record 4 in coins
        assertEquals("2.0元", text(rv, 2, R.id.money));
        assertEquals("1.0步币", text(rv, 3, R.id.money));
        // Row 1's new label is asserted right after the click without polling, while row 2's
        // change needs a reply and is polled.
        TextView claim = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.taskButton);
        claim.performClick();
        assertEquals("进行中", claim.getText().toString());
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.taskButton).performClick();
        TestSupport.waitFor(() -> text(rv, 2, R.id.taskButton).equals("进行中"));
        assertEquals("进行中", text(rv, 1, R.id.taskButton));
        assertEquals("未领取", text(rv, 0, R.id.taskButton));
    }

    @Test
    public void releaseListPagesThenShowsEmptyAndError() {
        // Action and style are set before hosting so the first load uses them.
        ReleaseAllFragment f = new ReleaseAllFragment();
        f.setAction("all");
        f.setStyle(2);
        RecyclerView rv = host(f).findViewById(R.id.all_task_recycler);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("2.0元", text(rv, 0, R.id.record_reward_amount));
        // The smooth scroll reaches the end and triggers load-more. Each poll advances the main
        // looper 100 ms so the scroll animation can move on, taking the count from 11 to 13.
        rv.smoothScrollBy(0, 100000);
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter().getItemCount() == 13;
        });
        // Row 12 is the last of the 13 and holds the end-of-data text; scrolling it into view gets
        // it bound.
        rv.scrollToPosition(12);
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(12) != null);
        assertEquals("没有更多数据", ((TextView) rv.findViewHolderForAdapterPosition(12).itemView).getText().toString());

        Context app = RuntimeEnvironment.getApplication();
        // With login id 1 stored, the next fragment gets no records and shows its empty view with
        // older_red_des.
        app.getSharedPreferences("com.calririx.pbq.step.login", 0).edit().putInt("id", 1).commit();
        View root = host(f = new ReleaseAllFragment());
        f.setAction("all");
        f.setStyle(2);
        TestSupport.waitFor(() -> root.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.older_red_des), text(root, R.id.no_task));
        // Nothing listens on port 1 of the loopback address, so the next load fails and the
        // fragment shows the error_red toast.
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        // Setting the style on the hosted fragment starts a load, this time against the
        // unreachable address.
        f.setStyle(2);
        TestSupport.waitFor(() -> app.getString(R.string.error_red).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void taskDayFailedLoadMoreAndRefresh() {
        View root = host(new TaskDayFragment());
        RecyclerView rv = root.findViewById(R.id.RecyclerView);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        String base = System.getProperty(Presenter.BASE_PROPERTY);
        // a failed load-more, then one that gets page 2
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        // scrollBy jumps to the bottom at once, so no looper time is needed, unlike the smooth
        // scrolls elsewhere.
        rv.scrollBy(0, 100000);
        TestSupport.settle();
        System.setProperty(Presenter.BASE_PROPERTY, base);
        // Backing up 50 pixels and going down again reaches the end anew, giving load-more a
        // second trigger after the failure.
        rv.scrollBy(0, -50);
        rv.scrollBy(0, 100000);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 13);
        // a failed refresh still takes the cleared rows off the list
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.settle();
        TestSupport.waitFor(() -> rv.getChildCount() == 0);
    }

    @Test
    public void recordListsPageAndIgnoreRepliesAfterTheirViewIsGone() {
        RunAllTaskFragment all = new RunAllTaskFragment();
        all.setAction("all");
        RecyclerView rv = host(all).findViewById(R.id.all_task_recycler);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // a failed load-more, then one that gets page 2
        String base = System.getProperty(Presenter.BASE_PROPERTY);
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        rv.smoothScrollBy(0, 100000);
        // Two seconds of looper time let the smooth scroll finish and the failed request be
        // handled before the address is restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.settle();
        System.setProperty(Presenter.BASE_PROPERTY, base);
        rv.scrollBy(0, -50);
        rv.smoothScrollBy(0, 100000);
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rv.getAdapter().getItemCount() == 13;
        });
        Context app = RuntimeEnvironment.getApplication();
        // user 0 gets a page, user 1 an error with a message
        for (int user = 0; user < 2; user++) {
            // commit writes synchronously, so the fragments created next see this login id.
            app.getSharedPreferences("com.calririx.pbq.step.login", 0).edit().putInt("id", user).commit();
            ReleaseAllFragment release = new ReleaseAllFragment();
            release.setAction("all");
            RunAllTaskFragment run = new RunAllTaskFragment();
            run.setAction("all");
            for (Fragment f : new Fragment[]{release, run}) {
                Parent parent = new Parent();
                host(parent);
                parent.getChildFragmentManager().beginTransaction().add(1, f).commitNow();
                // Detaching the parent destroys its view and the child's view while the child
                // stays added, as the next line asserts. Settling then delivers the replies the
                // child requested on creation with no view to fill.
                parent.getFragmentManager().beginTransaction().detach(parent).commitNow();
                assertTrue(f.isAdded() && f.getView() == null);
                TestSupport.settle();
            }
        }
    }
}
