package app.ui.main.viewmodel;

import b.m.x;

/**
 * Declares nothing of its own; ProfileFragment looks it up by class name.
 */
public class ProfileViewModel extends x {}
