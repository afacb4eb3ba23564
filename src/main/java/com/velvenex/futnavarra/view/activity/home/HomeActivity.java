/*
 * Runs the app's main screen, which holds the fragment container, a left navigation drawer, a
 * right drawer for picking competition, phase and group or favourites, a bottom tab bar, and
 * overlays for a player card, goalkeeper info, contact options and help panels. Most user actions
 * go to a HomePresenter, reached through HomePresenterFacade, which decides what to show and calls
 * back into the HomeView methods here, such as loadFragment, selectLowBarButton and
 * showRightSlidingMenuListView. onCreate binds the views, sets up the drawers, ads, billing,
 * version check and social login, then creates the presenter and handles any launching intent.
 * onStart and onStop register and unregister both this activity and the presenter on EventBus, and
 * fields such as the showing*ListView flags, isAnimation and the measured content size carry state
 * between these callbacks.
 */
package com.velvenex.futnavarra.view.activity.home;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.transition.Slide;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.LayoutInflaterCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.bumptech.glide.Glide;
import com.dynamitechetan.flowinggradient.FlowingGradientClass;
import com.eggheadgames.siren.ISirenListener;
import com.eggheadgames.siren.Siren;
import com.eggheadgames.siren.SirenAlertType;
import com.eggheadgames.siren.SirenVersionCheckType;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.facebook.rebound.SpringSystem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.joanzapata.iconify.widget.IconTextView;
import com.mikepenz.iconics.context.IconicsLayoutInflater2;
import com.nhaarman.listviewanimations.appearance.simple.SwingRightInAnimationAdapter;
import com.velvenex.futnavarra.Application;
import com.velvenex.futnavarra.R;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.ConstantPrivadas;
import com.velvenex.futnavarra.model.DataModelRepository;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.entities.bus.NeedsToUpdateRetrieved;
import com.velvenex.futnavarra.model.entities.gson.RESTPlayer;
import com.velvenex.futnavarra.model.interfaces.ISpotAddUserListener;
import com.velvenex.futnavarra.model.twitter.MyTwitterApiClient;
import com.velvenex.futnavarra.utils.VelvenexGeneralHelper;
import com.velvenex.futnavarra.view.activity.HomePresenterFacade;
import com.velvenex.futnavarra.view.adapters.EstadisticasAdapter;
import com.velvenex.futnavarra.view.adapters.FavouriteGroupsRightAdapter;
import com.velvenex.futnavarra.view.adapters.MenuAdapter;
import com.velvenex.futnavarra.view.adapters.SancionesAdapter;
import com.velvenex.futnavarra.view.adapters.SlidingRightListViewAdapter;
import com.velvenex.futnavarra.view.customviews.helpers.HelpClasificacionViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpFavoritosViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpPreviewViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpResultViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpScoreViewGroup;
import com.velvenex.futnavarra.view.customviews.helpers.HelpTeamViewGroup;
import com.velvenex.futnavarra.view.fragments.add_notificacion.AddNotificacionFragment;
import com.velvenex.futnavarra.view.fragments.add_notificacion.AddNotificacionFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.calendar.CalendarFragment;
import com.velvenex.futnavarra.view.fragments.calendar.CalendarFragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.circulars.CircularsFragment;
import com.velvenex.futnavarra.view.fragments.circulars.CircularsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.classification.ClassificationFragment;
import com.velvenex.futnavarra.view.fragments.classification.ClassificationFragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.clinics.ClinicsFragment;
import com.velvenex.futnavarra.view.fragments.clinics.ClinicsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.fair_play.FairPlayFragment;
import com.velvenex.futnavarra.view.fragments.fair_play.FairPlayFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.home.HomeFragment;
import com.velvenex.futnavarra.view.fragments.home.HomeFragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.matchrecord.MatchRecordFragment;
import com.velvenex.futnavarra.view.fragments.matchrecord.MatchRecordFragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.news.NewsFragment;
import com.velvenex.futnavarra.view.fragments.news.NewsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.news_details.DetalleNewsFragment;
import com.velvenex.futnavarra.view.fragments.news_details.DetalleNewsPresenter;
import com.velvenex.futnavarra.view.fragments.notificaciones.NotificacionFragment;
import com.velvenex.futnavarra.view.fragments.notificaciones.NotificacionFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.preview.PreviewFragment;
import com.velvenex.futnavarra.view.fragments.preview.PreviewFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.results.ResultsFragment;
import com.velvenex.futnavarra.view.fragments.results.ResultsFragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.settings.SettingsFragment;
import com.velvenex.futnavarra.view.fragments.settings.SettingsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.settingsGeneral.SettingsGeneralFragment;
import com.velvenex.futnavarra.view.fragments.settingsGeneral.SettingsGeneralFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.settingsIcons.SettingsHomeFragment;
import com.velvenex.futnavarra.view.fragments.settingsIcons.SettingsHomeFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragment;
import com.velvenex.futnavarra.view.fragments.stats.StatsFragmentPresenterFacade;
import com.velvenex.futnavarra.view.fragments.store.StoreFragment;
import com.velvenex.futnavarra.view.fragments.store.StoreFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.team.TeamFragment;
import com.velvenex.futnavarra.view.fragments.team.TeamFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.twitter.TwitterFragment;
import com.velvenex.futnavarra.view.fragments.twitter.TwitterFragmentPresenter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import es.dmoral.toasty.Toasty;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements HomeView so the presenter can drive it. It also takes BillingProcessor callbacks for
 * the product checked with id_compra_quitar, whose ownership switches ads off, and
 * ISpotAddUserListener callbacks for the backend registration of the push token.
 */
public class HomeActivity extends HomeBaseActivity implements HomeView, BillingProcessor.IBillingHandler, ISpotAddUserListener {
    /**
     * Visible only while a drawer moves or is open: onDrawerSlide makes it visible and scales and
     * fades it, and onDrawerClosed sets it back to GONE.
     */
    @BindView(R.id.byVelvenexContent)
    View byVelvenexContent;
    /**
     * Holds both drawers. showContactDialog also adds its contact view directly to this layout and
     * removes it again from here.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view_right)
    NavigationView navigationViewRight;
    @BindView(R.id.navigation_view_left)
    NavigationView navigationViewLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loginFacebookBtn)
    LoginButton facebookLogin;
    @BindView(R.id.imgLoginLeftDrawer)
    ImageView imgLogin;
    @BindView(R.id.imgCloseLogin)
    IconTextView imgCloseLogin;
    @BindView(R.id.textNameLeftDrawer)
    TextView textName;
    @BindView(R.id.textHashtagLeftDrawer)
    TextView textHashtag;
    @BindView(R.id.btnLoginTwitterMain)
    LinearLayout twitterLogin;
    /**
     * Its laid-out size is captured once by a post in onCreate into heightContent and
     * widthContent, and onDrawerClosed writes that size back.
     */
    @BindView(R.id.activity_container)
    RelativeLayout contentHolder;
    /**
     * Moved and resized on every drawer slide tick so the open drawer has room beside the shrunken
     * content.
     */
    @BindView(R.id.content)
    View contentView;
    /**
     * Created in login(). onActivityResult forwards every result to it, which is how the Facebook
     * login button's callback gets its result.
     */
    CallbackManager callbackManager;
    /**
     * Created in login() and also fed from onActivityResult, so the Twitter authorize callback can
     * complete.
     */
    TwitterAuthClient mTwitterAuthClient;
    @BindView(R.id.contentBordeLogin)
    View bordeLogin;
    /**
     * Root of the player modal. It is visible from showModalPlayer until closeModalPlayer hides
     * it.
     */
    @BindView(R.id.contentModalJugador)
    RelativeLayout contentJugador;
    /**
     * Spinning placeholder shown while player data loads. showDatosModalPlayer hides it when the
     * data arrives.
     */
    @BindView(R.id.imgLoadingLogoPlayer)
    ImageView imgLogoPlayer;
    @BindView(R.id.scrollDataJugador)
    ScrollView scrollView;
    @BindView(R.id.contentDataJugador)
    RelativeLayout contentDataJugador;
    @BindView(R.id.textNombrePlayer)
    TextView textNombrePlayer;
    @BindView(R.id.textDetEdad)
    TextView textDetEdad;
    @BindView(R.id.textDetApodo)
    TextView textDetApodo;
    @BindView(R.id.imgDetJugador)
    ImageView imgDetJugador;
    @BindView(R.id.equipoImageView)
    ImageView equipoImageView;
    @BindView(R.id.textNombreTeam)
    TextView textNombreEquipo;
    /**
     * Its layout manager, divider and animator are set in onCreate. The adapter is attached later
     * by showDatosModalPlayer.
     */
    @BindView(R.id.recyclerSanciones)
    RecyclerView recyclerSanciones;
    /**
     * Created together with the first SancionesAdapter and kept for later players. Each later call
     * removes it and adds it again after the list changes, so it is attached exactly once.
     */
    private StickyHeaderDecoration decor;
    private SancionesAdapter adapter;
    @BindView(R.id.recyclerEstadisticas)
    RecyclerView recyclerEstadisticas;
    private EstadisticasAdapter adapterEstadisticas;
    /**
     * Filled in onBillingInitialized and null until then. showDeletePublic appends its purchase
     * state to the dialog text, or an empty string while it is null.
     */
    PurchaseInfo publiDetails = null;
    @BindView(R.id.contentFavMP)
    RelativeLayout contentFavMP;
    @BindView(R.id.iconStar)
    IconTextView iconStarPlayer;
    @BindView(R.id.contentSanMP)
    RelativeLayout contentSanMP;
    @BindView(R.id.iconBack)
    IconTextView iconBackPlayer;
    @BindView(R.id.iconSanc)
    IconTextView iconSancPlayer;
    /**
     * First-run panel for choosing the home mode. onCreate shows it while the "tipoInicial"
     * preference is true (its default), and onClickGuardarModo hides it.
     */
    @BindView(R.id.contentSelModo)
    RelativeLayout contentSelModo;
    @BindView(R.id.contentIniModo)
    RelativeLayout contentIniModo;
    @BindView(R.id.txtModoSeleccionado)
    TextView txtModoSeleccionado;
    @BindView(R.id.txtDescModo)
    TextView txtDescModo;
    @BindView(R.id.contentSanciones)
    RelativeLayout contentSanciones;
    @BindView(R.id.contentToolBar)
    RelativeLayout contentToolBar;
    @BindView(R.id.contentNotData)
    RelativeLayout contentNotData;
    @BindView(R.id.contentInfoPor)
    ScrollView contentInfoPor;
    /**
     * Made visible by inicialiceBtnTypeHome once a mode button is pressed, and hidden again by
     * onClickSiguiente.
     */
    @BindView(R.id.btnGuardar)
    LinearLayout btnGuardar;
    @BindView(R.id.btnDefault)
    RelativeLayout btnDefault;
    @BindView(R.id.btnOther)
    RelativeLayout btnOther;
    @BindView(R.id.contentBtn)
    LinearLayout contentBtn;
    /**
     * The three indicators here are always switched together by showLoadingNotifi.
     */
    @BindView(R.id.cargandoNotifi)
    RelativeLayout cargandoNotifi;
    @BindView(R.id.cargandoNotifiLeft)
    RelativeLayout cargandoNotifiLeft;
    @BindView(R.id.cargandoNotifiRight)
    RelativeLayout cargandoNotifiRight;

    @BindString(R.string.titu_quitar_public)
    String tituPublic;
    @BindString(R.string.quitar_public)
    String quitarPublic;
    /**
     * Star colour for a player who is among the user's favourites; primaryColor is used otherwise,
     * both in showDatosModalPlayer and changeIconStarPlayer.
     */
    @BindColor(R.color.colorYellow)
    int yellowColor;
    @BindColor(R.color.colorMore)
    int whiteColor;
    @BindString(R.string.txt_cambio_temp)
    String cambioTemp;
    @BindString(R.string.txt_desc_temp)
    String descTemp;
    @BindString(R.string.spiner_down)
    String spinerDown;
    @BindString(R.string.spiner_up)
    String spinerUp;

    /**
     * Y-axis spin for imgLogoPlayer. A new animator is assigned on each showModalPlayer call, and
     * its end listener restarts it while isAnimation is true.
     */
    private ObjectAnimator animPlayer;


