/*
 * Calls the circulars fragment makes on its presenter: category requests, the ad check, opening a
 * link, refresh and load-more.
 */
package com.velvenex.futnavarra.view.fragments.circulars;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public interface CircularsFragmentPresenterFacade extends FragmentPresenterFacade {

    void requestCirculares(int typeCircular);

    boolean isPublic();

    void circularPressed(String url);

    void onLoadMore();

    void onRefresh();
}
