/*
 * Declares what the statistics screen can ask of its presenter: tab selection and refresh by
 * segment code, the miSquad panel, goalkeeper info, player and resolution selection, and whether
 * the data are public.
 */
package com.velvenex.futnavarra.view.fragments.stats;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public interface StatsFragmentPresenterFacade extends FragmentPresenterFacade {

    /**
     * 1 goleadores, 2 amonestaciones, 4 resoluciones, 5 porteros.
     */
    void segmentBtnPressed(int code);

    void miSquadOptionPressed();

    void refreshContentsForListView(int code);

    void openInfoPorteros();

    boolean isPublic();

    void selectPlayerData(long playerId);

    void admonitionSelected(int index);
}
