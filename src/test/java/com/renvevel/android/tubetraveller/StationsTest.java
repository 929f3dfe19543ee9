/*
 * Tests for the screen listing one line's stations, reached by tapping the Jubilee row on the Home
 * tab. Rows come in line order, each with a bar in the opened line's colour and one tinted dot for
 * each other line serving that station. Ticking a row writes a flag stored under the station name,
 * and reopening the screen reads it back. A menu search filters the stations ignoring case.
 * Closing that search collapses its item, and the up arrow returns.
 */
package com.renvevel.android.tubetraveller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import transit.lines.LineStations;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A line's stations (StationsActivity, StationNamesAdapter, SearchCloseListener, SearchMenuListener).
 */
public class StationsTest extends Screens {

    /**
     * Launches the app and taps the Jubilee row on the Home tab.
     */
    StationsActivity openJubilee() {
        // Row 5 is Jubilee in lineNames order. shown lays it out before the click.
        MainFragmentActivity main = launch().get();
        shown(main.findViewById(R.id.rv_tube_lines), 5).itemView.performClick();
        return follow(main, StationsActivity.class);
    }

    static int colour(StationsActivity activity, int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * The search item lives in the stations toolbar's menu, not in the support action bar's.
     */
    static MenuItem searchItem(StationsActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.stations_toolbar)).getMenu().findItem(R.id.search);
    }

    @Test
    public void showsTheLineStationsWithTheirOtherLines() {
        StationsActivity activity = openJubilee();
        // The title is the line name passed as the intent's EXTRA_TEXT.
        assertEquals("Jubilee", ((TextView) activity.findViewById(R.id.stations_toolbar_title)).getText());
        List<String> names = activity.adapter.stationNames;
        // 27 stations in line order, from Stanmore at index 0 to Stratford at index 26.
        assertEquals(27, activity.adapter.getItemCount());
        assertEquals("Stanmore", names.get(0));
        assertEquals("Stratford", names.get(26));

        RecyclerView list = activity.findViewById(R.id.rv_tube_stations);
        RecyclerView.ViewHolder stanmore = shown(list, 0);
        // Stanmore is served by no other line, so it gets no dots.
        assertEquals(0, ((ViewGroup) stanmore.itemView.findViewById(R.id.station_lines_display_layout)).getChildCount());

        RecyclerView.ViewHolder bakerStreet = shown(list, names.indexOf("Baker Street"));
        // Here the bar takes the opened line's colour, Jubilee, while search colours a row by its
        // first line.
        assertEquals(colour(activity, R.color.Jubilee),
                ((ColorDrawable) bakerStreet.itemView
                        .findViewById(R.id.divider_station_colour).getBackground()).getColor());
        ViewGroup dots = bakerStreet.itemView.findViewById(R.id.station_lines_display_layout);
        // The dots leave out Jubilee itself and list Baker Street's other four lines in this
        // order.
        int[] lines = {R.color.Bakerloo, R.color.Circle, R.color.HammersmithCity, R.color.Metropolitan};
        assertEquals(lines.length, dots.getChildCount());
        for (int i = 0; i < lines.length; i++) {
            assertEquals(new PorterDuffColorFilter(colour(activity, lines[i]), PorterDuff.Mode.SRC_IN),
                    ((ImageView) dots.getChildAt(i)).getColorFilter());
        }
    }

    @Test
    public void tickingFlipsTheStoredFlag() {
        StationsActivity activity = openJubilee();
        RecyclerView list = activity.findViewById(R.id.rv_tube_stations);
        int bondStreet = activity.adapter.stationNames.indexOf("Bond Street");
        CheckBox box = shown(list, bondStreet).itemView.findViewById(R.id.cb_station_visited);
        // Unticked at first, because no flag is stored.
        assertFalse(box.isChecked());

        box.performClick();
        assertTrue(preferences().getBoolean("Bond Street", false));
        box.performClick();
        assertFalse(preferences().getBoolean("Bond Street", true));
        // A third click leaves the flag true, so the reopened screen has a stored tick to show.
        box.performClick();

        // Reopening with the same intent builds a new activity, and it reads the flag from
        // preferences.
        StationsActivity reopened = start(StationsActivity.class, activity.getIntent()).get();
        RecyclerView reopenedList = reopened.findViewById(R.id.rv_tube_stations);
        assertTrue(((CheckBox) shown(reopenedList, bondStreet).itemView
                .findViewById(R.id.cb_station_visited)).isChecked());
    }

    @Test
    public void searchFiltersTheLineIgnoringCase() {
        StationsActivity activity = openJubilee();
        MenuItem item = searchItem(activity);
        SearchView searchView = (SearchView) item.getActionView();
        // The item is expanded so the search view is laid out before its hint is read.
        item.expandActionView();
        idle();
        int field = activity.getResources().getIdentifier("android:id/search_src_text", null, null);
        assertEquals(activity.getString(R.string.search_station_hint),
                ((TextView) searchView.findViewById(field)).getHint().toString());

        searchView.setQuery("bAkEr", false);
        // "bAkEr" matches only Baker Street, so matching ignores case.
        assertEquals(Collections.singletonList("Baker Street"), activity.adapter.stationNames);
        assertEquals(1, activity.adapter.getItemCount());
        searchView.setQuery("zzz", false);
        assertEquals(0, activity.adapter.getItemCount());
        searchView.setQuery("", false);
        // The empty query restores the full list in its original order, equal to jubileeStations.
        assertEquals(Arrays.asList(LineStations.jubileeStations), activity.adapter.stationNames);

        searchView.setQuery("bAkEr", false);
        // Losing focus empties the query, and the list returns to all 27 stations.
        searchView.clearFocus();
        assertEquals("", searchView.getQuery().toString());
        assertEquals(27, activity.adapter.getItemCount());
    }

    @Test
    public void closingCollapsesTheSearchAndTheUpArrowFollowsIt() {
        StationsActivity activity = openJubilee();
        MenuItem item = searchItem(activity);
        SearchView searchView = (SearchView) item.getActionView();
        ActionBar actionBar = activity.getSupportActionBar();

        item.expandActionView();
        // While the search is expanded, the up arrow is hidden.
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        int close = activity.getResources().getIdentifier("android:id/search_close_btn", null, null);
        // Close collapses the item through SearchCloseListener, and the up arrow shows again.
        searchView.findViewById(close).performClick();
        assertFalse(item.isActionViewExpanded());
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}
