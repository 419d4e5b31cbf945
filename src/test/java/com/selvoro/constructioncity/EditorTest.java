/*
 * Robolectric tests that play the level editor through GameDriver: taps, drags and keys at camera
 * coordinates. They then check show()'s text, toasts, started intents and the .lvl files the
 * editor writes under external storage. Helpers walk the menus to an empty custom slot, pick
 * palette items and fill the save and load dialogs. Each test starts a fresh game with its own
 * driver, and LEVEL is the fixture that editorWith loads from a file.
 */
package com.selvoro.constructioncity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.LevelDatabase;
import com.selvoro.constructioncity.gameplay.WorldSlotData;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J28 to J38: the level editor, opened on an empty custom-level slot and played as a player does. */
@RunWith( RobolectricTestRunner.class )
public class EditorTest
{
	/**
	 * The address that both the help icon and the first-open dialog's Show Guide button must
	 * launch.
	 */
	private static final String HELP = "http://studio.example/editor/help/";
	/**
	 * Every level file the editor writes begins with this declaration, so each expected file text
	 * starts with HEAD.
	 */
	private static final String HEAD = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";

	/** Three vehicles (a flipped tipper), a bridge and scenery (not numbered), four numbered objects and the three objective kinds. */
	private static final String LEVEL = HEAD + "<level width=\"1200\" height=\"580\">\n"
			+ "<seg x1=\"0.0\" y1=\"100.0\" x2=\"300.0\" y2=\"100.0\" x3=\"900.0\" y3=\" 100.0\" x4=\"1200.0\" y4=\"100.0\"/>\n"
			+ "<entity x=\"150\" y=\"200\" type=\"0\" t=\"4\" d=\"-1\"/>\n"
			+ "<entity x=\"400\" y=\"200\" type=\"0\" t=\"9\" d=\"1\"/>\n"
			+ "<entity x=\"650\" y=\"200\" type=\"0\" t=\"6\" d=\"-1\"/>\n"
			+ "<entity pos=\"1\" x=\"900.0\" y=\"150.0\" dx=\"950.0\" dy=\"150.0\" type=\"15\"/>\n"
			+ "<entity pos=\"0\" x=\"1000.0\" y=\"300.0\" type=\"1\"/>\n"
			+ "<entity pos=\"0\" x=\"100.0\" y=\"300.0\" type=\"21\"/>\n"
			+ "<entity pos=\"0\" x=\"250.0\" y=\"300.0\" type=\"25\"/>\n"
			+ "<entity pos=\"0\" x=\"400.0\" y=\"300.0\" type=\"22\"/>\n"
			+ "<entity pos=\"1\" x=\"550.0\" y=\"300.0\" dx=\"850.0\" dy=\"360.0\" type=\"23\"/>\n"
			+ "<obj type=\"1\" x=\"600.0\" y=\"380.0\" id=\"2\"/>\n"
			+ "<obj type=\"2\" id=\"1\" ids=\"0;2;\"/>\n"
			+ "<obj type=\"3\" ids=\"3;\"/>\n"
			+ "</level>";

	/**
	 * Set by editor(), which every test reaches directly or through editorWith before touching the
	 * game.
	 */
	private GameDriver game;

