package com.calririx.pbq.step.data.netcallback;

import com.calririx.pbq.step.data.bean.gson.response.ErrorCode;

/**
 * Answer of one Presenter request, delivered on the main thread: onSuc gets the body of a 2xx
 * reply; onFal gets either the server's error body with its parsed ErrorCode (e null), or the
 * failure of the call itself with its message (errorBean null).
 */
public abstract class PaoCallBack {
    protected abstract void onSuc(String body);

    protected abstract void onFal(Exception e, String errorStr, ErrorCode errorBean);

    /**
     * Called by the Presenter, which lives in another package, to reach the protected answers.
     */
    public final void success(String body) {
        onSuc(body);
    }

    public final void failure(Exception e, String errorStr, ErrorCode errorBean) {
        onFal(e, errorStr, errorBean);
    }
}
