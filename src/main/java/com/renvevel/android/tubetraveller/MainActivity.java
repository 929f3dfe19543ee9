/*
 * Builds the same line and station model as HomeFragment, applies the stored dark mode flag, and
 * lists the lines in a RecyclerView. Typing in the options menu search view filters the shown
 * lines, and tapping a line opens StationsActivity through onIndex. The floating button opens
 * SearchActivity, and the bottom bar's profile item opens MainFragmentActivity. The full list
 * stays in the static tubeLines, while the adapter holds whatever subset is shown.
 */
package com.renvevel.android.tubetraveller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tube.ui.ColorResources;
import app.tube.ui.LineAdapter;
import app.tube.ui.MainScrollListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import transit.lines.Line;
import transit.lines.LineListener;
import transit.lines.LineStations;
import transit.lines.Station;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements LineListener, SearchView.OnQueryTextListener {

    /**
     * The full, unfiltered list; onQueryTextChange always filters from it, so narrowing and then
     * widening a query brings lines back.
     */
    public static List<Line> tubeLines;
    public LineAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Setup recyclerview for tube lines.
        // Pass in context and list of tube lines.
        List<Line> lines = new ArrayList<>();
        // The "Tube Lines" entry is read as line names; each line's colour comes from a
        // ColorResources field named by its compact name, with colorPrimary kept when that field
        // is missing or unreadable.
        for (String lineName : LineStations.instance.stationsFor("Tube Lines")) {
            String compactLineName = LineStations.instance.compactName(lineName);
            int colour = getResources().getColor(R.color.colorPrimary);

            try {
                Field colourField = ColorResources.class.getField(compactLineName);
                int colourId = colourField.getInt(null);
                colour = getResources().getColor(colourId);
            } catch (NoSuchFieldException | IllegalAccessException exception) {
                exception.printStackTrace();
            }

            lines.add(new Line(lineName, colour));
        }
        tubeLines = lines;

        // Each station name maps to one Station shared by every line listing it; unlike in
        // MainFragmentActivity, this map stays local and isn't published.
        Map<String, Station> stationNameToStation = new HashMap<>();
        for (Line line : tubeLines) {
            for (String stationName : LineStations.instance.stationsFor(line.name)) {
                Station station;
                if (stationNameToStation.containsKey(stationName)) {
                    station = stationNameToStation.get(stationName);
                } else {
                    station = new Station(stationName);
                    stationNameToStation.put(stationName, station);
                }
                station.addLine(line);
                line.stations.add(station);
            }
        }

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean darkModeActive = preferences.getBoolean("darkMode", false);
        // With the flag off this follows the system, unlike MainFragmentActivity and ProfileFragment,
        // which turn night mode off.
        if (darkModeActive) {
            // Night mode on.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            // Follow the system setting.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

        // The adapter starts with the full list and calls back this activity as its LineListener.
        this.adapter = new LineAdapter(tubeLines, this, preferences);
        RecyclerView tubeLinesRv = findViewById(R.id.rv_tube_lines);
        tubeLinesRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tubeLinesRv.setHasFixedSize(true);
        tubeLinesRv.setAdapter(this.adapter);

        Toolbar collapsingToolbar = findViewById(R.id.main_collapsing_toolbar);
        setSupportActionBar(collapsingToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FloatingActionButton fabMain = findViewById(R.id.fab_main);
        fabMain.setColorFilter(Color.WHITE);
        fabMain.setOnClickListener(view -> {
            Context context = MainActivity.this;
            Class<?> destinationActivity = SearchActivity.class;
            Intent intent = new Intent(context, destinationActivity);
            startActivity(intent);
        });

        tubeLinesRv.addOnScrollListener(new MainScrollListener(this, fabMain));

        BottomNavigationView bottomNavBar = findViewById(R.id.bottom_nav_bar);
        // Home only shows a toast and profile starts MainFragmentActivity; returning true for
        // every id marks the tapped item as selected.
        bottomNavBar.setOnNavigationItemSelectedListener(
                item -> {
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            Toast.makeText(MainActivity.this, "Home", Toast.LENGTH_SHORT).show();
                            break;

                        case R.id.navigation_profile:
                            Context context = MainActivity.this;
                            Class<?> destinationActivity = MainFragmentActivity.class;
                            Intent intent = new Intent(context, destinationActivity);
                            startActivity(intent);
                            break;
                    }

                    return true;
                }
        );
    }

    /**
     * The search view's text changes are routed to onQueryTextChange below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        ((SearchView) menu.findItem(R.id.search).getActionView()).setOnQueryTextListener(this);
        return true;
    }

    /**
     * Returning false leaves the submit to the search view's default handling; filtering already
     * happens as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Both the query and the names are lowercased and matched by substring, so "ER" matches any
     * name containing "er" in any case, and an empty query matches every line and restores the
     * full list. Lines already in the result, by Line's equals, are skipped.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        newText = newText.toLowerCase();
        List<Line> filteredLines = new ArrayList<>();

        for (Line line : tubeLines) {
            String lowerLineName = line.name.toLowerCase();

            if (lowerLineName.contains(newText) && !filteredLines.contains(line)) {
                filteredLines.add(line);
            }
        }

        // setLines swaps the adapter's shown list, so onIndex positions then refer to the filtered
        // list; that is why onIndex reads adapter.lines rather than tubeLines.
        this.adapter.setLines(filteredLines);

        return true;
    }

    /**
     * The adapter is assigned in onCreate, which always runs before onResume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Refresh the shown lines.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onIndex(int index) {
        String lineName = this.adapter.lines.get(index).name;
        Context context = this;
        Class<?> destinationActivity = StationsActivity.class;
        Intent intent = new Intent(context, destinationActivity);
        intent.putExtra(Intent.EXTRA_TEXT, lineName);
        startActivity(intent);
    }
}
