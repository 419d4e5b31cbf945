/*
 * Keeps, in one shared GameManager object, the game's loaded art, sounds, music and fonts, the
 * user settings stored in SharedPreferences, the level database, a ShapeLoader, and the state for
 * the rating prompt and ads. Callers first pass the activity, engine and camera to prepareManager,
 * then call initToggles to read the stored settings. After that they load and unload assets scene
 * by scene: splash, menu (loadMenuAssets) and game (loadGameLevel, which loads the world assets
 * and then the editor assets). Most asset fields are public and are overwritten by each load, and
 * several region fields are written by more than one load, so the last load to run decides their
 * value. getObjects and getVehicles turn the loaded regions into LevelItem catalogs for the level
 * editor and loader.
 */
package com.selvoro.constructioncity.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.gameplay.ControlLayout;
import com.selvoro.constructioncity.gameplay.ItemType;
import com.selvoro.constructioncity.gameplay.LevelDatabase;
import com.selvoro.constructioncity.gameplay.LevelItem;
import com.selvoro.constructioncity.gameplay.ShakeCamera;
import com.selvoro.constructioncity.shape.ShapeLoader;

import java.io.IOException;
import java.util.LinkedHashMap;

import org.andengine.opengl.c.a.a.a_2;

/**
 * No constructor is declared, so Java supplies a public no-argument one; the static field below
 * builds the object that getInstance returns.
 */
public class GameManager {
	
	/**
	 * Built when the class initializes, so every field except the ones with initializers is null,
	 * false or zero until prepareManager, initToggles and the load methods fill it in.
	 */
	private static final GameManager instance = new GameManager();
	
	/**
	 * Null until loadShapes runs; each loadShapes call replaces it with a new ShapeLoader, and the
	 * four getters below return whichever one is current.
	 */
	private ShapeLoader shapeLoader;
	/**
	 * Set by prepareManager. Every load method reads it for q(), r(), s(), t() or getAssets(), so
	 * a load method called before prepareManager throws NullPointerException.
	 */
	public ConstructionCityActivity activity;
	
	/**
	 * Written by loadSplashTextures and set back to null by unloadSplashTextures; between those
	 * two calls the three fields belong together.
	 */
	public org.andengine.d.c.a.a.a.a.b splashAtlas;
	public org.andengine.d.c.a.a.a.a.j splashTexture;
	public org.andengine.opengl.c.d.b splashRegion;
	
	/**
	 * Each menu atlas is paired with the texture field taken from it by a(); loadMenuTextures
	 * fills them and unloadMenuTextures and reloadMenuTextures act on the same atlas objects.
	 */
	public org.andengine.d.c.a.a.a.a.b menuBackgroundAtlas;
	public org.andengine.d.c.a.a.a.a.b menuMapAtlas;
	public org.andengine.d.c.a.a.a.a.b menuUtilsAtlas;
	public org.andengine.d.c.a.a.a.a.j menuBackgroundTexture;
	public org.andengine.d.c.a.a.a.a.j menuMapTexture;
	public org.andengine.d.c.a.a.a.a.j menuUtilsTexture;
	
	/**
	 * The first four atlases are filled by loadWorld and released together by unloadWorldTextures;
	 * editorAtlas has its own load and unload methods.
	 */
	public org.andengine.d.c.a.a.a.a.b backgroundAtlas;
	public org.andengine.d.c.a.a.a.a.b vehicleAtlas;
	public org.andengine.d.c.a.a.a.a.b uiAtlas;
	public org.andengine.d.c.a.a.a.a.b animationAtlas;
	public org.andengine.d.c.a.a.a.a.b editorAtlas;
	public org.andengine.d.c.a.a.a.a.j backgroundTexture;
	public org.andengine.d.c.a.a.a.a.j vehicleTexture;
	public org.andengine.d.c.a.a.a.a.j uiTexture;
	public org.andengine.d.c.a.a.a.a.j animationTexture;
	public org.andengine.d.c.a.a.a.a.j editorTexture;

	/**
	 * Created anew on each loadWorld call as a 128 by 512 texture that holds only the dirt image
	 * for the chosen world.
	 */
	public org.andengine.opengl.c.a.a.a_2 worldTexture;
	public org.andengine.opengl.c.d.b dirtTexture;
	
	/**
	 * The first three come from the world background atlas in loadWorld; cloudRegion, starRegion
	 * and mapBackdropRegion come from the menu atlases in loadMenuTextures.
	 */
	public org.andengine.opengl.c.d.b sprite1Region, sprite2Region, sprite3Region, cloudRegion, starRegion, mapBackdropRegion;
	public org.andengine.opengl.c.d.b glowRegion, sidebarRegion, sidebarToggleRegion, controllerButtonRegion, ringRegion, stageOneRegion, stageTwoRegion, stageThreeRegion, stageFourRegion, stageFiveRegion, modeMenuRegion, playButtonRegion, scaleBarRegion, scaleHandleRegion, tapButtonRegion, lineButtonRegion, leftRightButtonRegion, catchButtonRegion, deleteButtonRegion, questionButtonRegion, backButtonRegion, borderRegion, arrowRegion, resetButtonRegion, onlineTabRegion, myLevelsTabRegion, levelSlotRegion, editButtonRegion, testButtonRegion, supportButtonRegion, facebookButtonRegion, menuUtilsRegion42, menuUtilsRegion44;
	/**
	 * Fields of this type receive the three-argument a(index, x, y) calls, while the
	 * org.andengine.opengl.c.d.b fields receive one-argument a(index) calls.
	 */
	public org.andengine.opengl.c.d.c soundToggleRegion, musicToggleRegion, vibrationToggleRegion, mapSwitchRegion, numberButtonRegion, worldRegion;

	/**
	 * All of these are read from vehicleTexture in loadWorld, so they match the vehicle atlas
	 * loaded most recently.
	 */
	public org.andengine.opengl.c.d.b ship1Region, ship2Region, ship3Region, wheelTexture, truckRegion, trailerTruckRegion, trailer1Region, trailer2Region, vanRegion, tipperTruckRegion, tipperBedRegion, redPickupRegion, craneCabinRegion, craneHookRegion, craneSectionOneRegion, craneSectionTwoRegion, craneSectionThreeRegion, excavatorRegion, excavatorBoomRegion, excavatorStickRegion, excavatorBucketRegion, forkliftRegion, forkliftArmRegion, forkliftForkRegion, pusherTexture, armTexture, tipTexture, vehicleRegion28, vehicleRegion29, craneBaseRegion, craneArmRegion, craneForearmRegion, vehicleRegion33, craneTopRegion, craneTrolleyRegion, hookRegion, helicopterBodyRegion, helicopterSkidRegion, craneTexture, boomTexture, hookTexture, magnetRegion, vehicleRegion43;
	public org.andengine.opengl.c.d.b containerRegion, scenery1Region, scenery2Region, scenery13Region, rock1Region, rock2Region, rock3Region, tntTexture, canRegion, bridgeRegion, bridgeLeftRegion, bridgeRightRegion, filteredBlockRegion, pillarLeftRegion, pillarRightRegion, boxRegion, woodTexture, steelTexture, vehicleRegion62, indicatorRegion, vehicleRegion64, palletRegion, scenery10Region, scenery11Region, scenery12Region, scenery3Region, scenery4Region, scenery5Region, scenery6Region, scenery8Region, scenery7Region, scenery9Region, roofRegion, roofRightRegion, roofLeftRegion, roofRightTexture, roofLeftTexture, windowTexture, doorRegion, vehicleRegion83, vehicleRegion84, tileRegion, staticBlock1Region, staticBlock2Region;
	public org.andengine.opengl.c.d.b smokeTexture;
	/**
	 * fuseTexture and canAnimationRegion hold the same object, because loadWorld assigns both from
	 * one call.
	 */
	public org.andengine.opengl.c.d.c fuseTexture, smokeSpriteTexture, brickRegion, helicopterCabinRegion, indicatorOverlayRegion, canAnimationRegion;
	/**
	 * rateButtonRegion and shareButtonRegion are written by both loadWorld and loadMenuTextures,
	 * so they hold whichever of the two ran last.
	 */
	public org.andengine.opengl.c.d.b controlBaseRegion, controlKnobRegion, upArrowRegion, downArrowRegion, leftArrowRegion, rightArrowRegion, binButtonRegion, hintButtonRegion, messageBoxRegion, pointMarkerRegion, platformRegion, panelBackgroundRegion, shareButtonRegion, retryButtonRegion, rateButtonRegion, pausePanelRegion, toggleIconRegion;
	/**
	 * continueButtonRegion and switchButtonRegion are also assigned by loadMenuTextures, which
	 * overwrites the values that loadWorld set, and the reverse.
	 */
	public org.andengine.opengl.c.d.c toggleButtonRegion, continueButtonRegion, panelTitleRegion, ratingStarRegion, switchButtonRegion;
	
