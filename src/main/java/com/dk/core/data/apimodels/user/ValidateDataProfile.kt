/*
 * Lists two profile fields, NAME and USERNAME, as enum constants.
 */
package com.dk.core.data.apimodels.user

enum class ValidateDataProfile {
    NAME,
    USERNAME
}
