package com.velvenex.futnavarra;

import com.velvenex.futnavarra.view.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's start command. Starts the stand-in server and HomeActivity under
 * Robolectric, as the host would, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        HomeActivity activity = Host.start().get();
        Thread.sleep(1500);
        Host.idle();
        System.out.println("---- HomeActivity shows ----");
        System.out.println(Host.texts(activity.findViewById(R.id.drawer_layout)));
    }
}
