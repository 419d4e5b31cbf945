// Stand-in for the engine's SAXUtils (org.andengine.e.d_2): attribute getters.
package org.andengine.e;

import org.xml.sax.Attributes;

public class d_2 {
    private static String value(Attributes at, String name) {
        String v = at.getValue("", name);
        // Falls back to the qualified name, which the engine's SAXUtils does not try.
        return v != null ? v : at.getValue(name);
    }

    /** getAttribute(attrs, name, default) */
    public static String a(Attributes at, String name, String def) {
        String v = value(at, name);
        return v != null ? v : def;
    }

    /** getAttributeOrThrow */
    public static String a(Attributes at, String name) {
        String v = value(at, name);
        if (v == null) throw new IllegalArgumentException("No value found for attribute: '" + name + "'");
        return v;
    }

    /** getFloatAttribute(attrs, name, default) */
    public static float a(Attributes at, String name, float def) {
        String v = value(at, name);
        return v != null ? Float.parseFloat(v) : def;
    }

    /** getIntAttribute(attrs, name, default) */
    public static int a(Attributes at, String name, int def) {
        String v = value(at, name);
        return v != null ? Integer.parseInt(v) : def;
    }

    /** getIntAttributeOrThrow */
    public static int c(Attributes at, String name) { return Integer.parseInt(a(at, name)); }

    /** getFloatAttributeOrThrow */
    public static float d(Attributes at, String name) { return Float.parseFloat(a(at, name)); }
}
