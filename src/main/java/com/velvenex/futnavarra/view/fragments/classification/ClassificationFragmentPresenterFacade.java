/*
 * Adds refreshContents, the pull-to-refresh call, to the common fragment presenter calls.
 */
package com.velvenex.futnavarra.view.fragments.classification;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public interface ClassificationFragmentPresenterFacade extends FragmentPresenterFacade {

    void refreshContents();
}
