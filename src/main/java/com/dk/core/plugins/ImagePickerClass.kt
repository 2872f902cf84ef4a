/*
 * Shows a chooser dialog for taking a photo with the camera or picking one from the gallery, and
 * passes the chosen image's file path to GetSampledImage. selectImage launches the intent from the
 * fragment when one is given, and from the activity otherwise. The host must then pass its
 * onActivityResult arguments to setResult on this same instance. picturePath is the state the two
 * calls share: it is set to the temp file before the camera starts, or filled from the returned
 * Uri for gallery picks, and then read when sampling begins.
 */
package com.dk.core.plugins

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.dk.core.R
import com.dk.core.utils.customviews.SingleBtnDialog

import java.io.File
import java.io.IOException

/**
 * The activity shows the dialogs, supplies the cache directory and launches intents when there is
 * no fragment; the callback is handed to each GetSampledImage it creates.
 */
class ImagePickerClass(var activity: Activity, var sampledImageAsyncResp: GetSampledImage.SampledImageAsyncResp) {

    /**
     * The builder is created once and reused, so each call replaces its title and item listener
     * before showing it again.
     */
    private var builder: AlertDialog.Builder? = null
    /**
     * Outlives selectImage so that the camera branch of setResult can find the file the capture
     * app was told to write to.
     */
    private var picturePath: String? = ""
    /**
     * setResult acts only on these two codes with RESULT_OK; any other result is ignored.
     */
    private val galleryRequest = 100
    private val cameraRequest = 101

    fun selectImage(fragment: Fragment?) {
        val items = arrayOf<CharSequence>("Capture Image", "Choose from Gallery", "Cancel")
        if (builder == null) {
            builder = AlertDialog.Builder(activity)
        }
        builder?.setTitle("Add Image!")
        // Branches match on the label text, so changing a label in items means changing the
        // matching condition too.
        builder?.setItems(items) { di, i ->
            when {
                items[i].equals("Capture Image") -> {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    try {
                        // When external storage is not mounted, setUpImageFile returns null: no
                        // EXTRA_OUTPUT is added and picturePath keeps its earlier value.
                        val file = setUpImageFile(activity.cacheDir!!.absolutePath)
                        file?.let { picturePath = it.absolutePath }
                        if (file != null) {
                            // The authority is the package name plus ".provider"; FileProvider
                            // throws IllegalArgumentException unless a provider with that
                            // authority is declared.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", file))
                        }
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        // If creating the file throws, the chooser closes without launching the
                        // capture.
                        picturePath = null
                        di.dismiss()
                        return@setItems
                    }
                    // Launching through the fragment sends the result to the fragment's
                    // onActivityResult, which must then call setResult.
                    fragment?.startActivityForResult(intent, cameraRequest) ?: activity.startActivityForResult(intent, cameraRequest)
                    di.dismiss()
                }
                // When no app can handle the pick intent, an error dialog is shown in place of the
                // picker.
                items[i].equals("Choose from Gallery") -> try {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    fragment?.startActivityForResult(intent, galleryRequest) ?: activity.startActivityForResult(intent, galleryRequest)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    SingleBtnDialog
                            .with(activity)
                            .setMessage(activity.getString(R.string.no_app_found))
                            .setHeading(activity.getString(R.string.error))
                            .show()
                }
                items[i].equals("Cancel") -> di.dismiss()
            }

        }
        builder?.show()
    }

    fun setResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == galleryRequest && resultCode == Activity.RESULT_OK) {
            val selectedImageUri = data?.data
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            if (selectedImageUri.toString().contains("file://")) {
                picturePath = selectedImageUri?.path
            } else {
                val cursor: Cursor? = selectedImageUri?.let { activity.contentResolver.query(it, filePathColumn, null, null, null) }
                if (cursor != null) {
                    cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                    // If this check fails, picturePath keeps whatever value it held before.
                    if (columnIndex >= 0 && cursor.count > columnIndex && !cursor.isClosed) {
                        picturePath = cursor.getString(columnIndex)
                    }
                    cursor.close()
                }
            }
            val image = GetSampledImage(activity, sampledImageAsyncResp)
            // Sampling gets the path, the cache directory, "true" and "700", all as strings.
            image.execute(this.picturePath, activity.cacheDir.absolutePath, true.toString(), "700")
        }
        if (requestCode == cameraRequest && resultCode == Activity.RESULT_OK) {
            val image = GetSampledImage(activity, sampledImageAsyncResp)
            // The camera wrote to the file set up in selectImage, so the stored path is used as it
            // is.
            image.execute(picturePath, activity.cacheDir.absolutePath, true.toString(), "700")
        }
    }

    companion object {

        @Throws(IOException::class)
        fun setUpImageFile(directory: String): File? {
            var imageF: File? = null
            val state = Environment.getExternalStorageState()
            if (Environment.MEDIA_MOUNTED == state) {
                val pictureDir = File(directory)
                if (!pictureDir.mkdirs()) {
                    if (!pictureDir.exists()) {
                        android.util.Log.d("CameraSample", "failed to create directory")
                        return null
                    }
                }
                imageF = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", pictureDir)
            }
            return imageF
        }

        /**
         * Creates an empty .nomedia file in path if there is none; an IOException is only printed.
         */
        fun createNoMedia(path: String) {
            val nomedia = File("$path/.nomedia")
            if (!nomedia.exists()) {
                try {
                    nomedia.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
