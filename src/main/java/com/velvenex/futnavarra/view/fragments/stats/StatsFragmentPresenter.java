/*
 * Drives the statistics screen for the selected group. Each tab code asks the shared data
 * repository for one list, and the matching callback hides the loading indicator and hands the
 * list to the view. The last requested tab is remembered and requested again on every resume.
 * While paused, any results or errors that arrive do not update the view or open dialogs. Failures
 * open the parent presenter's error dialog, and its retry requests the same code again.
 */
package com.velvenex.futnavarra.view.fragments.stats;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.Admonition;
import com.velvenex.futnavarra.model.entities.Amonestacion;
import com.velvenex.futnavarra.model.entities.Scorer;
import com.velvenex.futnavarra.model.entities.Zamora;
import com.velvenex.futnavarra.model.entities.gson.RESTCompetition;
import com.velvenex.futnavarra.model.interfaces.RESTAdmonitionsListener;
import com.velvenex.futnavarra.model.interfaces.RESTAmonestacionesListener;
import com.velvenex.futnavarra.model.interfaces.RESTScorersListener;
import com.velvenex.futnavarra.model.interfaces.RESTZamoraListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.util.List;

/**
 * Presenter de estadisticas del grupo seleccionado. Los codigos de pestaña son los del fragment:
 * 1 goleadores, 2 amonestaciones, 4 resoluciones, 5 porteros.
 */
