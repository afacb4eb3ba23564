package com.velvenex.futnavarra.view.fragments.preview;

import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

/**
 * Presenter de la previa: muestra el partido seleccionado, que ya esta en la jornada cargada.
 */
public class PreviewFragmentPresenter implements FragmentPresenterFacade, ChildPresenter
{
    private PreviewFragmentView previewFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;

    public PreviewFragmentPresenter(PreviewFragmentView previewFragmentView)
    {
        this.previewFragmentView = previewFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized()
    {
        if (parentPresenter != null)
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_PREVIEW, this);
        previewFragmentView.setMatchInfo(dataModelRepository.getSelectedMatch());
    }

    @Override
    public void resumed() {
        //Los datos ya estan en pantalla
    }

    @Override
    public void paused() {
        //No se necesita aqui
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
}
