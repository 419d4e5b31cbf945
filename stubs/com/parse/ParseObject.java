// Stand-in for the Parse SDK's ParseObject (com.parse.ParseObject): fields in a map; saving puts a copy into the
// in-process store that stands for the level server (empty at start), under the object's class name.
package com.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseObject {
    /** The stand-in server: class name to saved objects, oldest first. */
    static final Map<String, List<ParseObject>> STORE = new HashMap<>();

    private final String className;
    final Map<String, Object> fields = new HashMap<>();

    public ParseObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    public String getString(String key) {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public ParseFile getParseFile(String key) {
        Object value = fields.get(key);
        return value instanceof ParseFile ? (ParseFile) value : null;
    }

    /** Stores a copy of this object (its fields and files) under its class name. */
    public void saveInBackground() {
        ParseObject saved = new ParseObject(className);
        saved.fields.putAll(fields);
        synchronized (STORE) {
            STORE.computeIfAbsent(className, k -> new ArrayList<>()).add(saved);
        }
    }
}
