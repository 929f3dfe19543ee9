/*
 * Lists every station name from MainFragmentActivity's station map, narrows the list as the search
 * text changes, and flips a boolean preference keyed by the station name when a row is tapped.
 * StationsActivity keeps flags under the same keys in the same default preferences, so a toggle
 * made here is seen there.
 */
package com.renvevel.android.tubetraveller;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tube.ui.SearchClosers;
import app.tube.ui.StationNamesAdapter;

import transit.lines.LineListener;
import transit.lines.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends AppCompatActivity implements LineListener, SearchView.OnQueryTextListener {

    /**
     * Set once when this class is initialised, so MainFragmentActivity.onCreate must have filled
     * stationsByName before then, or this stays null.
     */
    public static Map<String, Station> stationsByName = MainFragmentActivity.stationsByName;
    public static List<String> stationNames;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public StationNamesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Copied from the map's keys in its iteration order, which for the HashMap that
        // MainFragmentActivity builds has no defined order.
        SearchActivity.stationNames = new ArrayList<>(SearchActivity.stationsByName.keySet());

        this.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // One editor is kept and reused by onIndex; applying it here with no changes writes
        // nothing.
        this.preferencesEditor = this.preferences.edit();
        this.preferencesEditor.apply();

        RecyclerView searchRecyclerView = findViewById(R.id.rv_search_tube_stations);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchRecyclerView.setHasFixedSize(true);
        this.adapter = new StationNamesAdapter(
                SearchActivity.stationNames.size(),
                this,
                "Search",
                this.preferences,
                SearchActivity.stationNames
        );
        searchRecyclerView.setAdapter(this.adapter);

        Toolbar searchToolbar = findViewById(R.id.search_toolbar);
        setSupportActionBar(searchToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public static boolean shouldShowSearch() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem item = menu.findItem(R.id.global_search);
        SearchView searchView = (SearchView) item.getActionView();

        Context context = searchView.getContext();
        // The search view's inner text field is looked up by its framework id name so that its
        // hint can be set.
        int id = context.getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchSrcText = searchView.findViewById(id);

        // The field opens expanded, and the large max width lets it fill the toolbar.
        searchView.setIconified(false);
        searchSrcText.setHint(R.string.search_station_hint);
        searchView.setMaxWidth(10000);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(SearchClosers.closeListener);

        return true;
    }

    /**
     * Toggles the stored flag: a missing or false value becomes true and a true one becomes false,
     * so the first tap on a station stores true and the second stores false. commit writes
     * synchronously before returning.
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
     * Filtering walks the map's keys rather than stationNames, with the same lowercased substring
     * match; an empty query shows every station.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        newText = newText.toLowerCase();
        List<String> filteredStationNames = new ArrayList<>();

        for (String stationName : SearchActivity.stationsByName.keySet()) {
            String lowerStationName = stationName.toLowerCase();

            if (lowerStationName.contains(newText)) {
                filteredStationNames.add(stationName);
            }
        }

        this.adapter.setStations(filteredStationNames);

        return true;
    }
}
