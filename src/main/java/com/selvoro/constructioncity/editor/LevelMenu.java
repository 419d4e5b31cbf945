/*
 * Vertical column of item buttons for the level editor. populate builds it from a map of LevelItem
 * values, one LevelButton per entry, spaced 100 apart. A LevelButton touch writes its index into
 * the editor scene's selectedIndex. handleClick then toggles that button's c between 0 and 1 and
 * makes it the selected button. placeObject and placePiece-style placeVehicle copy the chosen item
 * from objectList or vehicleList into the scene at the touch point. Subclasses supply the
 * SliderMode.
 */
package com.selvoro.constructioncity.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.gameplay.LevelItem;
import org.andengine.c.e.a_2;

public abstract class LevelMenu extends org.andengine.c.b.f {
    final SliderPanel scene;
    private boolean enabled = true;
    private List buttons;
    private org.andengine.c.e.f selected;
    /**
     * Both stay 240 unless populate gets five or more entries. isWithinBounds reads these values
     * from whichever menu is the panel's current slider.
     */
    private float minScroll = 240f;
    private float maxScroll = 240f;

    public LevelMenu(SliderPanel p_scene, boolean p_enabled) {
        super(-1000f, 240f, 100f, 480f, p_scene.scene.renderer);
        scene = p_scene;
        enabled = p_enabled;
        i(0f);
    }

    /**
     * Resets selectedIndex only when a button is selected, and the selected field still points at
     * that button afterwards.
     */
    public void deselect() {
        if(selected != null) {
            selected.c(0);
            scene.scene.selectedIndex = -1;
        }
    }

    /**
     * Reads the position through h_ on scene.currentSlider rather than on this menu. The result is
     * true when dragY is above p_mid at or past the max, or below p_mid at or under the min.
     */
    public boolean isWithinBounds(float p_mid) {
        return (scene.dragY > p_mid &&
                scene.currentSlider.h_() >= scene.currentSlider.getMaxScroll()) ||
                (scene.dragY < p_mid &&
                        scene.currentSlider.h_() <= scene.currentSlider.getMinScroll());
    }

    /**
     * Needs delete mode off, a selected button whose r() is not 0 and a selectedIndex other than
     * -1, which indexes objectList. A CloneNotSupportedException from copy is printed, and nothing
     * is placed.
     */
    public void placeObject(float pX, float pY) {
        if(!scene.scene.deleteMode) {
            if(selected != null) {
                if(selected.r() != 0) {
                    if(scene.scene.selectedIndex != -1) {
                        try {
                            LevelEntity bodyEditor = new LevelEntity(scene.scene, pX, pY, ((LevelItem) scene.scene.objectList.get(scene.scene.selectedIndex)).copy());
                            // dropWithOffset runs before the entity is passed to d on the scene's
                            // b(0).
                            bodyEditor.dropWithOffset();
                            scene.scene.b(0).d(bodyEditor);
                            scene.scene.gameManager.vibrateIfEnabled(40, scene.scene.engine);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same guards as placeObject, but this one indexes vehicleList and adds a PlacedPiece.
     */
    public void placeVehicle(float pX, float pY) {
        if(!scene.scene.deleteMode) {
            if(selected != null) {
                if(selected.r() != 0) {
                    if(scene.scene.selectedIndex != -1) {
                        try {
                            PlacedPiece placedPiece = new PlacedPiece(scene.scene, pX, pY, ((LevelItem) scene.scene.vehicleList.get(scene.scene.selectedIndex)).copy());
                            scene.scene.b(0).d(placedPiece);
                            scene.scene.gameManager.vibrateIfEnabled(40, scene.scene.engine);
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * selectedIndex must already be set by a LevelButton touch, since it indexes buttons. Tapping
     * the selected button again passes 0 to its c and resets selectedIndex to -1. A different
     * button gets 1, and the previous one gets 0.
     */
    public void handleClick() {
        org.andengine.c.e.f p_shape = (org.andengine.c.e.f)buttons.get(scene.scene.selectedIndex);
        if(p_shape.r() == 0) {
            p_shape.c(1);
        } else {
            scene.scene.selectedIndex = -1;
            p_shape.c(0);
        }
        if(selected != p_shape) {
            if(selected != null) {
                selected.c(0);
            }
            setSelected(p_shape);
        }
        scene.scene.gameManager.vibrateIfEnabled(40, scene.scene.engine);
    }

    /**
     * Button indices count up in the HashMap's iteration order. With 5 or more entries the size
     * passed to a_ is 100 by entries*100+20, which is 620 for six. The first button's y, minScroll
     * and the menu's position are then taken from k(), and maxScroll is 480 minus minScroll. With
     * fewer entries the buttons start at y 420.
     */
    public void populate(HashMap p_map) {
        buttons = new ArrayList();

        int buttonY = 420;
        if(p_map.size() >= 5) {
            a_(100f, p_map.size()*100+20);

            buttonY = (int) (k() - 60);

            minScroll = 480 - k()/2;
            maxScroll = 480 - minScroll;

            e(50f, 480 - k()/2);
        } else {
            a_(100f, 480f);
        }

        int i = 0;
        Iterator it = p_map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry p_pair = (Map.Entry)it.next();
            org.andengine.c.e.e sprite = new org.andengine.c.e.e(0, 0, ((LevelItem)p_pair.getValue()).getActiveTexture(), scene.scene.renderer);
            // Item sprites above 60 by k_() or k() are capped at 60.
            if(sprite.k_() > 60) {
                sprite.c(60);
            }
            if(sprite.k() > 60) {
                sprite.b(60f);
            }
            a_2 button = new LevelButton(this, 50f, buttonY, GameManager.getInstance().menuButtonRegion, scene.scene.renderer, i);
            button.d(sprite);
            sprite.e(40, 40);
            scene.scene.hud.a((org.andengine.c.c.d) button);
            d(button);
            buttons.add(button);
            i++;
            buttonY -= 100;
        }
    }

    public float getMinScroll() {
        return minScroll;
    }

    public float getMaxScroll() {
        return maxScroll;
    }

    public abstract SliderMode getMode();

    public void setSelected(org.andengine.c.e.f p_shape) {
        selected = p_shape;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
