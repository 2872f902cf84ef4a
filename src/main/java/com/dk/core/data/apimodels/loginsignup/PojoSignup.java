package com.dk.core.data.apimodels.loginsignup;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the sign-up and OTP calls (user) and of the auth/profile calls (userDetails).
 */
public class PojoSignup {

    @SerializedName("user")
    private User user;

    @SerializedName("userDetails")
    private User userDetails;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(User userDetails) {
        this.userDetails = userDetails;
    }
}
