// Stand-in for the UMP consent SDK (User Messaging Platform): no registry here serves it, and consent is not rebuilt.
package com.google.android.ump;

/** Why a consent step failed: a numeric code and a message. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
