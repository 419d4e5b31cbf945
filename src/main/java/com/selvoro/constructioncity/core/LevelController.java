package com.selvoro.constructioncity.core;

import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.MessageBox;
import com.selvoro.constructioncity.gameplay.MovingPlatform;
import com.selvoro.constructioncity.gameplay.PointMarker;
import com.selvoro.constructioncity.objectives.DestroyBricksObjective;
import com.selvoro.constructioncity.objects.Brick;
import com.selvoro.constructioncity.scene.Behavior;
import com.selvoro.constructioncity.entities.BlockType;
import com.selvoro.constructioncity.entities.PhysicsBlock;
import com.selvoro.constructioncity.entities.PhysicsSprite;
import com.selvoro.constructioncity.vehicle.Vehicle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Manages level state and behavior, including an entity list and the current
 * action. Registered as the engine's update handler to update the current
 * action once per frame.
 */
public class LevelController implements org.andengine.b.b.c {
    /**
     * Maps each BlockType to the group of blocks registered with it. The map is raw, so values
     * are cast on read.
     */
    private HashMap blockGroups;
    private MessageBox messageBox;
    private Behavior currentAction;
    private DestroyBricksObjective bricksObjective;
    private org.andengine.b.a.b camera;
    private PointMarker pointMarker;
    private MovingPlatform hud;
    /**
     * Holds every registered block, including untyped ones, plus sprites from addEntity, in
     * call order.
     */
    private org.andengine.e.a.e.d entities;
    private org.andengine.e.a.e.d actionQueue;
    private org.andengine.opengl.d.e bufferObjectManager;
    /**
     * lastActionIndex is the last valid index of actionQueue. actionIndex runs from 0 up
     * to it.
     */
    private int lastActionIndex;
    private int actionIndex;
    private GameScene gameState;

    public LevelController(GameScene gameState, org.andengine.b.a.b camera, org.andengine.opengl.d.e bufferObjectManager) {
        this.gameState = gameState;
        this.camera = camera;
        this.bufferObjectManager = bufferObjectManager;

        // Create action and entity lists
        actionQueue = new org.andengine.e.a.e.d();
        entities = new org.andengine.e.a.e.d();

        // Create a type-indexed map of block groups
        blockGroups = new HashMap();

        // Create panels
        initHud();
        initMessageBox();
        initPointMarker();
        // The bricks objective is built last and receives this controller before the constructor has
        // returned.
        initBricksObjective();
    }

    // Creates the heads-up display
    private void initHud() {
        hud = new MovingPlatform(400.0f, 365.0f, this.camera, this.bufferObjectManager);
        hud.i(0.8f);
        gameState.n().d(hud);
        gameState.addBody(hud);
    }

    // Creates the target point marker
    private void initPointMarker() {
        pointMarker = new PointMarker(bufferObjectManager);
        gameState.b(1).d(pointMarker);
        gameState.addBody(pointMarker);
    }

    // Creates the general info panel
    private void initMessageBox() {
        messageBox = new MessageBox(this.bufferObjectManager);
        gameState.n().d(messageBox);
        gameState.addBody(messageBox);
    }

    private void initBricksObjective() {
        bricksObjective = new DestroyBricksObjective(this);
    }

    /**
     * Runs each frame once registered. playQueuedActions sets currentAction before it registers
     * this handler.
     */
    @Override
    public void a_(float secondsElapsed) {
        currentAction.update(secondsElapsed);
    }

    public void updateHud(float x) {
        hud.setTargetX(x);
    }

    public void setPointMarkerTarget(float x, float y) {
        pointMarker.setTarget(x, y);
    }

    public void setMenuText(String text) {
        messageBox.setMessage(text);
    }

    public MessageBox getMessageBox() {
        return messageBox;
    }

    // Raises events for all queued actions
    public void playQueuedActions() {

        // Prepare the blocks of each type
        Iterator it = blockGroups.entrySet().iterator();
        // Every group hands its blocks their group and clears their finished flag before any
        // action starts.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            BlockGroup group = (BlockGroup) entry.getValue();
            group.assignGroup();
        }

        // Check if task has bricks to count
        if (actionQueue.isEmpty() && bricksObjective.hasBricks()) {
            queueAction(bricksObjective);
        }
        
        // Run next action
        if (!actionQueue.isEmpty()) {
            // Remember the last index in the queue, start at the first
            this.lastActionIndex = this.actionQueue.size() - 1;
            // Example: three queued actions give lastActionIndex 2, so runNextAction advances twice
            // before completing. The queue is never cleared, so calling this again starts from the
            // first action.
            this.actionIndex = 0;

            // Advance to the first action
            this.currentAction = (Behavior) this.actionQueue.get(0);
            this.currentAction.reset();
            // With an empty queue nothing is registered, and a_ never runs.
            gameState.a(this);
        }
    }

    public void queueAction(Behavior task) {
        this.actionQueue.add(task);
    }

    public void addObjective(Behavior task) { queueAction(task); }

    /**
     * Left empty; only a_ does work for this handler.
     */
    @Override
    public void e_() {
    }

    public void addBrick(Brick brick) {
        this.bricksObjective.addBrick(brick);
    }

    /**
     * Sound, HUD and marker are handled first. On the last action, runNextAction unregisters this
     * handler and reports level completion.
     */
    public void onTurnFinished() {
        GameManager.getInstance().playObjectiveSound();
        this.hud.deactivate();
        this.pointMarker.hide();

        // Switch to next action
        runNextAction();
    }

    public void addEntity(PhysicsSprite sprite) {
        this.entities.add(sprite);
    }

    /**
     * Blocks with a null type skip the groups but still join entities. One group exists per
     * distinct type, created on first use; registering a block twice adds it twice.
     */
    public void registerBlock(PhysicsBlock block) {
        // Look up block and index by its type
        if (block.getType() != null) {
            BlockType type = block.getType();

            // Get the index for this object category
            if (this.blockGroups.containsKey(type)) {
                BlockGroup group = (BlockGroup) this.blockGroups.get(type);
                group.addBlock(block);
            } else {
                // Create a new queue for this category, 
                // add to index
                BlockGroup group = new BlockGroup(this);
                group.addBlock(block);
                this.blockGroups.put(type, group);
            }
        }

        // Add to global queue
        this.entities.add(block);
    }

    /**
     * Indexes blocks and sprites together, in the order they were added.
     */
    public PhysicsSprite getEntity(int index) {
        return (PhysicsSprite) this.entities.get(index);
    }

    public MovingPlatform getHud() {
        return this.hud;
    }

    /**
     * Ignored until the first action starts. currentAction is not cleared after the last one, so
     * events still reach it.
     */
    public void setActiveVehicle(Vehicle vehicle) {
        if (this.currentAction != null) {
            this.currentAction.handleEvent(vehicle);
        }
    }

    /**
     * Advances until actionIndex equals lastActionIndex; after that it unregisters before calling
     * onLevelComplete.
     */
    private void runNextAction() {
        // Advance to next action, otherwise complete
        if (actionIndex < lastActionIndex) {
            // Advance
            actionIndex++;
            currentAction = (Behavior) this.actionQueue.get(actionIndex);
            currentAction.reset();
        } else {
            // Stop receiving updates
            gameState.b(this);

            // Exit, relay completed event
            gameState.onLevelComplete();
        }
    }
}
