package app.tube.ui;

import android.view.MenuItem;

import com.renvevel.android.tubetraveller.StationsActivity;

/**
 * Listener for the search action view: toggles a setting of the activity's action bar
 * when the search item expands or collapses.
 */
public class SearchMenuListener implements MenuItem.OnActionExpandListener {

    public final StationsActivity activity;

    public SearchMenuListener(StationsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        return true;
    }
}
