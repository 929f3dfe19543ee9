/*
 * Hides the floating action button while a RecyclerView scrolls down and shows it while it scrolls
 * up, acting on the button passed in.
 */
package app.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabScrollListener extends RecyclerView.OnScrollListener {

    public final FloatingActionButton fab;

    public FabScrollListener(HomeFragment homeFragment, FloatingActionButton fab) {
        this.fab = fab;
    }

    /**
     * The visibility checks skip the call when the button is already in the wanted state; a dy of
     * zero changes nothing.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Hide the button while scrolling down, show it again while scrolling up.
        if (dy > 0 && fab.getVisibility() == View.VISIBLE) {
            fab.hide();
        } else if (dy < 0 && fab.getVisibility() != View.VISIBLE) {
            fab.show();
        }
    }
}