    private boolean showingModalidadListView = true;
    /**
     * Track whether each right-drawer list is slid in. They start true, and
     * showRightSlidingMenuListView compares against them to skip a change, so they must match
     * where showListView has actually placed each list.
     */
    private boolean showingCompetitionsListView = true;
    private boolean showingPhasesListView = true;
    private boolean showingGroupsListView = true;
    /**
     * When true, the delayed task in onResume clears it and asks the presenter to open search.
     */
    private boolean shouldSearch = false;
    /**
     * REST repository singleton. Set in onCreate and fetched again in the delayed onResume task if
     * it is still null.
     */
    private DataModelRepository dataModelRepository;
    BillingProcessor bp;
    /**
     * Private preferences file named after the package. It holds IS_PUBLIC, "tipoInicial", the
     * push registration flag and "push_id".
     */
    SharedPreferences prefs;
    /**
     * Assigned in onCreate after the drawer listeners, version check and interstitial load, and
     * before checkIntent and the billing block, both of which call into it.
     */
    HomePresenterFacade presenter; // Presenter

    // Constants:
    public static final int FRAGMENT_HOME = 0;
    /**
     * Screen ids, starting with FRAGMENT_HOME = 0 above, passed to loadFragment and compared with
     * presenter.getCurrentFrag(). FRAGMENT_STATUS and FRAGMENT_YOUTUBE open an outside page
     * instead of a fragment. Ids 15 to 19 have no case in loadFragment, so there they only close
     * the drawers and reload the banner. selectTab uses ids 1 to 4 and 22 as tab keys.
     */
    public static final int FRAGMENT_RESULTS = 1;
    public static final int FRAGMENT_CLASSIFICATION = 2;
    public static final int FRAGMENT_CALENDAR = 3;
    public static final int FRAGMENT_STATS = 4;
    public static final int FRAGMENT_MATCHRECORD = 5; // Acta
    public static final int FRAGMENT_PREVIEW = 6;
    public static final int FRAGMENT_NEWS = 7; // Noticias
    public static final int FRAGMENT_CLINICS = 8; // Clinicas
    public static final int FRAGMENT_CIRCULARS = 9; // Circulares
    public static final int FRAGMENT_STORE = 10; // Tienda
    public static final int FRAGMENT_TWITTER = 11; // Twitter
    public static final int FRAGMENT_TEAM = 12; // Team
    public static final int FRAGMENT_SETTINGS = 13; // Settings
    public static final int FRAGMENT_STATUS = 14; // Estado
    public static final int FRAGMENT_MATCHRECORD_LINEUP = 15; // Acta
    public static final int FRAGMENT_STATS_ADMONITIONS = 16; // Stats (admonitions)
    public static final int FRAGMENT_TEAM_TEAMDATA = 17; // Team Data
    public static final int FRAGMENT_TEAM_CALENDAR = 18; // Team Calendar
    public static final int FRAGMENT_TEAM_STATS = 19; // Team Stats
    public static final int FRAGMENT_NEWS_DETAILS = 20; // News details
    public static final int FRAGMENT_NOTIFICATION = 21; // Notificaciones
    public static final int FRAGMENT_FAIR_PLAY = 22; // fair play
    public static final int FRAGMENT_ADD_NOTIFICACION = 23;
    public static final int FRAGMENT_YOUTUBE = 24;
    public static final int FRAGMENT_ICONS = 25;
    public static final int FRAGMENT_SETTINGS_GENERAL = 26;

    private static final String TAG = HomeActivity.class.getSimpleName();
    private static final String SIREN_JSON_DOCUMENT_URL = ConstantPrivadas.URL_BASE + "siren.json";
    /**
     * Every Siren event is only logged here; the activity runs no code of its own for any of them.
     */
    ISirenListener sirenListener = new ISirenListener() {

        @Override
        public void onShowUpdateDialog() {
            Log.d(TAG, "onShowUpdateDialog");
        }

        @Override
        public void onLaunchGooglePlay() {
            Log.d(TAG, "onLaunchGooglePlay");
        }

        @Override
        public void onSkipVersion() {
            Log.d(TAG, "onSkipVersion");
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "onCancel");
        }

        @Override
        public void onDetectNewVersionWithoutAlert(String s) {
            Log.d(TAG, "onDetectNewVersionWithoutAlert: " + s);
        }

