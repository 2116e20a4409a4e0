/*
 * Robolectric tests of the sport-data screen: today's figures from the launching bundle and the
 * progress ring, the week's totals and line chart, the month list, failure toasts, and the share
 * card with its QR code and its share and save actions. GraphicsMode NATIVE makes drawing produce
 * real pixels, which the ring check and the QR decoding read back. Before each test the
 * presenter's current user must have loaded. After each test the static RunHomePage.runHomePage is
 * cleared, because openCard replaces it with a stub.
 */
package com.calririx.pbq.step.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.DateTimeUtil;
import com.calririx.pbq.step.utils.NetApi;
import com.calririx.pbq.step.utils.Utils;
import com.calririx.pbq.step.view.base.view.RunCircleDrawable;
import com.calririx.pbq.step.view.base.view.RunProcessBgDrawable;
import com.calririx.pbq.step.view.fragment.home.RunHomePage;
import com.github.mikephil.charting.charts.LineChart;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportDataTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void userLoaded() {
        Presenter p = Presenter.getInstance(app);
        TestSupport.waitFor(() -> p.getCurrentUser().getNo() != null);
    }

    @After
    public void noHomePage() {
        RunHomePage.runHomePage = null;
    }

    /**
     * The bundle, null in most tests, is passed as an extra keyed by the package name, the key the
     * home page also uses.
     */
    private SportDataActivity start(Bundle b) {
        Intent i = new Intent(app, SportDataActivity.class).putExtra(app.getPackageName(), b);
        return Robolectric.buildActivity(SportDataActivity.class, i).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Maps the ISO day number, Monday 1 to Sunday 7, to that position in the seven-character
     * table.
     */
    private static String week(LocalDate d) {
        return "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1);
    }

    @Test
    public void todayShowsTheBundleTheTargetAndTheRing() {
        Bundle b = new Bundle();
        b.putString("step_today", "4500");
        b.putString("distance", "2.25");
        b.putString("kcal", "152.3");
        SportDataActivity a = start(b);
        ImageView process = a.findViewById(R.id.process_view);
        // The progress drawable is set asynchronously.
        TestSupport.waitFor(() -> process.getDrawable() != null);
        View ring = a.findViewById(R.id.run_data);
        assertEquals("4500步", text(ring, R.id.run_step));
        assertEquals("2.25", text(a.getWindow().getDecorView(), R.id.run_distance));
        assertEquals("152.3", text(a.getWindow().getDecorView(), R.id.run_kcal));
        assertEquals("目标步数6000步", text(ring, R.id.target));
        assertTrue(ring.getBackground() instanceof RunCircleDrawable);
        // Three seconds of looper time pass before the ring is drawn, so anything it schedules has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Bitmap bmp = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ((RunProcessBgDrawable) process.getDrawable()).draw(new Canvas(bmp));
        // 4500 of 6000 steps: 202.5 of the 270 degrees from the tick at 45 degrees
        assertNotEquals(0, tick(bmp, 245));
        // 45 + 202.5 = 247.5 degrees, so 245 lies on the arc and 250 just past its end.
        assertEquals(0, tick(bmp, 250));
    }

    private static int tick(Bitmap b, double deg) {
        // Samples one pixel on a circle of radius half the height minus 16 around the center; 0
        // degrees is straight below the center and 90 is to its left.
        double t = Math.toRadians(deg), r = b.getHeight() / 2.0 - 16;
        return b.getPixel((int) (b.getWidth() / 2.0 - r * Math.sin(t)), (int) (b.getHeight() / 2.0 + r * Math.cos(t)));
    }

    @Test
    public void weekShowsTotalsAndOnePointADay() {
        SportDataActivity a = start(null);
        View root = a.getWindow().getDecorView();
        // 40400 is the sum of the seven daily values: 5300 + 9100 + 0 + 4200 + 6500 + 8100 + 7200.
        TestSupport.waitFor(() -> "40400".equals(text(root, R.id.week_step)));
        assertEquals("4", text(root, R.id.run_time));
        assertEquals("6", text(root, R.id.run_times));
        assertEquals("3", text(root, R.id.run_long));
        LineChart chart = a.findViewById(R.id.line_chart);
        // A day without data shows as 0 rather than being left out, keeping one point a day.
        assertEquals(Arrays.asList(5300f, 9100f, 0f, 4200f, 6500f, 8100f, 7200f), chart.getValues());
        assertEquals(week(LocalDate.now()), chart.getXLabels().get(6));
        // A touch at the right edge marks the last point, today's 7200.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.getWidth(), 10, 0));
        assertEquals(7200f, chart.getMarkedValue(), 0);
    }

    @Test
    public void weekShowsTheSignedInUsersTotals() {
        // Another login id, number and token make the screen load that user's week, which totals
        // 33500.
        app.getSharedPreferences("com.calririx.pbq.step.login", 0).edit().putInt("id", 2).putString("no", "2").putString("user_token", "t2").commit();
        View root = start(null).getWindow().getDecorView();
        TestSupport.waitFor(() -> "33500".equals(text(root, R.id.week_step)));
    }

    @Test
    public void monthListsOneRowADay() {
        SportDataActivity a = start(null);
        ((ViewPager) a.findViewById(R.id.task_pager)).setCurrentItem(2);
        RecyclerView list = a.findViewById(R.id.month_data_recycler);
        LocalDate today = LocalDate.now();
        // One row per day of the month so far, so on the first of a month there is just one row.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == today.getDayOfMonth());
        list.scrollToPosition(today.getDayOfMonth() - 1);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(today.getDayOfMonth() - 1) != null);
        View row = list.findViewHolderForAdapterPosition(today.getDayOfMonth() - 1).itemView;
        assertEquals(today.toString(), text(row, R.id.month_create_day));
        assertEquals(week(today), text(row, R.id.month_week));
        // Today's row carries the same 7200 as the week chart's last day.
        assertEquals("7200", text(row, R.id.month_step_number));
    }

    @Test
    public void monthSaysWhenItsDataFailsOrCannotBeRead() {
        // no server, then a reply that is no JSON
        for (String base : new String[]{"http://127.0.0.1:1", api.server.base() + "/page"}) {
            // Reset so each pass reads only its own toast.
            ShadowToast.reset();
            System.setProperty(Presenter.BASE_PROPERTY, base);
            ((ViewPager) start(null).findViewById(R.id.task_pager)).setCurrentItem(2);
            TestSupport.settle();
            assertEquals(app.getString(R.string.error_red), ShadowToast.getTextOfLatestToast());
        }
    }

    private View openCard() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stub gives the card 4000 steps without a real home page.
        RunHomePage.runHomePage = new RunHomePage() {
            @Override
            public String postRunStep() {
                return "4000";
            }
        };
        SportDataActivity a = start(null);
        // The bar's right button opens the share card in a popup window, read back through the
        // shadow application.
        a.findViewById(R.id.bar_tv_right).performClick();
        View card = shadowOf(app).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    @Test
    public void shareCardShowsTheDayAndAQrOfTheUserAndReportsTheShare() throws Exception {
        View card = openCard();
        assertEquals(DateTimeUtil.getCurrentTime(), text(card, R.id.date));
        assertEquals("小明", text(card, R.id.user_name));
        assertTrue(text(card, R.id.step_day).contains(" 12 天"));
        assertEquals("4000步", text(card, R.id.step_today));
        // 4000 steps give 2.00 km, and 65 × 2 × 1.036 = 134.68 shows as 134.7.
        assertEquals("2.00Km", text(card, R.id.distance_tv));
        assertEquals("134.7Kcal", text(card, R.id.cal_tv));
        ImageView qr = card.findViewById(R.id.qr_img);
        TestSupport.waitFor(() -> qr.getDrawable() != null);
        Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // ZXing decodes the QR code from the drawn pixels, which needs the native graphics mode.
        String payload = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
        assertEquals(NetApi.urlShareIc + "0", payload);

        // After 600 ms of looper time the card has been written as exactly one JPEG in the disk
        // cache.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        File[] saved = new File(Utils.getDiskCacheDir(app)).listFiles((d, n) -> n.endsWith(".jpg"));
        assertEquals(1, saved.length);
        card.findViewById(R.id.we_chat).performClick();
        Activity a = (Activity) card.getContext();
        // Sharing sets RESULT_OK on the card's activity, shows a success toast and deletes the
        // cached JPEG.
        TestSupport.waitFor(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(saved[0].exists());
    }

    @Test
    public void saveWritesTheCardAsJpegIntoTheGallery() {
        View card = openCard();
        card.findViewById(R.id.save_image).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File saved = new File(Utils.getDiskCacheDir(app)).listFiles((d, n) -> n.endsWith(".jpg"))[0];
        BitmapFactory.Options o = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, which is enough for the MIME type.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        ShadowContentResolver cr = shadowOf(app.getContentResolver());
        // The insert targets the external images collection under the file's own name, and nothing
        // is deleted afterwards.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cr.getInsertStatements().get(0).getUri());
        assertEquals(saved.getName(), cr.getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(cr.getDeleteStatements().isEmpty());
    }
}
