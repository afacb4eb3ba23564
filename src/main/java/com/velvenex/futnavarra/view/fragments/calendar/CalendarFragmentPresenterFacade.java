package com.velvenex.futnavarra.view.fragments.calendar;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public interface CalendarFragmentPresenterFacade extends FragmentPresenterFacade {

    /**
     * Returns "" when the crest of the team is not known.
     */
    String getUrlTeam(long teamId);

    void teamSelected(long teamId);

    void refreshContents();
}
