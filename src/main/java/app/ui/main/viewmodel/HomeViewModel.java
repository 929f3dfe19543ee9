/*
 * Empty view model that HomeFragment fetches from its store; it holds no state.
 */
package app.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {}
