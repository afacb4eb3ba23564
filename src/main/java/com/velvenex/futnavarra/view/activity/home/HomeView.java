/*
 * Lists the operations on the home screen: toggling the header buttons and the low bar, loading
 * fragments by index, filling and showing the right drawer's lists, dialogs, toasts, loading
 * indicators, ad ids arriving, and the player modal. Only isShowingListView and isAdapterValues
 * return a value; every other method is a command with no result.
 */
package com.velvenex.futnavarra.view.activity.home;

import com.facebook.rebound.SpringSystem;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;

import java.util.List;

/**
 * Passive view of the home screen, driven by HomePresenter.
 */
public interface HomeView {
    void showHelpButton(boolean show);
    void showRightSlidingMenuButton(boolean show);
    void showLowBarContainer(SpringSystem springSystem, boolean show, boolean becauseOfAdds);
    void selectLowBarButton(int index);
    void toastMessage(String message);
    void toastMessage(int messageId);
    void showErrorWithTitleAndSubtitle(LoadingErrorSweetListener listener, int titleId, int subtitleId, int errorId);
    void createRightSlidingMenu();
    void manageListeners();
    void loadFragment(int index);
    /**
     * listViewId picks which drawer list this, setTextForSlidingMenuRightTextView,
     * setItemsForSlidingMenuRightListView and isShowingListView act on, so the same int has to
     * name the same list across all four.
     */
    void showRightSlidingMenuListView(int listViewId, boolean show);
    void slidingRightButtonPressed();
    void showContactDialog(String appVersion);
    void showDeletePublic();
    void setTextForSlidingMenuRightTextView(int listViewId, String text);
    void setValueCheckFavorite(boolean isFavorite, boolean isPartial);
    void superOnBackPressed();
    void closeNavDrawer();
    void showLoadingNotifi(boolean loading);
    void showModalPlayer();
    boolean isShowingListView(int listViewId);
    void showLoading(boolean loading);
    void setCurrentSeasonText(String seasonName);
    void setItemsForSlidingMenuRightListView(int listViewId, List<String> items);
    void nonDirectLateralMenuAdvertismentRetrieved(String adId);
    void nonDirectAdvertismentRetrieved(String adId);
    void showDatosModalPlayer(RESTPlayer.Player player, boolean isTecnico);
    void loadNewFromNotif(boolean fromNews, String nodeId);
    boolean isAdapterValues();
    void setItemsForFavouriteListView(List<String> favouriteItems);
    void closeModalPlayer();
    void openInfoPorteros();
    void showToastySuccess(String message);
    void changeIconStarPlayer(boolean isChecked);
    void helpPressed();
}
