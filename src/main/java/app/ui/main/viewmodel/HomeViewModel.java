package app.ui.main.viewmodel;

import b.m.x;

/**
 * Declares nothing of its own; HomeFragment looks it up by class name.
 */
public class HomeViewModel extends x {}
