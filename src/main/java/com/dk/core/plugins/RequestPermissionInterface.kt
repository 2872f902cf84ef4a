/*
 * Callbacks through which RequestPermissions reports granted or refused permissions, with the
 * request code.
 */
package com.dk.core.plugins

interface RequestPermissionInterface {

    fun permissionNotGrantedAndProceed(type: Int)
    fun performAction(type: Int)

}
