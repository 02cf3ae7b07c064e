package com.norrevik.circketlive.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void valuesSurviveInThePreferencesFile() {
        Context context = RuntimeEnvironment.getApplication();
        // The constructor points the context-free methods at this test's application.
        new Preferences();
        assertEquals("", Preferences.getCustomerId(context));
        assertEquals(5, Preferences.getSeekBar(context));
        assertEquals(0, Preferences.getMaxRadius());
        assertTrue(Preferences.getLauncherSound());

        Preferences.setCustomerId(context, "c1");
        Preferences.setPhoneNo(context, "555");
        Preferences.setReferralCode(context, "ref");
        Preferences.setCountry(context, "India");
        Preferences.setState(context, "Goa");
        Preferences.setCity(context, "Panaji");
        Preferences.setLocation(context, "Stadium");
        Preferences.setLatitude(context, "15.5");
        Preferences.setLongitude(context, "73.8");
        Preferences.setSeekBar(context, 7);
        Preferences.setMaxRadius(300);
        Preferences.setLauncherSound(false);

        assertEquals("c1", Preferences.getCustomerId(context));
        assertEquals("555", Preferences.getPhoneNo(context));
        assertEquals("ref", Preferences.getReferralCode(context));
        assertEquals("India", Preferences.getCountry(context));
        assertEquals("Goa", Preferences.getState(context));
        assertEquals("Panaji", Preferences.getCity(context));
        assertEquals("Stadium", Preferences.getLocation(context));
        assertEquals("15.5", Preferences.getLatitude(context));
        assertEquals("73.8", Preferences.getLongitude(context));
        assertEquals(7, Preferences.getSeekBar(context));
        assertEquals(300, Preferences.getMaxRadius());
        assertEquals(false, Preferences.getLauncherSound());
        assertEquals(12, context.getSharedPreferences(Preferences.PREFS_NAME, Activity.MODE_PRIVATE).getAll().size());

        Preferences.deleteAllPreference(context, Preferences.PREFS_NAME);
        assertEquals("", Preferences.getPhoneNo(context));
        assertEquals(5, Preferences.getSeekBar(context));
    }
}
