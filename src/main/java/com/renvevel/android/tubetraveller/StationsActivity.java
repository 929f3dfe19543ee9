/*
 * Shows the stations of the line whose name arrives as EXTRA_TEXT, filters them as the search text
 * changes, and toggles a boolean preference per station name when a row is tapped, using the same
 * keys as SearchActivity. The static stationNames holds the line's full list, which the adapter
 * shows at first and which both the filter and the search view's focus handler work from. Closing
 * and expanding the search view are handed to SearchCloseListener and SearchMenuListener.
 */
package com.renvevel.android.tubetraveller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tube.ui.SearchCloseListener;
import app.tube.ui.SearchMenuListener;
import app.tube.ui.StationNamesAdapter;

import transit.lines.Line;
import transit.lines.LineListener;
import transit.lines.LineStations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StationsActivity extends AppCompatActivity implements LineListener, SearchView.OnQueryTextListener {

    public static List<String> stationNames;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public StationNamesAdapter adapter;
    /**
     * Null when the starting intent carries no EXTRA_TEXT.
     */
    public String lineName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stations);

        Intent intentThatStartedThis = getIntent();
        this.lineName = intentThatStartedThis.hasExtra(Intent.EXTRA_TEXT) ?
                intentThatStartedThis.getStringExtra(Intent.EXTRA_TEXT) : null;

        for (Line line : MainFragmentActivity.tubeLines) {
            if (line.name.equals(this.lineName)) {
                break;
            }
        }
        // Arrays.asList gives a fixed-size list backed by the returned array, so it can't grow or
        // shrink; each onCreate replaces it as a whole.
        StationsActivity.stationNames = Arrays.asList(LineStations.instance.stationsFor(this.lineName));

        this.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is kept for onIndex; applying it here with no changes writes nothing.
        this.preferencesEditor = this.preferences.edit();
        this.preferencesEditor.apply();

        RecyclerView lineStationsRecyclerView = findViewById(R.id.rv_tube_stations);
        lineStationsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lineStationsRecyclerView.setHasFixedSize(true);
        // The line name is passed where SearchActivity passes "Search".
        this.adapter = new StationNamesAdapter(
                StationsActivity.stationNames.size(),
                this,
                this.lineName,
                this.preferences,
                StationsActivity.stationNames
        );
        lineStationsRecyclerView.setAdapter(this.adapter);

        Toolbar stationsToolbar = findViewById(R.id.stations_toolbar);
        setSupportActionBar(stationsToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden because the line name is shown in the toolbar's own
        // TextView below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Setup toolbar title.
        TextView stationsToolbarTitle = findViewById(R.id.stations_toolbar_title);
        stationsToolbarTitle.setText(this.lineName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);

        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();

        Context context = searchView.getContext();
        int id = context.getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchSrcText = searchView.findViewById(id);

        // From Android N the field is expanded directly; on older versions it is set to stay
        // expanded by default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            searchView.setIconified(false);
        } else {
            searchView.setIconifiedByDefault(false);
        }
        searchSrcText.setHint(R.string.search_station_hint);
        searchView.setMaxWidth(10000);

        searchView.setOnQueryTextListener(this);

        // Any focus change, gained or lost, clears the query without submitting and puts the full
        // station list back; losing focus also hides the keyboard when the input method service is
        // available.
        searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            searchView.setQuery("", false);
            adapter.setStations(StationsActivity.stationNames);

            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        searchView.setOnCloseListener(new SearchCloseListener(item));

        item.setOnActionExpandListener(new SearchMenuListener(this));

        return true;
    }

    /**
     * Collapses the menu item's action view; it always returns true.
     */
    public static boolean collapseSearchView(MenuItem item) {
        item.collapseActionView();
        return true;
    }

    /**
     * Same toggle as in SearchActivity: missing or false becomes true and true becomes false,
     * written synchronously with commit. The index is a position in the adapter's current,
     * possibly filtered, list.
     */
    @Override
    public void onIndex(int index) {
        String stationName = this.adapter.stationNames.get(index);
        boolean checked;

        if (this.preferences.getBoolean(stationName, false)) {
            checked = false;
        } else {
            checked = true;
        }
        this.preferencesEditor.putBoolean(stationName, checked);
        this.preferencesEditor.commit();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters the line's own stations in their original order with a lowercased substring match;
     * an empty query restores them all.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        newText = newText.toLowerCase();
        List<String> filteredStationNames = new ArrayList<>();

        for (String stationName : StationsActivity.stationNames) {
            String lowerStationName = stationName.toLowerCase();

            if (lowerStationName.contains(newText)) {
                filteredStationNames.add(stationName);
            }
        }

        this.adapter.setStations(filteredStationNames);

        return true;
    }
}
