package com.velvenex.futnavarra.view.fragments.settings;

import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.view.fragments.FragmentView;

import java.util.List;

/** {@link SettingsFragmentView} es la vista de los grupos favoritos. */
public interface SettingsFragmentView extends FragmentView {
    void setItemsForFavouritesListView(List<FavouriteEntity> favourites);
}
