/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package com.hr.bense.ui.view;

public interface CustomView {
}
