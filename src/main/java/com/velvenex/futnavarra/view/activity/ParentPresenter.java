package com.velvenex.futnavarra.view.activity;

import android.app.Activity;

import com.facebook.rebound.SpringSystem;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

/**
 * Methods that child presenters use to call back into the screen that hosts them. setCurFrag
 * records which child presenter is current.
 */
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

    void isHelperPreferences(String activityToClose);

    void showDatosModalPlayer(long id_player, boolean isFavourite);
    void closeModalPlayer();
    /**
     * Takes three int resource ids plus the listener that receives the outcome of the error
     * dialog.
     */
    void showErrorWithTitleAndSubtitle(LoadingErrorSweetListener listener, int layoutResId, int layoutResId1, int layoutResId2);

    void selectedGrupoToLoad(long competition_id, long group_id, long phase_id);
    void selectedGrupoForTeamToLoad(long competition_id, long group_id, long phase_id, long team_id);

    void admonitionSelected(int tag);
}
