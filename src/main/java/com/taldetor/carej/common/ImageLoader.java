/*
 * Loads images into views through Glide, first turning a bare server key into a full address. All
 * view-loading methods share one request with the same default image as placeholder and error, and
 * differ only in how they scale; the target variant skips those defaults.
 */
package com.taldetor.carej.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;

/**
 * 用 Glide 加载图片。
 * 地址可以是完整的 http(s) 地址、本地文件路径、content/file Uri, 或者服务器上的 key
 * (此时在前面加上 MyApp 的图片地址 imageBaseUrl)。
 */
public class ImageLoader {

    /**
     * 把服务器上的 key 变成完整地址, 其他地址原样返回; 空地址返回 null (显示默认图)
     */
    public static String resolve(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        // Anything with a scheme or an absolute path is passed through; only other strings get the
        // base prefix, so "a.jpg" becomes the base URL followed by "a.jpg".
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("/")
                || url.startsWith("content:") || url.startsWith("file:"))
            return url;
        // The base URL is read on every call, so a change in MyApp applies from the next load.
        return MyApp.getInstance().getImageBaseUrl() + url;
    }

    private static RequestBuilder<Drawable> request(Context context, String url) {
        return Glide.with(context)
                .load(resolve(url))
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image);
    }

    /**
     * 按原比例显示
     */
    public static void load(Context context, ImageView imageView, String url) {
        request(context, url).into(imageView);
    }

    /**
     * 居中裁剪填满, 用于列表中的缩略图
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        // Same outcome as display: both crop to fill the view.
        loadImage(context, imageView, url, true);
    }

    /**
     * @param crop true 居中裁剪填满, false 完整显示
     */
    public static void loadImage(Context context, ImageView imageView, String url, boolean crop) {
        if (crop)
            request(context, url).centerCrop().into(imageView);
        else
            request(context, url).fitCenter().into(imageView);
    }

    /**
     * 居中裁剪填满, 用于照片墙
     */
    public static void display(Context context, ImageView imageView, String url) {
        request(context, url).centerCrop().into(imageView);
    }

    /**
     * 加载到 target, 由调用者处理结果
     */
    public static void load(Context context, String url, Target<Drawable> target) {
        // No placeholder or error image here; the target receives the failure itself.
        Glide.with(context).load(resolve(url)).into(target);
    }
}
