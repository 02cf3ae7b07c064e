/*
 * Reads and writes app settings in one private SharedPreferences file through static methods, plus
 * a method that wipes any named preferences file. Each getter opens the file, reads its key with a
 * default, caches the result in a static field and returns it. Each setter caches the value,
 * writes it and commits synchronously. Most methods take a Context. getMaxRadius uses the
 * application instance obtained on each call, while setMaxRadius and the launcher sound methods
 * use a context captured when the class loads.
 */
package com.norrevik.circketlive.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.norrevik.circketlive.CircketLive;

/** To handle all the preferences related methods
 */
public class Preferences {

    /**
     * Every method reassigns settings before using it, so it only holds the file opened by the
     * most recent call.
     */
    private static SharedPreferences settings;
    private static SharedPreferences.Editor editor;
    /**
     * Every getter and setter uses this file name. Changing it makes every getter return its
     * default until values are written again.
     */
    public static final String PREFS_NAME = "5de6888fd433";
    private static String mCustomer_id = "";
    /**
     * These public mirrors only reflect the last get or set call in this process and stay empty
     * until then. Reading them directly can differ from what is stored.
     */
    public static String mPhoneNo = "";
    public static String mReferralCode = "";
    private static String mCountry = "";
    private static String mState = "";
    private static String mCity = "";
    private static String mLocation = "";
    private static String mLatitude = "";
    private static String mLongitude = "";
    /**
     * The seek bar and max radius methods share this cache. For example, setSeekBar(7) followed by
     * getMaxRadius() leaves the stored radius here, not 7. Their return values are unaffected,
     * because each getter reads storage afresh.
     */
    private static int mSeekBarValue = 5;
    private static boolean mLauncherSound;
    /**
     * This runs when the class loads. If CircketLive.getInstance() returns null at that moment,
     * class initialization fails and every later use of Preferences fails too.
     */
    private static Context context = CircketLive.getInstance().getApplicationContext();

    public Preferences() {
        // The constructor only refreshes the static context. No method needs an instance.
        context = CircketLive.getInstance().getApplicationContext();
    }

    /**
     * Every key in the prefsName file is removed and the change committed before returning.
     */
    public static void deleteAllPreference( Context context, String prefsName ) {
        // Passing PREFS_NAME resets every value here to its default. For example, getSeekBar then
        // returns 5 and getLauncherSound returns true.
        settings = context.getSharedPreferences( prefsName, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.clear();
        editor.commit();
    }

    public static String getCustomerId( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        // A missing key yields "", so callers cannot tell an unset value from one stored as "".
        mCustomer_id = settings.getString( "ea67b6d18ef48beef85", "" );
        return mCustomer_id;
    }

    public static void setCustomerId( Context context, String setValue ) {
        // The cache is updated before the write. commit blocks until the write finishes, and its
        // boolean result is not checked, so the cache changes even if the write fails.
        mCustomer_id = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "ea67b6d18ef48beef85", mCustomer_id );
        editor.commit();
    }

    public static String getPhoneNo( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        mPhoneNo = settings.getString( "34b85de6888fd433e", "" );
        return mPhoneNo;
    }

    public static void setPhoneNo( Context context, String setValue ) {
        mPhoneNo = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "34b85de6888fd433e", mPhoneNo );
        editor.commit();
    }

    public static String getReferralCode( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        mReferralCode = settings.getString( "794377705d53", "" );
        return mReferralCode;
    }

    public static void setReferralCode( Context context, String setValue ) {
        mReferralCode = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "794377705d53", mReferralCode );
        editor.commit();
    }

    public static String getCountry( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        // The getter and setter for each setting must use the identical key literal. Editing one
        // side alone leaves the other reading or writing a separate entry.
        mCountry = settings.getString( "7dg437asf770s5d53", "" );
        return mCountry;
    }

    public static void setCountry( Context context, String setValue ) {
        mCountry = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "7dg437asf770s5d53", mCountry );
        editor.commit();
    }

    public static String getCity( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        mCity = settings.getString( "794awe3777dbg05d53", "" );
        return mCity;
    }

    public static void setCity( Context context, String setValue ) {
        mCity = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "794awe3777dbg05d53", mCity );
        editor.commit();
    }

    public static String getState( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        mState = settings.getString( "7943g77k705sfd53", "" );
        return mState;
    }

    public static void setState( Context context, String setValue ) {
        mState = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "7943g77k705sfd53", mState );
        editor.commit();
    }

    public static String getLocation( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        mLocation = settings.getString( "794l0c77705d53", "" );
        return mLocation;
    }

    public static void setLocation( Context context, String setValue ) {
        mLocation = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "794l0c77705d53", mLocation );
        editor.commit();
    }

    public static String getLatitude( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        mLatitude = settings.getString( "asni63biua7", "" );
        return mLatitude;
    }

    public static void setLatitude( Context context, String setValue ) {
        mLatitude = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "asni63biua7", mLatitude );
        editor.commit();
    }

    public static String getLongitude( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        mLongitude = settings.getString( "7943acs777saf05dsa53", "" );
        return mLongitude;
    }

    public static void setLongitude( Context context, String setValue ) {
        mLongitude = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putString( "7943acs777saf05dsa53", mLongitude );
        editor.commit();
    }

    public static int getSeekBar( Context context ) {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        // The default of 5 matches the field's initial value, so an unset seek bar reads as 5.
        mSeekBarValue = settings.getInt( "73acsas94fa75dsa53", 5 );
        return mSeekBarValue;
    }

    public static void setSeekBar( Context context, int setValue ) {
        mSeekBarValue = setValue;
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putInt( "73acsas94fa75dsa53", mSeekBarValue );
        editor.commit();
    }

    public static int getMaxRadius() {
        // This reads through the application context fetched on each call, not through the static
        // context field.
        settings = CircketLive.getInstance().getApplicationContext().getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        // An unset radius reads as 0.
        mSeekBarValue = settings.getInt( "7as36sas94fasfa75dsa53", 0 );
        return mSeekBarValue;
    }

    public static void setMaxRadius(int setValue ) {
        mSeekBarValue = setValue;
        // This writes through the static context captured at class load, since no Context
        // parameter is taken.
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putInt( "7as36sas94fasfa75dsa53", mSeekBarValue );
        editor.commit();
    }

    public static boolean getLauncherSound() {
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        // Launcher sound is treated as on until it is explicitly set to false.
        mLauncherSound = settings.getBoolean( "794fasfa75dsa53", true );
        return mLauncherSound;
    }

    public static void setLauncherSound( boolean setValue ) {
        mLauncherSound = setValue;
        // Like setMaxRadius, this depends on the static context having been initialized at class
        // load.
        settings = context.getSharedPreferences( PREFS_NAME, Activity.MODE_PRIVATE );
        editor = settings.edit();
        editor.putBoolean( "794fasfa75dsa53", mLauncherSound );
        editor.commit();
    }

}
