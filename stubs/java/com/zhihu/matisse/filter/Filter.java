package com.zhihu.matisse.filter;

/**
 * Stand-in for Matisse 0.5's Filter, the base of the app's GifSizeFilter. The stand-in picker is
 * the system chooser, which applies no filters, so the type declares nothing.
 */
public abstract class Filter {
}
