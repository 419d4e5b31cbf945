/*
 * Callbacks a VertexShape raises when its color, vertex positions or texture coordinates change,
 * added to the inherited buffer interface.
 */
package com.selvoro.constructioncity.curve;

public interface ShapeListener extends org.andengine.opengl.d.c  {  
    public void onColorChanged(VertexShape shape);
    public void onVertexChanged(VertexShape shape);
    public void onUvChanged(VertexShape shape);
}
