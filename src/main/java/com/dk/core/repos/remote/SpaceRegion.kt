/*
 * Maps each storage region to the base URL of its service and to the URL of a named bucket there.
 * SFO and SGP always give fixed DigitalOcean Spaces hosts. AMS and AWS read
 * BuildConfigHelper.FLAVOR: they give Amazon S3 style URLs only in the production flavor and the
 * ams3 Spaces host in every other flavor.
 */
package com.dk.core.repos.remote

import com.dk.core.utils.BuildConfigHelper

/**
 * Enum containing region information.
 * New regions can be added as enum values. These regions must conform to the SpaceRegionRepresentable protocol.
 */
enum class SpaceRegion : SpaceRegionRepresentable {
    SFO {
        override fun path(bucketName: String): String {
            return "https://$bucketName.sfo2.digitaloceanspaces.com"
        }

        override fun endpoint(): String {
            return "https://sfo2.digitaloceanspaces.com"
        }
    },
    AMS {
        override fun endpoint(): String {
            return if (BuildConfigHelper.FLAVOR == "production") {
                BuildConfigHelper.STORE_ENDPOINT ?: "https://s3.amazonaws.com"
            } else {
                "https://ams3.digitaloceanspaces.com"
            }
        }

        override fun path(bucketName: String): String {

            return if (BuildConfigHelper.FLAVOR == "production") {
                (BuildConfigHelper.STORE_ENDPOINT ?: "https://s3.amazonaws.com") + "/$bucketName"
            } else {
                "https://$bucketName.ams3.digitaloceanspaces.com"
            }
        }
    },
    AWS {
        override fun endpoint(): String {
            return if (BuildConfigHelper.FLAVOR == "production") {
                "https://s3.amazonaws.com"
            } else {
                "https://ams3.digitaloceanspaces.com"
            }
        }

        override fun path(bucketName: String): String {

            return if (BuildConfigHelper.FLAVOR == "production") {
                "https://$bucketName.s3.amazonaws.com"
            } else {
                "https://$bucketName.ams3.digitaloceanspaces.com"
            }
        }
    },
    SGP {
        override fun path(bucketName: String): String {
            return "https://$bucketName.sgp1.digitaloceanspaces.com"
        }

        override fun endpoint(): String {
            return "https://sgp1.digitaloceanspaces.com"
        }
    };
}
