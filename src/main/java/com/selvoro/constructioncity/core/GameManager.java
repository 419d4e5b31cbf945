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
 * Process-wide holder for preferences, loaded textures, regions, sounds, fonts and the rating/ad
 * flags. Every load method reads the activity field, so prepareManager must run before any of
 * them.
 */
public class GameManager {
	
	/**
	 * Created eagerly when the class loads. The static isMusicEnabled and isSoundEnabled read
	 * their state through this one object.
	 */
	private static final GameManager instance = new GameManager();
	
	private ShapeLoader shapeLoader;
	public ConstructionCityActivity activity;
	
	public org.andengine.d.c.a.a.a.a.b splashAtlas;
	public org.andengine.d.c.a.a.a.a.j splashTexture;
	public org.andengine.opengl.c.d.b splashRegion;
	
	public org.andengine.d.c.a.a.a.a.b menuBackgroundAtlas;
	public org.andengine.d.c.a.a.a.a.b menuMapAtlas;
	public org.andengine.d.c.a.a.a.a.b menuUtilsAtlas;
	public org.andengine.d.c.a.a.a.a.j menuBackgroundTexture;
	public org.andengine.d.c.a.a.a.a.j menuMapTexture;
	public org.andengine.d.c.a.a.a.a.j menuUtilsTexture;
	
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

	public org.andengine.opengl.c.a.a.a_2 worldTexture;
	public org.andengine.opengl.c.d.b dirtTexture;
	
	public org.andengine.opengl.c.d.b backgroundRegion1, backgroundRegion2, backgroundRegion3, menuBackgroundRegion1, menuBackgroundRegion2, menuMapRegion1;
	public org.andengine.opengl.c.d.b menuUtilsRegion1, menuUtilsRegion2, menuUtilsRegion3, menuUtilsRegion4, menuUtilsRegion5, menuUtilsRegion6, menuUtilsRegion7, menuUtilsRegion8, menuUtilsRegion9, menuUtilsRegion10, menuUtilsRegion11, menuUtilsRegion12, menuUtilsRegion13, menuUtilsRegion14, menuUtilsRegion18, menuUtilsRegion20, menuUtilsRegion21, menuUtilsRegion22, menuUtilsRegion23, menuUtilsRegion24, menuUtilsRegion25, menuUtilsRegion26, menuUtilsRegion27, menuUtilsRegion28, menuUtilsRegion29, menuUtilsRegion30, menuUtilsRegion31, menuUtilsRegion33, menuUtilsRegion34, menuUtilsRegion35, menuUtilsRegion36, menuUtilsRegion37, menuUtilsRegion38, menuUtilsRegion39, menuUtilsRegion40, menuUtilsRegion41, menuUtilsRegion42, menuUtilsRegion44;
	public org.andengine.opengl.c.d.c menuUtilsRegion15, menuUtilsRegion16, menuUtilsRegion17, menuUtilsRegion19, menuUtilsRegion32, menuUtilsRegion43;

	public org.andengine.opengl.c.d.b vehicleRegion1, vehicleRegion2, vehicleRegion3, vehicleRegion4, vehicleRegion5, vehicleRegion6, vehicleRegion7, vehicleRegion8, vehicleRegion9, vehicleRegion10, vehicleRegion11, vehicleRegion12, vehicleRegion13, vehicleRegion14, vehicleRegion15, vehicleRegion16, vehicleRegion17, vehicleRegion18, vehicleRegion19, vehicleRegion20, vehicleRegion21, vehicleRegion22, vehicleRegion23, vehicleRegion24, vehicleRegion25, vehicleRegion26, vehicleRegion27, vehicleRegion28, vehicleRegion29, vehicleRegion30, vehicleRegion31, vehicleRegion32, vehicleRegion33, vehicleRegion34, vehicleRegion35, vehicleRegion36, vehicleRegion37, vehicleRegion38, vehicleRegion39, vehicleRegion40, vehicleRegion41, vehicleRegion42, vehicleRegion43;
	public org.andengine.opengl.c.d.b vehicleRegion44, vehicleRegion45, vehicleRegion46, vehicleRegion47, vehicleRegion48, vehicleRegion49, vehicleRegion50, vehicleRegion51, vehicleRegion52, vehicleRegion53, vehicleRegion54, vehicleRegion55, vehicleRegion56, vehicleRegion57, vehicleRegion58, vehicleRegion59, vehicleRegion60, vehicleRegion61, vehicleRegion62, vehicleRegion63, vehicleRegion64, vehicleRegion65, vehicleRegion66, vehicleRegion67, vehicleRegion68, vehicleRegion69, vehicleRegion70, vehicleRegion71, vehicleRegion72, vehicleRegion73, vehicleRegion74, vehicleRegion75, vehicleRegion76, vehicleRegion77, vehicleRegion78, vehicleRegion79, vehicleRegion80, vehicleRegion81, vehicleRegion82, vehicleRegion83, vehicleRegion84, vehicleRegion85, vehicleRegion86, vehicleRegion87;
	public org.andengine.opengl.c.d.b animationRegion3;
	public org.andengine.opengl.c.d.c animationRegion1, animationRegion2, animationRegion4, animationRegion5, animationRegion6;
	public org.andengine.opengl.c.d.b uiRegion1, uiRegion2, uiRegion3, uiRegion4, uiRegion5, uiRegion6, uiRegion7, uiRegion9, uiRegion10, uiRegion11, uiRegion12, uiRegion13, uiRegion14, uiRegion18, uiRegion19, uiRegion20, uiRegion22, uiRegion23;
	public org.andengine.opengl.c.d.c uiRegion8, uiRegion15, uiRegion16, uiRegion17, uiRegion21;
	
