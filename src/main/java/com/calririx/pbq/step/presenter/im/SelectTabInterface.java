/*
 * One-method callback passing an int currentIndex to select, with no range given.
 */
package com.calririx.pbq.step.presenter.im;

public interface SelectTabInterface {
    void select(int currentIndex);
}
