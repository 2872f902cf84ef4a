/*
 * Holds an error response whose getters fall back across alternate fields: the status code comes
 * from statusCode, then code, then 900, and the message comes from message, error, errorMessage,
 * then a fixed text. The constructor sets only statusCode and message.
 */
package com.dk.core.network;

public class APIError {
    private int statusCode;
    private String message;
    private int value900 = 900;
    private int code;
    private String error;
    private String status;
    private Object data;
    private String errorMessage;


    public APIError(int statusCode, String message) {
        this.message = message;
        this.statusCode = statusCode;
    }

    /**
     * Zero means unset here, so statusCode 0 with code 404 returns 404.
     */
    public int getStatusCode() {
        if (statusCode == 0) {
            if (code != 0) {
                return code;
            } else {
                // Returns 900 without storing it in statusCode, so isEmptyObject()
                // is not affected by this call.
                return value900;
            }
        }
        return statusCode;
    }

    public String getMessage() {
        if (message == null) {
            if (error != null) return error;
            if (errorMessage != null) return errorMessage;
            return "Something went wrong. Please try again later";
        }
        return message;
    }

    /**
     * Reports whether every field except value900 is unset; a constructor call with a non-zero
     * status or non-null message makes this false.
     */
    public boolean isEmptyObject() {
        return statusCode == 0 && code == 0 && message == null && error == null && errorMessage == null && status == null && data == null;
    }
}
