/*
 * Checks whether every listed physics sprite lies wholly inside a rectangle whose half extents
 * come from setSize; allInside walks the first numEntities entries and stops at the first one that
 * sticks out, so zero entities always pass.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.entities.PhysicsSprite;

public class BoundedContainer extends org.andengine.c.b.f {

	private float halfHeight;
	private float halfWidth;
	private float[] center;
	
	public BoundedContainer(float pX, float pY, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(pX, pY, width, height, vertexBufferObjectManager);
		b(false);
		c(true);
	}

	public boolean allInside(org.andengine.e.a.e.d entities, int numEntities) {
		for(int i = 0; i < numEntities; i++) {
			if(!isInside((PhysicsSprite) entities.get(i))) {
				return false;
			}
		}
		return true;
	}
	
	private boolean isInside(PhysicsSprite entity) {
		center = l(halfWidth, halfHeight);
		// A sprite passes when its distance from the center on each axis is no more than the half
		// extent minus its own half extent: with halfWidth 100 and a sprite half width of 10, an
		// offset of up to 90 passes.
		return Math.abs(entity.j_() - center[0]) <= halfWidth - entity.getHalfWidth()
				&& Math.abs(entity.h_() - center[1]) <= halfHeight - entity.getHalfHeight();
	}

	/**
	 * Must be called before allInside, since both halves start at 0 and then only zero-size
	 * sprites at the center pass.
	 */
	public void setSize(float width, float height) {
		halfWidth = width/2f;
		halfHeight = height/2f;		
	}
	
}
