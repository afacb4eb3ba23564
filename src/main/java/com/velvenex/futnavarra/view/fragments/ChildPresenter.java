package com.velvenex.futnavarra.view.fragments;

/**
 * Calls from the parent presenter (HomePresenter) to the current child presenter.
 */
public interface ChildPresenter {
    void showParentLoading(boolean show);
    void reCheckContents();
    void hideLowBarAnimationFinished();
    void helpPressed();
    void closeHelpPressed();
}
