/*
 * AppException that also stores an integer code, fixed at construction alongside the message.
 */
package app.errors;

public class ErrorCodeException extends AppException {
    private final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
