package com.velvenex.futnavarra;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's Application under the tests (robolectric.properties): after each test the activity
 * and its dialogs are closed, so no late server answer lays out views of a finished test.
 */
public class TestApplication extends Application implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Host.finish();
    }
}
