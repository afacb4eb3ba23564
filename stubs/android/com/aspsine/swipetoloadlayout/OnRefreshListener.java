// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): the library is not served.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
