/*
 * Loads the selected group's standings from the shared repository and hands them to the view.
 * resumed sets the group name and requests the list. refreshContents first drops what the
 * repository keeps for this group and then asks again. The repository answers through
 * classificationRetrieved or classificationRetrieveFailed, and a failure is reported through the
 * parent presenter with the connectivity strings, whose retry comes back through retryPressed. The
 * paused flag keeps answers from touching the view or raising an error while the fragment is in
 * the background.
 */
package com.velvenex.futnavarra.view.fragments.classification;

import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.Classification;
import com.velvenex.futnavarra.model.interfaces.RESTClassificationListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.activity.home.LoadingErrorSweetListener;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.util.List;

/**
 * Presenter de la clasificacion del grupo seleccionado (cacheada por grupo en el repositorio).
 */
public class ClassificationFragmentPresenter implements
        ClassificationFragmentPresenterFacade, ChildPresenter,
        RESTClassificationListener,
        LoadingErrorSweetListener
{
    private ClassificationFragmentView classificationFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * True between paused and resumed; while set, no loading, list or error update reaches the
     * view.
     */
    public boolean paused = false;

    public ClassificationFragmentPresenter(ClassificationFragmentView classificationFragmentView)
    {
        this.classificationFragmentView = classificationFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    @Override
    public void initialized()
    {
        // Registers itself with the parent presenter as the current child under the classification
        // key; without a parent this step is skipped.
        if (parentPresenter != null)
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_CLASSIFICATION, this);
    }

    @Override
    public void resumed()
    {
        paused = false;
        classificationFragmentView.setNameOfGroup(dataModelRepository.getNameForSelectedGroup());
        requestClassification();
    }

    @Override
    public void paused()
    {
        paused = true;
    }

    @Override
    public void refreshContents()
    {
        // Clearing first makes the next request fetch fresh standings instead of reusing the ones
        // kept for this group.
        dataModelRepository.clearDataForSelectedGroup(HomeActivity.FRAGMENT_CLASSIFICATION);
        requestClassification();
    }

    private void requestClassification()
    {
        changeLoadingStatus(true);
        dataModelRepository.getClassification(this);
    }

    @Override
    public void classificationRetrieved(List<Classification> classifications)
    {
        changeLoadingStatus(false);
        // Results that arrive while paused are dropped; the next resumed requests them again.
        if (!paused && classificationFragmentView != null)
            classificationFragmentView.setItemsForClassificationListView(classifications);
    }

    @Override
    public void classificationRetrieveFailed(String message)
    {
        changeLoadingStatus(false);
        if (!paused && parentPresenter != null)
            parentPresenter.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr, HomeActivity.FRAGMENT_CLASSIFICATION);
    }

    @Override
    public void retryPressed(int retriedFragment)
    {
        // Any retriedFragment value re-requests the standings, since this presenter loads only one
        // list.
        requestClassification();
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
        if (!paused && classificationFragmentView != null)
            classificationFragmentView.showLoading(starting);
    }
}
