// Stand-in for the engine's HorizontalAlign (org.andengine.e.a.a.a).
package org.andengine.e.a.a;

public enum a { LEFT, CENTER, RIGHT }
