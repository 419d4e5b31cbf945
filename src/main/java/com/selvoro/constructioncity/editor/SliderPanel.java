/*
 * Side panel that owns the editor's sliders and switches between them. addSlider and createSliders
 * fill the sliders list, selectDefaultSlider attaches the one at index 1, and slideTo runs a
 * two-step animation through SliderOutModifier and SliderInModifier. Touches go first to the
 * scene's scroll detector and, while the current slider is enabled, drag it vertically.
 */
package com.selvoro.constructioncity.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.view.MotionEvent;

import org.andengine.input.a.a_2;

import com.selvoro.constructioncity.core.GameManager;

public class SliderPanel extends org.andengine.c.e.e {
	/**
	 * Touch y recorded when f() is true and after each applied drag step.
	 */
	float dragY;
	/**
	 * Set by SliderOutModifier and cleared by SliderInModifier; slideTo ignores calls while it is
	 * true, so a second switch cannot start mid-animation.
	 */
	boolean transitioning = false;
	final LevelEditorScene scene;
	List sliders = new ArrayList();
	LevelMenu currentSlider;
	
	public SliderPanel(LevelEditorScene instance, float pX, float pY) {
		super(pX, pY, GameManager.getInstance().sliderBackgroundRegion, instance.renderer, org.andengine.opengl.b.d.a());
		this.scene = instance;
	}
	
	@Override
	public boolean a(a_2 event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		scene.scrollDetector.b(event);
		
		if(event.f()) 
			dragY = event.i().getY();
			
		
		// currentSlider is null until selectDefaultSlider runs, so that call must come before
		// touches arrive.
		if(currentSlider.isEnabled()) {
			if(event.e() == MotionEvent.ACTION_MOVE)	{
				float y = event.i().getY();
				if(!currentSlider.isWithinBounds(y)) {
					// The slider moves opposite to the finger, scaled by 1.1: a 20-pixel move
					// lowers its h_() value by 22. This happens only while isWithinBounds is false
					// for the touch y.
					currentSlider.e(currentSlider.j_(), currentSlider.h_() - ((y - dragY) * 1.1f) );
					dragY = y;
				}
			}
		}
		return true;
	}
	
	public void addSlider(HashMap items, SliderMode mode) {
		LevelMenu slider = new ModeSlider(this, true, mode);
		slider.populate(items);
		sliders.add(slider);
	}
	
	public void createSliders() {
		LevelMenu groundSlider = new GroundSlider(this, false);
		CreateGroundButton ground = new CreateGroundButton(this, 50, 365, scene.gameManager.createGroundRegion, scene.renderer, org.andengine.opengl.b.d.a());
		scene.hud.a((org.andengine.c.c.d) ground);
		groundSlider.d(ground);
		FlipVehicleButton fv = new FlipVehicleButton(this, scene, 50, 215, scene.gameManager.flipVehicleRegion, scene.renderer, false);
		scene.hud.a((org.andengine.c.c.d) fv);
		groundSlider.d(fv);
		CreateObjectivesButton cb = new CreateObjectivesButton(this, 50, 315, scene.gameManager.objectivesRegion, scene.renderer, org.andengine.opengl.b.d.a());
		scene.hud.a((org.andengine.c.c.d) cb);
		groundSlider.d(cb);
		ClearButton clear = new ClearButton(this, 50, 165, scene.gameManager.toggleSettingRegion, scene.renderer, org.andengine.opengl.b.d.a());
		scene.hud.a((org.andengine.c.c.d) clear);
		groundSlider.d(clear);
		LoadLevelButton load = new LoadLevelButton(this, 50, 115, scene.gameManager.clearLevelRegion, scene.renderer, org.andengine.opengl.b.d.a());
		scene.hud.a((org.andengine.c.c.d) load);
		groundSlider.d(load);
		ResetZoomButton rz = new ResetZoomButton(this, 50, 265, scene.gameManager.resetZoomRegion, scene.renderer, org.andengine.opengl.b.d.a());
		scene.hud.a((org.andengine.c.c.d) rz);
		groundSlider.d(rz);
		sliders.add(groundSlider);
	}

	public void selectDefaultSlider() {
		// Index 1 is the second slider added, so at least two sliders must be in the list first.
		LevelMenu curr = (LevelMenu) sliders.get(1);
		d(curr);
		currentSlider = curr;	
	}
	
	public void slideTo(int slideTarget) {
		if(!transitioning) {
			hideCurrentSlider();
			scene.createMenu.hide();
			// Switching sliders abandons an objective in progress the same way the cancel button
			// does.
			if(scene.makingObjective && scene.pendingObjective != null) {
				scene.pendingObjective.cancel();
				scene.pendingObjective = null;
				scene.objectivePanel.hide();
				scene.messageBox.a("Objective has been canceled!");
				scene.makingObjective = false;
			}
			// The out-step moves the old slider 100 to the right over 0.15 seconds, and its
			// callbacks then bring in the slider at slideTarget.
			SliderOutModifier mod = new SliderOutModifier(this, 0.15f, 
					currentSlider.j_(), 
					currentSlider.h_(), 
					100 + currentSlider.j_(), 
					currentSlider.h_(),
					slideTarget);
			currentSlider.a(mod);
		}
	}
	
	private void hideCurrentSlider() {
		currentSlider.deselect();
	}

	public LevelMenu getCurrentSlider() {
		return currentSlider;
	}
}
