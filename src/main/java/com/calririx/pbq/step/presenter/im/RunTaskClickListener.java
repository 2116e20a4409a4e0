/*
 * Callback handing one RunTaskResponse work-list entry to the toFinish method.
 */
package com.calririx.pbq.step.presenter.im;

import com.calririx.pbq.step.data.bean.gson.response.RunTaskResponse;

public interface RunTaskClickListener {
    void toFinish(RunTaskResponse.DataBean.WorkListBean data);
}
