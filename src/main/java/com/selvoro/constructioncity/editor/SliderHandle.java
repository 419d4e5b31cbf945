package com.selvoro.constructioncity.editor;

import org.andengine.input.a.a_2;

/**
 * Horizontal drag handle kept between minX and maxX at the fixed y.
 */
class SliderHandle extends org.andengine.c.e.e {
	final SettingsScene dragTarget;
	private final float minX;
	private final float fixedY;
	private final float maxX;

	SliderHandle(final SettingsScene settings, final float pX, final float pY, final org.andengine.opengl.c.d.b pTextureRegion, final org.andengine.opengl.d.e pSpriteVertexBufferObject,final float minX,final float fixedY,final float maxX) 
	{
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		dragTarget = settings;
		this.minX = minX;
		this.fixedY = fixedY;
		this.maxX = maxX;
	}
	
	@Override
	public boolean a(final a_2 event, final float pLocalX, final float pLocalY) {
		if(event.f()) {
			// offsetY holds the last touch x, used to tell drag direction.
			dragTarget.offsetY = event.i().getX();
		}
		if(event.e() == 2) {
			float x = event.i().getX();
			// Touch x minus 25, so a touch at 125 gives 100.
			float newX = event.b() - 25f;
			if(dragTarget.offsetY < x) {
				if(j_() >= minX) {
					return true;
				}
				if(newX >= minX)
					e(minX, fixedY);
				else
					e(newX, fixedY);
				dragTarget.clearSelection();
			}
			if(dragTarget.offsetY > x) {
				if(j_() <= maxX) {
					return true;
				}
				if(newX <= maxX)
					e(maxX, fixedY);
				else
					e(newX, fixedY);
				dragTarget.clearSelection();
			}
			// Stored after each handled move; the early returns above skip this update.
			dragTarget.offsetY = x;
		}
		return true;
	}
}
