/*
 * Lists fair-play entries in a RecyclerView with pull-to-refresh and acts as the view half of a
 * presenter pair. The host supplies a FairPlayFragmentPresenterFecade. The fragment passes
 * view-created, resume, pause and swipe events to it, and the presenter calls back showLoading,
 * setNameOfGroup and setItemsForFairListView. Those callbacks are run on the UI thread through the
 * attached activity or the refresh layout's queue, so any thread can call them.
 */
package com.velvenex.futnavarra.view.fragments.fair_play;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.gson.RESTFairPlay;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;
import com.velvenex.futnavarra.view.adapters.FairPlayAdapter;

import java.util.List;

/** Fragment que muestra el listado de fair play. */
public class FairPlayFragment extends Fragment implements FairPlayFragmentView
{
    /*---- MEMBERS ----*/
    private FairPlayFragmentPresenterFecade presenterFacade;
    /**
     * Non-null only between onAttach and onDetach, which is why the UI callbacks check it.
     */
    private Activity act;
    /**
     * A new adapter replaces this one on every list delivery, rather than the old one being
     * updated in place.
     */
    private FairPlayAdapter adapter;

    /*---- Binding Views ----*/
    @BindView(R.id.fairRecyclerView) RecyclerView fairRecyclerView;
    @BindView(R.id.fairSwipeRefreshLayout) SwipeRefreshLayout fairSwipeRefreshLayout;
    @BindView(R.id.contentNotData) RelativeLayout contentNotData;
    @BindView(R.id.competicionTitleTextView)
    TextView competicionTitleTextView;

    /*---- LISTENER IMPLEMENTATION ----*/
    public void setPresenter(FairPlayFragmentPresenterFecade presenterFacade)
    {
        this.presenterFacade = presenterFacade;
    }

    /**
     * Creates the fragment with an empty arguments bundle, and the presenter must be attached
     * separately through setPresenter.
     */
    public static FairPlayFragment newInstance()
    {
        FairPlayFragment fragment = new FairPlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(R.layout.fragment_fair_play, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);

        //Se define la vinculacion del fragment con todos sus botones de ButterKnife
        ButterKnife.bind(this,view);

        // The presenter must already be set here, because this call has no null check. It lets the
        // presenter register with the parent before the list is configured.
        this.presenterFacade.initialized();

        // define el layout manager y el tipo de animator para mostrar el reciclerview
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.act);
        // onAttach runs before onViewCreated, so act is already set when the layout manager is
        // built.
        this.fairRecyclerView.setLayoutManager(linearLayoutManager);
        //Este parametro puede ser true o no en su caso pero optimizamos si se sabe su tamaño
        this.fairRecyclerView.setHasFixedSize(false);
        this.fairRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //Refresco de los eventos.
        if (this.fairSwipeRefreshLayout != null)
        {   //Configuro los colores de las animaciones de recarga de los datos.
            // The refresh spinner cycles through these two colours while it is animating.
            this.fairSwipeRefreshLayout.setColorSchemeColors(
                    VelvenexGeneralHelper.getColor(act, R.color.primary_color),
                    VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
            //Configuro el swipe para el refresco de los datos del apartado.
            this.fairSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh()
                {
                    // A swipe asks the presenter to reload, and the presenter's fairPlayOk result
                    // later calls showLoading(false) to stop the spinner.
                    if (presenterFacade != null)
                        presenterFacade.refreshContentsForListView();
                }
            });
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (context instanceof Activity){
            this.act = (Activity) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        this.act = null;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume makes the presenter set the group title and fetch the list again, not only
        // the first resume.
        this.presenterFacade.resumed();
    }

    @Override
    public void onPause()
    {
        // Told before super.onPause, so the presenter's paused flag blocks later list and loading
        // updates.
        if (this.presenterFacade != null)
            this.presenterFacade.paused();

        super.onPause();
    }

    @Override
    public void showLoading(final boolean show)
    {
        // post runs the change on the UI thread, and the inner null check covers the field being
        // cleared by the time the runnable runs.
        fairSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if(fairSwipeRefreshLayout != null){
                    fairSwipeRefreshLayout.setRefreshing(show);
                }
            }
        });
    }

    @Override
    public void setNameOfGroup(final String groupName) {
        if (act != null)
            act.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    competicionTitleTextView.setText(groupName);
                }
            });
    }

    @Override
    public void setItemsForFairListView(final List<RESTFairPlay.FairPlay> fairPlayList)
    {
        if (act!=null)
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Checked again inside the runnable, because the fragment may detach between
                    // posting and running, and that nulls act.
                    if (act != null)
                    {
                        // An empty list shows the no-data panel and any other list hides it. The
                        // adapter is still replaced, so an empty list also clears the old rows.
                        if (fairPlayList.size() == 0)
                            contentNotData.setVisibility(View.VISIBLE);
                        else
                            contentNotData.setVisibility(View.GONE);

                        adapter = new FairPlayAdapter(act,presenterFacade,fairPlayList);
                        fairRecyclerView.setAdapter(adapter);
                    }
                }
            });
    }
}
