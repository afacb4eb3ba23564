/*
 * Presenter of the status screen whose one action is to register itself with the parent presenter
 * under HomeActivity.FRAGMENT_STATUS once the view reports it is created. All other
 * FragmentPresenterFacade and ChildPresenter callbacks are empty. The view passed to the
 * constructor is stored but never called.
 */
package com.velvenex.futnavarra.view.fragments.status;

import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public class StatusFragmentPresenter implements FragmentPresenterFacade, ChildPresenter {

    private StatusFragmentView statusFragmentView;
    private ParentPresenter parentPresenter;

    public StatusFragmentPresenter(StatusFragmentView statusFragmentView) {
        this.statusFragmentView = statusFragmentView;
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized() {
        // setParentPresenter must run before initialized, or the screen is never registered with
        // the parent.
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_STATUS, this);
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
