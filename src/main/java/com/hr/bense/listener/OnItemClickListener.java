/*
 * Callback that reports a click on a list item by its position.
 */
package com.hr.bense.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