	/**
	 * Replaced on each startPreferencesSync call; it is built around this class's preferences and
	 * editor objects.
	 */
	public ControlLayout controlLayout;
	/**
	 * Filled by loadEditorTextures from editorTexture; the numbered editorRegion fields are the
	 * ones that getObjects and getVehicles pass to LevelItem.
	 */
	public org.andengine.opengl.c.d.b createMenuRegion, vehicleObjectiveRegion, groupObjectiveRegion, objectObjectiveRegion, createObjectiveRegion, cancelObjectiveRegion, sliderBackgroundRegion, createGroundRegion, objectivesRegion, toggleSettingRegion, clearLevelRegion, resetZoomRegion, handleTextureRegion, levelBorderTexture, editorBackgroundTexture, helpButtonTexture, editorRegion29, editorRegion30, editorRegion31, editorRegion32, editorRegion33, editorRegion34, editorRegion35, editorRegion36, editorRegion37, editorRegion38, editorRegion39, editorRegion40, editorRegion41, editorRegion42, editorRegion43, guideButtonTexture, editorRegion45, dragHandleTexture, editorRegion47;
	public org.andengine.opengl.c.d.b editorRegion48,editorRegion49, editorRegion50, editorRegion51, editorRegion52, editorRegion53, editorRegion54, editorRegion55, editorRegion56, editorRegion57, editorRegion58, editorRegion59, editorRegion60;
	/**
	 * menuButtonRegion in this list is also assigned by loadWorld and loadMenuTextures, so its
	 * value depends on which load ran last.
	 */
	public org.andengine.opengl.c.d.c flipVehicleRegion, pieceFrameRegion, scrollLockTexture, deleteModeTexture, gridToggleTexture, snapToggleTexture, groundPolygonTexture, objectModeTexture, vehicleModeTexture, menuButtonRegion, testModeTexture, editorRegion28;
	
	/**
	 * music and buttonSound are loaded by loadMusic; the other sounds are loaded by
	 * loadSoundEffects.
	 */
	public org.andengine.a.b.a_2 music;
	public org.andengine.a.c.a_2 explosionSound, magnetSound, brickHitSound, buttonSound, craneSound, clampSound, engineSound, objectiveSound, helicopterSound, brickDestroySound;
	/**
	 * font and numberFont end up as one object, and so do menuFont, hintFont and levelNameFont,
	 * because loadFonts assigns each group in a chained assignment.
	 */
	public org.andengine.opengl.a.a_2 font, numberFont, menuFont, hintFont, levelNameFont;
	
	/**
	 * Created by initStorage during initToggles. saveProgress, the three getters and releaseAll
	 * all depend on it having been created.
	 */
	private LevelDatabase saveManager;
	
	/**
	 * Both are null until initToggles. Every setter below calls editor.putBoolean, so any setter
	 * called earlier throws NullPointerException.
	 */
	private SharedPreferences preferences;
	/**
	 * The same Editor object is handed to ControlLayout. SharedPreferences.Editor holds its
	 * pending changes until a commit, so a commit from either side also writes changes that the
	 * other side has put but not yet committed.
	 */
	SharedPreferences.Editor editor;
	/**
	 * Before initToggles runs, vibrateEnabled and instructionShown start true and the other flags
	 * start false. Anything that reads them earlier sees these values, not the stored ones.
	 */
	private boolean musicEnabled, soundEnabled, vibrateEnabled = true, editorHelpDisplayed, bonusEnabled, instructionShown = true;
	/**
	 * These strings are the stored key names. Renaming one makes the values saved under the old
	 * name unreadable, and the getBoolean defaults in initToggles then take over.
	 */
	private final String preferencesFileName = "constructionCityPreferences", musicEnabledKey = "musicEnabled", soundEnabledKey = "soundEnabled", vibrateEnabledKey = "vibrateEnabled", editorHelpKey = "editorHelpDisplayed", bonusEnabledKey = "bonusEnabled", instructionKey = "showInstruction";
	
	
	/**
	 * Set by prepareManager; playButtonSound passes this engine to vibrateIfEnabled.
	 */
	public org.andengine.b.a_2 engine;
	public ShakeCamera camera;
	
	/**
	 * Set only by incrementLaunchCount. Cleared only by onExitRequested, and only after
	 * showExitPrompt has set rateDialogShown.
	 */
	boolean rateDue = false;
	/**
	 * Set once by showExitPrompt and never cleared in this class; onExitRequested checks it before
	 * clearing rateDue.
	 */
	boolean rateDialogShown = false;
	
	/**
	 * Replaces any earlier ControlLayout. It needs preferences and editor already assigned, which
	 * is why initToggles calls it only after reading them.
	 */
	public void startPreferencesSync() {
		// Built from whatever preferences and editor hold at this moment, so if it is called
		// before initToggles, ControlLayout receives two nulls.
		controlLayout = new ControlLayout(this.preferences, this.editor);
		controlLayout.load();
	}
	
	/**
	 * Reads the setting through the static isSoundEnabled, which goes back to this same instance.
	 * When sound is on, the sound passed in must not be null.
	 */
	public void playIfSoundEnabled(org.andengine.a.c.a_2 sound) {
		if (isSoundEnabled()) {
			sound.e();
		}
	}
	
	/**
	 * Alias of playIfSoundEnabled.
	 */
	public void playSound(org.andengine.a.c.a_2 sound) { playIfSoundEnabled(sound); }
	
	/**
	 * Gated on the vibrate setting, not the sound setting. The duration in milliseconds goes
	 * straight to the given engine, which must be non-null whenever vibrate is on.
	 */
	public void vibrateIfEnabled(long milliseconds, org.andengine.b.a_2 engine) {
		if (vibrateEnabled) {
			engine.b(milliseconds);
		}
	}
	
	/**
	 * Alias of vibrateIfEnabled.
	 */
	public void vibrate(long milliseconds, org.andengine.b.a_2 engine) { vibrateIfEnabled(milliseconds, engine); }
	
	/**
	 * Holds the stored editor-help flag, false until markGuideShown or a stored true is read.
	 */
	public boolean isGuideShown() {
		return editorHelpDisplayed;
	}
	
	public boolean isBonusUnlocked() {
		return bonusEnabled;
	}
	
	public boolean isInstructionShown() {
		return instructionShown;
	}
	
	/**
	 * True once incrementLaunchCount has flagged this launch and onExitRequested has not yet
	 * cleared the flag.
	 */
	public boolean hasExitPrompt() {
		return rateDue;
	}
	
	public void playObjectiveSound() {
		// Before loadSoundEffects, or if loading objective.ogg threw, objectiveSound is null and
		// this call does nothing.
		if (objectiveSound != null) {
			playIfSoundEnabled(objectiveSound);
		}
	}
	
