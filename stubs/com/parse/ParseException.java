// Stand-in for the Parse SDK's ParseException (com.parse.ParseException): the error handed to callbacks.
package com.parse;

public class ParseException extends Exception {
    /**
     * The code is dropped in this stub, unlike the Parse SDK, whose ParseException keeps it for
     * getCode().
     */
    public ParseException(int code, String message) {
        super(message);
    }
}
