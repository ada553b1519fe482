package app.core;

/**
 * Base of the app's own checked exceptions.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so its stack trace prints beneath this one.
     */
    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
