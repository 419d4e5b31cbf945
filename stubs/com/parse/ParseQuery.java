// Stand-in for the Parse SDK's ParseQuery (com.parse.ParseQuery): reads the in-process store that stands for the level server.
package com.parse;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class ParseQuery<T extends ParseObject> {
    private final String className;
    private int limit = 100;

    private ParseQuery(String className) {
        this.className = className;
    }

    public static <T extends ParseObject> ParseQuery<T> getQuery(String className) {
        return new ParseQuery<>(className);
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Delivers up to limit stored objects of the class, in the order they were saved, on the main thread. */
    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        final List<T> found = new ArrayList<>();
        synchronized (ParseObject.STORE) {
            List<ParseObject> stored = ParseObject.STORE.getOrDefault(className, new ArrayList<>());
            for (int i = 0; i < stored.size() && i < limit; i++) {
                found.add((T) stored.get(i));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.done(found, null));
    }
}
