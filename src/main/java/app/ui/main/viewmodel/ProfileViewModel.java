/*
 * Empty view model that ProfileFragment fetches from its store; it holds no state.
 */
package app.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

public class ProfileViewModel extends ViewModel {}
