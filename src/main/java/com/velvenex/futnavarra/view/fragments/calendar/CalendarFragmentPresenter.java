/*
 * Presents the calendar of the selected group. Each resume sets the group name and asks the
 * repository for the calendar, and a pull clears the cached calendar first. The result is grouped
 * into one list per round in round order before it reaches the view. A failure shows a retry
 * dialog through the parent presenter. A tapped team is selected in the repository before the
 * parent switches to the team screen.
 */
package com.velvenex.futnavarra.view.fragments.calendar;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.Calendar;
import com.velvenex.futnavarra.model.interfaces.RESTCalendarListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Presenter del calendario del grupo seleccionado. Un equipo pulsado abre su pantalla.
 */
public class CalendarFragmentPresenter implements
        CalendarFragmentPresenterFacade, ChildPresenter,
        RESTCalendarListener,
        LoadingErrorSweetListener
{
    private CalendarFragmentView calendarFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * True between paused() and resumed(). While true, loading changes, results and error dialogs
     * are not sent to the screen.
     */
    public boolean paused = false;

    public CalendarFragmentPresenter(CalendarFragmentView calendarFragmentView)
    {
        this.calendarFragmentView = calendarFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized()
    {
        if (parentPresenter != null)
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_CALENDAR, this);
    }

    @Override
    public void resumed()
    {
        // The flag is cleared before the request so the reply is not dropped. Requesting on every
        // resume reloads the calendar each time the screen returns.
        paused = false;
        calendarFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        requestCalendar();
    }

    @Override
    public void paused()
    {
        paused = true;
    }

    @Override
    public void refreshContents()
    {
        // Clears the calendar data cached for the selected group before asking again, so a pull
        // fetches fresh data.
        dataModelRepository.clearDataForSelectedGroup(HomeActivity.FRAGMENT_CALENDAR);
        requestCalendar();
    }

    @Override
    public String getUrlTeam(long teamId) {
        return dataModelRepository.getURLForTeam(teamId);
    }

    @Override
    public void teamSelected(long teamId)
    {
        // The team is recorded in the repository before the parent is asked to open the team
        // screen.
        dataModelRepository.selectTeamFromID(teamId);
        if (parentPresenter != null)
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_TEAM);
    }

    /**
     * Every calendar request turns the loading indicator on, and both callbacks turn it off again.
     */
    private void requestCalendar()
    {
        changeLoadingStatus(true);
        dataModelRepository.getCalendar(this);
    }

    @Override
    public void calendarRetrieved(List<Calendar> calendars)
    {
        changeLoadingStatus(false);
        // Results that arrive while paused are dropped. The next resume requests them again.
        if (paused || calendarFragmentView == null)
            return;
        // Una lista por jornada, en orden de jornada
        Map<Integer, List<Calendar>> days = new TreeMap<>();
        // Rows are appended in the order received within each round, while TreeMap sorts the
        // rounds. For example rounds 3, 1, 3 become [[round 1], [first 3, second 3]].
        for (Calendar calendar : calendars) {
            if (!days.containsKey(calendar.getJornada()))
                days.put(calendar.getJornada(), new ArrayList<>());
            days.get(calendar.getJornada()).add(calendar);
        }
        calendarFragmentView.setItemsForCalendarListView(new ArrayList<>(days.values()));
    }

    @Override
    public void calendarRetrieveFailed(String message)
    {
        changeLoadingStatus(false);
        // The dialog passes this presenter as its listener, so Retry comes back to retryPressed
        // and calls requestCalendar again.
        if (!paused && parentPresenter != null)
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr, HomeActivity.FRAGMENT_CALENDAR);
    }

    @Override
    public void retryPressed(int retriedFragment)
    {
        requestCalendar();
    }

    @Override
    public void cancelPressed(int cancelledFragment) {
        //Se queda la pantalla como esta
    }

    @Override
    public void reCheckContents() {
        //No se necesita aqui
    }

    @Override
    public void helpPressed() {
        //No se necesita en este Fragment
    }

    @Override
    public void closeHelpPressed() {
        //No se necesita aqui
    }

    @Override
    public void showParentLoading(boolean show) {
        //No se ejecuta en este Fragment
    }

    @Override
    public void hideLowBarAnimationFinished() {
        //No se ejecuta en esta vista.
    }

    private void changeLoadingStatus(final boolean starting)
    {
        // Skipped while paused or without a view, so a late reply does not touch a hidden screen.
        if (!paused && calendarFragmentView != null)
            calendarFragmentView.showLoading(starting);
    }
}
