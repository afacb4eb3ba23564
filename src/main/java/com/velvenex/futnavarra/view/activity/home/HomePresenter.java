/*
 * Coordinates the main screen: it drives a HomeView, owns the presenter of the child fragment on
 * screen, and is its own listener for every repository request it starts. Data flows from the
 * right menu's competition, then phase, then group choices (or from a stored favourite, or from a
 * push notification) into repository requests. Their callbacks fill the next list and end in
 * viewIsReadyForNewCompetition, which selects the group in the repository and opens or refreshes
 * the results fragment. Shared state is the selected indexes and IDs, the paused and loading flags
 * and the current fragment code; many callbacks skip the view while paused and defer work to
 * resumed(). initialized() must run first, because it creates the spring system and loads the
 * preferences that other methods pass on or read. The class also toggles push subscriptions for
 * players and groups, gates screen changes behind an interstitial ad, and checks for required app
 * updates through EventBus.
 */
package com.velvenex.futnavarra.view.activity.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.rebound.SpringSystem;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.FavouriteEntity;
import com.velvenex.futnavarra.model.entities.ISpotClientData;
import com.velvenex.futnavarra.model.entities.ISpotNonDirectAdvertisments;
import com.velvenex.futnavarra.model.entities.bus.ClientDataReceived;
import com.velvenex.futnavarra.model.entities.bus.NeedsToUpdateRetrieved;
import com.velvenex.futnavarra.model.entities.gson.RESTCompetition;
import com.velvenex.futnavarra.model.entities.gson.RESTGroup;
import com.velvenex.futnavarra.model.entities.gson.RESTMatchesPerDay;
import com.velvenex.futnavarra.model.entities.gson.RESTPhase;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayerFind;
import com.velvenex.futnavarra.model.entities.gson.RESTTeamsFind;
import com.velvenex.futnavarra.model.entities.gson.RestDatosIniciales;
import com.velvenex.futnavarra.model.interfaces.ISpotNonDirectAdvertismentsListener;
import com.velvenex.futnavarra.model.interfaces.RESTDatosInicialesListener;
import com.velvenex.futnavarra.model.interfaces.RESTGroupsListener;
import com.velvenex.futnavarra.model.interfaces.RESTMatchesListener;
import com.velvenex.futnavarra.model.interfaces.RESTPhasesListener;
import com.velvenex.futnavarra.model.interfaces.RESTPlayerListener;
import com.velvenex.futnavarra.model.interfaces.RESTRegisterForPush;
import com.velvenex.futnavarra.model.interfaces.RESTRetrieveFavouriteGroupsListener;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;
import com.velvenex.futnavarra.view.activity.HomePresenterFacade;
import com.velvenex.futnavarra.view.activity.ParentPresenter;
import com.velvenex.futnavarra.view.fragments.ChildPresenter;
import com.velvenex.futnavarra.view.fragments.FragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.FragmentView;
import com.velvenex.futnavarra.view.fragments.add_notificacion.AddNotificacionFragment;
import com.velvenex.futnavarra.view.fragments.add_notificacion.AddNotificacionFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.add_notificacion.AddNotificacionFragmentView;
import com.velvenex.futnavarra.view.fragments.calendar.CalendarFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.calendar.CalendarFragmentView;
import com.velvenex.futnavarra.view.fragments.circulars.CircularsFragment;
import com.velvenex.futnavarra.view.fragments.circulars.CircularsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.circulars.CircularsFragmentView;
import com.velvenex.futnavarra.view.fragments.classification.ClassificationFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.classification.ClassificationFragmentView;
import com.velvenex.futnavarra.view.fragments.clinics.ClinicsFragment;
import com.velvenex.futnavarra.view.fragments.clinics.ClinicsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.clinics.ClinicsFragmentView;
import com.velvenex.futnavarra.view.fragments.fair_play.FairPlayFragment;
import com.velvenex.futnavarra.view.fragments.fair_play.FairPlayFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.fair_play.FairPlayFragmentView;
import com.velvenex.futnavarra.view.fragments.home.HomeFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.home.HomeFragmentView;
import com.velvenex.futnavarra.view.fragments.matchrecord.MatchRecordFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.matchrecord.MatchRecordFragmentView;
import com.velvenex.futnavarra.view.fragments.news.NewsFragment;
import com.velvenex.futnavarra.view.fragments.news.NewsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.news.NewsFragmentView;
import com.velvenex.futnavarra.view.fragments.news_details.DetalleNewsFragmentView;
import com.velvenex.futnavarra.view.fragments.news_details.DetalleNewsPresenter;
import com.velvenex.futnavarra.view.fragments.notificaciones.NotificacionFragment;
import com.velvenex.futnavarra.view.fragments.notificaciones.NotificacionFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.notificaciones.NotificacionFragmentView;
import com.velvenex.futnavarra.view.fragments.preview.PreviewFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.preview.PreviewFragmentView;
import com.velvenex.futnavarra.view.fragments.results.ResultsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.results.ResultsFragmentView;
import com.velvenex.futnavarra.view.fragments.settings.SettingsFragment;
import com.velvenex.futnavarra.view.fragments.settings.SettingsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.settings.SettingsFragmentView;
import com.velvenex.futnavarra.view.fragments.settingsGeneral.SettingsGeneralFragment;
import com.velvenex.futnavarra.view.fragments.settingsGeneral.SettingsGeneralFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.settingsGeneral.SettingsGeneralFragmentView;
import com.velvenex.futnavarra.view.fragments.settingsIcons.SettingsHomeFragment;
import com.velvenex.futnavarra.view.fragments.settingsIcons.SettingsHomeFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.settingsIcons.SettingsHomeFragmentView;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragment;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragmentView;
import com.velvenex.futnavarra.view.fragments.status.StatusFragment;
import com.velvenex.futnavarra.view.fragments.status.StatusFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.status.StatusFragmentView;
import com.velvenex.futnavarra.view.fragments.store.StoreFragment;
import com.velvenex.futnavarra.view.fragments.store.StoreFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.store.StoreFragmentView;
import com.velvenex.futnavarra.view.fragments.team.TeamFragment;
import com.velvenex.futnavarra.view.fragments.team.TeamFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.team.TeamFragmentView;
import com.velvenex.futnavarra.view.fragments.twitter.TwitterFragment;
import com.velvenex.futnavarra.view.fragments.twitter.TwitterFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.twitter.TwitterFragmentView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the activity facade, the parent role for child presenters and every repository
 * listener it needs, so each result or failure of a request started here returns to one of the
 * callbacks below.
 */
public class HomePresenter implements HomePresenterFacade, ParentPresenter, LoadingErrorSweetListener, RESTRetrieveFavouriteGroupsListener, RESTDatosInicialesListener, RESTPhasesListener, RESTGroupsListener, ISpotNonDirectAdvertismentsListener, RESTMatchesListener, RESTPlayerListener, RESTRegisterForPush {
    //constantes de botones de home
    public static int COMPETITIONS = 20;
    /**
     * COMPETITIONS, PHASES and GROUPS each name one of the three right-menu lists and double as
     * error-dialog sender codes, so retryPressed can tell which list request to repeat.
     */
    public static int PHASES = 21;
    public static int GROUPS = 22;

    /**
     * Private sender codes for the error dialog, matched in retryPressed and cancelPressed;
     * together with the literal 999 used for group loads they must stay distinct from each other
     * and from 20 to 22.
     */
    private static int DATOSINICIALES = 23;
    private static int NOTIFICAION = 24;
    private static int PLAYER = 25;
    /**
     * The push register and unregister sender codes are 4 and 5; they share the same dialog
     * dispatch, so any new code must avoid every value already used here.
     */
    private static int PLAYER_REGISTER = 4;
    private static int PLAYER_UNREGISTER = 5;


    /**
     * Set by paused() and cleared by resumed(); while true most callbacks leave the view alone,
     * and datosInicialesRetrieved marks its data as pending instead.
     */
    public boolean paused = false;
    /**
     * True from initialized() until the first initial-data response; it blocks the notification
     * fragment and the right menu, and selects the mandatory wording in connectivity error
     * dialogs.
     */
    private boolean initialLoad = false;
    /**
     * loading mirrors the last value sent to the view's loading indicator and blocks favourite
     * taps and searches; shouldShowUpdateDialog holds an update notice that arrived while paused.
     */
    private boolean loading, shouldShowUpdateDialog;
    private ISpotClientData tempClientData;
    private HomeView homeview;
    private RESTModelRepository dataModelRepository;
    /**
     * Listener of the latest error dialog raised through showErrorWithTitleAndSubtitle; retries
     * and cancels this class does not handle itself are forwarded to it, but never when it is this
     * presenter.
     */
    private LoadingErrorSweetListener loadingErrorSweetListener;
    /**
     * Set when initial data arrive while paused, so resumed() requests them again and the
     * competition list gets filled.
     */
    private boolean pendingCommints = false;
    /**
     * Makes resumed() request the non-direct ads only on the first resume of this presenter's
     * life.
     */
    private boolean alreadyRequested = false;
    /**
     * curFrag holds the fragment code last given to setCurFrag while a view existed;
     * typeFragmentNotifi chooses which fragment matchesRetrieved opens.
     */
    private int curFrag, typeFragmentNotifi = -1;
    private int dayMatch = -1;
    private ChildPresenter childPresenter;
    /**
     * Positions in the three right-menu lists, with -1 meaning nothing chosen; search and
     * favourite toggling refuse to act while any is -1, and each is only meaningful together with
     * the ones before it.
     */
    private int selectedCompetitionIndex = -1, selectedPhaseIndex = -1, selectedGroupIndex = -1;
    private SpringSystem springSystem;
    /**
     * Competition, phase and group IDs of the last group load; retry sender 999 and the favourite
     * path of viewIsReadyForNewCompetition reuse them.
     */
    private long selCID, selPID, selGID;
    /**
     * When true, a successful group load opens the team fragment instead of results.
     */
    private boolean isTeam = false;
    private SharedPreferences preferences;
    /**
     * Notification target kept by loadNotification until initial data arrive; -1 marks a field as
     * not set.
     */
    private boolean isNotificacion = false;
    private long idCompeticion = -1;
    private long idFase = -1;
    private long idGrupo = -1;
    private long idMatch = -1;
    private int typeNotification = -1;
    private int matchDay = -1;
    private long idPlayer = -1;
    /**
     * Retry counters for the two interstitial waits, contadorModalPlayer for the player modal and
     * numIntentosIntesticial for showIntesticialNuevo; each is reset to 0 before a new wait
     * starts.
     */
    private int contadorModalPlayer = 0;
    private int numIntentosIntesticial = 0;
    /**
     * Passed along with the player data to the modal; set by showDatosModalPlayer and kept until
     * its next call.
     */
    private boolean isTecnico = false;
    /**
     * Entity of the pending push change; each registerForPush method sets one of these two fields
     * and clears the other, so the register and unregister callbacks and their retries know
     * whether a player or a group is meant.
     */
    private RESTPlayer.Player player = null;
    private FavouriteEntity competicion = null;

