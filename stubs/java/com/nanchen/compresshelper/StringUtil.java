package com.nanchen.compresshelper;

/**
 * Stand-in for CompressHelper's StringUtil: true for null or empty text.
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
