/*
 * Gives a Vehicle a BoundedContainer frame, created at 0,0 with size 100 by 100 when the chassis
 * is built. draw sizes and places that frame with the given bounds, hands it to att.d and
 * registers it with the renderer; setTouchArea does exactly the same through draw.
 */
package com.selvoro.constructioncity.vehicle;

import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.BoundedContainer;

import org.andengine.c.c_2;
import org.andengine.d.b.a.e;

public abstract class Chassis extends Vehicle {

	protected BoundedContainer frame;

	public Chassis(float x, float y, int entityIndex, int maxSpeed, int power, GameScene renderer, e world,
			ControlPanel settings, int facing, org.andengine.opengl.d.e vbo) {
		super(x, y, entityIndex, maxSpeed, power, renderer, world, settings, facing, vbo);
		// Built after super returns, since it uses the vbo field that the Vehicle constructor
		// sets.
		createFrame(0, 0, 100, 100);
	}

	private void createFrame(float x, float y, float w, float h) {
		frame = new BoundedContainer(x, y, w, h, vbo);
	}

	public BoundedContainer getFrame() {
		return this.frame;
	}

	public void draw(c_2 att, float x, float y, float width, float height) {
		frame.a_(width, height);
		frame.setSize(width, height);
		frame.e(x, y);
		att.d(frame);
		this.renderer.registerEntity(this.frame);
	}

	protected void setTouchArea(c_2 att, float x, float y, float width, float height) {
		draw(att, x, y, width, height);
	}

}
