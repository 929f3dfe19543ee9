/*
 * Tests the one-screen MainActivity. The launcher always starts first, because it publishes the
 * lines and stations that MainActivity reads. The checks compare MainActivity's rows with the Home
 * tab's, follow taps to other activities, filter lines through the toolbar search, and follow the
 * night mode flag. Filtering is observed by reading adapter.lines directly, since the filter
 * replaces that list.
 */
package com.renvevel.android.tubetraveller;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import transit.lines.Line;

import java.util.ArrayList;
import java.util.List;

/**
 * The older one-screen main (MainActivity, MainScrollListener), started by an explicit intent
 * after the launcher has run.
 */
public class MainActivityTest extends Screens {

    /**
     * Launches first so the shared static data exists, then starts MainActivity by explicit
     * intent.
     */
    ActivityController<MainActivity> openMain() {
        launch();
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Copies the names of the lines the adapter currently holds, so a filtered result can be
     * compared as a list.
     */
    static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (Line line : activity.adapter.lines) {
            names.add(line.name);
        }
        return names;
    }

    @Test
    public void listsTheLinesAsTheHomeTabDoes() {
        preferences().edit().putBoolean("Bank", true).commit();
        MainFragmentActivity home = launch().get();
        // A null intent is enough here because launch() above has already run.
        MainActivity activity = start(MainActivity.class, null).get();
        RecyclerView list = activity.findViewById(R.id.rv_tube_lines);

        // Same texts row for row, visited counts included, so both screens bind lines alike.
        assertEquals(Start.rows(home.findViewById(R.id.rv_tube_lines)), Start.rows(list));
        View colour = shown(list, 0).itemView.findViewById(R.id.divider_line_colour);
        assertEquals(activity.getResources().getColor(R.color.Bakerloo),
                ((ColorDrawable) colour.getBackground()).getColor());
        shown(list, 2).itemView.performClick();
        assertEquals("Circle", started(activity, StationsActivity.class).getStringExtra(Intent.EXTRA_TEXT));

        View fab = activity.findViewById(R.id.fab_main);
        fab.performClick();
        started(activity, SearchActivity.class);
        assertScrollingHidesAndShows(list, fab);
    }

    @Test
    public void searchActionFiltersTheLines() {
        MainActivity activity = openMain().get();
        Toolbar toolbar = activity.findViewById(R.id.main_collapsing_toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();

        // Matching ignores case: "CITY" keeps exactly two lines, in list order. setQuery without
        // submit still fires the text listener.
        searchView.setQuery("CITY", false);
        assertEquals(List.of("Hammersmith & City", "Waterloo & City"), names(activity));
        // idle lets the filtered rows be laid out before one is tapped.
        idle();
        shown(activity.findViewById(R.id.rv_tube_lines), 0).itemView.performClick();
        assertEquals("Hammersmith & City",
                started(activity, StationsActivity.class).getStringExtra(Intent.EXTRA_TEXT));

        // A query that matches nothing leaves an empty list. Clearing the query brings back all 14
        // lines.
        searchView.setQuery("xyz", false);
        assertEquals(0, activity.adapter.getItemCount());
        searchView.setQuery("", false);
        assertEquals(14, activity.adapter.getItemCount());
    }

    @Test
    public void bottomNavigationToastsHomeAndOpensTheTabs() {
        MainActivity activity = openMain().get();

        activity.findViewById(R.id.navigation_home).performClick();
        // Home only shows a toast here. Profile starts the launcher activity instead.
        assertEquals("Home", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.navigation_profile).performClick();
        started(activity, MainFragmentActivity.class);
    }

    @Test
    public void startsInTheStoredNightModeAndRefreshesOnResume() {
        ActivityController<MainActivity> controller = openMain();
        // With no flag stored, MainActivity leaves the default at MODE_NIGHT_FOLLOW_SYSTEM, unlike
        // the launcher's MODE_NIGHT_NO.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertResumingRefreshesTheCounts(controller);

        preferences().edit().putBoolean("darkMode", true).commit();
        // Started without launch, because openMain already published the data. The stored flag
        // turns night mode on.
        start(MainActivity.class, null);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
