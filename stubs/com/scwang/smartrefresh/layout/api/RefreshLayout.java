// Stand-in for the RefreshLayout interface of the pull-to-refresh library (not served by any
// registry): a small replacement written for this project. Only what the app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);
}
