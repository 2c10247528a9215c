package com.hr.bense.ui.fragment;

/**
 * The main screen's home tab: the recommended home page.
 */
public class HomeFragment extends HomeTJFragment {
}
