/*
 * Drives the results screen in two steps. First, loadContents asks the repository for the match
 * days of the selected group. Then the view's picker selects a day and calls matchDaySelected, and
 * that day's matches come back through matchesRetrieved. The last shown and last requested days
 * are kept so an empty day can be undone and a retry repeats the same request. While the paused
 * flag is set, repository callbacks leave the view alone. Choosing a match stores it in the
 * repository before the parent opens the record or preview screen.
 */
package com.velvenex.futnavarra.view.fragments.results;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.ResultsMatch;
import com.velvenex.futnavarra.model.entities.gson.RESTFechaJornada;
import com.velvenex.futnavarra.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.futnavarra.model.interfaces.RESTFechaJornadaListener;
import com.velvenex.futnavarra.model.interfaces.RESTMatchesListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.util.List;

/**
 * Presenter de resultados: las jornadas del grupo seleccionado en el selector y los partidos de la
 * jornada elegida. Un partido jugado abre el acta y uno sin jugar la previa.
 */
public class ResultsFragmentPresenter implements
        ResultsFragmentPresenterFacade, ChildPresenter,
        RESTFechaJornadaListener, RESTMatchesListener,
        LoadingErrorSweetListener
{
    /**
     * Codes handed to the error dialog and returned through retryPressed to say which request to
     * repeat.
     */
    private static final int FECHAS = 1;
    private static final int MATCHES = 2;

    private ResultsFragmentView resultsFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * While true, callbacks and loading updates do not touch the view.
     */
    public boolean paused = false;
    // Jornada pedida y ultima jornada mostrada con partidos (base 1, -1 ninguna)
    private int requestedMatchDay = -1;
    private int shownMatchDay = -1;

    public ResultsFragmentPresenter(ResultsFragmentView resultsFragmentView)
    {
        this.resultsFragmentView = resultsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized()
    {
        if (parentPresenter != null)
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_RESULTS, this);
    }

    @Override
    public void resumed()
    {
        paused = false;
        loadContents();
    }

    @Override
    public void paused()
    {
        paused = true;
    }

    private void loadContents()
    {
        // Forgetting the shown day means the first day answered for the group is shown even if it
        // has no matches.
        shownMatchDay = -1;
        if (resultsFragmentView != null)
            resultsFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        changeLoadingStatus(true);
        dataModelRepository.getFechasJornada(this);
    }

    @Override
    public void refreshContentsForSelectedGroup()
    {
        // Clears the repository's data for the selected group on this screen before reloading.
        dataModelRepository.clearDataForSelectedGroup(HomeActivity.FRAGMENT_RESULTS);
        loadContents();
    }

    @Override
    public boolean isPublic() {
        return dataModelRepository.isPublic();
    }

    @Override
    public void matchRecordPressed(long matchId)
    {
        // The selection is stored first because the next screen reads it from the repository; the
        // preview presenter, for one, shows getSelectedMatch.
        dataModelRepository.selectMatchFromID(matchId);
        if (parentPresenter != null)
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_MATCHRECORD);
    }

    @Override
    public void matchPreviewPressed(long matchId)
    {
        dataModelRepository.selectMatchFromID(matchId);
        if (parentPresenter != null)
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_PREVIEW);
    }

    @Override
    public void clasificationPressed()
    {
        if (parentPresenter != null)
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_CLASSIFICATION);
    }

    @Override
    public void calendarPressed()
    {
        if (parentPresenter != null)
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_CALENDAR);
    }

    @Override
    public void matchDaySelected(int matchDay)
    {
        // -1: el servidor elige la jornada actual
        requestedMatchDay = matchDay > 0 ? matchDay : -1;
        // Any value below 1, such as 0, is sent as -1, while 4 stays 4. The stored value is what a
        // retry sends again.
        changeLoadingStatus(true);
        dataModelRepository.getMatches(this, requestedMatchDay);
    }

    @Override
    public void pickerFailed()
    {
        if (!paused && resultsFragmentView != null)
            resultsFragmentView.noDataFound();
    }

    /*---- LISTENERS DEL REPOSITORIO ----*/
    @Override
    public void fechasJornadaRetrieved(List<RESTFechaJornada.FechaJornada> fechas)
    {
        // A response that arrives while paused is dropped, and the next resume loads everything
        // again.
        if (paused || resultsFragmentView == null)
            return;
        if (fechas == null || fechas.isEmpty()) {
            resultsFragmentView.noDataFound();
            return;
        }
        // La jornada elegida antes en este grupo; si no, la actual
        int matchDay = ConstantHelper.getJornadaGrupo(dataModelRepository.getSelectedGroupID());
        // Precedence from lowest to highest is: the day saved for this group, the group's current
        // day when none is saved, and the notified match's day, which overrides both.
        if (matchDay == -1)
            matchDay = dataModelRepository.getCurrentMatchDayForSelectedGroup();
        // Aviso de un partido: la jornada del partido
        if (ConstantHelper.isMatchNoti() || ConstantHelper.isPrevioNoti())
            matchDay = dataModelRepository.getSelectedMatchDay();
        // The picker selects matchDay and asks for its matches, which comes back here as
        // matchDaySelected.
        resultsFragmentView.setUpHorizontalPicker(fechas, matchDay);
    }

    @Override
    public void fechasJornadaRetrieveFailed(String message)
    {
        showError(FECHAS);
    }

    @Override
    public void matchesRetrieved(RESTMatchesPerDay matches, int matchDay)
    {
        changeLoadingStatus(false);
        if (paused || resultsFragmentView == null)
            return;
        List<ResultsMatch> results = matches.getResultsMatches();
        // Example: day 5 is on screen and day 7 comes back empty, so the picker returns to 5 and
        // nothing is stored. Had nothing been shown yet, the empty day 7 would be displayed.
        if (results.isEmpty() && shownMatchDay != -1 && shownMatchDay != matchDay) {
            // El selector vuelve a la jornada mostrada
            resultsFragmentView.nonMatchesForSelectedDay(shownMatchDay);
            return;
        }
        shownMatchDay = matchDay;
        // A shown day is saved both in the repository and per group, so getJornadaGrupo returns it
        // the next time this group loads.
        dataModelRepository.selectMatchDay(matchDay);
        ConstantHelper.setJornadaGrupo(dataModelRepository.getSelectedGroupID(), matchDay);
        resultsFragmentView.setItemsForMatchesListView(results);
        // When the server chose the day, the picker is moved to it. The view takes a zero-based
        // index, so day 12 becomes 11.
        if (requestedMatchDay == -1)
            resultsFragmentView.setCurrentDayForGroup(matchDay - 1);
    }

    @Override
    public void matchesRetrieveFailed(String message)
    {
        showError(MATCHES);
    }

    @Override
    public void retryPressed(int retriedFragment)
    {
        // FECHAS restarts the whole load. MATCHES repeats the last requested day, including -1,
        // which matchDaySelected keeps as -1.
        if (retriedFragment == FECHAS)
            loadContents();
        else if (retriedFragment == MATCHES)
            matchDaySelected(requestedMatchDay);
    }

    @Override
    public void cancelPressed(int cancelledFragment)
    {
        // Cancelling only hides the loading indicator and leaves the screen as it was.
        changeLoadingStatus(false);
    }

    /*---- CHILD PRESENTER ----*/
    @Override
    public void reCheckContents()
    {
        // Nuevo grupo elegido con resultados ya en pantalla
        if (resultsFragmentView != null)
            resultsFragmentView.resetAdapter();
        loadContents();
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

    /*---- METODOS AUXILIARES ----*/
    private void showError(int code)
    {
        changeLoadingStatus(false);
        // The error goes through the parent with this presenter attached, so retryPressed or
        // cancelPressed receive the code back.
        if (!paused && parentPresenter != null)
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr, code);
    }

    private void changeLoadingStatus(final boolean starting)
    {
        if (!paused && resultsFragmentView != null)
            resultsFragmentView.showLoading(starting);
    }
}
