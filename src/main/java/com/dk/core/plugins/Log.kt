/*
 * Wraps android.util.Log so that each level prints only when the build flavor is not "Production"
 * (compared without case); a null message is logged as an empty string.
 */
package com.dk.core.plugins

import com.dk.core.utils.BuildConfigHelper

object Log {
    /**
     * Computed once, when the object is first used.
     */
    private val PRINT = !BuildConfigHelper.FLAVOR.equals("Production", ignoreCase = true)

    fun i(tag: String?, message: String?) {
        if (Log.PRINT) {
            android.util.Log.i(tag, message ?: "")
        }
    }

    fun d(tag: String?, message: String?) {
        if (Log.PRINT) {
            android.util.Log.d(tag, message ?: "")
        }
    }

    fun e(tag: String?, message: String?) {
        if (Log.PRINT) {
            android.util.Log.e(tag, message ?: "")
        }
    }

    fun v(tag: String?, message: String?) {
        if (Log.PRINT) {
            android.util.Log.v(tag, message ?: "")
        }
    }

    fun w(tag: String?, message: String?) {
        if (Log.PRINT) {
            android.util.Log.w(tag, message ?: "")
        }
    }
}
