package com.google.android.gms.tasks;

/**
 * Stand-in for a Play services Task. It is complete from the start and holds its result.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Adds a completion listener; the task is already complete, so it is called at once. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Called synchronously here, while the library posts the call to the main thread.
        listener.onComplete(this);
        return this;
    }

    /** The result. */
    public T getResult() {
        return result;
    }
}
