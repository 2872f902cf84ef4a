/*
 * Builds file paths for media the app writes, and turns content or document URIs into filesystem
 * paths. Each path builder creates its folder if it is missing, then returns an absolute path. A
 * new name comes from the current millisecond, and the file itself is not created. getPath picks a
 * branch by URI kind and uses getDataColumn for any lookup that needs a content query. No state is
 * kept between calls.
 */
package com.dk.core.utils

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.dk.core.data.apimodels.loginsignup.User

import java.io.File

object FileUtils {

    /**
     * With a null context the parent File is null, so "TempVids" becomes a relative path. Two
     * calls in the same millisecond return the same path, for example "TempVids/12345.mp4".
     */
    fun getTempVideoFilePath(context: Context?): String {
        val timestamp = System.currentTimeMillis()
        val timeStampString = timestamp.toString() + ".mp4"
        val dir = File(context?.cacheDir, "TempVids")
        if (!dir.exists()) dir.mkdirs()
        val imageFile = File(dir, timeStampString)
        return imageFile.absolutePath
    }
    /**
     * Return a new file path for a merged video
     *
     */
    fun getMergedVideoFilePath(context: Context?): String {
        // Builds the path by joining strings onto the folder from getMergedVideoFolder, which has
        // already created that folder.
        val timestamp = System.currentTimeMillis()
        val timeStampString = timestamp.toString() + ".mp4"
        val dirPath = getMergedVideoFolder(context)
        return "$dirPath/$timeStampString"
    }

    fun getMergedVideoFolder(context: Context?): String {
        val dir = File(context?.cacheDir, "MergedVids")
        if (!dir.exists()) dir.mkdirs()
        val originalPath = dir.absolutePath
        return originalPath
    }

    /**
     * @param downloadedFileName name of video to be saved
     * @return path of downloaded public video
     */
    fun getPublicDirectoryForVideo(userData: User?, downloadedFileName : String?): String {
        // This call to the no-argument overload already creates the folder, so the exists check
        // here only matters if the folder is removed between the two calls.
        val directory = File(getPublicDirectoryForVideo())
        if (!directory.exists()) directory.mkdirs()

        // A given downloadedFileName is used as it is. Only the generated name has its spaces
        // removed: user name "Jo Ann" at millisecond 12345 gives "JoAnn12345.mp4", and a null user
        // gives "12345.mp4".
        return "${directory.absolutePath}/${downloadedFileName ?:
        ((userData?.name ?: "")+
                System.currentTimeMillis().toString() + ".mp4")
            .replace(" ", "")
        }"
    }

    fun getPathForCover(context: Context?): String {
        val timestamp = System.currentTimeMillis()
        val timeStampString = timestamp.toString() + ".jpg"
        val dir = File(context?.cacheDir, "CoverPhotos")
        if (!dir.exists()) dir.mkdirs()
        val imageFile = File(dir, timeStampString)
        return imageFile.absolutePath
    }

    fun getAudioPath(context: Context?): String {
        val timestamp = System.currentTimeMillis()
        val timeStampString = timestamp.toString() + ".mp3"
        val dir = File(context?.cacheDir, "ExtractedAudio")
        if (!dir.exists()) dir.mkdirs()
        val audioFile = File(dir, timeStampString)
        return audioFile.absolutePath
    }

    fun getLocalAudioSavePath(fileName : String, context: Context?): String {
        val dir = File(context?.cacheDir, "SavedAudio")
        if (!dir.exists()) dir.mkdirs()
        val audioFile = File(dir, fileName)
        return audioFile.absolutePath
    }

    fun getPublicDirectoryForVideo(): String {
        // The folder sits under the shared Movies directory rather than the app cache, so files
        // saved here are outside cacheDir.
        val directory = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES
            ), "DalKhichdi"
        )
        if (!directory.exists()) directory.mkdirs()
        return directory.absolutePath
    }

    fun getPath(context: Context, uri: Uri): String? {
        var s: String? = null
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // A document URI is matched by its provider authority. The content and file scheme
            // checks are reached only when the URI is not a document URI.
            if (isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // The document id has the form "volume:relative path". For example,
                // "primary:Movies/a.mp4" gives the external storage root plus "/Movies/a.mp4". Any
                // volume other than primary gives null.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                s = if ("primary".equals(type, ignoreCase = true)) {
                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
                else {
                    null
                }
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                // The downloads document id is parsed as a long, so an id that isn't a number
                // gives null.
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLongOrNull() ?: return null
                )
                s = getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                // A media id such as "video:17" picks the Video collection, and the part after the
                // colon becomes the _id selection argument ("17").
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                s = getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // MediaStore (and general)
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File
            return uri.path
        }
        // s is still null for a non-document URI whose scheme is neither content nor file.
        return s
    }

    private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        // Asks only for the "_data" column and returns its value from the first row. It returns
        // null when the query gives no cursor or no rows.
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            cursor = context.contentResolver.query(
                uri!!,
                projection,
                selection,
                selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no "_data" column. The finally
                // block still closes the cursor in that case.
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        // This is an exact, case-sensitive match on the authority. A URI with no authority gives
        // false here and in the two checks below.
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
