/*
 * Presenter of the Twitter screen. It registers with the parent presenter as
 * HomeActivity.FRAGMENT_TWITTER once the view is created. It also owns a TwitterAuthClient, built
 * with the presenter, to which onActivityResult hands login results. Its lifecycle and
 * ChildPresenter callbacks are otherwise empty.
 */
package com.velvenex.futnavarra.view.fragments.twitter;

import android.content.Intent;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public class TwitterFragmentPresenter implements FragmentPresenterFacade, ChildPresenter {

    private TwitterFragmentView twitterFragmentView;
    private ParentPresenter parentPresenter;
    /**
     * Created along with the presenter and never replaced, so every forwarded result reaches this
     * one client.
     */
    private TwitterAuthClient twitterAuthClient = new TwitterAuthClient();

    public TwitterFragmentPresenter(TwitterFragmentView twitterFragmentView) {
        this.twitterFragmentView = twitterFragmentView;
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    // El resultado del inicio de sesion de Twitter llega a la actividad y se pasa al cliente.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        twitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initialized() {
        // No registration happens when setParentPresenter was not called before initialized.
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_TWITTER, this);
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
