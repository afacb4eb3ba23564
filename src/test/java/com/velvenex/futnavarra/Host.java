package com.velvenex.futnavarra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvenex.futnavarra.model.RESTModelRepository;
import com.velvenex.futnavarra.model.rssCirculares.RESTReadCirculares;
import com.velvenex.futnavarra.model.rssNewsDetails.RESTReadNewsDetail;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Does the host's part for the tests and the launcher: the stand-in server on this machine, then
 * HomeActivity started as Android starts a launcher activity.
 */
public final class Host {

    public static StubServer server;
    private static ActivityController<HomeActivity> current;

    private Host() {
    }

    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url_base_server)).getPort());
        }
        return server;
    }

    /** A new process: the repository singleton starts empty. */
    public static ActivityController<HomeActivity> start() throws Exception {
        server();
        newProcess();
        return again();
    }

    /** The old process ends without callbacks; its singletons and event bus go with it. */
    public static void newProcess() throws Exception {
        for (Class<?> singleton : new Class<?>[]{RESTModelRepository.class, RESTReadCirculares.class, RESTReadNewsDetail.class}) {
            Field instance = singleton.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        current = null;
    }

    /** Ends the test's activity and its dialogs. */
    public static void finish() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        if (current != null) {
            try {
                current.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended by the test
            }
            current = null;
        }
        idle();
    }

    /** Another start of HomeActivity in the same process. */
    public static ActivityController<HomeActivity> again() throws Exception {
        if (current != null) {
            current.pause().stop().destroy();
        }
        current = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return current;
    }

    /** A new process started by an intent, as a tapped push notification starts it. */
    public static ActivityController<HomeActivity> start(Intent intent) throws Exception {
        server();
        newProcess();
        current = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        idle();
        return current;
    }

    /** Skips the first-run mode picker: the mode was chosen before (1 classic, 2 configurable). */
    public static void modeChosen(int mode) {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit()
                .putBoolean("tipoInicial", false).putInt("tipoHome", mode).commit();
    }

    /** Runs the main looper until the condition holds; the server answers on OkHttp's threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(20);
        }
    }

    /** Like waitFor, but the main looper's clock moves on too, so the app's own delays pass. */
    public static void waitLater(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog that holds this text, or null. */
    public static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** The texts of the visible views under v, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
