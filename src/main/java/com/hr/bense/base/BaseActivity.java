/*
 * Base for the app's activities: onCreate adds each instance to the static mActivities list and
 * onDestroy removes it, so exitApp can finish all of them at once. setContentView binds
 * ButterKnife views right after inflating, and onDestroy releases that binding.
 * requestRuntimePermission stores one listener that onRequestPermissionsResult answers later, for
 * PERMISSION_REQUEST_CODE only.
 */
package com.hr.bense.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.hr.bense.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Keeps every live activity in mActivities and binds the ButterKnife views of the content view,
 * since the activities never bind themselves.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Ties a result in onRequestPermissionsResult to requests made by requestRuntimePermission;
     * results with other codes are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Static, so every activity in the process shares one list, which holds each activity until
     * its onDestroy runs.
     */
    public static List<Activity> mActivities = new ArrayList<>();
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder unbinder;
    /**
     * Only the last listener is held: a second request before the first result replaces it, and
     * the first listener is never called.
     */
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mActivities.add(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView lets ButterKnife find the views of the layout just
        // inflated; only this layout-id overload binds.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivities.remove(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Finishes every activity that is still open.
     */
    public void exitApp() {
        // Loops over a copy so that removals from mActivities while finishing cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * Asks for the permissions not granted yet; the listener hears onGranted when all are granted,
     * otherwise onDenied with the refused ones.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // Example: with both requested permissions already granted, needed is empty, so onGranted
        // runs at once and no dialog is shown.
        if (needed.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[needed.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // grantResults and permissions share indexes, so a refusal at index i names
        // permissions[i].
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionListener.onGranted();
        } else {
            permissionListener.onDenied(denied);
        }
    }
}
