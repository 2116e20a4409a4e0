/*
 * Robolectric tests for the shop tabs, product search, user addresses, the second-hand exchange
 * list and nearby businesses, run against the test server from the `api` rule. The helpers wait
 * for a list to reach a given row count with at least one row laid out, then read texts, marks and
 * started intents from its view holders. Tests that cover failures set `Presenter.BASE_PROPERTY`
 * to a loopback port or a wrong path, then restore `api.server.base()` to check that paging or
 * loading continues. Form screens are driven by passing the started intent to a new activity and
 * waiting for it to finish.
 */
package com.calririx.pbq.step.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.adapter.NearShopAdapter;
import com.calririx.pbq.step.data.bean.gson.response.NearBusinessResponse;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.activity.MainActivity;
import com.calririx.pbq.step.view.activity.NearByShopActivity;
import com.calririx.pbq.step.view.activity.SponsorDetailActivity;
import com.calririx.pbq.step.view.activity.WebViewActivity;
import com.calririx.pbq.step.view.activity.exchange.ExchangeGoodDeatilActivity;
import com.calririx.pbq.step.view.activity.exchange.FreeExchangeActivity;
import com.calririx.pbq.step.view.activity.exchange.TwoHandReleaseActivity;
import com.calririx.pbq.step.view.activity.shop.LiftAddActivity;
import com.calririx.pbq.step.view.activity.shop.NewAddressActivity;
import com.calririx.pbq.step.view.activity.shop.SearchShopActivity;
import com.calririx.pbq.step.view.base.adapter.TabAdapter;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    /**
     * Requires at least one laid-out child as well as the count, so that
     * `findViewHolderForAdapterPosition` returns non-null for the visible rows the callers read.
     */
    private static RecyclerView list(Activity a, int id, int count) {
        RecyclerView rv = a.findViewById(id);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    /**
     * The row must be laid out, otherwise the holder lookup is null and this throws.
     */
    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id behind a row's `checkSDV` image, which is `kd_round` for the default
     * address and `kd_round_false` for the others.
     */
    private static int mark(RecyclerView rv, int position) {
        ImageView mark = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkSDV);
        return shadowOf(mark.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the started intent from the activity that owns the list, so the list must have been
     * created with an activity context.
     */
    private static Intent click(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf((Activity) rv.getContext()).getNextStartedActivity();
    }

    /**
     * Field order for the `save` varargs: consigner, mobile, region, street address.
     */
    private static final int[] FORM = {R.id.edit_consigner, R.id.edit_mobile, R.id.edit_addr, R.id.edit_address};

    /** Opens the address form, checks its title, sets the given fields (null keeps one) and taps 保存. */
    private static NewAddressActivity save(Intent open, String title, String... fields) {
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, open).setup().get();
        TitleBar bar = form.findViewById(R.id.address_titleBar);
        assertEquals(title, bar.getTitle().toString());
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                ((EditText) form.findViewById(FORM[i])).setText(fields[i]);
            }
        }
        // Index 2 of the `TitleBar`'s children is the view tapped to save.
        bar.getChildAt(2).performClick();
        // The form closes itself after saving, so waiting for `isFinishing` ensures the save
        // request has finished before the caller reloads the list.
        TestSupport.waitFor(form::isFinishing);
        return form;
    }

    private static void search(EditText field, String word) {
        // Gives the field focus in the shadow activity before the editor action, which the search
        // handler may read.
        shadowOf((Activity) field.getContext()).setCurrentFocus(field);
        field.setText(word);
        // `IME_ACTION_SEARCH` goes to the field's editor action listener, which is what starts the
        // search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void shopTabsLoadACategoryPageByPageAndOpenTheDetail() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Main pager item 1 is the shop fragment; its inner pager gets an adapter only after the 4
        // categories arrive.
        Fragment shop = ((TabAdapter) ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter()).getItem(1);
        ViewPager tabs = shop.getView().findViewById(R.id.viewpager);
        TestSupport.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4);
        assertEquals("热门推荐", tabs.getAdapter().getPageTitle(0));
        assertEquals("运动装备", tabs.getAdapter().getPageTitle(1));
        RecyclerView rv = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.shop_list_recyclerView);
        // Category 1 first shows a 10-row page, and scrolling to the end loads a second page, for
        // 12 rows.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        rv.scrollBy(0, 10000);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollToPosition(0);
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        Intent detail = click(rv, 0);
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("跑步鞋", detail.getStringExtra("title"));
        // `headtoken=0` and the `app_sign` parameter come from the no-login state used by default.
        assertTrue(detail.getStringExtra("url").contains("/wap/goods/goodsdetail?id=1&headtoken=0&app_sign="));
        // The search box in the shop tab opens `SearchShopActivity` instead of editing in place.
        shop.getView().findViewById(R.id.editText).performClick();
        assertEquals(SearchShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopTabsRetryAFailedPageRefreshAndLoadOnceForANewView() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Fragment shop = ((TabAdapter) ((ViewPager) main.findViewById(R.id.main_pager)).getAdapter()).getItem(1);
        ViewPager tabs = shop.getView().findViewById(R.id.viewpager);
        TestSupport.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 4);
        RecyclerView rv = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.shop_list_recyclerView);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 10 && rv.getChildCount() > 0);
        // The load-more request made while the base is unreachable fails. Scrolling up 100 px and
        // back down must request the same page again and reach 12 rows.
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        rv.scrollBy(0, 10000);
        TestSupport.settle();
        System.setProperty(Presenter.BASE_PROPERTY, api.server.base());
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 10000);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollBy(0, -10000);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        FragmentManager fm = main.getSupportFragmentManager();
        // Rebuilds the shop view twice, the second time after pending work has settled. The new
        // inner pager must still show exactly 4 categories.
        fm.beginTransaction().detach(shop).commitNow();
        fm.beginTransaction().attach(shop).commitNow();
        fm.beginTransaction().detach(shop).commitNow();
        TestSupport.settle();
        fm.beginTransaction().attach(shop).commitNow();
        ViewPager again = shop.getView().findViewById(R.id.viewpager);
        TestSupport.waitFor(() -> again.getAdapter() != null);
        assertEquals(4, again.getAdapter().getCount());
    }

    @Test
    public void searchShowsOnlyTheLatestKeyword() {
        SearchShopActivity activity = Robolectric.setupActivity(SearchShopActivity.class);
        EditText field = activity.findViewById(R.id.editText);
        search(field, "运动");
        // The first keyword gives 4 rows and the second 2. The list must hold only the second
        // keyword's results, even if the first reply arrives late.
        list(activity, R.id.shop_list_recyclerView, 4);
        search(field, "护");
        RecyclerView rv = list(activity, R.id.shop_list_recyclerView, 2);
        Intent detail = click(rv, 0);
        assertEquals("护膝", detail.getStringExtra("title"));
        // The sign is compared with the MD5 of the token `0` followed by the salt text, matching
        // the `headtoken=0` parameter.
        assertTrue(detail.getStringExtra("url").endsWith("&headtoken=0&app_sign=" + SearchShopActivity.getMD5("0APP_SIGN_SALT")));
        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        search(field, "鞋");
        TestSupport.settle();
        // A failed search shows the `error_red` string as a toast.
        assertEquals(activity.getString(R.string.error_red), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressesShowTheUsersListAndAnEmptyReplyHidesIt() {
        LiftAddActivity activity = Robolectric.setupActivity(LiftAddActivity.class);
        RecyclerView rv = list(activity, R.id.address_recyclerView, 2);
        assertEquals("上海市 黄浦区人民大道100号1室", text(rv, 0, R.id.tv_district));

        // Stores a user token in the login preferences; the server's reply for it is empty, which
        // must hide `scrollView_add`.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.calririx.pbq.step.login", 0).edit().putString("user_token", "t1").commit();
        View scroll = Robolectric.setupActivity(LiftAddActivity.class).findViewById(R.id.scrollView_add);
        TestSupport.waitFor(() -> scroll.getVisibility() == View.GONE);

        System.setProperty(Presenter.BASE_PROPERTY, "http://127.0.0.1:1");
        // Builds the screen with an unreachable base and lets the failed request finish. The test
        // passes as long as nothing throws.
        Robolectric.setupActivity(LiftAddActivity.class);
        TestSupport.settle();
    }

    @Test
    public void addressFormAddsAndEditsAndTheDefaultMarkMoves() {
        // Keeps the controller so the list screen can be paused and resumed, which makes it reload
        // after each form closes.
        ActivityController<LiftAddActivity> back = Robolectric.buildActivity(LiftAddActivity.class).setup();
        LiftAddActivity activity = back.get();
        RecyclerView rv = list(activity, R.id.address_recyclerView, 2);
        activity.findViewById(R.id.new_button).performClick();
        save(shadowOf(activity).getNextStartedActivity(), "新增地址", "小刚", "13700000000", "上海市 静安区", "南京西路1号");
        back.pause().stop().restart().resume();
        // The new address makes 3 rows, and row 2 shows the region directly followed by the
        // street.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        rv.scrollToPosition(2);
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(2) != null);
        assertEquals("上海市 静安区南京西路1号", text(rv, 2, R.id.tv_district));
        rv.scrollToPosition(0);
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editClickTV).performClick();
        // `null` leaves the consigner unchanged, and the field must already be filled with the
        // row's name. Only the phone number is changed.
        NewAddressActivity form = save(shadowOf(activity).getNextStartedActivity(), "编辑地址", null, "13811111111");
        assertEquals("小明", ((EditText) form.findViewById(R.id.edit_consigner)).getText().toString());
        back.pause().stop().restart().resume();
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && "13811111111".equals(text(rv, 0, R.id.tv_phone)));
        // Editing replaces row 0's phone number and keeps 3 rows, so no new address was added.
        assertEquals(3, rv.getAdapter().getItemCount());

        // Marking row 1 as default must give it `kd_round` and switch row 0 to `kd_round_false`,
        // leaving one default at a time.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkSDV).performClick();
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null && mark(rv, 1) == R.mipmap.kd_round);
        assertEquals(R.mipmap.kd_round_false, mark(rv, 0));
    }

    @Test
    public void exchangeListSearchesFiltersByTabAndReloadsAfterARelease() {
        FreeExchangeActivity activity = Robolectric.setupActivity(FreeExchangeActivity.class);
        // The exchange list's first page has 14 rows. Idling 2 s lets the smooth scroll to row 13
        // run, which loads the next page for 17.
        list(activity, R.id.recycler_view, 14).smoothScrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list(activity, R.id.recycler_view, 17);
        EditText field = activity.findViewById(R.id.search_circle_text);
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(activity).setCurrentFocus(field);
        input.showSoftInput(field, 0);
        field.setText("跑");
        // Typing part of a word leaves the soft keyboard shown.
        assertTrue(shadowOf(input).isSoftInputVisible());
        search(field, "跑步");
        RecyclerView rv = list(activity, R.id.recycler_view, 4);
        assertEquals("九成新跑步鞋", text(rv, 1, R.id.ex_text));
        // Opens the detail screen from row 1's click intent; its content is loaded after setup.
        TextView content = Robolectric.buildActivity(ExchangeGoodDeatilActivity.class, click(rv, 1)).setup().get().findViewById(R.id.ex_content);
        TestSupport.waitFor(() -> "42码只穿过两次".equals(content.getText().toString()));

        activity.findViewById(R.id.release_goods).performClick();
        Intent release = shadowOf(activity).getNextStartedActivity();
        TwoHandReleaseActivity form = Robolectric.buildActivity(TwoHandReleaseActivity.class, release).setup().get();
        ((EditText) form.findViewById(R.id.release_text)).setText("跑步机");
        form.findViewById(R.id.release_button).performClick();
        TestSupport.waitFor(form::isFinishing);
        // Passes the release form's result code back to the list, which reloads. The 4 matches for
        // 跑步 plus the released 跑步机 make 5 rows.
        shadowOf(activity).receiveResult(release, shadowOf(form).getResultCode(), null);
        list(activity, R.id.recycler_view, 5);

        ((TabLayout) activity.findViewById(R.id.ex_tab)).getTabAt(1).select();
        assertEquals("想换跑步鞋", text(list(activity, R.id.recycler_view, 3), 1, R.id.ex_text));
        field.setText("");
        list(activity, R.id.recycler_view, 9);
    }

    @Test
    public void exchangeSearchLoadsWholePagesAndANoMatchEmptiesTheList() throws Exception {
        // Posts 7 more items whose text contains the keyword, so the search has more than one page
        // of results.
        for (int i = 0; i < 7; i++) {
            HttpURLConnection post = (HttpURLConnection) new URL(api.server.base() + "/v1/secondHandExchange").openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write(("text=" + URLEncoder.encode("想换" + i, "UTF-8")).getBytes());
            assertEquals(200, post.getResponseCode());
        }
        FreeExchangeActivity activity = Robolectric.setupActivity(FreeExchangeActivity.class);
        RecyclerView rv = list(activity, R.id.recycler_view, 14);
        EditText field = activity.findViewById(R.id.search_circle_text);
        search(field, "想换");
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null && "想换跑步鞋".equals(text(rv, 1, R.id.ex_text)));
        // Paging the keyword search takes the list from 14 to 16 rows.
        rv.smoothScrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list(activity, R.id.recycler_view, 16);
        // A new keyword replaces the earlier rows with its own 2.
        search(field, "滑板");
        list(activity, R.id.recycler_view, 2);
    }

    @Test
    public void aFailedExchangeSearchSaysSoAndPagingGoesOnWithTheListShown() {
        FreeExchangeActivity activity = Robolectric.setupActivity(FreeExchangeActivity.class);
        RecyclerView rv = list(activity, R.id.recycler_view, 14);
        String base = api.server.base();
        // a server error, then a reply that is no JSON
        for (String failing : new String[]{base + "/x", base + "/page"}) {
            System.setProperty(Presenter.BASE_PROPERTY, failing);
            // Each failing search must add exactly one toast, and that toast must be `error_red`.
            int toasts = ShadowToast.shownToastCount();
            search(activity.findViewById(R.id.search_circle_text), "跑步");
            TestSupport.settle();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(activity.getString(R.string.error_red), ShadowToast.getTextOfLatestToast());
        }
        System.setProperty(Presenter.BASE_PROPERTY, base);
        // After the failures, the earlier 14 rows are still paged normally, up to 17.
        rv.smoothScrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list(activity, R.id.recycler_view, 17);
    }

    private static RecyclerView nearby(String latitude, String longitude) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearByShopActivity.class)
                .putExtra("latitude", latitude).putExtra("longitude", longitude);
        // Both locations get the same 6 businesses.
        return list(Robolectric.buildActivity(NearByShopActivity.class, intent).setup().get(), R.id.recycler_shop, 6);
    }

    @Test
    public void nearbyBusinessesShowTheirDistance() {
        RecyclerView rv = nearby("31.2304", "121.4737");
        // Distances under a kilometre show as whole metres with no space (`73m`); larger ones show
        // one decimal and a space (`1.2 km`).
        assertEquals("73m", text(rv, 0, R.id.distance));
        assertEquals("1.2 km", text(rv, 1, R.id.distance));
        Intent detail = click(rv, 1);
        assertEquals(SponsorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The business id is put under the package name followed by `businessid`; row 1 carries id
        // 2.
        assertEquals(2, detail.getIntExtra(rv.getContext().getPackageName() + "businessid", 0));
        // From the second location, row 0's location icon is hidden.
        View here = nearby("31.231", "121.474").findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, here.findViewById(R.id.location_ico).getVisibility());
    }

    @Test
    public void aReboundNearbyRowShowsOnlyItsOwnAddressAndDistance() {
        Context context = RuntimeEnvironment.getApplication();
        // `Gson.fromJson` reads leniently, so unquoted names and single quotes parse. The second
        // entry has no address and a distance of 0.
        NearBusinessResponse reply = new Gson().fromJson("{data:[{name:'甲',addra:'人民大道100号',distance:73},{name:'乙',distance:0}]}", NearBusinessResponse.class);
        NearShopAdapter adapter = new NearShopAdapter(context, reply.getData());
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        // Binds row 1 into the holder row 0 used, so both texts must be cleared rather than keep
        // row 0's address and distance.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.address)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.distance)).getText().toString());
    }
}