	/**
	 * The buttonSound null check covers both calls, so nothing happens until loadMusic has loaded
	 * the button sound. The sound follows the sound setting and the 40 ms buzz follows the vibrate
	 * setting, each on its own.
	 */
	public void playButtonSound() {
		if (buttonSound != null) {
			playIfSoundEnabled(buttonSound);
			vibrateIfEnabled(40, engine);
		}
	}
	
	/**
	 * Alias of playButtonSound.
	 */
	public void playClickSound() { playButtonSound(); }
	
	/**
	 * Reads all six settings from the private preferences file, then builds the ControlLayout,
	 * counts the launch and opens the level database, in that order. The three buttons must be
	 * non-null. For each of music, sound and vibrate that is stored as off, it calls c(1) on the
	 * matching button; buttons whose setting is on are left as they were.
	 */
	public void initToggles(Activity activity, org.andengine.c.e.f musicButton, org.andengine.c.e.f soundButton, org.andengine.c.e.f vibrateButton) {
		// MODE_PRIVATE keeps the file readable only by this app; the Editor taken here is the one
		// shared by every later write.
		this.preferences = activity.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
		this.editor = this.preferences.edit();
		// Music, sound, vibrate and the instruction flag default to true when nothing is stored;
		// editor help and bonus default to false.
		this.musicEnabled = this.preferences.getBoolean(musicEnabledKey, true);
		this.soundEnabled = this.preferences.getBoolean(soundEnabledKey, true);
		this.vibrateEnabled = this.preferences.getBoolean(vibrateEnabledKey, true);
		
		this.editorHelpDisplayed = this.preferences.getBoolean(editorHelpKey, false);
		this.bonusEnabled = this.preferences.getBoolean(bonusEnabledKey, false);
		this.instructionShown = this.preferences.getBoolean(instructionKey, true);

		// These three calls must come after the lines above: the first two use preferences and
		// editor, and the storage step replaces saveManager each time initToggles runs.
		startPreferencesSync();
		incrementLaunchCount();
		initStorage(activity);
		
		// Only an off setting changes a button, so calling this twice on the same buttons sends
		// c(1) twice and never sends a call that turns a button back on.
		if (!this.musicEnabled) {
			musicButton.c(1);
		}
		
		if (!this.soundEnabled) {
			soundButton.c(1);
		}

		if (!this.vibrateEnabled) {
			vibrateButton.c(1);
		}
	}
	
	/**
	 * Runs once per initToggles call. The stored count goes up even when "dontshowagain" is true;
	 * that flag only stops rateDue from being set. Example: stored 2 becomes 3, which reaches the
	 * threshold, so the third launch is the first one flagged.
	 */
	private void incrementLaunchCount() {
		// A missing key counts as 0, so the first launch stores 1.
		long launchCount = this.preferences.getLong("launch_count", 0) + 1;
		// In this class this key is only read; it is never written here.
		boolean dontshowagain = this.preferences.getBoolean("dontshowagain", false);
		this.editor.putLong("launch_count", launchCount);
		
		if (!dontshowagain) { 
			if ( launchCount >= 3 ) {
				rateDue = true;
			}
		}
		// commit writes synchronously, so the new count is on disk before initToggles goes on.
		this.editor.commit();
	}
	
	private void initStorage(Context context) {
		// Creates a new LevelDatabase for the given context and replaces any earlier one.
		saveManager = new LevelDatabase(context);
	}

	/**
	 * The in-memory field changes first, so readers see the new value even before the commit
	 * finishes; commit then writes to disk synchronously.
	 */
	public void setMusicEnabled(boolean enabled) {
		this.musicEnabled = enabled;
		this.editor.putBoolean(musicEnabledKey, enabled);
		this.editor.commit();
	}

	public void setSoundEnabled(boolean enabled) {
		this.soundEnabled = enabled;
		this.editor.putBoolean(soundEnabledKey, enabled);
		this.editor.commit();
	}

	public void setVibrationEnabled(boolean enabled) {
		this.vibrateEnabled = enabled;
		this.editor.putBoolean(vibrateEnabledKey, enabled);
		this.editor.commit();
	}
	
	/**
	 * One-way in this class: nothing here sets editorHelpDisplayed back to false.
	 */
	public void markGuideShown() {
		this.editorHelpDisplayed = true;
		this.editor.putBoolean(editorHelpKey, true);
		this.editor.commit();
	}
	
	/**
	 * Sets and stores the bonus flag; refreshLikeStatus can later replace the in-memory value with
	 * whatever is stored.
	 */
	public void unlockBonusLevel() {
		this.bonusEnabled = true;
		this.editor.putBoolean(bonusEnabledKey, true);
		this.editor.commit();
	}
	
	/**
	 * Reads the stored bonus flag again, so isBonusUnlocked sees a like stored since initToggles.
	 */
	public void refreshLikeStatus() {
		this.bonusEnabled = this.preferences.getBoolean(bonusEnabledKey, false);
	}
	
	/**
	 * One-way within this class: nothing here sets instructionShown back to true. Only a stored
	 * true read by initToggles can do that.
	 */
	public void hideInstruction() {
		// Writes the field rather than a literal, so what is stored always matches what
		// isInstructionShown returns right after this call.
		this.instructionShown = false;
		this.editor.putBoolean(instructionKey, this.instructionShown);
		this.editor.commit();
	}

	/**
	 * Requires initToggles, since saveManager is created in initStorage.
	 */
	public void saveProgress() {
		saveManager.save();
	}
	
	/**
	 * Static so it can be read without holding the instance. It still reflects the value loaded by
	 * initToggles or the last setMusicEnabled call.
	 */
	public static boolean isMusicEnabled() {
		// Reads through getInstance, so it works before prepareManager, but until initToggles it
		// returns the initializer value, false.
		return getInstance().musicEnabled;
	}
	
	/**
	 * Same pattern as isMusicEnabled; before initToggles it returns false, so playIfSoundEnabled
	 * plays nothing until the settings are read.
	 */
	public static boolean isSoundEnabled() {
		return getInstance().soundEnabled;
	}

	public LevelDatabase getSaveManager() {
		return saveManager;
	}
	
	/**
	 * Alias of getSaveManager, like getLevelStore below.
	 */
	public LevelDatabase getProgress() { return saveManager; }
	
	public LevelDatabase getLevelStore() { return saveManager; }
	
