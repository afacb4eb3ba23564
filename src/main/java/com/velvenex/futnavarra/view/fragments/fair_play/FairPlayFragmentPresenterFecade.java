package com.velvenex.futnavarra.view.fragments.fair_play;

import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

/**
 * {@link FairPlayFragmentPresenterFecade} es la descripcion de presentador para el
 * caso de uso mostrar fair-play para {@link FairPlayFragment}.
 */
public interface FairPlayFragmentPresenterFecade extends FragmentPresenterFacade
{
    /**
     * Cuando se refrescan los items del fair play.
     */
    void refreshContentsForListView();
}
