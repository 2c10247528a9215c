package com.hr.bense.utils;

import com.zhihu.matisse.filter.Filter;

/**
 * Picker filter carrying the minimum width and height in pixels and the maximum file size in bytes.
 */
public class GifSizeFilter extends Filter {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }
}
