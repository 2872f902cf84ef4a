package com.dk.core.data.apimodels.constants

/**
 * Reply of the constants endpoint.
 */
class PojoConstants {
    var data: DataConstants? = null
}
