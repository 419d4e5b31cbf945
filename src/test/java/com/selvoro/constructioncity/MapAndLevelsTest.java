/*
 * Drives the game through GameDriver taps, drags and typed text under Robolectric, then checks the
 * scene, the text dump from game.show(), the LevelDatabase rows, the level files on external
 * storage and the level objects kept by ParseObject. Levels are prepared by copying an asset level
 * to external storage and recording its editor slot in LevelDatabase before the game starts. map()
 * and modeMenu() bring a fresh game to the map or the mode menu. slots() reads the six level slots
 * back out of the dump. The ParseObject store is static, so it is emptied before every test, while
 * files and slot rows written by one test are only overwritten when a later one reuses a name or
 * slot.
 */
package com.selvoro.constructioncity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import com.parse.ParseObject;
import com.selvoro.constructioncity.gameplay.LevelDatabase;
import com.selvoro.constructioncity.gameplay.WorldSlotData;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J7 to J17: the world map, its campaign levels, the editor slots of the mode menu and the online levels. */
@RunWith( RobolectricTestRunner.class )
public class MapAndLevelsTest
{
	/**
	 * Used by the helpers to open LevelDatabase and the assets without going through the running
	 * game.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Set by map(); a test that calls game.stop() and then modeMenu() gets a new game, while
	 * files, rows and shared levels carry over.
	 */
	private GameDriver game;

	/** The level server stand-in keeps its store for the whole JVM: each test starts with none shared. */
	@Before
	public void emptyServer() throws ReflectiveOperationException
	{
		// Clearing the whole map removes every class, so a test can assert that no "Levels" key
		// exists before its first share succeeds.
		server().clear();
	}

	@SuppressWarnings( "unchecked" )
	private static Map<String, List<ParseObject>> server() throws ReflectiveOperationException
	{
		// The field is static, so get( null ) below reads it without an instance; a missing field
		// fails the test with NoSuchFieldException.
		Field f = ParseObject.class.getDeclaredField( "STORE" );
		f.setAccessible( true );
		return (Map<String, List<ParseObject>>) f.get( null );
	}

	private static File file( String name )
	{
		// For example, "BETA" becomes "construction city/BETA.lvl" under external storage, and the
		// downloaded level is read back as file( "temp" ).
		return new File( Environment.getExternalStorageDirectory(), "construction city/" + name + ".lvl" );
	}

	/** A level saved in an editor slot as the editor's save leaves it: a world 1 one is campaign level 1, others level 22. */
	private void saved( int slot, int world, String name ) throws IOException
	{
		// The directory may not exist before the first save; mkdirs returning false when it
		// already does is ignored.
		file( name ).getParentFile().mkdirs();
		// Worlds 2 and 3 both get the content of 22.lvl, so only world 1 levels hold campaign
		// level 1.
		try( InputStream in = app.getAssets().open( world == 1 ? "levels/1.lvl" : "levels/22.lvl" ) )
		{
			Files.write( file( name ).toPath(), in.readAllBytes() );
		}
		LevelDatabase db = new LevelDatabase( app );
		db.saveSlot( slot, world, name, 0 );
		// Each helper opens and closes its own LevelDatabase instead of holding one across the
		// game's actions.
		db.close();
	}

	/** Slot i's row as stored: world, name, shared. */
	private WorldSlotData row( int i )
	{
		LevelDatabase db = new LevelDatabase( app );
		// Slots are numbered from 1 but the array from 0, so slot 1 is index 0.
		WorldSlotData row = db.getSlots()[ i - 1 ];
		db.close();
		return row;
	}

