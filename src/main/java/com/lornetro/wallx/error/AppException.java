package com.lornetro.wallx.error;

/**
 * Checked exception, so callers must catch or declare it.
 */
public final class AppException extends Exception {

    /**
     * Default Constructor
     */
    public AppException() {
    }

    /**
     * Constructor which specifies the error message of the exception
     * @param message The message displayed in the exception
     */
    public AppException(String message) {
        super(message);
    }
}
