/*
 * Textured shape whose vertices live in a ShapeListener, normally the ShapeVertexBuffer that the
 * second constructor builds from separate x and y arrays. Size, color and texture changes are
 * routed to the listener's callbacks. The three GL-state overrides give the listener the GL state,
 * and c passes it the stored vertex and index counts. Position and size are kept in this class's
 * own fields and reported through its getters.
 */
package com.selvoro.constructioncity.curve;

import android.opengl.GLES20;

import org.andengine.c.b.h;
import org.andengine.opengl.d.a_2;

public class VertexShape extends org.andengine.c.d.b implements org.andengine.c.d.a {
    
    /**
     * Matches interleave's five-float stride: two floats of position, four normalized unsigned
     * bytes of color packed into one float slot, and two floats of texture coordinates.
     */
    public static final org.andengine.opengl.d.a.c VERTEX_ATTRIBUTES = new org.andengine.opengl.d.a.d(3)
            .a(0, "a_position", 2, GLES20.GL_FLOAT, false)
            .a(1, "a_color", 4, GLES20.GL_UNSIGNED_BYTE, true)
            .a(3, "a_textureCoordinates", 2, GLES20.GL_FLOAT, false)
            .a(); 
    
    
    private float offset = 0f;
    protected org.andengine.opengl.c.d.b textureRegion;
    public final ShapeListener listener;
    protected float positionX;
    protected float positionY; 
    protected float width;
    protected float height;
    
    private int vertexCount;
    private int indexCount;
    
    @Override
    public org.andengine.opengl.d.c n() {
        return this.getListener();
    }

    public VertexShape(float pX, float pY, float pWidth, float pHeight, 
            int maxVertexCount, h pVertexBufferObjectAttributes, 
            org.andengine.opengl.c.d.b pTextureRegion,
            ShapeListener pListener) {
        
        super(pX, pY, pWidth, pHeight, org.andengine.opengl.b.d.a());
        this.vertexCount = pVertexBufferObjectAttributes.a();
        // Both fields must be set before the block below, since refreshListener calls the
        // listener, and ShapeVertexBuffer's handler reads getTextureRegion.
        this.textureRegion = pTextureRegion;
        this.listener = pListener;
        
        // Texture coordinates are written only when a region is supplied.
        if (pTextureRegion != null) {
            this.e(true);
            this.a(pTextureRegion);
            this.refreshListener();
        }
        
        this.positionX = pX;
        this.positionY = pY;
        this.width = pWidth;
        this.height = pHeight;
        
        // Stored as indexCount and passed together with vertexCount to the listener's a call in c.
        this.indexCount = maxVertexCount;

        // i_ and f_ raise onVertexChanged and onColorChanged, so the buffer's color slots are
        // filled before first use.
        i_();
        f_();
        pListener.f();

        this.e(true);
    }
    
    public VertexShape(float pX, float pY, float pWidth, float pHeight, float [] pXPoints, float [] pYPoints, 
                        h pVertexBufferObjectAttributes, org.andengine.opengl.c.d.b pTextureRegion,
                        org.andengine.opengl.d.e pVertexBufferManager, a_2 pDrawType) {
        
        // The x array length sets both the buffer's vertex count and indexCount; interleave reads
        // the y array at the same indices.
        this(pX, pY, pWidth, pHeight, pXPoints.length, pVertexBufferObjectAttributes, pTextureRegion, new ShapeVertexBuffer(pVertexBufferManager, interleave(pXPoints, pYPoints), pXPoints.length, pDrawType, true, VERTEX_ATTRIBUTES));
    }
    
    public org.andengine.opengl.c.d.b getTextureRegion() {
        return this.textureRegion;
    }
    
    public ShapeListener getListener() {
        return this.listener;
    }
    
    @Override
    public void e_() {
        super.e_();
        this.a(this.getTextureRegion().c());
    }
    
    /**
     * The listener gets the GL state and Z here after super, and again in d before super, around
     * the call in c.
     */
    @Override
    protected void a_(org.andengine.opengl.util.e pGLState,
            org.andengine.b.a.b pCamera) {
        super.a_(pGLState, pCamera);

        textureRegion.c().d(pGLState); 
        listener.a(pGLState, this.Z);
    }

    @Override
    protected void c(org.andengine.opengl.util.e pGLState,
            org.andengine.b.a.b pCamera) {
        listener.a(vertexCount, indexCount);
    }

    @Override
    protected void d(org.andengine.opengl.util.e pGLState,
            org.andengine.b.a.b pCamera) {
        listener.b(pGLState, this.Z);
        super.d(pGLState, pCamera);
    }

    @Override
    protected void f_() {
        listener.onColorChanged(this);
    }

    @Override
    protected void i_() {
        listener.onVertexChanged(this);
    }

    protected void refreshListener() {
        listener.onUvChanged(this);
    }
    
    // five floats per vertex: x, y, packed color, u, v
    protected static float[] interleave(float[] pXPoints, float[] pYPoints) {
        // The assert runs only with assertions enabled; otherwise a shorter y array fails in
        // interleaveInto with an index error, and extra y values are ignored.
        assert(pXPoints.length == pYPoints.length);

        // Example: 3 points give 15 floats, with point 2's x at index 10 and y at 11; slots 2 to 4
        // of each vertex stay 0 until onColorChanged and onUvChanged fill them.
        final float[] interleaved = new float[pXPoints.length * 5];
        interleaveInto(pXPoints, pYPoints, interleaved);

        return interleaved;
    }

    protected static void interleaveInto(float[] pXPoints, float[] pYPoints, float[] pInterleaved) {
        for(int i = 0; i < pXPoints.length; i++) {
             pInterleaved[i * 5 + 0] = pXPoints[i];
             pInterleaved[i * 5 + 1] = pYPoints[i];
         }
    }
    
    /**
     * positionX and positionY are set only by the constructor within this class, so these getters
     * report the construction position.
     */
    @Override
    public float j_() {
        return positionX;
    }

    @Override
    public float h_() {
        return positionY;
    }
    
    @Override
    public boolean a(org.andengine.b.a.b cullingCamera) {
        return false;
    }
    
    @Override
    public float k_() {
        return this.width;
    }
    @Override
    public float k() {
        return this.height;
    }

    @Override
    public float l() {
        return this.k_() * K;
    }

    @Override
    public float m() {
        return this.k() * L;
    }

    /**
     * Each size setter stores the value and raises onVertexChanged through i_; ShapeVertexBuffer's
     * handler only calls f() and does not rewrite positions from width or height.
     */
    @Override
    public void b(float pHeight) {
        this.height = pHeight;
        this.i_();
    }

    @Override
    public void c(float pWidth) {
        this.width = pWidth;
        this.i_();
    }

    @Override
    public void a_(float pWidth, float pHeight) {
        this.width = pWidth;
        this.height = pHeight;
        this.i_();
    } 
}