        @Override
        public void onError(Exception e) {
            Log.d(TAG, "onError");
            e.printStackTrace();
        }
    };
    /**
     * Created on the first drawer open, then reused with setList on every later open.
     */
    private MenuAdapter menuAdapter;
    @BindView(R.id.recyclerMenu)
    RecyclerView recyclerMenu;
    /**
     * Last Firebase token passed to sendRegistrationIdToBackend. It is kept so a failed
     * registration can be retried with the same token.
     */
    private String regId = null;
    /**
     * Failed registration count. With the check contador < 2, the first failure (count 1) retries
     * and the second (count 2) stops, so each activity instance retries at most once.
     */
    int contador = 0;

    // region Life Cycle:

    //---------------------------
    // Life Cycle
    //---------------------------
    private Handler notifHandler;
    /**
     * notifHandler and notifRunnable delay notification navigation by 250 ms in checkIntent. Each
     * handled intent assigns a new runnable to this field.
     */
    private Runnable notifRunnable;
    /**
     * Created lazily in showLowBarContainer and reused for its 150 ms delayed posts.
     */
    private Handler lowBarHandler;
    /**
     * Home mode chosen on the first-run panel: 1 for the classic mode button, 2 for the
     * configurable one. onClickGuardarModo passes it to the presenter.
     */
    private int typeHome = 1;

    /**
     * Order matters here. The inflater factory and the no-title feature must be set before
     * super.onCreate and setContentView, and ButterKnife.bind must run before login() or any bound
     * field is touched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so this factory, wrapping the AppCompat delegate, does
        // the inflating. A LayoutInflater accepts only one Factory2, and setting a second one
        // throws.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(getDelegate()));
        // The platform throws if a window feature is requested after the content view has been
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Fills every @BindView, @BindString and @BindColor field and wires the @OnClick methods.
        // Nothing before this line may read those fields.
        ButterKnife.bind(this);
        // Needs the bound login views. It also shows any Facebook or Twitter session that already
        // exists.
        login();

        // One-shot season-change notice. The static flag is cleared before the dialog is built, so
        // a recreated activity does not show it again unless other code sets the flag anew.
        if (ConstantHelper.isShowMsgTemporada) {
            ConstantHelper.isShowMsgTemporada = false;
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(cambioTemp)
                    .setContentText(descTemp)
                    .setConfirmText("Cerrar")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
        // Ads are collapsed up front only when IS_PUBLIC exists and is false; a missing key leaves
        // the container as laid out. The billing callbacks later decide again from purchase state.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        if (prefs.contains(ConstantHelper.IS_PUBLIC) && !prefs.getBoolean(ConstantHelper.IS_PUBLIC, true)) {
            contenedorPublicidad.getLayoutParams().height = 0;
        }


        // Action Bar
        this.setSupportActionBar(toolbar);

        // The toggle keeps the drawer arrow in step with the drawer, but the toolbar click is
        // replaced below so the same icon can act as Back on detail screens.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        // Reads the current screen at click time, so the icon's meaning follows whatever the
        // presenter last recorded.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentFrag = presenter.getCurrentFrag();
                // On the match record, preview, team, news detail and add-notification screens, the
                // navigation icon acts as Back. On every other screen it opens or closes the left drawer.
                if (currentFrag != FRAGMENT_MATCHRECORD && currentFrag != FRAGMENT_PREVIEW && currentFrag != FRAGMENT_TEAM && currentFrag != FRAGMENT_NEWS_DETAILS && currentFrag != FRAGMENT_ADD_NOTIFICACION) {
                    if (drawerLayout.isDrawerOpen(navigationViewLeft)) {
                        drawerLayout.closeDrawer(navigationViewLeft);
                    } else {
                        drawerLayout.openDrawer(navigationViewLeft);
                    }
                } else {
                    onBackPressed();
                }

            }
        });
        // Turning the indicator off, switching home-as-up on and then off, and turning the
        // indicator back on leaves the toolbar in the drawer state at start. The back-stack
        // listener below flips between the two states after that.
        toggle.setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toggle.setDrawerIndicatorEnabled(true);


        // No dim overlay: the content is shrunk and moved in onDrawerSlide instead.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            // Drawer scale for the current slide, reused across ticks. It is 1.5 minus the offset,
            // floored at 1.0: offset 0 gives 1.5, 0.2 gives 1.3, and from 0.5 on it stays at 1.0.
            float scale;

            // Shrinks and shifts the content while a drawer slides in
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

                // Made visible on every tick, which also undoes the GONE set by onDrawerClosed
                // when a drawer starts to open again.
                byVelvenexContent.setVisibility(View.VISIBLE);


                scale = Math.max(1.50f - slideOffset, 1.0f);
                if (drawerView.getId() == navigationViewLeft.getId()) {

                    // The content's left edge follows the drawer's edge: at offset 1 it sits
                    // exactly at the left drawer's width.
                    contentView.setX(slideOffset * navigationViewLeft.getWidth());
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                    // The content shrinks by up to 22 % of the layout size. Example: a 1920 px
                    // tall layout at offset 0.5 loses (int) 211.2 = 211 px, giving a height of
                    // 1709.
                    layoutParams.height = drawerLayout.getHeight() - (int) (drawerLayout.getHeight() * slideOffset * 0.22f);
                    // Computed from the new height so the shrunk content stays vertically centred:
                    // (1920 - 1709) / 2 = 105 with integer division.
                    layoutParams.topMargin = ((drawerLayout.getHeight() - layoutParams.height) / 2);
                    layoutParams.width = drawerLayout.getWidth() - (int) (drawerLayout.getWidth() * slideOffset * 0.22f);
                    contentView.setLayoutParams(layoutParams);
                    navigationViewLeft.setScaleX(scale);
                    navigationViewLeft.setScaleY(scale);
                    // Fades in as the drawer opens, starting from 0.1 at offset 0.
                    navigationViewLeft.setAlpha(0.1f + slideOffset);
                } else if (drawerView.getId() == navigationViewRight.getId()) {

                    // Moves the content left by the drawer's width, then adds back the 22 % width
                    // cut so the narrower content ends at the drawer. Example: layout 1080, drawer
                    // 800, offset 1 give x = -800 + 237 = -563; the width becomes 1080 - 237 =
                    // 843, so the right edge is at 280, which is 1080 - 800.
                    contentView.setX(-slideOffset * navigationViewRight.getWidth() + (int) (drawerLayout.getWidth() * slideOffset * 0.22f));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
                    layoutParams.height = drawerLayout.getHeight() - (int) (drawerLayout.getHeight() * slideOffset * 0.22f);
                    layoutParams.width = drawerLayout.getWidth() - (int) (drawerLayout.getWidth() * slideOffset * 0.22f);
                    layoutParams.topMargin = ((drawerLayout.getHeight() - layoutParams.height) / 2);
                    contentView.setLayoutParams(layoutParams);
                    navigationViewRight.setScaleX(scale);
                    navigationViewRight.setScaleY(scale);
                    navigationViewRight.setAlpha(0.1f + slideOffset);

                }


                // Shrinks from 2.25x at offset 0 to 1.25x at full open while fading in, the same
                // fade as the drawers.
                byVelvenexContent.setScaleX(2.25f - slideOffset);
                byVelvenexContent.setScaleY(2.25f - slideOffset);
                byVelvenexContent.setAlpha(0.1f + slideOffset);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Hidden again so the next slide starts from nothing.
                byVelvenexContent.setVisibility(View.GONE);
                // heightContent stays 0 until the post in onCreate has measured contentHolder, so
                // a close before that skips the restore.
                if (heightContent != 0) {
                    ViewGroup.LayoutParams layoutParams = contentHolder.getLayoutParams();
                    layoutParams.height = heightContent;
                    layoutParams.width = widthContent;
                    contentHolder.setLayoutParams(layoutParams);

                }

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Each open refreshes the favourites check and rebuilds the menu from the
                // repository's current attributes, so the drawer shows data fetched since the last
                // open.
                presenter.checkFavourites();
                loadMenuIspot();

                super.onDrawerOpened(drawerView);
            }

        });
        // Posted so it runs after the first layout, when widths are real. The right margin equals
        // the gap between the drawer layout and the toolbar container: a 1080 px layout and a 1000
        // px container give 80 px.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {

                int offsetContent = drawerLayout.getWidth() - contentToolBar.getWidth();

                RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) contentToolBar.getLayoutParams();
                l.setMargins(0, 0, offsetContent, 0);
                contentToolBar.setLayoutParams(l);
            }
        });
        // Widths and heights are 0 during onCreate, so the size is read in a post after layout,
        // for onDrawerClosed to restore.
        contentHolder.post(new Runnable() {
            @Override
            public void run() {
                heightContent = contentHolder.getHeight();
                widthContent = contentHolder.getWidth();
            }
        });
        // Uses the same five screens as the toolbar click handler to choose between the up arrow
        // and the drawer icon. Both lists must be changed together.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

                int currentFrag = presenter.getCurrentFrag();

                if (currentFrag != FRAGMENT_MATCHRECORD && currentFrag != FRAGMENT_PREVIEW && currentFrag != FRAGMENT_TEAM && currentFrag != FRAGMENT_NEWS_DETAILS && currentFrag != FRAGMENT_ADD_NOTIFICACION) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    toggle.setDrawerIndicatorEnabled(true);
                } else {
                    toggle.setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                }

            }
        });


        // The gradient background runs only above API 16 (JELLY_BEAN). Its transition duration is
        // 15000 ms.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {

            new FlowingGradientClass()

                    .setBackgroundResource(R.drawable.animation_fondo)  //This should be done first!!
                    .onRelativeLayout(activityContainer)
                    .setTransitionDuration(15000)
                    .start();


        }


        // Also called from every onResume, so the version check runs on each return to the screen.
        checkCurrentAppVersion();
        Application.getInstance().loadInstertital();

        // The presenter exists only from here on. checkIntent and the billing setup below call it,
        // so they must stay after this line.
        presenter = new HomePresenter(this);
        presenter.initialized();


        // Requests the first bottom banner. loadFragment reloads it on every screen change through
        // nonDirectAdvertismentRetrieved.
        final AdRequest adRequest = new AdRequest.Builder().build();
        bannerBottom.loadAd(adRequest);


        // The measuring post runs while any of the four sizes still holds its starting value of
        // -1.
        if (screenH == -1 || originalY == -1 || lowBarHeight == -1 || lowBarAndBannerHeight == -1) { // esto pasa solo la primera vez
            activityContainer.post(new Runnable() {
                @Override
                public void run() {


                    // Read after layout, because activityContainer has no height during onCreate.
                    adsHeight = getResources().getDimensionPixelOffset(R.dimen.home_activity_low_bar_banner_height);
                    screenH = activityContainer.getHeight();
                    // Resting top of the low bar: container height minus bar height minus banner
                    // height. With a 1800 px container and the numbers below, 1800 - 150 - 100 =
                    // 1550.
                    originalY = screenH -
                            getResources().getDimensionPixelOffset(R.dimen.low_bar_height) - adsHeight;
                    lowBarHeight = getResources().getDimensionPixelOffset(R.dimen.low_bar_height);
                    // lowBarAndBannerHeight is the bar plus the banner. With the numbers above it is
                    // 150 + 100 = 250.
                    lowBarAndBannerHeight = getResources().getDimensionPixelOffset(R.dimen.low_bar_height) +
                            getResources().getDimensionPixelOffset(R.dimen.home_activity_low_bar_banner_height);
                }
            });
        }


        // Get fragmentContainer's params:
        fragmentContainerParams = (RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams();

        // Check intent:
        if (getIntent() != null) {
            // Handles a notification that started the activity. Later notifications arrive through
            // onNewIntent, which calls the same method.
            checkIntent(getIntent());
        }

        if (!BillingProcessor.isIabServiceAvailable(this)) {
            Log.e("BillingProcessor:", "activos");
        } else {
            Log.e("BillingProcessor:", "parados");
        }
        // The licence key is trimmed before use. Results arrive through the IBillingHandler
        // methods near the end of this class.
        bp = BillingProcessor.newBillingProcessor(this, getResources().getString(R.string.licencia_play_store).trim(), this);
        bp.initialize();

        // First ad decision: ads stay on unless the product is owned or IS_PUBLIC is false, with a
        // missing key counting as true. onBillingInitialized runs the same check again.
        if (!bp.isPurchased(getString(R.string.id_compra_quitar)) && prefs.getBoolean(ConstantHelper.IS_PUBLIC, true)) {
            Log.e("Billing", "con publicidad");
            presenter.setPublic(true);
        } else {
            Log.e("Billing", "sin publicidad");
            presenter.setPublic(false);
        }

        // Called from the main thread, so runOnUiThread runs this block at once. The recyclers get
        // layout managers before showDatosModalPlayer or loadMenuIspot attach adapters.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager llm = new LinearLayoutManager(HomeActivity.this);
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerSanciones.setLayoutManager(llm);
                recyclerSanciones.setHasFixedSize(false);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(HomeActivity.this, DividerItemDecoration.VERTICAL);
                recyclerSanciones.addItemDecoration(dividerItemDecoration);
                recyclerSanciones.setItemAnimator(new DefaultItemAnimator());


                // Separate manager for the statistics list; a RecyclerView needs a LayoutManager
                // of its own.
                LinearLayoutManager llmEst = new LinearLayoutManager(HomeActivity.this);
                llm.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerEstadisticas.setLayoutManager(llmEst);
                recyclerEstadisticas.setHasFixedSize(false);
                DividerItemDecoration dividerItemDecorationEst = new DividerItemDecoration(HomeActivity.this, DividerItemDecoration.VERTICAL);
                recyclerEstadisticas.addItemDecoration(dividerItemDecorationEst);
                recyclerEstadisticas.setItemAnimator(new DefaultItemAnimator());

                //ispots:
                LinearLayoutManager llm2 = new LinearLayoutManager(HomeActivity.this);
                llm2.setOrientation(LinearLayoutManager.VERTICAL);
                // Vertical list for the drawer menu that loadMenuIspot fills.
                recyclerMenu.setLayoutManager(llm2);
                recyclerMenu.setHasFixedSize(false);

            }
        });

        // Fetched before loadTokenFirebase, whose success callback may use it to register the
        // token.
        dataModelRepository = RESTModelRepository.getInstance();
        loadTokenFirebase();


        // On first launch the mode picker is shown instead of the home screen, and onCreate itself
        // loads no fragment in that branch.
        if (prefs.getBoolean("tipoInicial", true)) {
            contentSelModo.setVisibility(View.VISIBLE);
        } else {
            loadFragment(HomeActivity.FRAGMENT_HOME);
        }


        txtDescModo.setText("");
        txtModoSeleccionado.setText("");

        // Button row height is half the screen width. It is set now and set again in the post
        // after layout.
        contentBtn.getLayoutParams().height = VelvenexGeneralHelper.getScreenWidth(this) / 2;

        contentBtn.post(new Runnable() {
            @Override
            public void run() {
                contentBtn.getLayoutParams().height = VelvenexGeneralHelper.getScreenWidth(HomeActivity.this) / 2;
            }
        });


    }

    /*  region Ispots */
    //inicializamos el token
    public void loadTokenFirebase() {

        // The token arrives asynchronously. It is sent to the backend while "nuevo_ispot_14_12" is
        // missing or true, and iSpotAddUserRetrieved sets it false, so later launches stop
        // resending.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(regId -> {
            SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

            Log.e("tokenFirebase", regId + "-");
            if (prefs.getBoolean("nuevo_ispot_14_12", true) == true) {
                sendRegistrationIdToBackend(regId);
            }

        });


    }


    /**
     * Sets the shared Siren instance to the OPTION alert for all five kinds of version change,
     * gives it the app name and icon, and checks the remote siren.json immediately. onCreate and
     * onResume both call it.
     */
    private void checkCurrentAppVersion() {
        Siren siren = Siren.getInstance(getApplicationContext());
        siren.setSirenListener(sirenListener);
        siren.setMajorUpdateAlertType(SirenAlertType.OPTION);
        siren.setMinorUpdateAlertType(SirenAlertType.OPTION);
        siren.setPatchUpdateAlertType(SirenAlertType.OPTION);
        siren.setRevisionUpdateAlertType(SirenAlertType.OPTION);
        siren.setVersionCodeUpdateAlertType(SirenAlertType.OPTION);
        siren.setmDesc(getString(R.string.app_name));
        siren.setmImagen(BitmapFactory.decodeResource(getResources(), R.drawable.futnavarra_icon));
        siren.checkVersion(this, SirenVersionCheckType.IMMEDIATELY, SIREN_JSON_DOCUMENT_URL);


    }

    //cargamos el menu-recyclerView
    private void loadMenuIspot() {

        // Rebuilt on each drawer open from RESTModelRepository.listAttributes. The list is hidden
        // while it is empty, and the adapter is created once and then given the new list.
        recyclerMenu.setVisibility(View.GONE);
        List listAttributes = RESTModelRepository.getInstance().listAttributes;
        if (listAttributes.size() > 0) {
            recyclerMenu.setVisibility(View.VISIBLE);

        }
        // The same adapter is set again after setList, which makes the RecyclerView rebind every
        // row.
        if (menuAdapter != null) {
            menuAdapter.setList(listAttributes);
            recyclerMenu.setAdapter(menuAdapter);
        } else {
            menuAdapter = new MenuAdapter(this, listAttributes);
            recyclerMenu.setAdapter(menuAdapter);
        }


    }

    /**
     * The token goes into regId first so iSpotAddUserRetrieveFailed can resend the same value.
     * This activity is the listener for the outcome.
     */
    private void sendRegistrationIdToBackend(final String reg) {
        try {
            regId = reg;
            dataModelRepository.addUserToIspot(regId, this);


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Clears the registration flag so loadTokenFirebase stops sending the token on later launches.
     * apply() writes to disk in the background.
     */
    @Override
    public void iSpotAddUserRetrieved(String deviceId) {
        Log.e("register ispot", "okey");
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("nuevo_ispot_14_12", false);
        edit.apply();
    }

    @Override
    public void iSpotAddUserRetrieveFailed(String errorMessage) {

        // Counts across the whole activity instance; see contador for the retry limit.
        contador++;
        if (contador < 2) {
            dataModelRepository.addUserToIspot(regId, this);
        }

    }


    /**
     * Wraps the base context with ViewPump so its interceptors apply to every view this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Presenter work runs 200 ms later in a posted task rather than inline. A pending shouldSearch
     * request is consumed there, after presenter.resumed().
     */
    @Override
    public void onResume() {
        super.onResume();
        checkCurrentAppVersion();


        // A new Handler on the main looper. The task is not cancelled if the activity pauses
        // within the 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dataModelRepository == null) {
                    dataModelRepository = RESTModelRepository.getInstance();
                }


                presenter.resumed();

                if (shouldSearch) {
                    shouldSearch = false;
                    presenter.searchTextViewPressed();
                }
            }
        }, 200);

    }

    /**
     * Both objects are registered on start and unregistered on stop, so EventBus delivers events
     * such as NeedsToUpdateRetrieved only in between. EventBus throws when the same subscriber is
     * registered twice, so these calls must stay paired.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(presenter);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.paused();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(presenter);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back goes to the presenter. superOnBackPressed exposes the default Android behaviour for it
     * to use.
     */
    @Override
    public void onBackPressed() {
        presenter.onbackpressed();
    }

//endregion


    // region UI events:

    //---------------------------
    // UI events
    //---------------------------


    @OnClick(R.id.btnDefault)
    public void onClickDefault() {
        // Only marks the choice; nothing is saved until btnGuardar is pressed.
        inicialiceBtnTypeHome(1);

    }

    @OnClick(R.id.btnOther)
    public void onClickOther() {
        inicialiceBtnTypeHome(2);
    }

    @OnClick(R.id.btnGuardar)
    public void onClickGuardarModo() {
        // Sends the chosen mode. typeHome starts at 1, but the save button is shown only after one
        // of the mode buttons is pressed.
        presenter.seleccionarModoInicial(typeHome);
        contentSelModo.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnSiguiente)
    public void onClickSiguiente() {
        // Closes the intro panel and clears the mode texts and save button, leaving the selection
        // panel beneath ready for a fresh choice.
        contentIniModo.setVisibility(View.GONE);
        txtDescModo.setText("");
        txtModoSeleccionado.setText("");
        btnGuardar.setVisibility(View.GONE);
    }

    /**
     * Shows the mode name and description, records typeHome and swaps the selected and unselected
     * backgrounds between the two buttons. Any value other than 1 or 2 changes nothing.
     */
    public void inicialiceBtnTypeHome(int mType) {

        switch (mType) {
            case 1:
                btnGuardar.setVisibility(View.VISIBLE);
                txtModoSeleccionado.setText(R.string.modo_clasico);
                txtDescModo.setText(getString(R.string.desc_modo_clasico));
                typeHome = 1;
                btnDefault.setBackground(getResources().getDrawable(R.drawable.btn_selected));
                btnOther.setBackground(getResources().getDrawable(R.drawable.btn_not_selected_borde));
                break;
            case 2:
                btnGuardar.setVisibility(View.VISIBLE);
                txtModoSeleccionado.setText(R.string.modo_configurable);
                txtDescModo.setText(getString(R.string.desc_modo_configurable));
                typeHome = 2;
                btnDefault.setBackground(getResources().getDrawable(R.drawable.btn_not_selected_borde));
                btnOther.setBackground(getResources().getDrawable(R.drawable.btn_selected));
                break;
        }
    }

    @OnClick(R.id.slidingCenterImageView)
    public void centralLogoPressed() {
        // Null check guards taps that reach the view before onCreate assigns the presenter.
        if (presenter != null) {
            presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_HOME);
        }
    }

    /**
     * Opens the right drawer on whichever panel the segmented control has checked. It then slides
     * all three pickers out, each skipped if its flag already says hidden.
     */
    @OnClick(R.id.slidingRightButton)
    @Override
    public void slidingRightButtonPressed() {

        if (presenter != null) {
            drawerLayout.openDrawer(navigationViewRight);
            if (segmentedGroup.getCheckedRadioButtonId() == filtersOption.getId()) {
                showFiltersPanel(true, false);
            } else {
                showFiltersPanel(false, false);
            }
            showRightSlidingMenuListView(HomePresenter.COMPETITIONS, false);
            showRightSlidingMenuListView(HomePresenter.PHASES, false);
            showRightSlidingMenuListView(HomePresenter.GROUPS, false);
        }
    }

    /**
     * The five bottom-bar handlers pass tab positions 0 to 4 to the presenter. These differ from
     * the FRAGMENT_* ids that selectTab receives.
     */
    @OnClick(R.id.resultadosContainer)
    public void resultadosContainerButtonPressed() {
        if (presenter != null) {
            presenter.lowBarButtonAtIndexPressed(0);
        }
    }

    @OnClick(R.id.clasificacionContainer)
    public void clasificacionContainerButtonPressed() {
        if (presenter != null) {
            presenter.lowBarButtonAtIndexPressed(1);
        }
    }

    @OnClick(R.id.calendarioContainer)
    public void calendarioContainerButtonPressed() {
        if (presenter != null) {
            presenter.lowBarButtonAtIndexPressed(2);
        }
    }

    @OnClick(R.id.estadisticasContainer)
    public void estadisticasContainerButtonPressed() {
        if (presenter != null) {
            presenter.lowBarButtonAtIndexPressed(3);
        }
    }

    @OnClick(R.id.juegoLimpioContainer)
    public void juegoLimpioContainerButtonPressed() {
        if (presenter != null) {
            presenter.lowBarButtonAtIndexPressed(4);
        }
    }

