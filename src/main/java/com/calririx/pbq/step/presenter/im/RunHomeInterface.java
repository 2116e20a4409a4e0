/*
 * Extends CallBackInterface with one method passing three values as strings.
 */
package com.calririx.pbq.step.presenter.im;

public interface RunHomeInterface extends CallBackInterface {
    void updateRunData(String jstsCash, String musicCash, String runTimeCash);
}
