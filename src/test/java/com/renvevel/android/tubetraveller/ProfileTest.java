/*
 * Tests for the profile tab, reached by tapping the bottom navigation after launch. The checks
 * cover the version label, the dark mode switch, the privacy policy link and where each tab's
 * ViewModel lives. The dark mode switch test shows the flag taking a round trip: the switch writes
 * it, a fresh profile fragment reads it back, and a new launch applies it. ViewModel placement is
 * checked with a factory that refuses to create anything.
 */
package com.renvevel.android.tubetraveller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.main.HomeFragment;
import app.ui.main.ProfileFragment;
import app.ui.main.viewmodel.HomeViewModel;
import app.ui.main.viewmodel.ProfileViewModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * The profile tab (ProfileFragment, ProfileViewModel), opened from the bottom navigation.
 */
public class ProfileTest extends Screens {

    /**
     * Kept so tests can still reach the activity after the profile fragment has been replaced.
     */
    ActivityController<MainFragmentActivity> controller;

    /**
     * The tap posts a fragment transaction, so idle runs it before the shown fragment is cast.
     */
    ProfileFragment openProfile() {
        controller = launch();
        controller.get().findViewById(R.id.navigation_profile).performClick();
        idle();
        return (ProfileFragment) HomeTabTest.shownFragment(controller.get());
    }

    @Test
    public void showsTheAppNameAndVersion() {
        ProfileFragment profile = openProfile();
        // The label is the app name followed by " v1.0".
        assertEquals(profile.getString(R.string.app_name) + " v1.0", profile.versionText.getText().toString());
    }

    @Test
    public void darkModeSwitchStoresTheFlagAndSetsNightMode() {
        ProfileFragment profile = openProfile();
        Switch darkMode = profile.getView().findViewById(R.id.switch_dark_mode);
        // Off at first, because no darkMode flag is stored yet.
        assertFalse(darkMode.isChecked());

        darkMode.performClick();
        idle();
        assertTrue(preferences().getBoolean("darkMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // After the toggle, the container shows the Home tab again, so Profile has to be reopened
        // below.
        assertTrue(HomeTabTest.shownFragment(controller.get()) instanceof HomeFragment);

        controller.get().findViewById(R.id.navigation_profile).performClick();
        idle();
        profile = (ProfileFragment) HomeTabTest.shownFragment(controller.get());
        // The new profile fragment reads the stored flag, so its switch starts checked.
        assertTrue(profile.darkModeSwitch.isChecked());
        profile.darkModeSwitch.performClick();
        idle();
        // Toggling back stores false and sets MODE_NIGHT_NO.
        assertFalse(preferences().getBoolean("darkMode", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        preferences().edit().putBoolean("darkMode", true).commit();
        // A fresh launch reads the stored true and starts in MODE_NIGHT_YES.
        launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void privacyPolicyIsALink() {
        ProfileFragment profile = openProfile();
        TextView privacyPolicy = profile.getView().findViewById(R.id.tv_privacy_policy);

        // Without LinkMovementMethod, a URLSpan in the text would not respond to taps.
        assertTrue(privacyPolicy.getMovementMethod() instanceof LinkMovementMethod);
        CharSequence text = privacyPolicy.getText();
        URLSpan[] links = ((Spanned) text).getSpans(0, text.length(), URLSpan.class);
        // Exactly one link span covers the text.
        assertEquals(1, links.length);
        assertEquals("https://example.com/privacy-policy", links[0].getURL());
    }

    @Test
    public void fragmentsKeepTheirViewModelsInTheirOwnStores() {
        ProfileFragment profile = openProfile();
        // This factory throws, so get() succeeds only if a ViewModel of that class already sits in
        // the given store. That proves each fragment made its ViewModel in its own store.
        ViewModelProvider.Factory refuse = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                throw new AssertionError("no " + modelClass.getSimpleName() + " in the store");
            }
        };
        new ViewModelProvider(profile.getViewModelStore(), refuse).get(ProfileViewModel.class);

        controller.get().findViewById(R.id.navigation_home).performClick();
        idle();
        Fragment home = HomeTabTest.shownFragment(controller.get());
        // Same check for the Home tab's HomeViewModel after switching back.
        new ViewModelProvider(home.getViewModelStore(), refuse).get(HomeViewModel.class);
    }
}
