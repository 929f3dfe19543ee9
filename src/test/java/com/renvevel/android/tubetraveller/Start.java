package com.renvevel.android.tubetraveller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the launcher activity under Robolectric, the app's host here, and prints the texts on its
 * screen: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Robolectric's main thread is not a daemon, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        ActivityController<MainFragmentActivity> controller =
                Robolectric.buildActivity(MainFragmentActivity.class).setup();
        print(controller.get().getWindow().getDecorView());
        controller.close();
    }

    /**
     * Prints the texts of the visible views, one line for each row of a list, every row included.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            for (String row : rows((RecyclerView) view)) {
                System.out.println(row);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Binds every item of the list's adapter and joins the texts of each row.
     */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            StringBuilder row = new StringBuilder();
            ViewGroup item = (ViewGroup) holder.itemView;
            for (int i = 0; i < item.getChildCount(); i++) {
                if (item.getChildAt(i) instanceof TextView) {
                    row.append(row.length() > 0 ? "  " : "").append(((TextView) item.getChildAt(i)).getText());
                }
            }
            rows.add(row.toString());
        }
        return rows;
    }
}
