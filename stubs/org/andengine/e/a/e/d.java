// Stand-in for the engine's SmartList (org.andengine.e.a.e.d): an ArrayList.
package org.andengine.e.a.e;

public class d<T> extends java.util.ArrayList<T> {
}
