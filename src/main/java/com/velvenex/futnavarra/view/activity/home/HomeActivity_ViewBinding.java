/*
 * Binds HomeActivity's views, click handlers and resources from the inflated layout, in the
 * pattern ButterKnife generates. The constructor first lets HomeBaseActivity_ViewBinding bind the
 * base fields. It then looks up each required view by id, assigns it to the activity's field with
 * a type check, and attaches a debouncing click listener that forwards to a no-argument activity
 * method. Views with a listener are also kept in this class's own fields, since several have no
 * activity field. unbind reverses this: it nulls the activity's view fields, detaches every
 * listener, and then delegates to the base binding's unbind.
 */
package com.velvenex.futnavarra.view.activity.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.navigation.NavigationView;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.futnavarra.R;

public class HomeActivity_ViewBinding extends HomeBaseActivity_ViewBinding {
  /**
   * The activity being bound; set in the constructor and nulled by unbind, so null here means the
   * binding was already released and a second unbind throws.
   */
  private HomeActivity target;

  /**
   * Each of these holds the view a click listener was put on, so unbind can detach it even for
   * views such as btnSiguiente or questionButton that the activity has no field for; for
   * btnDefault, btnOther and btnGuardar it is the same object as the activity's field.
   */
  private View btnDefaultClick;
  private View btnOtherClick;
  private View btnGuardarClick;
  private View btnSiguienteClick;
  private View slidingCenterImageClick;
  private View slidingRightButtonClick;
  private View resultadosContainerClick;
  private View clasificacionContainerClick;
  private View calendarioContainerClick;
  private View estadisticasContainerClick;
  private View juegoLimpioContainerClick;
  private View navNoticiasClick;
  private View navCompeticionClick;
  private View navClinicasClick;
  private View navCircularesClick;
  private View navContactoClick;
  private View navTwitterClick;
  private View navAjustesClick;
  private View navEstadoClick;
  private View navFavoritosClick;
  private View navConfiguracionClick;
  private View navPublicidadClick;
  private View navCanalYoutubeClick;
  private View questionButtonClick;
  private View iconCloseJugadorClick;
  private View iconCloseInfoPorClick;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's content view must
   * already be set; otherwise the first required lookup finds nothing and throws.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs against source; an id absent from it, or a view of the wrong class, makes
   * ButterKnife's Utils throw IllegalStateException quoting the field or method description, so
   * binding fails at once instead of leaving a null field.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Runs the base binding first, so fields declared for the base activity are filled before this
    // class adds its own.
    super(target, source);

    // Kept so unbind can reach the activity and clear its fields later.
    this.target = target;

