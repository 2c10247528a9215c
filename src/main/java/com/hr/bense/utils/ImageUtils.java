/*
 * Wraps Glide for loading images into ImageViews, and compresses photos to JPEG files. The
 * constructor binds a RequestManager to the given context and keeps the Glide instance and the
 * context. Every load method builds fresh RequestOptions and starts a request on that manager, and
 * compressPic uses the kept context with CompressHelper. The variants differ only in source type,
 * disk cache policy, placeholder or error image, and transformation.
 */
package com.hr.bense.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hr.bense.R;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

/**
 * 图片工具类
 */

public class ImageUtils {

    Glide glide;
    Context mContext;
    RequestManager requestManager;
    /**
     * Evaluated once, when the class loads, from the external storage root. compressPic writes its
     * output files into this folder.
     */
    public static final String CACHE_PATH =  Environment.getExternalStorageDirectory().getPath().concat("/journey/cache");

    // 清除缓存
    public void ClearCache() {
        // Drops only images cached in memory and leaves the disk cache in place. Glide expects
        // this call on the main thread.
        glide.clearMemory();
    }


    public ImageUtils(Context context) {
        // Requests made through this manager follow the lifecycle of the context passed in.
        this.requestManager = Glide.with(context);
        this.glide = Glide.get(context);
        this.mContext = context;
    }


    public void load(int resId, ImageView iv) {
        RequestOptions options = new RequestOptions();
        requestManager.load(resId).apply(options).into(iv);
    }

    public void load(String url, ImageView iv) {
        RequestOptions options = new RequestOptions();
        // RESOURCE keeps the decoded, transformed result on disk rather than the source data. The
        // view shows the color placeholder until loading finishes.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.placeholder(R.color.color_99dfcc);
        requestManager.load(url).apply(options).into(iv);
    }

    public void loadRound(String url, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransformCenterCrop(8));
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestManager.load(url).apply(options).into(iv);
    }


    public void loadCircle(String url, ImageView iv) {
        RequestOptions options = new RequestOptions();
        // Only this circle variant sets an error image. A failed URL shows the default head image,
        // while the Uri and File variants set no error image.
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.iv_head);
        options.transform(new CircleCrop());
        requestManager.load(url).apply(options).into(iv);
    }


    public void loadCircle(Uri uri, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.transform(new CircleCrop());
        requestManager.load(uri).apply(options).into(iv);
    }

    public void loadCircle(File file, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        options.transform(new CircleCrop());
        requestManager.load(file).apply(options).into(iv);
    }

    public void load(File file,ImageView iv){
        RequestOptions options = new RequestOptions();
        requestManager.load(file).apply(options).into(iv);
    }

    public void colorFilterLoad(String url, ImageView iv, int color) {
        requestManager.load(url).apply(new RequestOptions().transform(new ColorFilterTransformation(color))).into(iv);
    }

    public File compressPic(String path) {
        File oldFile = new File(path);
        // The name is "road_" plus the current time in milliseconds, so two calls collide only if
        // they fall in the same millisecond.
        String fileName = "road".concat("_" + System.currentTimeMillis());
        File newFile = new CompressHelper.Builder(mContext)
                .setMaxWidth(1080)
                .setMaxHeight(1920)
                .setQuality(80)
                .setFileName(fileName) // 设置你需要修改的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                .setDestinationDirectoryPath(CACHE_PATH)
                .build()
                .compressToFile(oldFile);
        return newFile;
    }

}