	public ControlLayout prefsSync;
	public org.andengine.opengl.c.d.b editorRegion1, editorRegion2, editorRegion3, editorRegion5, editorRegion6, editorRegion7, editorRegion8, editorRegion9, editorRegion10, editorRegion12, editorRegion13, editorRegion14, editorRegion15, editorRegion18, editorRegion19, editorRegion20, editorRegion29, editorRegion30, editorRegion31, editorRegion32, editorRegion33, editorRegion34, editorRegion35, editorRegion36, editorRegion37, editorRegion38, editorRegion39, editorRegion40, editorRegion41, editorRegion42, editorRegion43, editorRegion44, editorRegion45, editorRegion46, editorRegion47;
	public org.andengine.opengl.c.d.b editorRegion48,editorRegion49, editorRegion50, editorRegion51, editorRegion52, editorRegion53, editorRegion54, editorRegion55, editorRegion56, editorRegion57, editorRegion58, editorRegion59, editorRegion60;
	public org.andengine.opengl.c.d.c editorRegion4, editorRegion11, editorRegion16, editorRegion17, editorRegion21, editorRegion22, editorRegion23, editorRegion24, editorRegion25, editorRegion26, editorRegion27, editorRegion28;
	
	public org.andengine.a.b.a_2 music;
	public org.andengine.a.c.a_2 explosionSound, containerSound, brickHitSound, buttonSound, hookSound, liftSound, engineSound, objectiveSound, helicopterSound, brickDestroySound;
	public org.andengine.opengl.a.a_2 titleFont, bodyFont;
	
	private LevelDatabase saveManager;
	
	private SharedPreferences preferences;
	SharedPreferences.Editor editor;
	/**
	 * Before initialize runs, vibrateEnabled and instructionShown start true and the other flags
	 * start false. Anything that reads them earlier sees these values, not the stored ones.
	 */
	private boolean musicEnabled, soundEnabled, vibrateEnabled = true, editorHelpDisplayed, bonusEnabled, instructionShown = true;
	private final String preferencesFileName = "constructionCityPreferences", musicEnabledKey = "musicEnabled", soundEnabledKey = "soundEnabled", vibrateEnabledKey = "vibrateEnabled", editorHelpKey = "editorHelpDisplayed", bonusEnabledKey = "bonusEnabled", instructionKey = "showInstruction";
	
	
	public org.andengine.b.a_2 delayTimer;
	public ShakeCamera gameHost;
	
	/**
	 * Set only by incrementLaunchCount. Cleared only by clearRateDue, and only after
	 * showRateDialog has set rateDialogShown.
	 */
	boolean rateDue = false;
	boolean rateDialogShown = false;
	
	/**
	 * Replaces any earlier ControlLayout. It needs preferences and editor already assigned, which
	 * is why initialize calls it only after reading them.
	 */
	public void startPreferencesSync() {
		prefsSync = new ControlLayout(this.preferences, this.editor);
		prefsSync.load();
	}
	
	/**
	 * Checks only the sound setting, not whether the sound exists. Callers without their own null
	 * check need the sound loaded first.
	 */
	public void playIfSoundEnabled(org.andengine.a.c.a_2 sound) {
		if (isSoundEnabled()) {
			sound.d();
		}
	}
	
	/**
	 * Gated on the vibrate setting, not the sound setting. The delay goes straight to the given
	 * timer, which must be non-null whenever vibrate is on.
	 */
	public void playDelayed(long delay, org.andengine.b.a_2 timer) {
		if (vibrateEnabled) {
			timer.b(delay);
		}
	}
	
	public boolean isEditorHelpDisplayed() {
		return editorHelpDisplayed;
	}
	
	public boolean isBonusEnabled() {
		return bonusEnabled;
	}
	
	public boolean isInstructionShown() {
		return instructionShown;
	}
	
	public boolean isRateDue() {
		return rateDue;
	}
	
	public void playObjectiveSound() {
		if (objectiveSound != null) {
			playIfSoundEnabled(objectiveSound);
		}
	}
	
	/**
	 * The buttonSound null check covers both calls, so nothing happens until loadMusic has loaded
	 * the button sound. The sound follows the sound setting and the 40 delay follows the vibrate
	 * setting, each on its own.
	 */
	public void playButtonSound() {
		if (buttonSound != null) {
			playIfSoundEnabled(buttonSound);
			playDelayed(40, delayTimer);
		}
	}
	
