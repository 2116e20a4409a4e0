/*
 * Callback pairing an int position with a date string for updateItem.
 */
package com.calririx.pbq.step.presenter.im;

public interface UpItemInterface {
    void updateItem(int pos, String dateStr);
}
