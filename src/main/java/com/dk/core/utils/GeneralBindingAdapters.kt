/*
 * Data Binding adapters that let layout attributes load images and video frames through Glide,
 * format counts, animate progress bars and show app icons. Each one is @JvmStatic, so generated
 * binding code can call it as a static method.
 */
package com.dk.core.utils

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.icu.text.CompactDecimalFormat
import android.os.Build
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.progressindicator.LinearProgressIndicator

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Locale

object GeneralBindingAdapters {

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["setImageUrl", "setPlaceHolder"])
    fun setImageUrl(imageView: ImageView, url: String?, placeholder: Drawable?) {
        // The placeholder also serves as the error and fallback drawable. With requireAll = false,
        // either attribute alone runs this adapter, and a missing one arrives as null.
        val myOption =
            RequestOptions().override(
                imageView.width,
                imageView.height
            ).placeholder(placeholder).error(placeholder).fallback(placeholder)
        Glide.with(imageView.context).setDefaultRequestOptions(myOption)
            .load(url ?: "").diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["setVideoUrl"])
    fun setVideoUrl(imageView: ImageView, url: String?) {
        val myOption =
            RequestOptions().override(imageView.width, imageView.height).fitCenter()
        // A null url gives null == false, which is false, so no frame is set. Any url not ending
        // in lowercase "jpg" (such as ".png" or ".JPG") asks for a video frame. Glide's frame time
        // is in microseconds, so this asks for the frame 1 ms in.
        if (url?.endsWith("jpg") == false) {
            myOption.frame(1 * 1000L)
        }
        Glide.with(imageView.context).setDefaultRequestOptions(myOption).load(url ?: "")
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter(value = ["setNumberAb"])
    fun TextView.setNumberAb(value: Int?) {
        if (value != null) {
            // On API 24 and up, short English compact style turns 1500 into "1.5K". Below that,
            // the "00.00" pattern gives 5 as "05.00" and 1500 as "1500.00". A null value leaves
            // the text unchanged.
            val format: Format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CompactDecimalFormat.getInstance(
                    Locale.ENGLISH, CompactDecimalFormat.CompactStyle.SHORT
                )
            } else {
                val formatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
                DecimalFormat("00.00", formatSymbols)
            }
            text = format.format(value)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setAnimatedProgress"])
    fun LinearProgressIndicator.setProgressAnimated(videoDuration: Int) {
        // On API 24 and up, the framework's animated setProgress(int, boolean) is used. Older
        // versions use the Material setProgressCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            setProgress(videoDuration, true)
        } else {
            setProgressCompat(videoDuration, true)
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["setPackageManager", "setAppIcons"])
    fun ImageView.setAppIcon(pm: PackageManager, resolveInfo: ResolveInfo) {
        // requireAll = true, so the icon is only set when both the package manager and the resolve
        // info are bound.
        setImageDrawable(resolveInfo.loadIcon(pm))
    }
}
