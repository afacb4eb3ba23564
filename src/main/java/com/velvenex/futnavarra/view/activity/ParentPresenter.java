/*
 * Declares what a child presenter may ask of its parent: the shared SpringSystem and hosting
 * Activity, and registering itself with a fragment index through setCurFrag. It also covers
 * navigation and back handling, toasts, showing or hiding the low bar, the player modal and info
 * panel, error dialogs, and loading a chosen group, optionally for a team. It holds no state of
 * its own.
 */
package com.velvenex.futnavarra.view.activity;

import android.app.Activity;

import com.facebook.rebound.SpringSystem;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

public interface ParentPresenter {

    SpringSystem getParentSpringSystem();
    void setCurFrag(int num, ChildPresenter childPresenter);
    Activity getActivity();


    void loadNewFragmentButtonPressed(int index);
    void onbackpressed();
    void postRunnable();

    void toastMessage(String mssg);

    void showLowBar(boolean showLowBar, boolean updateWidths);


    void openInfoPorteros();

    void isHelperPreferences(String idHelper);

    void showDatosModalPlayer(long id_player, boolean isTecnico);
    void closeModalPlayer();
    /**
     * Takes the title and subtitle string ids, and the sender code that the listener gets back
     * with the outcome of the error dialog.
     */
    void showErrorWithTitleAndSubtitle(LoadingErrorSweetListener listener, int titleStringID, int subtitleStringID, int sender);

    void selectedGrupoToLoad(long competition_id, long phase_id, long group_id);
    void selectedGrupoForTeamToLoad(long competition_id, long phase_id, long group_id, long team_id);

    void admonitionSelected(int position);
}
