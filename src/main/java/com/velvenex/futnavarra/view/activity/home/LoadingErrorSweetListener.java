package com.velvenex.futnavarra.view.activity.home;

/**
 * Receives the Retry/Cancel choice of the error dialog. errorId is the code the opener passed in.
 */
public interface LoadingErrorSweetListener {
    void retryPressed(int errorId);
    void cancelPressed(int errorId);
}
