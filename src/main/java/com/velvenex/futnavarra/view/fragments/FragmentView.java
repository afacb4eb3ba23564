package com.velvenex.futnavarra.view.fragments;

/**
 * Base of every fragment view (MVP).
 */
public interface FragmentView {
    void showLoading(boolean show);
}
