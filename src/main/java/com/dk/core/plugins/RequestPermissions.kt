/*
 * Checks and requests runtime permissions and reports the outcome through
 * RequestPermissionInterface using the request code. askForPermission calls performAction at once
 * if every permission is held, and otherwise asks through the fragment or the activity. The host
 * must pass its permission result to onRequestPermissionsResult. That method checks each
 * permission again with checkSelfPermission, not grantResults, and then calls performAction, or
 * permissionNotGrantedAndProceed when shouldAllow is set, or shows a dialog that points to app
 * settings.
 */
package com.dk.core.plugins

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dk.core.R

import java.util.HashMap

/**
 * The constructor activity is used only to load the message strings into map.
 */
class RequestPermissions constructor(activity: Activity, var requestPermissions: RequestPermissionInterface?) {

    /**
     * Shared by askForPermission and checkHasPermission; each resets it to true before checking.
     */
    private var flag: Boolean = false
    /**
     * When true, a refusal goes to permissionNotGrantedAndProceed instead of the settings dialog;
     * it also makes that dialog cancelable.
     */
    var shouldAllow = false
    /**
     * Called after the settings dialog's Cancel button dismisses it.
     */
    var onClickListener: DialogInterface.OnClickListener? = null
    private var dialog: AlertDialog? = null
    /**
     * Maps each permission name to the text added to the refusal message when that permission is
     * missing.
     */
    private val map = HashMap<String, String>()

    init {
        if (map.size != 0) {
            map.clear()
        }
        map[WRITE_EXTERNAL_STORAGE] = activity.getString(R.string.error_write_permission)
        map[READ_EXTERNAL_STORAGE] = activity.getString(R.string.error_permission_read)
        map[CAMERA] = activity.getString(R.string.error_camera_permission)
        map[RECORD_AUDIO] = activity.getString(R.string.error_camera_permission)
        map[ACCESS_COARSE_LOCATION] = activity.getString(R.string.coarse_location)
        map[ACCESS_FINE_LOCATION] = activity.getString(R.string.fine_location)
    }

    /**
     * requestCode is unwrapped with !!, so a null code throws when a request is made; in the
     * granted path the try block catches that. When the activity is finishing and a permission is
     * missing, nothing happens and no callback runs.
     */
    fun askForPermission(permission: Array<String>, requestCode: Int?, activity: Activity, fragment: Fragment?) {
        flag = true
        for (s in permission) {
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                flag = false
            }
        }
        if (!flag) {
            if (!activity.isFinishing) {
                if (fragment != null) {
                    fragment.requestPermissions(permission, requestCode!!)
                } else {
                    ActivityCompat.requestPermissions(activity, permission, requestCode!!)
                }
            }
        } else {
            try {
                // Exceptions from performAction are caught and printed here, while
                // onRequestPermissionsResult lets them propagate.
                requestPermissions?.performAction(requestCode!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The dialog is built once, with buttons bound to the first context; later calls only update
     * the title, message and cancelability. Open settings launches the app details screen with
     * request code 202, which reaches the host's onActivityResult.
     */
    private fun dialogue(context: Activity, message: String, title: String) {
        if (dialog == null) {
            val builder = AlertDialog.Builder(context)
            builder.setPositiveButton(context.getString(R.string.open_settings)) { di, _ ->
                di.dismiss()
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                context.startActivityForResult(intent, 202)
            }
            builder.setNegativeButton(context.getString(R.string.cancel)) { di, i ->
                di.dismiss()
                onClickListener?.onClick(di, i)
            }
            dialog = builder.create()
        }

        dialog?.setTitle(title)
        dialog?.setMessage(message)
        dialog?.setCancelable(shouldAllow)

        // Not shown again while already visible or when the activity is finishing.
        if (dialog?.isShowing == false && !context.isFinishing) {
            dialog?.show()
        }
    }

    /**
     * Example: with CAMERA and WRITE_EXTERNAL_STORAGE both missing, the message is the start text,
     * " <camera text>, <write text>,", then the final comma is removed and the end text is
     * appended.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val builder = StringBuilder()
        builder.append(activity.getString(R.string.permission_error_start))
        // An empty result (cancelled request) counts as not granted
        var flag = false
        if (permissions.isNotEmpty()) {
            flag = true
            for (s in permissions) {
                if (ActivityCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                    flag = false
                    builder.append(" ")
                    builder.append(map[s])
                    builder.append(",")
                }
            }
        }

        if (!flag) {
            if (shouldAllow) {
                requestPermissions?.permissionNotGrantedAndProceed(requestCode)
            } else {
                builder.deleteCharAt(builder.length - 1)
                builder.append(activity.getString(R.string.permission_error_end))
                dialogue(activity, builder.toString(), activity.getString(R.string.permission_required))
            }
        } else {
            requestPermissions?.performAction(requestCode)
        }
    }

    /**
     * Only checks and never requests; returns true only when every permission is granted, so an
     * empty array gives true.
     */
    fun checkHasPermission(activity: Activity, permission: Array<String>): Boolean {
        flag = true
        for (s in permission) {
            if (ContextCompat.checkSelfPermission(activity, s) != PackageManager.PERMISSION_GRANTED) {
                flag = false
            }
        }
        return flag
    }

    companion object {
        /**
         * A request code that callers can pass to askForPermission.
         */
        const val PERMISSION_STORAGE_CAMERA = 101
    }

}