	private void map()
	{
		game = GameDriver.start();
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 1 );
	}

	private void modeMenu()
	{
		map();
		// No wait follows, and slots() is read straight after this tap.
		game.tap( 810, 225 );
	}

	private String scene()
	{
		return game.scene().getClass().getSimpleName();
	}

	private String camera()
	{
		// The values from n() and o() are rounded to whole numbers and joined with a comma, so
		// "480,272" can be compared as one string.
		return String.format( "%.0f,%.0f", game.engine().getCamera().n(), game.engine().getCamera().o() );
	}

	private Object field( Object o, String name ) throws ReflectiveOperationException
	{
		// getDeclaredField only looks at the object's own class, so the field must be declared on
		// the scene's class itself and not on a superclass.
		Field f = o.getClass().getDeclaredField( name );
		f.setAccessible( true );
		return f.get( o );
	}

	/** Taps slot i (1 to 6, three to a row), then the button of its panel at dx, dy from its centre. */
	private void slot( int i, float dx, float dy )
	{
		// Slot 1 is at 175,280; slot 3 at 625,280; slot 4 at 175,140; slot 6 at 625,140.
		float x = 175 + ( i - 1 ) % 3 * 225, y = 280 - ( i - 1 ) / 3 * 140;
		game.tap( x, y );
		// The first tap opens the slot's panel; for example, slot( 1, LEFT, LOW ) then taps
		// 125,255.
		game.tap( x + dx, y + dy );
	}

	/** A saved level's panel, the middles of its buttons: share at LEFT, LOW; delete at RIGHT, LOW; edit at RIGHT, HIGH; test at LEFT, HIGH. */
	private static final float LEFT = -50, RIGHT = 50, LOW = -25, HIGH = 25;

	private void share( int i, String author, String email )
	{
		// Opens the share dialog with text fields 1 and 2 for the author and the email.
		slot( i, LEFT, LOW );
		game.type( 1, author );
		game.type( 2, email );
		game.button( "Share" );
	}

	private void networkOff()
	{
		// With no active network info, the connectivity manager reports no connection for the rest
		// of the test.
		shadowOf( (ConnectivityManager) game.activity().getSystemService( Context.CONNECTIVITY_SERVICE ) ).setActiveNetworkInfo( null );
	}

	/** The six slots as shown: name and world (1-based) of a level, or the slot's text. */
	private List<String> slots()
	{
		List<String> list = new ArrayList<>();
		// Each match is a 210x120 LevelSlot line, optionally followed by an indented TiledSprite
		// line whose frame digit is group 1, then optionally a Text line whose quoted text is
		// group 2.
		Matcher m = Pattern.compile( "LevelSlot \\S+ 210x120\n(?: +TiledSprite .* frame (\\d)\n)?(?: +Text [^\"]*\"([^\"]*)\")?" ).matcher( game.show() );
		while( m.find() )
		{
			// The frame is 0-based, so frame 1 with text "BETA" gives "BETA 2", and a slot with no
			// sprite gives its text alone, such as "TAP TO CREATE"; a slot with no Text line adds
			// "null".
			list.add( m.group( 2 ) + ( m.group( 1 ) == null ? "" : " " + ( Integer.parseInt( m.group( 1 ) ) + 1 ) ) );
		}
		return list;
	}

	@Test
	public void mapScrollsWithinItsBoundsAndBackLeavesToTheMainMenu()
	{
		map();
		assertEquals( "MapScene", scene() );
		game.drag( 400, 240, 350, 220 ); // the map follows the finger in screen pixels: 1.6 a unit on this 1280 x 768 screen
		// The next two drags go far in opposite directions, so 572,400 and 400,240 are where the
		// camera is expected to stop.
		assertEquals( "480,272", camera() );
		game.drag( 400, 240, 100, 100 );
		assertEquals( "572,400", camera() );
		game.drag( 100, 50, 650, 400 );
		assertEquals( "400,240", camera() );
		game.back();
		game.waitSeconds( 1.5 );
		assertEquals( "MainMenuScene", scene() );
	}

	@Test
	public void worldShowsItsLevelsOpenUpToTheNewestAndStartsOnlyAnOpenOne() throws ReflectiveOperationException
	{
		LevelDatabase db = new LevelDatabase( app );
		// With world 1's first level completed, the grid below expects exactly two level buttons
		// that show their number.
		db.completeLevel( 1, 1 );
		db.close();
		map();
		game.tap( 250, 180 );
		String s = game.show();
		// Splitting on a word yields one more piece than it has occurrences, hence the minus 1
		// here and below.
		assertEquals( 21, s.split( "NumberButton" ).length - 1 );
		assertTrue( s.contains( "NumberButton 170,355 100x90 frame 1" ) && s.contains( "NumberButton 285,355 100x90 frame 0" ) );
		assertEquals( 2, s.split( "Text \\S+ \\S+ \"\\d+\"" ).length - 1 ); // only open levels show their number
		game.tap( 285, 355 ); // locked
		game.waitSeconds( 1 );
		assertEquals( "MapScene", scene() );
		game.back();
		game.tap( 290, 440 ); // world 2: its level 1 is campaign level 22
		assertTrue( game.show().contains( "NumberButton 55,355 100x90 frame 2" ) );
		game.tap( 55, 355 );
		game.waitSeconds( 3 );
		assertEquals( "GameScene", scene() );
		// The tapped button of world 2 starts the game at index 22 and not at 1.
		assertEquals( 22, field( game.scene(), "levelIndex" ) );
	}

	@Test
	public void bonusLevelStartsFromThePlayButtonOnceLiked() throws ReflectiveOperationException
	{
		map();
		game.tap( 64, 64 );
		assertTrue( game.show().contains( "dialog \"Facebook\" \"Like us on facebook to unlock bonus level!\" [Like!] [No Thanks]" ) );
		game.button( "No Thanks" );
		assertNull( game.dialog() );
		game.tap( 64, 64 );
		game.button( "Like!" );
		// The like is kept in shared preferences, so the bonus stays unlocked for later games.
		assertTrue( app.getSharedPreferences( "constructionCityPreferences", Context.MODE_PRIVATE ).getBoolean( "bonusEnabled", false ) );
		assertEquals( Intent.ACTION_VIEW, game.lastIntent().getAction() );
		assertEquals( "https://www.facebook.com/example", game.lastIntent().getDataString() );
		game.tap( 64, 64 );
		game.waitSeconds( 3 );
		assertEquals( "GameScene", scene() );
		// The bonus level runs as level index 0.
		assertEquals( 0, field( game.scene(), "levelIndex" ) );
	}

	@Test
	public void modeMenuListsTheSlotsCreatesALevelInAnEmptyOneAndDeletesASavedOne() throws IOException
	{
		saved( 2, 2, "BETA" );
		modeMenu();
		// Only slot 2 holds a level, shown with its world, 2.
		assertEquals( List.of( "TAP TO CREATE", "BETA 2", "TAP TO CREATE", "TAP TO CREATE", "TAP TO CREATE", "TAP TO CREATE" ), slots() );
		game.tap( 175, 280 );
		assertTrue( game.show().contains( "\"SELECT WORLD YOU WANT TO USE\"" ) );
		game.back(); // the picker closes to the slots
		assertEquals( 6, slots().size() );
		game.tap( 175, 280 );
		game.tap( 610, 280 ); // world 3
		game.waitSeconds( 2 );
		assertEquals( "LevelEditorScene", scene() );
		game.button( "Cancel" ); // the first-run guide prompt
		game.tap( 47, 455 );
		game.type( 1, "gamma" );
		// The name typed in lower case is stored in upper case, both as the file GAMMA.lvl and as
		// the slot's title.
		game.button( "Save" );
		assertTrue( file( "GAMMA" ).exists() );
		// The editor saved into slot 1, the slot it was opened from, with world 3, and not shared.
		assertEquals( "GAMMA 3 false", row( 1 ).getTitle() + " " + row( 1 ).getWorldId() + " " + row( 1 ).isShared() );
		game.back();
		game.button( "Exit" );
		game.waitSeconds( 1 );
		game.tap( 810, 225 );
		assertEquals( "GAMMA 3", slots().get( 0 ) );
		// Deleting empties both the slot shown and its stored row.
		slot( 2, RIGHT, LOW ); // delete
		assertEquals( "TAP TO CREATE", slots().get( 1 ) );
		assertTrue( row( 2 ).isEmpty() );
	}

	@Test
	public void savedLevelLoadsIntoTheEditorAndTestPlays() throws Exception
	{
		saved( 1, 1, "ALPHA" );
		modeMenu();
		slot( 1, RIGHT, HIGH ); // edit
		game.waitSeconds( 1 );
		assertEquals( "LevelEditorScene", scene() );
		assertEquals( "Level has been loaded!", game.toast() );
		// The piece comes from the copied asset levels/1.lvl.
		assertTrue( game.show().contains( "PlacedPiece 200,137" ) ); // its truck
		game.button( "Cancel" );
		game.back();
		game.button( "Exit" );
		game.waitSeconds( 1 );
		game.tap( 810, 225 );
		slot( 1, LEFT, HIGH ); // test
		game.waitSeconds( 2 );
		assertEquals( "GameScene", scene() );
		// The test play runs under the slot's saved name.
		assertEquals( "ALPHA", field( game.scene(), "worldName" ) );
		assertTrue( game.show().contains( "\"Drive Truck to the green spot.\"" ) );
	}

	@Test
	public void sharingNeedsBothDetailsUploadsOnceAndTheNetwork() throws Exception
	{
		saved( 1, 1, "ALPHA" );
		saved( 2, 2, "BETA" );
		modeMenu();
		slot( 1, LEFT, LOW );
		// Both fields start empty.
		assertTrue( game.show().contains( "dialog \"Share your level!\" field 1 \"\" field 2 \"\" [Share] [Cancel]" ) );
		game.type( 1, "Ann" );
		game.button( "Share" );
		assertEquals( "Error: Please put all details!", game.toast() );
		// A share with a missing detail uploads nothing.
		assertFalse( server().containsKey( "Levels" ) );
		// Tapping the share button again reopens the dialog, which shows that the panel was not
		// closed.
		game.tap( 125, 240 ); // the panel is still open
		game.type( 1, "Ann" );
		game.type( 2, "ann@example.com" );
		game.button( "Share" );
		assertEquals( "Level successfully shared, thanks!", game.toast() );
		assertTrue( row( 1 ).isShared() );
		ParseObject level = server().get( "Levels" ).get( 0 );
		assertEquals( "Ann ann@example.com ALPHA 1", level.getString( "author" ) + " " + level.getString( "email" ) + " " + level.getString( "name" ) + " " + level.getInt( "worldID" ) );
		// A shared slot gives a toast and no dialog, so the level is never uploaded twice.
		game.tap( 125, 240 );
		assertNull( game.dialog() );
		assertEquals( "Level already shared!", game.toast() );

		networkOff();
		slot( 2, LEFT, LOW );
		assertNull( game.dialog() );
		assertEquals( "Error: No internet connection!", game.toast() );
		assertFalse( row( 2 ).isShared() );
		game.waitSeconds( 2.5 );
		game.tap( 400, 380 ); // newest
		assertEquals( "Error: No internet connection!", game.toast() );
		game.waitSeconds( 2.5 );
		game.tap( 570, 380 ); // top rated
		assertEquals( "Error: No internet connection!", game.toast() );
		// Neither online list replaced the slots, and the one upload before the network went off
		// is still the only one.
		assertEquals( "ALPHA 1", slots().get( 0 ) );
		assertEquals( 1, server().get( "Levels" ).size() );
	}

	@Test
	public void onlineListsShowTheSharedLevelsNewestFirstSixToAPageAndDownloadTheOneTapped() throws Exception
	{
		String[] names = { "ALPHA", "BETA", "GAMMA", "DELTA", "EPSILON", "ZETA" };
		for( int i = 1; i <= 6; i++ )
		{
			// i % 2 is 1 for odd i, giving world 1 for ALPHA, GAMMA and EPSILON and world 2 for
			// the others.
			saved( i, 2 - i % 2, names[ i - 1 ] );
		}
		modeMenu();
		for( int i = 1; i <= 6; i++ )
		{
			share( i, "Ann", "ann@example.com" );
		}
		game.tap( 400, 380 ); // newest
		game.waitSeconds( 0.1 );
		// The shares were made from slot 1 to 6, so the newest list shows them in reverse.
		assertEquals( List.of( "ZETA 2", "EPSILON 1", "DELTA 2", "GAMMA 1", "BETA 2", "ALPHA 1" ), slots() );
		assertFalse( game.show().contains( "PageButton" ) ); // six fit one page
		game.stop();

		// Slot 1 and its row now hold ETA, while ALPHA.lvl and ALPHA's uploaded object remain,
		// because the ParseObject store is only cleared before each test.
		saved( 1, 2, "ETA" ); // a seventh in slot 1
		modeMenu();
		share( 1, "Bob", "bob@example.com" );
		game.tap( 570, 380 ); // top rated: none is rated, newest first
		game.waitSeconds( 0.1 );
		assertEquals( List.of( "ETA 2", "ZETA 2", "EPSILON 1", "DELTA 2", "GAMMA 1", "BETA 2" ), slots() );
		assertTrue( game.show().contains( "NextPageButton" ) && !game.show().contains( "PrevPageButton" ) );
		game.tap( 700, 380 );
		// The seventh, oldest level fills page 2 alone, and the other five slots read EMPTY.
		assertEquals( List.of( "ALPHA 1", "EMPTY", "EMPTY", "EMPTY", "EMPTY", "EMPTY" ), slots() );
		assertTrue( game.show().contains( "PrevPageButton" ) && !game.show().contains( "NextPageButton" ) );
		game.tap( 100, 380 );
		assertEquals( "ETA 2", slots().get( 0 ) );
		game.tap( 700, 380 );
		game.tap( 400, 280 ); // an empty slot has no panel
		assertFalse( game.show().contains( "TestLevelButton 400,280" ) );
		game.tap( 175, 280 );
		// The first tap opens the panel and the second taps its test button at the same point,
		// which downloads the level into temp.
		game.tap( 175, 280 ); // test: the download of page 2's first level
		game.waitSeconds( 1 );
		assertEquals( 1, field( game.scene(), "pageIndex" ) ); // its world
		// ALPHA.lvl is still the copy written for the first slot, so the downloaded bytes must
		// equal it.
		assertArrayEquals( Files.readAllBytes( file( "ALPHA" ).toPath() ), Files.readAllBytes( file( "temp" ).toPath() ) );
	}

	@Test
	public void downloadedLevelPlaysToItsEndAndItsRatingRanksItFirstInTopRated() throws Exception
	{
		saved( 1, 1, "ALPHA" );
		saved( 2, 1, "BETA" );
		modeMenu();
		share( 1, "Ann", "ann@example.com" );
		share( 2, "Bob", "bob@example.com" );
		game.tap( 400, 380 );
		game.waitSeconds( 0.1 );
		// In the newest list BETA is at slot 1, so ALPHA is at slot 2, 400,280.
		game.tap( 400, 280 ); // ALPHA, the older one
		game.tap( 400, 280 );
		game.waitSeconds( 2 );
		assertEquals( "temp", field( game.scene(), "worldName" ) );
		// Pointer 0 is held for 4.8 seconds before it is lifted.
		game.down( 168, 50, 0 ); // drive the truck to the spot
		game.waitSeconds( 4.8 );
		game.up( 168, 50, 0 );
		game.waitSeconds( 4 );
		assertTrue( game.show().contains( "TiledSprite 1200,340 400x80 frame 1\n    ShareButton -" ) ); // complete, with no sharing of the game
		game.tap( 400, 160 ); // rate it
		game.tap( 488, 240 ); // four stars
		assertTrue( game.show().contains( "RatingOneButton 1024,240 70x70 frame 0\n    RatingTwoButton 1112,240 70x70 frame 0\n    RatingThreeButton 1200,240 70x70 frame 0\n    RatingFourButton 1288,240 70x70 frame 0" ) );
		game.tap( 580, 240 );
		// The rating is recorded only after the second tap, which also triggers the toast.
		assertEquals( "Thank you for rating this level!", game.toast() );
		assertTrue( game.show().contains( "ShowRatingButton 1200,160" ) );
		game.stop();

		modeMenu();
		game.tap( 570, 380 ); // top rated
		game.waitSeconds( 0.1 );
		// Only ALPHA was rated, so it leads top rated while newest still puts BETA first.
		assertEquals( List.of( "ALPHA 1", "BETA 1" ), slots().subList( 0, 2 ) );
		game.tap( 400, 380 ); // newest
		game.waitSeconds( 0.1 );
		assertEquals( List.of( "BETA 1", "ALPHA 1" ), slots().subList( 0, 2 ) );
	}
}
