/*
 * Holds a status code and a message, read through `status()` and `message()`.
 */
package com.velnelin.freecash.dollars.firebase;

public class StatusError {

    private int statusCode;
    private String message;

    public int status() {
        return statusCode;
    }

    public String message() {
        return message;
    }
}
