package com.dk.dalkhichdi.utils.sociallogin.model

import com.dk.dalkhichdi.utils.sociallogin.SocialLoginClass

/**
 * What a login provider returns about the user; type says which flow filled it.
 */
class SocialData {
    var type: SocialLoginClass.LoginType? = null
    var id: String? = null
    var token: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profilePic: String? = null
}
