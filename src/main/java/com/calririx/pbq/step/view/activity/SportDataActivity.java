/*
 * Shows sport data in three tabbed fragments and lets the user share or save a summary card.
 * initView builds the pager, the tabs and their custom label views, then restyles the tab strip
 * after layout. The share button opens a popup card filled from Presenter. 500 ms after the popup
 * shows, a storage-permission request captures the card's drawing cache to a JPEG and keeps its
 * path in shareFilePath. The card's buttons then either build umImage from that path for sharing,
 * or capture the card again and insert it into the gallery. shareListener reports completed shares
 * and deletes the shared file on every outcome.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.l.okhttppaobu.okhttp.OkHttpUtils;
import com.l.okhttppaobu.okhttp.callback.BitmapCallback;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.utils.BitmapUtil;
import com.calririx.pbq.step.utils.DateTimeUtil;
import com.calririx.pbq.step.utils.LocalLog;
import com.calririx.pbq.step.utils.NetApi;
import com.calririx.pbq.step.utils.PaoToastUtils;
import com.calririx.pbq.step.utils.Utils;
import com.calririx.pbq.step.view.base.activity.BaseActivity;
import com.calririx.pbq.step.view.base.adapter.TabAdapter;
import com.calririx.pbq.step.view.base.view.DefaultRationale;
import com.calririx.pbq.step.view.base.view.PermissionSetting;
import com.calririx.pbq.step.view.fragment.sportdata.MonthFragment;
import com.calririx.pbq.step.view.fragment.sportdata.TodayFragment;
import com.calririx.pbq.step.view.fragment.sportdata.WeekFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * State is shared across callbacks. The delayed capture sets shareFilePath, and the card buttons
 * set shareFile, umImage and share_media. popupCircleTypeWindow is nulled on dismiss, so later
 * handlers check it before dismissing.
 */
