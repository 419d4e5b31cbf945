/*
 * Ties one wheel sprite and body to a vehicle and counts itself in wheelCount; destroy calls
 * sprite.E and passes the body to world.a.
 */
package com.selvoro.constructioncity.vehicle;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.c.c_2;

class WheelPart {

	final Vehicle vehicle;
	private c_2 sprite;
	private Body body;


	public WheelPart(Vehicle vehicle, c_2 sprite,
			Body body) {
		this.vehicle = vehicle;
		this.sprite = sprite;
		this.body = body;
		// Vehicle.destroyParts loops up to this count.
		this.vehicle.wheelCount++;

	}

	public void destroy() {
		this.sprite.E();
		this.vehicle.world.a(this.body);
	}
}
