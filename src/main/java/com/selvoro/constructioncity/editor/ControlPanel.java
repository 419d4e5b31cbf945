/*
 * Builds the on-screen controls for a GameScene: a SelectButton, a VerticalPad holding the up and
 * down arrow sprites, and a HorizontalPad holding the left and right arrow sprites. Each widget
 * takes its settings from an array read from the scene's level layout. The constructor reads all
 * three layout arrays before createButtons runs, because every widget uses index 2 of its array as
 * soon as it is built. After that, visibility goes through updateVisibility, which showControls
 * and setButtonsVisible both call unchanged, and the three state setters all forward to
 * setSelectionIndex.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.core.GameManager;

public class ControlPanel extends org.andengine.b.a.a.a.e {
    /**
     * Each array is read by index: 0 and 1 are passed as the shown position and 2 is applied when
     * the widget is built. positionsA serves verticalPad, positionsB the toggle and positionsC
     * horizontalPad.
     */
    private final float[] positionsA;
    private final float[] positionsB;
    private final float[] positionsC;
    int horizontalInput = 0;
    int verticalInput = 0;
    final GameScene scene;
    org.andengine.c.e.e leftLabel;
    org.andengine.c.e.e rightLabel;
    org.andengine.c.e.e topLabel;
    org.andengine.c.e.e bottomLabel;
    private org.andengine.c.e.f toggle;
    private org.andengine.c.b.f horizontalPad;
    private org.andengine.c.b.f verticalPad;
    /**
     * One flag per widget records whether its shown branch last ran, so updateVisibility does not
     * repeat it. mainShown tracks verticalPad and firstShown tracks the toggle.
     */
    private boolean mainShown = false;
    private boolean firstShown = false;
    private boolean controlShown = false;
    private boolean horizontalPadShown = false;

    /**
     * On-screen control with the toggle button and the movement pads.
     *
     * @param p_owner    The owning game scene.
     * @param p_listener The listener for the control's movement.
     */
    public ControlPanel(GameScene p_owner, org.andengine.b.a.a.a.d p_listener) {
        // The control starts at (-500, -500), the same pair the hide branches pass. camera,
        // gameManager, renderer and startPosition must already be set on p_owner;
        // GameScene.initLevelLayout sets levelLayout and startPosition just before it builds this
        // panel.
        super(-500, -500, p_owner.camera, p_owner.gameManager.controlBaseRegion, p_owner.gameManager.controlKnobRegion, 0.1f, true, p_owner.renderer, p_listener);
        scene = p_owner;
        // These three reads must come before createButtons, which reads index 2 of every array.
        positionsA = scene.levelLayout.getLineSettings();
        positionsB = scene.levelLayout.getCatchSettings();
        positionsC = scene.levelLayout.getLeftRightSettings();
        createButtons();
        b().h(scene.startPosition[2]);
        b().i(0.7f);
        g().i(0.7f);
        o();
        f(true);
    }

    /**
     * Every widget is passed to this control through both a and d, and all seven sprites go to the
     * scene's b at the end. The arrow labels are attached to their pad with d, not to the control.
     */
    private void createButtons() {
        /**Toggle button*/
        toggle = new SelectButton(this, -500f, -500f, GameManager.getInstance().toggleButtonRegion, scene.renderer);
        toggle.h(positionsB[2]);
        toggle.i(0.5f);
        a((org.andengine.c.c.d) toggle);
        d(toggle);

        /**Move on the y axis*/
        topLabel = new org.andengine.c.e.e(25f, 40f, GameManager.getInstance().upArrowRegion, scene.renderer);
        topLabel.i(0.5f);

        bottomLabel = new org.andengine.c.e.e(25f,120f, GameManager.getInstance().downArrowRegion, scene.renderer);
        bottomLabel.i(0.5f);

        verticalPad = new VerticalPad(this, -500f, -500f, 50f, 160f, scene.renderer);
        verticalPad.h(positionsA[2]);
        verticalPad.i(0f);
        verticalPad.d(topLabel);
        verticalPad.d(bottomLabel);
        a((org.andengine.c.c.d) verticalPad);
        d(verticalPad);

        /**Move on the x axis*/
        leftLabel = new org.andengine.c.e.e(32.5f, 30f, GameManager.getInstance().leftArrowRegion, scene.renderer);
        leftLabel.i(0.5f);

        rightLabel = new org.andengine.c.e.e(147.5f,30f, GameManager.getInstance().rightArrowRegion, scene.renderer);
        rightLabel.i(0.5f);

        horizontalPad = new HorizontalPad(this, -500f, -500f, 180f, 60f, scene.renderer);
        horizontalPad.h(positionsC[2]);
        horizontalPad.i(0f);
        horizontalPad.d(leftLabel);
        horizontalPad.d(rightLabel);
        a((org.andengine.c.c.d) horizontalPad);
        d(horizontalPad);

        scene.b(toggle);
        scene.b(bottomLabel);
        scene.b(topLabel);
        scene.b(leftLabel);
        scene.b(rightLabel);
        scene.b(horizontalPad);
        scene.b(verticalPad);
    }

    /**
     * The shown flags turn repeated true calls into no-ops, while false always reapplies the
     * hidden state. p_second shows horizontalPad (horizontalPadShown), and p_third the control
     * itself (controlShown).
     */
    public void updateVisibility(boolean p_main, boolean p_first, boolean p_second, boolean p_third) {
        // p_main drives verticalPad through showMainButton and hideMainButton, and p_first drives
        // the toggle.
        if(p_main) {
            if(!mainShown) {
                showMainButton();
            }
        } else {
            hideMainButton();
        }
        if(p_first) {
            if(!firstShown) {
                toggle.b(true);
                // Shown positions come from entries 0 and 1 of the matching array, and hidden ones
                // pass (-500, -500).
                toggle.e(positionsB[0], positionsB[1]);
                toggle.d(false);
                firstShown = true;
            }
        } else {
            toggle.b(false);
            toggle.e(-500f, -500f);
            toggle.d(true);
            firstShown = false;
        }
        if(p_second) {
            if(!horizontalPadShown) {
                horizontalPad.b(true);
                horizontalPad.e(positionsC[0], positionsC[1]);
                horizontalPad.d(false);
                horizontalPadShown = true;
            }
        } else {
            horizontalPad.b(false);
            horizontalPad.e(-500f, -500f);
            horizontalPad.d(true);
            horizontalPadShown = false;
        }
        if(p_third) {
            if(!controlShown) {
                b().b(true);
                // The control itself takes its shown position from startPosition rather than from
                // one of the three layout arrays.
                b().e(scene.startPosition[0], scene.startPosition[1]);
                b().d(false);
                controlShown = true;
            }
        } else {
            b().b(false);
            b().e(-500f, -500f);
            b().d(true);
            controlShown = false;
        }
    }

    private void showMainButton() {
        verticalPad.e(positionsA[0], positionsA[1]);
        verticalPad.b(true);
        verticalPad.d(false);
        mainShown = true;
    }

    private void hideMainButton() {
        verticalPad.b(false);
        verticalPad.e(-500f, -500f);
        verticalPad.d(true);
        mainShown = false;
    }

    /**
     * setActionState, setAttachState and setIndicator all end up here, so each of them just passes
     * index to the toggle's c.
     */
    public void setSelectionIndex(int index) {
        toggle.c(index);
    }

    public void showControls(boolean p_main, boolean p_first, boolean p_second, boolean p_third) { updateVisibility(p_main, p_first, p_second, p_third); }

    public void setButtonsVisible(boolean p_main, boolean p_first, boolean p_second, boolean p_third) { updateVisibility(p_main, p_first, p_second, p_third); }

    public void setActionState(int index) { setSelectionIndex(index); }

    public void setAttachState(int index) { setSelectionIndex(index); }

    public void setIndicator(int index) { setSelectionIndex(index); }

    @Override
    public void a() {
        scene.messageBox.hideIfShown();
    }
}
