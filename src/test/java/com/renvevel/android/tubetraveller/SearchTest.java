/*
 * Tests for the station search opened by the Home tab's button. It lists every station once,
 * colours each row, filters as the query changes, and toggles visited flags. The search view is
 * the action view of the toolbar's global_search item. The checks run through the adapter's
 * stationNames and item count, because filtering replaces the adapter's list.
 */
package com.renvevel.android.tubetraveller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

/**
 * The station search (SearchActivity, SearchClosers), opened by the Home tab's button.
 */
public class SearchTest extends Screens {

    /**
     * follow checks that the button asked for SearchActivity, then starts it with that same
     * intent.
     */
    SearchActivity openSearch() {
        MainFragmentActivity main = launch().get();
        main.findViewById(R.id.fab_main).performClick();
        return follow(main, SearchActivity.class);
    }

    static SearchView searchView(SearchActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.search_toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.global_search).getActionView();
    }

    @Test
    public void listsEveryStationOnceInItsFirstLineColour() {
        SearchActivity activity = openSearch();
        List<String> names = activity.adapter.stationNames;
        // 377 rows and 377 distinct names, so a station served by several lines appears only once.
        assertEquals(377, activity.adapter.getItemCount());
        assertEquals(377, new HashSet<>(names).size());

        RecyclerView list = activity.findViewById(R.id.rv_search_tube_stations);
        // Bank's bar takes Central's colour. Its dots are its remaining lines, Northern, Waterloo
        // & City and DLR, in that order.
        RecyclerView.ViewHolder bank = shown(list, names.indexOf("Bank"));
        assertEquals(activity.getResources().getColor(R.color.Central),
                ((ColorDrawable) bank.itemView.findViewById(R.id.divider_station_colour).getBackground()).getColor());
        ViewGroup dots = bank.itemView.findViewById(R.id.station_lines_display_layout);
        int[] lines = {R.color.Northern, R.color.WaterlooCity, R.color.DLR};
        assertEquals(lines.length, dots.getChildCount());
        for (int i = 0; i < lines.length; i++) {
            int colour = activity.getResources().getColor(lines[i]);
            // PorterDuffColorFilter equality compares both colour and mode, so each dot must be
            // tinted SRC_IN in its line's colour.
            assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_IN),
                    ((ImageView) dots.getChildAt(i)).getColorFilter());
        }
    }

    @Test
    public void searchFieldFiltersAllStationsIgnoringCase() {
        SearchActivity activity = openSearch();
        SearchView searchView = searchView(activity);
        // The search view starts expanded, not as an icon.
        assertFalse(searchView.isIconified());
        // The text field is a framework view, so it is found by resource name.
        int field = activity.getResources().getIdentifier("android:id/search_src_text", null, null);
        assertEquals(activity.getString(R.string.search_station_hint),
                ((TextView) searchView.findViewById(field)).getHint().toString());

        searchView.setQuery("PARK", false);
        // "PARK" matches 31 stations, and each kept name contains "park" in lower case.
        assertEquals(31, activity.adapter.getItemCount());
        for (String name : activity.adapter.stationNames) {
            assertTrue(name, name.toLowerCase().contains("park"));
        }
        searchView.setQuery("qqq", false);
        assertEquals(0, activity.adapter.getItemCount());
        // A query with no match empties the list. The empty query restores all 377.
        searchView.setQuery("", false);
        assertEquals(377, activity.adapter.getItemCount());
    }

    @Test
    public void closingLeavesTheSearchOpen() {
        SearchActivity activity = openSearch();
        SearchView searchView = searchView(activity);
        int close = activity.getResources().getIdentifier("android:id/search_close_btn", null, null);

        // The close listener answers true here, so pressing close leaves the view expanded.
        searchView.findViewById(close).performClick();
        assertFalse(searchView.isIconified());
    }

    @Test
    public void tickingFlipsTheStoredFlag() {
        SearchActivity activity = openSearch();
        RecyclerView list = activity.findViewById(R.id.rv_search_tube_stations);
        String name = activity.adapter.stationNames.get(0);
        CheckBox box = shown(list, 0).itemView.findViewById(R.id.cb_station_visited);

        // Each click flips the boolean stored under the station's name: true first, then false.
        box.performClick();
        assertTrue(preferences().getBoolean(name, false));
        box.performClick();
        assertFalse(preferences().getBoolean(name, true));
    }
}