	/**
	 * The world number is pasted into two paths. For world 2 the background is read from
	 * gfx/game/worlds/world2/background.xml and the dirt image is dirt2.png, so every world value
	 * used needs both files in the assets.
	 */
	private void loadWorld(int world) {
		try {
			// Builds each atlas from its XML description, calls b() on it, and keeps the texture
			// that a() returns for the region lookups below.
			this.backgroundAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/game/worlds/world" + world + "/").a(this.activity.getAssets(), "background.xml");
			this.backgroundAtlas.b();
			this.backgroundTexture = this.backgroundAtlas.a();
			
			this.vehicleAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/game/vehicles/").a(this.activity.getAssets(), "vehicles.xml");
			this.vehicleAtlas.b();
			this.vehicleTexture = this.vehicleAtlas.a();
			
			this.uiAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/game/ui/").a(this.activity.getAssets(), "gameui.xml");
			this.uiAtlas.b();
			this.uiTexture = this.uiAtlas.a();
			
			this.animationAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/game/animations/").a(this.activity.getAssets(), "animations.xml");
			this.animationAtlas.b();
			this.animationTexture = this.animationAtlas.a();
			
			org.andengine.opengl.c.a.a.b.a("gfx/game/textures/");
			// A new 128 by 512 texture is created on each call, and the previous one is not
			// released here; unloadWorldTextures calls h() only on the one stored last.
			this.worldTexture = new a_2(this.activity.q(), 128, 512, org.andengine.opengl.c.f.d);
			// The image is placed at 0, 0 in worldTexture, which is why the texture holds nothing
			// else.
			this.dirtTexture = org.andengine.opengl.c.a.a.b.a(this.worldTexture, this.activity, "dirt" + world + ".png", 0, 0);
			this.worldTexture.g();
		} catch (final org.andengine.d.c.a.a.a.a.a.a e) {
			// Only this library exception type is caught. After it is handled, the method still
			// goes on to the region assignments, which read the texture fields.
			org.andengine.e.d.a.a(e);
		}

		// The numbers passed here do not follow field numbering; for example wheelTexture uses
		// 85 and truckRegion uses 83. Change an argument only together with the atlas it reads
		// from.
		this.sprite1Region = this.backgroundTexture.a(0);
		this.sprite2Region = this.backgroundTexture.a(1);
		this.sprite3Region = this.backgroundTexture.a(2);
		
		// One call fills two fields, so changing the arguments changes both fuseTexture and
		// canAnimationRegion.
		this.fuseTexture = this.canAnimationRegion = this.animationTexture.a(1, 5, 2);
		this.smokeSpriteTexture = this.animationTexture.a(4, 6, 3);
		this.smokeTexture = this.animationTexture.a(5);
		// getObjects calls a(1) on this value for catalog entry 30, so it must be assigned before
		// getObjects runs.
		this.brickRegion = this.animationTexture.a(0, 7, 1);
		this.helicopterCabinRegion = this.animationTexture.a(3, 3, 2);
		
		this.ship1Region = this.vehicleTexture.a(56);
		this.ship2Region = this.vehicleTexture.a(57);
		this.ship3Region = this.vehicleTexture.a(58);
		
		this.wheelTexture = this.vehicleTexture.a(85);
		this.truckRegion = this.vehicleTexture.a(83);

		this.trailerTruckRegion = this.vehicleTexture.a(43);
		this.trailer1Region = this.vehicleTexture.a(44);
		this.trailer2Region = this.vehicleTexture.a(45);
		this.vanRegion = this.vehicleTexture.a(27);
		this.tipperTruckRegion = this.vehicleTexture.a(36);
		this.tipperBedRegion = this.vehicleTexture.a(37);
		this.redPickupRegion = this.vehicleTexture.a(18);
		this.craneCabinRegion = this.vehicleTexture.a(38);
		this.craneHookRegion = this.vehicleTexture.a(84);
		this.craneSectionOneRegion = this.vehicleTexture.a(39);
		this.craneSectionTwoRegion = this.vehicleTexture.a(40);
		this.craneSectionThreeRegion = this.vehicleTexture.a(41);
		this.excavatorRegion = this.vehicleTexture.a(32);
		this.excavatorBoomRegion = this.vehicleTexture.a(33);
		this.excavatorStickRegion = this.vehicleTexture.a(34);
		this.excavatorBucketRegion = this.vehicleTexture.a(35);
		this.forkliftRegion = this.vehicleTexture.a(23);
		this.forkliftArmRegion = this.vehicleTexture.a(24);
		this.forkliftForkRegion = this.vehicleTexture.a(25);
		this.pusherTexture = this.vehicleTexture.a(74);
		this.armTexture = this.vehicleTexture.a(75);
		this.tipTexture = this.vehicleTexture.a(76);
		this.vehicleRegion28 = this.vehicleTexture.a(16);
		this.vehicleRegion29 = this.vehicleTexture.a(17);
		this.craneBaseRegion = this.vehicleTexture.a(19);
		this.craneArmRegion = this.vehicleTexture.a(20);
		this.craneForearmRegion = this.vehicleTexture.a(21);
		this.vehicleRegion33 = this.vehicleTexture.a(22);
		this.craneTopRegion = this.vehicleTexture.a(80);
		this.craneTrolleyRegion = this.vehicleTexture.a(78);
		this.hookRegion = this.vehicleTexture.a(79);
		this.helicopterBodyRegion = this.vehicleTexture.a(71);
		this.helicopterSkidRegion = this.vehicleTexture.a(72);
		this.craneTexture = this.vehicleTexture.a(65);
		this.boomTexture = this.vehicleTexture.a(66);
		this.hookTexture = this.vehicleTexture.a(67);
		this.magnetRegion = this.vehicleTexture.a(26);
		this.vehicleRegion43 = this.vehicleTexture.a(42);
		
		// The indices here refer to gameui.xml and are independent of the vehicle indices above,
		// even where the numbers overlap.
		this.controlBaseRegion = this.uiTexture.a(11);
		this.controlKnobRegion = this.uiTexture.a(12);
		this.upArrowRegion = this.uiTexture.a(6);
		this.downArrowRegion = this.uiTexture.a(20);
		this.leftArrowRegion = this.uiTexture.a(15);
		this.rightArrowRegion = this.uiTexture.a(7);
		this.binButtonRegion = this.uiTexture.a(8);
		// The three-argument calls here feed the org.andengine.opengl.c.d.c fields; a one-argument
		// call cannot be assigned to those fields.
		this.toggleButtonRegion = this.uiTexture.a(14, 2, 1);
		this.hintButtonRegion = this.uiTexture.a(16);
		this.messageBoxRegion = this.uiTexture.a(9);
		this.pointMarkerRegion = this.uiTexture.a(3);
		this.platformRegion = this.uiTexture.a(4);
		this.panelBackgroundRegion = this.uiTexture.a(19);
		this.shareButtonRegion = this.uiTexture.a(1);
		this.continueButtonRegion = this.uiTexture.a(10, 2, 1);
		this.panelTitleRegion = this.uiTexture.a(13, 1, 3);
		this.ratingStarRegion = this.uiTexture.a(22, 2, 1);
		this.retryButtonRegion = this.uiTexture.a(2);
		// loadEditorTextures later writes menuButtonRegion with different arguments, so after
		// loadGameLevel this field holds the editor value, not this one.
		this.menuButtonRegion = this.uiTexture.a(17, 1, 1);
		this.rateButtonRegion = this.uiTexture.a(18);
		this.switchButtonRegion = this.uiTexture.a(21, 2, 1);
		this.pausePanelRegion = this.uiTexture.a(5);
		this.toggleIconRegion = this.uiTexture.a(0);
		
		// getObjects reads most of the fields assigned from here on.
		this.containerRegion = this.vehicleTexture.a(0);
		this.scenery1Region = this.vehicleTexture.a(81);
		this.scenery2Region = this.vehicleTexture.a(82);
		this.scenery13Region = this.vehicleTexture.a(12);
		this.rock1Region = this.vehicleTexture.a(48);
		this.rock2Region = this.vehicleTexture.a(49);
		this.rock3Region = this.vehicleTexture.a(50);
		this.tntTexture = this.vehicleTexture.a(73);
		this.canRegion = this.vehicleTexture.a(13);
		this.bridgeRegion = this.vehicleTexture.a(2);
		this.bridgeLeftRegion = this.vehicleTexture.a(3);
		this.bridgeRightRegion = this.vehicleTexture.a(9);
		this.filteredBlockRegion = this.vehicleTexture.a(6);
		this.pillarLeftRegion = this.vehicleTexture.a(7);
		this.pillarRightRegion = this.vehicleTexture.a(8);
		this.boxRegion = this.vehicleTexture.a(1);
		this.woodTexture = this.vehicleTexture.a(86);
		this.steelTexture = this.vehicleTexture.a(63);
		this.vehicleRegion62 = this.vehicleTexture.a(29);
		this.indicatorRegion = this.vehicleTexture.a(30);
		this.vehicleRegion64 = this.vehicleTexture.a(31);
		this.palletRegion = this.vehicleTexture.a(14);
		this.scenery10Region = this.vehicleTexture.a(15);
		this.scenery11Region = this.vehicleTexture.a(28);
		this.scenery12Region = this.vehicleTexture.a(47);
		this.scenery3Region = this.vehicleTexture.a(59);
		this.scenery4Region = this.vehicleTexture.a(60);
		this.scenery5Region = this.vehicleTexture.a(61);
		this.scenery6Region = this.vehicleTexture.a(62);
		this.scenery8Region = this.vehicleTexture.a(77);
		this.scenery7Region = this.vehicleTexture.a(64);
		this.scenery9Region = this.vehicleTexture.a(46);
		// indicatorOverlayRegion is assigned here, among the vehicle regions, not in the animation block
		// above.
		this.indicatorOverlayRegion = this.animationTexture.a(2, 2, 1);
		this.roofRegion = this.vehicleTexture.a(51);
		this.roofRightRegion = this.vehicleTexture.a(55);
		this.roofLeftRegion = this.vehicleTexture.a(52);
		this.roofRightTexture = this.vehicleTexture.a(54);
		this.roofLeftTexture = this.vehicleTexture.a(53);
		this.windowTexture = this.vehicleTexture.a(11);
		this.doorRegion = this.vehicleTexture.a(10);
		this.vehicleRegion83 = this.vehicleTexture.a(4);
		this.vehicleRegion84 = this.vehicleTexture.a(5);
		this.tileRegion = this.vehicleTexture.a(68);
		this.staticBlock1Region = this.vehicleTexture.a(69);
		this.staticBlock2Region = this.vehicleTexture.a(70);
	}

