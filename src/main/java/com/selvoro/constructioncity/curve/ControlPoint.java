/*
 * A draggable handle belonging to one BezierCurve. It hands itself to the given scene's a when
 * built. While the owner is active, each touch snaps to the same 10-unit grid as the curve, passes
 * through the owner's m, moves the handle there and has the owner reshape its pieces and guide
 * lines; otherwise it returns false.
 */
package com.selvoro.constructioncity.curve;

import org.andengine.input.a.a_2;

class ControlPoint extends org.andengine.c.e.e {
    
    final BezierCurve owner;
    
    public ControlPoint(BezierCurve p_owner, float pX, float pY, org.andengine.c.c.e p_scene) {
        super(pX, pY, p_owner.ab, p_owner.vertexBufferManager, org.andengine.opengl.b.d.a());
        this.owner = p_owner;
        p_scene.a((org.andengine.c.c.d) this);
    }
    
    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (this.owner.active) {
            float [ ] c = this.owner.m(((int)pSceneTouchEvent.b()) / 10 * 10, ((int)(pSceneTouchEvent.c() + 50f)) / 10 * 10);
            e(c[0], c[1]);            
            this.owner.updateCurve();
            this.owner.updateLines();           
            return true;
        }   
        return false;
    }
}
