/*
 * Shrinks an image on a background thread. It first reads only the bounds, picks a power-of-two
 * sample size, decodes, scales to the exact limit and optionally rotates, then saves a JPEG,
 * recycling each replaced bitmap. Any exception or out-of-memory error becomes a null result, and
 * the listener hears of it only while the activity is alive.
 */
package com.dk.core.plugins

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.AsyncTask
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Decodes the picked or captured image down-sampled so that its longer side is at most the given
 * size, and writes it as a JPEG into the given directory.
 * Parameters of execute: image path, output directory, "true" to turn the image upright from its
 * EXIF orientation, maximum side in pixels. The result (null on failure) goes to the listener.
 */
class GetSampledImage(activity: Activity, private val listener: SampledImageAsyncResp) :
    AsyncTask<String, Void, File?>() {

    /**
     * Held weakly so a running task does not keep a finished activity in memory.
     */
    private val activityRef = WeakReference(activity)

    interface SampledImageAsyncResp {
        fun onSampledImageAsyncPostExecute(file: File?)
    }

    override fun doInBackground(vararg params: String?): File? {
        // A missing path or directory gives null at once; a missing flag means no rotation, and a
        // missing or non-numeric size means 700.
        val path = params.getOrNull(0) ?: return null
        val directory = params.getOrNull(1) ?: return null
        val fixOrientation = params.getOrNull(2)?.toBoolean() ?: false
        val maxSize = params.getOrNull(3)?.toIntOrNull() ?: DEFAULT_MAX_SIZE
        return try {
            sample(path, directory, fixOrientation, maxSize)
        } catch (e: Exception) {
            Log.e("GetSampledImage", e.toString())
            null
        } catch (e: OutOfMemoryError) {
            Log.e("GetSampledImage", e.toString())
            null
        }
    }

    override fun onPostExecute(result: File?) {
        val activity = activityRef.get()
        // The file has already been written; skipping the callback only drops the notice.
        if (activity == null || activity.isFinishing) return
        listener.onSampledImageAsyncPostExecute(result)
    }

    private fun sample(path: String, directory: String, fixOrientation: Boolean, maxSize: Int): File? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        // Zero or negative bounds mean the file could not be read as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        // Largest power of two that still leaves the longer side at least maxSize.
        var sampleSize = 1
        // For example, 4000x3000 with maxSize 700: 4000/2 and 4000/4 stay at or above 700, but
        // 4000/8 = 500 does not, so sampleSize is 4 and the decode is about 1000x750.
        while (max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        var bitmap = BitmapFactory.decodeFile(path, options) ?: return null

        val longer = max(bitmap.width, bitmap.height)
        if (longer > maxSize) {
            // Continuing that example, scale is 0.7 and the result is 700x525; max(1, ..) keeps a
            // very thin image from reaching zero width or height.
            val scale = maxSize.toFloat() / longer
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                max(1, (bitmap.width * scale).roundToInt()),
                max(1, (bitmap.height * scale).roundToInt()),
                true
            )
            // createScaledBitmap can return the same object, which must not be recycled while
            // still in use.
            if (scaled != bitmap) bitmap.recycle()
            bitmap = scaled
        }

        if (fixOrientation) {
            val degrees = when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
            if (degrees != 0f) {
                val matrix = Matrix()
                matrix.postRotate(degrees)
                val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                if (rotated != bitmap) bitmap.recycle()
                bitmap = rotated
            }
        }

        val dir = File(directory)
        // If the directory still does not exist, opening the stream throws and the task returns
        // null.
        if (!dir.exists()) dir.mkdirs()
        val outFile = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(outFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        bitmap.recycle()
        return outFile
    }

    companion object {
        private const val DEFAULT_MAX_SIZE = 700
        private const val JPEG_QUALITY = 90
    }
}
