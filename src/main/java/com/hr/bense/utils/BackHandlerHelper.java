package com.hr.bense.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.hr.bense.listener.FragmentBackHandler;

import java.util.List;

/**
 * Offers a back press to the visible fragments that implement FragmentBackHandler, their child
 * fragments first.
 */
public class BackHandlerHelper {

    /**
     * Returns true when a visible fragment of the activity consumed the back press.
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    /**
     * Returns true when the fragment or one of its visible children consumed the back press.
     */
    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (isFragmentBackHandled(child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFragmentBackHandled(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || !fragment.isVisible()
                || !fragment.getUserVisibleHint()) {
            return false;
        }
        if (handleBackPress(fragment)) {
            return true;
        }
        return fragment instanceof FragmentBackHandler
                && ((FragmentBackHandler) fragment).onBackPressed();
    }
}
