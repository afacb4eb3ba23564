/*
 * Actions the results screen sends to its presenter: reloading the selected group, opening a
 * match's record or preview by id, going to classification or calendar, and handling the picker's
 * selection or failure.
 */
package com.velvenex.futnavarra.view.fragments.results;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public interface ResultsFragmentPresenterFacade extends FragmentPresenterFacade {

    void refreshContentsForSelectedGroup();

    boolean isPublic();

    void matchRecordPressed(long matchId);

    void matchPreviewPressed(long matchId);

    void clasificationPressed();

    void calendarPressed();

    /**
     * matchDay is one-based.
     */
    void matchDaySelected(int matchDay);

    void pickerFailed();
}
