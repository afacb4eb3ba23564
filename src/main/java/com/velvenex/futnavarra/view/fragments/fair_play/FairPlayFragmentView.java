package com.velvenex.futnavarra.view.fragments.fair_play;

import com.velvenex.futnavarra.model.entities.gson.RESTFairPlay;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

/** {@link FairPlayFragmentView} es la descripcion de la vista para el
 * caso de uso listar fair play para el {@link FairPlayFragment}. */
public interface FairPlayFragmentView extends FragmentView
{
    /**
     * Metodo para establecer el nombre del grupo
     * @param nameofGroup
     */
    void setNameOfGroup(String nameofGroup);

    /**
     * Metodo para establecer los elementos del listado de fair play
     * @param fairPlayList
     */
    void setItemsForFairListView(List<RESTFairPlay.FairPlay> fairPlayList);
}
