/*
 * Challenge wrapper whose JSON keys are the property names, since it has no annotations.
 */
package com.dk.core.data.apimodels.challenge

class ChallengeApiPojo() {

	var totalVideosPosted: Int? = null

	var userDetails: ChallengeApiData? = null

	var message: String? = null
}
