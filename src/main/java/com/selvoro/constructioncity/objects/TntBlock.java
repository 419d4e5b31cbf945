/*
 * A TNT block that a hard hit lights. onPostSolve calls explode, which acts at most once: it
 * places the fuse sprite at the block, adds it to the scene, and hands it the frame durations and
 * a FuseAnimationListener. That listener and ExplodeTask read the package-private camera, scene,
 * explosionSound, updater and fuseSprite fields, so both constructors fill these in. createFuse
 * also creates the body, so the body exists whichever constructor runs.
 */
package com.selvoro.constructioncity.objects;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.ShakeCamera;
import com.selvoro.constructioncity.entities.BlockType;
import com.selvoro.constructioncity.entities.PhysicsBlock;

import org.andengine.c.c_2;
import org.andengine.c.e.a_2;

public class TntBlock extends PhysicsBlock {

	/**
	 * 10 entries of 50, 500 in total, passed with false to the fuse sprite.
	 */
	private final long [] fuseFrameDurations = {50,50,50,50,50,50,50,50,50,50};
			                                   
	a_2 fuseSprite;
	/**
	 * Set on the first explode call and never cleared, so later hard hits do nothing.
	 */
	private boolean exploded =false;
	ShakeCamera camera;
	GameScene scene;
	org.andengine.a.c.a_2 explosionSound;
	org.andengine.b.a_2 updater;
	
	
	public TntBlock(final float pX, final float pY, float targetX,
			float targetY, float tolerance,
			ShakeCamera camera, LevelController levelController, GameScene scene,
			org.andengine.b.a_2 updater, org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) { 
		super(pX, pY, targetX,
				targetY, tolerance,
				GameManager.getInstance().tntTexture,
				levelController, scene, worldToCreateBlockIn, pVertexBufferObjectManager);
		this.camera = camera;
		explosionSound = GameManager.getInstance().explosionSound;
		this.scene = scene;
		this.updater = updater;
		
		
		createFuse(pVertexBufferObjectManager);
		

		
	

	}
	
	private void createFuse(org.andengine.opengl.d.e pVertexBufferObjectManager){
		
		// The body uses the "tnt" shape, and its user data holds "can" together with this block.
		body = GameManager.getInstance().getShapes().createBody("tnt", this, BodyType.DynamicBody, entityHandler);
		body.setUserData("can", this);
		entityHandler.a(new org.andengine.d.b.a.b(this, body, true,true));
		fuseSprite = new a_2(this.x,  this.y_2, 
				GameManager.getInstance().fuseTexture, pVertexBufferObjectManager, org.andengine.opengl.b.d.a() );
		fuseSprite.c(true);
	}

	/**
	 * Shorter form: scene is stored in the field but not passed to the superclass, and no target
	 * or tolerance is given.
	 */
	public TntBlock(final float pX, final float pY, ShakeCamera camera,
			LevelController levelController, GameScene scene,
			org.andengine.b.a_2 updater,
			org.andengine.d.b.a.e worldToCreateBlockIn,
			org.andengine.opengl.d.e pVertexBufferObjectManager) {  
		super(pX, pY, GameManager.getInstance().tntTexture, levelController, worldToCreateBlockIn, pVertexBufferObjectManager);
		this.camera = camera;
		explosionSound = GameManager.getInstance().explosionSound;
		this.scene = scene;
		this.updater = updater;
		
		createFuse(pVertexBufferObjectManager);



	}








	public void explode() {

		
		if(!exploded){
			exploded = true;
			fuseSprite.e(x, y_2);
			
			
			scene.d(fuseSprite);
			fuseSprite.a(fuseFrameDurations, 
					false, 
					new FuseAnimationListener(this));
			
		}
		
		
		

	}
	
	
	@Override
	public void onBeginContact(Object contact, Fixture other) {
		
		
	}

	@Override
	public void onEndContact(Object contact, Fixture other) {
		
		
	}

	@Override
	public void onPostSolve(ContactImpulse impulse) {
		
		// A hard enough hit lights the fuse
		if(impulse.getNormalImpulses()[0]> 3){
		
		explode();
		}
		
		
	}


	@Override
	public BlockType getType() {
		
		return BlockType.TYPE_TNT;
	}

	@Override
	public void connect(c_2 side1, c_2 side2, float x, float y) {
		
		
	}
	




}
