/*
 * Keeps the player's settings in static fields and loads and saves them through a PrefsStore under
 * fixed keys. It applies the stored language as the app locale and converts the Stats counters to
 * and from a "name:value;" string. initialize must run first: it stores the activity, creates the
 * store, loads the values and then applies the loaded language. parseStats merges an incoming
 * string into Stats by keeping the larger value of each counter, then saves both settings and
 * stats, so Stats must also be initialized before it is called.
 */
package de.renrevel.nomatch;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.prefs.PrefsStore;
import com.game.android.platform.GlGameActivity;

import java.util.Locale;

public class Settings
{
    // Members
    public static String language;
    public static boolean firstBootup;
    public static boolean firstSignIn;
    public static boolean onceSignedIn;
    public static boolean musicEnabled;
    public static boolean soundEnabled;
    /**
     * These three times default to 0 when never stored and are only loaded and saved here.
     */
    public static long timeLastRewardVideo;
    public static long timeLastInterstitial;
    public static long timeLastMoreApps;
    /**
     * Set to true only by parseStats, after a non-null string has been merged and saved.
     */
    public static boolean loaded;
    private static GlGameActivity activity;
    private static PrefsStore preferences;
    /**
     * Holds the last string given to parseStats or built by serializeStats.
     */
    private static String statsString;
    private static String logTag = "Settings";

    // Load settings
    public static void loadSettings()
    {
        // Any exception is caught and only logged, including a NullPointerException when
        // initialize has not yet created the store. Fields not read before the failure keep their
        // previous values.
        try
        {
            // Without a stored language, the device's default language code is used.
            language = preferences.getString("language", Locale.getDefault().getLanguage());
            firstBootup = preferences.getBoolean("first_bootup", true);
            firstSignIn = preferences.getBoolean("first_sign_in", true);
            onceSignedIn = preferences.getBoolean("once_signed_in", false);
            musicEnabled = preferences.getBoolean("music_enabled", true);
            soundEnabled = preferences.getBoolean("sound_enabled", true);
            timeLastRewardVideo = preferences.getLong("time_last_reward_video", 0);
            timeLastInterstitial = preferences.getLong("time_last_interstitial", 0);
            timeLastMoreApps = preferences.getLong("time_last_more_apps", 0);
        }
        catch (Exception e)
        {
            Log.d(logTag, "Loading settings failed.");
        }
    }

    // Initialize the game settings
    public static void initialize(Context context)
    {
        // The cast throws ClassCastException unless the context is a GlGameActivity.
        activity = (GlGameActivity)context;
        preferences = new PrefsStore(context);
        PrefsStore.setEnabled(true);
        // Loading must come before applyLocale, because applyLocale reads the language field that
        // loading fills.
        loadSettings();

        applyLocale(context, language);
    }

