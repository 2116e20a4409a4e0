// Stand-in for the share SDK's UMShareAPI: a small replacement written for this project. It holds nothing, so its calls do nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }
    public void release() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
