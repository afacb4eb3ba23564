/*
 * Actions the match record screen sends to its presenter: refreshing line-up or incident contents,
 * switching panels, the two acta buttons, and reporting error codes.
 */
package com.velvenex.futnavarra.view.fragments.matchrecord;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

public interface MatchRecordFragmentPresenterFacade extends FragmentPresenterFacade {

    void refreshLineUpContents();

    void refreshMatchRecordContents();

    /**
     * true for the line-up panel, false for the incidents.
     */
    void lineUpOrMatchSelected(boolean lineUp);

    void onClickActa();

    void onClickVerActa();

    void errorDetected(int code);
}
