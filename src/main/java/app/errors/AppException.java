/*
 * Application exception type that only passes a message, and optionally a cause, on to
 * BaseException.
 */
package app.errors;

import app.core.BaseException;

public class AppException extends BaseException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
