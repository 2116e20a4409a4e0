/*
 * Exercises the screens whose views are bound by ButterKnife: each must bind, and its working
 * clicks must change the right views or start the right requests. host adds a fragment to a bare
 * FragmentActivity, and click performs a tap and then runs the main looper. text, mark and shows
 * read what a screen displays. Replies from the test API server are awaited with
 * TestSupport.waitFor.
 */
package com.calririx.pbq.step.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.view.activity.NearByShopActivity;
import com.calririx.pbq.step.view.activity.SponsorDetailActivity;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.activity.shop.ShopEntryActivity;
import com.calririx.pbq.step.view.fragment.circle.CircleDetailFragment;
import com.calririx.pbq.step.view.fragment.circle.CircleMemberFragment;
import com.calririx.pbq.step.view.fragment.pay.ExPayFragment;
import com.calririx.pbq.step.view.fragment.sponsor.ConsumRedDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens known only by their view binders: each binds, and the clicks that do work.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderScreensTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its view exists by the time host
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the tap posted to the main looper, such as ButterKnife turning
        // clicks back on, so the next click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int mark(Activity activity, int id) {
        // Returns the resource id the ImageView's drawable was created from, so tests can compare
        // it against R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Searches the tree depth first for a TextView whose text equals the given string exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void everyBinderScreenBindsItsViews() {
        // ShopEntryActivity is an activity, so it is checked through one bound view instead of
        // being hosted.
        assertNotNull(Robolectric.setupActivity(ShopEntryActivity.class).findViewById(R.id.vip_select_span));
        for (Fragment f : new Fragment[]{new ExPayFragment(), new ConsumRedDetailFragment(), new CircleDetailFragment(), new CircleMemberFragment()}) {
            host(f);
            assertNotNull(f.getView());
        }
    }

    @Test
    public void exPayMarksTheChoiceAndOrdersWithIt() {
        Bundle args = new Bundle();
        args.putString("goods_name", "跑步鞋");
        args.putString("price", "99.00");
        ExPayFragment fragment = new ExPayFragment();
        fragment.setArguments(args);
        FragmentActivity host = host(fragment);
        assertEquals("跑步鞋", text(host, R.id.good_name));
        // The WeChat tap and then the wallet tap each swap which of the two marks shows as
        // selected.
        click(host, R.id.pay_wx);
        assertEquals(R.mipmap.selection_iocn, mark(host, R.id.wechat_pay_select));
        assertEquals(R.mipmap.selection_icon_false, mark(host, R.id.wallet_pay_select));
        click(host, R.id.pay_wallet);
        assertEquals(R.mipmap.selection_icon_false, mark(host, R.id.wechat_pay_select));
        assertEquals(R.mipmap.selection_iocn, mark(host, R.id.wallet_pay_select));
        click(host, R.id.confirm_pay);
        // Only a wallet (not a WeChat) order comes back with a pay page.
        TestSupport.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The pay page URL comes from the reply's pay_url.
        assertTrue(page.getStringExtra("url").contains("/page/pay/PO"));
    }

    @Test
    public void shopEntryPostsTheBusinessAtTheFixAndNearbyListsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShopEntryActivity entry = Robolectric.setupActivity(ShopEntryActivity.class);
        ((EditText) entry.findViewById(R.id.edit_sponsor_name)).setText("晨跑驿站");
        // Confirming with a name but no location must show the locate-first toast and leave the
        // screen open.
        click(entry, R.id.btn_confirm);
        assertEquals("请先定位商家位置", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());

        click(entry, R.id.sponsor_location_pan);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.5);
        // Location permission was granted above, and the simulated fix must appear in the location
        // field as "latitude,longitude".
        shadowOf(entry.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31.5,121.5", text(entry, R.id.edit_sponsor_location_pan));
        click(entry, R.id.btn_confirm);
        // The activity finishes once the business is posted. A nearby list at the same coordinates
        // must then show its name.
        TestSupport.waitFor(entry::isFinishing);

        Intent near = new Intent(entry, NearByShopActivity.class).putExtra("latitude", "31.5").putExtra("longitude", "121.5");
        Activity list = Robolectric.buildActivity(NearByShopActivity.class, near).setup().get();
        TestSupport.waitFor(() -> shows(list.getWindow().getDecorView(), "晨跑驿站"));
    }

    @Test
    public void sponsorDetailShowsTheBusinessAndTogglesLikes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SponsorDetailActivity.class)
                .putExtra("com.calririx.pbq.step" + "businessid", 2);
        Activity detail = Robolectric.buildActivity(SponsorDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> "悦动瑜伽馆".equals(text(detail, R.id.sponsor_name)));
        assertEquals("021-60000002", text(detail, R.id.sponsor_tel_num));
        assertEquals("09:00-21:00", text(detail, R.id.sponsor_time_num));
        assertEquals("南京西路20号", text(detail, R.id.sponsor_location_num));
        // Likes start at 0, so two taps give 1 and then 0.
        click(detail, R.id.like_sponsor_span);
        assertEquals("1", text(detail, R.id.like_sponsor_desc));
        click(detail, R.id.like_sponsor_span);
        assertEquals("0", text(detail, R.id.like_sponsor_desc));
        // The editor must start out not visible, since one toggle makes it visible.
        click(detail, R.id.sponsor_content_span);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.edit_content).getVisibility());
    }
}
