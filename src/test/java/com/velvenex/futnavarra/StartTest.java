/*
 * Checks the first-run mode chooser. On a fresh start the chooser is shown. Picking the default
 * mode shows its name and the save button. Saving stores tipoHome 1 and tipoInicial false and
 * opens Home. A second start through Host.again must skip the chooser and open Home directly.
 */
package com.velvenex.futnavarra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartPicksTheModeAndTheNextOpensHome() throws Exception {
        // No mode is set before this start, unlike the other tests, so the chooser is shown.
        HomeActivity activity = Host.start().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentSelModo).getVisibility());

        activity.findViewById(R.id.btnDefault).performClick();
        Host.idle();
        assertEquals(activity.getString(R.string.modo_clasico),
                ((TextView) activity.findViewById(R.id.txtModoSeleccionado)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnGuardar).getVisibility());

        activity.findViewById(R.id.btnGuardar).performClick();
        Host.idle();
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("tipoHome", 0));
        // The read defaults to true, so the assert passes only if false was actually stored.
        assertFalse(prefs.getBoolean("tipoInicial", true));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Home"));

        HomeActivity next = Host.again().get();
        assertEquals(View.GONE, next.findViewById(R.id.contentSelModo).getVisibility());
        assertNotNull(next.getSupportFragmentManager().findFragmentByTag("Home"));
    }
}