//endregion


    // region Init UI:


    //---------------------------
    // Init UI
    //---------------------------

    @Override
    public void createRightSlidingMenu() {
        // The right drawer starts on the filters panel.
        filtersOption.setChecked(true);
        showFiltersPanel(true, false);

    }

    /**
     * The three header texts ask the presenter to toggle their picker. Choosing the favourites
     * segment also refreshes favourites.
     */
    @Override
    public void manageListeners() {
        competitionsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.compPhaseGroupTextViewPressed(HomePresenter.COMPETITIONS);
                }
            }
        });
        phasesTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.compPhaseGroupTextViewPressed(HomePresenter.PHASES);
                }
            }
        });
        groupsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.compPhaseGroupTextViewPressed(HomePresenter.GROUPS);
                }
            }
        });
        searchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.searchTextViewPressed();
                }
            }
        });
        // Checked ids come from the layout: filtrosOption shows filters, favoritosOption shows
        // favourites. Any other id does nothing.
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == R.id.filtrosOption) {
                    HomeActivity.this.showFiltersPanel(true, true);
                } else if (checkId == R.id.favoritosOption) {
                    HomeActivity.this.showFiltersPanel(false, true);
                    HomeActivity.this.presenter.checkFavourites();
                }
            }
        });
        // setValueCheckFavorite removes this listener and puts it back when it sets the box from
        // code.
        checkBoxFavorite.setOnCheckedChangeListener(listenerCheck);
    }

    /**
     * Builds the drawer's adaptive banner only once. Later calls see adView set and do nothing.
     */
    @Override

    public void nonDirectLateralMenuAdvertismentRetrieved(final String adID) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adView == null) {
                    adView = new AdView(HomeActivity.this);
                    adView.setAdUnitId(adID);
                    largeBannerContainer.addView(adView);
                    loadBanner();
                }
            }
        });
    }

    /**
     * Needs adView already created. The ad size is taken from the current screen width before the
     * request is loaded.
     */
    public void loadBanner() {
        final AdRequest adRequest = new AdRequest.Builder().build();

        final AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * The adaptive banner API takes a width in dp, so pixels are divided by density: 1080 px at
     * density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reloads the bottom banner with a new request on the UI thread. loadFragment calls this on
     * every screen change, so each navigation requests a fresh ad.
     */
    @Override
    public void nonDirectAdvertismentRetrieved(final String adId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Request a general ad:


                AdRequest adRequest = new AdRequest.Builder().build();
                bannerBottom.loadAd(adRequest);


            }
        });
    }

    /**
     * Every call logs the id to Crashlytics, closes both drawers and reloads the banner, even for
     * ids with no case. Home, results, classification, calendar, stats and news are reused: if
     * their tag is on the back stack, the stack is popped back to it and the surviving fragment
     * gets a presenter from setChildPresenterAfterPopBackStack. Every other screen pushes a new
     * instance on each call.
     */
    @Override
    public void loadFragment(int fragment) {
        FirebaseCrashlytics.getInstance().log("loadFragment -- index: " + fragment + "");
        closeNavDrawer();
        nonDirectAdvertismentRetrieved("");
        // Once the activity is finishing, no transaction is started.
        if (!isFinishing()) {

            switch (fragment) {


                case HomeActivity.FRAGMENT_HOME:

                    // A new Home fragment and presenter are built even when the existing instance
                    // is reused below.
                    final HomeFragment homeFrag = new HomeFragment();
                    homeFrag.setPresenter((HomeFragmentPresenterFacade) presenter.getPresenterForFragment(homeFrag));
                    // Home is added rather than replaced. popBackStackImmediate with flag 0 pops
                    // every entry above "Home" but keeps it, so Home ends up on top again.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0 && getSupportFragmentManager().findFragmentByTag("Home") != null) {
                        getSupportFragmentManager().popBackStackImmediate("Home", 0);
                        HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("Home");
                        // The surviving instance gets the presenter returned for it after the pop.
                        homeFragment.setPresenter((HomeFragmentPresenterFacade) presenter.setChildPresenterAfterPopBackStack(homeFragment));
                    } else {
                        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, homeFrag, "Home").addToBackStack("Home").commit();
                    }

                    break;
                case HomeActivity.FRAGMENT_RESULTS:
                    // containsFragment matches back-stack entry names, which are the same strings
                    // used as tags here.
                    if (!containsFragment("Results")) {

                        final ResultsFragment resultsFrag = new ResultsFragment();
                        resultsFrag.setPresenter((ResultsFragmentPresenterFacade) presenter.getPresenterForFragment(resultsFrag));
                        // Results is committed only while the presenter is not paused and the
                        // activity is not destroyed; otherwise the call leaves the screen
                        // unchanged.
                        if (!presenter.isPaused() && !isDestroyed()) {

                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragmentContainer, resultsFrag, "Results")
                                    .addToBackStack("Results")
                                    .commit();
                        }
                    } else {
                        // Same reuse path as Home: pop to the named entry, then rebind the
                        // presenter to the fragment found by that tag.
                        getSupportFragmentManager().popBackStackImmediate("Results", 0);
                        ResultsFragment resultsFrag = (ResultsFragment) getSupportFragmentManager().findFragmentByTag("Results");
                        resultsFrag.setPresenter((ResultsFragmentPresenterFacade) presenter.setChildPresenterAfterPopBackStack(resultsFrag));
                    }
                    break;

                case HomeActivity.FRAGMENT_CLASSIFICATION:
                    if (!containsFragment("Classification")) {
                        final ClassificationFragment classificationFrag = new ClassificationFragment();
                        classificationFrag.setPresenter((ClassificationFragmentPresenterFacade) presenter.getPresenterForFragment(classificationFrag));
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragmentContainer, classificationFrag, "Classification")
                                .addToBackStack("Classification")
                                .commit();
                    } else {
                        getSupportFragmentManager().popBackStackImmediate("Classification", 0);
                        ClassificationFragment classificationFrag = (ClassificationFragment) getSupportFragmentManager().findFragmentByTag("Classification");
                        classificationFrag.setPresenter((ClassificationFragmentPresenterFacade) presenter.setChildPresenterAfterPopBackStack(classificationFrag));
                    }
                    break;
                case HomeActivity.FRAGMENT_CALENDAR:
                    if (!containsFragment("Calendar")) {
                        final CalendarFragment calendarFrag = new CalendarFragment();
                        calendarFrag.setPresenter((CalendarFragmentPresenterFacade) presenter.getPresenterForFragment(calendarFrag));
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragmentContainer, calendarFrag, "Calendar")
                                .addToBackStack("Calendar")
                                .commit();
                    } else {
                        getSupportFragmentManager().popBackStackImmediate("Calendar", 0);
                        CalendarFragment calendarFrag = (CalendarFragment) getSupportFragmentManager().findFragmentByTag("Calendar");
                        calendarFrag.setPresenter((CalendarFragmentPresenterFacade) presenter.setChildPresenterAfterPopBackStack(calendarFrag));
                    }
                    break;
                case HomeActivity.FRAGMENT_STATS:
                    if (!containsFragment("Stats")) {
                        final StatsFragment statsFrag = new StatsFragment();
                        statsFrag.setPresenter((StatsFragmentPresenterFacade) presenter.getPresenterForFragment(statsFrag));
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragmentContainer, statsFrag, "Stats")
                                .addToBackStack("Stats")
                                .commit();

                    } else {
                        getSupportFragmentManager().popBackStackImmediate("Stats", 0);
                        StatsFragment statsFrag = (StatsFragment) getSupportFragmentManager().findFragmentByTag("Stats");
                        statsFrag.setPresenter((StatsFragmentPresenterFacade) presenter.setChildPresenterAfterPopBackStack(statsFrag));
                    }
                    break;
                case HomeActivity.FRAGMENT_MATCHRECORD:

                    // The match record, tagged "Acta", is always pushed new. It is one of the five
                    // screens where the toolbar icon acts as Back.
                    final MatchRecordFragment matchRecordFrag = new MatchRecordFragment();
                    matchRecordFrag.setPresenter((MatchRecordFragmentPresenterFacade) presenter.getPresenterForFragment(matchRecordFrag));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, matchRecordFrag, "Acta")
                            .addToBackStack("Acta")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_PREVIEW:
                    final PreviewFragment previewFrag = new PreviewFragment();
                    previewFrag.setPresenter((PreviewFragmentPresenter) presenter.getPresenterForFragment(previewFrag));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, previewFrag, "Preview")
                            .addToBackStack("Preview")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_NEWS:
                    if (!containsFragment("News")) {
                        NewsFragment fragmentNews = new NewsFragment();
                        // Fragment transitions need API 21 (LOLLIPOP). The news list slides out to
                        // the left over 500 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Slide slideNews = new Slide(Gravity.LEFT);
                            slideNews.setDuration(500);
                            fragmentNews.setExitTransition(slideNews);
                            fragmentNews.setAllowEnterTransitionOverlap(false);
                            fragmentNews.setAllowReturnTransitionOverlap(false);
                        }
                        fragmentNews.setPresenter((NewsFragmentPresenter) presenter.getPresenterForFragment(fragmentNews));
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragmentContainer, fragmentNews, "News")
                                .addToBackStack("News")
                                .commit();
                    } else {
                        getSupportFragmentManager().popBackStackImmediate("News", 0);
                        NewsFragment fragmentNews = (NewsFragment) getSupportFragmentManager().findFragmentByTag("News");
                        fragmentNews.setPresenter((NewsFragmentPresenter) presenter.setChildPresenterAfterPopBackStack(fragmentNews));
                    }
                    break;
                case HomeActivity.FRAGMENT_TEAM:
                    final TeamFragment teamFragment = new TeamFragment();
                    teamFragment.setPresenter((TeamFragmentPresenter) presenter.getPresenterForFragment(teamFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, teamFragment, "Team")
                            .addToBackStack("Team")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_CLINICS:
                    final ClinicsFragment clinicsFragment = new ClinicsFragment();
                    clinicsFragment.setPresenter((ClinicsFragmentPresenter) presenter.getPresenterForFragment(clinicsFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, clinicsFragment, "Clinics")
                            .addToBackStack("Clinics")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_CIRCULARS:
                    final CircularsFragment circularsFragment = new CircularsFragment();
                    circularsFragment.setPresenter((CircularsFragmentPresenter) presenter.getPresenterForFragment(circularsFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, circularsFragment, "Circulars")
                            .addToBackStack("Circulars")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_STORE:
                    final StoreFragment storeFragment = new StoreFragment();
                    storeFragment.setPresenter((StoreFragmentPresenter) presenter.getPresenterForFragment(storeFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, storeFragment, "Store")
                            .addToBackStack("Store")
                            .commit();
                    break;
                // Opens an outside page with ACTION_VIEW instead of showing a fragment; the back
                // stack is left as it is.
                case HomeActivity.FRAGMENT_STATUS:
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_app")));
                    break;
                // Like FRAGMENT_STATUS, this opens a web page and pushes nothing onto the back
                // stack.
                case HomeActivity.FRAGMENT_YOUTUBE:
                    Intent canalYoutube = new Intent(Intent.ACTION_VIEW);
                    canalYoutube.setData(Uri.parse("http://www.club.example/tv-app/"));
                    startActivity(canalYoutube);
                    break;
                case HomeActivity.FRAGMENT_TWITTER:
                    final TwitterFragment twitterFragment = new TwitterFragment();
                    twitterFragment.setPresenter((TwitterFragmentPresenter) presenter.getPresenterForFragment(twitterFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, twitterFragment, "Twitter")
                            .addToBackStack("Twitter")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_SETTINGS:
                    final SettingsFragment settingsFragment = new SettingsFragment();
                    settingsFragment.setPresenter((SettingsFragmentPresenter) presenter.getPresenterForFragment(settingsFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, settingsFragment, "Settings")
                            .addToBackStack("Settings")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_SETTINGS_GENERAL:
                    final SettingsGeneralFragment settingsGeneralFragment = new SettingsGeneralFragment();
                    settingsGeneralFragment.setPresenter((SettingsGeneralFragmentPresenter) presenter.getPresenterForFragment(settingsGeneralFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, settingsGeneralFragment, "AjustesGenerales")
                            .addToBackStack("AjustesGenerales")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_ICONS:
                    SettingsHomeFragment settingsHomeFragment = new SettingsHomeFragment();
                    settingsHomeFragment.setPresenter((SettingsHomeFragmentPresenter) presenter.getPresenterForFragment(settingsHomeFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, settingsHomeFragment, "Ajustes")
                            .addToBackStack("Ajustes")
                            .commit();

                    break;
                case HomeActivity.FRAGMENT_NEWS_DETAILS:
                    DetalleNewsFragment detalleFragment = new DetalleNewsFragment();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The news detail slides out to the right, opposite to the list's left
                        // exit.
                        Slide slideDetalle = new Slide(Gravity.RIGHT);
                        slideDetalle.setDuration(500);
                        detalleFragment.setExitTransition(slideDetalle);
                        detalleFragment.setAllowEnterTransitionOverlap(false);
                        detalleFragment.setAllowReturnTransitionOverlap(false);
                    }
                    detalleFragment.setPresenter((DetalleNewsPresenter) presenter.getPresenterForFragment(detalleFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, detalleFragment, "Detalle")
                            .addToBackStack("Detalle")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_NOTIFICATION:
                    NotificacionFragment notiFragment = new NotificacionFragment();
                    notiFragment.setPresenter((NotificacionFragmentPresenter) presenter.getPresenterForFragment(notiFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, notiFragment, "Notification")
                            .addToBackStack("Notification")
                            .commit();
                    break;
                case HomeActivity.FRAGMENT_FAIR_PLAY:
                    FairPlayFragment fairPlayFragment = new FairPlayFragment();
                    fairPlayFragment.setPresenter((FairPlayFragmentPresenter) presenter.getPresenterForFragment(fairPlayFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, fairPlayFragment, "fairPlay")
                            .addToBackStack("fairPlay")
                            .commit();

                    break;
                case HomeActivity.FRAGMENT_ADD_NOTIFICACION:
                    AddNotificacionFragment addNotificacionFragment = new AddNotificacionFragment();
                    addNotificacionFragment.setPresenter((AddNotificacionFragmentPresenter) presenter.getPresenterForFragment(addNotificacionFragment));
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, addNotificacionFragment, "addNotificacion")
                            .addToBackStack("addNotificacion")
                            .commit();

                    break;
            }
        }
    }

    /**
     * Posted to the UI thread so the presenter can call it from any thread. The three indicators
     * always share one state.
     */
    @Override
    public void showLoadingNotifi(boolean loading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    cargandoNotifi.setVisibility(View.VISIBLE);
                    cargandoNotifiLeft.setVisibility(View.VISIBLE);
                    cargandoNotifiRight.setVisibility(View.VISIBLE);
                } else {
                    cargandoNotifi.setVisibility(View.GONE);
                    cargandoNotifiLeft.setVisibility(View.GONE);
                    cargandoNotifiRight.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showLoading(boolean loading) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Posted to the UI thread; GONE removes the button from layout rather than just hiding it.
     */
    @Override
    public void showRightSlidingMenuButton(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rightSlidingMenuButon.setVisibility((show ? View.VISIBLE : View.GONE));
            }
        });
    }

    @Override
    public void showHelpButton(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                questionMenuButton.setVisibility((show ? View.VISIBLE : View.GONE));
            }
        });
    }

    /**
     * Expects a FRAGMENT_* id, not a tab position; selectTab does the colouring.
     */
    @Override
    public void selectLowBarButton(final int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectTab(index);
            }
        });
    }

    /**
     * Does nothing when the stored flag already equals show. Otherwise it slides the matching list
     * and records the new state; an unknown id changes nothing.
     */
    @Override
    public void showRightSlidingMenuListView(final int listViewId, final boolean show) {
        if (isShowingListView(listViewId) != show) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listViewId == HomePresenter.COMPETITIONS) {
                        showListView(competitionsListView, show);
                        showingCompetitionsListView = show;
                    } else if (listViewId == HomePresenter.PHASES) {
                        showListView(phasesListView, show);
                        showingPhasesListView = show;
                    } else if (listViewId == HomePresenter.GROUPS) {
                        showListView(groupsListView, show);
                        showingGroupsListView = show;
                    }
                }
            });
        }
    }

    /**
     * True only when all three pickers have at least one item. It reads each list's adapter, so
     * setItemsForSlidingMenuRightListView must have run for all three first.
     */
    @Override
    public boolean isAdapterValues() {
        return (competitionsListView.getAdapter().getCount() > 0 &&
                phasesListView.getAdapter().getCount() > 0 &&
                groupsListView.getAdapter().getCount() > 0);
    }

    @Override
    public void setCurrentSeasonText(final String seasonName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seasonTextView.setText(seasonName);
            }
        });
    }

    @Override
    public void setItemsForSlidingMenuRightListView(final int listViewId, final List<String> items) {
        // Each call builds a new adapter, wrapped in a swing-in animation adapter bound to its
        // list before being set. The presenter is passed in so row taps reach it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listViewId == HomePresenter.COMPETITIONS) {
                    SlidingRightListViewAdapter adapter = new SlidingRightListViewAdapter(HomeActivity.this, presenter, items, listViewId);
                    SwingRightInAnimationAdapter swingRightInAnimationAdapter = new SwingRightInAnimationAdapter(adapter);
                    swingRightInAnimationAdapter.setAbsListView(competitionsListView);
                    competitionsListView.setAdapter(swingRightInAnimationAdapter);
                } else if (listViewId == HomePresenter.PHASES) {
                    SlidingRightListViewAdapter adapter = new SlidingRightListViewAdapter(HomeActivity.this, presenter, items, listViewId);
                    SwingRightInAnimationAdapter swingRightInAnimationAdapter = new SwingRightInAnimationAdapter(adapter);
                    swingRightInAnimationAdapter.setAbsListView(phasesListView);
                    phasesListView.setAdapter(swingRightInAnimationAdapter);
                } else if (listViewId == HomePresenter.GROUPS) {
                    SlidingRightListViewAdapter adapter = new SlidingRightListViewAdapter(HomeActivity.this, presenter, items, listViewId);
                    SwingRightInAnimationAdapter swingRightInAnimationAdapter = new SwingRightInAnimationAdapter(adapter);
                    swingRightInAnimationAdapter.setAbsListView(groupsListView);
                    groupsListView.setAdapter(swingRightInAnimationAdapter);
                }
            }
        });
    }

    @Override
    public void setTextForSlidingMenuRightTextView(final int listViewId, final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listViewId == HomePresenter.COMPETITIONS) {
                    competitionsTextView.setText(text);
                } else if (listViewId == HomePresenter.PHASES) {
                    phasesTextView.setText(text);
                } else if (listViewId == HomePresenter.GROUPS) {
                    groupsTextView.setText(text);
                }
            }
        });
    }

    /**
     * Retry and cancel both dismiss with animation and report errorId to the listener, if one was
     * given.
     */
    @Override
    public void showErrorWithTitleAndSubtitle(final LoadingErrorSweetListener listener, final int titleId, final int subtitleId, final int errorId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted task, since the activity may start finishing between
                // the call and the post.
                if (!HomeActivity.this.isFinishing()) {
                    new SweetAlertDialog(HomeActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(getString(titleId))
                            .setContentText(getString(subtitleId))
                            .setConfirmText(getString(R.string.yes))
                            .setCancelText(getString(R.string.no))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    if (listener != null) {
                                        listener.retryPressed(errorId);
                                    }
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    if (listener != null) {
                                        listener.cancelPressed(errorId);
                                    }
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * isShowing holds the last state applied by showLowBarContainer, so repeated show requests are
     * ignored.
     */
    private boolean isShowing = false;
    private boolean isHiding = false;
    /**
     * -1 marks a size not yet measured; the post in onCreate fills them in after layout.
     */
    private int screenH = -1;
    private int originalY = -1;
    private int adsHeight = 0;
    private int lowBarAndBannerHeight = -1;
    private int lowBarHeight = -1;
    /**
     * 0 until contentHolder is measured; onDrawerClosed skips the restore while heightContent is
     * 0.
     */
    private int heightContent = 0;
    private int widthContent = 0;
    /**
     * True while a help overlay is attached, so helpPressed adds at most one at a time.
     */
    private boolean showingHelp = false;

    /**
     * After 150 ms, shows or hides the bottom bar only if its state would change. A hide also
     * tells the presenter the hide has finished.
     */
    @Override
    public void showLowBarContainer(SpringSystem springSystem, final boolean show, boolean becauseOfAdds) {
        if (lowBarHandler == null) {
            lowBarHandler = new Handler();
        }
        lowBarHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // && binds tighter than ||, so this reads: (show, not already showing, bar not at
                // originalY) or (hide, not hiding, bar not at y 0).
                if (show && !isShowing && lowBar.getY() != originalY ||
                        !show && !isHiding && lowBar.getY() != 0) {
                    if (show) {
                        lowBar.setVisibility(View.VISIBLE);
                    } else {
                        lowBar.setVisibility(View.GONE);
                        presenter.hideLowBarAnimationFinished();
                    }
                    // After a show, isShowing stays true and blocks further show requests until a
                    // hide runs.
                    isShowing = show;
                    lowBar.invalidate();
                    fragmentContainer.invalidate();
                }
            }
        }, 150);

    }

    /**
     * Default back handling for the presenter to call, because onBackPressed here hands back to
     * the presenter.
     */
    @Override
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    // endregion


    // region Getters:

    //---------------------------
    // Getters
    //---------------------------

    public HomePresenterFacade getPresenter() {
        return presenter;
    }

