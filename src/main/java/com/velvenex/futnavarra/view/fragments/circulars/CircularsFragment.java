/*
 * Shows circulars in a RecyclerView and lets a spinner pick one of four categories, while a
 * presenter facade set through setPresenter does all the loading. When the view is created, the
 * fragment binds its views, shows the loading view and calls the presenter's initialized and
 * resumed. It then sets up the list and the spinner. The presenter answers through
 * setCircularsForRecyclerView, which mixes ad entries into the list, and through
 * showLoading(false), which hides progress. Spinner picks and pull-to-refresh both go back to the
 * presenter, so setPresenter must run before onViewCreated, because the spinner listener uses the
 * presenter without a null check.
 */
package com.velvenex.futnavarra.view.fragments.circulars;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.entities.Circular;
import com.velvenex.futnavarra.view.adapters.CircularesAdapter;
import com.velvenex.futnavarra.view.adapters.SpinerDefaultAdapter;
import com.velvenex.futnavarra.view.fragments.news.ListenerCancelLoadMore;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CircularsFragment extends Fragment implements CircularsFragmentView, OnRefreshListener, ListenerCancelLoadMore {

    @BindView(R.id.swipe_target)
    RecyclerView circularsRecyclerView;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.spinerSelect)
    Spinner spinner;

    /**
     * Stays null until the first list of circulars arrives, then is kept and refilled with setList
     * on later deliveries.
     */
    private CircularesAdapter adapter;
    private CircularsFragmentPresenterFacade presenterFacade;
    private Activity act;
    /**
     * Counts every circular placed so far, across all deliveries; nothing here resets it, so ad
     * positions continue from earlier batches.
     */
    private int numCircular = 0;

    /**
     * Holds the last list given to the adapter, ad entries included; each delivery replaces it
     * instead of appending.
     */
    public List<Object> circulars = new ArrayList<>();

    public CircularsFragment() { }

    public void setPresenter(CircularsFragmentPresenterFacade presenterFacade) {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // act stays null for a non-Activity context; later methods check it, but onViewCreated
        // reads strings through it without a check.
        if (context instanceof Activity){
            act = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With act cleared, setCircularsForRecyclerView and showLoading do nothing after detach.
        act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circulars, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        loadingView.setVisibility(View.VISIBLE);

        // initialized registers this screen with the parent presenter, and resumed starts a
        // request for the current category; onResume calls resumed again.
        if (presenterFacade != null) {
            presenterFacade.initialized();
        }
        if (presenterFacade != null) {
            presenterFacade.resumed();
        }

        //setting the recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.circularsRecyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(act, DividerItemDecoration.VERTICAL);
        this.circularsRecyclerView.addItemDecoration(dividerItemDecoration);
        // Coming back from the back stack, the kept adapter goes into the new view.
        this.circularsRecyclerView.setAdapter(adapter);

        // set the refresh listener
        swipeToLoadLayout.setOnRefreshListener(this);

        // The position of each entry is passed as the category to requestCirculares, which
        // switches on 0 to 3, so reordering these changes which request each entry makes.
        List<String> listSpiner = new ArrayList<>();
        listSpiner.add(act.getString(R.string.circulares_competicion));
        listSpiner.add(act.getString(R.string.circulares_entrenadores));
        listSpiner.add(act.getString(R.string.circulares_arbitros));
        listSpiner.add(act.getString(R.string.circulares_mutualidad));

        SpinerDefaultAdapter spinnerAdapter = new SpinerDefaultAdapter(listSpiner);
        spinner.setAdapter(spinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenterFacade.requestCirculares(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenterFacade != null) {
            presenterFacade.resumed();
        }
    }

    @Override
    public void setCircularsForRecyclerView(final List<Circular> circs) {
        // The loading view is hidden on the calling thread, and the list update is posted to the
        // UI thread.
        loadingView.setVisibility(View.GONE);

        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    List<Object> aux = new ArrayList<>();
                    for (Circular circ : circs) {
                        // For example, with a first batch of 10 an ad goes in before the 8th
                        // circular (numCircular 7), giving 11 items; a second batch continues from
                        // 10, so its next ad comes before its 5th item (numCircular 14). This
                        // happens only when the presenter reports isPublic and an ad object
                        // exists.
                        if (numCircular % 7 == 0 && numCircular != 0 && presenterFacade.isPublic() && ConstantHelper.getNativeAdNew() != null) {
                            aux.add(ConstantHelper.getNativeAdNew());
                        }
                        numCircular += 1;
                        aux.add(circ);
                    }
                    circulars.clear();
                    circulars.addAll(aux);

                    // The first delivery creates the adapter with the presenter and this fragment
                    // as its load-more cancel listener.
                    if (adapter != null){
                        adapter.setList(aux);
                    } else {
                        adapter = new CircularesAdapter(act, presenterFacade, aux, CircularsFragment.this);
                        circularsRecyclerView.setAdapter(adapter);
                    }

                }
            });
        }
    }

    @Override
    public void onPause() {
        // Marks the presenter paused so that it stops sending loading changes.
        if (presenterFacade != null) {
            presenterFacade.paused();
        }
        super.onPause();
    }

    /* OnRefreshListener */
    @Override
    public void onRefresh() {
        // The current category is requested again, and clearing the adapter empties the list until
        // the new results arrive.
        if (presenterFacade != null) {
            presenterFacade.onRefresh();
        }

        if (adapter != null) {
            adapter.clear();
        }
    }

    /* ListenerCancelLoadMore */
    @Override
    public void cancelLoadMore() {
        // Stops both swipe indicators; it is also called from showLoading(false).
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (act != null) {
            // Only show == false has an effect; it is posted to the RecyclerView so the view
            // changes run on the UI thread.
            circularsRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (!show) {
                        loadingView.setVisibility(View.GONE);
                        cancelLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void selectItem(int groupPosition, int childPosition, boolean flag) {

    }
}
