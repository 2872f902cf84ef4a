/*
 * Initialises process-wide services when the app starts. Branch is set up first, then one
 * AppExecutors instance is created and passed into DatabaseHelper.getDataBase. Both objects are
 * exposed through lateinit properties that only this class can assign, so reading dbHelper or
 * appExecutors before onCreate has run throws UninitializedPropertyAccessException.
 */
package com.dk.core

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Base64
import com.dk.core.database.DatabaseHelper
import com.dk.core.plugins.Log
import com.dk.core.utils.AppExecutors
import com.dk.core.utils.BuildConfigHelper
import io.branch.referral.Branch
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MyApplication : Application() {

    private val AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    lateinit var dbHelper: DatabaseHelper
        private set

    lateinit var appExecutors: AppExecutors
        private set

    override fun onCreate() {
        super.onCreate()
        Branch.enableLogging()
        Branch.getAutoInstance(this)
        appExecutors = AppExecutors()
        // The database helper takes the executors assigned on the line above, so these two steps
        // cannot be swapped.
        dbHelper = DatabaseHelper.getDataBase(applicationContext, appExecutors)
        generateKey()
        Log.d("FFMPEG","STARTED")
    }

    // Logs the Base64 SHA hash of each signing certificate.
    private fun generateKey() {
        val packageInfo: PackageInfo
        try {
            packageInfo = packageManager.getPackageInfo(BuildConfigHelper.APPLICATION_ID, PackageManager.GET_SIGNATURES)
            // A null signatures array is replaced by an empty one, so the loop does nothing and
            // nothing is logged.
            for (signature in packageInfo.signatures ?: emptyArray()) {
                val messageDigest: MessageDigest
                messageDigest = MessageDigest.getInstance("SHA")
                messageDigest.update(signature.toByteArray())
                // Flag 0 is Base64.DEFAULT. A missing package or a missing digest algorithm is
                // caught below and ignored, so in those cases nothing is logged.
                android.util.Log.e("KeyHash:", Base64.encodeToString(messageDigest.digest(), 0))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

}
