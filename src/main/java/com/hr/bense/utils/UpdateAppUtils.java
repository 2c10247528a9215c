/*
 * Downloads a newer APK through the system DownloadManager and remembers the download's id.
 * downloadApk reads the URL and description from a LastVerEntity, normalises the URL, and queues a
 * request that saves fileName in the public Downloads folder. It then stores the returned id in
 * the default SharedPreferences under DOWNLOAD_APK_ID_PREFS for later lookup.
 */
package com.hr.bense.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.hr.bense.model.LastVerEntity;

public class UpdateAppUtils {
    public static final String DOWNLOAD_APK_ID_PREFS = "prefs_consts.download_apk_id_prefs";
    private static final String TAG = "DEBUG-WCL: " + UpdateAppUtils.class.getSimpleName();


    /**
     * Returns without queuing when the URL is null or empty, or when DownloadManager.Request
     * rejects it. release and its getData() must be non-null.
     */
    public static void downloadApk(Context context, LastVerEntity release, String title, String fileName) {
        if (isDownloadManagerAvailable()) {

            String description = release.getData().getDescription();
            String appUrl = release.getData().getDownloadUrl();

            if (appUrl == null || appUrl.isEmpty()) {
                Log.e(TAG, "请填写\"App下载地址\"");
                return;
            }

            appUrl = appUrl.trim();
            if (!appUrl.startsWith("http")) {
                appUrl = "http://" + appUrl;
            }

            Log.e(TAG, "appUrl: "+ appUrl);
            DownloadManager.Request request;
            try {
                // Request throws for schemes other than http and https. The error is only printed,
                // and the method returns.
                request = new DownloadManager.Request(Uri.parse(appUrl));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            request.setTitle(title);
            request.setDescription(description);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }

            // 指定下载到/storage/emulated/0/Download/目录下
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

            Context appContext = context.getApplicationContext();
            // 获得下载管理器对象
            DownloadManager downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // 把下载请求添加到管理器中, 并获取这个下载的唯一标识,
            // 可以使用这个标识取消下載、重新啓動下載、查看下載信息
            long downloadApkId = downloadManager.enqueue(request);

            // 记录到sharedPreferences文件里
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(appContext);
            // Each call overwrites the previous id, so only the latest download is remembered.
            // apply writes in the background.
            sp.edit().putLong(DOWNLOAD_APK_ID_PREFS, downloadApkId).apply();
        }
    }


    private static boolean isDownloadManagerAvailable() {
        // DownloadManager exists only from GINGERBREAD on, so on older devices downloadApk does
        // nothing and gives no message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return true;
        } else {
            return false;
        }
    }
}
