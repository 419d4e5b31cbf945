// Stand-in for the engine's VerticalAlign (org.andengine.e.a.a.b).
package org.andengine.e.a.a;

public enum b { TOP, CENTER, BOTTOM }
