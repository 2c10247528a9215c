package com.hr.bense.ui.fragment;

/**
 * The main screen's discover tab: the map page.
 */
public class FaXianFragment extends AddressFragment {
}
