package app.tube.ui;

import app.ui.main.FabScrollListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvevel.android.tubetraveller.MainActivity;

/**
 * MainActivity's name for FabScrollListener: hides the button while the list scrolls down and
 * shows it again while it scrolls up. The activity argument is not stored.
 */
public class MainScrollListener extends FabScrollListener {

    public MainScrollListener(MainActivity mainActivity, FloatingActionButton fab) {
        super(null, fab);
    }
}
