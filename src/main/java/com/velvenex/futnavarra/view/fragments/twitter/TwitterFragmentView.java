/*
 * Marker type for the Twitter screen, extending FragmentView unchanged.
 */
package com.velvenex.futnavarra.view.fragments.twitter;

import com.velvenex.futnavarra.view.fragments.FragmentView;

public interface TwitterFragmentView extends FragmentView {
}
