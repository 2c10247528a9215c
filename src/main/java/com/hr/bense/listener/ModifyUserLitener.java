/*
 * Click callback that carries two boolean flags and a code string to its implementer.
 */
package com.hr.bense.listener;

public interface ModifyUserLitener {
    void setOnClick(boolean isPhone, boolean isNewOrOld, String code);
}
