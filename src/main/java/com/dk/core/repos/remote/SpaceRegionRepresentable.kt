package com.dk.core.repos.remote

/**
 * Protocol used to add new regions to the SpaceRegion enum
 */
interface SpaceRegionRepresentable {

    /**
     * The endpoint that the new region corresponds to.
     * @return Endpoint.
     */
    fun endpoint(): String

    /**
     * The path that the new region corresponds to.
     * @return Path.
     */
    fun path(bucketName: String): String
}