public class StatsFragmentPresenter implements
        StatsFragmentPresenterFacade, ChildPresenter,
        RESTScorersListener, RESTAmonestacionesListener, RESTAdmonitionsListener, RESTZamoraListener,
        LoadingErrorSweetListener
{
    private static final int GOLEADORES = 1;
    private static final int AMONESTACIONES = 2;
    private static final int RESOLUCIONES = 4;
    private static final int PORTEROS = 5;

    private StatsFragmentView statsFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * Set by the fragment lifecycle and checked by the repository callbacks; results that arrive
     * while it is true leave the view untouched.
     */
    public boolean paused = false;
    /**
     * Starts on scorers, so the first resume loads that tab; segment presses update it, so a later
     * resume reloads the tab the user left on.
     */
    private int currentCode = GOLEADORES;

    public StatsFragmentPresenter(StatsFragmentView statsFragmentView)
    {
        this.statsFragmentView = statsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized()
    {
        if (parentPresenter != null)
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_STATS, this);
    }

    @Override
    public void resumed()
    {
        paused = false;
        // The group name and the current tab are fetched again on each resume, not only once at
        // creation.
        statsFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        request(currentCode);
    }

    @Override
    public void paused()
    {
        paused = true;
    }

    @Override
    public void segmentBtnPressed(int code)
    {
        currentCode = code;
        // The miSquad panel is hidden on any tab change and only reappears through
        // miSquadOptionPressed.
        statsFragmentView.showMiSquad(false);
        request(code);
    }

    @Override
    public void miSquadOptionPressed()
    {
        statsFragmentView.showMiSquad(true);
    }

    @Override
    public void refreshContentsForListView(int code)
    {
        // Codes 1 and 4 clear the group's cached entries under their fragment key, and code 2
        // removes the stored amonestacion for the selected group; code 5 has no clear step and
        // goes straight to request.
        if (code == GOLEADORES)
            dataModelRepository.clearDataForSelectedGroup(HomeActivity.FRAGMENT_STATS);
        else if (code == AMONESTACIONES)
            dataModelRepository.removeAmonestacion(dataModelRepository.getSelectedGroupID());
        else if (code == RESOLUCIONES)
            dataModelRepository.clearDataForSelectedGroup(HomeActivity.FRAGMENT_STATS_ADMONITIONS);
        request(code);
    }

    private void request(int code)
    {
        // The indicator is switched on before dispatching; the success or failure callback for the
        // same code switches it off.
        changeLoadingStatus(code, true);
        // Codes outside 1, 2, 4 and 5 match no case and request nothing.
        switch (code) {
            case GOLEADORES:
                dataModelRepository.getScorers(this);
                break;
            case AMONESTACIONES:
                dataModelRepository.getAmonestaciones(this);
                break;
            case RESOLUCIONES:
                dataModelRepository.getAdmonitions(this);
                break;
            case PORTEROS:
                // El Trofeo Zamora no se disputa en futbol 8
                RESTCompetition.Comp comp = RESTModelRepository.getInstance().getCompeticionSelec();
                // The selected competition is read from the RESTModelRepository singleton, which
                // is the same instance the constructor stores. When modalidad contains the
                // character 8, the indicator is turned off and showNotZamora is shown instead of a
                // request. A null competition or modalidad falls through to getZamora.
                if (comp != null && comp.modalidad != null && comp.modalidad.contains("8")) {
                    changeLoadingStatus(code, false);
                    statsFragmentView.showNotZamora();
                } else {
                    dataModelRepository.getZamora(this);
                }
                break;
        }
    }

    @Override
    public void openInfoPorteros()
    {
        if (parentPresenter != null)
            parentPresenter.openInfoPorteros();
    }

    @Override
    public boolean isPublic() {
        return dataModelRepository.isPublic();
    }

    @Override
    public void selectPlayerData(long playerId)
    {
        if (parentPresenter != null)
            parentPresenter.showDatosModalPlayer(playerId, false);
    }

    @Override
    public void admonitionSelected(int index)
    {
        if (parentPresenter != null)
            parentPresenter.admonitionSelected(index);
    }

    /*---- LISTENERS DEL REPOSITORIO ----*/
    @Override
    public void scorersRetrieved(List<Scorer> scorers)
    {
        // Both this call and the list update are skipped while paused; the next resume requests
        // the current tab again, so that tab is brought up to date then.
        changeLoadingStatus(GOLEADORES, false);
        if (!paused)
            statsFragmentView.setItemsForScorersListView(scorers);
    }

    @Override
    public void scorersRetrieveFailed(String message)
    {
        showError(GOLEADORES);
    }

    @Override
    public void amonestacionesRetrieved(List<Amonestacion> amonestaciones)
    {
        changeLoadingStatus(AMONESTACIONES, false);
        if (!paused)
            statsFragmentView.setItemsForAdmonitionsListView(amonestaciones);
    }

    @Override
    public void amonestacionesRetrieveFailed(String message)
    {
        showError(AMONESTACIONES);
    }

    @Override
    public void admonitionsRetrieved(List<Admonition> admonitions)
    {
        changeLoadingStatus(RESOLUCIONES, false);
        if (!paused)
            statsFragmentView.setItemsForResolutionListView(admonitions);
    }

    @Override
    public void admonitionsRetrieveFailed(String message)
    {
        showError(RESOLUCIONES);
    }

    @Override
    public void zamoraRetrieved(List<Zamora> zamora)
    {
        changeLoadingStatus(PORTEROS, false);
        if (!paused)
            statsFragmentView.setItemsForPorterosListView(zamora);
    }

    @Override
    public void zamoraRetrieveFailed(String message)
    {
        showError(PORTEROS);
    }

    @Override
    public void retryPressed(int retriedFragment)
    {
        // retriedFragment is the code that showError gave the dialog, so retry repeats that tab's
        // request without clearing any cache.
        request(retriedFragment);
    }

    @Override
    public void cancelPressed(int cancelledFragment) {
        //Se queda la pestaña como esta
    }

    /*---- CHILD PRESENTER ----*/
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

    private void showError(int code)
    {
        changeLoadingStatus(code, false);
        // The presenter passes itself as the dialog listener together with the code, which comes
        // back in retryPressed or cancelPressed.
        if (!paused && parentPresenter != null)
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr, code);
    }

    private void changeLoadingStatus(int code, boolean starting)
    {
        // Guards against a null view and against changing the view while paused.
        if (!paused && statsFragmentView != null)
            statsFragmentView.showLoading(code, starting);
    }
}
