/*
 * Runs LevelLoader.loadLevel on level files written to external storage and on the shipped
 * campaign levels. A missing attribute or an unknown tag throws IllegalArgumentException out of
 * loadLevel. XML that does not parse, or a file that is absent, is only logged under the
 * "AndEngine" tag, and the call returns normally. The last test drives the whole game through
 * GameDriver and checks that each of the 105 campaign levels has an active body and shows a
 * message box with text.
 */
package com.selvoro.constructioncity.level.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import com.selvoro.constructioncity.GameDriver;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.PauseMenu;
import com.selvoro.constructioncity.gameplay.GameMode;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xml.sax.SAXParseException;

/** A saved level with bad content: what loadLevel does before any element reaches the scene. */
@RunWith( RobolectricTestRunner.class )
public class LevelLoaderTest
{
	/** Loads "construction city/bad.lvl" holding this text, as the editor's test play does. */
	private static void load( String xml ) throws Exception
	{
		// The folder may not exist yet in fresh test storage, so mkdirs runs first; writeString
		// truncates any earlier content, so each call starts from this text alone.
		File file = new File( Environment.getExternalStorageDirectory(), "construction city/bad.lvl" );
		file.getParentFile().mkdirs();
		Files.writeString( file.toPath(), xml );
		// The name "bad" with the editor test mode picks the file written above; every other
		// argument is null, and none of these cases gets far enough to use them.
		new LevelLoader( "bad", 0, null, null, null, null, null, null, null, null, null, null, null ).loadLevel( 0, GameMode.GAME_EDITOR_LEVEL_TEST );
	}

	@Test
	public void missingRequiredAttributeOrUnknownTagStopsTheLoadWithAnException()
	{
		// The seg tag gives x1 to y3 and x4 but leaves out y4, and the message names the absent
		// attribute in quotes.
		Exception e = assertThrows( IllegalArgumentException.class, () -> load( "<seg x1=\"0\" y1=\"80\" x2=\"1\" y2=\"80\" x3=\"2\" y3=\"80\" x4=\"3\"/>" ) );
		assertTrue( e.getMessage().contains( "'y4'" ) );
		// A well-formed root that the loader does not know is refused by name, with exactly this
		// message.
		e = assertThrows( IllegalArgumentException.class, () -> load( "<levels/>" ) );
		assertEquals( "Unexpected tag: 'levels'.", e.getMessage() );
	}

	@Test
	public void malformedOrMissingFileIsOnlyLogged() throws Exception
	{
		// The attribute value is cut off, so the parser fails; the fault is logged, not thrown,
		// and the test goes on.
		load( "<level width=\"800\" height=" );
		// No none.lvl is ever written, so this gives the second logged error.
		new LevelLoader( "none", 0, null, null, null, null, null, null, null, null, null, null, null ).loadLevel( 0, GameMode.GAME_EDITOR_LEVEL_TEST );
		List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag( "AndEngine" );
		// Exactly two entries, in call order: the parse fault first, then the missing file.
		assertEquals( 2, logged.size() );
		assertTrue( logged.get( 0 ).throwable instanceof SAXParseException );
		assertTrue( logged.get( 1 ).throwable instanceof java.io.FileNotFoundException );
	}

	@Test
	public void everyCampaignLevelFileLoadsWithAVehicleAndAnObjective()
	{
		// The taps and waits follow a fixed screen path from startup that ends in campaign level
		// 1, where the loop begins.
		GameDriver game = GameDriver.start();
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 1 );
		game.tap( 250, 180 );
		game.waitSeconds( 1 );
		game.tap( 55, 355 );
		for( int level = 1; level <= 105; level++ )
		{
			if( level > 1 )
			{
				( (GameScene) game.scene() ).loadNextLevel(); // what Continue calls, here past each world's end
			}
			game.waitSeconds( 3 );
			if( game.scene().n() instanceof PauseMenu ) // a load objective's instructions
			{
				game.back();
			}
			// The level's file name is the assertion message, so a failure names the level that
			// broke.
			assertNotNull( "levels/" + level + ".lvl", ( (GameScene) game.scene() ).getActiveBody() );
			// (?s) lets .* cross lines; the screen dump must hold a MessageBox at 400,260 whose
			// next line, indented two more spaces, is a Text ending in a non-empty quoted string.
			assertTrue( "levels/" + level + ".lvl", game.show().matches( "(?s).*\n  MessageBox 400,260 [^\n]*\n    Text [^\n]* \"[^\"]+\"\n.*" ) );
		}
	}
}
