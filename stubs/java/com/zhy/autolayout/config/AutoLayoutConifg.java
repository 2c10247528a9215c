package com.zhy.autolayout.config;

/**
 * Stand-in for AutoLayout's AutoLayoutConifg (spelled as the library spells it). This app has no
 * auto-scaling layouts, so choosing the device's size as the reference changes nothing here.
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