    // Reused for each view that gets a listener: it holds the looked-up view while it is cast,
    // saved in its click field and wired.
    View view;
    // Views with no click handler go through findRequiredViewAsType, which finds and casts in one
    // call; the quoted string is used only in the error message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.contentHolder = Utils.findRequiredViewAsType(source, R.id.activity_container, "field 'contentHolder'", RelativeLayout.class);
    target.navigationViewLeft = Utils.findRequiredViewAsType(source, R.id.navigation_view_left, "field 'navigationViewLeft'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // contentView, and below it bordeLogin and byVelvenexContent, are taken as plain View, so no
    // type check applies to them.
    target.contentView = Utils.findRequiredView(source, R.id.content, "field 'contentView'");
    target.navigationViewRight = Utils.findRequiredViewAsType(source, R.id.navigation_view_right, "field 'navigationViewRight'", NavigationView.class);
    target.contentToolBar = Utils.findRequiredViewAsType(source, R.id.contentToolBar, "field 'contentToolBar'", RelativeLayout.class);
    target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recyclerMenu, "field 'recyclerMenu'", RecyclerView.class);
    target.facebookLogin = Utils.findRequiredViewAsType(source, R.id.loginFacebookBtn, "field 'facebookLogin'", LoginButton.class);
    target.twitterLogin = Utils.findRequiredViewAsType(source, R.id.btnLoginTwitterMain, "field 'twitterLogin'", LinearLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textNameLeftDrawer, "field 'textName'", TextView.class);
    target.textHashtag = Utils.findRequiredViewAsType(source, R.id.textHashtagLeftDrawer, "field 'textHashtag'", TextView.class);
    target.imgLogin = Utils.findRequiredViewAsType(source, R.id.imgLoginLeftDrawer, "field 'imgLogin'", ImageView.class);
    target.bordeLogin = Utils.findRequiredView(source, R.id.contentBordeLogin, "field 'bordeLogin'");
    target.imgCloseLogin = Utils.findRequiredViewAsType(source, R.id.imgCloseLogin, "field 'imgCloseLogin'", IconTextView.class);
    target.byVelvenexContent = Utils.findRequiredView(source, R.id.byVelvenexContent, "field 'byVelvenexContent'");
    target.contentJugador = Utils.findRequiredViewAsType(source, R.id.contentModalJugador, "field 'contentJugador'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollDataJugador, "field 'scrollView'", ScrollView.class);
    target.contentDataJugador = Utils.findRequiredViewAsType(source, R.id.contentDataJugador, "field 'contentDataJugador'", RelativeLayout.class);
    target.imgDetJugador = Utils.findRequiredViewAsType(source, R.id.imgDetJugador, "field 'imgDetJugador'", ImageView.class);
    target.equipoImageView = Utils.findRequiredViewAsType(source, R.id.equipoImageView, "field 'equipoImageView'", ImageView.class);
    target.textNombrePlayer = Utils.findRequiredViewAsType(source, R.id.textNombrePlayer, "field 'textNombrePlayer'", TextView.class);
    target.textNombreEquipo = Utils.findRequiredViewAsType(source, R.id.textNombreTeam, "field 'textNombreEquipo'", TextView.class);
    target.textDetApodo = Utils.findRequiredViewAsType(source, R.id.textDetApodo, "field 'textDetApodo'", TextView.class);
    target.textDetEdad = Utils.findRequiredViewAsType(source, R.id.textDetEdad, "field 'textDetEdad'", TextView.class);
    target.recyclerEstadisticas = Utils.findRequiredViewAsType(source, R.id.recyclerEstadisticas, "field 'recyclerEstadisticas'", RecyclerView.class);
    target.iconStarPlayer = Utils.findRequiredViewAsType(source, R.id.iconStar, "field 'iconStarPlayer'", IconTextView.class);
    target.iconSancPlayer = Utils.findRequiredViewAsType(source, R.id.iconSanc, "field 'iconSancPlayer'", IconTextView.class);
    target.iconBackPlayer = Utils.findRequiredViewAsType(source, R.id.iconBack, "field 'iconBackPlayer'", IconTextView.class);
    target.contentFavMP = Utils.findRequiredViewAsType(source, R.id.contentFavMP, "field 'contentFavMP'", RelativeLayout.class);
    target.contentSanMP = Utils.findRequiredViewAsType(source, R.id.contentSanMP, "field 'contentSanMP'", RelativeLayout.class);
    target.imgLogoPlayer = Utils.findRequiredViewAsType(source, R.id.imgLoadingLogoPlayer, "field 'imgLogoPlayer'", ImageView.class);
    target.contentSanciones = Utils.findRequiredViewAsType(source, R.id.contentSanciones, "field 'contentSanciones'", RelativeLayout.class);
    target.recyclerSanciones = Utils.findRequiredViewAsType(source, R.id.recyclerSanciones, "field 'recyclerSanciones'", RecyclerView.class);
    target.contentNotData = Utils.findRequiredViewAsType(source, R.id.contentNotData, "field 'contentNotData'", RelativeLayout.class);
    target.cargandoNotifi = Utils.findRequiredViewAsType(source, R.id.cargandoNotifi, "field 'cargandoNotifi'", RelativeLayout.class);
    target.cargandoNotifiLeft = Utils.findRequiredViewAsType(source, R.id.cargandoNotifiLeft, "field 'cargandoNotifiLeft'", RelativeLayout.class);
    target.cargandoNotifiRight = Utils.findRequiredViewAsType(source, R.id.cargandoNotifiRight, "field 'cargandoNotifiRight'", RelativeLayout.class);
    target.contentInfoPor = Utils.findRequiredViewAsType(source, R.id.contentInfoPor, "field 'contentInfoPor'", ScrollView.class);
    target.contentSelModo = Utils.findRequiredViewAsType(source, R.id.contentSelModo, "field 'contentSelModo'", RelativeLayout.class);
    // For a view that is both a field and a click target, the lookup is done once as a plain View
    // with a description naming both, and castView then checks it is a RelativeLayout before the
    // activity field gets it.
    view = Utils.findRequiredView(source, R.id.btnDefault, "field 'btnDefault' and method 'onClickDefault'");
    target.btnDefault = Utils.castView(view, R.id.btnDefault, "field 'btnDefault'", RelativeLayout.class);
    // The same view is also kept here because unbind nulls target.btnDefault before it removes the
    // listener.
    btnDefaultClick = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // re-enables clicking after the previous one, and that block is shared by every such listener,
    // so a fast double tap calls onClickDefault once; the anonymous class reads the final target
    // parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDefault();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOther, "field 'btnOther' and method 'onClickOther'");
    target.btnOther = Utils.castView(view, R.id.btnOther, "field 'btnOther'", RelativeLayout.class);
    btnOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOther();
      }
    });
    target.contentBtn = Utils.findRequiredViewAsType(source, R.id.contentBtn, "field 'contentBtn'", LinearLayout.class);
    target.txtDescModo = Utils.findRequiredViewAsType(source, R.id.txtDescModo, "field 'txtDescModo'", TextView.class);
    target.txtModoSeleccionado = Utils.findRequiredViewAsType(source, R.id.txtModoSeleccionado, "field 'txtModoSeleccionado'", TextView.class);
    target.contentIniModo = Utils.findRequiredViewAsType(source, R.id.contentIniModo, "field 'contentIniModo'", RelativeLayout.class);
    // btnGuardar is cast to LinearLayout, not RelativeLayout; if the layout changes that view's
    // type, castView throws here.
    view = Utils.findRequiredView(source, R.id.btnGuardar, "field 'btnGuardar' and method 'onClickGuardarModo'");
    target.btnGuardar = Utils.castView(view, R.id.btnGuardar, "field 'btnGuardar'", LinearLayout.class);
    btnGuardarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGuardarModo();
      }
    });
    // From here on, clickable views have no activity field: only the listener is wired and the
    // view is kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btnSiguiente, "method 'onClickSiguiente'");
    btnSiguienteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSiguiente();
      }
    });
    // Each block below forwards a click to the activity method named in its description string;
    // that string only feeds error messages, so renaming a method means changing the doClick call
    // as well.
    view = Utils.findRequiredView(source, R.id.slidingCenterImageView, "method 'centralLogoPressed'");
    slidingCenterImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.centralLogoPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.slidingRightButton, "method 'slidingRightButtonPressed'");
    slidingRightButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.slidingRightButtonPressed();
      }
    });
    // The five containers from resultadosContainer to juegoLimpioContainer each get their own
    // handler calling a separate activity method, with no shared dispatch on the view id.
    view = Utils.findRequiredView(source, R.id.resultadosContainer, "method 'resultadosContainerButtonPressed'");
    resultadosContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resultadosContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.clasificacionContainer, "method 'clasificacionContainerButtonPressed'");
    clasificacionContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clasificacionContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendarioContainer, "method 'calendarioContainerButtonPressed'");
    calendarioContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calendarioContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.estadisticasContainer, "method 'estadisticasContainerButtonPressed'");
    estadisticasContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.estadisticasContainerButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.juegoLimpioContainer, "method 'juegoLimpioContainerButtonPressed'");
    juegoLimpioContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.juegoLimpioContainerButtonPressed();
      }
    });
    // The nav_ ids are looked up in source like any other view, so they must exist in the inflated
    // layout or binding stops at the first missing one.
    view = Utils.findRequiredView(source, R.id.nav_noticias, "method 'onClickNoticias'");
    navNoticiasClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNoticias();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_competicion, "method 'onClickCompeticion'");
    navCompeticionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCompeticion();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_clinicas, "method 'onClickClinicas'");
    navClinicasClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClinicas();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_circulares, "method 'onClickCirculares'");
    navCircularesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCirculares();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_contacto, "method 'onClickContacto'");
    navContactoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContacto();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_twitter, "method 'onClickTwitter'");
    navTwitterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTwitter();
      }
    });
    // The id nav_settings_icons feeds the onClickAjustes handler and the navAjustesClick field;
    // the id and the names differ, so trace this one by id.
    view = Utils.findRequiredView(source, R.id.nav_settings_icons, "method 'onClickAjustes'");
    navAjustesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAjustes();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_estado, "method 'onClickEstado'");
    navEstadoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEstado();
      }
    });
    // navTextRightFavoritos is bound to onClickBtnFavorites and stored in navFavoritosClick,
    // another case where id, field and method names differ.
    view = Utils.findRequiredView(source, R.id.navTextRightFavoritos, "method 'onClickBtnFavorites'");
    navFavoritosClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBtnFavorites();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_configuracion, "method 'onClickConfiguracion'");
    navConfiguracionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfiguracion();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_publicidad, "method 'onClickQuitarPubli'");
    navPublicidadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQuitarPubli();
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_canal_youtube, "method 'onClickCanalYoutube'");
    navCanalYoutubeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCanalYoutube();
      }
    });
    view = Utils.findRequiredView(source, R.id.questionButton, "method 'helpPressed'");
    questionButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.helpPressed();
      }
    });
    // Both close icons follow the same pattern; iconCloseInfoPor calls onClickIconCloseInfo, not a
    // method matching its id.
    view = Utils.findRequiredView(source, R.id.iconCloseJugador, "method 'onClickIconCloseJugador'");
    iconCloseJugadorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIconCloseJugador();
      }
    });
    view = Utils.findRequiredView(source, R.id.iconCloseInfoPor, "method 'onClickIconCloseInfo'");
    iconCloseInfoPorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIconCloseInfo();
      }
    });

    // Resources are read once at bind time from the source view's context, so the activity holds
    // resolved values that only change if binding runs again.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns the resolved color int; whiteColor comes from
    // R.color.colorMore, so the field and resource names differ.
    target.whiteColor = ContextCompat.getColor(context, R.color.colorMore);
    target.yellowColor = ContextCompat.getColor(context, R.color.colorYellow);
    // These strings are copied into plain String fields; unbind leaves them set because it clears
    // only view references.
    target.spinerDown = res.getString(R.string.spiner_down);
    target.spinerUp = res.getString(R.string.spiner_up);
    target.tituPublic = res.getString(R.string.titu_quitar_public);
    target.quitarPublic = res.getString(R.string.quitar_public);
    target.descTemp = res.getString(R.string.txt_desc_temp);
    target.cambioTemp = res.getString(R.string.txt_cambio_temp);
  }

  /**
   * May run once per binding; it clears this class's bindings first and the base binding last, the
   * reverse of the constructor's order.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Taking a local copy lets this.target be cleared at once while the method still works on the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the old view tree; code that
    // reads these fields afterwards gets null.
    target.drawerLayout = null;
    target.contentHolder = null;
    target.navigationViewLeft = null;
    target.toolbar = null;
    target.contentView = null;
    target.navigationViewRight = null;
    target.contentToolBar = null;
    target.recyclerMenu = null;
    target.facebookLogin = null;
    target.twitterLogin = null;
    target.textName = null;
    target.textHashtag = null;
    target.imgLogin = null;
    target.bordeLogin = null;
    target.imgCloseLogin = null;
    target.byVelvenexContent = null;
    target.contentJugador = null;
    target.scrollView = null;
    target.contentDataJugador = null;
    target.imgDetJugador = null;
    target.equipoImageView = null;
    target.textNombrePlayer = null;
    target.textNombreEquipo = null;
    target.textDetApodo = null;
    target.textDetEdad = null;
    target.recyclerEstadisticas = null;
    target.iconStarPlayer = null;
    target.iconSancPlayer = null;
    target.iconBackPlayer = null;
    target.contentFavMP = null;
    target.contentSanMP = null;
    target.imgLogoPlayer = null;
    target.contentSanciones = null;
    target.recyclerSanciones = null;
    target.contentNotData = null;
    target.cargandoNotifi = null;
    target.cargandoNotifiLeft = null;
    target.cargandoNotifiRight = null;
    target.contentInfoPor = null;
    target.contentSelModo = null;
    target.btnDefault = null;
    target.btnOther = null;
    target.contentBtn = null;
    target.txtDescModo = null;
    target.txtModoSeleccionado = null;
    target.contentIniModo = null;
    target.btnGuardar = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the activity; the field is then nulled so this binding keeps no view either.
    btnDefaultClick.setOnClickListener(null);
    btnDefaultClick = null;
    btnOtherClick.setOnClickListener(null);
    btnOtherClick = null;
    btnGuardarClick.setOnClickListener(null);
    btnGuardarClick = null;
    btnSiguienteClick.setOnClickListener(null);
    btnSiguienteClick = null;
    slidingCenterImageClick.setOnClickListener(null);
    slidingCenterImageClick = null;
    slidingRightButtonClick.setOnClickListener(null);
    slidingRightButtonClick = null;
    resultadosContainerClick.setOnClickListener(null);
    resultadosContainerClick = null;
    clasificacionContainerClick.setOnClickListener(null);
    clasificacionContainerClick = null;
    calendarioContainerClick.setOnClickListener(null);
    calendarioContainerClick = null;
    estadisticasContainerClick.setOnClickListener(null);
    estadisticasContainerClick = null;
    juegoLimpioContainerClick.setOnClickListener(null);
    juegoLimpioContainerClick = null;
    navNoticiasClick.setOnClickListener(null);
    navNoticiasClick = null;
    navCompeticionClick.setOnClickListener(null);
    navCompeticionClick = null;
    navClinicasClick.setOnClickListener(null);
    navClinicasClick = null;
    navCircularesClick.setOnClickListener(null);
    navCircularesClick = null;
    navContactoClick.setOnClickListener(null);
    navContactoClick = null;
    navTwitterClick.setOnClickListener(null);
    navTwitterClick = null;
    navAjustesClick.setOnClickListener(null);
    navAjustesClick = null;
    navEstadoClick.setOnClickListener(null);
    navEstadoClick = null;
    navFavoritosClick.setOnClickListener(null);
    navFavoritosClick = null;
    navConfiguracionClick.setOnClickListener(null);
    navConfiguracionClick = null;
    navPublicidadClick.setOnClickListener(null);
    navPublicidadClick = null;
    navCanalYoutubeClick.setOnClickListener(null);
    navCanalYoutubeClick = null;
    questionButtonClick.setOnClickListener(null);
    questionButtonClick = null;
    iconCloseJugadorClick.setOnClickListener(null);
    iconCloseJugadorClick = null;
    iconCloseInfoPorClick.setOnClickListener(null);
    iconCloseInfoPorClick = null;

    // Called last so the base binding clears its own fields after this class has finished.
    super.unbind();
  }
}
