/*
 * Keeps eight lifetime counters in static fields and copies them to and from a PrefsStore under
 * fixed keys. initialize creates the store and loads the values. Settings.parseStats raises
 * counters from an incoming string and then calls saveStats, and Settings.serializeStats writes
 * them out, so the names used there must match the keys here.
 */
package de.renrevel.nomatch;

import android.content.Context;
import android.util.Log;

import com.prefs.PrefsStore;

public class Stats
{
    // Members
    public static long highscore;
    public static long noMistakeCount;
    public static long matchesCount;
    public static long noMatchesCount;
    public static long noMatchesCountRound10;
    public static long noMatchesCountRound10Row;
    public static long rewardCount;
    public static long survival;
    private static PrefsStore preferences;
    private static String logTag = "Stats";

    // Load stats
    public static void loadStats()
    {
        // Missing keys load as 0. Any exception, such as the store still being null before
        // initialize, is caught and logged, and counters not yet read keep their values.
        try
        {
            highscore = preferences.getLong("highscore", 0);
            matchesCount = preferences.getLong("matches_count", 0);
            noMatchesCount = preferences.getLong("no_matches_count", 0);
            noMatchesCountRound10 = preferences.getLong("no_matches_count_round_10", 0);
            noMatchesCountRound10Row = preferences.getLong("no_matches_count_round_10_row", 0);
            noMistakeCount = preferences.getLong("no_mistake_count", 0);
            survival = preferences.getLong("survival", 0);
            rewardCount = preferences.getLong("reward_count", 0);
        }
        catch (Exception e)
        {
            Log.d(logTag, "Loading stats failed.");
        }
    }

    // Initialize the stats
    public static void initialize(Context context)
    {
        preferences = new PrefsStore(context);
        PrefsStore.setEnabled(true);
        loadStats();
    }

    // Save stats
    public static void saveStats()
    {
        // Each counter is committed separately, so a failure partway leaves the earlier ones
        // written and the rest unsaved.
        try
        {
            preferences.getEditor().putLong("highscore", highscore).commit();
            preferences.getEditor().putLong("matches_count", matchesCount).commit();
            preferences.getEditor().putLong("no_matches_count", noMatchesCount).commit();
            preferences.getEditor().putLong("no_matches_count_round_10", noMatchesCountRound10).commit();
            preferences.getEditor().putLong("no_matches_count_round_10_row", noMatchesCountRound10Row).commit();
            preferences.getEditor().putLong("no_mistake_count", noMistakeCount).commit();
            preferences.getEditor().putLong("survival", survival).commit();
            preferences.getEditor().putLong("reward_count", rewardCount).commit();
        }
        catch (Exception e)
        {
            Log.d(logTag, "Saving stats failed.");
        }
    }
}
