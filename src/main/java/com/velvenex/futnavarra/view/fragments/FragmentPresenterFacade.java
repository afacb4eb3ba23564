package com.velvenex.futnavarra.view.fragments;

/**
 * Lifecycle calls a fragment makes to its presenter.
 */
public interface FragmentPresenterFacade {
    void initialized();
    void resumed();
    void paused();
}
