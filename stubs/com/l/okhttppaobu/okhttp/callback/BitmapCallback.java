// Stand-in for the image callback of an OkHttp wrapper library (not served by any registry): a
// small replacement written for this project. Both methods run on the main thread.
package com.l.okhttppaobu.okhttp.callback;

import android.graphics.Bitmap;

import okhttp3.Call;

public abstract class BitmapCallback {
    public abstract void onError(Call call, Exception e, int id, Object extra);

    public abstract void onResponse(Bitmap response, int id);
}
