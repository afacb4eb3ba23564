package com.velvenex.futnavarra.view.fragments.fair_play;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.gson.RESTFairPlay;
import com.velvenex.futnavarra.model.interfaces.RESTFairPlayListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.util.List;

/**
 * {@link FairPlayFragmentPresenter} es la implementación de las interfaces {@link FairPlayFragmentPresenterFecade},
 * para la parte de Presentación del Fragment de Fair Play, que extiende de {@link ChildPresenter} para poder realizar
 * en esta clase las comunicaciones hacia la actividad padre.
 */
public class FairPlayFragmentPresenter implements
        FairPlayFragmentPresenterFecade, ChildPresenter,
        RESTFairPlayListener,
        LoadingErrorSweetListener
{
/*---- MEMBERS ----*/
    private FairPlayFragmentView fairPlayFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    public boolean paused = false; //Variable que controla si el flujo de la aplicación ha sido parado o no.

/*-----CONSTANTES----*/
    private static final int FAIRPLAY = 1;

/*---- CONSTRUCTOR ----*/
    public FairPlayFragmentPresenter(FairPlayFragmentView fairPlayFragmentView)
    {
        this.fairPlayFragmentView = fairPlayFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    /*---- LISTENERS ----*/
    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

/*---- FRAGMENT PRESENTER FACADE LISTENERS ----*/
    @Override
    public void initialized()
    {
        if (parentPresenter !=  null)
           this.parentPresenter.setCurFrag(HomeActivity.FRAGMENT_FAIR_PLAY, this);
    }

    @Override
    public void resumed()
    {
        this.paused = false;

        if (!this.paused){
            if (this.fairPlayFragmentView != null)
            {
                this.fairPlayFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
            }
        }
        changeLoadingStatus(true);
        this.dataModelRepository.getFairPlay(this);
    }

    @Override
    public void paused()
    {
        this.paused = true;
    }

    @Override
    public void refreshContentsForListView()
    {
        dataModelRepository.getFairPlay(this);
    }



    /*---- LISTENER RECEPTORADA IMPLEMENTATION ----*/
    @Override
    public void fairPlayOk(List<RESTFairPlay.FairPlay> fairPlayList) {
        changeLoadingStatus(false);
        if (!paused && fairPlayFragmentView != null && parentPresenter != null)
        {
            fairPlayFragmentView.setItemsForFairListView(fairPlayList);
        }
    }

    @Override
    public void fairPlayKO(String textError)
    {
        if(!paused && fairPlayFragmentView != null)
        {
            if(this.parentPresenter != null)
                this.parentPresenter.showErrorWithTitleAndSubtitle(this,R.string.connectivity_error_tit,
                        R.string.connectivity_error_scorers,FAIRPLAY);
        }
    }

/*---- METODOS SOBRECARGADOS VACIOS O SIN IMPLEMENTACION (NO SE NECESITA EN ESTA VISTA) ----*/

    @Override
    public void helpPressed() {
        //No se necesita en este Fragment
    }

    @Override
    public void reCheckContents() {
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

    @Override
    public void retryPressed(int retriedFragment) {
        switch (retriedFragment)
        {
            case FAIRPLAY:
                changeLoadingStatus(true);
                dataModelRepository.getFairPlay(this);
            break;
        }
    }

    @Override
    public void cancelPressed(int cancelledFragment) {
        switch (cancelledFragment)
        {
            case FAIRPLAY:
                changeLoadingStatus(false);
                break;
        }
    }

    @Override
    public void closeHelpPressed() {
        //No implementado
    }

    /*---- METODOS AUXILIARES ----*/

    /**
     * Metodo para modificar el estado de la vista de carga
     * @param starting
     */
    private void changeLoadingStatus(final boolean starting)
    {
        if (!paused && this.fairPlayFragmentView != null)
            this.fairPlayFragmentView.showLoading(starting);
    }
}
