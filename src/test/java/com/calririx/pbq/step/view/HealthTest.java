/*
 * Robolectric tests for the health article tabs, the VIP card and payment screens and the level
 * screen, each run against the test server held by the `api` rule. Each test builds an activity,
 * then uses `TestSupport.waitFor` to wait for replies that arrive off the main thread. It then
 * checks rows, texts, drawables and started intents. Several tests set `Presenter.BASE_PROPERTY`
 * to a loopback port so that requests fail. They then point it back at `api.server.base()` to
 * check retries. The static helpers idle the main looper after actions, so that posted work has
 * run before the assertions.
 */
package com.calririx.pbq.step.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.HealthActivity;
import com.calririx.pbq.step.view.activity.SportExpressActivity;
import com.calririx.pbq.step.view.activity.VipActivity;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.base.adapter.TabAdapter;
import com.calririx.pbq.step.view.base.view.VipPaymentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    /**
     * Idles the main looper first, so that pending fragment transactions and view creation for the
     * selected tab have run. Only then is the page fragment's view read, since `getView()` can be
     * null before that.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TabAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.healthRecyclerView);
    }

    /**
     * Clicks the view with the given id and then idles the main looper. Work the click handler
     * posts has therefore run before the caller asserts.
     */
    private static void click(BaseActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down and a move event with the finger going from `fromY` to `toY`. Always returning
     * true lets a `waitFor` condition resend the gesture on every check.
     */
    private static boolean drag(View v, int fromY, int toY) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        return true;
    }

    /**
     * Uses the shadow drawable's recorded source resource, so tests can compare an image against
     * `R.mipmap` or `R.drawable` ids.
     */
    private static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static String text(BaseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void articlePagesLoadMoreAndOpenTheArticle() {
        // The first page of article tab 0 holds 10 rows, and scrolling far past the end loads the
        // next page, for 12 rows.
        HealthActivity a = Robolectric.setupActivity(HealthActivity.class);
        ViewPager pager = a.findViewById(R.id.health_all_pager);
        RecyclerView rv = list(pager, 0);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Measures and lays the list out 100000 px tall, so that all 12 rows get bound and
        // position 11 has a view holder to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 100000);
        rv.findViewHolderForAdapterPosition(11).itemView.performClick();
        // Row index 11 is the twelfth article, so the opened page is expected to load
        // `/page/article/12?art_no=12` under the server base.
        Intent open = shadowOf(a).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        assertEquals("马拉松备赛", text(web, R.id.bar_title));
        assertEquals(api.server.base() + "/page/article/12?art_no=12", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        ((TabLayout) a.findViewById(R.id.health_all_tab)).getTabAt(6).select();
        // Selecting tab 6 makes its page fragment load its own list of 3 rows.
        RecyclerView life = list(pager, 6);
        TestSupport.waitFor(() -> life.getAdapter().getItemCount() == 3);
    }

    @Test
    public void moviesLoadMoreKeepsItsRowsAndMotionIsNotReloadedAfterAVisit() {
        HealthActivity a = Robolectric.setupActivity(HealthActivity.class);
        ViewPager pager = a.findViewById(R.id.health_all_pager);
        RecyclerView motion = list(pager, 0);
        TestSupport.waitFor(() -> motion.getAdapter().getItemCount() == 10);
        // Switches to page 3 without animation, so that its fragment view exists after the next
        // looper idle.
        pager.setCurrentItem(3, false);
        RecyclerView movies = list(pager, 3);
        TestSupport.waitFor(() -> movies.getAdapter().getItemCount() == 2);
        // A one-element array lets the observer callback set a flag that the lambda can read.
        boolean[] changed = {false};
        movies.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // The list's parent is the refresh layout that gets the gesture; the finger moves up from
        // y 300 to y 100.
        View refresh = (View) movies.getParent();
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        TestSupport.waitFor(() -> changed[0]);
        // After the adapter reports a change, the row count is still 2, so the earlier rows were
        // kept.
        assertEquals(2, movies.getAdapter().getItemCount());
        pager.setCurrentItem(0, false);
        // Going back to page 0 must give the same `RecyclerView` instance, still with 10 rows,
        // meaning the tab was not rebuilt or reloaded.
        assertSame(motion, list(pager, 0));
        assertEquals(10, motion.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreIsTriedAgainForTheSamePage() {
        HealthActivity a = Robolectric.setupActivity(HealthActivity.class);
        RecyclerView rv = list(a.findViewById(R.id.health_all_pager), 0);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Points requests at loopback port 1 only while the scroll starts the load-more request,
        // so that request fails. The base is then restored for the retry.
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        rv.scrollBy(0, 100000);
        System.setProperty(Presenter.BASE_PROPERTY, api.server.base());
        // Each check of the condition drags upward again, until a retried load brings the list to
        // 12 rows.
        TestSupport.waitFor(() -> drag((View) rv.getParent(), 300, 100) && rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void anArticlePageShowsRightRowsWhenItsViewIsMadeAgainOrGoesDuringARefresh() {
        HealthActivity a = Robolectric.setupActivity(HealthActivity.class);
        ViewPager pager = a.findViewById(R.id.health_all_pager);
        Fragment f = ((TabAdapter) pager.getAdapter()).getItem(4);
        TestSupport.waitFor(() -> list(pager, 4).getAdapter().getItemCount() == 2);
        // Detaching and reattaching the page fragment rebuilds its view, so the `RecyclerView`
        // must be looked up again from `f.getView()`.
        f.getFragmentManager().beginTransaction().detach(f).commitNow();
        f.getFragmentManager().beginTransaction().attach(f).commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.healthRecyclerView);
        boolean[] changed = {false};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // Waits until the new adapter reports a change, then expects the same 2 rows as before the
        // view was rebuilt.
        TestSupport.waitFor(() -> changed[0]);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // A downward drag from y 100 to y 300 starts a refresh; clicking a row during it is
        // expected to start no activity.
        drag((View) rv.getParent(), 100, 300);
        rv.getChildAt(0).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        // Detaches the fragment while the refresh may still be running, then lets pending work
        // finish with the view gone.
        f.getFragmentManager().beginTransaction().detach(f).commitNow();
        TestSupport.settle();
    }

    @Test
    public void cardChoiceReachesThePaymentBundle() {
        VipActivity a = Robolectric.setupActivity(VipActivity.class);
        TestSupport.waitFor(() -> text(a, R.id.text_vip).length() > 0);
        assertEquals("全年不限次入场\n免费体测一次\n", text(a, R.id.text_vip));
        // Choosing this card hides the `Vip_jin_on` marker.
        click(a, R.id.VipYinButton);
        assertEquals(View.GONE, a.findViewById(R.id.Vip_jin_on).getVisibility());
        click(a, R.id.vipButton);
        Intent[] open = new Intent[1];
        // Captures the intent inside the condition, because Robolectric's `getNextStartedActivity`
        // removes it from the queue. A second call would return null.
        TestSupport.waitFor(() -> (open[0] = shadowOf(a).getNextStartedActivity()) != null);
        Bundle b = open[0].getBundleExtra(a.getPackageName());
        assertEquals(VipPaymentActivity.class.getName(), open[0].getComponent().getClassName());
        // These values come from the server reply and the chosen card: price 499.0, 1 year, wallet
        // balance 12.50, and an order number starting with FC.
        assertEquals("499.0", b.getString("money"));
        assertEquals("1", b.getString("year"));
        assertEquals("12.50", b.getString("balance"));
        assertTrue(b.getString("no").startsWith("FC"));
    }

    @Test
    public void alipayCreatesOneOrderAndOpensItsPayUrl() {
        // Builds the bundle the payment screen reads, without going through the card screen.
        Bundle b = new Bundle();
        b.putString("money", "499.0");
        b.putString("no", "FC1");
        b.putString("balance", "12.50");
        Intent in = new Intent().putExtra("com.calririx.pbq.step", b);
        VipPaymentActivity a = Robolectric.buildActivity(VipPaymentActivity.class, in).setup().get();
        assertEquals("499.0", text(a, R.id.Vip_Money));
        assertEquals("钱包 (余额:12.50)", text(a, R.id.balance));
        click(a, R.id.zhifubao_Button);
        // After choosing this option, only the `zhifubao` image shows `selection_iocn`, and the
        // `weixin` and wallet images show the "false" icon.
        assertEquals(R.mipmap.selection_icon_false, res(a.findViewById(R.id.weixin_ImageView)));
        assertEquals(R.mipmap.selection_iocn, res(a.findViewById(R.id.zhifubao_ImageView)));
        assertEquals(R.mipmap.selection_icon_false, res(a.findViewById(R.id.MoneyImage)));
        click(a, R.id.pay_button);
        Intent[] open = new Intent[1];
        TestSupport.waitFor(() -> (open[0] = shadowOf(a).getNextStartedActivity()) != null);
        String url = open[0].getStringExtra("url");
        // Passing `url` as the message prints the actual address if the prefix or the `0001`
        // suffix check fails.
        assertTrue(url, url.startsWith(api.server.base() + "/page/pay/PO") && url.endsWith("0001"));
        assertEquals(WebViewActivity.class.getName(), open[0].getComponent().getClassName());
    }

    @Test
    public void levelScreenShowsTheFiguresAndLitRows() {
        SportExpressActivity a = Robolectric.setupActivity(SportExpressActivity.class);
        // Waits for the image to become a `BitmapDrawable`, which happens after the screen's data
        // has been loaded and applied.
        TestSupport.waitFor(() -> ((ImageView) a.findViewById(R.id.rul_image)).getDrawable() instanceof BitmapDrawable);
        assertEquals("小明\n跑步钱进号:0", text(a, R.id.name_no));
        assertEquals("2", text(a, R.id.level_speed));
        assertEquals("1.2倍", text(a, R.id.grow_up_speed));
        assertEquals("1天", text(a, R.id.grow_up_day));
        assertEquals("2/5", text(a, R.id.grow_des_a));
        assertEquals("1202/1500", text(a, R.id.grow_des_b));
        // The values equal 2 of 5 = 40 percent and 1202 of 1500 ≈ 80.1 percent, cut to 80.
        assertEquals(40, ((ProgressBar) a.findViewById(R.id.process_level)).getProgress());
        assertEquals(80, ((ProgressBar) a.findViewById(R.id.process_run)).getProgress());
        int[] rows = {R.id.person_rec, R.id.vip_rec, R.id.golden_rec, R.id.golden_ma, R.id.black_ma};
        int[] speeds = {R.id.speed_a, R.id.speed_b, R.id.speed_c, R.id.speed_d, R.id.speed_e};
        String[] x = {"1.0倍", "1.2倍", "1.5倍", "1.8倍", "2.0倍"};
        // Each of the five level lists has 3 + 2·i rows (3, 5, 7, 9, 11). Rows 0 and 1 expect the
        // `_en` speed icon, rows 2 to 4 the `_un` one, and labels run from 1.0x to 2.0x.
        for (int i = 0; i < 5; i++) {
            RecyclerView rv = a.findViewById(rows[i]);
            // Creates and binds one holder by hand, so the icon check does not depend on the list
            // being laid out.
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(h, 0);
            assertEquals(3 + 2 * i, rv.getAdapter().getItemCount());
            assertEquals(i < 2 ? R.drawable.jinyan_speed_en : R.drawable.jinyan_speed_un, res(h.itemView.findViewById(R.id.speed_ico)));
            assertEquals(x[i], text(a, speeds[i]));
        }
        // Tapping `vip_done` is expected to open `VipActivity`.
        click(a, R.id.vip_done);
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payBeforeTheCardListOpensNothing() {
        // The base is unreachable before the screen is built, so the card list never loads and
        // tapping pay must start nothing.
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        VipActivity a = Robolectric.setupActivity(VipActivity.class);
        click(a, R.id.vipButton);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
