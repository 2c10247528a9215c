/*
 * Contract through which a presenter shows or hides a loading indicator.
 */
package com.hr.bense.base;

public interface BaseView {
    void showLoading();
    void hideLoading();
}
