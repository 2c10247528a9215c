/*
 * Permission result callback, with a granted case and a denied case that receives the denied
 * permission strings.
 */
package com.hr.bense.listener;

import java.util.List;

/**
 * Description：声明一个权限回调的接口
 */
public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermission);

}
