/*
 * Presenter of the store screen whose one working callback, initialized, registers it with the
 * parent presenter under HomeActivity.FRAGMENT_STORE, passing itself as the child. The remaining
 * callbacks do nothing, and the stored view is never called.
 */
package com.velvenex.futnavarra.view.fragments.store;

import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public class StoreFragmentPresenter implements FragmentPresenterFacade, ChildPresenter {

    private StoreFragmentView storeFragmentView;
    private ParentPresenter parentPresenter;

    public StoreFragmentPresenter(StoreFragmentView storeFragmentView) {
        this.storeFragmentView = storeFragmentView;
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        // Skipped when setParentPresenter has not yet been called; the store screen then stays
        // unregistered.
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_STORE, this);
        }
    }

    @Override
    public void resumed() {
    }

    @Override
    public void paused() {
    }

    @Override
    public void showParentLoading(boolean show) {
    }

    @Override
    public void reCheckContents() {
    }

    @Override
    public void hideLowBarAnimationFinished() {
    }

    @Override
    public void helpPressed() {
    }

    @Override
    public void closeHelpPressed() {
    }
}
