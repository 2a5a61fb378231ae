package jp.lanteno.us.android.athletepenguinsprint;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
