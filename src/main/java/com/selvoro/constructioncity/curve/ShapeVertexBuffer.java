/*
 * Vertex buffer that also acts as a VertexShape's listener. It keeps the color and
 * texture-coordinate slots of an interleaved five-float vertex layout in step with the shape, and
 * each callback ends with f().
 */
package com.selvoro.constructioncity.curve;

import org.andengine.opengl.d.a_2;

public class ShapeVertexBuffer extends org.andengine.opengl.d.b implements ShapeListener {
    
    public final int vertexCount;
    
    public ShapeVertexBuffer(org.andengine.opengl.d.e pVertexBufferObjectManager, float[] pBufferData, int pVertexCount, a_2 pUsageType, boolean pCanModify, org.andengine.opengl.d.a.c pVertexBufferAttributes) {
        super(pVertexBufferObjectManager, pBufferData, pUsageType, pCanModify, pVertexBufferAttributes);
        this.vertexCount = pVertexCount;
    }

    @Override
    public void onColorChanged(VertexShape shape) {
        float[] bufferData = this.b;
        
        final float packedFloatColor = shape.C().f();

        for(int i = 0; i < this.vertexCount; i++) {
            // Offset 2 of each vertex holds the packed color; e.g. vertex 3 writes index 17.
            bufferData[i * 5 + 2] = packedFloatColor;
        }
        
        f();
    }

    @Override
    public void onVertexChanged(VertexShape shape) { 
        f();
    }

    @Override
    public void onUvChanged(VertexShape shape) {
        float[] bufferData = this.b;
        float uStep = shape.getTextureRegion().d();
        float vStep;

        // Starting at 1 makes vertex 0 take v 0 and vertex 1 take v 1, so even vertices get v 0
        // and odd ones get v 1.
        int uvIndex = 1;

        // v alternates between 0 and 1 from vertex to vertex
        for(int i = 0; i < this.vertexCount; i++) {
            if(uvIndex != 0) {
                uvIndex = 0;
                vStep = 0;
            } else {
                uvIndex = 1;
                vStep = 1;
            }

            // u is the vertex's own x divided by the region's d(); e.g. x 64 with d() 32 gives u
            // 2.
            bufferData[i * 5 + 3] = bufferData[i * 5 + 0]/uStep;
            bufferData[i * 5 + 4] = vStep;
        }

        f();
    }
}
