/*
 * Lists the saved favourite groups, one row each, and shows the empty-state view when there are
 * none. Rows are built by hand inside a LinearLayout every time the presenter sends the list. Each
 * row's delete icon reports its position back to the presenter, which then redraws the whole list.
 * Lifecycle calls reach the presenter only when one has been set.
 */
package com.velvenex.futnavarra.view.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;

import java.util.List;

/** Pantalla de los grupos favoritos; cada uno se puede borrar. */
public class SettingsFragment extends Fragment implements SettingsFragmentView {

    @BindView(R.id.favouritesContainer)
    LinearLayout favouritesContainer;
    @BindView(R.id.contentNotData)
    View contentNotData;

    /**
     * Must be set before rows are built, since each delete listener calls it.
     */
    private SettingsFragmentPresenter presenterFacade;

    public void setPresenter(SettingsFragmentPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if (presenterFacade != null) {
            presenterFacade.initialized();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    @Override
    public void onPause() {
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    @Override
    public void showLoading(boolean show) {
    }

    @Override
    public void setItemsForFavouritesListView(List<FavouriteEntity> favourites) {
        // Old rows are removed first, so each call replaces the list instead of adding to it.
        favouritesContainer.removeAllViews();
        contentNotData.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
        for (int i = 0; i < favourites.size(); i++) {
            FavouriteEntity entity = favourites.get(i);
            View row = getLayoutInflater().inflate(R.layout.listitem_settings_favourite, favouritesContainer, false);
            ((TextView) row.findViewById(R.id.txtFavourite)).setText(String.format("%s %s %s",
                    entity.getCompetitionName(), entity.getPhaseName(), entity.getGroupName()));
            // Copied into a final local for the listener. The index refers to the list as passed
            // in, which the presenter reads again before deleting.
            final int position = i;
            row.findViewById(R.id.iconDeleteFavourite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenterFacade.deleteFavourite(position);
                }
            });
            favouritesContainer.addView(row);
        }
    }
}