    // Apply the locale
    public static void applyLocale(Context context, String newLocale)
    {
        // Builds a locale from the language code alone and makes it both the JVM default and the
        // locale of the app resources, so strings resolved afterwards use it.
        Locale locale = new Locale(newLocale);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // Parse the serialized stats, keeping the higher values
    public static void parseStats(String newStatsString)
    {
        // A null string clears statsString and returns without touching Stats, saving anything or
        // setting loaded.
        if (newStatsString == null)
        {
            statsString = "";
        }
        else
        {
            statsString = newStatsString;

            // Split string by ';' to get all values
            String[] values;
            // String.split drops trailing empty strings, so the ';' that serializeStats appends
            // after the last entry produces no empty entry.
            values = statsString.split(";");

            // Split the strings by ':' to get name and value
            for (int i = 0; i < values.length; i++)
            {
                // Every entry must have the form name:number. An entry without ':' makes the index
                // 1 lookup throw, and a non-numeric value makes parseLong throw. Either way the
                // method leaves before saving, with counters changed earlier in the loop kept in
                // memory.
                String name = values[i].split(":")[0];
                String value = values[i].split(":")[1];
                // Names that match no case are skipped.
                switch (name)
                {
                    case "highscore":
                        // Keeps the larger of the stored and incoming values. With Stats.highscore
                        // at 100, "highscore:120" raises it to 120, while "highscore:80" leaves it
                        // at 100.
                        if (Long.parseLong(value) > Stats.highscore)
                        {
                            Stats.highscore = Long.parseLong(value);
                        }
                        break;
                    case "matches_count":
                        if (Long.parseLong(value) > Stats.matchesCount)
                        {
                            Stats.matchesCount = Long.parseLong(value);
                        }
                        break;
                    case "no_matches_count":
                        if (Long.parseLong(value) > Stats.noMatchesCount)
                        {
                            Stats.noMatchesCount = Long.parseLong(value);
                        }
                        break;
                    case "no_matches_count_round_10":
                        if (Long.parseLong(value) > Stats.noMatchesCountRound10)
                        {
                            Stats.noMatchesCountRound10 = Long.parseLong(value);
                        }
                        break;
                    case "no_matches_count_round_10_row":
                        if (Long.parseLong(value) > Stats.noMatchesCountRound10Row)
                        {
                            Stats.noMatchesCountRound10Row = Long.parseLong(value);
                        }
                        break;
                    case "no_mistake_count":
                        if (Long.parseLong(value) > Stats.noMistakeCount)
                        {
                            Stats.noMistakeCount = Long.parseLong(value);
                        }
                        break;
                    case "survival":
                        if (Long.parseLong(value) > Stats.survival)
                        {
                            Stats.survival = Long.parseLong(value);
                        }
                        break;
                    case "reward_count":
                        if (Long.parseLong(value) > Stats.rewardCount)
                        {
                            Stats.rewardCount = Long.parseLong(value);
                        }
                        break;
                }
            }

            // Sync settings and stats
            saveSettings();
            // Writes the merged counters back to preferences, after saveSettings has stored the
            // settings fields as they are.
            Stats.saveStats();

            loaded = true;
        }
    }

    // Save settings
    public static void saveSettings()
    {
        // Every key here must match its counterpart in loadSettings, or a value is saved under one
        // key and read back from another.
        try
        {
            // Each value is committed on its own, so an exception stops the remaining writes and
            // is only logged.
            preferences.getEditor().putString("language", language).commit();
            preferences.getEditor().putBoolean("first_bootup", firstBootup).commit();
            preferences.getEditor().putBoolean("first_sign_in", firstSignIn).commit();
            preferences.getEditor().putBoolean("once_signed_in", onceSignedIn).commit();
            preferences.getEditor().putBoolean("music_enabled", musicEnabled).commit();
            preferences.getEditor().putBoolean("sound_enabled", soundEnabled).commit();
            preferences.getEditor().putLong("time_last_reward_video", timeLastRewardVideo).commit();
            preferences.getEditor().putLong("time_last_interstitial", timeLastInterstitial).commit();
            preferences.getEditor().putLong("time_last_more_apps", timeLastMoreApps).commit();
        }
        catch (Exception e)
        {
            Log.d(logTag, "Saving settings failed.");
        }
    }

    // Toggle sound
    public static void toggleSound()
    {
        // Only flips the flag in memory; it is persisted when saveSettings runs later.
        if (soundEnabled)
        {
            soundEnabled = false;
        }
        else
        {
            soundEnabled = true;
        }
    }

    // Toggle music
    public static void toggleMusic()
    {
        if (musicEnabled)
        {
            // Music is paused before the flag is cleared, and resumed only after the flag is set
            // again.
            Assets.pauseMusic();
            musicEnabled = false;
        }
        else
        {
            musicEnabled = true;
            Assets.resumeMusic();
        }
    }

    // Return the activity
    public static GlGameActivity getActivity()
    {
        // Null until initialize has run.
        return activity;
    }

    // Serialize the stats
    public static String serializeStats()
    {
        // Produces a string such as "highscore:120;matches_count:7;", continuing through all eight
        // counters, each ending in ';'. This is the format parseStats reads back.
        statsString = "highscore:" + Stats.highscore + ";";
        statsString += "matches_count:" + Stats.matchesCount + ";";
        statsString += "no_matches_count:" + Stats.noMatchesCount + ";";
        statsString += "no_matches_count_round_10:" + Stats.noMatchesCountRound10 + ";";
        statsString += "no_matches_count_round_10_row:" + Stats.noMatchesCountRound10Row + ";";
        statsString += "no_mistake_count:" + Stats.noMistakeCount + ";";
        statsString += "survival:" + Stats.survival + ";";
        statsString += "reward_count:" + Stats.rewardCount + ";";

        return statsString;
    }
}
