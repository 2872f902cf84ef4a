/*
 * Shared Android helpers, kept in one singleton object, that show toasts and pause other audio.
 * They also build share, view and store intents, copy files on a background thread, tint drawables
 * and abbreviate large counts. Callers pass in a Context or an Activity, and each helper starts
 * the resulting intent or work itself. The only state kept between calls is the last toast, which
 * lets a new toast replace the one still on screen.
 */
package com.dk.core.plugins

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.dk.core.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

/**
 * A Kotlin object, so the toast field below is one instance shared by every caller in the process.
 */
object CommonFunctions {

    fun showToast(message: String, context: Context) {
        try {
            // Cancelling the previous toast first means rapid calls replace the message instead of
            // queueing several toasts one after another.
            if (toast != null) {
                toast?.cancel()
            }
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast?.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Holds the most recently shown toast so that showToast can cancel it on the next call; it
     * stays null until the first toast is shown.
     */
    var toast: Toast? = null
    fun AddLoginEvent(context: Context) {
    }

    fun stopOtherMusic(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The pause broadcast is sent only while some audio is active; whether a player acts on
        // the "pause" command is up to its receiver.
        if (audioManager.isMusicActive) {
            val commandPause = Intent("com.android.music.musicservicecommand")
            commandPause.putExtra("command", "pause")
            context.sendBroadcast(commandPause)
        }
    }

    fun shareText(context: Context, link: String) {
        val share = Intent(Intent.ACTION_SEND)
        // The link is substituted into the string resource's format template, and the chooser lets
        // the user pick the target app.
        val message = String.format(context.getString(R.string.checkout_this_video), link)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject))
        share.putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_using)))
    }

    fun shareApp(context: Context, link: String) {
        val share = Intent(Intent.ACTION_SEND)
        val message = String.format(context.getString(R.string.checkout_this_app), link)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject))
        share.putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_using)))
    }

    fun shareOtherProfile(context: Context, link: String) {
        val share = Intent(Intent.ACTION_SEND)
        // This template takes two arguments: the profile link first, then the app download text.
        val message = String.format(
            context.getString(R.string.checkout_this_profile_oth),
            link,
            "\n\nApp Download Link : \n\nhttps://play.google.com/store/apps/details?id=com.dk.dalkhichdi"
        )
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject))
        share.putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_using)))
    }

    fun shareMyProfile(context: Context, link: String) {
        val share = Intent(Intent.ACTION_SEND)
        val message = String.format(
            context.getString(R.string.checkout_this_profile_my),
            link,
            "\n\nApp Download Link : \n\nhttps://play.google.com/store/apps/details?id=com.dk.dalkhichdi"
        )

        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject))
        share.putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_using)))
    }

    fun shareVideo(mContext: Activity, filePath: String) {

        val file = File(filePath)
        val uri2: Uri
        // On API 24 and above the file is exposed as a content URI, using the authority of the
        // package name plus ".provider", which must match a FileProvider declared in the manifest.
        // Older versions use a plain file URI.
        uri2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(mContext, mContext.packageName + ".provider", file)
        } else {
            Uri.fromFile(file)
        }

        ShareCompat.IntentBuilder.from(mContext)
            .setStream(uri2)
            .setType("video/mp4")
            .setChooserTitle("Share video...")
            .startChooser()

    }

    fun openInstagram(context: Context, instaId: String) {
        val sharingText = String.format(context.getString(R.string.link_instagram), instaId)

        val i: Intent
        i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(sharingText)
        context.startActivity(i)
    }

    /**
     * Returns the screen width in pixels scaled by multiplier. For example, a width of 1080 with a
     * multiplier of 0.5 gives 540; toInt truncates any fraction.
     */
    fun getHeightWrtPhoneWidth(context: Activity, multiplier: Double): Int {
        val wm = context.windowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x

        return (width * multiplier).toInt()
    }

    // Copies the file on a background thread, then hands the new path to proceedToFilters.
    fun copyFileToPublicDirectory(
        outFile: File,
        file: File,
        proceedToFilters: ((String) -> Unit)?
    ) {
        // The callback runs on this worker thread, not on the main thread, so any UI work inside
        // it has to be posted back by the caller.
        Thread {
            try {
                FileInputStream(file).use { iin ->
                    FileOutputStream(outFile).use { out ->
                        val buffer = ByteArray(1024)
                        var length: Int

                        length = iin.read(buffer)
                        // Copies in chunks of up to 1024 bytes; the loop ends once read returns -1
                        // at end of file, or returns 0.
                        while (length > 0) {
                            out.write(buffer, 0, length)
                            length = iin.read(buffer)
                        }
                    }
                }

                // Reached only after both streams have been closed by use; on an IOException the
                // callback is never invoked.
                proceedToFilters?.invoke(outFile.absolutePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    fun shareVideoFile(context: Context, appInfo: ResolveInfo?, filepath: String) {
        val share = Intent()

        share.action = Intent.ACTION_SEND
        // The path is parsed as it stands, so the caller must pass a string that is already a
        // usable URI.
        share.putExtra(
            Intent.EXTRA_STREAM,
            Uri.parse(filepath)
        )
        share.type = "video/*"
        // A non-null appInfo pins the intent to that app's activity, so no chooser appears. With
        // null, the system resolves the target from the action and type.
        if (appInfo != null) {
            val name = ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name)
            share.component = name
        }
        context.startActivity(share)
    }
    fun shareVideoFileWithInformation(
        context: Context,
        appInfo: ResolveInfo?,
        filepath: String,
        information: String
    ) {
        val share = Intent()
        Log.d("filepath",filepath)
        if (appInfo != null) {
            Log.d("packagename",appInfo.activityInfo.packageName)
        }

        share.action = Intent.ACTION_SEND

        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(filepath))
        share.putExtra(Intent.EXTRA_TEXT, information)
        if (appInfo != null) {
            val name = ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name)
            share.component = name
        }

        share.type = "video/*"
        // Lets the receiving app read the stream URI without holding storage permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        context.startActivity(share)
    }
    fun shareVideoFileWithInformationFB(
        context: Context,
        appInfo: ResolveInfo?,
        filepath: String,
        information: String
    ) {
        val share = Intent()
        Log.d("filepath",filepath)
        // Registers the video in MediaStore before sharing. The row records the date in seconds,
        // the MIME type and the raw file path.
        val values = ContentValues(4)
        values.put(
            MediaStore.Video.Media.DATE_ADDED,
            System.currentTimeMillis() / 1000
        )
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.DATA, filepath)

        val r=context.contentResolver
        r.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            values
        )
        val videoFile=File(filepath)
        // The stream shared below is this FileProvider content URI, not the raw path used in the
        // MediaStore row.
        val photoURI= FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName.toString() + ".provider",
            videoFile
        )
        if (appInfo != null) {
            Log.d("packagename",appInfo.activityInfo.packageName)
        }

        share.action = Intent.ACTION_SEND

        share.putExtra(Intent.EXTRA_STREAM,photoURI)
        share.putExtra(Intent.EXTRA_TEXT, information)
        if (appInfo != null) {
            val name = ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name)
            share.component = name
        }
        share.type = "video/*"
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The intent is wrapped in a chooser even when a component has been set.
        context.startActivity(Intent.createChooser(share, "share:"))
    }


    fun openPlayStore(context: Context) {
        val appPackageName =
            context.packageName // getPackageName() from Context or Activity object

        try {
            // Tries the store app's market scheme first; if no activity can handle it, the https
            // store page opens in a browser instead.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: android.content.ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=$appPackageName"
                    )
                )
            )
        }

    }

    fun scanFile(context: Context, path: String) {
        // Asks the media scanner to index the path; the completion callback only logs the scanned
        // path.
        MediaScannerConnection.scanFile(
            context, arrayOf(path), null
        ) { path1, uri -> Log.i("TAG", "Finished scanning $path1") }
    }

    fun changeDrawableColor(
        drawableRes: Int,
        colorRes: Int, context: Context
    ): Drawable {
        val bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes)
        // The decoded resource bitmap may be immutable, so it is copied into a mutable ARGB_8888
        // bitmap before a canvas is created on it.
        val bitmapResult = Bitmap.createBitmap(
            bitmap,
            0, 0, bitmap.width, bitmap.height
        ).copy(Bitmap.Config.ARGB_8888, true)
        val p = Paint()
        val canvasResult = Canvas(bitmapResult)
        canvasResult.drawBitmap(bitmapResult, 0f, 0f, p)

        //below code does the color change like magic.

        val draw: Drawable = BitmapDrawable(context.getResources(), bitmapResult)
        // SRC_IN keeps the bitmap's alpha and replaces its colour, so opaque pixels take the given
        // colour and transparent ones stay transparent.
        draw.colorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(context, colorRes),PorterDuff.Mode.SRC_IN)
        return draw
    }

    // Abbreviates counts of 1000 and above with a k/M/B/T/P/E suffix.
    fun coolNumberFormat(count: Long): String {
        // Values below 1000, including negatives, are returned as plain digits.
        if (count < 1000) return "" + count
        // exp is the power of 1000 the count reaches. For example, 1500 gives log ratio 1.05, so
        // exp is 1 and the result is "1.5k". 2,500,000 gives exp 2 and "2.5M". The index exp - 1
        // picks the suffix letter, and "0.#" keeps at most one decimal place.
        val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        return String.format(
            "%s%c",
            DecimalFormat("0.#").format(count / Math.pow(1000.0, exp.toDouble())),
            "kMBTPE"[exp - 1]
        )
    }
}
