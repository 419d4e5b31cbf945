// Stand-in for the engine physics extension's PhysicsConnector (org.andengine.d.b.a.b): after each world step, puts its
// entity at the body's position (x 32 px per metre) and angle (degrees, clockwise as the entity turns).
package org.andengine.d.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.c.c_2;

public class b {
    final c_2 entity;
    final Body body;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public b(c_2 entity, Body body) {
        this(entity, body, true, true);
    }

    public b(c_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        this.entity = entity;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    void update() {
        if (updatePosition) {
            Vector2 p = body.getPosition();
            entity.e(p.x * d.PIXELS_PER_METRE, p.y * d.PIXELS_PER_METRE);
        }
        if (updateRotation) {
            entity.g((float) -Math.toDegrees(body.getAngle()));
        }
    }
}
