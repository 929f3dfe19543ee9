/*
 * Shows the app name and version, a dark mode switch stored under the "darkMode" preference, and a
 * privacy policy text with clickable links. onCreateView fills in the version and the switch, and
 * onActivityCreated, which runs after it, sets up the link text.
 */
package app.ui.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.main.viewmodel.ProfileViewModel;

import com.renvevel.android.tubetraveller.R;

import java.util.Objects;

/**
 * A profile fragment containing a simple view.
 */
public class ProfileFragment extends Fragment {

    public TextView versionText;
    public Switch darkModeSwitch;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Look up the view model in the fragment's store, creating it when missing.
        ProfileViewModel profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        // The lookup goes through the activity's view tree, which by now holds this fragment's
        // inflated view.
        Activity parentActivity = this.getActivity();
        TextView privacyPolicyTextView = parentActivity.findViewById(R.id.tv_privacy_policy);
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        // If the package lookup fails, packageInfo stays null and the requireNonNull below throws
        // a NullPointerException.
        PackageInfo packageInfo = null;
        try {
            packageInfo = Objects.requireNonNull(getActivity())
                    .getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.versionText = rootView.findViewById(R.id.tv_app_version);
        this.darkModeSwitch = rootView.findViewById(R.id.switch_dark_mode);

        // The text is the app name, then " v", then versionName.
        String versionText = getString(R.string.app_name)
                + " v" + Objects.requireNonNull(packageInfo).versionName;
        this.versionText.setText(versionText);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        // The saved flag (false if unset) is applied before the listener is attached, so restoring
        // it doesn't fire the listener.
        this.darkModeSwitch.setChecked(preferences.getBoolean("darkMode", false));
        // Each toggle applies the night mode at once and stores the flag that MainActivity and
        // MainFragmentActivity read when they are created.
        this.darkModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Night mode on.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                preferences.edit().putBoolean("darkMode", true).apply();
            } else {
                // Night mode off.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                preferences.edit().putBoolean("darkMode", false).apply();
            }
        });

        return rootView;
    }
}
