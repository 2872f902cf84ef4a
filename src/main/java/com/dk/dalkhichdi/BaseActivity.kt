package com.dk.dalkhichdi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.appcompat.app.AppCompatActivity

import com.dk.core.utils.Constants
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity

/**
 * Subclasses call init() and setListener() themselves from onCreate. While started, the activity
 * listens for the logout broadcast that ResponseResolver sends after a 401 and opens login.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun init()

    abstract fun setListener()

    private val loggedOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The login screen itself stays where it is.
            if (this@BaseActivity is LoginSignupActivity) return
            startActivity(
                Intent(this@BaseActivity, LoginSignupActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(Constants.MESSAGE_USER_LOGGED_OUT)
        // ResponseResolver uses Context.sendBroadcast, so this is a context-registered receiver
        // for the app's own broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(loggedOutReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(loggedOutReceiver, filter)
        }
    }

    override fun onStop() {
        unregisterReceiver(loggedOutReceiver)
        super.onStop()
    }
}
