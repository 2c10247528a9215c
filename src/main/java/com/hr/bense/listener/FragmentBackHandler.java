/*
 * Callback that lets a fragment answer a back press with a boolean result.
 */
package com.hr.bense.listener;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
