// Stand-in for the Parse SDK's GetDataCallback (com.parse.GetDataCallback): receives a file's bytes on the main thread.
package com.parse;

public abstract class GetDataCallback {
    public abstract void done(byte[] data, ParseException e);
}
