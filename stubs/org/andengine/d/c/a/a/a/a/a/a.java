// Stand-in for the engine's TexturePackParseException (org.andengine.d.c.a.a.a.a.a.a).
package org.andengine.d.c.a.a.a.a.a;

public class a extends Exception {
    public a(String pMessage, Throwable pCause) { super(pMessage, pCause); }
}
