package com.hr.bense.app;

import android.app.Application;

/**
 * The application's base class; MyApplication holds the app's own start-up.
 */
public class BaseApp extends Application {
}