	/**
	 * Must run before any setter, mark method, saveProgress or preference sync, because editor and
	 * saveManager are first assigned here. Missing keys fall back to defaults: music, sound,
	 * vibrate and instruction default to true; editor help and bonus default to false.
	 */
	public void initialize(Activity activity, org.andengine.c.e.f musicButton, org.andengine.c.e.f soundButton, org.andengine.c.e.f vibrateButton) {
		this.preferences = activity.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
		this.editor = this.preferences.edit();
		this.musicEnabled = this.preferences.getBoolean(musicEnabledKey, true);
		this.soundEnabled = this.preferences.getBoolean(soundEnabledKey, true);
		this.vibrateEnabled = this.preferences.getBoolean(vibrateEnabledKey, true);
		
		this.editorHelpDisplayed = this.preferences.getBoolean(editorHelpKey, false);
		this.bonusEnabled = this.preferences.getBoolean(bonusEnabledKey, false);
		this.instructionShown = this.preferences.getBoolean(instructionKey, true);

		// Order matters. The sync object and the launch counter both use preferences and editor,
		// which are assigned above.
		startPreferencesSync();
		incrementLaunchCount();
		initStorage(activity);
		
		// c(1) is called only for settings that are off. Buttons for settings that are on are left
		// in whatever state they already have.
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
	 * Runs once per initialize call. The stored count goes up even when "dontshowagain" is true;
	 * that flag only stops rateDue from being set. Example: stored 2 becomes 3, which reaches the
	 * threshold, so the third launch is the first one flagged.
	 */
	private void incrementLaunchCount() {
		long launchCount = this.preferences.getLong("launch_count", 0) + 1;
		boolean dontshowagain = this.preferences.getBoolean("dontshowagain", false);
		this.editor.putLong("launch_count", launchCount);
		
		if (!dontshowagain) { 
			if ( launchCount >= 3 ) {
				rateDue = true;
			}
		}
		// commit writes synchronously, so the new count is on disk before initialize goes on.
		this.editor.commit();
	}
	
	private void initStorage(Context context) {
		saveManager = new LevelDatabase(context);
	}

	/**
	 * Each setter updates the in-memory flag and persists it right away with commit, so the stored
	 * value never lags behind the field.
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

	public void setVibrateEnabled(boolean enabled) {
		this.vibrateEnabled = enabled;
		this.editor.putBoolean(vibrateEnabledKey, enabled);
		this.editor.commit();
	}
	
	public void markEditorHelpDisplayed() {
		this.editorHelpDisplayed = true;
		this.editor.putBoolean(editorHelpKey, true);
		this.editor.commit();
	}
	
	public void markBonusEnabled() {
		this.bonusEnabled = true;
		this.editor.putBoolean(bonusEnabledKey, true);
		this.editor.commit();
	}
	
	/**
	 * One-way within this class: nothing here sets instructionShown back to true. Only a stored
	 * true read by initialize can do that.
	 */
	public void hideInstruction() {
		this.instructionShown = false;
		this.editor.putBoolean(instructionKey, this.instructionShown);
		this.editor.commit();
	}

	/**
	 * Requires initialize, since saveManager is created in initStorage.
	 */
	public void saveProgress() {
		saveManager.save();
	}
	
	/**
	 * Static so it can be read without holding the instance. It still reflects the value loaded by
	 * initialize or the last setMusicEnabled call.
	 */
	public static boolean isMusicEnabled() {
		return getInstance().musicEnabled;
	}
	
	public static boolean isSoundEnabled() {
		return getInstance().soundEnabled;
	}

	public LevelDatabase getSaveManager() {
		return saveManager;
	}
	
	/**
	 * Only the background atlas and the dirt file depend on world. For world 2 they come from
	 * "gfx/game/worlds/world2/" and "dirt2.png". The vehicle, ui and animation atlases are the
	 * same for every world but are rebuilt on each call.
	 */
	private void loadWorld(int world) {
		try {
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
			// The dirt image is placed at offset 0,0 inside a 128 by 512 texture.
			this.worldTexture = new a_2(this.activity.q(), 128, 512, org.andengine.opengl.c.f.d);
			this.dirtTexture = org.andengine.opengl.c.a.a.b.a(this.worldTexture, this.activity, "dirt" + world + ".png", 0, 0);
			this.worldTexture.g();
		} catch (final org.andengine.d.c.a.a.a.a.a.a e) {
			org.andengine.e.d.a.a(e);
		}

		// The numbers passed here do not follow field numbering; for example vehicleRegion4 uses
		// 85 and vehicleRegion5 uses 83. Change an argument only together with the atlas it reads
		// from.
		this.backgroundRegion1 = this.backgroundTexture.a(0);
		this.backgroundRegion2 = this.backgroundTexture.a(1);
		this.backgroundRegion3 = this.backgroundTexture.a(2);
		
		this.animationRegion1 = this.animationTexture.a(1, 5, 2);
		this.animationRegion2 = this.animationTexture.a(4, 6, 3);
		this.animationRegion3 = this.animationTexture.a(5);
		this.animationRegion4 = this.animationTexture.a(0, 7, 1);
		this.animationRegion5 = this.animationTexture.a(3, 3, 2);
		
		this.vehicleRegion1 = this.vehicleTexture.a(56);
		this.vehicleRegion2 = this.vehicleTexture.a(57);
		this.vehicleRegion3 = this.vehicleTexture.a(58);
		
		this.vehicleRegion4 = this.vehicleTexture.a(85);
		this.vehicleRegion5 = this.vehicleTexture.a(83);

		this.vehicleRegion6 = this.vehicleTexture.a(43);
		this.vehicleRegion7 = this.vehicleTexture.a(44);
		this.vehicleRegion8 = this.vehicleTexture.a(45);
		this.vehicleRegion9 = this.vehicleTexture.a(27);
		this.vehicleRegion10 = this.vehicleTexture.a(36);
		this.vehicleRegion11 = this.vehicleTexture.a(37);
		this.vehicleRegion12 = this.vehicleTexture.a(18);
		this.vehicleRegion13 = this.vehicleTexture.a(38);
		this.vehicleRegion14 = this.vehicleTexture.a(84);
		this.vehicleRegion15 = this.vehicleTexture.a(39);
		this.vehicleRegion16 = this.vehicleTexture.a(40);
		this.vehicleRegion17 = this.vehicleTexture.a(41);
		this.vehicleRegion18 = this.vehicleTexture.a(32);
		this.vehicleRegion19 = this.vehicleTexture.a(33);
		this.vehicleRegion20 = this.vehicleTexture.a(34);
		this.vehicleRegion21 = this.vehicleTexture.a(35);
		this.vehicleRegion22 = this.vehicleTexture.a(23);
		this.vehicleRegion23 = this.vehicleTexture.a(24);
		this.vehicleRegion24 = this.vehicleTexture.a(25);
		this.vehicleRegion25 = this.vehicleTexture.a(74);
		this.vehicleRegion26 = this.vehicleTexture.a(75);
		this.vehicleRegion27 = this.vehicleTexture.a(76);
		this.vehicleRegion28 = this.vehicleTexture.a(16);
		this.vehicleRegion29 = this.vehicleTexture.a(17);
		this.vehicleRegion30 = this.vehicleTexture.a(19);
		this.vehicleRegion31 = this.vehicleTexture.a(20);
		this.vehicleRegion32 = this.vehicleTexture.a(21);
		this.vehicleRegion33 = this.vehicleTexture.a(22);
		this.vehicleRegion34 = this.vehicleTexture.a(80);
		this.vehicleRegion35 = this.vehicleTexture.a(78);
		this.vehicleRegion36 = this.vehicleTexture.a(79);
		this.vehicleRegion37 = this.vehicleTexture.a(71);
		this.vehicleRegion38 = this.vehicleTexture.a(72);
		this.vehicleRegion39 = this.vehicleTexture.a(65);
		this.vehicleRegion40 = this.vehicleTexture.a(66);
		this.vehicleRegion41 = this.vehicleTexture.a(67);
		this.vehicleRegion42 = this.vehicleTexture.a(26);
		this.vehicleRegion43 = this.vehicleTexture.a(42);
		
		this.uiRegion1 = this.uiTexture.a(11);
		this.uiRegion2 = this.uiTexture.a(12);
		this.uiRegion3 = this.uiTexture.a(6);
		this.uiRegion4 = this.uiTexture.a(20);
		this.uiRegion5 = this.uiTexture.a(15);
		this.uiRegion6 = this.uiTexture.a(7);
		this.uiRegion7 = this.uiTexture.a(8);
		this.uiRegion8 = this.uiTexture.a(14, 2, 1);
		this.uiRegion9 = this.uiTexture.a(16);
		this.uiRegion10 = this.uiTexture.a(9);
		this.uiRegion11 = this.uiTexture.a(3);
		this.uiRegion12 = this.uiTexture.a(4);
		this.uiRegion13 = this.uiTexture.a(19);
		this.uiRegion14 = this.uiTexture.a(1);
		this.uiRegion15 = this.uiTexture.a(10, 2, 1);
		this.uiRegion16 = this.uiTexture.a(13, 1, 3);
		this.uiRegion17 = this.uiTexture.a(22, 2, 1);
		this.uiRegion18 = this.uiTexture.a(2);
		this.uiRegion19 = this.uiTexture.a(17);
		this.uiRegion20 = this.uiTexture.a(18);
		this.uiRegion21 = this.uiTexture.a(21, 2, 1);
		this.uiRegion22 = this.uiTexture.a(5);
		this.uiRegion23 = this.uiTexture.a(0);
		
		// buildObjectDefinitions reads most of the fields assigned from here on.
		this.vehicleRegion44 = this.vehicleTexture.a(0);
		this.vehicleRegion45 = this.vehicleTexture.a(81);
		this.vehicleRegion46 = this.vehicleTexture.a(82);
		this.vehicleRegion47 = this.vehicleTexture.a(12);
		this.vehicleRegion48 = this.vehicleTexture.a(48);
		this.vehicleRegion49 = this.vehicleTexture.a(49);
		this.vehicleRegion50 = this.vehicleTexture.a(50);
		this.vehicleRegion51 = this.vehicleTexture.a(73);
		this.vehicleRegion52 = this.vehicleTexture.a(13);
		this.vehicleRegion53 = this.vehicleTexture.a(2);
		this.vehicleRegion54 = this.vehicleTexture.a(3);
		this.vehicleRegion55 = this.vehicleTexture.a(9);
		this.vehicleRegion56 = this.vehicleTexture.a(6);
		this.vehicleRegion57 = this.vehicleTexture.a(7);
		this.vehicleRegion58 = this.vehicleTexture.a(8);
		this.vehicleRegion59 = this.vehicleTexture.a(1);
		this.vehicleRegion60 = this.vehicleTexture.a(86);
		this.vehicleRegion61 = this.vehicleTexture.a(63);
		this.vehicleRegion62 = this.vehicleTexture.a(29);
		this.vehicleRegion63 = this.vehicleTexture.a(30);
		this.vehicleRegion64 = this.vehicleTexture.a(31);
		this.vehicleRegion65 = this.vehicleTexture.a(14);
		this.vehicleRegion66 = this.vehicleTexture.a(15);
		this.vehicleRegion67 = this.vehicleTexture.a(28);
		this.vehicleRegion68 = this.vehicleTexture.a(47);
		this.vehicleRegion69 = this.vehicleTexture.a(59);
		this.vehicleRegion70 = this.vehicleTexture.a(60);
		this.vehicleRegion71 = this.vehicleTexture.a(61);
		this.vehicleRegion72 = this.vehicleTexture.a(62);
		this.vehicleRegion73 = this.vehicleTexture.a(77);
		this.vehicleRegion74 = this.vehicleTexture.a(64);
		this.vehicleRegion75 = this.vehicleTexture.a(46);
		// animationRegion6 is assigned here, among the vehicle regions, not in the animation block
		// above.
		this.animationRegion6 = this.animationTexture.a(2, 2, 1);
		this.vehicleRegion76 = this.vehicleTexture.a(51);
		this.vehicleRegion77 = this.vehicleTexture.a(55);
		this.vehicleRegion78 = this.vehicleTexture.a(52);
		this.vehicleRegion79 = this.vehicleTexture.a(54);
		this.vehicleRegion80 = this.vehicleTexture.a(53);
		this.vehicleRegion81 = this.vehicleTexture.a(11);
		this.vehicleRegion82 = this.vehicleTexture.a(10);
		this.vehicleRegion83 = this.vehicleTexture.a(4);
		this.vehicleRegion84 = this.vehicleTexture.a(5);
		this.vehicleRegion85 = this.vehicleTexture.a(68);
		this.vehicleRegion86 = this.vehicleTexture.a(69);
		this.vehicleRegion87 = this.vehicleTexture.a(70);
	}

	/**
	 * The editor atlas is not touched here; unloadEditorTextures handles it on its own. All five
	 * objects must already have been created by loadWorld.
	 */
	public void unloadWorldTextures() {
		this.backgroundAtlas.c();
		this.vehicleAtlas.c();
		this.uiAtlas.c();
		this.animationAtlas.c();
		this.worldTexture.h();
	}
	
	/**
	 * buildObjectDefinitions reads editorRegion43, 45, 47 to 55 and 56 to 60, and
	 * buildVehicleDefinitions reads editorRegion29 to 42. Both must run after this method, or they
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
		this.editorRegion1 = this.editorTexture.a(44);
		this.editorRegion2 = this.editorTexture.a(43);
		this.editorRegion3 = this.editorTexture.a(19);
		this.editorRegion4 = this.editorTexture.a(61, 2, 1);
		this.editorRegion5 = this.editorTexture.a(35);
		this.editorRegion6 = this.editorTexture.a(49);
		this.editorRegion7 = this.editorTexture.a(20);
		this.editorRegion8 = this.editorTexture.a(30);
		this.editorRegion9 = this.editorTexture.a(15);
		this.editorRegion10 = this.editorTexture.a(6);
		this.editorRegion11 = this.editorTexture.a(28, 2, 1);
		this.editorRegion12 = this.editorTexture.a(25);
		this.editorRegion13 = this.editorTexture.a(22);
		this.editorRegion14 = this.editorTexture.a(23);
		this.editorRegion15 = this.editorTexture.a(24);
		this.editorRegion16 = this.editorTexture.a(55, 2, 1);
		this.editorRegion17 = this.editorTexture.a(10, 2, 1);
		this.editorRegion18 = this.editorTexture.a(26);
		this.editorRegion19 = this.editorTexture.a(5);
		this.editorRegion20 = this.editorTexture.a(36);
		this.editorRegion21 = this.editorTexture.a(42, 2, 1);
		this.editorRegion22 = this.editorTexture.a(21, 2, 1);
		this.editorRegion23 = this.editorTexture.a(12, 2, 1);
		this.editorRegion24 = this.editorTexture.a(45, 2, 1);
		this.editorRegion25 = this.editorTexture.a(13, 2, 1);
		this.editorRegion26 = this.editorTexture.a(27, 2, 1);
		this.editorRegion27 = this.editorTexture.a(59, 2, 1);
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
		this.editorRegion44 = this.editorTexture.a(16);
		this.editorRegion45 = this.editorTexture.a(17);
		this.editorRegion46 = this.editorTexture.a(18);
		this.editorRegion47 = this.editorTexture.a(33);
		this.editorRegion48 = this.editorTexture.a(38);
		this.editorRegion49 = this.editorTexture.a(39);
		this.editorRegion50 = this.editorTexture.a(40);
		this.editorRegion51 = this.editorTexture.a(41);
		
		this.editorRegion52 = this.editorTexture.a(46);
		this.editorRegion53 = this.editorTexture.a(60);
		this.editorRegion54 = this.editorTexture.a(47);
		this.editorRegion55 = this.editorTexture.a(52);

		this.editorRegion56 = this.editorTexture.a(0);
		this.editorRegion57 = this.editorTexture.a(1);
		this.editorRegion58 = this.editorTexture.a(4);
		this.editorRegion59 = this.editorTexture.a(2);
		this.editorRegion60 = this.editorTexture.a(3);
	}
	
	/**
	 * World assets load first, then editor textures. Callers that build object definitions need
	 * both.
	 */
	public void loadLevelAndEditorAssets(int world) {
		loadLevelAssets(world);
		loadEditorTextures();
	}
	
	public void unloadEditorTextures() {
		this.editorAtlas.c();
	}
	
	/**
	 * If one file throws, the sounds after it keep their previous value (null on the first call)
	 * and the earlier ones stay assigned. playBrickHit and playBrickDestroy have no null check of
	 * their own. buttonSound is not loaded here; loadMusic loads it.
	 */
	private void loadSoundEffects() {
		try {
			this.engineSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/engineNormal.ogg");
			this.containerSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/container.ogg");
			this.explosionSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/explosion.ogg");
			this.hookSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/hook.ogg");
			this.liftSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/lift.ogg");
			this.objectiveSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/objective.ogg");
			this.helicopterSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/helicopter.ogg");
			this.brickHitSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/brickHit.ogg");
			this.brickDestroySound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/brickDestroy.ogg");
			
			this.engineSound.a(true);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void loadEmptyHook() {
	}

	/**
	 * A fresh loader is made on every call, so shapes from earlier calls are dropped. The three
	 * files load into the same loader in this order.
	 */
	private void loadShapes() {
		shapeLoader = new ShapeLoader();
		shapeLoader.load(this.activity, "shape/vehicles.xml");
		shapeLoader.load(this.activity, "shape/objects.xml");
		shapeLoader.load(this.activity, "shape/hook.xml");
	}
	
	/**
	 * Steps run in a fixed order: textures and regions, then sounds, then shapes.
	 */
	public void loadLevelAssets(int world) {
		loadWorld(world);
		loadEmptyHook();
		loadSoundEffects();
		loadShapes();
	}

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
	 * Fields are nulled after the atlas is released, so calling this a second time without another
	 * loadSplashTextures throws on splashAtlas.
	 */
	public void unloadSplashTextures() {
		this.splashAtlas.c();
		this.splashAtlas = null;
		this.splashTexture = null;
		this.splashRegion = null;
	}
	
	/**
	 * All three menu atlases come from "gfx/menu/". reloadMenuTextures and unloadMenuTextures
	 * reuse these same objects.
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
		this.menuBackgroundRegion1 = this.menuBackgroundTexture.a(1);
		this.menuBackgroundRegion2 = this.menuBackgroundTexture.a(0);
		
		this.menuMapRegion1 = this.menuMapTexture.a(0);
		
		this.menuUtilsRegion1 = this.menuUtilsTexture.a(0);
		this.menuUtilsRegion2 = this.menuUtilsTexture.a(15);
		this.menuUtilsRegion3 = this.menuUtilsTexture.a(22);
		this.menuUtilsRegion4 = this.menuUtilsTexture.a(8);
		this.menuUtilsRegion5 = this.menuUtilsTexture.a(3);
		this.menuUtilsRegion6 = this.menuUtilsTexture.a(37);
		this.menuUtilsRegion7 = this.menuUtilsTexture.a(4);
		this.menuUtilsRegion8 = this.menuUtilsTexture.a(5);
		this.menuUtilsRegion9 = this.menuUtilsTexture.a(29);
		this.menuUtilsRegion10 = this.menuUtilsTexture.a(16);
		this.menuUtilsRegion11 = this.menuUtilsTexture.a(19);
		this.menuUtilsRegion12 = this.menuUtilsTexture.a(39);
		this.menuUtilsRegion13 = this.menuUtilsTexture.a(42);
		this.menuUtilsRegion14 = this.menuUtilsTexture.a(33);
		this.menuUtilsRegion15 = this.menuUtilsTexture.a(1, 2, 1);
		this.menuUtilsRegion16 = this.menuUtilsTexture.a(23, 2, 1);
		this.menuUtilsRegion17 = this.menuUtilsTexture.a(41, 2, 1);
		this.menuUtilsRegion18 = this.menuUtilsTexture.a(7);
		this.menuUtilsRegion19 = this.menuUtilsTexture.a(2, 2, 1);
		this.menuUtilsRegion20 = this.menuUtilsTexture.a(25);
		this.menuUtilsRegion21 = this.menuUtilsTexture.a(34);
		this.menuUtilsRegion22 = this.menuUtilsTexture.a(35);
		this.menuUtilsRegion23 = this.menuUtilsTexture.a(32);
		this.menuUtilsRegion24 = this.menuUtilsTexture.a(9);
		this.menuUtilsRegion25 = this.menuUtilsTexture.a(38);
		this.menuUtilsRegion26 = this.menuUtilsTexture.a(30);
		this.menuUtilsRegion27 = this.menuUtilsTexture.a(17);
		this.menuUtilsRegion28 = this.menuUtilsTexture.a(21);
		this.menuUtilsRegion29 = this.menuUtilsTexture.a(27);
		this.menuUtilsRegion30 = this.menuUtilsTexture.a(26);
		this.menuUtilsRegion31 = this.menuUtilsTexture.a(10);
		this.menuUtilsRegion32 = this.menuUtilsTexture.a(18, 6, 1);
		this.menuUtilsRegion33 = this.menuUtilsTexture.a(20);
		this.menuUtilsRegion34 = this.menuUtilsTexture.a(6);
		this.menuUtilsRegion35 = this.menuUtilsTexture.a(44);
		this.menuUtilsRegion36 = this.menuUtilsTexture.a(40);
		this.menuUtilsRegion37 = this.menuUtilsTexture.a(24);
		this.menuUtilsRegion38 = this.menuUtilsTexture.a(28);
		this.menuUtilsRegion39 = this.menuUtilsTexture.a(36);
		this.menuUtilsRegion40 = this.menuUtilsTexture.a(11);
		this.menuUtilsRegion41 = this.menuUtilsTexture.a(12);
		this.menuUtilsRegion42 = this.menuUtilsTexture.a(14);
		this.menuUtilsRegion43 = this.menuUtilsTexture.a(43, 5, 1);
		this.menuUtilsRegion44 = this.menuUtilsTexture.a(13);
	}
	
	/**
	 * buttonSound loads with the menu music, not with the level sounds. If the music file throws
	 * first, buttonSound stays unloaded and playButtonSound does nothing.
	 */
	private void loadMusic() {
		try {
			this.music = org.andengine.a.b.b.a(this.activity.t(), this.activity, "mfx/music.ogg");
			this.buttonSound = org.andengine.a.c.b.a(this.activity.s(), this.activity, "mfx/button.ogg");
			this.music.a(0.4f);
			this.music.a(true);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The title font uses a 512 by 512 texture at size 50; the body font uses a 256 by 256 texture
	 * at size 22.
	 */
	private void loadFonts() {
		// MENU FONTS
		org.andengine.opengl.a.b.a("font/");
        final a_2 titleFontTexture = new a_2(this.activity.q(), 512, 512, org.andengine.opengl.c.f.f);
        this.titleFont = org.andengine.opengl.a.b.a(this.activity.r(), titleFontTexture, this.activity.getAssets(), "Grilled.ttf", 50, true, -1, 2.0f, -16777216);
        this.titleFont.d();
		
        org.andengine.opengl.a.b.a("font/");
        final a_2 bodyFontTexture = new a_2(this.activity.q(), 256, 256, org.andengine.opengl.c.f.f);
        this.bodyFont = org.andengine.opengl.a.b.a(this.activity.r(), bodyFontTexture, this.activity.getAssets(), "Acens.ttf", 22, true, -1);
        this.bodyFont.d();
	}
	
	public void loadMenuAssets() {
		loadMenuTextures();
		loadMusic();
		loadFonts();
	}
	
	public void unloadMenuTextures() {
		this.menuBackgroundAtlas.c();
		this.menuMapAtlas.c();
		this.menuUtilsAtlas.c();
	}
	
	/**
	 * Works on the atlases created by loadMenuTextures, which must have run before.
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
	 * Returns a new map on every call. Each key equals the id passed to its LevelItem, and keys 1
	 * to 43 each appear once. LinkedHashMap iterates in the order of the put calls below, not in
	 * key order. A repeated key would replace the value but keep its first position.
	 */
	public LinkedHashMap buildObjectDefinitions() {
		LinkedHashMap objects = new LinkedHashMap();
		
		objects.put(21, new LevelItem(vehicleRegion59, 21, ItemType.OBJECT, true, true));
		objects.put(31, new LevelItem(vehicleRegion51, 31, ItemType.OBJECT, true, true));
		objects.put(29, new LevelItem(vehicleRegion52, 29, ItemType.OBJECT, true, true));
		objects.put(22, new LevelItem(vehicleRegion65, 22, ItemType.OBJECT, true, true));

		objects.put(14, new LevelItem(vehicleRegion44, editorRegion43, 14, ItemType.OBJECT, true, true));
		objects.put(23, new LevelItem(vehicleRegion61, editorRegion52, 23, ItemType.OBJECT, true, true));
		objects.put(24, new LevelItem(vehicleRegion60, editorRegion53, 24, ItemType.OBJECT, true, true));
		objects.put(37, new LevelItem(vehicleRegion82, 37, ItemType.OBJECT, true, true));
		objects.put(36, new LevelItem(vehicleRegion81, 36, ItemType.OBJECT, true, true));
		objects.put(33, new LevelItem(vehicleRegion76, 33, ItemType.OBJECT, true, true));
		objects.put(35, new LevelItem(vehicleRegion78, 35, ItemType.OBJECT, true, true));
		objects.put(34, new LevelItem(vehicleRegion77, 34, ItemType.OBJECT, true, true));
		
		objects.put(15, new LevelItem(vehicleRegion53, editorRegion56, 15, ItemType.OBJECT, true));
		objects.put(16, new LevelItem(vehicleRegion54, editorRegion57, 16, ItemType.OBJECT, true));
		objects.put(17, new LevelItem(vehicleRegion55, editorRegion58, 17, ItemType.OBJECT, true));
		objects.put(18, new LevelItem(vehicleRegion56, 18, ItemType.OBJECT, false, false));
		objects.put(19, new LevelItem(vehicleRegion57, editorRegion59, 19, ItemType.OBJECT, false, false));
		objects.put(20, new LevelItem(vehicleRegion58, editorRegion60, 20, ItemType.OBJECT, false, false));
		objects.put(25, new LevelItem(vehicleRegion48, 25, ItemType.OBJECT, false, true));
		objects.put(26, new LevelItem(vehicleRegion49, 26, ItemType.OBJECT, false, true));
		objects.put(27, new LevelItem(vehicleRegion50, 27, ItemType.OBJECT, false, true));
		
		objects.put(1, new LevelItem(vehicleRegion45, 1, ItemType.OBJECT));
		objects.put(2, new LevelItem(vehicleRegion46, 2, ItemType.OBJECT));
		objects.put(13, new LevelItem(vehicleRegion47, 13, ItemType.OBJECT));
		objects.put(30, new LevelItem(this.animationRegion4.a(1), 30, ItemType.OBJECT));
		objects.put(10, new LevelItem(vehicleRegion66, 10, ItemType.OBJECT));
		objects.put(9, new LevelItem(vehicleRegion75, editorRegion47, 9, ItemType.OBJECT, false, false));
		objects.put(11, new LevelItem(vehicleRegion67, 11, ItemType.OBJECT));
		objects.put(12, new LevelItem(vehicleRegion68, 12, ItemType.OBJECT));
		objects.put(3, new LevelItem(vehicleRegion69, editorRegion48, 3, ItemType.OBJECT, false, false));
		objects.put(4, new LevelItem(vehicleRegion70, editorRegion49, 4, ItemType.OBJECT, false, false));
		objects.put(5, new LevelItem(vehicleRegion71, editorRegion50, 5, ItemType.OBJECT, false, false));
		objects.put(6, new LevelItem(vehicleRegion72, editorRegion51, 6, ItemType.OBJECT, false, false));
		objects.put(7, new LevelItem(vehicleRegion74, editorRegion54, 7, ItemType.OBJECT, false, false));
		objects.put(8, new LevelItem(vehicleRegion73, editorRegion55, 8, ItemType.OBJECT, false, false));
		objects.put(32, new LevelItem(vehicleRegion63, editorRegion45, 32, ItemType.OBJECT, false, false));
		
		objects.put(38, new LevelItem(vehicleRegion85, 38, ItemType.OBJECT));
		objects.put(42, new LevelItem(vehicleRegion86, 42, ItemType.OBJECT));
		objects.put(43, new LevelItem(vehicleRegion87, 43, ItemType.OBJECT));
		objects.put(28, new LevelItem(this.animationRegion3, 28, ItemType.OBJECT));
		objects.put(39, new LevelItem(vehicleRegion1, 39, ItemType.OBJECT));
		objects.put(40, new LevelItem(vehicleRegion2, 40, ItemType.OBJECT));
		objects.put(41, new LevelItem(vehicleRegion3, 41, ItemType.OBJECT));
		
		return objects;
	}
	
	/**
	 * Keys 0 to 13 each appear once, and each equals the id passed to LevelItem. Iteration follows
	 * the order of the put calls.
	 */
	public LinkedHashMap buildVehicleDefinitions() {
		LinkedHashMap vehicles = new LinkedHashMap();
		
		vehicles.put(6, new LevelItem(editorRegion30, 6, ItemType.VEHICLE, false, false));
		vehicles.put(7, new LevelItem(editorRegion31, 7, ItemType.VEHICLE, false, false));
		vehicles.put(1, new LevelItem(editorRegion32, 1, ItemType.VEHICLE, false, false));
		vehicles.put(3, new LevelItem(editorRegion33, 3, ItemType.VEHICLE, false, false));
		vehicles.put(2, new LevelItem(editorRegion34, 2, ItemType.VEHICLE, false, false));
		vehicles.put(0, new LevelItem(editorRegion35, 0, ItemType.VEHICLE, false, false));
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
	
	public static GameManager getInstance() {
		return instance;
	}

	/**
	 * Must run before initialize's button handling and before any load method, since those read
	 * activity. The delayTimer stored here is what playButtonSound hands to playDelayed.
	 */
	public static void prepareManager(ConstructionCityActivity activity, org.andengine.b.a_2 delayTimer, ShakeCamera gameHost) {
		getInstance().activity = activity;
		getInstance().delayTimer = delayTimer;
		getInstance().gameHost = gameHost;
	}

	/**
	 * The int is cast to float and applied to engineSound, not to music.
	 */
	public void setMusicVolume(int volume) {
		this.engineSound.a((float) volume);
	}

	private boolean musicStarted;

	/**
	 * The flag records that startMusic was called, not that anything played. It is set even when
	 * sound is off, and stopMusic then still calls f() on engineSound.
	 */
	public void startMusic() {
		if (!this.musicStarted) {
			playIfSoundEnabled(this.engineSound);
			this.musicStarted = true;
		}
	}
	
	public void stopMusic() {
		if (this.musicStarted) {
			this.engineSound.f();
			this.musicStarted = false;
		}
	}

	/**
	 * Skipped when music is off or music has not been loaded.
	 */
	public void resumeMusicIfEnabled() {
		if (isMusicEnabled()) {
			if(music != null) {
				this.music.e();
			}
		}
	}
	
	public void pauseMusicIfEnabled() {
		if (isMusicEnabled()) {
			if(music != null) {
				this.music.d();
			}
		}
	}
	
	/**
	 * No null or setting check here, unlike resumeMusicIfEnabled. It needs a successful loadMusic
	 * first.
	 */
	public void resumeMusic() {
		this.music.e();
	}
	
	public void pauseMusic() {
		this.music.d();
	}
	
	public void playBrickHit() {
		playIfSoundEnabled(this.brickHitSound);
	}
	
	public void playBrickDestroy() {
		playIfSoundEnabled(this.brickDestroySound);
	}

	boolean adReady = false;
	private int adCounter = 0;

	/**
	 * Does nothing until showRateDialog has run at least once, because only that sets
	 * rateDialogShown. Nothing in this class sets that flag back to false.
	 */
	public void clearRateDue() {
		if (rateDialogShown) {
			rateDue = false;
		}
	}
	
	public boolean isAdReady() {
		return adReady;
	}
	
	/**
	 * adReady is refreshed only on every second call, and the counter then restarts at 0. Example:
	 * call 1 leaves the counter at 1; call 2 queries availability and resets it. Until that first
	 * query, adReady stays false.
	 */
	public void countAdAttempt() {
		adCounter++;
		// re-check ad availability every second attempt
		if (adCounter >= 2) {
			adReady = com.vungle.sdk.c.c();
			adCounter = 0;
		}
	}
	
	public void showAd() {
		com.vungle.sdk.c.a(new RatingListener(this));
	}
	
	/**
	 * Each of the three buttons gets the same dialog so its listener can act on it.
	 * rateDialogShown is set after show, which lets clearRateDue take effect from then on.
	 * setWidth(240) is in pixels.
	 */
	public void showRateDialog(Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate Construction City");
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		TextView tv = new TextView(context);
		tv.setText("If you enjoy using Construction City, please take a moment to rate it. Thank you for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		tv.setGravity(Gravity.CENTER);
		ll.addView(tv);
		
		Button b1 = new Button(context);
		b1.setText("Rate Construction City");
		b1.setOnClickListener(new RateDialogClickListener(this, context, dialog));
		ll.addView(b1);
	
		Button b2 = new Button(context);
		b2.setText("Remind me later");
		b2.setOnClickListener(new ExitDialogClickListener(this, dialog));
		ll.addView(b2);
		
		Button b3 = new Button(context);
		b3.setText("No, thanks");
		b3.setOnClickListener(new NeverShowDialogClickListener(this, dialog));
		ll.addView(b3);
		
		dialog.setContentView(ll);
		dialog.show();
		this.rateDialogShown = true;
	}
}
