package com.selvoro.constructioncity.gameplay;

import javax.microedition.khronos.opengles.GL10;

import com.selvoro.constructioncity.core.GameManager;

import org.andengine.c.a.a;

/**
 * This class provides a message box on the game area.
 * 
 * @category Gameplay
 */
public class MessageBox extends org.andengine.c.e.e {
	/** The scale effect. */
	private org.andengine.c.a.k scaleModifier;
	/** The fade effect. */
	private a fadeModifier;
	/** The actual message text. */
	private org.andengine.c.f.b_2 textLabel;
	/** Is this visible? */
	private boolean visible=false;
	
	/**
	 * Constructor
	 * 
	 * @param pTextureManager
	 */
	public MessageBox(org.andengine.opengl.d.e pTextureManager) {
		// Built parked at -10000, -10000, and layoutMessage then applies i(0), h(0) and d(true).
		// Only show() brings it on screen.
		super(-10000, -10000, GameManager.getInstance().messageBoxRegion, pTextureManager);
		
		// Layout the message
		layoutMessage(pTextureManager);
	}

	/**
	 * Layout the message (add the small text needed).
	 * 
	 * @param pTextureManager
	 */
	private void layoutMessage(org.andengine.opengl.d.e pTextureManager) {
		// Invisible
		i(0);
		// Invisible
		h(0);
		// Standard alpha blending
		a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		d(true);
		
		// Create the text
		textLabel =
			new org.andengine.c.f.b_2(250, 55, GameManager.getInstance().font,
				"qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM.!, ",
				new org.andengine.c.f.c(org.andengine.e.a.a.a.CENTER),
				pTextureManager);
		textLabel.h(0.5f);
		d(textLabel);
		
		// Create animators
		scaleModifier = new org.andengine.c.a.k(0.3f, 0, 1);
		// Both modifiers are made once and reused. show and hide reset them to 0.3 seconds,
		// starting from K and B().
		fadeModifier = new a(0.3f, 0, 1);
	}
	
	/**
	 * Show the instructional message.
	 */
	public void show() {
		// Stop all
		H();
		d(false);
		// Reposition the sprite
		e(400, 260);
		// Reset the modifiers created in layoutMessage
		scaleModifier.a(0.3f, K, 1, K, 1);
		fadeModifier.a(0.3f, B(), 1);
		// Run them
		a(fadeModifier);
		a(scaleModifier);
		// Set state
		visible=true;
	}
	
	/**
	 * Hide the instructional message.
	 */
	public void hide() {
		// Stop all
		H();
		// Reset the modifiers created in layoutMessage
		scaleModifier.a(0.3f, K, 0, K, 0);
		fadeModifier.a(0.3f, B(), 0);
		// Run them
		a(fadeModifier);
		a(scaleModifier);
		// Set state
		visible=false;
	}

	/**
	 * Toggle the instructional message visible.
	 */
	public void toggle() {
		// visible flips as soon as an animation starts, not when it ends, so a toggle during a
		// fade runs the opposite animation straight away.
		if(!visible) {
			// Show the message
			show();
		} else {
			// Hide the message - if visible
			hide();
		}
	}
	
	/**
	 * Set the message text.
	 * 
	 * @param pMessage
	 */
	public void setMessage(String pMessage) {
		textLabel.a(pMessage);
		// Every text change runs show() again, even when the box is already visible.
		show();
	}

	/**
	 * Hide the message box if it is currently shown.
	 */
	public void hideIfShown() {
		if(visible) {
			hide();
		}
	}
}
