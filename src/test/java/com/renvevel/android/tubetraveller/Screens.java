package com.renvevel.android.tubetraveller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's screens as the app does, and closes each after the test: AppCompat keeps its
 * live activities and night mode in statics that every test shares.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    final List<ActivityController<?>> controllers = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
    }

    /**
     * Starts the launcher, which publishes the lines and stations that the other screens read.
     */
    ActivityController<MainFragmentActivity> launch() {
        return start(MainFragmentActivity.class, null);
    }

    <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    /**
     * Starts the activity that the given one asked for last, after checking which one it is.
     */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        return start(type, intent).get();
    }

    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Scrolls the list to the position and returns the row laid out there.
     */
    static RecyclerView.ViewHolder shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Scrolling the list down hides the button, scrolling up shows it again.
     */
    static void assertScrollingHidesAndShows(RecyclerView list, View fab) {
        list.scrollBy(0, 200);
        idle();
        assertTrue(fab.getVisibility() != View.VISIBLE);
        list.scrollBy(0, -100);
        idle();
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    /**
     * Ticks "Bank" while the screen of lines is paused: once resumed, the Waterloo & City row
     * shows it.
     */
    static void assertResumingRefreshesTheCounts(ActivityController<?> controller) {
        RecyclerView list = controller.get().findViewById(R.id.rv_tube_lines);
        shown(list, 10);

        controller.pause();
        preferences().edit().putBoolean("Bank", true).commit();
        controller.resume();
        idle();
        View row = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("1 of 2", ((TextView) row.findViewById(R.id.tv_line_visited)).getText().toString());
    }
}
