package com.calririx.pbq.step.presenter.im;

public interface UpdateInterface {
    /**
     * Same three-string shape as updateRunData. The values are passed through unparsed.
     */
    void updateIn(String jstsStr, String musicStr, String runTime);
}
