/*
 * Shows the user's level and growth progress. onCreate inflates and binds the layout, may swap the
 * VIP icon from an intent extra, gives five RecyclerViews horizontal layouts and fills five item
 * lists, then posts the user id to the level endpoint. The success callback parses the JSON into
 * ExpressResponse. It fills the name, level, speed and day labels, two ratio texts with their
 * progress bars, and for each of five VIP categories lights that row's items when managed and sets
 * its speed label. Finally it downloads a rule image. Tapping vip_done opens VipActivity.
 */
package com.calririx.pbq.step.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.l.okhttppaobu.okhttp.OkHttpUtils;
import com.l.okhttppaobu.okhttp.callback.BitmapCallback;
import com.calririx.pbq.step.R;
import com.calririx.pbq.step.data.bean.gson.param.SpeedLigthData;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.bean.gson.response.ExpressResponse;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.presenter.Presenter;
import com.calririx.pbq.step.view.base.activity.BaseBarActivity;
import com.calririx.pbq.step.view.base.adapter.SpeedAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SportExpressActivity extends BaseBarActivity {
    @Bind(R.id.name_no)
    TextView nameNo;
    @Bind(R.id.level_speed)
    TextView levelSpeed;
    @Bind(R.id.vip_ico)
    ImageView vipIco;
    @Bind(R.id.grow_up_speed)
    TextView growUpSpeed;
    @Bind(R.id.grow_up_day)
    TextView growUpDay;
    @Bind(R.id.top1)
    LinearLayout top1;
    @Bind(R.id.litter_speed)
    TextView litterSpeed;
    @Bind(R.id.grow_des_a)
    TextView growDesA;
    @Bind(R.id.grow_des_b)
    TextView growDesB;
    @Bind(R.id.top_2)
    LinearLayout top2;
    /**
     * These are five horizontal item rows. personRec, vipRec, goldenRec, goldenMa and blackMa
     * pair, in that order, with arrayListA to E, vip_cate entries 1 to 5 and the labels speedA to
     * speedE.
     */
    @Bind(R.id.person_rec)
    RecyclerView personRec;
    @Bind(R.id.vip_rec)
    RecyclerView vipRec;
    @Bind(R.id.golden_rec)
    RecyclerView goldenRec;
    @Bind(R.id.golden_ma)
    RecyclerView goldenMa;
    @Bind(R.id.black_ma)
    RecyclerView blackMa;
    @Bind(R.id.top_3)
    LinearLayout top3;
    @Bind(R.id.rul_image)
    ImageView rulImage;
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
    /**
     * processLevel tracks curr_level_id against level_top, and processRun tracks working_suffer
     * against upgrade_target. Both are set to a percentage computed in the success callback.
     */
    @Bind(R.id.process_level)
    ProgressBar processLevel;
    @Bind(R.id.process_run)
    ProgressBar processRun;
    @Bind(R.id.vip_done)
    TextView vipDone;
    @Bind(R.id.speed_a)
    TextView speedA;
    @Bind(R.id.speed_b)
    TextView speedB;
    @Bind(R.id.speed_c)
    TextView speedC;
    @Bind(R.id.speed_d)
    TextView speedD;
    @Bind(R.id.speed_e)
    TextView speedE;

    /**
     * These lists back the five rows. They are filled once in initData, and in this class their
     * entries change only through setLight(true) in the response handler.
     */
    ArrayList<SpeedLigthData> arrayListA = new ArrayList<>();
    ArrayList<SpeedLigthData> arrayListB = new ArrayList<>();
    ArrayList<SpeedLigthData> arrayListC = new ArrayList<>();
    ArrayList<SpeedLigthData> arrayListD = new ArrayList<>();
    ArrayList<SpeedLigthData> arrayListE = new ArrayList<>();


    /**
     * Overrides the base class hook that supplies the bar title text.
     */
    @Override
    protected String title() {
        return "等级经验";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because the binder looks up each id in
        // the inflated layout and throws if a view is missing.
        setContentView(R.layout.sport_express_activity_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The extras travel in a Bundle stored under the package name as its key. A caller
            // must use that same key for the icon to change.
            Bundle bundle = intent.getBundleExtra(getPackageName());
            if (bundle != null) {
                int resId = bundle.getInt("resid");
                // A resid of -1 keeps the icon from the layout. Any other value goes straight to
                // setImageResource.
                if (resId != -1) {
                    vipIco.setImageResource(resId);
                }
            }
        }
        // Each RecyclerView needs its own LayoutManager, since one instance cannot be attached to
        // two RecyclerViews at the same time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SportExpressActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerb = new LinearLayoutManager(SportExpressActivity.this);
        linearLayoutManagerb.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerc = new LinearLayoutManager(SportExpressActivity.this);
        linearLayoutManagerc.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManagerd = new LinearLayoutManager(SportExpressActivity.this);
        linearLayoutManagerd.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager linearLayoutManagere = new LinearLayoutManager(SportExpressActivity.this);
        linearLayoutManagere.setOrientation(LinearLayoutManager.HORIZONTAL);
        personRec.setLayoutManager(linearLayoutManager);
        vipRec.setLayoutManager(linearLayoutManagerb);
        goldenRec.setLayoutManager(linearLayoutManagerc);
        goldenMa.setLayoutManager(linearLayoutManagerd);
        blackMa.setLayoutManager(linearLayoutManagere);
        // initData must fill the lists before getSufferLevel's callback wraps them in adapters.
        // Because it runs only here, each list holds its fixed count exactly once.
        initData();
        getSufferLevel();
    }

    /**
     * Row sizes grow by two: 3, 5, 7, 9 and 11 items. Each entry starts in SpeedLigthData's
     * default state until the response may light it.
     */
    private void initData() {
        for (int i = 0; i < 3; i++) {
            SpeedLigthData speedLigthData = new SpeedLigthData();
            arrayListA.add(speedLigthData);
        }
        for (int i = 0; i < 5; i++) {
            SpeedLigthData speedLigthData = new SpeedLigthData();
            arrayListB.add(speedLigthData);
        }
        for (int i = 0; i < 7; i++) {
            SpeedLigthData speedLigthData = new SpeedLigthData();
            arrayListC.add(speedLigthData);
        }
        for (int i = 0; i < 9; i++) {
            SpeedLigthData speedLigthData = new SpeedLigthData();
            arrayListD.add(speedLigthData);
        }
        for (int i = 0; i < 11; i++) {
            SpeedLigthData speedLigthData = new SpeedLigthData();
            arrayListE.add(speedLigthData);
        }
    }

    private void getSufferLevel() {
        Map<String, String> param = new HashMap<>();
        // The user id comes from the Presenter singleton and is sent as a string form parameter.
        param.put("userid", String.valueOf(Presenter.getInstance(this).getId()));
        Presenter.getInstance(this).postPaoBuSimple("https://api.stepapp.example/v1/userlevel/userSufferLevel", param, new PaoCallBack() {
            @Override
            protected void onSuc(String result) {
                // Any exception while parsing or filling views is caught below, such as null data
                // or a vip_cate list that is too short. Views already updated keep their new
                // values, and the rest keep their layout state.
                try {
                    Gson gson = new Gson();
                    ExpressResponse expressResponse = gson.fromJson(result, ExpressResponse.class);
                    // Builds a two-line label: the nickname, then a fixed caption followed by the
                    // user's number.
                    nameNo.setText(expressResponse.getData().getNickname() + "\n跑步钱进号:" + expressResponse.getData().getNo());
                    levelSpeed.setText(String.valueOf(expressResponse.getData().getCurr_level_id()));
                    growUpSpeed.setText(String.valueOf(expressResponse.getData().getGrow_speed()) + "倍");
                    growUpDay.setText(String.valueOf(expressResponse.getData().getGrow_count()) + "天");
                    // For curr_level_id 3 and level_top 10, desA is "3/10". The span below colours
                    // characters 0 to 1, which is only the current level, leaving "/10" in the
                    // layout colour.
                    String desA = String.valueOf(expressResponse.getData().getCurr_level_id()) + "/" + String.valueOf(expressResponse.getData().getLevel_top());
                    SpannableString stringSpanA = new SpannableString(desA);
                    stringSpanA.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SportExpressActivity.this, R.color.color_232433)), 0, String.valueOf(expressResponse.getData().getCurr_level_id()).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    growDesA.setText(stringSpanA);
                    // Float division keeps the fraction, so 3 of 10 gives 30. A level_top of 0
                    // makes the quotient infinite, or NaN when the level is also 0. The int cast
                    // turns those into Integer.MAX_VALUE or 0, and ProgressBar clamps the value to
                    // its range.
                    processLevel.setProgress((int) (100.0f * expressResponse.getData().getCurr_level_id() / ((float) expressResponse.getData().getLevel_top())));
                    // This works the same way as desA. working_suffer 250 with upgrade_target 1000
                    // reads "250/1000", only "250" is coloured, and processRun gets 25.
                    String desB = String.valueOf(expressResponse.getData().getWorking_suffer()) + "/" + String.valueOf(expressResponse.getData().getUpgrade_target());
                    SpannableString stringSpanB = new SpannableString(desB);
                    stringSpanB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SportExpressActivity.this, R.color.color_232433)), 0, String.valueOf(expressResponse.getData().getWorking_suffer()).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    growDesB.setText(stringSpanB);
                    processRun.setProgress((int) (100.0f * expressResponse.getData().getWorking_suffer() / ((float) expressResponse.getData().getUpgrade_target())));
                    // vip_cate is read only at indices 1 to 5, so it must hold at least six
                    // entries, and index 0 is never used. An is_manage of 1 lights every item in
                    // the row; any other value leaves the items as created.
                    if (expressResponse.getData().getVip_cate().get(1).getIs_manage() == 1) {
                        for (int i = 0; i < arrayListA.size(); i++) {
                            arrayListA.get(i).setLight(true);
                        }
                    }
                    // The adapter is built after the lights are set, so its first layout already
                    // shows them.
                    SpeedAdapter speedAdapter = new SpeedAdapter(SportExpressActivity.this, arrayListA);
                    personRec.setAdapter(speedAdapter);
                    // String concatenation appends the multiplier suffix to upgrade_speed exactly
                    // as the response returns it.
                    speedA.setText(expressResponse.getData().getVip_cate().get(1).getUpgrade_speed() + "倍");
                    if (expressResponse.getData().getVip_cate().get(2).getIs_manage() == 1) {
                        for (int i = 0; i < arrayListB.size(); i++) {
                            arrayListB.get(i).setLight(true);
                        }
                    }
                    SpeedAdapter speedAdapterB = new SpeedAdapter(SportExpressActivity.this, arrayListB);
                    vipRec.setAdapter(speedAdapterB);
                    speedB.setText(expressResponse.getData().getVip_cate().get(2).getUpgrade_speed() + "倍");
                    if (expressResponse.getData().getVip_cate().get(3).getIs_manage() == 1) {
                        for (int i = 0; i < arrayListC.size(); i++) {
                            arrayListC.get(i).setLight(true);
                        }
                    }
                    SpeedAdapter speedAdapterC = new SpeedAdapter(SportExpressActivity.this, arrayListC);
                    goldenRec.setAdapter(speedAdapterC);
                    speedC.setText(expressResponse.getData().getVip_cate().get(3).getUpgrade_speed() + "倍");
                    if (expressResponse.getData().getVip_cate().get(4).getIs_manage() == 1) {
                        for (int i = 0; i < arrayListD.size(); i++) {
                            arrayListD.get(i).setLight(true);
                        }
                    }
                    SpeedAdapter speedAdapterD = new SpeedAdapter(SportExpressActivity.this, arrayListD);
                    goldenMa.setAdapter(speedAdapterD);
                    speedD.setText(expressResponse.getData().getVip_cate().get(4).getUpgrade_speed() + "倍");
                    if (expressResponse.getData().getVip_cate().get(5).getIs_manage() == 1) {
                        for (int i = 0; i < arrayListE.size(); i++) {
                            arrayListE.get(i).setLight(true);
                        }
                    }
                    SpeedAdapter speedAdapterE = new SpeedAdapter(SportExpressActivity.this, arrayListE);
                    blackMa.setAdapter(speedAdapterE);
                    speedE.setText(expressResponse.getData().getVip_cate().get(5).getUpgrade_speed() + "倍");
                    // The rule image is fetched only when the response carries a non-empty URL. A
                    // failed download is ignored, and a null bitmap leaves rulImage unchanged.
                    if (!TextUtils.isEmpty(expressResponse.getData().getRule_img())) {
                        OkHttpUtils.get().url(expressResponse.getData().getRule_img()).build().execute(new BitmapCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id, Object u) {

                            }

                            @Override
                            public void onResponse(Bitmap bitmap, int id) {
                                if (bitmap != null) {
                                    rulImage.setImageBitmap(bitmap);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request shows nothing to the user, and every view keeps its layout content.
            @Override
            protected void onFal(Exception e, String error, ErrorCode errorCode) {

            }
        });
    }

    /**
     * The binder attaches this handler to vip_done through its debouncing listener. It opens
     * VipActivity through the base class helper, passing null as the second argument.
     */
    @OnClick(R.id.vip_done)
    public void onClick() {
        startActivity(VipActivity.class, null);
    }
}
