package com.calririx.pbq.step.presenter.im;

// Common super-interface of the screen callbacks; declares nothing itself.
public interface CallBackInterface {
}
