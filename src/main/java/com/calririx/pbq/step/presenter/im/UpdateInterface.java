/*
 * Callback passing three string values, people, money and credit, to updateIn.
 */
package com.calririx.pbq.step.presenter.im;

public interface UpdateInterface {
    void updateIn(String people, String money, String credit);
}
