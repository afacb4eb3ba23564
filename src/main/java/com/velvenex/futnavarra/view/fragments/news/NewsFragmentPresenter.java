/*
 * Reads the news list on every resume and passes it to the NewsFragmentView, showing loading
 * meanwhile. Selecting an item stores it in the shared repository and asks the parent presenter
 * for the detail fragment, whose presenter reads it back. A notification target waits in notifUrl
 * until a list read ends and is then opened instead of showing the list. The paused flag keeps
 * late results away from the view.
 */
package com.velvenex.futnavarra.view.fragments.news;

import com.velvenex.futnavarra.model.ConstantPrivadas;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.RESTReadNews;
import com.velvenex.futnavarra.model.entities.New;
import com.velvenex.futnavarra.model.rss.RESTNewsListener;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;

import java.util.List;

/**
 * Presentador del listado de noticias. Lee la web de noticias con {@link RESTReadNews} y abre el
 * detalle de la noticia elegida.
 */
public class NewsFragmentPresenter implements FragmentPresenterFacade, ChildPresenter, RESTNewsListener {

    private NewsFragmentView newsFragmentView;
    private DataModelRepository dataModelRepository;
    private ParentPresenter parentPresenter;
    /**
     * While true, loading changes and list updates are not sent to the view.
     */
    private boolean paused = false;
    /**
     * Last list read, stored even while paused so a later notification can use it; null until the
     * first success.
     */
    private List<New> newsList;
    private String notifUrl;

    public NewsFragmentPresenter(NewsFragmentView newsFragmentView) {
        this.newsFragmentView = newsFragmentView;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    public void setParentPresenter(ParentPresenter parentPresenter) {
        this.parentPresenter = parentPresenter;
    }

    private void changeLoadingStatus(boolean show) {
        if (!paused && newsFragmentView != null) {
            newsFragmentView.showLoading(show);
        }
    }

    private void requestNews() {
        changeLoadingStatus(true);
        // RESTReadNews devuelve null si falla la lectura de la web.
        new RESTReadNews() {
            @Override
            protected void onPostExecute(List<New> newsList) {
                if (newsList != null) {
                    newsOK(newsList);
                } else {
                    newsKO(null);
                }
            }
        }.execute(ConstantPrivadas.URL_BASE_NEWS);
    }

    public void newSelected(New item) {
        // The repository is written before the fragment switch because the detail presenter reads
        // the selection when it resumes.
        dataModelRepository.selectNew(item);
        if (parentPresenter != null) {
            parentPresenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_NEWS_DETAILS);
        }
    }

    // El nodo de la notificacion es el id de la noticia en la web de noticias. Se abre con el titulo
    // y la fecha del listado (misma URL) cuando este se ha leido.
    public void loadNewFromNotif(String nodeId) {
        // For example, node 123 gives URL_BASE_NEWS followed by noticia/123.
        notifUrl = ConstantPrivadas.URL_BASE_NEWS + "noticia/" + nodeId;
        // With a list already read the item opens now; otherwise newsOK or newsKO opens it when
        // the current read ends.
        if (newsList != null) {
            openNotifNew();
        }
    }

    private void openNotifNew() {
        // Starts as an entry holding only the URL, so the detail still opens when the list lacks
        // it or was never read.
        New item = new New();
        item.setUrlNew(notifUrl);
        // Every entry is checked, so with duplicate URLs the last match wins.
        for (int i = 0; newsList != null && i < newsList.size(); i++) {
            if (notifUrl.equals(newsList.get(i).getUrlNew())) {
                item = newsList.get(i);
            }
        }
        // Cleared before opening so the next list result shows the list instead of reopening this
        // item.
        notifUrl = null;
        newSelected(item);
    }

    @Override
    public void initialized() {
        if (parentPresenter != null) {
            parentPresenter.setCurFrag(HomeActivity.FRAGMENT_NEWS, this);
        }
    }

    @Override
    public void resumed() {
        paused = false;
        requestNews();
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void newsOK(List<New> newsList) {
        changeLoadingStatus(false);
        this.newsList = newsList;
        // A pending notification takes priority: its detail opens and the list is not pushed to
        // the view.
        if (notifUrl != null && !paused) {
            openNotifNew();
            return;
        }
        if (!paused && newsFragmentView != null) {
            newsFragmentView.setItemsForNewsListView(newsList);
        }
    }

    @Override
    public void newsKO(String msg) {
        changeLoadingStatus(false);
        // On failure a pending notification still opens, using the URL-only entry unless an
        // earlier list has it.
        if (notifUrl != null && !paused) {
            openNotifNew();
        }
    }

    /**
     * The remaining ChildPresenter hooks have no effect on the news list.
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
