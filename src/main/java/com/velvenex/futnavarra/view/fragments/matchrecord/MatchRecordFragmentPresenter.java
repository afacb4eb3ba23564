/*
 * Drives the match record screen, which has two lists loaded independently plus a record document
 * fetched on demand. initialized registers with the parent, gives the view the selected match
 * together with the parent's spring system, and then starts both the line-up and the incidents
 * requests. Each list has its own loading indicator and error code, chosen by the first argument
 * of showLoading (true for line-up, false for incidents). Each is refreshed, retried and marked
 * loaded on its own. The document goes through mostrarCargarndo states instead, and its failure
 * shows a temporary notice rather than a retryable error. The paused flag keeps results and errors
 * out of the view while the fragment is in the background.
 */
package com.velvenex.futnavarra.view.fragments.matchrecord;

import android.os.Handler;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.LineUpRow;
import com.velvenex.futnavarra.model.entities.MatchRecordIncident;
import com.velvenex.futnavarra.model.interfaces.RESTActaListener;
import com.velvenex.futnavarra.model.interfaces.RESTLineUpListener;
import com.velvenex.futnavarra.model.interfaces.RESTMatchRecordListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.util.List;

/**
 * Presenter del acta del partido seleccionado: cabecera, alineaciones, incidencias y el documento
 * del acta.
 */
public class MatchRecordFragmentPresenter implements
        MatchRecordFragmentPresenterFacade, ChildPresenter,
        RESTLineUpListener, RESTMatchRecordListener, RESTActaListener,
        LoadingErrorSweetListener
{
    private MatchRecordFragmentView matchRecordFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * True between paused and resumed; while set, retrieved lists and documents and error messages
     * are not passed on, but loading indicators are still turned off.
     */
    public boolean paused = false;
    /**
     * Each flag becomes true the first time its list reaches the view and is never reset, so
     * refreshing resets an adapter only once something has been shown in it.
     */
    private boolean lineUpLoaded = false, incidentsLoaded = false;

    public MatchRecordFragmentPresenter(MatchRecordFragmentView matchRecordFragmentView)
    {
        this.matchRecordFragmentView = matchRecordFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized()
    {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_MATCHRECORD, this);
            // Needs the parent for its spring system, so without a parent only the two requests
            // below run.
            matchRecordFragmentView.setInitialInfoFromMatchResult(parentPresenter.getParentSpringSystem(),
                    dataModelRepository.getSelectedMatch());
        }
        requestLineUp();
        requestMatchRecord();
    }

    @Override
    public void resumed()
    {
        paused = false;
    }

    @Override
    public void paused()
    {
        paused = true;
    }

    private void requestLineUp()
    {
        // showLoading(true, true) starts the line-up indicator; lineUpRetrieved and
        // lineUpRetrieveFailed stop it with (true, false).
        matchRecordFragmentView.showLoading(true, true);
        dataModelRepository.getLineUp(this);
    }

    private void requestMatchRecord()
    {
        matchRecordFragmentView.showLoading(false, true);
        dataModelRepository.getMatchRecord(this);
    }

    private void requestActa()
    {
        // State 2 is sent first here and in every answer, then 0 while the document loads; a
        // failure sends 1 and, 3000 ms later, 2 again.
        matchRecordFragmentView.mostrarCargarndo(2);
        matchRecordFragmentView.mostrarCargarndo(0);
        dataModelRepository.getActa(this);
    }

    @Override
    public void refreshLineUpContents()
    {
        // Clearing under the line-up key makes the request below fetch the line-up again instead
        // of reusing what is kept.
        dataModelRepository.clearDataForSelectedGroup(HomeActivity.FRAGMENT_MATCHRECORD_LINEUP);
        if (lineUpLoaded)
            matchRecordFragmentView.resetAdapter(true);
        requestLineUp();
    }

    @Override
    public void refreshMatchRecordContents()
    {
        dataModelRepository.clearDataForSelectedGroup(HomeActivity.FRAGMENT_MATCHRECORD);
        // Uses the FRAGMENT_MATCHRECORD key, the same code the incidents errors and retry use.
        if (incidentsLoaded)
            matchRecordFragmentView.resetAdapter(false);
        requestMatchRecord();
    }

    @Override
    public void lineUpOrMatchSelected(boolean lineUp)
    {
        matchRecordFragmentView.showLineUpPanel(lineUp, true);
    }

    @Override
    public void onClickActa()
    {
        // The same request as onClickVerActa; both entry points load the document.
        requestActa();
    }

    @Override
    public void onClickVerActa()
    {
        requestActa();
    }

    @Override
    public void errorDetected(int code)
    {
        // Passes the view's code straight to showError, so it is subject to the same paused and
        // parent checks.
        showError(code);
    }

    /*---- LISTENERS DEL REPOSITORIO ----*/
    @Override
    public void lineUpRetrieved(List<LineUpRow> lineUp)
    {
        // The indicator is turned off even while paused, but the list is kept out of the view and
        // lineUpLoaded stays unchanged.
        matchRecordFragmentView.showLoading(true, false);
        if (!paused) {
            lineUpLoaded = true;
            matchRecordFragmentView.setItemsForLineUpListView(lineUp);
        }
    }

    @Override
    public void lineUpRetrieveFailed(String message)
    {
        matchRecordFragmentView.showLoading(true, false);
        // The error carries the line-up code, so a retry from it reaches requestLineUp.
        showError(HomeActivity.FRAGMENT_MATCHRECORD_LINEUP);
    }

    @Override
    public void matchRecordRetrieved(List<MatchRecordIncident> incidents)
    {
        matchRecordFragmentView.showLoading(false, false);
        if (!paused) {
            incidentsLoaded = true;
            matchRecordFragmentView.setItemsForIncidentsListView(incidents);
        }
    }

    @Override
    public void matchRecordRetrieveFailed(String message)
    {
        matchRecordFragmentView.showLoading(false, false);
        showError(HomeActivity.FRAGMENT_MATCHRECORD);
    }

    @Override
    public void actaRetrieved(String html)
    {
        matchRecordFragmentView.mostrarCargarndo(2);
        if (!paused)
            matchRecordFragmentView.txtActaRecived(html);
    }

    @Override
    public void actaRetrieveFailed(String message)
    {
        // Aviso de acta no disponible durante unos segundos
        matchRecordFragmentView.mostrarCargarndo(2);
        matchRecordFragmentView.mostrarCargarndo(1);
        // new Handler() uses the calling thread's Looper, so this callback must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(() -> matchRecordFragmentView.mostrarCargarndo(2), 3000);
    }

    @Override
    public void retryPressed(int retriedFragment)
    {
        // Only the two list codes are handled; any other code, including a document failure,
        // triggers nothing on retry.
        if (retriedFragment == HomeActivity.FRAGMENT_MATCHRECORD_LINEUP)
            requestLineUp();
        else if (retriedFragment == HomeActivity.FRAGMENT_MATCHRECORD)
            requestMatchRecord();
    }

    @Override
    public void cancelPressed(int cancelledFragment) {
        //Se queda la pantalla como esta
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
        // Errors are dropped while paused or without a parent, so a failure seen in the background
        // is not reported later.
        if (!paused && parentPresenter != null)
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr, code);
    }
}
