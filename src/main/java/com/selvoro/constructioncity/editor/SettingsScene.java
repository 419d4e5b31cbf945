/*
 * Scene for arranging the on-screen game controls. initialize builds seven LayoutControls, one for
 * each ControlLayout setting group, then a scale bar with a SliderHandle, tap and menu buttons,
 * and finally the LoadingScene used to leave. Selecting a control makes it selectedSlider and
 * moves scaleHandle to match it. updateSelectedScale passes later changes on to that control.
 * saveSettings stores all seven positions and returns to the main menu, while the back key returns
 * without saving.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.core.SceneType;
import com.selvoro.constructioncity.gameplay.ControlLayout;
import com.selvoro.constructioncity.gameplay.LoadingScene;
import com.selvoro.constructioncity.scene.BaseScene;

public class SettingsScene extends BaseScene {
    private LayoutControl questionControl;
    float lastTouchX;
    org.andengine.c.e.e scaleHandle;
    private LoadingScene menuNavigator;
    private LayoutControl leftRightControl;
    private LayoutControl catchControl;
    private LayoutControl switchControl;
    /**
     * Centre of the 240-wide scale bar: posX + 30, so 620 for the layout at 590.
     */
    float sliderCenterX;
    private LayoutControl deleteControl;
    private LayoutControl controllerControl;
    private LayoutControl lineControl;
    private ControlLayout settings;
    /**
     * Null until the first selection. updateSelectedScale does nothing while it is null, but
     * updatePositionBar needs it set.
     */
    private LayoutControl selectedSlider;
    @Override
    public void initialize() {
        settings = gameManager.controlLayout;
        e(true);
        a(new org.andengine.c.c.a.a(0.2f, 0.2f, 0.2f, 1));
        // The controls are created before the scale bar, and menuNavigator last; onBackKeyPressed
        // and saveSettings use menuNavigator, so they rely on initialize having run.
        createSliders();
        layoutSliders(590, 440);
        createMenu();
    }

    @Override
    public SceneType getController() {
        return SceneType.MENU_CONTROLLER;
    }

    @Override
    public void onBackKeyPressed() {
        // Leaves without calling settings.save, so positions moved in this scene are not stored.
        activity.showMessage("Settings not saved!");
        menuNavigator.load(SceneType.MENU_MAIN);
    }

    private void createMenu() {
        menuNavigator = new LoadingScene(camera, renderer);
        d(menuNavigator);
    }

    private void layoutSliders(float posX, float posY) {
        sliderCenterX = posX + 30;
        float sliderWidth = 240;
        // With posX 590, max is 740 and min is 500, and both are passed to SliderHandle.
        float max = sliderCenterX + (sliderWidth / 2);
        float min = sliderCenterX - (sliderWidth / 2);

        org.andengine.c.e.e slider = new org.andengine.c.e.e(posX, posY, gameManager.scaleBarRegion, renderer,
                org.andengine.opengl.b.d.a());
        scaleHandle = new SliderHandle(this, posX + 30, posY, gameManager.scaleHandleRegion,
                renderer, max, posY, min);
        TapButton tapButton = new TapButton(this, posX + 70, posY - 60,
                                            gameManager.tapButtonRegion, renderer);
        MenuButton menuButton = new MenuButton(this, posX - 60, posY - 60,
                                               gameManager.menuButtonRegion, renderer);

        a((org.andengine.c.c.d) scaleHandle);
        a((org.andengine.c.c.d) tapButton);
        a((org.andengine.c.c.d) menuButton);

        d(slider);
        d(scaleHandle);
        d(tapButton);
        d(menuButton);
    }

    final void updateSelectedScale() {
        if (selectedSlider != null) {
            selectedSlider.updateScale();
        }
    }

    static void selectControl(SettingsScene scene, LayoutControl control) {
        // Static wrapper around the private selectSlider, so other classes in the package can
        // change the selection.
        scene.selectSlider(control);
    }

    private void selectSlider(LayoutControl slider) {
        // The old control gets 0.5 and the new one gets 1. Reselecting the same control passes it
        // 0.5 and then 1, so it ends at 1.
        if (selectedSlider != null) {
            selectedSlider.i(0.5f);
        }
        selectedSlider = slider;
        selectedSlider.i(1);
        updatePositionBar();
    }

    /**
     * Each control gets its own setting group from ControlLayout and its own texture region.
     */
    private void createSliders() {
        controllerControl = new LayoutControl(this, settings.getControllerSettings(),
                                        gameManager.controllerButtonRegion, renderer);
        lineControl = new LayoutControl(this, settings.getLineSettings(),
                                          gameManager.lineButtonRegion, renderer);
        switchControl = new LayoutControl(this, settings.getSwitchSettings(),
                                             gameManager.switchButtonRegion, renderer);
        leftRightControl = new LayoutControl(this, settings.getLeftRightSettings(),
                                       gameManager.leftRightButtonRegion, renderer);
        catchControl = new LayoutControl(this, settings.getCatchSettings(),
                                       gameManager.catchButtonRegion, renderer);
        deleteControl = new LayoutControl(this, settings.getDeleteSettings(),
                                              gameManager.deleteButtonRegion, renderer);
        questionControl = new LayoutControl(this, settings.getQuestionSettings(),
                                       gameManager.questionButtonRegion, renderer);

        d(controllerControl);
        d(lineControl);
        d(switchControl);
        d(leftRightControl);
        d(catchControl);
        d(deleteControl);
        d(questionControl);
    }

    final void resetPositions() {
        // Puts every control back at hard-coded coordinates, e.g. the controller control at (700,
        // 100). Nothing is stored until saveSettings runs.
        controllerControl.e(700f, 100f);
        lineControl.e(45f, 200f);
        catchControl.e(750f, 235f);
        switchControl.e(245f, 450f);
        leftRightControl.e(110f, 50f);
        deleteControl.e(115f, 450f);
        questionControl.e(27.5f, 450f);

        controllerControl.h(1f);
        lineControl.h(1f);
        catchControl.h(1f);
        switchControl.h(1f);
        leftRightControl.h(1f);
        deleteControl.h(1f);
        questionControl.h(1f);
    }

    final void saveSettings() {
        activity.showMessage("Settings have been saved!");
        // The arguments are positional, with catch before switch. This order must match save's
        // parameters and differs from the creation order.
        settings.save(controllerControl.getPositionData(),
                      lineControl.getPositionData(),
                      catchControl.getPositionData(),
                      switchControl.getPositionData(),
                      leftRightControl.getPositionData(),
                      deleteControl.getPositionData(),
                      questionControl.getPositionData());
        // After saving, this is the same exit to the main menu as the back key.
        menuNavigator.load(SceneType.MENU_MAIN);
    }

    // Maps the selected control's value onto the bar's horizontal range.
    private void updatePositionBar() {
        // A() of 0.5 gives 500, 1 gives 620 and 1.5 gives 740: the bar's min, centre and max when
        // it is laid out at 590.
        scaleHandle.e(((selectedSlider.A() - 0.5f) * 240) + 500);
    }
}
