/*
 * Runs MainActivity under Robolectric and checks that its bridge's WebView last loaded the
 * localhost address.
 */
package com.welrodor.bhakkarnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsTheBundledWebApp() {
        // setupActivity drives the activity through create, start and resume, so the WebView has
        // been handed its URL before the check.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
