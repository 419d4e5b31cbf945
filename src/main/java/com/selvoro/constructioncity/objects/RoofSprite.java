/*
 * A sprite tied to one Roof. Its a(pSecondsElapsed) override runs hitTest, then either connects
 * the roof or clears settled, before calling the superclass.
 */
package com.selvoro.constructioncity.objects;

class RoofSprite extends org.andengine.c.e.e {

	final Roof roof;
	
	RoofSprite(Roof roof, float pX, float pY,
			org.andengine.opengl.c.d.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.roof = roof;
	}
	
	@Override
	protected void a(final float pSecondsElapsed) {
		if(roof.hitTest(roof.width, roof.height)){
			b(false);
			roof.texture.i(0.2f);
			// connect divides roof.width and roof.height by 32 to get the body position.
			roof.connect(this, roof.texture, roof.width, roof.height);
				
			
		}else{
			roof.texture.i(0.0f);
			b(true);
			roof.settled = false;
		}
		
		super.a(pSecondsElapsed);
	}

}
