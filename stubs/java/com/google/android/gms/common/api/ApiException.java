// Stand-in for com.google.android.gms.common.api.ApiException (Google Play services). This is a
// stand-in that carries only a status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": request failed");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
