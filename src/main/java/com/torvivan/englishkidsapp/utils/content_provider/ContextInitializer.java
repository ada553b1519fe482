/*
 * Keeps a process-wide handle to a Context and serves no data. When the system creates this
 * provider, onCreate stores the provider's context in a static weak reference, and getAppContext
 * reads it from anywhere. The query, insert, update, delete and type calls answer only with 0 or
 * null.
 */
package com.torvivan.englishkidsapp.utils.content_provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.ref.WeakReference;

import app.sysabex.AppUtils;

public class ContextInitializer extends ContentProvider {
    /**
     * Starts as an empty reference, so getAppContext yields null rather than throwing if it is
     * called before onCreate has run.
     */
    private static WeakReference<Context> contextRef = new WeakReference<>(null);

    public ContextInitializer() {
    }

    public static Context getAppContext() {
      return ContextInitializer.contextRef.get();
   }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public boolean onCreate() {
        ContextInitializer.contextRef = new WeakReference<>(this.getContext());
        AppUtils.logDebug("Content Provider Context Initialised");
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