	/**
	 * Calls c() on the four world atlases and h() on worldTexture. It leaves editorAtlas alone and
	 * keeps every region field pointing at its old object, so those regions must not be used again
	 * until loadWorld runs.
	 */
	public void unloadWorldTextures() {
		this.backgroundAtlas.c();
		this.vehicleAtlas.c();
		this.uiAtlas.c();
		this.animationAtlas.c();
		this.worldTexture.h();
	}
	
	/**
	 * getObjects reads editorRegion43, 45, 47 to 55 and 56 to 60, and
	 * getVehicles reads editorRegion29 to 42. Both must run after this method, or they
	 * pass nulls into LevelItem.
	 */
	public void loadEditorTextures() {
		try {
			this.editorAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/editor/").a(this.activity.getAssets(), "editor_ui.xml");
			this.editorAtlas.b();
			this.editorTexture = this.editorAtlas.a();
		} catch (org.andengine.d.c.a.a.a.a.a.a exception) {
			org.andengine.e.d.a.a(exception);
		}
		// As in loadWorld, these lookups run after the try even when the catch was taken.
		this.createMenuRegion = this.editorTexture.a(44);
		this.vehicleObjectiveRegion = this.editorTexture.a(43);
		this.groupObjectiveRegion = this.editorTexture.a(19);
		this.flipVehicleRegion = this.editorTexture.a(61, 2, 1);
		this.objectObjectiveRegion = this.editorTexture.a(35);
		this.createObjectiveRegion = this.editorTexture.a(49);
		this.cancelObjectiveRegion = this.editorTexture.a(20);
		this.sliderBackgroundRegion = this.editorTexture.a(30);
		this.createGroundRegion = this.editorTexture.a(15);
		this.objectivesRegion = this.editorTexture.a(6);
		this.pieceFrameRegion = this.editorTexture.a(28, 2, 1);
		this.toggleSettingRegion = this.editorTexture.a(25);
		this.clearLevelRegion = this.editorTexture.a(22);
		this.resetZoomRegion = this.editorTexture.a(23);
		this.handleTextureRegion = this.editorTexture.a(24);
		this.scrollLockTexture = this.editorTexture.a(55, 2, 1);
		this.deleteModeTexture = this.editorTexture.a(10, 2, 1);
		this.levelBorderTexture = this.editorTexture.a(26);
		this.editorBackgroundTexture = this.editorTexture.a(5);
		this.helpButtonTexture = this.editorTexture.a(36);
		this.gridToggleTexture = this.editorTexture.a(42, 2, 1);
		this.snapToggleTexture = this.editorTexture.a(21, 2, 1);
		this.groundPolygonTexture = this.editorTexture.a(12, 2, 1);
		this.objectModeTexture = this.editorTexture.a(45, 2, 1);
		this.vehicleModeTexture = this.editorTexture.a(13, 2, 1);
		// Overwrites the menuButtonRegion value from loadWorld or loadMenuTextures, using
		// arguments 27, 2, 1.
		this.menuButtonRegion = this.editorTexture.a(27, 2, 1);
		this.testModeTexture = this.editorTexture.a(59, 2, 1);
		this.editorRegion28 = this.editorTexture.a(58, 2, 1);

		this.editorRegion29 = this.editorTexture.a(14);
		this.editorRegion30 = this.editorTexture.a(8);
		this.editorRegion31 = this.editorTexture.a(9);
		this.editorRegion32 = this.editorTexture.a(11);
		this.editorRegion33 = this.editorTexture.a(31);
		this.editorRegion34 = this.editorTexture.a(32);
		this.editorRegion35 = this.editorTexture.a(48);
		this.editorRegion36 = this.editorTexture.a(50);
		this.editorRegion37 = this.editorTexture.a(51);
		this.editorRegion38 = this.editorTexture.a(53);
		this.editorRegion39 = this.editorTexture.a(54);
		this.editorRegion40 = this.editorTexture.a(56);
		this.editorRegion41 = this.editorTexture.a(57);
		
		this.editorRegion42 = this.editorTexture.a(29);
		this.editorRegion43 = this.editorTexture.a(7);
		this.guideButtonTexture = this.editorTexture.a(16);
		this.editorRegion45 = this.editorTexture.a(17);
		this.dragHandleTexture = this.editorTexture.a(18);
		this.editorRegion47 = this.editorTexture.a(33);
		this.editorRegion48 = this.editorTexture.a(38);
		this.editorRegion49 = this.editorTexture.a(39);
		this.editorRegion50 = this.editorTexture.a(40);
		this.editorRegion51 = this.editorTexture.a(41);
		
		this.editorRegion52 = this.editorTexture.a(46);
		this.editorRegion53 = this.editorTexture.a(60);
		this.editorRegion54 = this.editorTexture.a(47);
		this.editorRegion55 = this.editorTexture.a(52);

		// editorRegion56 to editorRegion60 go to getObjects entries 15, 16, 17, 19 and 20, in that
		// order.
		this.editorRegion56 = this.editorTexture.a(0);
		this.editorRegion57 = this.editorTexture.a(1);
		this.editorRegion58 = this.editorTexture.a(4);
		this.editorRegion59 = this.editorTexture.a(2);
		this.editorRegion60 = this.editorTexture.a(3);
	}
	
	/**
	 * Loads the world first and the editor second, so when both write menuButtonRegion, the editor
	 * value is the one that remains.
	 */
	public void loadGameLevel(int world) {
		loadLevelAssets(world);
		loadEditorTextures();
	}
	
	/**
	 * Calls c() on editorAtlas only; it throws NullPointerException if loadEditorTextures has
	 * never run.
	 */
	public void unloadEditorTextures() {
		this.editorAtlas.c();
	}
	
