// Stand-in for the Parse SDK's ParseQuery (com.parse.ParseQuery): reads the in-process store that stands for the level server.
// "Toprated" ranks the shared levels by the ratings sent for them ("Ratings" objects, each naming its "level" and its
// "rating"): highest average first, unrated levels last, newest first among equals.
package com.parse;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
     * and by average rating as said at the top.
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
                Map<Object, double[]> sums = new HashMap<>();
                for (ParseObject r : ParseObject.STORE.getOrDefault("Ratings", new ArrayList<>())) {
                    double[] sum = sums.computeIfAbsent(r.fields.get("level"), k -> new double[2]);
                    sum[0] += r.getInt("rating");
                    sum[1]++;
                }
                stored.sort(Comparator.comparingDouble((ParseObject o) -> sums.containsKey(o) ? -sums.get(o)[0] / sums.get(o)[1] : Double.MAX_VALUE));
            }
            for (int i = 0; i < stored.size() && i < limit; i++) {
                // Results are the stored objects themselves, so a put on one changes the store
                // without a save, unlike Parse, whose results are fresh copies.
                found.add((T) stored.get(i));
            }
        }
        // No error is ever passed, unlike Parse, which reports failed queries through e.
        new Handler(Looper.getMainLooper()).post(() -> callback.done(found, null));
    }
}
