/*
 * Feeds the favourites screen from the repository's stored favourites and deletes one by its
 * position on screen. The list is read again on every resume and every deletion. After a deletion
 * the list is written back through updateFavourites before the view redraws.
 */
package com.velvenex.futnavarra.view.fragments.settings;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

import java.util.List;

/** Presentador de los grupos favoritos: los lista y borra el elegido. */
public class SettingsFragmentPresenter implements FragmentPresenterFacade, ChildPresenter {

    private SettingsFragmentView settingsFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;

    public SettingsFragmentPresenter(SettingsFragmentView settingsFragmentView) {
        this.settingsFragmentView = settingsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    /**
     * The position is checked against a fresh read, so an out-of-range tap deletes nothing. With 3
     * favourites, position 3 is ignored, no toast appears, and the view is redrawn with the same
     * 3. Otherwise the entry is removed, the shorter list is saved, and a confirmation toast is
     * shown when a parent is set.
     */
    public void deleteFavourite(int position) {
        List<FavouriteEntity> favourites = dataModelRepository.readFavouriteEntities();
        if (position >= 0 && position < favourites.size()) {
            favourites.remove(position);
            dataModelRepository.updateFavourites(favourites);
            if (parentPresenter != null) {
                parentPresenter.toastMessage(parentPresenter.getActivity().getString(R.string.remove_favorite_ok));
            }
        }
        settingsFragmentView.setItemsForFavouritesListView(favourites);
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            // Tells the parent this screen is current and passes itself as the ChildPresenter.
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_SETTINGS, this);
        }
    }

    @Override
    public void resumed() {
        settingsFragmentView.setItemsForFavouritesListView(dataModelRepository.readFavouriteEntities());
    }

    /**
     * The remaining callbacks have no work on this screen.
     */
    @Override
    public void paused() {
    }

    @Override
    public void showParentLoading(boolean show) {
    }

    @Override
    public void reCheckContents() {
    }

    @Override
    public void hideLowBarAnimationFinished() {
    }

    @Override
    public void helpPressed() {
    }

    @Override
    public void closeHelpPressed() {
    }
}
