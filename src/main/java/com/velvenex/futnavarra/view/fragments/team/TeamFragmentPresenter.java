/*
 * Loads the selected team from the REST repository singleton each time the screen resumes, then
 * hands the team data, calendar and statistics to TeamFragmentView. The public paused flag, set by
 * paused and cleared by resumed, gates the view updates and the error dialog, so a reply that
 * arrives while paused is dropped. Failures go to the parent presenter's error dialog with this
 * presenter as listener, and its retry repeats the request.
 */
package com.velvenex.futnavarra.view.fragments.team;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.gson.RESTTeam;
import com.velvenex.futnavarra.model.interfaces.RESTTeamListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

/**
 * Presenter del equipo seleccionado: sus datos, su calendario en el grupo y sus estadisticas.
 */
public class TeamFragmentPresenter implements
        FragmentPresenterFacade, ChildPresenter,
        RESTTeamListener,
        LoadingErrorSweetListener
{
    private TeamFragmentView teamFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * Public, and read by changeLoadingStatus and both repository callbacks; it starts false, so a
     * first request made before any pause shows loading.
     */
    public boolean paused = false;

    public TeamFragmentPresenter(TeamFragmentView teamFragmentView)
    {
        this.teamFragmentView = teamFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized()
    {
        if (parentPresenter != null)
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_TEAM, this);
    }

    @Override
    public void resumed()
    {
        // Cleared before the request, or changeLoadingStatus would not show the indicator for it.
        paused = false;
        requestTeam();
    }

    @Override
    public void paused()
    {
        paused = true;
    }

    private void requestTeam()
    {
        changeLoadingStatus(true);
        // The repository answers through teamRetrieved or teamRetrieveFailed on this object.
        dataModelRepository.getTeam(this);
    }

    @Override
    public void teamRetrieved(RESTTeam team)
    {
        changeLoadingStatus(false);
        if (paused || teamFragmentView == null)
            return;
        teamFragmentView.setTeamData(team.getTeam());
        // Calendar and statistics are pushed only when non-null, so a null list leaves the rows
        // from an earlier load on screen.
        if (team.getTrajectory() != null)
            teamFragmentView.setTeamCalendar(team.getTrajectory());
        if (team.getStatistics() != null)
            teamFragmentView.setTeamStatistics(team.getStatistics());
    }

    @Override
    public void teamRetrieveFailed(String message)
    {
        changeLoadingStatus(false);
        // Passes FRAGMENT_TEAM_TEAMDATA as the fragment id; retryPressed ignores the id it gets
        // back and calls requestTeam.
        if (!paused && parentPresenter != null)
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr, HomeActivity.FRAGMENT_TEAM_TEAMDATA);
    }

    @Override
    public void retryPressed(int retriedFragment)
    {
        requestTeam();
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
        if (!paused && teamFragmentView != null)
            teamFragmentView.showLoading(starting);
    }
}
