/*
 * Checks the clinics screen in two ways. End to end, it opens the screen from the navigation and
 * reads the URL the web view last loaded. At the presenter, it records every call made on a
 * hand-written view while the server is stopped and then started again. Both tests rely on Host to
 * start the server and to run the main looper until a condition holds.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.velvenex.futnavarra.model.ConstantPrivadas;
import com.velvenex.futnavarra.view.activity.home.HomeActivity;
import com.velvenex.futnavarra.view.fragments.clinics.ClinicsFragmentPresenter;
import com.velvenex.futnavarra.view.fragments.clinics.ClinicsFragmentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The clinics page address comes from the server and loads in the web view; an error ends the loading. */
@RunWith(RobolectricTestRunner.class)
public class ClinicsTest {

    @Test
    public void theClinicsPageFromTheServerLoadsInTheWebView() throws Exception {
        // Stores a chosen home mode before the activity starts, so the first-run picker is
        // skipped.
        Host.modeChosen(1);
        HomeActivity activity = Host.start().get();
        activity.findViewById(R.id.nav_clinicas).performClick();
        Host.idle();
        // The web view is looked up again on each poll because it exists only once the fragment is
        // shown, and the URL comes only after a server reply on another thread.
        Host.waitFor(() -> activity.findViewById(R.id.webViewClinic) != null
                && shadowOf((WebView) activity.findViewById(R.id.webViewClinic)).getLastLoadedUrl() != null);
        assertEquals(ConstantPrivadas.URL_BASE + "clinicas/",
                shadowOf((WebView) activity.findViewById(R.id.webViewClinic)).getLastLoadedUrl());
    }

    /** The presenter's calls on its view: the loading ends on an error, and retry asks the server again. */
    @Test
    public void anErrorEndsTheLoadingAndRetryRequestsAgain() throws Exception {
        // Each view callback appends one entry, so the list's order is the order of the
        // presenter's calls.
        final List<String> calls = new ArrayList<>();
        ClinicsFragmentView view = new ClinicsFragmentView() {
            @Override
            public void clinicasDataRecived(String urlClinicas) {
                calls.add(urlClinicas);
            }

            @Override
            public void showLoading(boolean show) {
                calls.add("loading " + show);
            }
        };
        // Stopping the server makes the first request fail; setting the field to null lets
        // Host.server() start a new one later.
        Host.server().stop();
        Host.server = null;
        // Clears the singletons and event bus, so no state from an earlier start reaches this
        // presenter.
        Host.newProcess();
        ClinicsFragmentPresenter presenter = new ClinicsFragmentPresenter(view);
        presenter.resumed();
        Host.waitFor(() -> calls.size() == 3);
        assertEquals("[loading true, loading true, loading false]", calls.toString());

        calls.clear();
        // Starts the server again before retry, so the second request succeeds and the URL follows
        // the loading-off call.
        Host.server();
        presenter.retryPressed(0);
        Host.waitFor(() -> calls.size() == 3);
        assertEquals("[loading true, loading false, " + ConstantPrivadas.URL_BASE + "clinicas/]", calls.toString());
    }
}
