// Stand-in for the Parse SDK's ParseFile (com.parse.ParseFile): keeps its bytes in process, as the level server stored them.
package com.parse;

import android.os.Handler;
import android.os.Looper;

public class ParseFile {
    private final byte[] data;

    public ParseFile(String name, byte[] data) {
        this.data = data.clone();
    }

    /** Delivers a copy of the stored bytes to the callback on the main thread. */
    public void getDataInBackground(final GetDataCallback callback) {
        // The callback never gets an error here, unlike the Parse SDK, which passes a
        // ParseException when the download fails.
        new Handler(Looper.getMainLooper()).post(() -> callback.done(data.clone(), null));
    }
}