    /**
     * Only stores the view and takes the repository singleton; all view work waits for
     * initialized().
     */
    HomePresenter(HomeView homeview) {
        this.homeview = homeview;
        this.dataModelRepository = RESTModelRepository.getInstance();
    }

    @Override
    public AppCompatActivity getActivity() {
        // Relies on the HomeView being an AppCompatActivity; the cast throws otherwise.
        return (AppCompatActivity) homeview;
    }

    @Override
    public SpringSystem getParentSpringSystem() {
        // Null until initialized() creates it.
        return springSystem;
    }

    @Override
    public void setCurFrag(int frag, ChildPresenter childPresenter) {
        // Logs the fragment code to Crashlytics so crash reports carry the screen last entered.
        FirebaseCrashlytics.getInstance().log("HOMEPRESENTER -- SET CUR FRAG: " + frag);

        // The child presenter is stored even without a view, but curFrag and the screen chrome
        // change only when a view exists.
        this.childPresenter = childPresenter;
        if (homeview != null) {
            curFrag = frag;

            // Five fragments, results, classification, calendar, stats and fair play, highlight
            // their bottom-bar button and pass true as the second argument, the one showLowBar
            // calls showAtBottom; every other listed fragment passes false. The help button is
            // shown for results, classification, stats, preview, team and settings.
            switch (curFrag) {
                case HomeActivity.FRAGMENT_HOME:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;

                case HomeActivity.FRAGMENT_RESULTS:
                    homeview.showHelpButton(true);
                    homeview.selectLowBarButton(HomeActivity.FRAGMENT_RESULTS);
                    homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case HomeActivity.FRAGMENT_CLASSIFICATION:
                    homeview.showHelpButton(true);
                    homeview.selectLowBarButton(HomeActivity.FRAGMENT_CLASSIFICATION);
                    homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case HomeActivity.FRAGMENT_CALENDAR:
                    homeview.showHelpButton(false);
                    homeview.selectLowBarButton(HomeActivity.FRAGMENT_CALENDAR);
                    homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case HomeActivity.FRAGMENT_STATS:
                    homeview.showHelpButton(true);
                    homeview.selectLowBarButton(HomeActivity.FRAGMENT_STATS);
                    homeview.showLowBarContainer(springSystem, true, true);
                    break;

                case HomeActivity.FRAGMENT_MATCHRECORD:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_PREVIEW:
                    homeview.showHelpButton(true);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_NEWS:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_CLINICS:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_CIRCULARS:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_STORE:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_TWITTER:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_TEAM:
                    homeview.showHelpButton(true);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_SETTINGS:
                    homeview.showHelpButton(true);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_STATUS:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_NOTIFICATION:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_FAIR_PLAY:
                    homeview.showHelpButton(false);
                    homeview.selectLowBarButton(HomeActivity.FRAGMENT_FAIR_PLAY);
                    homeview.showLowBarContainer(springSystem, true, true);
                    break;
                case HomeActivity.FRAGMENT_ADD_NOTIFICACION:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_YOUTUBE:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_ICONS:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                case HomeActivity.FRAGMENT_SETTINGS_GENERAL:
                    homeview.showHelpButton(false);
                    homeview.showLowBarContainer(springSystem, false, true);
                    break;
                // An unknown code leaves the chrome as it was, though curFrag has already taken
                // the new value.
                default:
                    break;
            }
        }
    }

    @Override
    public void toastMessage(String message) {
        if (homeview != null) {
            homeview.toastMessage(message);
        }
    }

    @Override
    public void showLowBar(boolean showAtBottom, boolean overlayed) {
        if (homeview != null) {
            homeview.showLowBarContainer(springSystem, showAtBottom, overlayed);
        }
    }

    @Override
    public void showErrorWithTitleAndSubtitle(LoadingErrorSweetListener listener, int titleStringID, int subtitleStringID, int sender) {
        // The listener is stored even while paused so later retry and cancel presses can still be
        // forwarded; only the dialog itself is held back.
        loadingErrorSweetListener = listener;
        if (!paused) {
            if (homeview != null) {
                homeview.showErrorWithTitleAndSubtitle(listener, titleStringID, subtitleStringID, sender);
            }
        }
    }

