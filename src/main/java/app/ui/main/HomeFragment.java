/*
 * Builds the tube lines with their colours, links each line to Station objects shared between
 * lines, and lists the lines in a RecyclerView. The adapter reports taps through onIndex, which
 * opens StationsActivity for the tapped line. The floating button opens SearchActivity and is
 * hidden or shown on scroll by FabScrollListener. onCreateView must run before onResume and
 * onIndex, since it assigns the adapter they use.
 */
package app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tube.ui.ColorResources;
import app.tube.ui.LineAdapter;
import transit.lines.Line;
import transit.lines.LineListener;
import transit.lines.LineStations;
import transit.lines.Station;
import app.ui.main.viewmodel.HomeViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvevel.android.tubetraveller.R;
import com.renvevel.android.tubetraveller.SearchActivity;
import com.renvevel.android.tubetraveller.StationsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment containing the main UI.
 *
 */
public class HomeFragment extends Fragment implements LineListener {

    /**
     * Static, so each new view replaces the list for every instance; it is separate from the lists
     * kept by MainActivity and MainFragmentActivity.
     */
    public static List<Line> tubeLines;
    public LineAdapter adapter;

    @Override
    public void onResume() {
        super.onResume();

        // Refresh the shown lines.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Look up the view model in the fragment's store, creating it when missing.
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.home_fragment, container, false);

        List<Line> lines = new ArrayList<>();
        // The entry under "Tube Lines" is read as the list of line names; each name is looked up
        // again below for its stations.
        for (String lineName : LineStations.instance.stationsFor("Tube Lines")) {
            String compactLineName = LineStations.instance.compactName(lineName);
            int colour = getResources().getColor(R.color.colorPrimary);

            try {
                // The colour resource id comes from a public static int field of ColorResources
                // named by the compact line name; if no such field exists, or it can't be read,
                // the line keeps colorPrimary and only a stack trace is printed.
                Field colourField = ColorResources.class.getField(compactLineName);
                int colourId = colourField.getInt(null);
                colour = getResources().getColor(colourId);
            } catch (NoSuchFieldException | IllegalAccessException exception) {
                exception.printStackTrace();
            }

            lines.add(new Line(lineName, colour));
        }
        tubeLines = lines;

        // One Station per name: a name listed under two lines yields a single Station with addLine
        // called twice, and it appears in both lines' station lists.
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

        Context applicationContext = getActivity().getApplicationContext();
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(applicationContext);

        // The adapter calls back this fragment as its LineListener and uses the same default
        // preferences that the station screens write their per-station flags into.
        this.adapter = new LineAdapter(tubeLines, this, preferences);
        RecyclerView tubeLinesRv = rootView.findViewById(R.id.rv_tube_lines);
        tubeLinesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        tubeLinesRv.setHasFixedSize(true);
        tubeLinesRv.setAdapter(this.adapter);

        // The cast assumes the host is an AppCompatActivity; the toolbar becomes its action bar
        // with the title hidden.
        Toolbar collapsingToolbar = rootView.findViewById(R.id.main_collapsing_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(collapsingToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        FloatingActionButton fabMain = rootView.findViewById(R.id.fab_main);
        fabMain.setColorFilter(Color.WHITE);
        fabMain.setOnClickListener(view -> {
            Context context = getContext();
            Class<?> destinationActivity = SearchActivity.class;
            Intent intent = new Intent(context, destinationActivity);
            startActivity(intent);
        });

        tubeLinesRv.addOnScrollListener(new FabScrollListener(this, fabMain));

        return rootView;
    }

    /**
     * The index is a position in adapter.lines, and the line name goes as EXTRA_TEXT, which
     * StationsActivity reads to choose its stations.
     */
    @Override
    public void onIndex(int index) {
        String lineName = this.adapter.lines.get(index).name;
        Context context = getContext();
        Class<?> destinationActivity = StationsActivity.class;
        Intent intent = new Intent(context, destinationActivity);
        intent.putExtra(Intent.EXTRA_TEXT, lineName);
        startActivity(intent);
    }
}
