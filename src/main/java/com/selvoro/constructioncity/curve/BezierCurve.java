/*
 * Editable cubic Bezier curve for the level editor, drawn as 15 straight pieces between 16 sampled
 * points and shaped by four ControlPoint handles, with one guide line from each end point to its
 * control. Either constructor builds the handles, guide lines and pieces once: default offsets
 * come from createHandles, and given coordinates go through setPoints. After that, ControlPoint
 * touches call updateCurve and updateLines, which reshape the existing pieces and lines in place
 * instead of making new ones. The active flag is shared with ControlPoint and gates handle
 * dragging. getLabel turns the current handle positions back into a seg element string.
 */
package com.selvoro.constructioncity.curve;

import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.action.ActionItem;
import com.selvoro.constructioncity.editor.LevelEditorScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.c.b.a_2;

public abstract class BezierCurve extends org.andengine.c.e.e implements ActionItem {

    private org.andengine.c.e.e startPoint;
    private org.andengine.c.e.e startControl;
    private org.andengine.c.e.e endControl;
    private org.andengine.c.e.e endPoint;
    
    private a_2 startLine;
    private a_2 endLine;
    
    /**
     * Number of straight pieces; the point arrays hold one more entry because neighbouring pieces
     * share an end, so 15 pieces need 16 samples.
     */
    private final int segmentCount = 15;
    private float [] xPoints = new float[segmentCount + 1];
    private float [] yPoints = new float[segmentCount + 1];
    
    /**
     * Package-private and read directly by ControlPoint, which ignores touches and returns false
     * while this is false.
     */
    boolean active = true;
    
    /**
     * Package-private so ControlPoint can pass it to its own super constructor; every guide line
     * and piece here is built with it.
     */
    org.andengine.opengl.d.e vertexBufferManager;
    private LevelEditorScene selector;
    
    /**
     * Filled by buildCurve with exactly segmentCount pieces in order; updateCurve reads them back
     * by index, so piece i spans samples i and i+1.
     */
    private List segments;
    
    /**
     * Each given coordinate pair is converted with m inside setPoints before a handle is placed
     * there.
     */
    public BezierCurve(float pX, float pY, LevelEditorScene selector, 
                float start_x, float start_y, float startcontrol_x, float startcontrol_y, 
                float endcontrol_x, float endcontrol_y, float end_x, float end_y, 
                org.andengine.opengl.d.e p_vertex_buffer_manager) {
        
        super(pX, pY, GameManager.getInstance().handleTextureRegion, p_vertex_buffer_manager);
        a(org.andengine.opengl.b.d.a()); 
        this.vertexBufferManager = p_vertex_buffer_manager;
        this.selector = selector;
        this.segments = new ArrayList();
        this.setPoints(start_x, start_y, startcontrol_x, startcontrol_y, endcontrol_x, endcontrol_y, end_x, end_y);
    }
    
