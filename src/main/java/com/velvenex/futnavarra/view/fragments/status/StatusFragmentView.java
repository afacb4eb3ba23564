/*
 * Marker type for the status screen, adding nothing to FragmentView.
 */
package com.velvenex.futnavarra.view.fragments.status;

import com.velvenex.futnavarra.view.fragments.FragmentView;

public interface StatusFragmentView extends FragmentView {
}
