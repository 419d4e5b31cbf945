/*
 * Plays campaign levels, and levels written to the editor's first slot, through a GameDriver under
 * Robolectric, using taps and held touches at fixed screen points. It then checks the panel over
 * the level, how often the objective sound has played and the progress LevelDatabase stores. Each
 * test writes progress or preferences before GameDriver.start, so the launched game starts from
 * them. `level` and `testPlay` walk the menus into a level and leave the driver in `game`, which
 * every helper reads. The panel is read back from the text of game.show(), and reflection reaches
 * private fields of GameScene and LevelController that the tests need.
 */
package com.selvoro.constructioncity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.LevelDatabase;
import com.selvoro.constructioncity.objectives.DriveObjective;
import com.selvoro.constructioncity.objectives.LoadObjective;
import com.selvoro.constructioncity.objects.Box;
import com.selvoro.constructioncity.objects.Brick;
import com.selvoro.constructioncity.objects.Pallet;
import com.selvoro.constructioncity.vehicle.Chassis;
import com.selvoro.constructioncity.vehicle.Vehicle;
import com.selvoro.constructioncity.vehicle2.Forklift;
import com.selvoro.constructioncity.vehicle2.TrailerTruck;
import com.selvoro.constructioncity.vehicle2.Truck;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J18 and J21 to J27, J39: campaign levels played to their end, and the objectives' rules. */
@RunWith( RobolectricTestRunner.class )
public class PlayLevelTest
{
	/**
	 * Robolectric's application context; the preferences and LevelDatabase opened through it are
	 * what the tests seed before a launch and read back after play.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Null until `level`, `testPlay` or a test assigns it, so helpers must not run before one of
	 * those.
	 */
	private GameDriver game;

	/** Each world's newest open level, as stored. */
	private int[] stored()
	{
		LevelDatabase db = new LevelDatabase( app );
		int[] levels = db.getSlotValues();
		// Each call opens and closes its own handle, so the values reflect whatever the game has
		// written since the last read.
		db.close();
		return levels;
	}

	private int newest()
	{
		// Index 0 is the first world; after level 1 of that world is finished this reads 2.
		return stored()[ 0 ];
	}

