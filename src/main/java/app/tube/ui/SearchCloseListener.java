package app.tube.ui;

import android.view.MenuItem;
import android.widget.SearchView;

import com.renvevel.android.tubetraveller.StationsActivity;

/**
 * Close listener for the stations search view: collapses its action item.
 */
public class SearchCloseListener implements SearchView.OnCloseListener {

    public final MenuItem item;

    public SearchCloseListener(MenuItem item) {
        this.item = item;
    }

    @Override
    public boolean onClose() {
        return StationsActivity.collapseSearchView(item);
    }
}