    public BezierCurve(float pX, float pY, LevelEditorScene selector, org.andengine.opengl.d.e p_vertex_buffer_manager) {
        super(pX, pY, GameManager.getInstance().handleTextureRegion, p_vertex_buffer_manager, org.andengine.opengl.b.d.a()); 
        this.vertexBufferManager = p_vertex_buffer_manager;
        this.selector = selector;
        this.segments = new ArrayList();
        this.createHandles();
    }
       
    
    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (!this.active) {
            this.onCurveChanged();
            enable(); 
        }
        if (selector.isDeleteMode()) {
            selector.removeSelectedItem();
        } else {
            // The curve moves only when the event's h() is true; e.g. a touch at (137.8, 42.3)
            // gives x (int)137.8/10*10 = 130 and y (int)92.3 = 92, then 90.
            if (pSceneTouchEvent.h()) { 
                // snap the curve position to a 10 unit grid
                e(((int)pSceneTouchEvent.b()) / 10 * 10, ((int)(pSceneTouchEvent.c() + 50f)) / 10 * 10);
            }
            
        }
        // The touch is always consumed, in delete mode too.
        return true;
    }
    
    @Override
    public String getLabel() {
        // Collects the four handle positions as x,y pairs from j_ and h_, then replaces each pair
        // in place with what l returns for it.
        float [] pts = {startPoint.j_(), startPoint.h_(), 
                        startControl.j_(), startControl.h_(), 
                        endControl.j_(), endControl.h_(),
                        endPoint.j_(), endPoint.h_()};
        
        // i runs 0 to 3, touching index pairs (0,1), (2,3), (4,5) and (6,7).
        for (int i = 0; i <= 3; i++) {
            float [] c = l(pts[i * 2], pts[i * 2 + 1]);
            pts[i * 2] = c[0];
            pts[i * 2 + 1] = c[1];
        }
        
        return "<seg x1=\"" + pts[0] + "\" y1=\"" + pts[1] + "\" x2=\"" + 
                              pts[2] + "\" y2=\"" + pts[3] + "\" x3=\"" +
                              pts[4] + "\" y3=\" " + pts[5] + "\" x4=\"" +
                              pts[6] + "\" y4=\"" + pts[7] + "\"/>\n";
    }
    
    /**
     * Default layout on one row at y 15: end points at x -85 and 115, controls 50 units inside
     * them at -35 and 65, so a new curve starts as a straight horizontal line.
     */
    private void createHandles() {
        startPoint = new ControlPoint(BezierCurve.this, -85f, 15f, selector);
        startControl = new ControlPoint(BezierCurve.this, -35f, 15f, selector);
        endControl = new ControlPoint(BezierCurve.this, 65f, 15f, selector);
        endPoint = new ControlPoint(BezierCurve.this, 115f, 15f, selector);

        
        // Guide lines take their ends from handle positions, so the handles must exist first;
        // items go to d as lines, then handles, then buildCurve's pieces.
        this.startLine = new a_2(startPoint.j_(), startPoint.h_(), startControl.j_(), startControl.h_(), vertexBufferManager);
        this.endLine = new a_2(endControl.j_(), endControl.h_(), endPoint.j_(), endPoint.h_(), vertexBufferManager);
        this.d(this.startLine);
        this.d(this.endLine);
        this.d(this.startPoint);
        this.d(this.startControl);
        this.d(this.endControl);
        this.d(this.endPoint);
        this.buildCurve(startPoint.j_(), startPoint.h_(), 
                     startControl.j_(), startControl.h_(), 
                     endControl.j_(), endControl.h_(),
                     endPoint.j_(), endPoint.h_());
    }
    
    private void setPoints(float start_x, float start_y, float startcontrol_x, float startcontrol_y, 
                float endcontrol_x, float endcontrol_y, float end_x, float end_y) {
        
                // Same sequence as createHandles, except each incoming pair is first run through m
                // and the handle is placed at the converted result.
                float [] c = m(start_x, start_y);
                startPoint = new ControlPoint(BezierCurve.this, c[0], c[1], selector);
                c = m(startcontrol_x, startcontrol_y);
                startControl = new ControlPoint(BezierCurve.this, c[0], c[1], selector);
                c = m(endcontrol_x, endcontrol_y);
                endControl = new ControlPoint(BezierCurve.this, c[0], c[1], selector);
                c = m(end_x, end_y);
                endPoint = new ControlPoint(BezierCurve.this, c[0], c[1], selector);              
                this.startLine = new a_2(startPoint.j_(), startPoint.h_(), startControl.j_(), startControl.h_(), vertexBufferManager);
                this.endLine = new a_2(endControl.j_(), endControl.h_(), endPoint.j_(), endPoint.h_(), vertexBufferManager);
                this.d(this.startLine);
                this.d(this.endLine);
                this.d(this.startPoint);
                this.d(this.startControl);
                this.d(this.endControl);
                this.d(this.endPoint);
                this.buildCurve(startPoint.j_(), startPoint.h_(), 
                             startControl.j_(), startControl.h_(), 
                             endControl.j_(), endControl.h_(),
                             endPoint.j_(), endPoint.h_());      
    }
    
    private void buildCurve(float start_x, float start_y, float startcontrol_x, float startcontrol_y, 
                            float endcontrol_x, float endcontrol_y, float end_x, float end_y) {       
        
        // First pass samples t = i/15 for i from 0 to 15 (i 3 gives t 0.2); the second pass joins
        // each sample to the next and skips i 15, which has no successor.
        for (int i = 0; i <= segmentCount; i++) {              
            float step = i / (float)segmentCount;  
            com.badlogic.gdx.math.Vector2 pos = org.andengine.d.b.a.a.a.a(0f, 0f);
            pos = bezierPoint(start_x, start_y, startcontrol_x, startcontrol_y, endcontrol_x, endcontrol_y, end_x, end_y, step); 
            xPoints[i] = pos.x ;  
            yPoints[i] = pos.y;           
            org.andengine.d.b.a.a.a.a(pos);
        }
        for (int i = 0; i <= segmentCount; i++) {
            if (i != segmentCount) {
                a_2 segment = new a_2(xPoints[i], yPoints[i], xPoints[i+1], yPoints[i+1], 3, vertexBufferManager);
                
                segment.a(org.andengine.e.a.c.a.c);
                this.segments.add(segment);
                this.d(segment);
                
            }
        }
    }
    
    /**
     * Recomputes all 16 samples from the handles' current positions and reshapes the existing
     * pieces by index; it needs segments already filled by buildCurve, which both constructors do.
     */
    final void updateCurve() {           
        for (int i = 0; i <= segmentCount; i++) {              
            float step = i / (float)segmentCount;
            com.badlogic.gdx.math.Vector2 pos = org.andengine.d.b.a.a.a.a(0f, 0f);
            pos = bezierPoint(startPoint.j_(), startPoint.h_(), startControl.j_(), startControl.h_(), endControl.j_(), endControl.h_(), endPoint.j_(), endPoint.h_(), step);
            xPoints[i] = pos.x ;  
            yPoints[i] = pos.y;
            org.andengine.d.b.a.a.a.a(pos);
        }
        for (int i = 0; i <= segmentCount; i++) {
            if (i != segmentCount) {
                ( (a_2) segments.get(i) ).a(xPoints[i], yPoints[i], xPoints[i+1], yPoints[i+1]);
            }
        }
    }
    
    /**
     * Re-lays each guide line between an end point and its control from current handle positions;
     * ControlPoint calls this after every drag step.
     */
    final void updateLines() {             
        this.startLine.a(startPoint.j_(), startPoint.h_(), startControl.j_(), startControl.h_()); 
        this.endLine.a(endControl.j_(), endControl.h_(), endPoint.j_(), endPoint.h_()); 
    }
    
    // cubic Bezier point at parameter t
    private com.badlogic.gdx.math.Vector2 bezierPoint(float start_x, float start_y, float startcontrol_x, float startcontrol_y, 
                                                      float endcontrol_x, float endcontrol_y, float end_x, float end_y, float t) {                                                
        // The weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3 sum to 1, so t 0 returns the start
        // and t 1 the end; at t 0.5 they are 0.125, 0.375, 0.375 and 0.125, so start x 0, controls
        // 0 and 100, and end 100 give x 50.
        float u = 1 - t;  
        float tt = t*t;  
        float uu = u*u;  
        float uuu = uu * u;  
        float ttt = tt * t;  
  
        float p_x = uuu * start_x;  
        p_x += 3 * uu * t * startcontrol_x;  
        p_x += 3 * u * tt * endcontrol_x;  
        p_x += ttt * end_x;  
  
        float p_y = uuu * start_y;  
        p_y += 3 * uu * t * startcontrol_y;  
        p_y += 3 * u * tt * endcontrol_y;  
        p_y += ttt * end_y;  
  
        return new com.badlogic.gdx.math.Vector2(p_x, p_y);
    }
    
    /**
     * Calls b only on the four handles and two guide lines, not on the pieces; setting active lets
     * ControlPoint touches through again.
     */
    public void enable() {
        this.startPoint.b(true);
        this.startControl.b(true);
        this.endControl.b(true);
        this.endPoint.b(true);        
        this.startLine.b(true);
        this.endLine.b(true);   
        this.active = true;
    }
    
    public void disable() {
        this.startPoint.b(false);
        this.startControl.b(false);
        this.endControl.b(false);
        this.endPoint.b(false);   
        this.startLine.b(false);
        this.endLine.b(false);
        this.active = false;
    }
    
    /**
     * Takes the handles off the touch areas of the scene they registered with.
     */
    public void unregisterHandles() {
        // Each handle was passed to selector's a in the ControlPoint constructor; the curve itself
        // is not passed here.
        selector.b((org.andengine.c.c.d) startPoint);
        selector.b((org.andengine.c.c.d) startControl);
        selector.b((org.andengine.c.c.d) endControl);
        selector.b((org.andengine.c.c.d) endPoint);
    }

    /**
     * Called by the touch handler when a disabled curve is touched, just before enable.
     */
    public abstract void onCurveChanged();
}
