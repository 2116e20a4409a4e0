/*
 * Wraps a single boolean flag, which stays false until setLight is called.
 */
package com.calririx.pbq.step.data.bean.gson.param;

public class SpeedLigthData {
    // 是否亮灯
    private boolean isLight;

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }
}
