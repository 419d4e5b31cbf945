/*
 * Draggable handle for a settings slider that moves only along x, at the fixed y. On each move it
 * compares the touch x with the scene's lastTouchX to pick a direction, places itself at the
 * event's b() minus 25, and calls updateSelectedScale.
 */
package com.selvoro.constructioncity.editor;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

class SliderHandle extends org.andengine.c.e.e {
	final SettingsScene scene;
	private final float maxX;
	private final float fixedY;
	private final float minX;

	SliderHandle(final SettingsScene settings, final float pX, final float pY, final org.andengine.opengl.c.d.b pTextureRegion, final org.andengine.opengl.d.e pSpriteVertexBufferObject,final float maxX,final float fixedY,final float minX) 
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		scene = settings;
		this.maxX = maxX;
		this.fixedY = fixedY;
		this.minX = minX;
	}
	
	@Override
	public boolean a(final a_2 event, final float pLocalX, final float pLocalY) {
		if(event.f()) {
			// lastTouchX holds the last touch x, used to tell drag direction.
			scene.lastTouchX = event.i().getX();
		}
		if(event.e() == MotionEvent.ACTION_MOVE) {
			float x = event.i().getX();
			float newX = event.b() - 25f;
			if(scene.lastTouchX < x) {
				// At or past maxX the handle stays put and returns before lastTouchX is updated;
				// otherwise a target past the limit is pinned, so with maxX 300 and newX 320 it
				// lands at 300.
				if(j_() >= maxX) {
					return true;
				}
				if(newX >= maxX)
					e(maxX, fixedY);
				else
					e(newX, fixedY);
				scene.updateSelectedScale();
			}
			if(scene.lastTouchX > x) {
				if(j_() <= minX) {
					return true;
				}
				if(newX <= minX)
					e(minX, fixedY);
				else
					e(newX, fixedY);
				scene.updateSelectedScale();
			}
			scene.lastTouchX = x;
		}
		return true;
	}
}