	/**
	 * If one file throws, the sounds after it keep their previous value (null on the first call)
	 * and the earlier ones stay assigned. onBrickHit and onBrickBroken have no null check of
	 * their own. buttonSound is not loaded here; loadMusic loads it.
	 */
	private void loadSoundEffects() {
		try {
			this.engineSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/engineNormal.ogg");
			this.magnetSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/container.ogg");
			this.explosionSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/explosion.ogg");
			this.craneSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/hook.ogg");
			this.clampSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/lift.ogg");
			this.objectiveSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/objective.ogg");
			this.helicopterSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/helicopter.ogg");
			this.brickHitSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/brickHit.ogg");
			this.brickDestroySound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/brickDestroy.ogg");
			
			// Placed inside the try after all nine loads, so it runs only if every one of them
			// succeeded.
			this.engineSound.a(true);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void loadEmptyHook() {
	}

	/**
	 * Makes a new ShapeLoader on each call and loads the three shape files into it in the order
	 * vehicles, objects, hook.
	 */
	private void loadShapes() {
		shapeLoader = new ShapeLoader();
		shapeLoader.load(this.activity, "shape/vehicles.xml");
		shapeLoader.load(this.activity, "shape/objects.xml");
		shapeLoader.load(this.activity, "shape/hook.xml");
	}
	
	/**
	 * Loads textures, then sound effects, then shapes. The engine sound is loaded here and not in
	 * the menu, so startEngineSound and setEngineSoundVolume need this call first.
	 */
	public void loadLevelAssets(int world) {
		loadWorld(world);
		loadEmptyHook();
		loadSoundEffects();
		loadShapes();
	}

	/**
	 * On a load failure the exception is handled here and splashRegion keeps its previous value,
	 * which is null before the first successful load.
	 */
	public void loadSplashTextures() {
		try {
			this.splashAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/").a(this.activity.getAssets(), "splash.xml");
			this.splashAtlas.b();
			this.splashTexture = this.splashAtlas.a();
			
			this.splashRegion = this.splashTexture.a(0);
		} catch (final org.andengine.d.c.a.a.a.a.a.a e) {
			org.andengine.e.d.a.a(e);
		}
	}
	
	/**
	 * Sets the splash fields to null after calling c(), so a second call without a new
	 * loadSplashTextures throws NullPointerException on splashAtlas.
	 */
	public void unloadSplashTextures() {
		this.splashAtlas.c();
		this.splashAtlas = null;
		this.splashTexture = null;
		this.splashRegion = null;
	}
	
	/**
	 * The three menu atlases share the directory gfx/menu/ and differ only in their XML file. The
	 * region lookups come after the try, so they run even when the catch was taken.
	 */
	private void loadMenuTextures() {
		try {
		 	this.menuBackgroundAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/menu/").a(this.activity.getAssets(), "menu_backgrounds.xml");
			this.menuBackgroundAtlas.b();
			this.menuBackgroundTexture = this.menuBackgroundAtlas.a();
			
			this.menuUtilsAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/menu/").a(this.activity.getAssets(), "menu_utils.xml");
			this.menuUtilsAtlas.b();
			this.menuUtilsTexture = this.menuUtilsAtlas.a();
			
			this.menuMapAtlas = new org.andengine.d.c.a.a.a.a.c(this.activity.q(), "gfx/menu/").a(this.activity.getAssets(), "menu_map.xml");
			this.menuMapAtlas.b();
			this.menuMapTexture = this.menuMapAtlas.a();
			
		} catch (final org.andengine.d.c.a.a.a.a.a.a e) {
			org.andengine.e.d.a.a(e);
		}
		this.cloudRegion = this.menuBackgroundTexture.a(1);
		this.starRegion = this.menuBackgroundTexture.a(0);
		
		this.mapBackdropRegion = this.menuMapTexture.a(0);
		
		this.glowRegion = this.menuUtilsTexture.a(0);
		this.sidebarRegion = this.menuUtilsTexture.a(15);
		this.sidebarToggleRegion = this.menuUtilsTexture.a(22);
		this.controllerButtonRegion = this.menuUtilsTexture.a(8);
		// This and the later continue, menu, switch and share assignments overwrite the values
		// written by loadWorld, using indices from menu_utils.xml.
		this.rateButtonRegion = this.menuUtilsTexture.a(3);
		this.continueButtonRegion = this.menuUtilsTexture.a(37, 1, 1);
		this.ringRegion = this.menuUtilsTexture.a(4);
		this.stageOneRegion = this.menuUtilsTexture.a(5);
		this.stageTwoRegion = this.menuUtilsTexture.a(29);
		this.stageThreeRegion = this.menuUtilsTexture.a(16);
		this.stageFourRegion = this.menuUtilsTexture.a(19);
		this.stageFiveRegion = this.menuUtilsTexture.a(39);
		this.modeMenuRegion = this.menuUtilsTexture.a(42);
		this.playButtonRegion = this.menuUtilsTexture.a(33);
		this.soundToggleRegion = this.menuUtilsTexture.a(1, 2, 1);
		this.musicToggleRegion = this.menuUtilsTexture.a(23, 2, 1);
		this.vibrationToggleRegion = this.menuUtilsTexture.a(41, 2, 1);
		this.scaleBarRegion = this.menuUtilsTexture.a(7);
		this.mapSwitchRegion = this.menuUtilsTexture.a(2, 2, 1);
		this.scaleHandleRegion = this.menuUtilsTexture.a(25);
		this.tapButtonRegion = this.menuUtilsTexture.a(34);
		// The menu form of menuButtonRegion uses 35, 1, 1, while the editor form uses 27, 2, 1 on
		// another atlas.
		this.menuButtonRegion = this.menuUtilsTexture.a(35, 1, 1);
		this.lineButtonRegion = this.menuUtilsTexture.a(32);
		this.switchButtonRegion = this.menuUtilsTexture.a(9, 1, 1);
		this.leftRightButtonRegion = this.menuUtilsTexture.a(38);
		this.catchButtonRegion = this.menuUtilsTexture.a(30);
		this.deleteButtonRegion = this.menuUtilsTexture.a(17);
		this.questionButtonRegion = this.menuUtilsTexture.a(21);
		this.backButtonRegion = this.menuUtilsTexture.a(27);
		this.borderRegion = this.menuUtilsTexture.a(26);
		this.arrowRegion = this.menuUtilsTexture.a(10);
		// numberButtonRegion and worldRegion are the only three-argument calls here whose second
		// argument is greater than 2.
		this.numberButtonRegion = this.menuUtilsTexture.a(18, 6, 1);
		this.resetButtonRegion = this.menuUtilsTexture.a(20);
		this.onlineTabRegion = this.menuUtilsTexture.a(6);
		this.myLevelsTabRegion = this.menuUtilsTexture.a(44);
		this.levelSlotRegion = this.menuUtilsTexture.a(40);
		this.editButtonRegion = this.menuUtilsTexture.a(24);
		this.testButtonRegion = this.menuUtilsTexture.a(28);
		this.shareButtonRegion = this.menuUtilsTexture.a(36);
		this.supportButtonRegion = this.menuUtilsTexture.a(11);
		this.facebookButtonRegion = this.menuUtilsTexture.a(12);
		this.menuUtilsRegion42 = this.menuUtilsTexture.a(14);
		this.worldRegion = this.menuUtilsTexture.a(43, 5, 1);
		this.menuUtilsRegion44 = this.menuUtilsTexture.a(13);
	}
	
	/**
	 * buttonSound shares this try with the music. If music.ogg fails to load, the button sound is
	 * skipped too, and playButtonSound and the mute methods find it null.
	 */
	private void loadMusic() {
		try {
			this.music = org.andengine.a.b.b.a(this.activity.t(), this.activity, "mfx/music.ogg");
			this.buttonSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/button.ogg");
			// Both a() calls on music run only after both files loaded, since they come after the
			// loads in the same try.
			this.music.a(0.4f);
			this.music.a(true);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates two font textures, 512 by 512 and 256 by 256, each used by a single font, and calls
	 * d() on each font once. The aliases share that object, so they need no call of their own.
	 */
	private void loadFonts() {
		// MENU FONTS
		org.andengine.opengl.a.b.a("font/");
        final a_2 titleFontTexture = new a_2(this.activity.q(), 512, 512, org.andengine.opengl.c.f.f);
        // numberFont is the same object as font, so changing one of them changes both.
        this.font = this.numberFont = org.andengine.opengl.a.b.a(this.activity.r(), titleFontTexture, this.activity.getAssets(), "Grilled.ttf", 50, true, -1, 2.0f, -16777216);
        this.font.d();
		
        org.andengine.opengl.a.b.a("font/");
        final a_2 bodyFontTexture = new a_2(this.activity.q(), 256, 256, org.andengine.opengl.c.f.f);
        // The three menu font fields are one object, built from Acens.ttf in the smaller texture.
        this.menuFont = this.hintFont = this.levelNameFont = org.andengine.opengl.a.b.a(this.activity.r(), bodyFontTexture, this.activity.getAssets(), "Acens.ttf", 22, true, -1);
        this.menuFont.d();
	}
	
	/**
	 * Loads textures, then music together with buttonSound, then fonts. playButtonSound does
	 * nothing until the middle step has succeeded.
	 */
	public void loadMenuAssets() {
		loadMenuTextures();
		loadMusic();
		loadFonts();
	}
	
	/**
	 * Calls c() on the three menu atlases but keeps the fields, so reloadMenuTextures can later
	 * call b() on the same objects.
	 */
	public void unloadMenuTextures() {
		this.menuBackgroundAtlas.c();
		this.menuMapAtlas.c();
		this.menuUtilsAtlas.c();
	}
	
	/**
	 * Does not build new atlases or look up regions again; it depends on loadMenuAssets having
	 * filled the atlas fields once.
	 */
	public void reloadMenuTextures() {
		this.menuBackgroundAtlas.b();
		this.menuMapAtlas.b();
		this.menuUtilsAtlas.b();
	}

	public ShapeLoader getShapes() {
		return shapeLoader;
	}
	
	/**
	 * This and the two getters below are aliases of getShapes.
	 */
	public ShapeLoader getBodyLoader() { return shapeLoader; }
	
	public ShapeLoader getBodyFactory() { return shapeLoader; }
	
	public ShapeLoader getShapeLibrary() { return shapeLoader; }
	
	/**
	 * Builds a new raw LinkedHashMap on each call, keyed by the same integer that is passed to
	 * LevelItem. Keys 1 to 43 each appear once. Iteration follows the order of the put calls, not
	 * the key order, so entry 21 comes first. It reads regions from loadWorld and
	 * loadEditorTextures, which must both have run.
	 */
	public LinkedHashMap getObjects() {
		LinkedHashMap objects = new LinkedHashMap();
		
		objects.put(21, new LevelItem(boxRegion, 21, ItemType.OBJECT, true, true));
		objects.put(31, new LevelItem(tntTexture, 31, ItemType.OBJECT, true, true));
		objects.put(29, new LevelItem(canRegion, 29, ItemType.OBJECT, true, true));
		objects.put(22, new LevelItem(palletRegion, 22, ItemType.OBJECT, true, true));

		// The six-argument form adds an editor region as the second argument; which flags mean
		// what is defined in LevelItem.
		objects.put(14, new LevelItem(containerRegion, editorRegion43, 14, ItemType.OBJECT, true, true));
		objects.put(23, new LevelItem(steelTexture, editorRegion52, 23, ItemType.OBJECT, true, true));
		objects.put(24, new LevelItem(woodTexture, editorRegion53, 24, ItemType.OBJECT, true, true));
		objects.put(37, new LevelItem(doorRegion, 37, ItemType.OBJECT, true, true));
		objects.put(36, new LevelItem(windowTexture, 36, ItemType.OBJECT, true, true));
		objects.put(33, new LevelItem(roofRegion, 33, ItemType.OBJECT, true, true));
		objects.put(35, new LevelItem(roofLeftRegion, 35, ItemType.OBJECT, true, true));
		objects.put(34, new LevelItem(roofRightRegion, 34, ItemType.OBJECT, true, true));
		
		// These entries take two regions but only one trailing boolean, which is a different
		// LevelItem constructor from the six-argument one above.
		objects.put(15, new LevelItem(bridgeRegion, editorRegion56, 15, ItemType.OBJECT, true));
		objects.put(16, new LevelItem(bridgeLeftRegion, editorRegion57, 16, ItemType.OBJECT, true));
		objects.put(17, new LevelItem(bridgeRightRegion, editorRegion58, 17, ItemType.OBJECT, true));
		objects.put(18, new LevelItem(filteredBlockRegion, 18, ItemType.OBJECT, false, false));
		objects.put(19, new LevelItem(pillarLeftRegion, editorRegion59, 19, ItemType.OBJECT, false, false));
		objects.put(20, new LevelItem(pillarRightRegion, editorRegion60, 20, ItemType.OBJECT, false, false));
		objects.put(25, new LevelItem(rock1Region, 25, ItemType.OBJECT, false, true));
		objects.put(26, new LevelItem(rock2Region, 26, ItemType.OBJECT, false, true));
		objects.put(27, new LevelItem(rock3Region, 27, ItemType.OBJECT, false, true));
		
		objects.put(1, new LevelItem(scenery1Region, 1, ItemType.OBJECT));
		objects.put(2, new LevelItem(scenery2Region, 2, ItemType.OBJECT));
		objects.put(13, new LevelItem(scenery13Region, 13, ItemType.OBJECT));
		// Entry 30 gets a value computed from brickRegion on each call rather than a stored field,
		// so each getObjects call runs brickRegion.a(1) again.
		objects.put(30, new LevelItem(this.brickRegion.a(1), 30, ItemType.OBJECT));
		objects.put(10, new LevelItem(scenery10Region, 10, ItemType.OBJECT));
		objects.put(9, new LevelItem(scenery9Region, editorRegion47, 9, ItemType.OBJECT, false, false));
		objects.put(11, new LevelItem(scenery11Region, 11, ItemType.OBJECT));
		objects.put(12, new LevelItem(scenery12Region, 12, ItemType.OBJECT));
		objects.put(3, new LevelItem(scenery3Region, editorRegion48, 3, ItemType.OBJECT, false, false));
		objects.put(4, new LevelItem(scenery4Region, editorRegion49, 4, ItemType.OBJECT, false, false));
		objects.put(5, new LevelItem(scenery5Region, editorRegion50, 5, ItemType.OBJECT, false, false));
		objects.put(6, new LevelItem(scenery6Region, editorRegion51, 6, ItemType.OBJECT, false, false));
		objects.put(7, new LevelItem(scenery7Region, editorRegion54, 7, ItemType.OBJECT, false, false));
		objects.put(8, new LevelItem(scenery8Region, editorRegion55, 8, ItemType.OBJECT, false, false));
		objects.put(32, new LevelItem(indicatorRegion, editorRegion45, 32, ItemType.OBJECT, false, false));
		
		objects.put(38, new LevelItem(tileRegion, 38, ItemType.OBJECT));
		objects.put(42, new LevelItem(staticBlock1Region, 42, ItemType.OBJECT));
		objects.put(43, new LevelItem(staticBlock2Region, 43, ItemType.OBJECT));
		// Uses smokeTexture, the single-index region from the animation atlas, not the
		// three-argument smokeSpriteTexture.
		objects.put(28, new LevelItem(this.smokeTexture, 28, ItemType.OBJECT));
		objects.put(39, new LevelItem(ship1Region, 39, ItemType.OBJECT));
		objects.put(40, new LevelItem(ship2Region, 40, ItemType.OBJECT));
		objects.put(41, new LevelItem(ship3Region, 41, ItemType.OBJECT));
		
		return objects;
	}
	
	/**
	 * Builds a new ordered map on each call with vehicle keys 0 to 13, each once, using editor
	 * regions only. It needs loadEditorTextures first.
	 */
	public LinkedHashMap getVehicles() {
		LinkedHashMap vehicles = new LinkedHashMap();
		
		vehicles.put(6, new LevelItem(editorRegion30, 6, ItemType.VEHICLE, false, false));
		vehicles.put(7, new LevelItem(editorRegion31, 7, ItemType.VEHICLE, false, false));
		vehicles.put(1, new LevelItem(editorRegion32, 1, ItemType.VEHICLE, false, false));
		vehicles.put(3, new LevelItem(editorRegion33, 3, ItemType.VEHICLE, false, false));
		vehicles.put(2, new LevelItem(editorRegion34, 2, ItemType.VEHICLE, false, false));
		vehicles.put(0, new LevelItem(editorRegion35, 0, ItemType.VEHICLE, false, false));
		// Keys do not follow the region numbers: editorRegion37 is stored under 5 and
		// editorRegion36 under 9, so an icon and its key must be changed together.
		vehicles.put(5, new LevelItem(editorRegion37, 5, ItemType.VEHICLE, false, false));
		vehicles.put(9, new LevelItem(editorRegion36, 9, ItemType.VEHICLE, false, true));
		vehicles.put(8, new LevelItem(editorRegion38, 8, ItemType.VEHICLE, false, true));
		vehicles.put(13, new LevelItem(editorRegion39, 13, ItemType.VEHICLE, false, true));
		vehicles.put(4, new LevelItem(editorRegion40, 4, ItemType.VEHICLE, false, true));
		
		vehicles.put(12, new LevelItem(editorRegion29, 12, ItemType.VEHICLE, false, false));
		vehicles.put(11, new LevelItem(editorRegion41, 11, ItemType.VEHICLE, false, true));
		vehicles.put(10, new LevelItem(editorRegion42, 10, ItemType.VEHICLE, false, true));
		
		return vehicles;
	}
	
	/**
	 * Returns the object built when the class initialized; no call here creates a second one.
	 */
	public static GameManager getInstance() {
		return instance;
	}

	/**
	 * Must run before initToggles's button handling and before any load method, since those read
	 * activity. The engine stored here is what playButtonSound hands to vibrateIfEnabled.
	 */
	public static void prepareManager(ConstructionCityActivity activity, org.andengine.b.a_2 engine, ShakeCamera camera) {
		// Each assignment goes through getInstance, which is the same object that the instance
		// methods act on.
		getInstance().activity = activity;
		getInstance().engine = engine;
		getInstance().camera = camera;
	}

	/**
	 * The int is cast to float and set as the volume of engineSound.
	 */
	public void setEngineSoundVolume(int volume) {
		// engineSound is null until loadSoundEffects has loaded engineNormal.ogg, so this needs
		// loadLevelAssets first.
		this.engineSound.a((float) volume);
	}

	/**
	 * Starts false, which makes the first startEngineSound call go ahead and a stopEngineSound
	 * call before any start do nothing.
	 */
	private boolean engineSoundStarted;

	/**
	 * The flag records that startEngineSound was called, not that anything played. It is set even
	 * when sound is off, and stopEngineSound then still calls f() on engineSound.
	 */
	public void startEngineSound() {
		if (!this.engineSoundStarted) {
			playIfSoundEnabled(this.engineSound);
			this.engineSoundStarted = true;
		}
	}
	
	/**
	 * Guarded by the same flag, so repeated stop calls call f() on engineSound only once, and a
	 * start that follows works again.
	 */
	public void stopEngineSound() {
		if (this.engineSoundStarted) {
			this.engineSound.f();
			this.engineSoundStarted = false;
		}
	}

	/**
	 * If music is off, or loadMusic has not set music, nothing is called on it.
	 */
	public void resumeMusicIfEnabled() {
		if (isMusicEnabled()) {
			if(music != null) {
				this.music.e();
			}
		}
	}
	
	/**
	 * With music off this does nothing at all, so music started while the setting was on keeps its
	 * state after the setting is switched off.
	 */
	public void pauseMusicIfEnabled() {
		if (isMusicEnabled()) {
			if(music != null) {
				this.music.d();
			}
		}
	}
	
	/**
	 * No null or setting check: music must already be loaded, and this acts even when the music
	 * setting is off.
	 */
	public void resumeMusic() {
		this.music.e();
	}
	
	/**
	 * The unguarded counterpart of pauseMusicIfEnabled, with the same need for a loaded music
	 * object.
	 */
	public void pauseMusic() {
		this.music.d();
	}
	
	/**
	 * The menu's sound toggle: only buttonSound is loaded there; later plays follow the setting.
	 */
	public void muteSounds() {
		this.buttonSound.a(0f);
	}
	
	/**
	 * The counterpart of muteSounds, passing 1f instead of 0f; it also needs buttonSound to be
	 * non-null.
	 */
	public void unmuteSounds() {
		this.buttonSound.a(1f);
	}
	
	/**
	 * Last step before the process exits from the main menu.
	 */
	public void releaseAll() {
		// Releases the menu atlases, calls f() on music, then closes the level database. The menu
		// assets and initToggles must both have run, or one of these three calls meets a null
		// field.
		unloadMenuTextures();
		this.music.f();
		this.saveManager.close();
	}
	
	public void onBrickHit() {
		// brickHitSound must be loaded when sound is on, which needs loadSoundEffects to have
		// succeeded as far as brickHit.ogg.
		playIfSoundEnabled(this.brickHitSound);
	}
	
	public void onBrickBroken() {
		playIfSoundEnabled(this.brickDestroySound);
	}

	/**
	 * Changed only by countAdAttempt, so it stays false until that method has been called twice.
	 */
	boolean adReady = false;
	/**
	 * Between calls it holds 0 or 1, because reaching 2 resets it.
	 */
	private int adCounter = 0;

	/**
	 * Does nothing until showExitPrompt has run at least once, because only that sets
	 * rateDialogShown. Nothing in this class sets that flag back to false.
	 */
	public void onExitRequested() {
		if (rateDialogShown) {
			rateDue = false;
		}
	}
	
	/**
	 * Returns the result of the last availability check, which can be out of date by up to one
	 * call of countAdAttempt.
	 */
	public boolean isAdReady() {
		return adReady;
	}
	
	/**
	 * Trace from a fresh start: the first call sets the counter to 1 and checks nothing; the
	 * second reaches 2, stores the result of com.vungle.sdk.c.c() in adReady and resets to 0; the
	 * third is back to 1.
	 */
	public void countAdAttempt() {
		adCounter++;
		// re-check ad availability every second attempt
		if (adCounter >= 2) {
			adReady = com.vungle.sdk.c.c();
			adCounter = 0;
		}
	}
	
	/**
	 * Creates a new AdEventListener around this manager for each call and passes it to
	 * com.vungle.sdk.c.a.
	 */
	public void showAd() {
		com.vungle.sdk.c.a(new AdEventListener(this));
	}
	
	/**
	 * Each of the three buttons gets the same dialog so its listener can act on it.
	 * rateDialogShown is set after show, which lets onExitRequested take effect from then on.
	 * setWidth(240) is in pixels.
	 */
	public void showExitPrompt(Context context) {
		// The dialog is built on the given context, which must be able to host a window, such as
		// an Activity.
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate Construction City");
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		TextView tv = new TextView(context);
		tv.setText("If you enjoy using Construction City, please take a moment to rate it. Thank you for your support!");
		// setWidth and setPadding take pixel values here, so the text block is 240 pixels wide no
		// matter the screen density.
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		tv.setGravity(Gravity.CENTER);
		ll.addView(tv);
		
		Button rateButton = new Button(context);
		rateButton.setText("Rate Construction City");
		// Only the rate button's listener also receives the context, in addition to this manager
		// and the dialog.
		rateButton.setOnClickListener(new RateDialogClickListener(this, context, dialog));
		ll.addView(rateButton);
	
		Button laterButton = new Button(context);
		laterButton.setText("Remind me later");
		laterButton.setOnClickListener(new ExitDialogClickListener(this, dialog));
		ll.addView(laterButton);
		
		Button neverButton = new Button(context);
		neverButton.setText("No, thanks");
		neverButton.setOnClickListener(new NeverShowDialogClickListener(this, dialog));
		ll.addView(neverButton);
		
		dialog.setContentView(ll);
		// The text, then the rate, later and never buttons are stacked vertically in the order
		// they were added.
		dialog.show();
		this.rateDialogShown = true;
	}
}
