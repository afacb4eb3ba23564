/*
 * Drives the left drawer of HomeActivity under Robolectric. It covers the store and Twitter
 * screens reached from a configurable home, the Facebook and Twitter sign-in buttons with the
 * profile views, the status and YouTube links, the contact options and their emails, and the
 * remove-ads purchase. Each test chooses a home mode, starts the activity through Host, then works
 * only through view ids. tap clicks a view and idles, visibility and text read a view, and later
 * moves the main looper's clock forward so delayed work comes due.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.google.gson.Gson;
import com.velvenex.futnavarra.model.ConstantHelper;
import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The left drawer's screens and actions. */
@RunWith(RobolectricTestRunner.class)
public class LeftDrawerTest {

    /**
     * The activity under test. Each start or restart replaces it, so the helpers always read the
     * current instance.
     */
    private HomeActivity activity;

    /** Leaves no layout pending, so the next test's Host.start() can close this activity. */
    @After
    public void settle() {
        later(100);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets work posted by the click, such as fragment transactions, run
        // before the next assertion reads the views.
        Host.idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void later(long ms) {
        // Advances the main looper's clock by ms, so delayed messages falling due within that span
        // run; for example, later(5000) covers five seconds of the activity's delayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void storeAndTwitterOpenTheirScreens() throws Exception {
        // Configurable home with every icon shown, as the icons screen leaves it.
        Host.modeChosen(2);
        Context ctx = RuntimeEnvironment.getApplication();
        // Every icon in ConstantHelper.ICONS is marked visible and the default order is stored as
        // JSON under "iconos" and "iconosOrden" before the start. The home's icon grid therefore
        // includes the store. commit writes synchronously, so the values are in place when the
        // activity reads them.
        Map<String, Boolean> all = new HashMap<>();
        for (String icon : ConstantHelper.ICONS) {
            all.put(icon, true);
        }
        ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("iconos", new Gson().toJson(all))
                .putString("iconosOrden", new Gson().toJson(ConstantHelper.inicializarIconsPosition())).commit();
        activity = Host.start().get();
        ViewGroup icons = activity.findViewById(R.id.iconsContainer);
        // The store icon is matched by its label rather than by position, since its place comes
        // from inicializarIconsPosition; any child with that label is clicked.
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (((TextView) icons.getChildAt(i)).getText().toString().equals(activity.getString(R.string.tienda))) {
                icons.getChildAt(i).performClick();
            }
        }
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Store") != null);
        later(200);
        assertEquals(HomeActivity.FRAGMENT_STORE, activity.getPresenter().getCurrentFrag());
        // On the store screen both the question button and the low bar must be hidden.
        assertEquals(View.GONE, visibility(R.id.questionButton));
        assertEquals(View.GONE, visibility(R.id.lowBar));
        assertTrue(Host.texts(activity.getSupportFragmentManager().findFragmentByTag("Store").getView())
                .contains(activity.getString(R.string.tienda)));

        tap(R.id.nav_twitter);
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Twitter") != null);
        assertEquals(HomeActivity.FRAGMENT_TWITTER, activity.getPresenter().getCurrentFrag());
        assertTrue(Host.texts(activity.getSupportFragmentManager().findFragmentByTag("Twitter").getView())
                .contains(activity.getString(R.string.menu_twitter)));
    }

