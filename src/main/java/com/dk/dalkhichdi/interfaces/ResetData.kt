/*
 * Callback for objects that react when their data is reset.
 */
package com.dk.dalkhichdi.interfaces

interface ResetData {
    fun onDataReset()
}
