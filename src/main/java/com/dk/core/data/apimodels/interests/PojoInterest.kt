/*
 * The reply holding a list of interests; data stays null if absent.
 */
package com.dk.core.data.apimodels.interests

class PojoInterest {
    var data: List<InterestsData>? = null
}