	/** Main menu, map, custom levels tab, the first empty slot, world 1: the editor. */
	private void editor()
	{
		game = GameDriver.start();
		// Six seconds let the splash pass before the first tap lands on the main menu.
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 2 );
		openSlot();
	}

	/**
	 * Starts from MapScene. It is shared by editor() and the exit test, which comes back to the
	 * map and reopens the same slot.
	 */
	private void openSlot()
	{
		game.tap( 770, 225 );
		game.waitSeconds( 2 );
		game.tap( 175, 280 );
		game.waitSeconds( 1 );
		game.tap( 190, 280 );
		game.waitSeconds( 4 );
	}

	/**
	 * Simple class name of the engine's current scene, e.g. LevelEditorScene or GameScene.
	 */
	private String scene()
	{
		return game.scene().getClass().getSimpleName();
	}

	/**
	 * Substring match on GameDriver.show(), so expected text must follow its format, e.g.
	 * "LevelEntity 500,230 40x40" for class, centre and size.
	 */
	private boolean shows( String text )
	{
		return game.show().contains( text );
	}

	/**
	 * The three values that show() prints as camera position and zoom, in that order; after a
	 * reset they read 400, 240 and 1.
	 */
	private float[] camera()
	{
		org.andengine.b.a.b c = game.engine().getCamera();
		return new float[] { c.n(), c.o(), c.w() };
	}

	/** Long-presses the scene with a palette item selected (after its mode button, if any); then taps an empty spot. */
	private void place( float modeX, float itemY, float x, float y )
	{
		// modeX 0 keeps the palette as it is, e.g. the vehicle list after it has been scrolled.
		if( modeX > 0 )
		{
			game.tap( modeX, 455 );
			game.waitSeconds( 1 );
		}
		// Palette items sit in the column at x 750, and itemY picks one: in mode 522, 420 is a
		// box, 120 a pallet and 20 a container.
		game.tap( 750, itemY );
		game.waitSeconds( 0.3 );
		game.down( x, y, 0 );
		game.waitSeconds( 0.5 );
		game.up( x, y, 0 );
		game.tap( 450, 300 );
	}

	/**
	 * The mode button at 437 on the bottom bar (y 455). load, objective and the 750-column buttons
	 * for reset, clear, flip and curves are used from this mode.
	 */
	private void groundMode()
	{
		game.tap( 437, 455 );
		game.waitSeconds( 1 );
	}

	/** Starts an objective of the kind at this height of the create menu (ground mode). */
	private void objective( float y )
	{
		game.tap( 750, 315 );
		game.waitSeconds( 0.3 );
		game.tap( 350, y );
		game.waitSeconds( 0.5 );
	}

	/**
	 * The name goes in the dialog's first field, and the file is stored under the upper-cased
	 * name, e.g. "mylevel" becomes MYLEVEL.lvl.
	 */
	private void save( String name )
	{
		game.tap( 47, 455 );
		game.waitSeconds( 0.3 );
		game.type( 1, name );
		game.button( "Save" );
		game.waitSeconds( 0.5 );
	}

	/** Loads by name through the load dialog (ground mode). */
	private void load( String name )
	{
		game.tap( 750, 115 );
		game.waitSeconds( 0.3 );
		game.type( 1, name );
		game.button( "Load" );
		game.waitSeconds( 0.5 );
	}

	/**
	 * Levels live in "construction city" under external storage with the .lvl suffix, so read()
	 * needs the upper-cased name the editor saved under.
	 */
	private static File file( String name )
	{
		return new File( Environment.getExternalStorageDirectory(), "construction city/" + name + ".lvl" );
	}

	private static String read( String name ) throws Exception
	{
		return Files.readString( file( name ).toPath() );
	}

	/** Opens the editor on a level file written to the device, in ground mode. */
	private void editorWith( String level ) throws Exception
	{
		editor();
		// Dismisses the guide offer that editor() leaves open.
		game.button( "Cancel" );
		// Written upper-case, as the editor names its own files, so that load("GIVEN") finds it.
		Files.writeString( file( "GIVEN" ).toPath(), level );
		groundMode();
		load( "GIVEN" );
		// Checking the toast here makes a broken fixture fail before the test body runs.
		assertEquals( "Level has been loaded!", game.toast() );
	}

	/**
	 * Searches the class, then each superclass, for a declared field by name. A name found on no
	 * class in the chain ends in a NullPointerException once getSuperclass returns null.
	 */
	private static Object field( Object o, String name ) throws ReflectiveOperationException
	{
		for( Class<?> c = o.getClass(); ; c = c.getSuperclass() )
		{
			for( Field f : c.getDeclaredFields() )
			{
				if( f.getName().equals( name ) )
				{
					f.setAccessible( true );
					return f.get( o );
				}
			}
		}
	}

	/**
	 * Simple class names in iteration order, e.g. "[Box, Pallet]".
	 */
	private static String names( Iterable<?> items )
	{
		List<String> list = new ArrayList<>();
		for( Object o : items )
		{
			list.add( o.getClass().getSimpleName() );
		}
		return list.toString();
	}

	@Test
	public void canvasScrollsZoomsAndResetsGridTogglesAndTheHelpIconOpensTheGuide()
	{
		editor();
		game.button( "Cancel" );
		// The guide offer was canceled, so no intent exists until the help icon below starts one.
		assertNull( game.lastIntent() );
		game.tap( 672, 455 );
		assertEquals( Intent.ACTION_VIEW, game.lastIntent().getAction() );
		assertEquals( HELP, game.lastIntent().getDataString() );

		game.drag( 200, 60, 100, 60 ); // 100 camera units are 160 screen pixels
		// Start x 400 plus the 160 that the drag moves the camera gives 560.
		assertEquals( 560, camera()[ 0 ], 0.5 );
		game.down( 50, 100, 0 ); // pinch: fingers 200 then 270 apart
		game.down( 250, 100, 1 );
		game.move( 280, 100, 1 );
		game.move( 320, 100, 1 );
		game.up( 320, 100, 1 );
		game.up( 50, 100, 0 );
		game.waitSeconds( 0.3 );
		// The finger gap grows from 200 to 270, and 270 / 200 = 1.35.
		assertEquals( 1.35, camera()[ 2 ], 0.01 );
		groundMode();
		game.tap( 750, 265 ); // reset zoom
		game.waitSeconds( 0.5 );
		assertEquals( "[400.0, 240.0, 1.0]", java.util.Arrays.toString( camera() ) );

		game.tap( 202, 455 );
		assertFalse( shows( "Line 0,0" ) );
		game.tap( 202, 455 );
		assertTrue( shows( "Line 0,0" ) );
	}

	@Test
	public void objectsArePlacedFromThePaletteAndMovedOnTheGridOrFreelyButNotUnderScrollLock()
	{
		editor();
		game.button( "Cancel" );
		place( 522, 420, 500, 150 ); // a box: it lands 80 above the finger
		place( 522, 120, 600, 150 ); // a pallet
		// Both land 80 above the finger at y 150, so at 230; their sizes, 40x40 and 80x16, tell
		// the box from the pallet.
		assertTrue( shows( "LevelEntity 500,230 40x40\n    LevelEntity 600,230 80x16\n" ) );
		// The finger ends at 523,157, so the box would sit at 523,237; snapping to 10 gives
		// 520,230.
		game.drag( 500, 230, 523, 157 ); // snapped to 10
		assertTrue( shows( "LevelEntity 520,230 40x40\n" ) );
		game.tap( 267, 455 ); // snap off
		// With snap off, 533,147 plus 80 gives exactly 533,227.
		game.drag( 520, 230, 533, 147 );
		assertTrue( shows( "LevelEntity 533,227 40x40\n" ) );
		game.tap( 112, 455 ); // scroll lock
		// Under scroll lock the drag leaves the box where it was.
		game.drag( 533, 227, 600, 100 );
		assertTrue( shows( "LevelEntity 533,227 40x40\n" ) );
	}

	@Test
	public void theLevelBorderSetsTheSavedWidthGroundFollowsItsHandlesAndClearEmptiesTheLevelOnlyWhenConfirmed() throws Exception
	{
		editor();
		game.button( "Cancel" );
		// Four drags of 100 units scroll the camera 4 × 160 = 640, from 400 to 1040, so the border
		// at 1020 shows at (1020 − 1040) + 400 = 380.
		for( int i = 0; i < 4; i++ )
		{
			game.drag( 200, 60, 100, 60 );
		}
		game.waitSeconds( 0.5 ); // the border (1020) is on screen at 380
		// The border sits 20 past the level width (1020 for 1000), so moving it 50 gives a saved
		// width of 1050.
		game.drag( 380, 240, 430, 240 );
		groundMode();
		game.tap( 750, 265 ); // back to the start
		game.waitSeconds( 2 );
		game.tap( 750, 365 ); // a ground curve
		assertTrue( shows( "ControlPoint 283,323 64x64" ) );
		// Only x1 and y1 of the saved seg follow this handle; the other three points stay where
		// the new curve put them.
		game.drag( 283, 323, 200, 250 ); // its first handle
		save( "ground" );
		assertEquals( "Level has been saved!", game.toast() );
		assertEquals( HEAD + "<level width=\"1050\" height=\"580\">\n"
				+ "<seg x1=\"200.0\" y1=\"300.0\" x2=\"333.0\" y2=\"323.0\" x3=\"433.0\" y3=\" 323.0\" x4=\"483.0\" y4=\"323.0\"/>\n</level>", read( "GROUND" ) );

		game.tap( 750, 165 );
		// Clear asks first. Cancel keeps the items, while Yes removes every EditableItem and puts
		// the border back at 1020.
		assertTrue( shows( "dialog \"Warning\" \"Are you sure you want to clear your level?\" [Yes] [Cancel]" ) );
		game.button( "Cancel" );
		assertTrue( shows( "EditableItem" ) );
		game.tap( 750, 165 );
		game.button( "Yes" );
		game.waitSeconds( 0.3 );
		assertFalse( shows( "EditableItem" ) );
		assertTrue( shows( "SnapSlider 1020,240" ) );
	}

	@Test
	public void vehiclesAndObjectsWithTheThreeObjectiveKindsAreSavedToTheSlotAndLoadBackUnchanged() throws Exception
	{
		editor();
		game.button( "Cancel" );
		place( 607, 420, 150, 200 ); // a crawler crane
		// The crane lands at 120 + 80, so at 200,200.
		game.drag( 150, 200, 200, 120 ); // moved: it lands 80 above the finger
		place( 522, 420, 500, 150 ); // a box
		game.tap( 607, 455 ); // the vehicles, scrolled down to the tipper
		game.waitSeconds( 1 );
		game.drag( 750, 60, 750, 260 );
		game.waitSeconds( 0.3 );
		// modeX 0 keeps the scrolled vehicle list, where y 72 is the tipper.
		place( 0, 72, 330, 200 );
		place( 522, 120, 600, 150 ); // a pallet
		place( 522, 20, 420, 40 ); // a container
		groundMode();
		// Flip on, tap the crane, flip off. The file then shows the crane as d 1 and the untouched
		// tipper as d -1, the default for placed vehicles.
		game.tap( 750, 215 ); // flip mode: the crane
		game.tap( 200, 200 );
		game.tap( 750, 215 );

		objective( 240 ); // drive the crane to the marker
		// The crane is picked, then the marker dragged to 600,300 is saved as 600,380, 80 higher
		// like placed items; 270,20 confirms.
		game.tap( 200, 200 );
		game.drag( 400, 240, 600, 300 );
		game.tap( 270, 20 );
		assertTrue( shows( "\"Objective has been created!\"" ) );
		objective( 190 ); // load the box and the pallet on the tipper
		// The source comes first (the tipper), then the cargo: the box and the pallet at their
		// landed height, 230.
		game.tap( 330, 200 );
		game.tap( 500, 230 );
		game.tap( 600, 230 );
		game.tap( 270, 20 );
		objective( 290 ); // the container into its outline
		// The container, placed at 420,40, sits at 420,120. Its outline, dragged to 250,280, is
		// saved as dx 250 and dy 360.
		game.tap( 420, 120 );
		game.drag( 400, 240, 250, 280 );
		game.tap( 270, 20 );
		objective( 240 ); // one more, canceled
		game.tap( 330, 200 );
		// 430,20 cancels, so the file keeps three objectives.
		game.tap( 430, 20 );
		assertTrue( shows( "\"Objective has been canceled!\"" ) );

		save( "mylevel" );
		// Vehicles: crane 0 and tipper 1. Objects: box 0, pallet 1, container 2. This yields drive
		// id 0, load id 1 with ids 0;1;, and outline 2;. Width 1000 is the border left untouched.
		String saved = HEAD + "<level width=\"1000\" height=\"580\">\n"
				+ "<entity x=\"200\" y=\"200\" type=\"0\" t=\"6\" d=\"1\"/>\n"
				+ "<entity x=\"330\" y=\"200\" type=\"0\" t=\"9\" d=\"-1\"/>\n"
				+ "<entity pos=\"0\" x=\"500.0\" y=\"230.0\" type=\"21\"/>\n"
				+ "<entity pos=\"0\" x=\"600.0\" y=\"230.0\" type=\"22\"/>\n"
				+ "<entity pos=\"1\" x=\"420.0\" y=\"120.0\" dx=\"250.0\" dy=\"360.0\" type=\"14\"/>\n"
				+ "<obj type=\"1\" x=\"600.0\" y=\"380.0\" id=\"0\"/>\n"
				+ "<obj type=\"2\" id=\"1\" ids=\"0;1;\"/>\n"
				+ "<obj type=\"3\" ids=\"2;\"/>\n"
				+ "</level>";
		assertEquals( saved, read( "MYLEVEL" ) );
		LevelDatabase slots = new LevelDatabase( RuntimeEnvironment.getApplication() );
		// The save also fills the first local slot with the upper-cased title and world 1.
		WorldSlotData slot = slots.getSlots()[ 0 ];
		slots.close();
		assertEquals( "MYLEVEL", slot.getTitle() );
		assertEquals( 1, slot.getWorldId() );

		// The load dialog is confirmed with no name typed.
		game.tap( 750, 115 ); // an empty name is refused
		game.button( "Load" );
		assertEquals( "Please put proper level file name!", game.toast() );
		game.tap( 750, 165 ); // clear, then load it back and save it again
		game.button( "Yes" );
		load( "MYLEVEL" );
		assertEquals( "Level has been loaded!", game.toast() );
		// The loaded crane shows as an 80x80 PlacedPiece at its saved spot.
		assertTrue( shows( "PlacedPiece 200,200 80x80" ) );
		save( "again" );
		// Saving the loaded level writes exactly the same text.
		assertEquals( saved, read( "AGAIN" ) );
	}

	@Test
	public void deleteModeRemovesTheTouchedItemWithTheObjectivesOnItAndRenumbersTheRest() throws Exception
	{
		editorWith( LEVEL );
		game.tap( 157, 455 );
		// Deleting vehicle 0 moves the tipper to 0 and the crane to 1. Deleting the box moves type
		// 25 to 0, the pallet to 1 and the steel block to 2, so ids 0;2; become 1;.
		game.tap( 150, 200 ); // the truck: the vehicles after it move down
		game.tap( 100, 300 ); // the box: the objects after it move down
		save( "one" );
		assertTrue( read( "ONE" ).endsWith( "<obj type=\"1\" x=\"600.0\" y=\"380.0\" id=\"1\"/>\n<obj type=\"2\" id=\"0\" ids=\"1;\"/>\n<obj type=\"3\" ids=\"2;\"/>\n</level>" ) );
		// Removing the tipper drops the load objective, and removing the steel block drops the
		// outline one; the crane, now the only vehicle, is id 0.
		game.tap( 400, 200 ); // the tipper, and its load objective
		game.tap( 550, 300 ); // the steel block, and its outline objective
		save( "two" );
		String two = read( "TWO" );
		assertTrue( two.endsWith( "<entity pos=\"0\" x=\"400.0\" y=\"300.0\" type=\"22\"/>\n<obj type=\"1\" x=\"600.0\" y=\"380.0\" id=\"0\"/>\n</level>" ) );
		// Splitting on the vehicle marker leaves one gap, so one vehicle remains.
		assertEquals( 1, two.split( "type=\"0\"" ).length - 1 );

		groundMode();
		game.tap( 750, 365 ); // a ground curve, deleted: a box can be put where its last handle was
		game.tap( 400, 340 );
		game.tap( 157, 455 );
		// 483,323 plus 80 snaps to 480,400, so the deleted handle no longer stands in the way.
		place( 522, 420, 483, 323 );
		assertTrue( shows( "LevelEntity 480,400 40x40" ) );
		groundMode();
		game.tap( 750, 365 ); // another, gone with the cleared level: a box where it was
		game.tap( 750, 165 );
		game.button( "Yes" );
		// 400,340 plus 80 gives 400,420.
		place( 522, 420, 400, 340 );
		assertTrue( shows( "LevelEntity 400,420 40x40" ) );
	}

	@Test
	public void testModeNeedsAVehicleThenPlaysTheLevelAndRetryComesBackToTheEditor() throws Exception
	{
		editor();
		game.button( "Cancel" );
		game.tap( 352, 455 );
		// Test mode is refused with no vehicle, and the editor stays open.
		assertEquals( "Please add at least one vehicle!", game.toast() );
		assertEquals( "LevelEditorScene", scene() );
		place( 607, 420, 150, 200 );
		game.tap( 352, 455 );
		assertEquals( "Test mode!", game.toast() );
		// Test mode first writes the level to "temp", kept lower-case unlike dialog saves, with
		// the unflipped crane at d -1.
		assertEquals( HEAD + "<level width=\"1000\" height=\"580\">\n<entity x=\"150\" y=\"200\" type=\"0\" t=\"6\" d=\"-1\"/>\n</level>", read( "temp" ) );
		game.waitSeconds( 4 );
		assertEquals( "GameScene", scene() );
		// The crane placed in the editor is the active body in play.
		assertEquals( "CraneVehicle", ( (GameScene) game.scene() ).getActiveBody().getClass().getSimpleName() );
		game.menu();
		game.waitSeconds( 1 );
		assertTrue( shows( "child scene LevelTestPanel" ) );
		// The menu key opens LevelTestPanel, and its retry button at 400,160 returns to the editor
		// with the level intact.
		game.tap( 400, 160 ); // retry
		game.waitSeconds( 2 );
		assertEquals( "LevelEditorScene", scene() );
		assertTrue( shows( "PlacedPiece 150,200 80x80" ) );
	}

	@Test
	public void theGuideIsOfferedOnceAndLeavingTheEditorIsConfirmed()
	{
		editor();
		assertTrue( shows( "dialog \"Would you like to see guide how to use editor? Its also available by clicking help button.\" [Show Guide] [Cancel]" ) );
		game.button( "Show Guide" );
		assertEquals( Intent.ACTION_VIEW, game.lastIntent().getAction() );
		assertEquals( HELP, game.lastIntent().getDataString() );
		// Back with no dialog open asks whether to exit.
		game.back();
		assertTrue( shows( "dialog \"Warning\" \"Are you sure you want to exit?\" [Exit] [Cancel]" ) );
		game.button( "Cancel" );
		assertNull( game.dialog() );
		game.back();
		game.button( "Exit" );
		game.waitSeconds( 2 );
		assertEquals( "MapScene", scene() );
		// Reopening the slot after exit shows no guide offer: it is made only once.
		openSlot();
		assertEquals( "LevelEditorScene", scene() );
		assertNull( game.dialog() );
	}

	/** Rule: a level file loads and saves unchanged; objectives name vehicles among vehicles and objects among the numbered (dynamic) objects, in the editor and in play. */
	@Test
	public void levelFileRoundTripAndObjectiveIdsInPlay() throws Exception
	{
		editorWith( LEVEL );
		save( "copy" );
		// Loading and saving the fixture gives it back character for character, down to the space
		// the editor writes inside y3.
		assertEquals( LEVEL, read( "COPY" ) );

		// The test-mode button, as in the test-mode test.
		game.tap( 352, 455 );
		game.waitSeconds( 4 );
		GameScene play = (GameScene) game.scene();
		List<String> objectives = new ArrayList<>();
		// Objectives are read by reflection from the play scene's editor field and its
		// actionQueue, and they come in file order: drive, load, outline.
		for( Object o : (Iterable<?>) field( field( play, "editor" ), "actionQueue" ) )
		{
			objectives.add( o.getClass().getSimpleName() );
			if( o.getClass().getSimpleName().equals( "DriveObjective" ) )
			{
				// Drive id 2 names the third vehicle, the same one getEntity(2) returns.
				assertSame( play.getEntity( 2 ), field( o, "vehicle" ) );
				assertEquals( "CraneVehicle", field( o, "vehicle" ).getClass().getSimpleName() );
			}
			else if( o.getClass().getSimpleName().equals( "LoadObjective" ) )
			{
				assertEquals( "Tipper", field( o, "source" ).getClass().getSimpleName() );
				// ids 0;2; are resolved among the numbered objects only: box 0 and pallet 2, with
				// type 25 at 1 skipped.
				assertEquals( "[Box, Pallet]", names( (Iterable<?>) field( o, "cargoList" ) ) );
			}
			else
			{
				assertEquals( "[SteelBlock]", names( (Iterable<?>) field( o, "outlines" ) ) );
			}
		}
		assertEquals( "[DriveObjective, LoadObjective, OutlineObjective]", objectives.toString() );
	}
}
