// Stand-in for the title bar library's click listener (not served by any registry): a small
// replacement written for this project.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
