package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services Task completion listener.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
