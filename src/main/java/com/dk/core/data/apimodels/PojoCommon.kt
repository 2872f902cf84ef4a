package com.dk.core.data.apimodels

/**
 * Status reply of the write endpoints (profile, follow, block, like, report, delete, post).
 */
class PojoCommon {
    var message: String? = null
}
