/*
 * The view half of the notification search. The search button passes the trimmed query to the
 * presenter. The presenter later hands back player and team lists, and each list is shown as its
 * own column of inflated rows. Each row's add icon calls the presenter back to register that
 * player or team. Lifecycle events are forwarded to the presenter as initialized, resumed and
 * paused.
 */
package com.velvenex.futnavarra.view.fragments.add_notificacion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;

import java.util.List;

/** Busqueda de jugadores y equipos para recibir sus notificaciones. */
public class AddNotificacionFragment extends Fragment implements AddNotificacionFragmentView {

    @BindView(R.id.editBuscar)
    EditText editBuscar;
    @BindView(R.id.jugadoresContainer)
    LinearLayout jugadoresContainer;
    @BindView(R.id.equiposContainer)
    LinearLayout equiposContainer;
    @BindView(R.id.loadingView)
    View loadingView;

    /**
     * Set through setPresenter before the view is created. The lifecycle callbacks skip it while
     * it is still null.
     */
    private AddNotificacionFragmentPresenter presenterFacade;

    public void setPresenter(AddNotificacionFragmentPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_notificacion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initialized(), so views are ready for any presenter call that
        // follows.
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
        // The presenter is marked paused before the fragment itself pauses, so late results stop
        // showing toasts.
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    @OnClick(R.id.btnBuscar)
    public void onClickBuscar() {
        // Leading and trailing spaces are dropped from the query, so "  abc " is searched as
        // "abc".
        presenterFacade.searchPressed(editBuscar.getText().toString().trim());
    }

    /**
     * Inflates one result row into the container. It sets the name and the category string
     * resource and loads the shield or photo. It returns the add-favourite icon so the caller can
     * attach the click that registers this entry.
     */
    private View addRow(LinearLayout container, String name, int category, String image) {
        View row = getLayoutInflater().inflate(R.layout.listitem_player_search, container, false);
        ((TextView) row.findViewById(R.id.textEquipo)).setText(name);
        ((TextView) row.findViewById(R.id.textCategoria)).setText(category);
        ImageView img = row.findViewById(R.id.imgEscudoEquipoSearch);
        // A URL that contains "sinescudo" is shown with the bundled drawable instead of being
        // downloaded. Any other image falls back to that drawable if loading fails.
        if (image != null && image.contains("sinescudo")) {
            Glide.with(this).load(R.drawable.sinescudo).circleCrop().into(img);
        } else {
            Glide.with(this).load(image).error(R.drawable.sinescudo).circleCrop().into(img);
        }
        container.addView(row);
        return row.findViewById(R.id.iconAddFavorite);
    }

    @Override
    public void showLoading(boolean show) {
        // loadingView is only bound after onViewCreated, so calls that arrive before then are
        // ignored.
        if (loadingView != null) {
            loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setItemsForPlayersListView(List<RESTPlayerFind.TeamPlayer> players) {
        // Old rows are removed first, so each search replaces the previous results instead of
        // adding to them.
        jugadoresContainer.removeAllViews();
        for (final RESTPlayerFind.TeamPlayer player : players) {
            // The name has its HTML stripped before display. The final player captured by the
            // listener makes each icon register its own row's player.
            addRow(jugadoresContainer, ConstantHelper.stripHtml(player.player_name), R.string.jugador, player.photo)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenterFacade.registerPlayer(player);
                        }
                    });
        }
    }

    @Override
    public void setItemsForTeamsListView(List<RESTTeamsFind.Equipo> teams) {
        // Clears earlier team rows so only the latest results stay. Unlike players, the team name
        // is shown without stripping HTML.
        equiposContainer.removeAllViews();
        for (final RESTTeamsFind.Equipo team : teams) {
            addRow(equiposContainer, team.nombre, R.string.equipo, team.url_escudo)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenterFacade.registerTeam(team);
                        }
                    });
        }
    }
}