//endregion

    // region UI handling:

    //---------------------------
    // UI handling
    //---------------------------

    private void selectTab(int index) {
        // Any other index leaves the colours as they are. The fifth tab is an image, so its state
        // is swapped with Glide instead of a text colour.
        switch (index) {
            // Takes FRAGMENT_* ids: results, classification, calendar, stats and fair play map to
            // tabs 1 to 5. The chosen tab gets primaryColor and the others grey.
            case FRAGMENT_RESULTS:
                lowBarIc1.setTextColor(primaryColor);
                lowBarTxt1.setTextColor(primaryColor);
                lowBarIc2.setTextColor(colorGrey);
                lowBarTxt2.setTextColor(colorGrey);
                lowBarIc3.setTextColor(colorGrey);
                lowBarTxt3.setTextColor(colorGrey);
                lowBarIc4.setTextColor(colorGrey);
                lowBarTxt4.setTextColor(colorGrey);

                Glide.with(this).load(R.drawable.fair_play_icon_gris).into(lowBarIc5);
                lowBarTxt5.setTextColor(colorGrey);
                break;
            case FRAGMENT_CLASSIFICATION:
                lowBarIc1.setTextColor(colorGrey);
                lowBarTxt1.setTextColor(colorGrey);
                lowBarIc2.setTextColor(primaryColor);
                lowBarTxt2.setTextColor(primaryColor);
                lowBarIc3.setTextColor(colorGrey);
                lowBarTxt3.setTextColor(colorGrey);
                lowBarIc4.setTextColor(colorGrey);
                lowBarTxt4.setTextColor(colorGrey);

                Glide.with(this).load(R.drawable.fair_play_icon_gris).into(lowBarIc5);
                lowBarTxt5.setTextColor(colorGrey);
                break;
            case FRAGMENT_CALENDAR:
                lowBarIc1.setTextColor(colorGrey);
                lowBarTxt1.setTextColor(colorGrey);
                lowBarIc2.setTextColor(colorGrey);
                lowBarTxt2.setTextColor(colorGrey);
                lowBarIc3.setTextColor(primaryColor);
                lowBarTxt3.setTextColor(primaryColor);
                lowBarIc4.setTextColor(colorGrey);
                lowBarTxt4.setTextColor(colorGrey);

                Glide.with(this).load(R.drawable.fair_play_icon_gris).into(lowBarIc5);
                lowBarTxt5.setTextColor(colorGrey);
                break;
            case FRAGMENT_STATS:
                lowBarIc1.setTextColor(colorGrey);
                lowBarTxt1.setTextColor(colorGrey);
                lowBarIc2.setTextColor(colorGrey);
                lowBarTxt2.setTextColor(colorGrey);
                lowBarIc3.setTextColor(colorGrey);
                lowBarTxt3.setTextColor(colorGrey);
                lowBarIc4.setTextColor(primaryColor);
                lowBarTxt4.setTextColor(primaryColor);

                Glide.with(this).load(R.drawable.fair_play_icon_gris).into(lowBarIc5);
                lowBarTxt5.setTextColor(colorGrey);
                break;
            case FRAGMENT_FAIR_PLAY://abrimos juego limpio

                lowBarIc1.setTextColor(colorGrey);
                lowBarTxt1.setTextColor(colorGrey);
                lowBarIc2.setTextColor(colorGrey);
                lowBarTxt2.setTextColor(colorGrey);
                lowBarIc3.setTextColor(colorGrey);
                lowBarTxt3.setTextColor(colorGrey);
                lowBarIc4.setTextColor(colorGrey);
                lowBarTxt4.setTextColor(colorGrey);
                Glide.with(this).load(R.drawable.fair_play_icon_rojo).into(lowBarIc5);
                lowBarTxt5.setTextColor(primaryColor);
                break;
        }
    }


    /**
     * Position acts as state: x > 0 means the list is off to the right, x == 0 means it is shown.
     * Showing slides it from screen width to 0 in 200 ms and turns its arrow 180 degrees; hiding
     * does the reverse. A list already in place is left alone.
     */
    protected void showListView(ListView listView, boolean show) {
        if (show) {
            // A list caught partway through a slide (x between 0 and the screen width) counts as
            // hidden here.
            if (listView.getX() > 0) {
                ObjectAnimator animator;
                if (listView.equals(competitionsListView)) {
                    competitionsDesplegableImageView.setRotation(180);
                } else if (listView.equals(phasesListView)) {
                    phasesDesplegableImageView.setRotation(180);
                } else if (listView.equals(groupsListView)) {
                    groupsDesplegableImageView.setRotation(180);
                }
                // Always starts from the full screen width, whatever the current x is.
                animator = ObjectAnimator.ofFloat(listView, "x", VelvenexGeneralHelper.getScreenWidth(HomeActivity.this), 0);
                animator.setDuration(200);
                animator.start();
            }
        } else {
            if (listView.getX() == 0) {
                ObjectAnimator animator;
                if (listView.equals(competitionsListView)) {
                    competitionsDesplegableImageView.setRotation(0);
                } else if (listView.equals(phasesListView)) {
                    phasesDesplegableImageView.setRotation(0);
                } else if (listView.equals(groupsListView)) {
                    groupsDesplegableImageView.setRotation(0);
                }
                animator = ObjectAnimator.ofFloat(listView, "x", 0, VelvenexGeneralHelper.getScreenWidth(HomeActivity.this));
                animator.setDuration(200);
                animator.start();
            }
        }
    }

    /**
     * Checks each drawer first, so a call with both drawers closed does nothing.
     */
    @Override
    public void closeNavDrawer() {
        if (drawerLayout.isDrawerOpen(navigationViewLeft)) {
            drawerLayout.closeDrawer(navigationViewLeft);
        }
        if (drawerLayout.isDrawerOpen(navigationViewRight)) {
            drawerLayout.closeDrawer(navigationViewRight);
        }
    }

    /**
     * A new adapter on each call, so the list redraws from the given items.
     */
    @Override
    public void setItemsForFavouriteListView(List<String> favouriteItems) {
        favouritesListView.setAdapter(new FavouriteGroupsRightAdapter(this, presenter, favouriteItems));
    }

    /**
     * Both overloads show a long warning toast, one from a string resource and one from text.
     */
    @Override
    public void toastMessage(int messageId) {
        Toasty.warning(this, getResources().getString(messageId), Toast.LENGTH_LONG).show();
    }

    @Override
    public void toastMessage(String message) {
        Toasty.warning(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the flags that showRightSlidingMenuListView keeps; an unknown id reports false.
     */
    @Override
    public boolean isShowingListView(final int listViewId) {
        if (listViewId == HomePresenter.COMPETITIONS) {
            return showingCompetitionsListView;
        }
        if (listViewId == HomePresenter.PHASES) {
            return showingPhasesListView;
        }
        if (listViewId == HomePresenter.GROUPS) {
            return showingGroupsListView;
        }
        return false;
    }

    // endregion


    // region Auxiliary methods:

    //---------------------------
    // Auxiliary methods
    //---------------------------

    private boolean containsFragment(final String fragmentName) {
        // Linear scan of back-stack entry names. Reuse in loadFragment depends on these names
        // matching the tag strings there exactly.
        boolean hasFragment = false;

        for (int k = 0; k < getSupportFragmentManager().getBackStackEntryCount(); k++) {
            if (getSupportFragmentManager().getBackStackEntryAt(k).getName().equals(fragmentName)) {
                hasFragment = true;
                break;
            }
        }
        return hasFragment;
    }

    /**
     * Runs on the main thread, and only while registered between onStart and onStop. Update opens
     * the Play Store app through a market: URI and falls back to the web store page when no app
     * handles it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NeedsToUpdateRetrieved retrieved) {
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setCustomImage(VelvenexGeneralHelper.getDrawable(this, R.mipmap.ic_launcher))
                .setTitleText(getString(R.string.new_version_title))
                .setContentText(retrieved.clientData.getImprovements(HomeActivity.this))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.update))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            // ACTION_VIEW on a market: URI throws ActivityNotFoundException when
                            // no store app is installed, which triggers the fallback below.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                        sweetAlertDialog.dismissWithAnimation();


                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }).show();
    }

    /**
     * Passes each result to the Facebook callback manager, the Twitter auth client and the
     * presenter in turn, each only if it exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook:
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        //twitter
        if (mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        // Other apps:
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The activity is reused when a new notification arrives, so the intent is handled here as
     * well as in onCreate.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkIntent(intent);
    }

    /**
     * Only the first matching extra is handled, in the order url, node, notification_type. url and
     * node call presenter.notifPressed after 250 ms, with true for a web link and false for a news
     * node. The push case parses its ids at once and calls loadNotification.
     */
    public void checkIntent(Intent intent) {

        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("url")) { // Web notification
            final String url = intent.getExtras().getString("url");
            if (url != null) {
                if (notifHandler == null) {
                    notifHandler = new Handler();
                }
                notifRunnable = new Runnable() {
                    @Override
                    public void run() {
                        presenter.notifPressed(true, url);
                    }
                };
                // The 250 ms post runs after the current onCreate or onNewIntent call has
                // returned, not inside it.
                notifHandler.postDelayed(notifRunnable, 250);
            }
        } else if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("node")) { // News / time line notification
            final String node = intent.getExtras().getString("node");
            if (node != null) {
                if (notifHandler == null) {
                    notifHandler = new Handler();
                }
                notifRunnable = new Runnable() {
                    @Override
                    public void run() {
                        presenter.notifPressed(false, node);
                    }
                };
                notifHandler.postDelayed(notifRunnable, 250);
            }
        } else if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("notification_type")) { // Intent for a call from a push notification

            Log.e("notificacion", "type" + intent.getExtras().getString("notification_type") + " competicion " +
                    intent.getExtras().getString("competicion_id") + " fase " + intent.getExtras().getString("fase_id") +
                    " grupo " + intent.getExtras().getString("group_id") + " partido " + intent.getExtras().getString("match_id") + " dia " + intent.getExtras().getString("match_day"));
            // Extras are read as strings. A numeric extra of another type reads as null and so
            // maps to -1.
            String rawTypeOfNotification = intent.getStringExtra("notification_type");
            String rawCompeticionId = intent.getStringExtra("competicion_id");
            String rawFaseId = intent.getStringExtra("fase_id");
            String rawGroupId = intent.getStringExtra("group_id");
            String rawMatchId = intent.getStringExtra("match_id");
            String rawMatchDay = intent.getStringExtra("match_day");
            String rawPlayerId = intent.getStringExtra("player_id");
            // A null or empty id maps to -1. Any other non-numeric value throws
            // NumberFormatException.
            long competicionId = (rawCompeticionId == null || rawCompeticionId.equals("")) ? -1L : Long.parseLong(rawCompeticionId);
            long faseId = (rawFaseId == null || rawFaseId.equals("")) ? -1L : Long.parseLong(rawFaseId);
            long groupId = (rawGroupId == null || rawGroupId.equals("")) ? -1L : Long.parseLong(rawGroupId);
            long matchId = (rawMatchId == null || rawMatchId.equals("")) ? -1L : Long.parseLong(rawMatchId);
            // day is narrowed to int for loadNotification: a match_day of "12" gives 12, and an
            // empty one gives -1.
            long day = (rawMatchDay == null || rawMatchDay.equals("")) ? -1 : Long.parseLong(rawMatchDay);
            long player = (rawPlayerId == null || rawPlayerId.equals("")) ? -1L : Long.parseLong(rawPlayerId);
            int type = -1;
            // An empty or missing type stays -1; a non-numeric one throws NumberFormatException,
            // like the ids.
            if (rawTypeOfNotification != null && !rawTypeOfNotification.equals("")) {
                type = Integer.parseInt(rawTypeOfNotification);
            }
            presenter.loadNotification(competicionId, faseId, groupId, matchId, (int)day, player, type);
        }
    }

    // endregion


    // region Fragment referenced methods :

