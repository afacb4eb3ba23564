/*
 * Fetches circulars for one of four categories through the RESTReadCirculares singleton and pushes
 * the result to the view, while the view is told about loading only when the presenter is not
 * paused. The last requested category is remembered, so resume, refresh and load-more repeat it.
 * initialized registers with the parent presenter as the current fragment, and circularPressed
 * opens a link through the parent's activity.
 */
package com.velvenex.futnavarra.view.fragments.circulars;

import android.content.Intent;
import android.net.Uri;

import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.Circular;
import com.velvenex.futnavarra.model.rssCirculares.RESTCircularListener;
import com.velvenex.futnavarra.model.rssCirculares.RESTReadCirculares;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;

import java.util.List;

public class CircularsFragmentPresenter implements CircularsFragmentPresenterFacade, ChildPresenter, RESTCircularListener {
    private ParentPresenter parentPresenter;
    private DataModelRepository dataModelRepository;

    private CircularsFragmentView circularsFragmentView;


    /**
     * Gates only loading changes; circularOK still passes results to the view while paused.
     */
    private boolean paused = false;

    private int pagina = 1;
    /**
     * Starts at 0, so the first resume asks for the first category.
     */
    private int typeCircular = 0;

    public CircularsFragmentPresenter(CircularsFragmentView circularsFragmentView){
        this.circularsFragmentView = circularsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {

        this.parentPresenter = parentPresenter;
    }

    private void changeLoadingStatus(boolean show) {

        if (!paused) {
            if (circularsFragmentView != null) {
                circularsFragmentView.showLoading(show);
            }
        }
    }

    @Override
    public void requestCirculares(int typeCircular) {
        changeLoadingStatus(true);
        // Stored before dispatch so refresh repeats it; a value outside 0 to 3 is stored but
        // starts no request.
        this.typeCircular = typeCircular;
        switch (typeCircular){
            case 0:
                RESTReadCirculares.getInstance().getCircular(this);
                break;
            case 1:
                RESTReadCirculares.getInstance().getEntrenadores(this);
                break;
            case 2:
                RESTReadCirculares.getInstance().getArbitros(this);
                break;
            case 3:
                RESTReadCirculares.getInstance().getMutualidad(this);
                break;
        }

    }

    @Override
    public void circularOK(List<Circular> pCircular) {
        // Checks neither the paused flag nor whether the view is null.
        circularsFragmentView.setCircularsForRecyclerView(pCircular);
    }

    @Override
    public void circularKO(String pError) {
        // On failure only the loading state is reset; the shown list is kept.
        changeLoadingStatus(false);
    }

    @Override
    public void initialized() {
        if (this.parentPresenter != null) {
            this.parentPresenter.setCurFrag(HomeActivity.FRAGMENT_CIRCULARS, this);
        }
    }

    @Override
    public void resumed() {
        this.paused = false; //the fragment is visible, so is not in paused state.
        // requestCirculares also sends a loading change, so showLoading(true) reaches the view
        // twice.
        changeLoadingStatus(true);
        requestCirculares(typeCircular);
    }

    @Override
    public void paused() {
        this.paused = true; //now the fragment is going to paused state.
    }

    @Override
    public boolean isPublic() {
        return dataModelRepository.isPublic();
    }

    @Override
    public void showParentLoading(boolean show) {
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

    @Override
    public void circularPressed(String url) {
        if (this.parentPresenter != null) {
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                // Spaces become %20 before parsing, for example "a b.pdf" becomes "a%20b.pdf"; any
                // exception from building or starting the intent is printed and ignored.
                browserIntent.setData(Uri.parse(url.replaceAll(" ", "%20")));
                parentPresenter.getActivity().startActivity(browserIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Repeats the current category request with no paging, so the same list is fetched again.
        requestCirculares(typeCircular);
    }

    @Override
    public void onRefresh() {
        requestCirculares(typeCircular);
    }

    @Override
    public void reCheckContents() {
    }
}
