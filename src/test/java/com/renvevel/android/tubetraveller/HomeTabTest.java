/*
 * Robolectric tests for the launcher's Home tab and its bottom navigation, run on screens started
 * through Screens. Rows are read with Start.rows, which binds every item and joins a row's texts
 * with two spaces, for example "Bakerloo  0 of 25". Preference flags are committed before launch,
 * so the first bind already sees them.
 */
package com.renvevel.android.tubetraveller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.HomeFragment;
import app.ui.main.ProfileFragment;

import org.junit.Test;

import transit.lines.LineStations;

import java.util.List;

/**
 * The launcher's Home tab and bottom navigation (MainFragmentActivity, HomeFragment, LineAdapter).
 */
public class HomeTabTest extends Screens {

    /**
     * Gives the fragment that currently sits in the container. ProfileTest uses it too.
     */
    static Fragment shownFragment(MainFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launcherShowsEveryLineInOrderWithItsVisitedCount() {
        // commit writes at once, so binding during launch counts Bank.
        preferences().edit().putBoolean("Bank", true).commit();
        MainFragmentActivity activity = launch().get();

        assertTrue(shownFragment(activity) instanceof HomeFragment);
        List<String> rows = Start.rows(activity.findViewById(R.id.rv_tube_lines));
        assertEquals(LineStations.lineNames.length, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            // The two-space suffix makes each row begin with exactly the name at that index, which
            // proves the order follows lineNames.
            assertTrue(rows.get(i), rows.get(i).startsWith(LineStations.lineNames[i] + "  "));
        }
        assertEquals("Bakerloo  0 of 25", rows.get(0));
        // Bank is one of the two Waterloo & City stations, giving "1 of 2".
        assertEquals("Waterloo & City  1 of 2", rows.get(10));
        assertEquals("Tram  0 of 39", rows.get(13));
        // The launcher also fills the static stationsByName map that other screens read.
        assertEquals("Bank", MainFragmentActivity.stationsByName.get("Bank").name);
    }

    @Test
    public void rowTakesItsLineColourAndTapOpensItsStations() {
        MainFragmentActivity activity = launch().get();
        RecyclerView list = activity.findViewById(R.id.rv_tube_lines);

        // shown scrolls first, because findViewHolderForAdapterPosition is null for rows that are
        // not laid out.
        View colour = shown(list, 0).itemView.findViewById(R.id.divider_line_colour);
        int bakerloo = activity.getResources().getColor(R.color.Bakerloo);
        // Pins the resource value, then checks that the divider's background carries it.
        assertEquals(0xFFB36305, bakerloo);
        assertEquals(bakerloo, ((ColorDrawable) colour.getBackground()).getColor());

        // Row 2 is Circle, and its tap starts StationsActivity with the line name as EXTRA_TEXT.
        shown(list, 2).itemView.performClick();
        assertEquals("Circle", started(activity, StationsActivity.class).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void buttonOpensSearchAndHidesWhileScrollingDown() {
        MainFragmentActivity activity = launch().get();
        View fab = activity.findViewById(R.id.fab_main);
        RecyclerView list = activity.findViewById(R.id.rv_tube_lines);

        fab.performClick();
        started(activity, SearchActivity.class);

        assertScrollingHidesAndShows(list, fab);
    }

    @Test
    public void resumingRefreshesTheVisitedCounts() {
        assertResumingRefreshesTheCounts(launch());
    }

    @Test
    public void bottomNavigationShowsAFreshFragmentForEachTab() {
        MainFragmentActivity activity = launch().get();
        Fragment firstHome = shownFragment(activity);

        // idle runs the posted fragment transaction before the container is inspected.
        activity.findViewById(R.id.navigation_profile).performClick();
        idle();
        assertTrue(shownFragment(activity) instanceof ProfileFragment);

        activity.findViewById(R.id.navigation_home).performClick();
        idle();
        assertTrue(shownFragment(activity) instanceof HomeFragment);
        // Returning to Home builds a new HomeFragment instead of reusing the first one.
        assertNotSame(firstHome, shownFragment(activity));
    }

    @Test
    public void startsInTheStoredNightMode() {
        launch();
        // With no flag stored, the launcher picks MODE_NIGHT_NO. After true is stored, the next
        // launch picks MODE_NIGHT_YES.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        preferences().edit().putBoolean("darkMode", true).commit();
        launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
