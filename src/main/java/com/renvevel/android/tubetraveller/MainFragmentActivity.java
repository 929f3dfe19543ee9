/*
 * Host screen that applies the stored dark mode flag, builds the line and station model into
 * static fields, and swaps HomeFragment and ProfileFragment in one container from the bottom bar.
 * StationsActivity and SearchActivity read these statics, so onCreate fills them before the home
 * fragment is shown.
 */
package com.renvevel.android.tubetraveller;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.tube.ui.ColorResources;
import app.ui.main.HomeFragment;
import app.ui.main.ProfileFragment;

import transit.lines.Line;
import transit.lines.LineStations;
import transit.lines.Station;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentActivity extends AppCompatActivity {

    /**
     * Read by StationsActivity; reassigned with new Line objects on each onCreate.
     */
    public static List<Line> tubeLines;
    /**
     * Name-to-Station map, copied into SearchActivity's static field when that class is first
     * initialised.
     */
    public static Map<String, Station> stationsByName;

    /**
     * Each tap builds a new fragment instance; true marks the item as selected, while an unknown
     * id returns false and leaves the selection as it was.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                MainFragmentActivity.this.showFragment(new HomeFragment());
                return true;

            case R.id.navigation_profile:
                MainFragmentActivity.this.showFragment(new ProfileFragment());
                return true;
        }

        return false;
    };

    /**
     * replace removes whatever fragment the container holds before adding this one; commit
     * schedules the transaction rather than running it at once.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace the fragment shown in the container.
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_fragment);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // An unset flag reads as false, so night mode is forced off, matching what ProfileFragment
        // sets when the switch is turned off.
        boolean darkModeActive = preferences.getBoolean("darkMode", false);
        if (darkModeActive) {
            // Night mode on.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            // Night mode off.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        List<Line> tmpTubeLines = new ArrayList<>();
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

            tmpTubeLines.add(new Line(lineName, colour));
        }
        MainFragmentActivity.tubeLines = tmpTubeLines;

        // Each station name maps to one Station shared by every line listing it; the finished map
        // is published as stationsByName.
        Map<String, Station> stationNameToStation = new HashMap<>();
        for (Line line : MainFragmentActivity.tubeLines) {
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
        MainFragmentActivity.stationsByName = stationNameToStation;

        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navListener);

        // Home is the first fragment shown; later switches go through navListener.
        MainFragmentActivity.this.showFragment(new HomeFragment());
    }
}
