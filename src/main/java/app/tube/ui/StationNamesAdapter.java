/*
 * Binds station names to list rows and forwards a tap on a row's visited checkbox to the listener
 * as the row's position. setStations replaces the names and count and redraws the list. Each bind
 * looks the station up by name in MainFragmentActivity.stationsByName, colours the divider from a
 * ColorResources field chosen by compact line name, ticks the checkbox from the station's boolean
 * in prefs and draws a dot for each of the station's other lines.
 */
package app.tube.ui;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import transit.lines.Line;
import transit.lines.LineListener;
import transit.lines.LineStations;
import transit.lines.Station;

import com.renvevel.android.tubetraveller.MainFragmentActivity;
import com.renvevel.android.tubetraveller.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Recycler adapter for the displays of station names.
 */
public class StationNamesAdapter extends RecyclerView.Adapter<StationNamesAdapter.StationViewHolder> {
    /**
     * Reported by getItemCount; it must not exceed stationNames' size, since binding reads
     * stationNames.get(position) for every position below it.
     */
    public int itemCount;
    public List<String> stationNames;
    public final LineListener listener;
    /**
     * Either a line name, passed to compactName, or "Search", where each row takes its colour from
     * its station's first line.
     */
    public String mode;
    public SharedPreferences prefs;


    /**
     * Set the stations to display.
     */
    public void setStations(@NonNull List<String> displayNames) {
        // Copying into a new list keeps later changes to the caller's list out of the adapter; the
        // constructor instead keeps the list it is given.
        stationNames = new ArrayList<>();
        stationNames.addAll(displayNames);
        itemCount = stationNames.size();

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {
        String name = stationNames.get(position);
        String lineCompact = LineStations.instance.compactName(mode);
        Station station = MainFragmentActivity.stationsByName.get(name);
        holder.nameView.setText(name);

        // In search mode the mode isn't a line name, so take the colour from the station's
        // first line.
        if (mode.equals("Search")) {
            List<Line> lines = station.lines;
            if (lines.isEmpty()) {
                // A station with no lines has no colour to choose from in search mode.
                throw new NoSuchElementException("List is empty.");
            }
            lineCompact = LineStations.instance.compactName(lines.get(0).name);
        }
        try {
            // The field's int value is used as a colour resource id; if no field matches, the
            // trace is printed and the divider keeps whatever colour the recycled view last had.
            Field colorField = ColorResources.class.getField(lineCompact);
            holder.dividerView.setBackgroundColor(holder.nameView.getResources().getColor(colorField.getInt(null)));
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Mark visited stations, then redraw the dots for the station's other lines.
        holder.visitedCheckBox.setChecked(prefs.getBoolean(name, false));

        // Converts 12 dp to pixels, for example 24 pixels at density 2.0; the 4 pixel margin below
        // is not scaled.
        int pixels = Math.round(12 * holder.nameView.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixels, pixels);
        params.setMargins(0, 0, 4, 0);

        // Holders are recycled, so dots from an earlier bind must be cleared or they would pile
        // up.
        holder.linesLayout.removeAllViews();
        for (Line stationLine : station.lines) {
            // The line that gave the divider its colour gets no dot, so in search mode the first
            // line is skipped.
            if (!LineStations.instance.compactName(stationLine.name).equals(lineCompact)) {
                ImageView lineDot = new ImageView(holder.nameView.getContext());
                lineDot.setImageResource(R.drawable.ic_brightness_1_black_24dp);
                lineDot.setColorFilter(stationLine.getColour(), PorterDuff.Mode.SRC_IN);
                lineDot.setLayoutParams(params);
                holder.linesLayout.addView(lineDot);
            }
        }
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.station_name_holder, parent, false);
        return new StationViewHolder(view);
    }

    public StationNamesAdapter(int itemCount, @NonNull LineListener listener, String mode,
                               SharedPreferences prefs, List<String> stations) {
        this.itemCount = itemCount;
        this.listener = listener;
        this.mode = mode;
        this.prefs = prefs;
        this.stationNames = stations;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The ViewHolder for each station in a list.
     */
    public class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View dividerView;
        public LinearLayout linesLayout;
        public TextView nameView;
        public CheckBox visitedCheckBox;

        public StationViewHolder(@NonNull View itemView) {
            super(itemView);

            this.dividerView = itemView.findViewById(R.id.divider_station_colour);
            nameView = itemView.findViewById(R.id.tv_station_name);
            this.visitedCheckBox = itemView.findViewById(R.id.cb_station_visited);
            this.linesLayout = itemView.findViewById(R.id.station_lines_display_layout);

            this.visitedCheckBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is no longer
            // bound to an adapter position.
            listener.onIndex(getAdapterPosition());
        }
    }
}
