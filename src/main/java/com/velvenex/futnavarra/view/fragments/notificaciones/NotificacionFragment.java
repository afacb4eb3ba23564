/*
 * Lists the players that notifications are received for through a PlayersNotiAdapter that is given
 * the presenter, and shows an empty-state view when there are none. Lifecycle events and the add
 * button go to the NotificacionFragmentPresenter set through setPresenter, which fills the list
 * through setItemsForPlayersListView.
 */
package com.velvenex.futnavarra.view.fragments.notificaciones;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.view.adapters.PlayersNotiAdapter;

import java.util.List;

/** Jugadores de los que se reciben notificaciones. */
public class NotificacionFragment extends Fragment implements NotificacionFragmentView {

    @BindView(R.id.notificacionesRecyclerView)
    RecyclerView notificacionesRecyclerView;
    @BindView(R.id.contentNotData)
    View contentNotData;

    private NotificacionFragmentPresenter presenterFacade;
    /**
     * Kept across view recreation so the same adapter receives later lists; it is created only on
     * the first list.
     */
    private PlayersNotiAdapter adapter;
    private Activity act;

    public void setPresenter(NotificacionFragmentPresenter presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notificacion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The layout manager is set before the presenter is initialized, so the list can be filled
        // as soon as it answers.
        notificacionesRecyclerView.setLayoutManager(new LinearLayoutManager(act));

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

    @OnClick(R.id.btnAddNotificacion)
    public void onClickAddNotificacion() {
        presenterFacade.addNotificacionPressed();
    }

    /**
     * This screen has no loading indicator, so the call has no effect.
     */
    @Override
    public void showLoading(boolean show) {
    }

    /**
     * Unlike the news screens this touches views directly, so it must be called on the UI thread.
     */
    @Override
    public void setItemsForPlayersListView(List<RESTPlayerFind.TeamPlayer> players) {
        // An empty list shows the no-data view and is still passed on, so old rows are replaced by
        // none.
        contentNotData.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
        // Coming back from the add screen the view is new, so the adapter is set again.
        if (adapter != null) {
            adapter.setList(players);
        } else {
            adapter = new PlayersNotiAdapter(act, players, presenterFacade);
        }
        notificacionesRecyclerView.setAdapter(adapter);
    }
}
