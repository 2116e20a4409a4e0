// Stand-in for the entry point of an OkHttp wrapper library (not served by any registry): a small
// replacement written for this project. get().url(u).build().execute(cb) runs the GET on
// OkHttp's own threads, decodes the body with BitmapFactory and calls cb on the main thread
// (id 0). The URLs it gets are already the app's own (Presenter.getAvatar, or images in the
// stand-in server's replies), so it sends them as given.
package com.l.okhttppaobu.okhttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.l.okhttppaobu.okhttp.callback.BitmapCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url);
        }
    }

    public static class RequestCall {
        private final String url;

        RequestCall(String url) {
            this.url = url;
        }

        public void execute(final BitmapCallback cb) {
            final Handler main = new Handler(Looper.getMainLooper());
            final Request request;
            try {
                request = new Request.Builder().url(url).build();
            } catch (final RuntimeException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(null, e, 0, null);
                    }
                });
                return;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onError(call, e, 0, null);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    Bitmap bmp = null;
                    Exception err = null;
                    try {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        byte[] bytes = response.body().bytes();
                        bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    } catch (Exception e) {
                        err = e;
                    } finally {
                        response.close();
                    }
                    final Bitmap b = bmp;
                    final Exception ex = err;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ex != null) cb.onError(call, ex, 0, null);
                            else cb.onResponse(b, 0);
                        }
                    });
                }
            });
        }
    }
}
