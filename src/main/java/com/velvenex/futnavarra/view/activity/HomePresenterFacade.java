/*
 * Declares the calls a home-screen presenter answers. They cover lifecycle hooks (initialized,
 * paused, resumed, back press, activity results), selections of competitions, phases, groups and
 * favourites by position, and push registration for a player or a competition. They also cover
 * lookups the view makes, such as the current fragment index and the FragmentPresenterFacade that
 * matches a FragmentView. The interface holds no state; each method's effect comes from its
 * implementation.
 */
package com.velvenex.futnavarra.view.activity;

import android.content.Intent;

import com.facebook.rebound.SpringSystem;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.FragmentView;

public interface HomePresenterFacade {
    void initialized();

    boolean isPaused();

    void onActivityResult(int requestCode, int resultCode, Intent data);
    boolean onClickCheckFavorite(boolean isLiked);

    void onbackpressed();
    void paused();

    void resumed();

    SpringSystem getParentSpringSystem();

    boolean isPlayerPreferences(long id);

    boolean isCompetitionPreferences();

    void registerForPushPlayer(RESTPlayer.Player player);

    void registerForPushCompeticion();

    void competitionSelected(int position);

    void compPhaseGroupTextViewPressed(int buttonId);
    void groupSelected(int position);
    void phaseSelected(int phase);

    void seleccionarModoInicial(int modo);

    void notifPressed(boolean isUrl, String data);

    void checkFavourites();
    void searchTextViewPressed();

    void hideLowBarAnimationFinished();
    int getCurrentFrag();
    FragmentPresenterFacade getPresenterForFragment(FragmentView fragmentView);
    FragmentPresenterFacade setChildPresenterAfterPopBackStack(FragmentView fragmentView);

    void loadNewFragmentButtonPressed(int index);
    void lowBarButtonAtIndexPressed(int index);
    void viewIsReadyForNewCompetition(boolean isFavourites);

    void favouriteEntitySelected(int position);

    void loadNotification(long idCompeticion, long idFase, long idGrupo, long idMatch, int matchDay, long idPlayer, int typeNotification);

    void postRunnable();

    void setPublic(boolean isPublic);
}
