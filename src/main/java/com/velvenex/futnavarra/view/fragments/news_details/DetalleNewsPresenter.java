/*
 * Loads the body of the news item selected in the repository and pushes it to the detail view. On
 * each resume it reads the selection, shows the header at once, turns loading on and asks
 * RESTReadNewsDetail for the item's URL with itself as listener; detailsOK or detailsKO then turn
 * loading off. The paused flag stops late results from reaching the view.
 */
package com.velvenex.futnavarra.view.fragments.news_details;

import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.model.rssNewsDetails.RESTNewsDetailsListener;
import com.velvenex.futnavarra.model.rssNewsDetails.RESTReadNewsDetail;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

/** Presentador del detalle de la noticia seleccionada en el repositorio. */
public class DetalleNewsPresenter implements FragmentPresenterFacade, ChildPresenter, RESTNewsDetailsListener {

    private DetalleNewsFragmentView detalleNewsFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * While true, loading changes and the body are not sent to the view.
     */
    private boolean paused = false;

    public DetalleNewsPresenter(DetalleNewsFragmentView detalleNewsFragmentView) {
        this.detalleNewsFragmentView = detalleNewsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    private void changeLoadingStatus(boolean show) {
        if (!paused && detalleNewsFragmentView != null) {
            detalleNewsFragmentView.showLoading(show);
        }
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_NEWS_DETAILS, this);
        }
    }

    @Override
    public void resumed() {
        paused = false;
        New item = dataModelRepository.getSelectedNew();
        // With no selection nothing is shown and no request starts; the header is set before the
        // request so it appears while the body loads.
        if (item != null && detalleNewsFragmentView != null) {
            detalleNewsFragmentView.setHeaderNew(item);
            changeLoadingStatus(true);
            RESTReadNewsDetail.getInstance().getDetailsNews(this, item.getUrlNew());
        }
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void detailsOK(String details) {
        changeLoadingStatus(false);
        if (!paused && detalleNewsFragmentView != null) {
            detalleNewsFragmentView.setDetailsNew(details);
        }
    }

    @Override
    public void detailsKO(String error) {
        // An error only hides the loading view; the header stays and the body keeps its previous
        // text.
        changeLoadingStatus(false);
    }

    /**
     * The remaining ChildPresenter hooks do nothing here.
     */
    @Override
    public void showParentLoading(boolean show) {
    }

    @Override
    public void reCheckContents() {
    }

    @Override
    public void hideLowBarAnimationFinished() {
    }

    @Override
    public void helpPressed() {
    }

    @Override
    public void closeHelpPressed() {
    }
}
