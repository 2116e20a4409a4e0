// Stand-in for the share SDK's ShareAction: a small replacement written for this project.
// Nothing is really sent: share() reports onStart then onResult for the platform on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {}
    public ShareAction withMedia(UMImage image) { return this; }
    public ShareAction setPlatform(SHARE_MEDIA p) { platform = p; return this; }
    public ShareAction setCallback(UMShareListener l) { callback = l; return this; }

    public void share() {
        final UMShareListener l = callback;
        final SHARE_MEDIA p = platform;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> { l.onStart(p); l.onResult(p); });
    }
}
