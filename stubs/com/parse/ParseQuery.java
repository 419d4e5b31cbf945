// Stand-in for the Parse SDK's ParseQuery (com.parse.ParseQuery): reads the in-process store that stands for the level server.
package com.parse;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

    /**
     * Delivers up to limit stored objects of the class, in the order they were saved, on the main thread.
     * "Newest" and "Toprated" are the server's listings of the shared levels (class "Levels"): newest first,
     * and best rated ("rating", 0 while unrated) first, newest first among equals.
     */
    @SuppressWarnings("unchecked")
    public void findInBackground(final FindCallback<T> callback) {
        final List<T> found = new ArrayList<>();
        synchronized (ParseObject.STORE) {
            boolean listing = className.equals("Newest") || className.equals("Toprated");
            List<ParseObject> stored = new ArrayList<>(ParseObject.STORE.getOrDefault(listing ? "Levels" : className, new ArrayList<>()));
            if (listing) {
                Collections.reverse(stored);
            }
            if (className.equals("Toprated")) {
                stored.sort(Comparator.comparingInt((ParseObject o) -> -o.getInt("rating")));
            }
            for (int i = 0; i < stored.size() && i < limit; i++) {
                found.add((T) stored.get(i));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.done(found, null));
    }
}
