package com.calririx.pbq.step.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calririx.pbq.step.data.bean.UserBean;
import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;
import com.calririx.pbq.step.data.netcallback.PaoCallBack;
import com.calririx.pbq.step.view.fragment.home.RunHomePage;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's one way to its server and to images: GET and POST requests whose answers reach a
 * PaoCallBack on the main thread, Glide loads, and the signed-in user's data.
 * <p>
 * When the system property {@value #BASE_PROPERTY} holds an address (for example
 * http://127.0.0.1:8080), every request and image URL goes to it instead of the host it is written
 * on; unset, URLs go out as written.
 */
public class Presenter {
    public static final String BASE_PROPERTY = "step.api.base";
    private static final String SP_USER = "com.calririx.pbq.step.login";
    private static Presenter instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UserBean currentUser = new UserBean();

    private Presenter(Context context) {
        this.context = context;
        loadCurrentUser();
    }

    /**
     * One Presenter per application.
     */
    public static synchronized Presenter getInstance(Context ctx) {
        Context app = ctx.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new Presenter(app);
        }
        return instance;
    }

    /**
     * Points a URL at the address in {@value #BASE_PROPERTY}, when it is set.
     */
    public static String local(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (TextUtils.isEmpty(base) || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", base);
    }

    /**
     * GET with the params as the query; a null map sends none.
     */
    public void getPaoBuSimple(String url, Map<String, String> params, PaoCallBack callBack) {
        HttpUrl.Builder builder = HttpUrl.get(local(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).build(), callBack);
    }

    /**
     * POST with the params as a form; a null map sends an empty form.
     */
    public void postPaoBuSimple(String url, Map<String, String> params, PaoCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        send(new Request.Builder().url(local(url)).post(form.build()).build(), callBack);
    }

    /**
     * Sends the request with the signed-in user's token in the header "headtoken".
     */
    private void send(Request request, final PaoCallBack callBack) {
        client.newCall(request.newBuilder().header("headtoken", prefs().getString("user_token", "0")).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.failure(e, e.getMessage(), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body = response.body() == null ? "" : response.body().string();
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.success(body);
                        } else {
                            callBack.failure(null, body, parseError(body));
                        }
                    }
                });
            }
        });
    }

    private static ErrorCode parseError(String body) {
        try {
            return JSON.parseObject(body, ErrorCode.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void getPlaceErrorImage(ImageView view, String url, int placeholderRes, int errorRes) {
        Glide.with(view.getContext()).load(local(url))
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes)).into(view);
    }

    public void getImageResource(int drawableRes, ImageView view) {
        Glide.with(view.getContext()).load(drawableRes).into(view);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(SP_USER, Context.MODE_PRIVATE);
    }

    public int getId() {
        return prefs().getInt("id", 0);
    }

    /**
     * Loads the signed-in user's record, which getCurrentUser() and the getters below read.
     */
    private void loadCurrentUser() {
        getPaoBuSimple("https://api.stepapp.example/v1/user/" + getId(), null, new PaoCallBack() {
            @Override
            protected void onSuc(String body) {
                UserBean user = JSON.parseObject(JSONObject.parseObject(body).getString("data"), UserBean.class, Feature.SupportNonPublicField);
                if (user != null) {
                    currentUser = user;
                }
            }

            @Override
            protected void onFal(Exception e, String errorStr, ErrorCode errorBean) {
            }
        });
    }

    public UserBean getCurrentUser() {
        return currentUser;
    }

    public String getNo() {
        return currentUser.getNo() != null ? currentUser.getNo() : prefs().getString("no", "0");
    }

    public String getAvatar(Context ctx) {
        return local(currentUser.getAvatar());
    }

    public String getNickName(Context ctx) {
        return currentUser.getNickname();
    }

    public int getTarget(Context ctx) {
        return currentUser.getTarget();
    }

    /**
     * Today's steps as RunHomePage counts them; "0" while no home page runs.
     */
    public String getStep() {
        return RunHomePage.runHomePage != null ? RunHomePage.runHomePage.postRunStep() : "0";
    }

    /**
     * Today's distance in km, at 50 cm a step.
     */
    public String getDistance() {
        return String.format(Locale.US, "%.2f", km());
    }

    private double km() {
        return Integer.parseInt(getStep()) * 0.5 / 1000;
    }

    /**
     * Today's kcal: weight (kg) x distance (km) x 1.036.
     */
    public String getCal() {
        double weight = TextUtils.isEmpty(currentUser.getWeight()) ? 0 : Double.parseDouble(currentUser.getWeight());
        return String.format(Locale.US, "%.1f", weight * km() * 1.036);
    }
}