	/** Starts a level from the map (world button, then level button); levels before `open` are finished. */
	private void level( int open, float worldX, float worldY, float levelX )
	{
		LevelDatabase db = new LevelDatabase( app );
		// With open 1 nothing is completed; with open 3 levels 1 and 2 are. The writes come before
		// the launch so the map shows those levels open.
		for( int i = 1; i < open; i++ )
		{
			db.completeLevel( i, 1 );
		}
		db.close();
		game = GameDriver.start();
		// Six seconds outlasts the splash, which is still up at 3 s, so the tap at 600,215 lands
		// on the main menu's map switch.
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 1 );
		game.tap( worldX, worldY );
		game.waitSeconds( 1 );
		// Level buttons share the row at y 355: 55 is the first level, 170 the second and 285 the
		// third, as the tests below pick them.
		game.tap( levelX, 355 );
		game.waitSeconds( 3 );
	}

	private GameScene play()
	{
		// Throws ClassCastException when the current scene is not a level, for example the map
		// after a retry.
		return (GameScene) game.scene();
	}

	private LevelController controller() throws ReflectiveOperationException
	{
		// The level's LevelController is held in GameScene's private `editor` field, so it is read
		// by reflection.
		Field f = GameScene.class.getDeclaredField( "editor" );
		f.setAccessible( true );
		return (LevelController) f.get( play() );
	}

	private float x( Vehicle v )
	{
		// The tests treat element 0 of the main sprite's I() array as the vehicle's horizontal
		// position.
		return v.getMainSprite().I()[ 0 ];
	}

	/** The panel over the level: none, pause, complete, no more levels or failed. */
	private String panel()
	{
		String s = game.show();
		// The child scene is checked first, so any text outside it is ignored. Frame 2 of the
		// 400x80 strip means pause and frame 0 means failed. These frame checks come before the
		// ContinueButton check, so a pause or failed panel is never read as "no more levels".
		return !s.contains( "child scene LevelTestPanel" ) ? "none" : s.contains( "400x80 frame 2" ) ? "pause" : s.contains( "400x80 frame 0" ) ? "failed" : s.contains( "ContinueButton -" ) ? "no more levels" : "complete";
	}

	private void hold( float x, float y, double s )
	{
		game.down( x, y, 0 );
		game.waitSeconds( s );
		game.up( x, y, 0 );
	}

	/** Holds a control until the panel shows (at most 10 s). */
	private void holdUntil( float x, float y, String panel )
	{
		game.down( x, y, 0 );
		// Polls every 0.1 s, at most 100 times (10 s). The control is released either way, and the
		// caller's assertion reports a panel that never came.
		for( int i = 0; i < 100 && !panel().equals( panel ); i++ )
		{
			game.waitSeconds( 0.1 );
		}
		game.up( x, y, 0 );
	}

	/** Holds the right drive arrow until the active vehicle reaches x (at most 8 s). */
	private void driveTo( float x )
	{
		// The vehicle is captured once; the loop follows its aux sprite, so a vehicle switch
		// during the hold is not noticed.
		Vehicle v = play().getActiveBody();
		game.down( 168, 50, 0 );
		// At most 80 polls of 0.1 s, 8 s in all.
		for( int i = 0; i < 80 && v.getAuxSprite().I()[ 0 ] < x; i++ )
		{
			game.waitSeconds( 0.1 );
		}
		game.up( 168, 50, 0 );
	}

	private void stick( float x, float y, float dy, double s )
	{
		game.down( x, y, 0 );
		// Moving the pointer away from the press point pushes the stick by dy. It is released at
		// the moved point, so there is no drag back to centre before release.
		game.move( x, y + dy, 0 );
		game.waitSeconds( s );
		game.up( x, y + dy, 0 );
	}

	private int objectiveSounds()
	{
		// Play count of the shared objective sound; the tests read it as the number of objectives
		// met so far.
		return GameManager.getInstance().objectiveSound.getPlayCount();
	}

	private String hint()
	{
		// Waits 0.4 s so the message box has settled before its text is read.
		game.waitSeconds( 0.4 );
		String s = game.show();
		// Keeps only the text between the message box and the hint button. This throws
		// StringIndexOutOfBoundsException if either is missing from the dump.
		return s.substring( s.indexOf( "MessageBox" ), s.indexOf( "HintButton" ) );
	}

	@Test
	public void levelLoadsAtTheSavedLayoutShowsItsObjectiveAndIsDoneOnceThePalletRestsOnTheTruck()
	{
		// Saved positions and scale are committed synchronously before launch, and the assertions
		// below expect the level's controls at exactly these points.
		app.getSharedPreferences( "constructionCityPreferences", Context.MODE_PRIVATE ).edit().putFloat( "posLeftRightX", 400 ).putFloat( "posLeftRightY", 60 ).putFloat( "posControllerX", 600 ).putFloat( "posControllerY", 150 ).putFloat( "posQuestionX", 760 ).putFloat( "posQuestionY", 440 ).putFloat( "scaleQuestion", 1.25f ).putFloat( "posSwitchX", 650 ).commit();
		level( 2, 250, 180, 170 );
		assertTrue( game.show().contains( "child scene PauseMenu" ) ); // a load objective's instructions
		game.back();
		String s = game.show();
		assertTrue( s.contains( "VertexShape 0,0 1600x0" ) && s.contains( "Pallet 420,88" ) );
		assertTrue( play().getEntity( 0 ) instanceof Forklift && play().getEntity( 1 ) instanceof Truck );
		assertTrue( s.contains( "  Sprite 600,150 128x128" ) && s.contains( "HorizontalPad 400,60" ) && s.contains( "HintButton 760,440 100x100" ) && s.contains( "CycleButton 650,450" ) );
		// The hint button toggles the message box: 500x110 while shown, 0x0 while hidden, and
		// shown again on the next tap.
		assertTrue( hint().contains( "500x110\n    Text 400,260 420x25 \"Load the pallet on the Truck\"" ) );
		game.tap( 760, 440 );
		assertTrue( hint().contains( "MessageBox 400,260 0x0" ) );
		game.tap( 760, 440 );
		assertTrue( hint().contains( "MessageBox 400,260 500x110" ) );

		Pallet pallet = game.find( Pallet.class );
		hold( 458, 60, 3 ); // under the pallet, lift it and carry it over the truck's bed
		// Full upward stick (57) for 3 s raises the fork with the pallet on it.
		stick( 600, 150, 57, 3 );
		game.down( 458, 60, 0 );
		// Drives until the pallet's x passes 860, over the truck's bed, giving up after 70 polls
		// (7 s).
		for( int i = 0; i < 70 && pallet.I()[ 0 ] < 860; i++ )
		{
			game.waitSeconds( 0.1 );
		}
		game.up( 458, 60, 0 );
		game.waitSeconds( 0.5 );
		assertEquals( "none", panel() ); // above the bed is not on it
		assertEquals( 0, objectiveSounds() );
		// Lowering the fork sets the pallet down on the bed, and only then does the objective
		// fire.
		stick( 600, 150, -57, 1 );
		game.waitSeconds( 1 );
		assertEquals( "complete", panel() );
		assertEquals( 1, objectiveSounds() );
	}

	@Test
	public void truckDrivesToTheSpotThroughPausesThenTheLevelIsSavedSharedAndTheNextOneLoads() throws Exception
	{
		level( 1, 250, 180, 55 );
		Vehicle truck = play().getActiveBody();
		assertTrue( hint().contains( "\"Drive Truck to the green spot.\"" ) );
		hold( 168, 50, 1 );
		// Back during play opens the pause panel.
		game.back();
		assertEquals( "pause", panel() );
		float at = x( truck );
		game.waitSeconds( 1 );
		assertEquals( at, x( truck ), 0.01 ); // the game stands still under the panel
		game.back();
		assertEquals( "none", panel() );
		// The menu key opens the same pause panel as back.
		game.menu();
		assertEquals( "pause", panel() );
		game.tap( 600, 160 ); // continue
		assertEquals( "none", panel() );
		// Three and a half seconds of drive plus 3 s of rolling reach the green spot.
		hold( 168, 50, 3.5 );
		game.waitSeconds( 3 );
		assertEquals( "complete", panel() );
		// Finishing level 1 makes level 2 the newest open level of the first world.
		assertEquals( 2, newest() );

		game.tap( 400, 260 ); // share
		Intent chooser = game.lastIntent();
		assertEquals( Intent.ACTION_CHOOSER, chooser.getAction() );
		// The share intent is a chooser wrapping an ACTION_SEND with text.
		Intent send = chooser.getParcelableExtra( Intent.EXTRA_INTENT );
		assertEquals( Intent.ACTION_SEND, send.getAction() );
		assertTrue( send.getStringExtra( Intent.EXTRA_TEXT ).startsWith( "https://play.google.com/store/apps/details?id=" ) );

		game.tap( 600, 160 ); // next: the level after, with the second ad attempt asking the ad service
		game.waitSeconds( 1 );
		assertTrue( play().getActiveBody() instanceof Forklift );
		// The ad counter is private to GameManager and is read by reflection. It is back at 0
		// after the attempt, and no ad is ready.
		Field counter = GameManager.class.getDeclaredField( "adCounter" );
		counter.setAccessible( true );
		assertEquals( 0, counter.getInt( GameManager.getInstance() ) );
		assertFalse( GameManager.getInstance().isAdReady() );
		GameScene level2 = play();
		game.stop(); // leaving the app: with no ad to show, the level waits under its pause panel
		assertEquals( "LevelTestPanel", level2.n().getClass().getSimpleName() );
	}

	@Test
	public void boxPushedIntoItsOutlineCompletesReplayUnlocksNothingAndReversingIntoTheTntFails()
	{
		level( 3, 250, 180, 285 );
		assertTrue( hint().contains( "\"Put all objects in their outlines!\"" ) );
		// Pushing right drives the box into its outline; holdUntil gives up after 10 s.
		holdUntil( 168, 50, "complete" );
		assertEquals( "complete", panel() );
		// Finishing level 3 opens level 4.
		assertEquals( 4, newest() );
		GameScene first = play();
		game.tap( 200, 160 ); // the menu icon plays the level again
		game.waitSeconds( 1 );
		// A replay builds a new GameScene, with the box back at its start x of 450, within 1.
		assertNotSame( first, play() );
		assertEquals( 450, game.find( Box.class ).I()[ 0 ], 1 );
		holdUntil( 168, 50, "complete" );
		assertEquals( "complete", panel() );
		assertEquals( 4, newest() ); // a finished level unlocks nothing more

		game.tap( 200, 160 );
		game.waitSeconds( 1 );
		// Reversing with the left arrow at 53,50 runs into the TNT.
		holdUntil( 53, 50, "failed" );
		assertEquals( "failed", panel() );
		game.tap( 500, 160 ); // the retry icon leaves to the map, where play goes on
		game.waitSeconds( 1 );
		assertEquals( "MapScene", game.scene().getClass().getSimpleName() );
		game.tap( 250, 180 );
		game.waitSeconds( 1 );
		// The map's third level button (400,355) shows frame 1 after the retry.
		assertTrue( game.show().contains( "NumberButton 400,355 100x90 frame 1" ) );
	}

	/** Test-plays a level saved in the first editor slot, from the mode menu. */
	private void testPlay( String level ) throws Exception
	{
		// The level file lives under external storage in "construction city", named after the
		// slot's saved name "SAVED". It is wrapped in a level element 1200 wide and 1000 tall.
		File file = new File( Environment.getExternalStorageDirectory(), "construction city/SAVED.lvl" );
		file.getParentFile().mkdirs();
		Files.writeString( file.toPath(), "<level width=\"1200\" height=\"1000\">\n" + level + "</level>" );
		LevelDatabase db = new LevelDatabase( app );
		// Slot 1 is recorded with the name "SAVED", pointing the editor's first slot at the file
		// just written.
		db.saveSlot( 1, 1, "SAVED", 0 );
		db.close();
		game = GameDriver.start();
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 1 );
		// Three taps with no waits between them: the mode menu entry, the slot, then its test
		// button.
		game.tap( 810, 225 ); // my levels, then the slot's test button
		game.tap( 175, 280 );
		game.tap( 125, 305 );
		game.waitSeconds( 2 );
	}

	@Test
	public void sideWallsOfALevelTallerThan800ReachItsTop() throws Exception
	{
		// Ground at y 850 and the vehicle at y 900 put play above the 800 mark.
		testPlay( "<seg x1=\"0\" y1=\"850\" x2=\"400\" y2=\"850\" x3=\"800\" y3=\"850\" x4=\"1200\" y4=\"850\"/>\n"
				+ "<entity x=\"150\" y=\"900\" type=\"0\" t=\"4\" d=\"1\"/>\n"
				+ "<obj type=\"1\" x=\"1100\" y=\"900\" id=\"0\"/>\n" );
		hold( 53, 50, 4 ); // reversing into the left wall, 850 up
		// An x above 0 means the left wall stopped the vehicle before it left the level.
		assertTrue( x( play().getActiveBody() ) > 0 );
	}

	@Test
	public void anObjectiveListingSeveralObjectsIsRegisteredOnce() throws Exception
	{
		// Two type 23 entities are listed by a single type 3 objective through ids "0;1;".
		testPlay( "<seg x1=\"0\" y1=\"80\" x2=\"400\" y2=\"80\" x3=\"800\" y3=\"80\" x4=\"1200\" y4=\"80\"/>\n"
				+ "<entity x=\"150\" y=\"130\" type=\"0\" t=\"4\" d=\"1\"/>\n"
				+ "<entity pos=\"1\" x=\"500.0\" y=\"150.0\" dx=\"900.0\" dy=\"150.0\" type=\"23\"/>\n"
				+ "<entity pos=\"1\" x=\"700.0\" y=\"150.0\" dx=\"1000.0\" dy=\"150.0\" type=\"23\"/>\n"
				+ "<obj type=\"3\" ids=\"0;1;\"/>\n" );
		Field queue = LevelController.class.getDeclaredField( "actionQueue" );
		queue.setAccessible( true );
		// One entry in LevelController's private actionQueue means the objective was registered
		// once, not once per id.
		assertEquals( 1, ( (java.util.List<?>) queue.get( controller() ) ).size() );
	}

	@Test
	public void vanDrivenIntoTheCanFailsTheLevel()
	{
		level( 1, 290, 440, 55 );
		// Back dismisses the instructions, then 245,450 switches to the van.
		game.back();
		game.tap( 245, 450 );
		holdUntil( 168, 50, "failed" );
		assertEquals( "failed", panel() );
	}

	@Test
	public void crawlerCraneBreaksEveryBrickBeforeTheLevelCompletes()
	{
		level( 1, 480, 330, 55 );
		assertTrue( hint().contains( "\"Destory the bricks using crawler crane!\"" ) );
		holdUntil( 168, 50, "complete" ); // the hook rams the bricks
		assertEquals( "complete", panel() );
		// find returns null once no Brick is left in the scene.
		assertTrue( game.find( Brick.class ) == null );
		assertEquals( 1, objectiveSounds() );
	}

	@Test
	public void bonusLevelRunsItsObjectivesInTurnAndEndsSayingThereAreNoMoreLevels() throws Exception
	{
		game = GameDriver.start();
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 1 );
		// 64,64 opens the like dialog, "Like!" confirms it, and a second tap starts the bonus
		// level.
		game.tap( 64, 64 );
		game.button( "Like!" );
		game.tap( 64, 64 );
		game.waitSeconds( 3 );
		game.back();
		controller().onTurnFinished(); // the box is on the pickup (the call its objective makes): the truck's turn
		assertEquals( 1, objectiveSounds() );
		assertTrue( hint().contains( "\"Drive Trailer Truck to the green spot.\"" ) );
		assertTrue( game.show().contains( "PointMarker 1800,240" ) );
		// Two switches pass from the crane to the trailer truck.
		game.tap( 245, 450 );
		game.tap( 245, 450 );
		assertTrue( play().getActiveBody() instanceof TrailerTruck );
		// Stops at 1740, short of the PointMarker at 1800; the spot's area still counts it as
		// arrived.
		driveTo( 1740 );
		game.waitSeconds( 1 );
		assertEquals( 2, objectiveSounds() );
		assertEquals( "no more levels", panel() );
		// Finishing the bonus level leaves every world's newest open level at 1.
		assertArrayEquals( new int[] { 1, 1, 1, 1, 1 }, stored() );
	}

	@Test
	public void lastLevelOfAWorldEndsSayingThereAreNoMoreLevels()
	{
		LevelDatabase db = new LevelDatabase( app );
		// Levels 43 to 62 are 20 levels. The tap at 745,125 opens level 63, the 21st of the third
		// world, so 43 must be that world's first level.
		for( int i = 43; i < 63; i++ )
		{
			db.completeLevel( i, 3 );
		}
		db.close();
		game = GameDriver.start();
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 1 );
		game.tap( 480, 330 );
		game.waitSeconds( 1 );
		game.tap( 745, 125 ); // level 21 of the third world
		game.waitSeconds( 3 );
		driveTo( 1270 );
		game.waitSeconds( 3 );
		assertEquals( 1, objectiveSounds() );
		assertEquals( "no more levels", panel() );
	}

	@Test
	public void objectivesCountOnlyTheirOwnVehicleAndCargo() throws Exception
	{
		level( 2, 250, 180, 170 );
		game.back();
		LevelController levels = controller();
		Vehicle forklift = play().getEntity( 0 ), truck = play().getEntity( 1 );
		float spot = forklift.getAuxSprite().I()[ 0 ];
		// This objective is built for the truck, with the pallet lying on the ground as its only
		// cargo, so update(0) finds nothing loaded.
		LoadObjective load = new LoadObjective( levels, (Chassis) truck );
		load.addCargo( game.find( Pallet.class ) ); // on the ground, away from the truck
		load.update( 0 );
		new DriveObjective( levels, spot, 0, truck ).update( 0 ); // the forklift is at the truck's spot
		game.waitSeconds( 0.5 );
		assertEquals( 0, objectiveSounds() );
		assertEquals( "none", panel() );
		// The same spot checked for the forklift, which stands on it, completes the level at once.
		new DriveObjective( levels, spot, 0, forklift ).update( 0 );
		game.waitSeconds( 0.1 );
		assertEquals( 1, objectiveSounds() );
		assertEquals( "complete", panel() );
	}
}
