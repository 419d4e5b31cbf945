/*
 * Vehicle placed in the level editor scene: a framed sprite of a LevelItem's texture. It registers
 * itself with the scene, appends itself to the vehicles list and takes the new vehicleCount-1 as
 * its index. Depending on the scene's modes, a touch attaches it to a pending objective, flips it,
 * deletes it or drags it. The EditAction objects attached to it are kept in objectives, so that
 * removal can detach it from each one. getLabel writes it out as one XML entity element.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.action.ActionItem;
import com.selvoro.constructioncity.gameplay.LevelItem;
import org.andengine.input.a.a_2;

class PlacedPiece extends org.andengine.c.e.f implements ActionItem {
    final LevelEditorScene owner;
    private org.andengine.e.a.e.d objectives;
    private org.andengine.c.e.e sprite;
    private int index;
    private boolean locked;
    /**
     * Either -1 or 1. toggleOrientation flips it, and getLabel writes it as d.
     */
    private int orientation = -1;
    private LevelItem piece;

    public PlacedPiece(LevelEditorScene p_scene, float pX, float pY, LevelItem p_piece) {
        super(pX, pY, p_scene.gameManager.pieceFrameRegion, p_scene.renderer, org.andengine.opengl.b.d.a());
        owner = p_scene;
        piece = p_piece;
        locked = p_piece.isLocked();
        sprite = new org.andengine.c.e.e(40f, 40f, p_piece.getTexture(), p_scene.renderer, org.andengine.opengl.b.d.a());
        p_scene.a((org.andengine.c.c.d) this);
        d(sprite);
        p_scene.vehicles.add(this);
        p_scene.vehicleCount++;
        // index equals this piece's position in owner.vehicles, and decrementIndex keeps it in
        // step when an earlier piece is removed.
        index = p_scene.vehicleCount - 1;
        objectives = new org.andengine.e.a.e.d();
    }

    /**
     * Branch order decides which action a touch gets. Nothing happens while owner.scrollLocked is set,
     * and the touch is always reported as handled.
     */
    @Override
    public boolean a(a_2 p_event, float p_x, float p_y) {
        if(!owner.scrollLocked) {
            if(owner.makingObjective) {
                if(owner.pendingObjective != null) {
                    owner.pendingObjective.attachVehicle(this);
                }
            } else if(owner.flipMode && p_event.g()){
                toggleOrientation();
            } else if(owner.deleteMode && p_event.f()) {
                removeSelf();
            } else if(p_event.h() && !owner.flipMode) {
                if(owner.snapToGrid) {
                    // Example of snapping: x 137 becomes 130, and y 55 plus 80 gives 135, which
                    // becomes 130. Both branches add 80 to y.
                    e((int)p_event.b()/10*10, (int)(p_event.c()+80)/10*10);
                } else {
                    e((int)p_event.b(), (int)(p_event.c()+80));
                }
            }
        }
        return true;
    }

    /**
     * After removal the later pieces shift down one place in vehicles, so the loop decrements
     * entries from index to vehicleCount-1. Example: removing index 1 of four leaves a count of 3
     * and decrements the entries now at 1 and 2.
     */
    private void removeSelf() {
        E();
        owner.b((org.andengine.c.c.d) this);
        owner.vehicles.remove(this);
        owner.vehicleCount--;
        for(int i=index;i<owner.vehicleCount;i++) {
            ((PlacedPiece) owner.vehicles.get(i)).decrementIndex();
        }
        // Every objective is taken to be an EditAction. The set is emptied only after all are
        // detached.
        for(EditAction objective : (Iterable<EditAction>) objectives) {
            objective.detachVehicle(this);
        }
        objectives.clear();
    }

    public void decrementIndex() {
        index--;
    }

    /**
     * At -1 both the sprite and the frame get f(true), and at 1 they get f(false). The sign flips
     * afterwards.
     */
    final void toggleOrientation() {
        if(orientation == -1) {
            sprite.f(true);
            f(true);
        } else {
            sprite.f(false);
            f(false);
        }
        orientation *= -1;
    }

    @Override
    public String getLabel() {
        // Example: x 130.7, y 200, level number 3 and orientation -1 give <entity x="130" y="200"
        // type="0" t="3" d="-1"/> followed by a newline, with casts dropping the fractions.
        return "<entity x=\""+(int)x+"\" y=\""+(int)y_2+"\" type=\"0\" t=\""+piece.getLevelNumber()+"\" d=\""+orientation+"\"/>\n";
    }

    public void addObjective(EditAction p_objective) {
        objectives.add(p_objective);
    }

    public void removeObjective(EditAction p_objective) {
        objectives.remove(p_objective);
    }

    /**
     * Unlike removeSelf, this leaves vehicles, vehicleCount and objectives as they are.
     */
    @Override
    public void reset() {
        E();
        owner.b((org.andengine.c.c.d) this);
    }

    public int getIndex() {
        return index;
    }

    public boolean isLocked() {
        return locked;
    }
}
