/*
 * One-method callback that receives outId, an int rewardType and nonceStr, unparsed.
 */
package com.calririx.pbq.step.presenter.im;

public interface HomeRecInterface {
    void recRedPkg(String outId, int rewardType, String nonceStr);
}
