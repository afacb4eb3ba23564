/*
 * Marker type for the store screen; it only extends FragmentView.
 */
package com.velvenex.futnavarra.view.fragments.store;

import com.velvenex.futnavarra.view.fragments.FragmentView;

public interface StoreFragmentView extends FragmentView {
}