//--------------------------------------
// Referenced by fragments:
//--------------------------------------

    @Override
    public void loadNewFromNotif(boolean fromNews, String nodeId) {
        // With fromNews true, a fragment tagged "News" must already be in the manager and is given
        // the node. With false, a new NewsFragment is pushed, marked to load that node itself.
        if (fromNews) {
            NewsFragment newsFrag = (NewsFragment) getSupportFragmentManager().findFragmentByTag("News");
            newsFrag.loadNewFromNotif(nodeId);
        } else {
            NewsFragment newsFrag = new NewsFragment();
            newsFrag.setPresenter((NewsFragmentPresenter) presenter.getPresenterForFragment(newsFrag));
            newsFrag.shouldLoadNotifNew = true;
            newsFrag.newNode = nodeId;
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, newsFrag, "News")
                    .addToBackStack("News")
                    .commit();
        }
    }

//endregion

    private CompoundButton.OnCheckedChangeListener listenerCheck = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean seleccionado) {
            // If the presenter rejects the change, toggle() flips the box back, and that calls
            // this listener again with the opposite value.
            if (!presenter.onClickCheckFavorite(seleccionado)) {
                checkBoxFavorite.toggle();
            } else {
                String messagePreferenciaCompeticion = getString(R.string.noti_competicion);
                boolean show = true;
                // The dialog appears when the box is checked while competition preferences are
                // off, or unchecked while they are on. Unchecking uses the second message;
                // confirming calls registerForPushCompeticion in both cases.
                if (!seleccionado) {
                    messagePreferenciaCompeticion = getString(R.string.noti_competicion_unre);
                    show = presenter.isCompetitionPreferences();
                } else {
                    show = presenter.isCompetitionPreferences() == true ? false : true;

                }

                if (show) {

                    new SweetAlertDialog(HomeActivity.this, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText(getString(R.string.notificacion))
                            .setContentText(messagePreferenciaCompeticion)
                            .setConfirmText(getString(R.string.ok))
                            .setCancelText(getString(R.string.cancel))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Confirming registers for competition pushes; cancelling only
                                    // dismisses.
                                    presenter.registerForPushCompeticion();

                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            })
                            .show();

                }
            }
        }
    };


    /**
     * Adds the contact view straight into drawerLayout instead of a Dialog; it stays until a close
     * button calls removeView. Three panels swap by visibility: the options list, a description
     * panel, and the questions panel with two email buttons that pass appVersion as sendEmail's
     * message.
     */
    @Override
    public void showContactDialog(final String appVersion) {
        closeNavDrawer();
        final View vistaDialog = getLayoutInflater().inflate(R.layout.modal_contacto, drawerLayout, false);
        drawerLayout.addView(vistaDialog);

        final RelativeLayout contentContacto = (RelativeLayout) vistaDialog.findViewById(R.id.contentContacto);
        final RelativeLayout contentDescContacto = (RelativeLayout) vistaDialog.findViewById(R.id.contentDescContacto);
        final RelativeLayout contentDudas = (RelativeLayout) vistaDialog.findViewById(R.id.contentDudas);

        final TextView btnFalloActa = (TextView) vistaDialog.findViewById(R.id.btnFalloActa);
        final TextView btnFotoJugador = (TextView) vistaDialog.findViewById(R.id.btnFotoJugador);
        final TextView btnDudas = (TextView) vistaDialog.findViewById(R.id.btnDudas);

        final TextView txtTituDesc = (TextView) vistaDialog.findViewById(R.id.txtTituDesc);
        final TextView txtDescOpcion = (TextView) vistaDialog.findViewById(R.id.txtDescOpcion);
        final TextView btnCloseDesc = (TextView) vistaDialog.findViewById(R.id.btnCloseDesc);

        final TextView btnContactoFede = (TextView) vistaDialog.findViewById(R.id.btnContactoFede);
        final TextView btnContactoVelvenex = (TextView) vistaDialog.findViewById(R.id.btnContactoVelvenex);
        final TextView btnCloseDudas = (TextView) vistaDialog.findViewById(R.id.btnCloseDudas);


        // Every call starts from the options list with both detail panels hidden.
        contentContacto.setVisibility(View.VISIBLE);
        contentDescContacto.setVisibility(View.GONE);
        contentDudas.setVisibility(View.GONE);

        btnFalloActa.setOnClickListener(v -> {
            txtTituDesc.setText(getString(R.string.contacto_1));
            txtDescOpcion.setText(getString(R.string.contact_option_1_description));
            // Close handlers are attached only when a detail panel opens. Both close buttons
            // remove the whole view from the drawer layout.
            btnCloseDesc.setOnClickListener(v1 -> drawerLayout.removeView(vistaDialog));

            contentContacto.setVisibility(View.GONE);
            contentDescContacto.setVisibility(View.VISIBLE);

        });
        btnFotoJugador.setOnClickListener(v -> {
            txtTituDesc.setText(getString(R.string.contacto_2));
            txtDescOpcion.setText(getString(R.string.contact_option_2_description));
            btnCloseDesc.setOnClickListener(v1 -> drawerLayout.removeView(vistaDialog));

            contentContacto.setVisibility(View.GONE);
            contentDescContacto.setVisibility(View.VISIBLE);
        });

        btnDudas.setOnClickListener(v -> {
            btnCloseDudas.setOnClickListener(v1 -> drawerLayout.removeView(vistaDialog));
            // false picks the app contact address and true the other one; see sendEmail.
            btnContactoVelvenex.setOnClickListener(v12 -> sendEmail(false, appVersion));
            btnContactoFede.setOnClickListener(v12 -> sendEmail(true, appVersion));

            contentContacto.setVisibility(View.GONE);
            contentDudas.setVisibility(View.VISIBLE);

        });

    }

    /**
     * The purchase is offered only when billing exists, is initialized and the product is not
     * owned. Otherwise, including while billing is still starting, the "already removed" warning
     * toast is shown.
     */
    @Override
    public void showDeletePublic() {


        if (bp != null && bp.isInitialized() && !bp.isPurchased(getString(R.string.id_compra_quitar))) {
            new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText(tituPublic)
                    .setContentText(quitarPublic + "\n" + (publiDetails != null ? publiDetails.purchaseData.purchaseState : ""))
                    .setConfirmText("Comprar")
                    .setCancelText("Cancelar")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {

                            // Checked again at tap time, since the dialog can stay open while
                            // billing changes state.
                            if (bp != null && bp.isInitialized()) {

                                bp.purchase(HomeActivity.this, getString(R.string.id_compra_quitar));
                            }
                            dialog.dismiss();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            Toasty.warning(this, "La publicidad ya ha sido eliminada").show();
        }

    }

    /**
     * isPartner picks which contact address resource is used. The subject carries the stored
     * "push_id" (default "ANDROID"), and the body formats message with the device model.
     */
    private void sendEmail(boolean isPartner, String message) {

        Intent intentEmail = new Intent(Intent.ACTION_SEND);
        intentEmail.setType("*/*");
        intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(isPartner ? R.string.email_contact : R.string.email_contact_app)});
        // push_id identifies the device in the subject; "ANDROID" is used when no id has been
        // stored.
        intentEmail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject) + "(" + prefs.getString("push_id", "ANDROID") + ")");
        intentEmail.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.email_extra), message, android.os.Build.MODEL));

        startActivity(createEmailOnlyChooserIntent(intentEmail, getString(R.string.mailto_title)));

    }

    /**
     * Finds apps that handle a mailto SENDTO intent, then points a copy of the SEND intent at
     * each, so the chooser lists only mail apps. The first copy becomes the chooser's main intent
     * and the rest go into EXTRA_INITIAL_INTENTS: three mail apps give one main target and two
     * extras. With no mail app, the plain SEND intent goes to any app that accepts it.
     */
    public Intent createEmailOnlyChooserIntent(Intent source, CharSequence chooserTitle) {
        Stack<Intent> intents = new Stack<>();
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                getString(R.string.mailto), getString(R.string.mailto_generic), null));
        // The SENDTO query is used only to discover mail apps; the intent actually sent is the
        // caller's SEND intent.
        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(i, 0);

        for (ResolveInfo ri : activities) {
            Intent target = new Intent(source);
            target.setPackage(ri.activityInfo.packageName);
            intents.add(target);
        }

        if (!intents.isEmpty()) {
            // remove(0) takes the oldest entry off the stack, keeping the apps in query order.
            Intent chooserIntent = Intent.createChooser(intents.remove(0), chooserTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intents.toArray(new Parcelable[intents.size()]));

            return chooserIntent;
        } else {
            return Intent.createChooser(source, chooserTitle);
        }
    }

    @OnClick(R.id.nav_noticias)
    public void onClickNoticias() {
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_NEWS); // News
    }

    @OnClick(R.id.nav_competicion)
    public void onClickCompeticion() {
        drawerLayout.closeDrawer(navigationViewLeft);
        // Negative ids are not screens: -1 here, -2 for contact and -3 for removing ads have no
        // case in loadFragment. Only this item also closes the left drawer itself.
        presenter.loadNewFragmentButtonPressed(-1);
    }

    @OnClick(R.id.nav_clinicas)
    public void onClickClinicas() {
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_CLINICS); // Clinics
    }

    @OnClick(R.id.nav_circulares)
    public void onClickCirculares() {
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_CIRCULARS); // Circulares
    }

    @OnClick(R.id.nav_contacto)
    public void onClickContacto() {
        presenter.loadNewFragmentButtonPressed(-2);

    }

    @OnClick(R.id.nav_twitter)
    public void onClickTwitter() {
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_TWITTER); // Twitter
    }

    @OnClick(R.id.nav_settings_icons)
    public void onClickAjustes() {
        // The settings item opens the general settings screen, not FRAGMENT_ICONS.
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_SETTINGS_GENERAL); // Ajustes
    }

    @OnClick(R.id.nav_estado)
    public void onClickEstado() {
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_STATUS); // Estado
    }

    @OnClick(R.id.navTextRightFavoritos)
    public void onClickBtnFavorites() {
        // Opens FRAGMENT_SETTINGS, the same screen whose help overlay is the favourites one in
        // helpPressed.
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_SETTINGS);
    }

    @OnClick(R.id.nav_configuracion)
    public void onClickConfiguracion() {
        // Despite the item's id, this opens the notifications screen.
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_NOTIFICATION); // notificaciones
    }

    @OnClick(R.id.nav_publicidad)
    public void onClickQuitarPubli() {
        // See onClickCompeticion for the negative codes.
        presenter.loadNewFragmentButtonPressed(-3);
    }

    @OnClick(R.id.nav_canal_youtube)
    public void onClickCanalYoutube() {
        presenter.loadNewFragmentButtonPressed(HomeActivity.FRAGMENT_YOUTUBE);
    }

    private void cargarLoginTwitter(TwitterSession session) {

        // Fetches the user by session id. Both login buttons are hidden below at once, without
        // waiting for this reply.
        MyTwitterApiClient twitterApiClient = new MyTwitterApiClient(session);
        twitterApiClient.getServiceTwitter().show(session.getUserId()).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
                textHashtag.setVisibility(View.VISIBLE);
                imgLogin.setVisibility(View.VISIBLE);
                bordeLogin.setVisibility(View.VISIBLE);
                textName.setVisibility(View.VISIBLE);
                imgCloseLogin.setVisibility(View.VISIBLE);
                // Swaps the "normal" size token in the avatar URL for "bigger" to get a larger
                // image. A failed load falls back to the circle-cropped default_user drawable.
                Glide
                        .with(HomeActivity.this).load(result.data.profileImageUrlHttps.replace("normal", "bigger")).circleCrop()
                        .error(Glide.with(HomeActivity.this).load(R.drawable.default_user).circleCrop())
                        .into(imgLogin);
                textName.setText("@" + result.data.screenName);
                textHashtag.setText("");

            }

            @Override
            public void failure(TwitterException e) {
            }
        });

        twitterLogin.setVisibility(View.GONE);
        facebookLogin.setVisibility(View.GONE);
    }

    /**
     * Requests id, name and email for the token. The reply shows the profile block with the name,
     * and the avatar URL is built from the id through ConstantPrivadas.getUrlImgFacebook.
     */
    private void cargarLoginFacebook(final AccessToken accessToken) {

        GraphRequest graphRequest = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject object, GraphResponse response) {

                        String imgID = "";
                        textHashtag.setVisibility(View.VISIBLE);
                        imgLogin.setVisibility(View.VISIBLE);
                        bordeLogin.setVisibility(View.VISIBLE);
                        textName.setVisibility(View.VISIBLE);
                        imgCloseLogin.setVisibility(View.VISIBLE);
                        try {
                            String nombreUser = (String) object.get("name");
                            imgID = (String) object.get("id");
                            textName.setText(nombreUser);
                            textHashtag.setText("");
                        } catch (Exception e) {

                        }
                        Glide.with(HomeActivity.this).load(ConstantPrivadas.getUrlImgFacebook(imgID)).circleCrop().error(R.drawable.default_player).into(imgLogin);


                    }
                });
        Bundle parameters = new Bundle();
        // The field list sent with the request. name and id are the ones the callback reads.
        parameters.putString("fields", "id,name,email");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
        // Both login buttons are hidden as soon as the request starts, before any reply.
        twitterLogin.setVisibility(View.GONE);
        facebookLogin.setVisibility(View.GONE);

    }

    /**
     * Must run after ButterKnife.bind. A Facebook token, if present, is shown in preference to a
     * Twitter session.
     */
    public void login() {
        //Facebook
        callbackManager = CallbackManager.Factory.create();
        mTwitterAuthClient = new TwitterAuthClient();

        // Requests read permissions for email and public profile. Results come back through
        // callbackManager from onActivityResult.
        facebookLogin.setReadPermissions("email", "public_profile");
        facebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                cargarLoginFacebook(loginResult.getAccessToken());
            }


            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException e) {

            }
        });

        twitterLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                mTwitterAuthClient.authorize(HomeActivity.this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                    @Override
                    public void success(final Result<TwitterSession> result) {
                        cargarLoginTwitter(result.data);
                    }

                    @Override
                    public void failure(TwitterException e) {
                    }
                });

            }
        });


        // Both sessions are read once, here; the close handler below decides using these values.
        final TwitterSession sessionTwitter = TwitterCore.getInstance().getSessionManager().getActiveSession();
        final AccessToken sessionFacebook = AccessToken.getCurrentAccessToken();

        // Facebook is checked first, so when both sessions exist only the Facebook profile is
        // shown.
        if (sessionFacebook != null) {
            cargarLoginFacebook(sessionFacebook);
        } else if (sessionTwitter != null) {
            cargarLoginTwitter(sessionTwitter);
        }

        // Clears the Twitter session if one existed when login() ran, otherwise logs out of
        // Facebook. It then hides the profile block and shows both login buttons again.
        imgCloseLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sessionTwitter != null) {
                    TwitterCore.getInstance().getSessionManager().clearActiveSession();
                } else {
                    if (sessionFacebook != null) {
                        facebookLogin.refreshDrawableState();
                        LoginManager.getInstance().logOut();
                    }
                }
                textHashtag.setVisibility(View.GONE);
                imgLogin.setVisibility(View.GONE);
                bordeLogin.setVisibility(View.GONE);
                textName.setVisibility(View.GONE);
                imgCloseLogin.setVisibility(View.GONE);
                twitterLogin.setVisibility(View.VISIBLE);
                facebookLogin.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Picks a help overlay for the current screen: classification, settings, results, team,
     * preview or stats; other screens get none. Tapping the overlay or its inner container removes
     * it and clears showingHelp.
     */
    @OnClick(R.id.questionButton)
    @Override
    public void helpPressed() {
        // A press while an overlay is showing does nothing.
        if (!showingHelp) {
            View helpPanel = null;
            if (presenter.getCurrentFrag() == FRAGMENT_CLASSIFICATION) {

                final HelpClasificacionViewGroup helpPanel1 = new HelpClasificacionViewGroup(HomeActivity.this, presenter);
                helpPanel1.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showingHelp) {
                            showingHelp = false;
                            activityContainer.removeView(helpPanel1);
                        }
                    }
                });

                helpPanel = helpPanel1;
            } else if (presenter.getCurrentFrag() == FRAGMENT_SETTINGS) {

                final HelpFavoritosViewGroup helpPanel1 = new HelpFavoritosViewGroup(HomeActivity.this, presenter);
                helpPanel1.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showingHelp) {
                            showingHelp = false;
                            activityContainer.removeView(helpPanel1);
                        }
                    }
                });

                helpPanel = helpPanel1;
            } else if (presenter.getCurrentFrag() == FRAGMENT_RESULTS) {

                final HelpResultViewGroup helpPanel1 = new HelpResultViewGroup(HomeActivity.this, presenter);
                helpPanel1.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showingHelp) {
                            showingHelp = false;
                            activityContainer.removeView(helpPanel1);
                        }
                    }
                });

                helpPanel = helpPanel1;
            } else if (presenter.getCurrentFrag() == FRAGMENT_TEAM) {
                final HelpTeamViewGroup helpPanel1 = new HelpTeamViewGroup(HomeActivity.this, presenter);
                helpPanel1.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showingHelp) {
                            showingHelp = false;
                            activityContainer.removeView(helpPanel1);
                        }
                    }
                });

                helpPanel = helpPanel1;
            } else if (presenter.getCurrentFrag() == FRAGMENT_PREVIEW) {
                final HelpPreviewViewGroup helpPanel1 = new HelpPreviewViewGroup(this);
                helpPanel1.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showingHelp) {
                            showingHelp = false;
                            activityContainer.removeView(helpPanel1);
                        }
                    }
                });

                helpPanel = helpPanel1;
            } else if (presenter.getCurrentFrag() == FRAGMENT_STATS) {
                final HelpScoreViewGroup helpPanel1 = new HelpScoreViewGroup(this);
                helpPanel1.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showingHelp) {
                            showingHelp = false;
                            activityContainer.removeView(helpPanel1);
                        }
                    }
                });

                helpPanel = helpPanel1;
            }
            // A listener on the whole panel, on top of its inner container's, so a tap anywhere on
            // it closes it.
            if (helpPanel != null) {
                final View helpPanel1 = helpPanel;
                helpPanel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (showingHelp) {
                            showingHelp = false;
                            activityContainer.removeView(helpPanel1);
                        }
                    }
                });
                activityContainer.addView(helpPanel);
                helpPanel.bringToFront();
                showingHelp = true;
            }
        }
    }

    /**
     * With isPartial true, the listener stays attached, so listenerCheck runs as for a user tap.
     * With false, it is detached first so setting the state from code triggers no presenter call
     * or dialog.
     */
    @Override
    public void setValueCheckFavorite(boolean isFavorite, boolean isPartial) {
        if (isPartial) {
            checkBoxFavorite.setChecked(isFavorite);
        } else {
            // Removed around setChecked and then restored, so the presenter's own update does not
            // call it back.
            checkBoxFavorite.setOnCheckedChangeListener(null);
            checkBoxFavorite.setChecked(isFavorite);
            checkBoxFavorite.setOnCheckedChangeListener(listenerCheck);
        }
    }

    /**
     * After a billing error, ads follow ownership alone; IS_PUBLIC is not consulted here. Owning
     * the product also collapses the ad container.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.e("error billing", "error: " + errorCode + "--" + error);

        if (bp.isPurchased(getString(R.string.id_compra_quitar))) {
            presenter.setPublic(false);
            contenedorPublicidad.getLayoutParams().height = 0;
        } else {
            presenter.setPublic(true);

        }

    }

    @Override
    public void onBillingInitialized() {
        // Stored for showDeletePublic. Ads then follow the same rule as in onCreate, without
        // changing the container's height here.
        publiDetails = bp.getPurchaseInfo(getResources().getString(R.string.id_compra_quitar));
        if (!bp.isPurchased(getString(R.string.id_compra_quitar)) && prefs.getBoolean(ConstantHelper.IS_PUBLIC, true)) {
            Log.e("Billing", "con publicidad");
            presenter.setPublic(true);
        } else {
            Log.e("Billing", "sin publicidad");
            presenter.setPublic(false);
        }


    }

    /**
     * A finished purchase collapses the ad container and turns ads off right away.
     */
    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        contenedorPublicidad.getLayoutParams().height = 0;
        presenter.setPublic(false);
    }

    /**
     * After restore, ownership alone decides, as in onBillingError.
     */
    @Override
    public void onPurchaseHistoryRestored() {
        if (bp.isPurchased(getString(R.string.id_compra_quitar))) {
            presenter.setPublic(false);
            contenedorPublicidad.getLayoutParams().height = 0;
        } else {
            presenter.setPublic(true);
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the billing service connection before the activity goes away.
        if (bp != null) {
            bp.release();
        }
        // Stops the player spin loop; a restart already posted runs once more, and its end then
        // sees false.
        isAnimation = false;
        super.onDestroy();
    }


    // ==================
    // Modal jugador //
    // ==================


    private boolean isAnimation = true;


    /**
     * Same as closeModalPlayer, which the presenter can also call directly.
     */
    @OnClick(R.id.iconCloseJugador)
    public void onClickIconCloseJugador() {
        closeModalPlayer();
    }


    @Override
    public void showModalPlayer() {

        // Loading state first: the logo is shown and the data scroll hidden until
        // showDatosModalPlayer swaps them.
        imgLogoPlayer.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        contentJugador.setVisibility(View.VISIBLE);


        // One full Y-axis turn takes 1000 ms. While isAnimation is true, each turn restarts 500 ms
        // after it ends, so the logo spins until the data view replaces it or the modal closes.
        isAnimation = true;
        animPlayer = ObjectAnimator.ofFloat(imgLogoPlayer, "rotationY", 0.0f, 360f);
        animPlayer.setDuration(1000);
        // The end listener reads isAnimation each time, so clearing it in showDatosModalPlayer,
        // closeModalPlayer or onDestroy ends the loop.
        animPlayer.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                Log.e("animation", "Start");
            }

            @Override
            public void onAnimationEnd(Animator animator) {

                // Restart the spin after a short pause
                if (isAnimation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            animPlayer.start();
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Log.e("animation", "cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                Log.e("animation", "repeat");
            }
        });
        animPlayer.start();
    }


    /**
     * Swaps the spinner for the data view and scrolls to the top after layout. It fills name,
     * birth date, nickname and photo, then the main team, favourite star, sanctions and
     * statistics, and rebinds the favourite, sanctions and back handlers for this player.
     */
    @Override
    public void showDatosModalPlayer(RESTPlayer.Player player, boolean isTecnico) {


        // Posted to the UI thread so the presenter can pass data from a background callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                contentSanciones.setVisibility(View.GONE);
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, 0);
                    }
                });
                imgLogoPlayer.setVisibility(View.GONE);
                // Ends the spin loop: the next onAnimationEnd sees false and does not restart.
                isAnimation = false;
                scrollView.setVisibility(View.VISIBLE);
                contentDataJugador.post(new Runnable() {
                    @Override
                    public void run() {
                        contentDataJugador.setVisibility(View.VISIBLE);
                    }
                });
                // Names go through stripHtml before display.
                textNombrePlayer.setText(ConstantHelper.stripHtml(player.getNombre()));
                // An empty birth date or nickname is shown as "Desconocido".
                textDetEdad.setText(player.getFecha_nacimiento().equals("") ? "Desconocido" : player.getFecha_nacimiento());
                textDetApodo.setText(!player.getApodo().equals("") ? ConstantHelper.stripHtml(player.getApodo()) : "Desconocido");
                Glide
                        .with(getApplicationContext()).load(player.getUrlPlayer()).circleCrop()
                        .into(imgDetJugador);

                // Only the first team with equipo_principal == 1 is shown. With no team list, or
                // an empty one, the name is cleared and the no-crest image sinescudo is shown.
                if (player.getDatos_equipos() != null && player.getDatos_equipos().size() > 0) {

                    // Show the player's main team
                    for (RESTPlayer.TeamPlayer team : player.getDatos_equipos()) {
                        if (team.getEquipo_principal() == 1) {
                            Glide.with(getApplicationContext()).load(team.getFoto_equipo())
                                    .error(R.drawable.sinescudo)
                                    .circleCrop()
                                    .into(equipoImageView);
                            textNombreEquipo.setText(ConstantHelper.stripHtml(team.getNombre_equipo()));
                            break;
                        }
                    }


                } else {
                    textNombreEquipo.setText("");
                    Glide.with(getApplicationContext()).load(R.drawable.sinescudo).circleCrop()
                            .into(equipoImageView);
                }


                // The star colour reflects whether this player id is among the favourites;
                // changeIconStarPlayer updates it later.
                if (presenter.isPlayerPreferences(player.getId())) {
                    iconStarPlayer.setTextColor(yellowColor);
                } else {
                    iconStarPlayer.setTextColor(primaryColor);
                }
                // Captures this player; each call replaces the handler with one for the new
                // player.
                contentFavMP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.registerForPushPlayer(player);
                    }
                });
                //ver estadisticas
                contentSanMP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contentDataJugador.setVisibility(View.GONE);
                        contentSanciones.setVisibility(View.VISIBLE);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, 0);
                            }
                        });

                    }
                });

                // Returns from the sanctions panel to the data panel and scrolls back to the top.
                iconBackPlayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        contentDataJugador.setVisibility(View.VISIBLE);
                        contentSanciones.setVisibility(View.GONE);
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.scrollTo(0, 0);
                            }
                        });

                    }
                });
                iconBackPlayer.setPressed(true);

                // The empty-state view shows when the player has no sanctions.
                if (player.getSanciones().size() > 0) {
                    contentNotData.setVisibility(View.GONE);
                } else {
                    contentNotData.setVisibility(View.VISIBLE);
                }
                // The adapter and sticky-header decoration are created once. Later calls swap the
                // list, then remove and re-add the decoration so it is attached exactly once.
                if (adapter != null) {
                    recyclerSanciones.setAdapter(adapter);
                    adapter.setList(player.getSanciones());


                    recyclerSanciones.removeItemDecoration(decor);
                    recyclerSanciones.addItemDecoration(decor);
                } else {
                    adapter = new SancionesAdapter(HomeActivity.this, player.getSanciones());
                    recyclerSanciones.setAdapter(adapter);
                    decor = new StickyHeaderDecoration(adapter);
                    recyclerSanciones.addItemDecoration(decor);
                }

                // Later calls only swap the list.
                if (adapterEstadisticas != null) {
                    recyclerEstadisticas.setAdapter(adapterEstadisticas);
                    adapterEstadisticas.setList(player.getEstadisticas());

                } else {
                    // isTecnico reaches the adapter only when the adapter is first created.
                    adapterEstadisticas = new EstadisticasAdapter(HomeActivity.this, player.getEstadisticas(), isTecnico);
                    recyclerEstadisticas.setAdapter(adapterEstadisticas);

                }

            }
        });

    }

    /**
     * Lets the presenter recolour the star after a favourite toggle without rebuilding the modal.
     */
    @Override
    public void changeIconStarPlayer(boolean isChecked) {

        if (isChecked) {
            iconStarPlayer.setTextColor(yellowColor);
        } else {
            iconStarPlayer.setTextColor(primaryColor);
        }


    }


    @Override
    public void closeModalPlayer() {
        // Hiding the modal also ends the spin loop after its current turn.
        contentJugador.setVisibility(View.GONE);
        isAnimation = false;
    }

    // ==================
    // Modal porteros //
    // ==================

    @OnClick(R.id.iconCloseInfoPor)
    public void onClickIconCloseInfo() {
        // Hides the goalkeeper info panel that openInfoPorteros showed.
        contentInfoPor.setVisibility(View.GONE);

    }

    @Override
    public void openInfoPorteros() {
        // Shows the goalkeeper info panel until its close icon is tapped.
        contentInfoPor.setVisibility(View.VISIBLE);

    }

    @Override
    public void showToastySuccess(String message) {

        // Short success toast, the counterpart of the warning toasts from toastMessage.
        Toasty.success(this, message).show();
    }

}