public class SportDataActivity extends BaseActivity {
    private final static String TAG = SportDataActivity.class.getSimpleName();
    /**
     * Tab labels in pager order. getTabView indexes them by position 0 to 2, and TabAdapter
     * receives the same array.
     */
    private final static String titles[] = new String[]{"今日", "周", "月"};
    @Bind(R.id.bar_return_drawable)
    ImageView barReturnDrawable;
    @Bind(R.id.time_wait)
    TextView timeWait;
    @Bind(R.id.button_return_bar)
    RelativeLayout buttonReturnBar;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.bar_tv_right)
    ImageView barTvRight;
    /**
     * Filled in initView in the same order as titles, so the fragment at index i pairs with
     * titles[i] when both go to TabAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @Bind(R.id.tab)
    TabLayout tab;
    @Bind(R.id.task_pager)
    ViewPager taskPager;
    private File shareFile;
    private UMImage umImage;
    private TranslateAnimation animationCircleType;
    private View popupCircleTypeView;
    private PopupWindow popupCircleTypeWindow;
    /**
     * Null until the delayed capture in requestBitmap returns a path. It stays null if permission
     * is denied or the capture returns null, and the share buttons then fall back to whatever
     * umImage already holds.
     */
    private String shareFilePath = null;
    /**
     * The card area inside the popup that getBitmap captures. It is reassigned each time
     * selectShare inflates a new popup.
     */
    private View shareView;
    private Rationale mRationale;
    private PermissionSetting mSetting;
    /**
     * The QR image view of the most recently built popup; encodeBitmap draws into it.
     */
    ImageView qrImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sport_data_activity_layout);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        TodayFragment todayFragment = new TodayFragment();
        WeekFragment weekFragment = new WeekFragment();
        MonthFragment monthFragment = new MonthFragment();
        fragments.add(todayFragment);
        fragments.add(weekFragment);
        fragments.add(monthFragment);

        TabAdapter tabAdapter = new TabAdapter(this, getSupportFragmentManager(), fragments, titles);
        tab = findViewById(R.id.tab);
        taskPager = findViewById(R.id.task_pager);


        taskPager.setAdapter(tabAdapter);
        tab.setupWithViewPager(taskPager);
        buttonReturnBar = findViewById(R.id.button_return_bar);
        barTitle = findViewById(R.id.bar_title);
        barTitle.setText("数据展示");
        buttonReturnBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        barTvRight = findViewById(R.id.bar_tv_right);
        // The right bar icon becomes the share entry. mRationale and mSetting are created here
        // because all three permission requests below use them.
        barTvRight.setImageResource(R.mipmap.fenxiang_icon);
        mRationale = new DefaultRationale();
        mSetting = new PermissionSetting(SportDataActivity.this);
        barTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalLog.d(TAG, "分享");
                selectShare();
            }
        });


        // Replaces each tab's default view with the label from getTabView; with three titles this
        // runs for i = 0, 1 and 2.
        for(int i = 0; i < tab.getTabCount(); i++){
            LocalLog.d(TAG, "initView() i = " + i);
            TabLayout.Tab tb = tab.getTabAt(i);
            tb.setCustomView(getTabView(i));
            // Tab 0 is selected before the listener below is attached, so its onTabSelected
            // styling does not run. getTabView gives tab 0 the selected colour directly instead.
            if (i == 0) {
                tab.getTabAt(0).select();
            }
        }

        // Posted so it runs after layout, when the tab strip's children exist. With 20 dip per
        // side at a density of 3, each tab gets a 60 px margin on both sides.
        tab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tab, 20, 20);
            }
        });


        // The selected and unselected states differ only in bold text and colour; the size is 15
        // in both, so label widths do not jump on selection.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    LocalLog.d(TAG, "postion =" + tab.getPosition());
                    View v = tab.getCustomView();
                    if (v != null) {
                        try {
                            View tv = v.findViewById(R.id.tab_text);
                            if (tv != null && tv instanceof TextView) {
                                ((TextView) tv).setTextSize(15);
                                ((TextView) tv).getPaint().setFakeBoldText(true);
                                ((TextView) tv).setTextColor(ContextCompat.getColor(SportDataActivity.this, R.color.color_F7B32E));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the plain style on the tab that lost selection. This runs before
                // onTabSelected for the new tab, so exactly one label is shown bold at a time.
                View v = tab.getCustomView();
                if (v != null) {
                    try {
                        View tv = v.findViewById(R.id.tab_text);
                        if (tv != null && tv instanceof TextView) {
                            ((TextView) tv).setTextSize(15);
                            ((TextView) tv).getPaint().setFakeBoldText(false);
                            ((TextView) tv).setTextColor(ContextCompat.getColor(SportDataActivity.this, R.color.color_f4f4f4));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sets equal-width tabs with the given left/right margins (in dip) by
     * reaching the TabLayout's private "slidingTabIndicator" through reflection.
     */
    public void setIndicator(TabLayout tab, int leftDip, int rightDip){
        Field tabStrip = null;
        if (tab != null){
            Class<?> tabLayout = tab.getClass();
            try {
                // The field name must match the TabLayout internals of the support library in use.
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            }catch (NoSuchFieldException e){
                e.printStackTrace();
            }

            tabStrip.setAccessible(true);
            LinearLayout tabStripLayout = null;
            try {
                tabStripLayout = (LinearLayout) tabStrip.get(tab);
            } catch (IllegalAccessException e) {

                e.printStackTrace();
            }
            // Uses the system display metrics rather than the activity's. The result is dip times
            // density, truncated to an int; for example, 20 dip at density 2.75 gives 55 px.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < tabStripLayout.getChildCount(); i++){
                View child = tabStripLayout.getChildAt(i);
                // Clearing padding leaves the margins set below as the only spacing between a
                // tab's edges and its neighbours.
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip evenly among tabs after the margins are
                // taken out. With three tabs, each ends up a third of the strip width minus its
                // own left and right margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = left;
                params.rightMargin = right;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    /**
     * Builds the label for one tab. Position 0 is left-aligned in the selected colour; 1 is
     * centred and 2 right-aligned, both in the unselected colour. Any other position returns the
     * layout with its text left as inflated.
     */
    private View getTabView(int position) {

        // Inflated with a null parent, so the root's layout params from the XML are not applied;
        // the tab sizes the view itself.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.tab_text, null);
        TextView tv = view.findViewById(R.id.tab_text);
        if(position == 0) {
            tv.setText(titles[0]);
            tv.setTextColor(ContextCompat.getColor(SportDataActivity.this, R.color.color_F7B32E));
            view.setGravity(Gravity.LEFT);
        }else if(position == 1) {
            tv.setText(titles[1]);
            view.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(SportDataActivity.this, R.color.color_f4f4f4));
        }else if(position == 2) {
            tv.setText(titles[2]);
            view.setGravity(Gravity.RIGHT);
            tv.setTextColor(ContextCompat.getColor(SportDataActivity.this, R.color.color_f4f4f4));
        }

        return view;
    }

    /**
     * Returns the view's drawing cache, or null when none can be built, for instance when the view
     * has no size yet. The bitmap is held by the view's cache rather than being a fresh copy for
     * the caller.
     */
    private Bitmap getBitmap(View view) {
        view.buildDrawingCache(false);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            LocalLog.d(TAG, "截图成功!");
        } else {
            LocalLog.d(TAG, "截图失败!");
        }
        return bitmap;
    }

    private void selectShare() {
        // Each call inflates a fresh popup and rebinds shareView and qrImage to it, so the capture
        // and the QR drawing target the newest card.
        popupCircleTypeView = View.inflate(this, R.layout.share_data_pop_window, null);
        popupCircleTypeWindow = new PopupWindow(popupCircleTypeView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupCircleTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LocalLog.d(TAG, "popupCircleTypeWindow onDismiss() enter");
                // Nulling the field lets the click handlers and share callbacks skip dismiss once
                // the window is gone.
                popupCircleTypeWindow = null;
            }
        });

        // A tap on the popup's root view, outside the children that handle their own clicks,
        // closes the popup.
        popupCircleTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupCircleTypeWindow.dismiss();
            }
        });
        shareView = popupCircleTypeView.findViewById(R.id.share_view);
        RelativeLayout saveImg = popupCircleTypeView.findViewById(R.id.save_image);
        RelativeLayout friendCircle = popupCircleTypeView.findViewById(R.id.friend_circle);
        RelativeLayout wechat = popupCircleTypeView.findViewById(R.id.we_chat);
        RelativeLayout qqIcon = popupCircleTypeView.findViewById(R.id.qq_icon);
        // All four buttons share onClickListener, which branches on the clicked view's id.
        friendCircle.setOnClickListener(onClickListener);
        wechat.setOnClickListener(onClickListener);
        qqIcon.setOnClickListener(onClickListener);
        saveImg.setOnClickListener(onClickListener);

        TextView date = popupCircleTypeView.findViewById(R.id.date);
        // The card is stamped with the time it was opened, not the time it is saved or shared.
        String dateStr = DateTimeUtil.getCurrentTime();
        date.setText(dateStr);

        CircleImageView userIco = popupCircleTypeView.findViewById(R.id.user_ico);
        Presenter.getInstance(SportDataActivity.this).getPlaceErrorImage(userIco,
                Presenter.getInstance(SportDataActivity.this).getCurrentUser().getAvatar(),
                R.drawable.default_head_ico, R.drawable.default_head_ico);
        try {
            // The QR is encoded twice: first with whatever logo holds from an earlier download
            // (null on the first share), then with the new avatar as its centre logo. On error or
            // with no bitmap it is encoded once, with the earlier logo if any. The capture
            // scheduled 500 ms after the popup shows does not wait for this callback, so the saved
            // card has a QR only if this finished first.
            OkHttpUtils.get().url(Presenter.getInstance(SportDataActivity.this).getAvatar(this)).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id, Object o) {
                    encodeBitmap(NetApi.urlShareIc + Presenter.getInstance(SportDataActivity.this).getNo());
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    if (response != null) {
                        String userid = Presenter.getInstance(SportDataActivity.this).getNo();
                        String codeInfo = NetApi.urlShareIc + userid;
                        encodeBitmap(codeInfo);
                        logo = response;
                        encodeBitmap(codeInfo);
                    } else {
                        encodeBitmap(NetApi.urlShareIc + Presenter.getInstance(SportDataActivity.this).getNo());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        TextView userName = popupCircleTypeView.findViewById(R.id.user_name);
        userName.setText(Presenter.getInstance(SportDataActivity.this).getNickName(SportDataActivity.this));
        TextView dayTv  = popupCircleTypeView.findViewById(R.id.step_day);
        // run_times is formatted with %s, so whatever value it holds is printed as its text form.
        String dayTvStr = String.format("坚持用跑步钱进APP  跑步 %s 天", Presenter.getInstance(this).getCurrentUser().getRun_times());
        dayTv.setText(dayTvStr);
        TextView stepTv = popupCircleTypeView.findViewById(R.id.step_today);
        String step = Presenter.getInstance(SportDataActivity.this).getStep();
        String stepStr = step + "步";

        // The span covers only the unit suffix. For step "1234", stepStr is "1234步" and the 30 px
        // size applies to index 4 to 5, leaving the number at the view's own size. The
        // one-argument AbsoluteSizeSpan is in pixels.
        SpannableString spannableString = new SpannableString(stepStr);
        spannableString.setSpan(new AbsoluteSizeSpan(30), step.length(), stepStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stepTv.setText(spannableString);

        TextView distanceTv = popupCircleTypeView.findViewById(R.id.distance_tv);
        String dis = Presenter.getInstance(SportDataActivity.this).getDistance();
        String disStr = dis + "Km";
        SpannableString spannableStringDis = new SpannableString(disStr);
        // Same pattern as the step text. For dis "3.5", disStr is "3.5Km" and the span covers
        // index 3 to 5.
        spannableStringDis.setSpan(new AbsoluteSizeSpan(30), dis.length(), disStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        distanceTv.setText(spannableStringDis);

        TextView calTv = popupCircleTypeView.findViewById(R.id.cal_tv);
        String cal = Presenter.getInstance(SportDataActivity.this).getCal();
        String calStr = cal + "Kcal";
        SpannableString spannableStringCal = new SpannableString(calStr);
        // For cal "120", calStr is "120Kcal" and the span covers the four unit characters, index 3
        // to 7.
        spannableStringCal.setSpan(new AbsoluteSizeSpan(30), cal.length(), calStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        calTv.setText(spannableStringCal);

        qrImage = popupCircleTypeView.findViewById(R.id.qr_img);

        // Focusable and outside-touchable with a background drawable set let a tap outside the
        // popup or the back key close it.
        popupCircleTypeWindow.setFocusable(true);
        popupCircleTypeWindow.setOutsideTouchable(true);
        popupCircleTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        // Slides the card up from one parent height below (Y from 1f to 0f) to its resting place
        // over 200 ms, accelerating as it goes.
        animationCircleType = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT,
                0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        animationCircleType.setInterpolator(new AccelerateInterpolator());
        animationCircleType.setDuration(200);

        popupCircleTypeWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The 500 ms delay gives the popup time to lay out and finish its 200 ms slide before
        // requestBitmap reads the card. Only when permission is granted does the capture land in
        // shareFilePath.
        shareView.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestBitmap(Permission.Group.STORAGE);
            }
        }, 500);

        popupCircleTypeView.startAnimation(animationCircleType);

    }

    /*二维码生成高清图 zxing */
    private void encodeBitmap(String url) {
        // Encodes url as a 200 by 200 QR with no margin and error-correction level H, then draws
        // it into qrImage, with logo on top when one is set. Level H gives the most redundancy,
        // which leaves room for a centred logo covering part of the code.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);// 要求高精度
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);

            // Throws WriterException when the content cannot be encoded; the catch below leaves
            // qrImage unchanged in that case.
            BitMatrix bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, 200, 200, hints);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            if (logo == null) {
                qrImage.setImageBitmap(bitmap);
            } else {
                //创建一个带图片的二维码
                qrImage.setImageBitmap(BitmapUtil.addLogo(bitmap, logo));
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e){

        }
    }

    /**
     * Kept across popups. Once an avatar download succeeds, later cards start from that bitmap
     * until the next download replaces it.
     */
    Bitmap logo;

    /**
     * Writes the card as JPEG under the disk cache dir with the given name. Returns null if
     * context is null, on OutOfMemoryError, when the card gives no bitmap, or if the write fails.
     */
    private String getShareBitmap(Context context, String cosPath) {
        String path = null;
        if (context == null) {
            return path;
        }
        // cosPath is only a file name, so the card goes directly into the cache dir root. An
        // existing file with the same name is overwritten.
        path = Utils.getDiskCacheDir(context) + "/" + cosPath;
        LocalLog.d(TAG, "path = " + path);
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = getBitmap(shareView);
        } catch (OutOfMemoryError e) {
            PaoToastUtils.showLongToast(SportDataActivity.this, "内存不足");
            return null;
        }
        // No drawing cache (e.g. the card is not laid out): nothing to write.
        if (bitmap == null) {
            return null;
        }
        // Quality 100 is the highest JPEG setting. The whole encoded image is buffered in baos
        // before writing, so the bitmap and its bytes are in memory at once.
        int optionsLimit = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, optionsLimit, baos);
        try {
            fos = new FileOutputStream(path);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write returns null. That leaves shareFilePath null, and the share buttons
            // then fall back to any earlier umImage.
            path = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    /**
     * Does the same capture and write as getShareBitmap, then publishes the file to the gallery.
     * Returns the cache path, or null under the same conditions. A failed gallery insert is only
     * logged, and the path is still returned.
     */
    private String saveImage(String cosPath, Context context) {
        String path = null;
        if (context == null) {
            return path;
        }
        path = Utils.getDiskCacheDir(context) + "/" + cosPath;
        LocalLog.d(TAG, "path = " + path);
        FileOutputStream fos = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = getBitmap(shareView);
        } catch (OutOfMemoryError e) {
            PaoToastUtils.showLongToast(SportDataActivity.this, "内存不足");
            return null;
        }
        // No drawing cache (e.g. the card is not laid out): nothing to write.
        if (bitmap == null) {
            return null;
        }
        int optionsLimit = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, optionsLimit, baos);
        try {
            fos = new FileOutputStream(path);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            File myPic = new File(path);
            if (myPic.exists()) {
                try {
                    // insertImage adds the picture to the media store under the title cosPath. The
                    // broadcast that follows asks the media scanner to index the cached file
                    // itself.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            myPic.getAbsolutePath(), cosPath, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(myPic);
                intent.setData(uri);
                // Sent only when the written file exists; a write that throws skips both the
                // insert and the broadcast.
                context.sendBroadcast(intent);
                LocalLog.d(TAG, "更新相册");
            }

        } catch (Exception e) {
            e.printStackTrace();
            path = null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

    private void requestBitmap(String... permissions) {
        // Captures the card for later sharing once storage permission is granted. The result only
        // updates shareFilePath and shows nothing to the user.
        AndPermission.with(this).permission(permissions).rationale(mRationale).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                LocalLog.d(TAG, "保存图片！");
                // The name comes from DateTimeUtil, so two captures that get the same date string
                // write to the same file.
                String cosPth = DateTimeUtil.getCurrentDateString() + ".jpg";
                shareFilePath = getShareBitmap(SportDataActivity.this, cosPth);
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // On denial nothing is captured. The settings dialog appears only when the
                // permission is permanently denied; otherwise the request simply ends.
                if (AndPermission.hasAlwaysDeniedPermission(SportDataActivity.this, permissions)) {
                    // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否开启权限；
                    mSetting.showSetting(permissions);
                }
            }
        }).start();
    }

    //保存图片到本地
    private void requestPermissionSave(String... permissions) {
        // Captures the card again at save time instead of reusing shareFilePath. The success toast
        // shows only when a non-empty path comes back.
        AndPermission.with(this).permission(permissions).rationale(mRationale).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                LocalLog.d(TAG, "保存图片！");
                String cosPth = DateTimeUtil.getCurrentDateString() + ".jpg";
                String path = saveImage(cosPth, SportDataActivity.this);
                LocalLog.d(TAG, "path = " + path);
                if (!TextUtils.isEmpty(path)) {
                    PaoToastUtils.showLongToast(SportDataActivity.this, "图片保存成功");
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(SportDataActivity.this, permissions)) {
                    // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否开启权限；
                    mSetting.showSetting(permissions);
                }
            }
        }).start();
    }

    private void requestPermission(String... permissions) {
        // Called only from the QQ button. Once storage permission is granted, it forces the
        // platform to QQ and shares the umImage the click handler prepared.
        AndPermission.with(this).permission(permissions).rationale(mRationale).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                LocalLog.d(TAG, "获取权限成功");
                share_media = SHARE_MEDIA.QQ;
                if (umImage == null) {
                    PaoToastUtils.showLongToast(SportDataActivity.this, "分享失败");
                } else {
                    new ShareAction(SportDataActivity.this).withMedia(umImage).setPlatform(share_media).setCallback(shareListener).share();
                }
            }

        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                if (AndPermission.hasAlwaysDeniedPermission(SportDataActivity.this, permissions)) {
                    // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否开启权限；
                    mSetting.showSetting(permissions);
                }
            }
        }).start();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Each share branch first rebuilds umImage from shareFilePath when that file exists;
        // otherwise umImage keeps its earlier value, either an image from an earlier card or null.
        // A null umImage gives a failure toast and leaves the popup open.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.friend_circle://朋友圈
                    if (!TextUtils.isEmpty(shareFilePath)) {
                        shareFile = new File(shareFilePath);
                        if (shareFile.exists()) {
                            umImage = new UMImage(SportDataActivity.this, shareFile);
                        }
                    }
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    if (umImage == null) {
                        PaoToastUtils.showLongToast(SportDataActivity.this, "分享失败");
                    } else {
                        new ShareAction(SportDataActivity.this).withMedia(umImage).setPlatform(share_media).setCallback(shareListener).share();
                        if (popupCircleTypeWindow != null) {
                            popupCircleTypeWindow.dismiss();
                        }
                    }
                    break;
                case R.id.we_chat://微信
                    share_media = SHARE_MEDIA.WEIXIN;
                    if (!TextUtils.isEmpty(shareFilePath)) {
                        shareFile = new File(shareFilePath);
                        if (shareFile.exists()) {
                            umImage = new UMImage(SportDataActivity.this, shareFile);
                        }
                    }
                    if (umImage == null) {
                        PaoToastUtils.showLongToast(SportDataActivity.this, "分享失败");
                    } else {
                        new ShareAction(SportDataActivity.this).withMedia(umImage).setPlatform(share_media).setCallback(shareListener).share();
                        if (popupCircleTypeWindow != null) {
                            popupCircleTypeWindow.dismiss();
                        }
                    }
                    break;
                // QQ hands the share to requestPermission and dismisses the popup right away, so
                // the share itself runs after the permission result.
                case R.id.qq_icon:  //QQ分享
                    if (!TextUtils.isEmpty(shareFilePath)) {
                        shareFile = new File(shareFilePath);
                        if (shareFile.exists()) {
                            umImage = new UMImage(SportDataActivity.this, shareFile);
                        }
                    }
                    if (umImage == null) {
                        PaoToastUtils.showLongToast(SportDataActivity.this, "分享失败");
                    } else {
                        requestPermission(Permission.Group.STORAGE);
                        if (popupCircleTypeWindow != null) {
                            popupCircleTypeWindow.dismiss();
                        }
                    }
                    break;
                case R.id.save_image:
                    LocalLog.d(TAG, "保存图片到本地");
                    // Dismisses immediately. The save runs later from the permission callback,
                    // against the shareView field captured at that time.
                    requestPermissionSave(Permission.Group.STORAGE);
                    if (popupCircleTypeWindow != null) {
                        popupCircleTypeWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The last chosen platform, written by the click handler and by requestPermission before each
     * share.
     */
    private SHARE_MEDIA share_media;

    /**
     * Every outcome dismisses the popup if it is still open and deletes shareFile if it exists.
     * Only onResult also reports the share to the server.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LocalLog.d(TAG, platform.toString() + "开始分享");
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            PaoToastUtils.showLongToast(SportDataActivity.this, "分享成功");
            if (popupCircleTypeWindow != null) {
                popupCircleTypeWindow.dismiss();
            }
            Map<String, String> param = new HashMap<>();
            param.put("type", "3");
            // Maps the platform to the reported targetid: WEIXIN is 1, QQ is 2 and WEIXIN_CIRCLE
            // is 3. Any other platform sends only type 3.
            if (platform.ordinal() == SHARE_MEDIA.WEIXIN.ordinal()) {
                param.put("targetid", "1");
            } else if (platform.ordinal() == SHARE_MEDIA.WEIXIN_CIRCLE.ordinal()) {
                param.put("targetid", "3");
            } else if (platform.ordinal() == SHARE_MEDIA.QQ.ordinal()) {
                param.put("targetid", "2");
            }
            Presenter.getInstance(SportDataActivity.this).postPaoBuSimple("https://api.stepapp.example/v1/UserShare", param, new PaoCallBack() {
                @Override
                protected void onSuc(String sucMsg) {
                    // RESULT_OK is set only once the server accepts the report; a failed report
                    // leaves the result unchanged.
                    setResult(RESULT_OK);
                }

                @Override
                protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {

                }
            });
            // shareFilePath stays set after the delete. The next click's exists check then fails,
            // and umImage is not rebuilt from it.
            if (shareFile != null && shareFile.exists()) {
                shareFile.delete();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            PaoToastUtils.showLongToast(SportDataActivity.this, "失败");
            if (popupCircleTypeWindow != null) {
                popupCircleTypeWindow.dismiss();
            }
            if (shareFile != null && shareFile.exists()) {
                shareFile.delete();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            PaoToastUtils.showLongToast(SportDataActivity.this, "取消分享");
            if (popupCircleTypeWindow != null) {
                popupCircleTypeWindow.dismiss();
            }
            if (shareFile != null && shareFile.exists()) {
                shareFile.delete();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(SportDataActivity.this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK can finish shares that return through another app and
        // invoke shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