    @Test
    public void signInButtonsAndAFacebookSessionPresentAtStart() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        assertEquals(View.VISIBLE, visibility(R.id.loginFacebookBtn));
        assertEquals(View.VISIBLE, visibility(R.id.btnLoginTwitterMain));
        assertEquals(View.GONE, visibility(R.id.imgCloseLogin));
        // Facebook's button opens its SDK's sign-in screen; Twitter's finds no sign-in service here,
        // so the buttons stay and no profile shows.
        tap(R.id.loginFacebookBtn);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", login.getComponent().getClassName());
        // The started sign-in screen runs; the user leaves it, and the cancel comes back to Home.
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login).setup();
        facebook.get().onBackPressed();
        Host.idle();
        assertTrue(facebook.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(facebook.get()).getResultCode());
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, shadowOf(facebook.get()).getResultIntent());
        // Pausing, stopping and destroying the Facebook screen ends its lifecycle, so it does not
        // remain alive through the rest of the test.
        facebook.pause().stop().destroy();
        assertEquals(View.VISIBLE, visibility(R.id.loginFacebookBtn));
        tap(R.id.btnLoginTwitterMain);
        assertEquals(View.VISIBLE, visibility(R.id.btnLoginTwitterMain));
        assertEquals(View.GONE, visibility(R.id.imgCloseLogin));

        // A current access token built with the app's own Facebook id and user "42" makes the
        // restarted activity treat the user as signed in, which hides both sign-in buttons.
        AccessToken.setCurrentAccessToken(new AccessToken("token", activity.getString(R.string.facebook_app_id), "42",
                null, null, null, null, null, null, null));
        activity = Host.again().get();
        assertEquals(View.GONE, visibility(R.id.loginFacebookBtn));
        assertEquals(View.GONE, visibility(R.id.btnLoginTwitterMain));
        // The Graph API is not reachable: the profile views show with an empty name.
        Host.waitFor(() -> visibility(R.id.imgCloseLogin) == View.VISIBLE);
        assertEquals(View.VISIBLE, visibility(R.id.textNameLeftDrawer));
        assertEquals("", text(R.id.textNameLeftDrawer));

        // Closing the session must clear the current access token and restore the signed-out
        // drawer: both buttons shown, close icon and name hidden.
        tap(R.id.imgCloseLogin);
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(View.VISIBLE, visibility(R.id.loginFacebookBtn));
        assertEquals(View.VISIBLE, visibility(R.id.btnLoginTwitterMain));
        assertEquals(View.GONE, visibility(R.id.imgCloseLogin));
        assertEquals(View.GONE, visibility(R.id.textNameLeftDrawer));
    }

    @Test
    public void estadoAndYoutubeOpenTheirUrls() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        tap(R.id.nav_estado);
        // Each item starts an ACTION_VIEW intent for its configured URL instead of opening a
        // screen inside the app.
        Intent estado = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, estado.getAction());
        assertEquals("https://twitter.com/example_app", estado.getDataString());
        tap(R.id.nav_canal_youtube);
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("http://www.club.example/tv-app/", youtube.getDataString());
    }

    /**
     * Opens contact, then the questions panel, then the given email button. It takes the chooser
     * that was started, closes the panel, and returns the ACTION_SEND intent wrapped in
     * EXTRA_INTENT, so every call begins and ends with the contact panel closed.
     */
    private Intent email(int button) {
        tap(R.id.nav_contacto);
        tap(R.id.btnDudas);
        tap(button);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        tap(R.id.btnCloseDudas);
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void contactShowsEachOptionAndWritesAnEmail() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        tap(R.id.nav_contacto);
        assertEquals(View.VISIBLE, visibility(R.id.contentContacto));
        tap(R.id.btnFalloActa);
        assertEquals(activity.getString(R.string.contact_option_1_description), text(R.id.txtDescOpcion));
        tap(R.id.btnCloseDesc);
        // Closing a description removes the whole contact panel from the layout rather than hiding
        // it. findViewById then returns null, and the next option needs nav_contacto again.
        assertNull(activity.findViewById(R.id.contentContacto));
        tap(R.id.nav_contacto);
        tap(R.id.btnFotoJugador);
        assertEquals(activity.getString(R.string.contact_option_2_description), text(R.id.txtDescOpcion));
        tap(R.id.btnCloseDesc);

        Intent fede = email(R.id.btnContactoFede);
        assertEquals(Intent.ACTION_SEND, fede.getAction());
        assertEquals(activity.getString(R.string.email_contact), fede.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Contacto FutNavarra (ANDROID)", fede.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the version name "1.0", a blank line, then "Dispositivo: " and the device
        // model.
        assertEquals("1.0\n\nDispositivo: " + android.os.Build.MODEL, fede.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.email_contact_app),
                email(R.id.btnContactoVelvenex).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertNull(activity.findViewById(R.id.contentContacto));
    }

    @Test
    public void removeAdsOffersThePurchaseAndABoughtItemCollapsesTheAds() throws Exception {
        Host.modeChosen(1);
        activity = Host.start().get();
        // The billing library as the activity holds it, noting what is bought through it.
        final List<String> bought = new ArrayList<>();
        // bp is private, so reflection replaces it with a BillingProcessor subclass that records
        // each product id passed to purchase before calling through. The test can then see which
        // item the dialog buys.
        Field bp = HomeActivity.class.getDeclaredField("bp");
        bp.setAccessible(true);
        bp.set(activity, new BillingProcessor(activity, "", activity) {
            @Override
            public boolean purchase(Activity a, String productId) {
                bought.add(productId);
                return super.purchase(a, productId);
            }
        });
        View ads = activity.findViewById(R.id.contenedorPublicidad);
        int height = ads.getLayoutParams().height;
        // A nonzero starting height shows the ad container is on screen, so the later collapse to
        // 0 can be observed.
        assertTrue(height != 0);
        tap(R.id.nav_publicidad);
        String title = activity.getString(R.string.titu_quitar_public);
        Host.dialogWith(title).findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming must request exactly one product, id_compra_quitar, and must close the
        // dialog.
        assertEquals(Arrays.asList(activity.getString(R.string.id_compra_quitar)), bought);
        assertNull(Host.dialogWith(title));
        // Play's billing service is not here: the library reports errors and the ads stay.
        later(5000);
        assertEquals(height, ads.getLayoutParams().height);
        assertTrue(RESTModelRepository.getInstance().isPublic());

        // What the library does when the purchase completes.
        activity.onProductPurchased(activity.getString(R.string.id_compra_quitar), null);
        assertEquals(0, ads.getLayoutParams().height);
        assertFalse(RESTModelRepository.getInstance().isPublic());
    }
}
