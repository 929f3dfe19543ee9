package app.tube.ui;

import android.widget.SearchView;

import com.renvevel.android.tubetraveller.SearchActivity;

/**
 * Close listeners for search views.
 */
public final class SearchClosers {

    /**
     * Answers with SearchActivity.shouldShowSearch(): true keeps the search view open.
     */
    public static final SearchView.OnCloseListener closeListener = SearchActivity::shouldShowSearch;
}