    @Override
    public void initialized() {
        // Created first because the later low-bar calls hand this spring system to the view.
        springSystem = SpringSystem.create();

        homeview.createRightSlidingMenu();
        homeview.manageListeners();
        // initialLoad must be set before the request: datosInicialesRetrieved clears it, and the
        // failure callbacks read it to choose their wording.
        initialLoad = true;
        sendLoadingStatusToView(true);
        dataModelRepository.getDatosIniciales(this);
        // Requested with no listener from this presenter.
        dataModelRepository.getISpotDataClient(null);

        // The push, help and favourite-subscription methods read these preferences;
        // seleccionarModoInicial loads them itself if this line has not run yet.
        preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(),
                Context.MODE_PRIVATE);

    }

    @Override
    public void postRunnable() {
        // Places the low bar with both flags false, hidden and not overlayed.
        homeview.showLowBarContainer(springSystem, false, false);
    }

    @Override
    public void resumed() {
        paused = false;
        // Re-sends the loading state, which stays on while the first initial-data load or any
        // other request is open, and tells the child whether the initial load is still running.
        sendLoadingStatusToView(initialLoad || loading);
        if (childPresenter != null) {
            childPresenter.showParentLoading(initialLoad);
        }

        // An update notice that arrived while paused is posted now and the flag cleared, so it is
        // posted once.
        if (shouldShowUpdateDialog) {
            EventBus.getDefault().post(new NeedsToUpdateRetrieved(tempClientData));
            shouldShowUpdateDialog = false;
        }

        // Initial data that came in while paused were not shown, so they are fetched again.
        if (pendingCommints) {
            pendingCommints = false;
            dataModelRepository.getDatosIniciales(this);
        }

        // Ads are asked for on the first resume only.
        if (!alreadyRequested) {
            alreadyRequested = true;
            dataModelRepository.getISpotNonDirectAdvertisments(this);
        }
    }

    @Override
    public void paused() {
        paused = true;
    }

    @Override
    public void loadNewFragmentButtonPressed(int id) {
        // Codes: zero or more load that fragment; -1 opens the right sliding menu; -2 opens the
        // contact dialog; -3 opens the delete dialog; other negative values do nothing.
        if (id >= 0) {
            // The notification fragment is refused with a toast while the initial load runs; when
            // it opens, all three right-menu lists are closed.
            if (id == HomeActivity.FRAGMENT_NOTIFICATION && !initialLoad) {
                homeview.loadFragment(id);
                homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                homeview.showRightSlidingMenuListView(PHASES, false);
                homeview.showRightSlidingMenuListView(GROUPS, false);
            } else if (id == HomeActivity.FRAGMENT_NOTIFICATION) {
                homeview.toastMessage(R.string.wait_while_loading);
            } else {
                homeview.loadFragment(id);
            }
        } else if (id == -1) {
            // While paused outside the initial load nothing happens; during the initial load a
            // toast says there are no competitions yet.
            if (!initialLoad && !paused) {
                if (homeview != null) {
                    homeview.slidingRightButtonPressed();
                    homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                    homeview.showRightSlidingMenuListView(PHASES, false);
                    homeview.showRightSlidingMenuListView(GROUPS, false);
                }
            } else if (initialLoad) {
                Toast.makeText(getActivity(), R.string.nocompeticiones,
                        Toast.LENGTH_LONG).show();
            }
        } else if (id == -2) {
            try {
                // Falls back to "?" when the package lookup fails, so the contact dialog still
                // gets a version text.
                String version = "?";
                try {
                    PackageInfo pInfo = Application.getInstance().getPackageManager().getPackageInfo(Application.getInstance().getPackageName(), 0);
                    version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                }

                homeview.showContactDialog(version);
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                Toast.makeText(getActivity(), R.string.error_email_intent_problem, Toast.LENGTH_LONG).show();
            }
        } else if (id == -3) {
            try {
                homeview.showDeletePublic();
            } catch (ActivityNotFoundException anfe) {
                anfe.printStackTrace();
                Toast.makeText(getActivity(), R.string.error_email_intent_problem, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void competitionSelected(int position) {
        // The index is stored before the request because phasesRetrieved reads it to build the
        // phase list; the request is sent even while paused, and its result is then ignored.
        selectedCompetitionIndex = position;
        if (!paused) {
            if (homeview != null) {
                homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                homeview.setTextForSlidingMenuRightTextView(COMPETITIONS,
                        dataModelRepository.getTextForCompetitionWithIndex(position));
            }
        }
        // The spinner is cleared by phasesRetrieved or, outside the initial load, by
        // phasesRetrieveFailed.
        sendLoadingStatusToView(true);
        dataModelRepository.getPhasesForCompetition(position, this);

    }

    @Override
    public void phaseSelected(int position) {
        // Also called with 0 by phasesRetrieved when a competition has one phase, which chains
        // straight into the group request.
        selectedPhaseIndex = position;
        if (!paused) {
            if (homeview != null) {
                homeview.showRightSlidingMenuListView(PHASES, false);
                homeview.setTextForSlidingMenuRightTextView(PHASES,
                        dataModelRepository.getTextForPhaseFromCompetition(position, selectedCompetitionIndex));
            }
        }

        sendLoadingStatusToView(true);
        // Uses the stored competition index, so competitionSelected must have run first.
        dataModelRepository.getGroupsForCompetition(selectedCompetitionIndex, position, this);
    }

    @Override
    public void groupSelected(int position) {
        selectedGroupIndex = position;

        if (!paused) {
            if (homeview != null) {
                homeview.showRightSlidingMenuListView(GROUPS, false);
                homeview.setTextForSlidingMenuRightTextView(GROUPS,
                        dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex,
                                position));
                // Sets the favourite check to whether this competition, phase and group are
                // already stored; see isGroupInFavorites.
                homeview.setValueCheckFavorite(isGroupInFavorites(), false);
            }
        }
    }

    @Override
    public void onbackpressed() {
        // On the home fragment the activity finishes; every other path calls the view's default
        // back handling, and the tag lookups only decide which branch makes that call.
        if (curFrag == HomeActivity.FRAGMENT_HOME) {
            ((Activity) homeview).finish();
        } else if (curFrag == HomeActivity.FRAGMENT_SETTINGS && getActivity().getSupportFragmentManager().findFragmentByTag("Settings") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == HomeActivity.FRAGMENT_RESULTS && getActivity().getSupportFragmentManager().findFragmentByTag("Results") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == HomeActivity.FRAGMENT_CLASSIFICATION && getActivity().getSupportFragmentManager().findFragmentByTag("Classification") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == HomeActivity.FRAGMENT_TEAM && getActivity().getSupportFragmentManager().findFragmentByTag("Team") != null) {
            homeview.superOnBackPressed();
        } else if (curFrag == HomeActivity.FRAGMENT_PREVIEW && getActivity().getSupportFragmentManager().findFragmentByTag("Preview") != null) {
            homeview.superOnBackPressed();
        } else {
            if (homeview != null) {
                homeview.superOnBackPressed();
            }
        }
    }

    @Override
    public FragmentPresenterFacade getPresenterForFragment(FragmentView fragmentView) {
        // Tests the view against each presenter's view type in turn, builds a new presenter wired
        // to this parent, stores it as childPresenter and returns it; the first match wins. Any
        // other view yields null and leaves childPresenter unchanged.
        if (fragmentView instanceof HomeFragmentView) {
            HomeFragmentPresenter homeFragmentPresenter = new HomeFragmentPresenter((HomeFragmentView) fragmentView);
            homeFragmentPresenter.setParentPresenter(this);
            childPresenter = homeFragmentPresenter;
            return homeFragmentPresenter;
        }

        if (fragmentView instanceof ResultsFragmentView) {
            ResultsFragmentPresenter resultsFragmentPresenter = new ResultsFragmentPresenter((ResultsFragmentView) fragmentView);
            resultsFragmentPresenter.setParentPresenter(this);
            childPresenter = resultsFragmentPresenter;
            return resultsFragmentPresenter;
        }

        if (fragmentView instanceof ClassificationFragmentView) {
            ClassificationFragmentPresenter classificationFragmentPresenter = new ClassificationFragmentPresenter((ClassificationFragmentView) fragmentView);
            classificationFragmentPresenter.setParentPresenter(this);
            childPresenter = classificationFragmentPresenter;
            return classificationFragmentPresenter;
        }

        if (fragmentView instanceof CalendarFragmentView) {
            CalendarFragmentPresenter calendarFragmentPresenter = new CalendarFragmentPresenter((CalendarFragmentView) fragmentView);
            calendarFragmentPresenter.setParentPresenter(this);
            childPresenter = calendarFragmentPresenter;
            return calendarFragmentPresenter;
        }

        if (fragmentView instanceof StatsFragmentView) {
            StatsFragmentPresenter statsFragmentPresenter = new StatsFragmentPresenter((StatsFragmentView) fragmentView);
            statsFragmentPresenter.setParentPresenter(this);
            childPresenter = statsFragmentPresenter;
            return statsFragmentPresenter;
        }

        if (fragmentView instanceof MatchRecordFragmentView) {
            MatchRecordFragmentPresenter matchRecordFragmentPresenter = new MatchRecordFragmentPresenter((MatchRecordFragmentView) fragmentView);
            matchRecordFragmentPresenter.setParentPresenter(this);
            childPresenter = matchRecordFragmentPresenter;
            return matchRecordFragmentPresenter;
        }

        if (fragmentView instanceof PreviewFragmentView) {
            PreviewFragmentPresenter previewFragmentPresenter = new PreviewFragmentPresenter((PreviewFragmentView) fragmentView);
            previewFragmentPresenter.setParentPresenter(this);
            childPresenter = previewFragmentPresenter;
            return previewFragmentPresenter;
        }

        if (fragmentView instanceof TeamFragmentView) {
            TeamFragmentPresenter teamFragmentPresenter = new TeamFragmentPresenter((TeamFragmentView) fragmentView);
            teamFragmentPresenter.setParentPresenter(this);
            childPresenter = teamFragmentPresenter;
            return teamFragmentPresenter;
        }

        if (fragmentView instanceof NewsFragmentView) {
            NewsFragmentPresenter newsFragmentPresenter = new NewsFragmentPresenter((NewsFragmentView) fragmentView);
            newsFragmentPresenter.setParentPresenter(this);

            childPresenter = newsFragmentPresenter;
            return newsFragmentPresenter;
        }

        if (fragmentView instanceof ClinicsFragmentView) {
            ClinicsFragmentPresenter clinicsFragmentPresenter = new ClinicsFragmentPresenter((ClinicsFragmentView) fragmentView);
            clinicsFragmentPresenter.setParentPresenter(this);

            childPresenter = clinicsFragmentPresenter;
            return clinicsFragmentPresenter;
        }

        if (fragmentView instanceof CircularsFragmentView) {
            CircularsFragmentPresenter circularsFragmentPresenter = new CircularsFragmentPresenter((CircularsFragmentView) fragmentView);
            circularsFragmentPresenter.setParentPresenter(this);

            childPresenter = circularsFragmentPresenter;
            return circularsFragmentPresenter;
        }

        if (fragmentView instanceof TwitterFragmentView) {
            TwitterFragmentPresenter twitterFragmentPresenter = new TwitterFragmentPresenter((TwitterFragmentView) fragmentView);
            twitterFragmentPresenter.setParentPresenter(this);

            childPresenter = twitterFragmentPresenter;
            return twitterFragmentPresenter;
        }

        if (fragmentView instanceof StoreFragmentView) {
            StoreFragmentPresenter storeFragmentPresenter = new StoreFragmentPresenter((StoreFragmentView) fragmentView);
            storeFragmentPresenter.setParentPresenter(this);

            childPresenter = storeFragmentPresenter;
            return storeFragmentPresenter;
        }

        if (fragmentView instanceof StatusFragmentView) {
            StatusFragmentPresenter statusFragmentPresenter = new StatusFragmentPresenter((StatusFragmentView) fragmentView);
            statusFragmentPresenter.setParentPresenter(this);

            childPresenter = statusFragmentPresenter;
            return statusFragmentPresenter;
        }

        if (fragmentView instanceof SettingsFragmentView) {
            SettingsFragmentPresenter settingsFragmentPresenter = new SettingsFragmentPresenter((SettingsFragmentView) fragmentView);
            settingsFragmentPresenter.setParentPresenter(this);

            childPresenter = settingsFragmentPresenter;
            return settingsFragmentPresenter;
        }

        if (fragmentView instanceof DetalleNewsFragmentView) {
            DetalleNewsPresenter detalleNewsPresenter = new DetalleNewsPresenter((DetalleNewsFragmentView) fragmentView);
            detalleNewsPresenter.setParentPresenter(this);

            childPresenter = detalleNewsPresenter;
            return detalleNewsPresenter;
        }

        // From here on the checks test concrete fragment classes rather than view interfaces, then
        // cast to the view interface for the constructor.
        if (fragmentView instanceof NotificacionFragment) {
            NotificacionFragmentPresenter notificacionFragmentPresenter = new NotificacionFragmentPresenter((NotificacionFragmentView) fragmentView);
            notificacionFragmentPresenter.setParentPresenter(this);

            childPresenter = notificacionFragmentPresenter;
            return notificacionFragmentPresenter;
        }

        if (fragmentView instanceof FairPlayFragment) {
            FairPlayFragmentPresenter fairPlayFragmentPresenter = new FairPlayFragmentPresenter((FairPlayFragmentView) fragmentView);
            fairPlayFragmentPresenter.setParentPresenter(this);

            childPresenter = fairPlayFragmentPresenter;
            return fairPlayFragmentPresenter;
        }

        if (fragmentView instanceof AddNotificacionFragment) {
            AddNotificacionFragmentPresenter addNotificacionFragmentPresenter = new AddNotificacionFragmentPresenter((AddNotificacionFragmentView) fragmentView);
            addNotificacionFragmentPresenter.setParentPresenter(this);

            childPresenter = addNotificacionFragmentPresenter;
            return addNotificacionFragmentPresenter;
        }

        if (fragmentView instanceof SettingsHomeFragment) {
            SettingsHomeFragmentPresenter settingsHomeFragmentPresenter = new SettingsHomeFragmentPresenter((SettingsHomeFragmentView) fragmentView);
            settingsHomeFragmentPresenter.setParentPresenter(this);

            childPresenter = settingsHomeFragmentPresenter;
            return settingsHomeFragmentPresenter;
        }

        if (fragmentView instanceof SettingsGeneralFragment) {
            SettingsGeneralFragmentPresenter settingsGeneralFragmentPresenter = new SettingsGeneralFragmentPresenter((SettingsGeneralFragmentView) fragmentView);
            settingsGeneralFragmentPresenter.setParentPresenter(this);

            childPresenter = settingsGeneralFragmentPresenter;
            return settingsGeneralFragmentPresenter;
        }
        return null;
    }

    @Override
    public FragmentPresenterFacade setChildPresenterAfterPopBackStack(FragmentView fragmentView) {
        // Rebuilds the child presenter for a fragment shown again after a back-stack pop. Several
        // checks here test concrete fragment classes, and match record, preview, news detail,
        // notification, fair play and add-notification views fall through to null, leaving
        // childPresenter as it was.
        if (fragmentView instanceof HomeFragmentView) {
            HomeFragmentPresenter homeFragmentPresenter = new HomeFragmentPresenter((HomeFragmentView) fragmentView);
            homeFragmentPresenter.setParentPresenter(this);

            childPresenter = homeFragmentPresenter;
            return homeFragmentPresenter;
        }

        if (fragmentView instanceof ResultsFragmentView) {
            ResultsFragmentPresenter resultsFragmentPresenter = new ResultsFragmentPresenter((ResultsFragmentView) fragmentView);
            resultsFragmentPresenter.setParentPresenter(this);

            childPresenter = resultsFragmentPresenter;
            return resultsFragmentPresenter;
        }

        if (fragmentView instanceof ClassificationFragmentView) {
            ClassificationFragmentPresenter classificationFragmentPresenter = new ClassificationFragmentPresenter((ClassificationFragmentView) fragmentView);
            classificationFragmentPresenter.setParentPresenter(this);

            childPresenter = classificationFragmentPresenter;
            return classificationFragmentPresenter;
        }

        if (fragmentView instanceof CalendarFragmentView) {
            CalendarFragmentPresenter calendarFragmentPresenter = new CalendarFragmentPresenter((CalendarFragmentView) fragmentView);
            calendarFragmentPresenter.setParentPresenter(this);

            childPresenter = calendarFragmentPresenter;
            return calendarFragmentPresenter;
        }

        if (fragmentView instanceof StatsFragment) {
            StatsFragmentPresenter statsFragmentPresenter = new StatsFragmentPresenter((StatsFragmentView) fragmentView);
            statsFragmentPresenter.setParentPresenter(this);

            childPresenter = statsFragmentPresenter;
            return statsFragmentPresenter;
        }

        if (fragmentView instanceof TeamFragment) {
            TeamFragmentPresenter teamFragmentPresenter = new TeamFragmentPresenter((TeamFragmentView) fragmentView);
            teamFragmentPresenter.setParentPresenter(this);

            childPresenter = teamFragmentPresenter;
            return teamFragmentPresenter;
        }

        if (fragmentView instanceof NewsFragment) {
            NewsFragmentPresenter newsFragmentPresenter = new NewsFragmentPresenter((NewsFragmentView) fragmentView);
            newsFragmentPresenter.setParentPresenter(this);

            childPresenter = newsFragmentPresenter;
            return newsFragmentPresenter;
        }

        if (fragmentView instanceof ClinicsFragment) {
            ClinicsFragmentPresenter clinicsFragmentPresenter = new ClinicsFragmentPresenter((ClinicsFragmentView) fragmentView);
            clinicsFragmentPresenter.setParentPresenter(this);

            childPresenter = clinicsFragmentPresenter;
            return clinicsFragmentPresenter;
        }

        if (fragmentView instanceof CircularsFragment) {
            CircularsFragmentPresenter circularsFragmentPresenter = new CircularsFragmentPresenter((CircularsFragmentView) fragmentView);
            circularsFragmentPresenter.setParentPresenter(this);

            childPresenter = circularsFragmentPresenter;
            return circularsFragmentPresenter;
        }

        if (fragmentView instanceof TwitterFragment) {
            TwitterFragmentPresenter twitterFragmentPresenter = new TwitterFragmentPresenter((TwitterFragmentView) fragmentView);
            twitterFragmentPresenter.setParentPresenter(this);

            childPresenter = twitterFragmentPresenter;
            return twitterFragmentPresenter;
        }

        if (fragmentView instanceof StoreFragment) {
            StoreFragmentPresenter storeFragmentPresenter = new StoreFragmentPresenter((StoreFragmentView) fragmentView);
            storeFragmentPresenter.setParentPresenter(this);

            childPresenter = storeFragmentPresenter;
            return storeFragmentPresenter;
        }

        if (fragmentView instanceof StatusFragment) {
            StatusFragmentPresenter statusFragmentPresenter = new StatusFragmentPresenter((StatusFragmentView) fragmentView);
            statusFragmentPresenter.setParentPresenter(this);

            childPresenter = statusFragmentPresenter;
            return statusFragmentPresenter;
        }

        if (fragmentView instanceof SettingsFragment) {
            SettingsFragmentPresenter settingsFragmentPresenter = new SettingsFragmentPresenter((SettingsFragmentView) fragmentView);
            settingsFragmentPresenter.setParentPresenter(this);

            childPresenter = settingsFragmentPresenter;
            return settingsFragmentPresenter;
        }

        if (fragmentView instanceof SettingsHomeFragment) {
            SettingsHomeFragmentPresenter settingsHomeFragmentPresenter = new SettingsHomeFragmentPresenter((SettingsHomeFragmentView) fragmentView);
            settingsHomeFragmentPresenter.setParentPresenter(this);

            childPresenter = settingsHomeFragmentPresenter;
            return settingsHomeFragmentPresenter;
        }

        if (fragmentView instanceof SettingsGeneralFragment) {
            SettingsGeneralFragmentPresenter settingsGeneralFragmentPresenter = new SettingsGeneralFragmentPresenter((SettingsGeneralFragmentView) fragmentView);
            settingsGeneralFragmentPresenter.setParentPresenter(this);

            childPresenter = settingsGeneralFragmentPresenter;
            return settingsGeneralFragmentPresenter;
        }

        return null;
    }

    @Override
    public void checkFavourites() {
        // Copies the stored favourites and labels each as competition, phase and group joined by
        // spaces, e.g. "Liga Fase 1 Grupo A". A null store shows the no-favourites toast; an empty
        // one sends an empty list.
        List<FavouriteEntity> tempFavourites = new ArrayList<>();
        if (dataModelRepository.readFavouriteEntities() != null) {
            tempFavourites.addAll(dataModelRepository.readFavouriteEntities());
            List<String> favNames = new ArrayList<>();
            for (FavouriteEntity entity : tempFavourites) {
                favNames.add(String.format("%s %s %s", entity.getCompetitionName(),
                        entity.getPhaseName(), entity.getGroupName()));
            }
            if (homeview != null) {
                homeview.setItemsForFavouriteListView(favNames);
            }
        } else {
            if (homeview != null)
                homeview.toastMessage(R.string.no_favoritos_yet);
        }
    }

    @Override
    public void favouriteEntitySelected(int position) {
        // isTeam is cleared first so a successful load opens results; while another request is
        // running the tap only shows a toast.
        isTeam = false;
        if (!loading) {

            Log.e("entra en metodo", "favouriteEntitySelected");
            FavouriteEntity entityForSelectedIdx = null;
            // Walks the stored list to the tapped position; a position past the end leaves the
            // entity null and sends nothing.
            int idx = 0;
            for (FavouriteEntity entity : dataModelRepository.readFavouriteEntities()) {
                if (idx == position) {
                    entityForSelectedIdx = entity;
                    break;
                }
                idx++;
            }

            if (entityForSelectedIdx != null) {
                sendLoadingStatusToView(true);
                // The IDs are kept for retry sender 999 and for
                // viewIsReadyForNewCompetition(true).
                selCID = entityForSelectedIdx.getCompetitionID();
                selPID = entityForSelectedIdx.getPhaseID();
                selGID = entityForSelectedIdx.getGroupID();
                dataModelRepository.retrieveContentsFromFavouriteGroup(entityForSelectedIdx.getCompetitionID(),
                        entityForSelectedIdx.getPhaseID(), entityForSelectedIdx.getGroupID(), this);
            }
        } else {
            if (!paused) {
                if (homeview != null)
                    homeview.toastMessage("Cargando...");
            }
        }
    }

    @Override
    public void selectedGrupoToLoad(long idCompeticion, long idFase, long idGroup) {
        Log.e("entra en cargar grupo", "idCompeticion:" + idCompeticion
                + "  idFase:" + idFase
                + "  idGrupo:" + idGroup);
        // Same group load as a favourite tap, but without the loading guard or spinner; results
        // open on success.
        isTeam = false;
        selCID = idCompeticion;
        selPID = idFase;
        selGID = idGroup;
        dataModelRepository.retrieveContentsFromFavouriteGroup(idCompeticion, idFase, idGroup, this);
    }

    @Override
    public void selectedGrupoForTeamToLoad(long idCompeticion, long idFase, long idGroup, long idTeam) {
        Log.e("entra en cargar grupo", "idCompeticion:" + idCompeticion
                + "  idFase:" + idFase
                + "  idGrupo:" + idGroup);
        // isTeam true makes favouriteContentsAreOK open the team fragment instead of results;
        // idTeam takes no part in the request.
        isTeam = true;
        selCID = idCompeticion;
        selPID = idFase;
        selGID = idGroup;
        dataModelRepository.retrieveContentsFromFavouriteGroup(idCompeticion, idFase, idGroup, this);
    }

    @Override
    public void viewIsReadyForNewCompetition(boolean isFavourites) {
        // Clears the stored jornada for selGID before the group is switched.
        ConstantHelper.deleteJornadaGrupo(selGID);

        // The menu path selects the group by list indexes, the favourite path by stored IDs;
        // either way the repository points at the group before the results step below.
        if (!isFavourites) {
            dataModelRepository.selectCompetitionEntityFromIndexes(selectedCompetitionIndex,
                    selectedPhaseIndex,
                    selectedGroupIndex,
                    this);
        } else {
            dataModelRepository.setCompetitionsFaseGrupo(selCID, selPID, selGID);
        }
        if (homeview != null && !paused && getActivity() != null) {
            // When results is already on screen it is not reloaded; its presenter re-reads its
            // contents instead.
            if (curFrag != HomeActivity.FRAGMENT_RESULTS) {
                homeview.loadFragment(HomeActivity.FRAGMENT_RESULTS);
            } else {
                if (childPresenter != null) {
                    childPresenter.reCheckContents();
                }
            }
        }
        // The drawer closes even when the fragment step was skipped because of a pause.
        homeview.closeNavDrawer();
    }

    // Metodo al especificar la notificación (cargamos los ids para poder mostrar el contenido relévante de la notificación)
    @Override
    public void loadNotification(long idCompeticion, long idFase, long idGrupo, long idMatch, int matchDay, long idPlayer, int typeNotification) {
        // Only stores the target and asks for initial data again; datosInicialesRetrieved then
        // sees isNotificacion and calls loadNotificationPostCompeticion with these fields.
        isNotificacion = true;
        this.idCompeticion = idCompeticion;
        this.idFase = idFase;
        this.idGrupo = idGrupo;
        this.idMatch = idMatch;
        this.matchDay = matchDay;
        this.idPlayer = idPlayer;
        this.typeNotification = typeNotification;
        dataModelRepository.getDatosIniciales(this);
    }

    private void loadNotificationPostCompeticion(long idCompeticion, long idFase, long idGrupo, long idMatch, int matchDay, long idPlayer, int typeNotification) {
        // Cleared at once so later initial-data responses do not replay this notification.
        isNotificacion = false;
        homeview.showLoadingNotifi(true);
        // Waits 2000 ms under the notification overlay before acting; the no-argument Handler
        // posts to the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                homeview.showLoadingNotifi(false);
                // A type of -1 means no target, so only the overlay is removed.
                if (typeNotification != -1) {
                    // Selects group, match and match day in the repository and in ConstantHelper,
                    // and keeps selCID, selPID and selGID for retry sender 999.
                    dataModelRepository.setCompetitionsFaseGrupo(idCompeticion, idFase, idGrupo);
                    dataModelRepository.selectMatchFromID(idMatch);
                    dataModelRepository.selectMatchDay(matchDay);
                    selCID = idCompeticion;
                    selPID = idFase;
                    selGID = idGrupo;

                    ConstantHelper.setMatchID(idMatch);
                    ConstantHelper.setMatchDay(matchDay);

                    dayMatch = matchDay;
                    isTeam = false;
                    // Types 0 to 3 load the group like a favourite and raise one ConstantHelper
                    // flag each, for match, preview, classification and calendar; type 4 opens the
                    // player modal after the interstitial wait; other values stop here.
                    switch (typeNotification) {
                        case 0:
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsMatchNoti(true);
                            break;
                        case 1:
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsPrevioNoti(true);
                            break;
                        case 2:
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsClasification(true);
                            break;
                        case 3:
                            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, HomePresenter.this);
                            ConstantHelper.setIsCalendar(true);
                            break;
                        case 4:
                            homeview.showLoadingNotifi(true);
                            contadorModalPlayer = 0;
                            showIntesticialModalPlayer();
                            break;
                        default:
                            break;
                    }


                }
            }
        }, 2000);
    }

    /**
     * In public mode with the interstitial loaded it shows the ad, then the modal, and requests
     * the player details. In public mode without a loaded ad it retries every 800 ms while
     * contadorModalPlayer is below 2: counter 0 retries, 1 retries, 2 falls through, so at most
     * two waits. Otherwise the modal opens without an ad.
     */
    public void showIntesticialModalPlayer() {
        if (dataModelRepository.isPublic() && ((Application) getActivity().getApplication()).isLoaded()) {
            ((Application) getActivity().getApplication()).mInterstitialAd.show(getActivity());
            homeview.showLoadingNotifi(false);
            homeview.showModalPlayer();
            dataModelRepository.getDetallesPlayer(idPlayer, HomePresenter.this);
        } else {
            if (dataModelRepository.isPublic() && contadorModalPlayer < 2) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        contadorModalPlayer++;
                        showIntesticialModalPlayer();
                    }
                }, 800);
            } else {
                homeview.showLoadingNotifi(false);
                homeview.showModalPlayer();
                dataModelRepository.getDetallesPlayer(idPlayer, HomePresenter.this);
            }
        }
    }

    @Override
    public void compPhaseGroupTextViewPressed(int buttonId) {
        // Opening one header's list closes the other two; pressing the header of an open list
        // closes it.
        if (buttonId == COMPETITIONS) {
            // Any competition-header tap clears the favourite check.
            homeview.setValueCheckFavorite(false, false);
            if (!homeview.isShowingListView(buttonId)) {
                homeview.showRightSlidingMenuListView(COMPETITIONS, true);

                if (homeview.isShowingListView(PHASES)) {
                    homeview.showRightSlidingMenuListView(PHASES, false);
                }

                if (homeview.isShowingListView(GROUPS)) {
                    homeview.showRightSlidingMenuListView(GROUPS, false);
                }
            } else {
                homeview.showRightSlidingMenuListView(COMPETITIONS, false);
            }
        } else if (buttonId == PHASES) {
            // The phase list opens only with more than one phase. Otherwise: with one phase and
            // the group list closed a toast says so; with none and the phase list closed another
            // toast appears; in any other case the phase list is closed.
            if (!homeview.isShowingListView(buttonId) && dataModelRepository.getSizeOfPhasesForCompetition(selectedCompetitionIndex) > 1) {
                homeview.showRightSlidingMenuListView(PHASES, true);

                if (homeview.isShowingListView(COMPETITIONS)) {
                    homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                }

                if (homeview.isShowingListView(GROUPS)) {
                    homeview.showRightSlidingMenuListView(GROUPS, false);
                }
            } else {
                if (!homeview.isShowingListView(GROUPS) && dataModelRepository.getSizeOfPhasesForCompetition(selectedCompetitionIndex) == 1) {
                    homeview.toastMessage(R.string.solounafase);
                } else if (!homeview.isShowingListView(buttonId) && dataModelRepository.getSizeOfPhasesForCompetition(selectedCompetitionIndex) == 0) {
                    homeview.toastMessage(R.string.nofases);
                } else {
                    homeview.showRightSlidingMenuListView(PHASES, false);
                }

            }

        } else if (buttonId == GROUPS) {
            // Same rule for groups: the list opens only with more than one group, toasts report
            // one or none while the group list is closed, otherwise the group list is closed.
            if (!homeview.isShowingListView(buttonId) && dataModelRepository.getSizeOfGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex) > 1) {
                homeview.showRightSlidingMenuListView(GROUPS, true);

                if (homeview.isShowingListView(COMPETITIONS)) {
                    homeview.showRightSlidingMenuListView(COMPETITIONS, false);
                }

                if (homeview.isShowingListView(PHASES)) {
                    homeview.showRightSlidingMenuListView(PHASES, false);
                }
            } else {
                if (!homeview.isShowingListView(GROUPS) && dataModelRepository.getSizeOfGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex) == 1) {
                    homeview.toastMessage(R.string.soloungrupo);
                } else if (!homeview.isShowingListView(GROUPS) && dataModelRepository.getSizeOfGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex) == 0) {
                    homeview.toastMessage(R.string.nogrupos);
                } else {
                    homeview.showRightSlidingMenuListView(GROUPS, false);
                }
            }
        }
    }

    @Override
    public void searchTextViewPressed() {
        if (!loading) {
            // All three indexes must be chosen; otherwise the first missing one, in competition,
            // phase, group order, is named in a toast.
            if (selectedCompetitionIndex >= 0 && selectedPhaseIndex >= 0 && selectedGroupIndex >= 0) {
                if (homeview != null) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            viewIsReadyForNewCompetition(false);
                        }

                    };
                    // The retry counter is reset so this gate's interstitial wait starts from
                    // zero.
                    numIntentosIntesticial = 0;
                    showIntesticialNuevo(runnable);
                }
            } else {
                if (selectedCompetitionIndex < 0) {
                    homeview.toastMessage(R.string.comp_primero);
                } else if (selectedPhaseIndex < 0) {
                    homeview.toastMessage(R.string.fase_primero);
                } else if (selectedGroupIndex < 0) {
                    homeview.toastMessage(R.string.grupo_primero);
                }
            }
        } else {
            if (homeview != null) {
                homeview.toastMessage(R.string.cargando);
            }
        }
    }

    /**
     * The one place that updates both the loading field and the view's indicator, keeping the
     * guards in favouriteEntitySelected and searchTextViewPressed in step with what is shown.
     */
    private void sendLoadingStatusToView(boolean loading) {
        this.loading = loading;
        if (homeview != null) {
            homeview.showLoading(loading);
        }
    }

    @Override
    public void lowBarButtonAtIndexPressed(int position) {
        if (homeview != null && !paused) {
            // Positions 0 to 4 map to results, classification, calendar, stats and fair play; the
            // button of the fragment already shown, any other position, a missing view or a pause
            // do nothing.
            if (position == 0 && curFrag != HomeActivity.FRAGMENT_RESULTS) {
                homeview.loadFragment(HomeActivity.FRAGMENT_RESULTS);
            } else if (position == 1 && curFrag != HomeActivity.FRAGMENT_CLASSIFICATION) {
                homeview.loadFragment(HomeActivity.FRAGMENT_CLASSIFICATION);
            } else if (position == 2 && curFrag != HomeActivity.FRAGMENT_CALENDAR) {
                homeview.loadFragment(HomeActivity.FRAGMENT_CALENDAR);
            } else if (position == 3 && curFrag != HomeActivity.FRAGMENT_STATS) {
                homeview.loadFragment(HomeActivity.FRAGMENT_STATS);
            } else if (position == 4 && curFrag != HomeActivity.FRAGMENT_FAIR_PLAY) {
                homeview.loadFragment(HomeActivity.FRAGMENT_FAIR_PLAY);
            }
        }
    }

    @Override
    public void admonitionSelected(int position) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Spaces become %20 before parsing, so "doc 1.pdf" turns into "doc%201.pdf"; any
            // failure, including no app able to open the URL, ends in the Spanish error toast.
            String url = dataModelRepository.getURLForAdmonitionAtIndex(position).replaceAll(" ", "%20");
            i.setData(Uri.parse(url));
            getActivity().startActivity(i);
        } catch (Exception e) {
            toastMessage("Ha habido un problema a la hora de cargar el documento. Por favor, inténte abrirlo a través de la página web o notifiquénoslo a través de alguno de los canales disponibles para que podamos corregirlo");
        }
    }

    @Override
    public void hideLowBarAnimationFinished() {
        if (childPresenter != null) {
            childPresenter.hideLowBarAnimationFinished();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        // Only the Twitter child receives activity results, and only while it is the current
        // fragment.
        if (curFrag == HomeActivity.FRAGMENT_TWITTER && childPresenter instanceof TwitterFragmentPresenter) {
            ((TwitterFragmentPresenter) childPresenter).onActivityResult(requestCode, resultCode, returnIntent);
        }
    }

    @Override
    public boolean isPaused() {
        // True only when paused on the home fragment; a pause on any other fragment reports false.
        return paused && curFrag == HomeActivity.FRAGMENT_HOME;
    }

    @Override
    public void setPublic(boolean isPublic) {
        dataModelRepository.setPublic(isPublic);
    }

    @Override
    public void datosInicialesRetrieved(RestDatosIniciales datosIniciales) {
        // Fills the season text and the competition list; if paused the data is not shown, and
        // pendingCommints makes resumed() fetch it again.
        if (!paused && homeview != null) {
            homeview.setCurrentSeasonText("" + String.format(getActivity().getString(R.string.temporada), datosIniciales.temporada));
            homeview.setItemsForSlidingMenuRightListView(COMPETITIONS, dataModelRepository.competitions.getItemsForListView());
        } else if (paused) {
            pendingCommints = true;
        }

        // The first response ends the initial load whether or not its data were shown.
        if (initialLoad) {
            initialLoad = false;
        }

        if (!paused && homeview != null) {
            sendLoadingStatusToView(false);

            if (childPresenter != null) {
                childPresenter.showParentLoading(false);
            }
        }

        // A notification stored by loadNotification is processed only once these initial data have
        // arrived.
        if (isNotificacion) {
            loadNotificationPostCompeticion(idCompeticion, idFase, idGrupo, idMatch, matchDay, idPlayer, typeNotification);
        }
    }

    @Override
    public void iSpotNonDirectAdvertismentsRetrieved(ISpotNonDirectAdvertisments advertisments) {
        // Only the first ad of each kind is used, the almost-square one for the lateral menu and
        // the low banner for the bottom; both need a live, unpaused view.
        if (!paused && homeview != null && advertisments != null && advertisments.hasAlmostSquareAds()) {
            homeview.nonDirectLateralMenuAdvertismentRetrieved(advertisments.almostSquareAds.get(0));
        }

        if (!paused && homeview != null && advertisments != null && advertisments.hasLowBannerAds()) {
            homeview.nonDirectAdvertismentRetrieved(advertisments.lowBannerAds.get(0));
        }
    }

    @Override
    public void iSpotNonDirectAdvertismentsRetrieveFailed(String message) {

    }

    @Override
    public void datosInicialesRetrieveFailed(String message) {
        if (!paused && homeview != null) {
            // While initialLoad is still true the mandatory description is used; retry under
            // DATOSINICIALES repeats the request.
            homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    initialLoad ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr,
                    DATOSINICIALES);
        }
    }

    @Override
    public void getPlayerDataOK(RESTPlayer.Player player) {
        // isTecnico comes from the last showDatosModalPlayer call; the notification path does not
        // change it.
        homeview.showDatosModalPlayer(player, isTecnico);
    }

    @Override
    public void getPlayerDataKO(String message) {
        // Retry under sender PLAYER asks for details again using the idPlayer field.
        homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                R.string.connectivity_error_descr_matchrecord_matchrecord, PLAYER);
    }

    @Override
    public void phasesRetrieved(RESTCompetition competition) {
        if (!paused && homeview != null) {
            List<String> titles = new ArrayList<>();
            // Titles come from the selected competition only. With exactly one phase it is
            // selected at once, chaining into the group request; otherwise the phase index goes
            // back to -1 and a prompt is shown, which also covers a competition without phases.
            if (competition.hasPhasesForIndex(selectedCompetitionIndex)) {
                for (RESTPhase.Pha phase : competition.datos.get(selectedCompetitionIndex).fases) {
                    titles.add(phase.nombre);
                }
                homeview.setItemsForSlidingMenuRightListView(PHASES, titles);
            }
            sendLoadingStatusToView(false);

            if (titles.size() == 1) {
                phaseSelected(0);
            } else {
                selectedPhaseIndex = -1;
                if (homeview != null) {
                    homeview.setTextForSlidingMenuRightTextView(PHASES, getActivity().getString(R.string.seleccioneFase));
                }
            }
        }
    }

    @Override
    public void phasesRetrieveFailed(String message) {
        if (!paused && homeview != null) {
            homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    initialLoad ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr,
                    PHASES);

            // During the initial load the spinner stays on behind the mandatory error.
            if (!initialLoad) {
                sendLoadingStatusToView(false);
            }
        }
    }

    @Override
    public void groupsRetrieved(RESTCompetition competition) {
        if (!paused && homeview != null) {
            // The list is filled only if the repository reports groups for the selected
            // competition and phase.
            if (competition.hasGroupsForCompetitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex)) {
                List<String> titles = new ArrayList<>();
                for (RESTGroup.Gr group : competition.datos.get(selectedCompetitionIndex).fases.get(selectedPhaseIndex).grupos) {
                    titles.add(group.nombre);
                }

                homeview.setItemsForSlidingMenuRightListView(GROUPS, titles);
            }
            sendLoadingStatusToView(false);
            // The titles are rebuilt inside try so a missing competition or phase index falls back
            // to the group prompt instead of throwing; a single group is selected at once through
            // groupSelected(0).
            try {
                List<String> titles = new ArrayList<>();
                for (RESTGroup.Gr group : competition.datos.get(selectedCompetitionIndex).fases.get(selectedPhaseIndex).grupos) {
                    titles.add(group.nombre);
                }
                if (titles.size() == 1) {
                    groupSelected(0);
                } else {
                    selectedGroupIndex = -1;
                    if (homeview != null) {
                        homeview.setTextForSlidingMenuRightTextView(GROUPS, getActivity().getString(R.string.seleccioneGrupo));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                selectedGroupIndex = -1;
                if (homeview != null) {
                    homeview.setTextForSlidingMenuRightTextView(GROUPS, getActivity().getString(R.string.seleccioneGrupo));
                }
            }
        }
    }

    @Override
    public void groupsRetrieveFailed(String message) {
        if (!paused && homeview != null) {
            homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    initialLoad ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr,
                    GROUPS);

            if (!initialLoad) {
                sendLoadingStatusToView(false);
            }
        }
    }

    @Override
    public void retryPressed(int sender) {
        // isTeam is reset first, so a retried group load (999) opens results even if it began as a
        // team load.
        isTeam = false;
        if (sender == DATOSINICIALES) {
            dataModelRepository.getDatosIniciales(this);
        } else if (sender == PHASES) {
            dataModelRepository.getPhasesForCompetition(selectedCompetitionIndex, this);
        } else if (sender == GROUPS) {
            dataModelRepository.getGroupsForCompetition(selectedCompetitionIndex, selectedPhaseIndex, this);
        } else if (sender == 999) {
            // Sender 999 repeats the last group load with the stored IDs.
            dataModelRepository.retrieveContentsFromFavouriteGroup(selCID, selPID, selGID, this);
        } else if (sender == NOTIFICAION) {
            dataModelRepository.getMatches(this, dayMatch);
        } else if (sender == PLAYER) {
            dataModelRepository.getDetallesPlayer(idPlayer, this);
        } else if (sender == PLAYER_REGISTER) {
            // The push retry acts on whichever entity is pending, with type code 3 for a player ID
            // and 4 for a group ID.
            if (player != null) {
                dataModelRepository.registerEntityForPush("" + player.getId(), 3, this);
            } else if (competicion != null) {
                dataModelRepository.registerEntityForPush("" + competicion.getGroupID(), 4, this);
            }
        } else if (sender == PLAYER_UNREGISTER) {
            if (player != null) {
                dataModelRepository.unregisterEntityForPush("" + player.getId(), 3, this);
            } else if (competicion != null) {
                dataModelRepository.unregisterEntityForPush("" + competicion.getGroupID(), 4, this);
            } else {
                // Only the unregister sender with no pending entity is handed to the stored
                // listener, and never back to this presenter.
                if (loadingErrorSweetListener != null && loadingErrorSweetListener != this) {
                    loadingErrorSweetListener.retryPressed(sender);
                }
            }
        }
    }

    @Override
    public void cancelPressed(int sender) {
        // Cancels for the listed senders are dropped; any other sender is forwarded only when the
        // stored listener is a different object.
        if (sender != DATOSINICIALES && sender != COMPETITIONS && sender != PHASES && sender != PLAYER && sender != GROUPS && sender != 999
                && loadingErrorSweetListener != null && loadingErrorSweetListener != this) {
            loadingErrorSweetListener.cancelPressed(sender);
        }
    }

    @Override
    public void favouriteContentsAreOK() {
        // The spinner clears first; the screen change then runs through the interstitial gate,
        // opening team for a team load and results otherwise.
        sendLoadingStatusToView(false);
        if (!paused && homeview != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (isTeam) {
                        loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_TEAM);
                    } else {
                        viewIsReadyForNewCompetition(true);
                    }
                }

            };
            numIntentosIntesticial = 0;
            showIntesticialNuevo(runnable);
        }
    }

    @Override
    public void favouriteContentsAreKO() {
        // A group that loads but does not check out clears the spinner and asks the user, in
        // Spanish, to delete and re-add the favourite.
        sendLoadingStatusToView(false);
        toastMessage("Hay un problema de paridad con el grupo favorito seleccionado. Si el problema persiste le recomendámos que lo borre desde " +
                "Configuración y vuelva a añadirlo");
    }

    @Override
    public void favouriteContentsRetrieveFailed() {
        sendLoadingStatusToView(false);
        // Sender 999 lets retry repeat the load with selCID, selPID and selGID.
        showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                R.string.connectivity_error_descr,
                999);
    }

    @Override
    public void registerOK(String message) {

    }

    @Override
    public void registerKO(String message) {

    }

    @Override
    public void unregisterOK(boolean isRegistered) {

    }

    @Override
    public void unregisterKO(String message) {

    }

    @Override
    public void notifPressed(boolean isUrl, String data) {
        // URL notifications open in another app, with errors only printed; other data close the
        // right-menu lists and let the view open the news item, told whether news is already on
        // screen.
        if (isUrl) {
            try {
                ((Activity) homeview).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            homeview.showRightSlidingMenuListView(COMPETITIONS, false);
            homeview.showRightSlidingMenuListView(PHASES, false);
            homeview.showRightSlidingMenuListView(GROUPS, false);

            homeview.loadNewFromNotif(curFrag == HomeActivity.FRAGMENT_NEWS, data);
        }
    }

    @Override
    public int getCurrentFrag() {
        return curFrag;
    }

    @Override
    public boolean onClickCheckFavorite(boolean isLiked) {
        // Needs all three indexes and adapter values. Favourites are matched by a key joining the
        // three names with ###, e.g. "Liga###Fase 1###Grupo A". Liking adds an entity with the
        // matching IDs only if the key is absent; unliking removes the first match. Returns true
        // only when the stored list changed.
        if (selectedCompetitionIndex != -1 && selectedGroupIndex != -1 && selectedPhaseIndex != -1 && homeview.isAdapterValues()) {
            String compPhaseGroupName = dataModelRepository.getTextForCompetitionWithIndex(selectedCompetitionIndex) + "###"
                    + dataModelRepository.getTextForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex) + "###"
                    + dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex);


            if (isLiked) {
                boolean isPresent = false;

                // Presence is decided by the joined name key, not by IDs, and null entries or keys
                // are skipped.
                if (dataModelRepository.readFavouriteEntities() != null && dataModelRepository.readFavouriteEntities().size() > 0) {
                    for (int i = 0; i < dataModelRepository.readFavouriteEntities().size(); i++) {
                        if (dataModelRepository.readFavouriteEntities().get(i) != null && dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName() != null
                                && dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName().equals(compPhaseGroupName)) {
                            isPresent = true;
                        }
                    }
                }

                if (!isPresent) {
                    try {
                        List<FavouriteEntity> mFavourite;
                        mFavourite = dataModelRepository.readFavouriteEntities();
                        // Adds to the list from readFavouriteEntities and saves it with
                        // updateFavourites; an ArrayIndexOutOfBoundsException from the ID lookups
                        // shows the group-problem toast and the method returns false.
                        mFavourite.add(new FavouriteEntity(
                                dataModelRepository.getIDForCompetitionWithIndex(selectedCompetitionIndex),
                                dataModelRepository.getIDForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex),
                                dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex),
                                compPhaseGroupName));
                        dataModelRepository.updateFavourites(mFavourite);
                        Toasty.success(getActivity(), getActivity().getResources().getString(R.string.add_favorite_ok)).show();
                        return true;
                    } catch (ArrayIndexOutOfBoundsException exception) {
                        exception.printStackTrace();
                        toastMessage(getActivity().getString(R.string.favourite_group_problem));
                    }

                } else {
                    // For a key already present, the toast shows it with ### replaced by spaces.
                    toastMessage(getActivity().getString(R.string.ya_has_anadido) + compPhaseGroupName.replace("###", " ") + " "
                            + getActivity().getString(R.string.gr_favoritos));
                }
            } else {

                if (dataModelRepository.readFavouriteEntities() != null && dataModelRepository.readFavouriteEntities().size() > 0) {
                    List<FavouriteEntity> mFavourite = dataModelRepository.readFavouriteEntities();
                    for (int i = 0; i < mFavourite.size(); i++) {
                        if (mFavourite.get(i) != null && mFavourite.get(i).getGroupPhaseCompetitionName() != null &&
                                mFavourite.get(i).getGroupPhaseCompetitionName().equals(compPhaseGroupName)) {
                            // Removes and saves at the first match, then returns, so any later
                            // entry with the same key stays.
                            mFavourite.remove(i);
                            dataModelRepository.updateFavourites(mFavourite);
                            Toasty.success(getActivity(), getActivity().getResources().getString(R.string.remove_favorite_ok)).show();
                            return true;
                        }
                    }
                }

            }
        } else {

            toastMessage(getActivity().getString(R.string.before_adding_favourite));
        }
        return false;
    }

    /**
     * Uses the same key test as onClickCheckFavorite, without the adapter check; false when any
     * index is -1.
     */
    private boolean isGroupInFavorites() {
        if (selectedCompetitionIndex != -1 && selectedGroupIndex != -1 && selectedPhaseIndex != -1) {
            String compPhaseGroupName = dataModelRepository.getTextForCompetitionWithIndex(selectedCompetitionIndex) + "###"
                    + dataModelRepository.getTextForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex) + "###"
                    + dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex);

            if (dataModelRepository.readFavouriteEntities() != null && dataModelRepository.readFavouriteEntities().size() > 0) {
                for (int i = 0; i < dataModelRepository.readFavouriteEntities().size(); i++) {
                    if (dataModelRepository.readFavouriteEntities().get(i) != null && dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName() != null
                            && dataModelRepository.readFavouriteEntities().get(i).getGroupPhaseCompetitionName().equals(compPhaseGroupName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void matchesRetrieved(RESTMatchesPerDay matches, int position) {
        // Type 0 opens match record and 1 opens preview; -1 or any other value does nothing, and
        // the matches themselves are not read here.
        if (typeFragmentNotifi != -1 && typeFragmentNotifi == 0) {
            homeview.loadFragment(HomeActivity.FRAGMENT_MATCHRECORD);
        } else if (typeFragmentNotifi != -1 && typeFragmentNotifi == 1) {
            homeview.loadFragment(HomeActivity.FRAGMENT_PREVIEW);
        }

    }

    @Override
    public void matchesRetrieveFailed(String message) {
        // Retry under NOTIFICAION asks for matches again for dayMatch.
        homeview.showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                this.initialLoad ? R.string.connectivity_error_descr_mandatory : R.string.connectivity_error_descr,
                NOTIFICAION);
    }

    /**
     * Gate run before a screen change. Outside public mode the runnable runs at once. In public
     * mode during a notification, it waits in 1000 ms steps while numIntentosIntesticial is 2 or
     * less: 0, 1 and 2 each wait and 3 goes on, so at most three waits. After that it may show the
     * interstitial and then runs the runnable.
     */
    public void showIntesticialNuevo(Runnable runnable) {

        // Logs public mode and ad readiness at error level on every call.
        Log.e("datos", "public" + dataModelRepository.isPublic() + " isLoading" + ((Application) getActivity().getApplication()).isLoaded());
        Application app = (Application) getActivity().getApplication();

        if (!dataModelRepository.isPublic()) {
            homeview.showLoadingNotifi(false);
            runnable.run();
        } else if (numIntentosIntesticial <= 2 && isNotificacion) {
            // Waits for the interstitial to load before continuing
            homeview.showLoadingNotifi(true);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    numIntentosIntesticial++;
                    // If paused when the timer fires, the chain stops and the runnable is not run.
                    if (!paused)
                        showIntesticialNuevo(runnable);
                }
            }, 1000);
        } else {
            homeview.showLoadingNotifi(false);

            // The counter lives on the application and rises before the test, so the ad shows on
            // calls 1, 5, 9 and so on, and only if it has loaded.
            app.interstitialCounter++;
            // Shows the interstitial once every four calls
            if ((app.interstitialCounter - 1) % 4 == 0) {
                if (app.isLoaded()) {
                    // Shown through runOnUiThread; the runnable runs right after, without waiting
                    // for the ad to close.
                    getActivity().runOnUiThread(() ->
                            app.mInterstitialAd.show(getActivity())
                    );
                }
            }

            runnable.run();
        }
    }

    @Override
    public void showDatosModalPlayer(long idPlayer, boolean isTecnico) {
        // Stores the technical flag for getPlayerDataOK, opens the modal, then asks for the
        // details of the given player.
        this.isTecnico = isTecnico;
        homeview.showModalPlayer();
        dataModelRepository.getDetallesPlayer(idPlayer, HomePresenter.this);
    }

    @Override
    public void closeModalPlayer() {
        homeview.closeModalPlayer();
    }

    @Override
    public void openInfoPorteros() {
        homeview.openInfoPorteros();
    }

    @Override
    public void registerForPushPlayer(RESTPlayer.Player newPlayer) {
        // Toggles: a player already in the stored player preferences is unregistered, any other is
        // registered, with type code 3. Setting player and clearing competicion tells the result
        // callbacks to update the player preferences.
        player = newPlayer;
        competicion = null;
        if (isPlayerPreferences(player.getId())) {
            dataModelRepository.unregisterEntityForPush("" + player.getId(), 3, this);
        } else {
            dataModelRepository.registerEntityForPush("" + player.getId(), 3, this);
        }
    }

    @Override
    public void registerForPushCompeticion() {
        player = null;

        // Builds a FavouriteEntity from the current menu indexes with the same ### key as
        // favourites, then toggles push for its group ID with type code 4.
        String compPhaseGroupName = dataModelRepository.getTextForCompetitionWithIndex(selectedCompetitionIndex) + "###"
                + dataModelRepository.getTextForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex) + "###"
                + dataModelRepository.getTextForGroupFromCometitionAndPhase(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex);


        competicion = new FavouriteEntity(
                dataModelRepository.getIDForCompetitionWithIndex(selectedCompetitionIndex),
                dataModelRepository.getIDForPhaseFromCompetition(selectedPhaseIndex, selectedCompetitionIndex),
                dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex),
                compPhaseGroupName);

        if (isCompetitionPreferences(dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex))) {
            dataModelRepository.unregisterEntityForPush("" + competicion.getGroupID(), 4, this);
        } else {
            dataModelRepository.registerEntityForPush("" + competicion.getGroupID(), 4, this);
        }
    }

    @Override
    public boolean isCompetitionPreferences() {
        // Checks the group selected by the current menu indexes.
        return isCompetitionPreferences(dataModelRepository.getIDForGroupFromIndexes(selectedCompetitionIndex, selectedPhaseIndex, selectedGroupIndex));
    }

    public boolean isCompetitionPreferences(long idGroup) {
        // Linear scan of the stored group subscriptions, comparing group IDs.
        List<FavouriteEntity> notifCompeticion = ConstantHelper.readCompeticionPreferences(preferences);
        for (FavouriteEntity ent : notifCompeticion) {
            if (idGroup == ent.getGroupID()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPlayerPreferences(long idPlayer) {
        // Linear scan of the stored player subscriptions, comparing player_id.
        List<RESTPlayerFind.TeamPlayer> notifJugador = ConstantHelper.readPlayerPreferences(preferences);
        for (RESTPlayerFind.TeamPlayer ent : notifJugador) {
            if (idPlayer == ent.player_id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void registerEntityOK(RESTTeamsFind.Equipo foundTeam) {
        // The subscription is recorded locally only after the server call succeeds: a player is
        // added to player preferences and its star turned on; otherwise the pending group is added
        // to group preferences.
        if (player != null) {
            RESTPlayerFind.TeamPlayer notifJugador = new RESTPlayerFind.TeamPlayer(player.getId(), player.getNombre(), player.getUrlPlayer());
            homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_jugador));
            ConstantHelper.addPlayerToPreferences(notifJugador, preferences);
            homeview.changeIconStarPlayer(true);
        } else if (competicion != null) {
            homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_register_club));
            ConstantHelper.addCompeticionToPreferences(competicion, preferences);
        }
    }

    @Override
    public void registerEntityKO(String message) {
        // The error shows only while not paused; retry under PLAYER_REGISTER registers the pending
        // entity again.
        if (!paused) {
            showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                    R.string.connectivity_error_descr_noti,
                    PLAYER_REGISTER);
        }
    }

    @Override
    public void unregisterEntityOK(boolean isRegistered) {
        // Mirror of registerEntityOK: the player is removed from player preferences and its star
        // turned off, or the pending group is removed from group preferences.
        if (player != null) {
            RESTPlayerFind.TeamPlayer notifJugador = new RESTPlayerFind.TeamPlayer(player.getId(), player.getNombre(), player.getUrlPlayer());
            homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_jugador));
            ConstantHelper.removePlayerToPreferences(notifJugador, preferences);
            homeview.changeIconStarPlayer(false);
        } else if (competicion != null) {
            homeview.showToastySuccess(VelvenexGeneralHelper.getString(R.string.noti_unregister_club));
            ConstantHelper.removeCompeticionToPreferences(competicion, preferences);
        }

    }

    @Override
    public void unregisterEntityKO(String message) {
        // This call is made even while paused; showErrorWithTitleAndSubtitle then stores only the
        // listener and holds back the dialog.
        showErrorWithTitleAndSubtitle(this, R.string.connectivity_error_tit,
                R.string.connectivity_error_descr_noti,
                PLAYER_UNREGISTER);
    }


    @Override
    public void isHelperPreferences(String idHelper) {
        // Each key defaults to true, so help opens once per key: the first call stores false and
        // opens help, and later calls do nothing.
        if (preferences.getBoolean(idHelper, true)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(idHelper, false);
            editor.apply();
            homeview.helpPressed();
        }
    }

    @Override
    public void seleccionarModoInicial(int modo) {
        // Loads the preferences itself in case initialized() has not run.
        if (preferences == null) {
            preferences = Application.getInstance().getSharedPreferences(Application.getInstance().getPackageName(), Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = preferences.edit();
        // Mode 1 stores 1; 2 and any other value store 2. tipoInicial false records that the
        // choice was made, and home is then reloaded.
        if (modo == 1) {
            editor.putInt("tipoHome", 1);
        } else if (modo == 2) {
            editor.putInt("tipoHome", 2);
        } else {
            editor.putInt("tipoHome", 2);
        }
        editor.putBoolean("tipoInicial", false);
        editor.apply();

        homeview.loadFragment(HomeActivity.FRAGMENT_HOME);
    }

    /**
     * Runs on an EventBus background thread (ASYNC). Compares the server's minimum version with
     * the installed versionCode: a minimum of 42 against an installed 40 raises the notice, 40
     * against 40 does not. A failed package lookup is ignored.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ClientDataReceived ev) {
        try {
            PackageInfo pInfo = Application.getInstance().getPackageManager().getPackageInfo(Application.getInstance().getPackageName(), 0);
            if (ev.clientData.getMinimumVersionOfUpdate() > pInfo.versionCode) {
                tempClientData = ev.clientData;
                // Paused, the dialog waits for resumed(); otherwise it is shown now.
                if (paused) {
                    shouldShowUpdateDialog = true;
                } else {
                    EventBus.getDefault().post(new NeedsToUpdateRetrieved(tempClientData));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
