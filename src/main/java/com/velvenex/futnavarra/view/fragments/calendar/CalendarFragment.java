/*
 * Shows the selected group's calendar as a pull-to-refresh list, with one sticky header per round.
 * The presenter is set before the view is created. It is told when the view is ready, resumed or
 * paused, and on every pull. It answers through setNameOfGroup, setItemsForCalendarListView and
 * showLoading, which may be called from any thread. For that reason the updates go through
 * runOnUiThread or a post on the refresh layout.
 */
package com.velvenex.futnavarra.view.fragments.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.entities.Calendar;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;
import com.velvenex.futnavarra.view.adapters.CalendarAdapter;

import java.util.List;

/** Fragment que muestra el calendario del grupo, una cabecera fija por jornada. */
public class CalendarFragment extends Fragment implements CalendarFragmentView
{
    private CalendarFragmentPresenterFacade presenterFacade;
    /**
     * Set in onAttach only when the context is an Activity and cleared in onDetach. The UI updates
     * below do nothing while it is null.
     */
    private Activity act;
    /**
     * The decoration currently on the list, kept so it can be removed before a new adapter gets
     * its own.
     */
    private StickyHeaderDecoration decor;

    @BindView(R.id.calendarRecyclerView) RecyclerView calendarRecyclerView;
    @BindView(R.id.calendarSwipeRefreshLayout) SwipeRefreshLayout calendarSwipeRefreshLayout;
    @BindView(R.id.contentNotData) RelativeLayout contentNotData;
    @BindView(R.id.competicionTitleTextView) TextView competicionTitleTextView;

    public void setPresenter(CalendarFragmentPresenterFacade presenterFacade)
    {
        this.presenterFacade = presenterFacade;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof Activity)
            this.act = (Activity) context;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.act = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The layout manager needs act, which onAttach has set before the view is created.
        calendarRecyclerView.setLayoutManager(new LinearLayoutManager(act));
        calendarRecyclerView.setHasFixedSize(false);
        calendarSwipeRefreshLayout.setColorSchemeColors(
                VelvenexGeneralHelper.getColor(act, R.color.primary_color),
                VelvenexGeneralHelper.getColor(act, R.color.puntosColor));
        // Only the presenter reacts to a pull, so a pull before setPresenter does nothing.
        calendarSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (presenterFacade != null)
                presenterFacade.refreshContents();
        });

        presenterFacade.initialized();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenterFacade.resumed();
    }

    @Override
    public void onPause()
    {
        if (presenterFacade != null)
            presenterFacade.paused();
        super.onPause();
    }

    @Override
    public void showLoading(final boolean show)
    {
        // Posting to the refresh layout runs setRefreshing on the UI thread whatever thread
        // showLoading is called from.
        calendarSwipeRefreshLayout.post(() -> {
            if (calendarSwipeRefreshLayout != null)
                calendarSwipeRefreshLayout.setRefreshing(show);
        });
    }

    @Override
    public void setNameOfGroup(final String groupName)
    {
        // The group name can arrive from a background callback, so it is set on the UI thread.
        if (act != null)
            act.runOnUiThread(() -> competicionTitleTextView.setText(groupName));
    }

    @Override
    public void setItemsForCalendarListView(final List<List<Calendar>> calendars)
    {
        if (act != null)
            act.runOnUiThread(() -> {
                // Checked again because the fragment may detach between posting and running.
                if (act == null)
                    return;
                // An empty list shows the no-data panel, but still installs an empty adapter so
                // older rows disappear.
                contentNotData.setVisibility(calendars.isEmpty() ? View.VISIBLE : View.GONE);
                // La vista puede ser nueva (vuelta atras): adapter y cabeceras fijas se crean de nuevo
                if (decor != null)
                    calendarRecyclerView.removeItemDecoration(decor);
                // The sticky header decoration reads its headers from the adapter, so it is
                // rebuilt with each new adapter. Removing the old decoration first stops a second
                // set of headers being drawn.
                CalendarAdapter adapter = new CalendarAdapter(act, presenterFacade, calendars);
                calendarRecyclerView.setAdapter(adapter);
                decor = new StickyHeaderDecoration(adapter);
                calendarRecyclerView.addItemDecoration(decor);
            });
    }
}
