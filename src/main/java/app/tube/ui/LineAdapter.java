/*
 * Binds each Line in a list to a row showing its name, a bar in its colour and a "visited of
 * total" count. The count is worked out at bind time from boolean preferences keyed by station
 * name. A tap on a row passes the row's adapter position to the shared LineListener. setLines
 * swaps the list and redraws every row. The holder is an inner class so its click handler can
 * reach the adapter's listener.
 */
package app.tube.ui;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import transit.lines.Line;
import transit.lines.LineListener;
import transit.lines.Station;

import com.renvevel.android.tubetraveller.R;

import java.util.List;

/**
 * Recycler adapter for the rows of tube lines: each shows the line's name, its colour and how
 * many of its stations are ticked as visited.
 */
public class LineAdapter extends RecyclerView.Adapter<LineAdapter.LineViewHolder> {
    /**
     * The caller's list is kept as given, not copied. Changes made to it show only after a notify,
     * as setLines does.
     */
    public List<Line> lines;
    public final LineListener listener;
    /**
     * Read on every bind, so a row that is rebound after a flag changes shows the new count.
     */
    public SharedPreferences prefs;

    public LineAdapter(@NonNull List<Line> lines, @NonNull LineListener listener,
                       SharedPreferences prefs) {
        this.lines = lines;
        this.listener = listener;
        this.prefs = prefs;
    }

    /**
     * Set the lines to display.
     */
    public void setLines(@NonNull List<Line> lines) {
        this.lines = lines;

        // Rebinds all rows, so every count is recomputed too. Without it the RecyclerView keeps
        // the old rows, and its item count would disagree with the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull LineViewHolder holder, int position) {
        Line line = lines.get(position);
        holder.nameView.setText(line.name);
        holder.dividerView.setBackgroundColor(line.getColour());

        // A station is visited when the preferences hold true under its name.
        int visited = 0;
        // Stations are matched by name, so a station shared by several lines counts on each of
        // them. On a two-station line where only one name is stored as true, visited ends at 1.
        for (Station station : line.stations) {
            if (prefs.getBoolean(station.name, false)) {
                visited++;
            }
        }
        // That example renders as "1 of 2".
        holder.visitedView.setText(visited + " of " + line.stations.size());
    }

    @NonNull
    @Override
    public LineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still gives the row its layout params.
        View view = inflater.inflate(R.layout.line_holder, parent, false);
        return new LineViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /**
     * The ViewHolder for each line in the list.
     */
    public class LineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View dividerView;
        public TextView nameView;
        public TextView visitedView;

        public LineViewHolder(@NonNull View itemView) {
            super(itemView);

            this.dividerView = itemView.findViewById(R.id.divider_line_colour);
            this.nameView = itemView.findViewById(R.id.tv_line_name);
            this.visitedView = itemView.findViewById(R.id.tv_line_visited);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While a holder is being removed or rebound, this can be RecyclerView.NO_POSITION
            // (-1), and it is passed on unchanged.
            listener.onIndex(getAdapterPosition());
        }
    }
}
