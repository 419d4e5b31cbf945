/*
 * Runs the game interactively by starting the single Robolectric test play() through JUnitCore.
 * The process exits with 0 or 1 depending on whether that test passed. play() puts external
 * storage and the app's data directory under target/play so files, databases and preferences
 * outlast the run, then starts a GameDriver. It reads one command per line: numbers() checks and
 * parses the numeric arguments, the switch forwards the command to the driver, and each accepted
 * command prints the first line of game.show(). A shutdown hook reports when the game itself ends
 * the process, and it is removed on quit or at end of input.
 */
package com.selvoro.constructioncity;

import android.app.Application;
import android.os.Environment;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command (./play): runs the game and answers typed commands on stdin, one a line.
 * Not a test (surefire does not pick it up); the device's files are kept under target/play.
 */
@RunWith( RobolectricTestRunner.class )
public class Play
{
	public static void main( String[] args )
	{
		// Running through JUnitCore lets the RobolectricTestRunner set up the Android environment
		// before play() runs.
		Result r = new JUnitCore().run( Play.class );
		r.getFailures().forEach( f -> System.err.println( f.getTrace() ) );
		System.exit( r.wasSuccessful() ? 0 : 1 );
	}

	@Test
	public void play() throws Exception
	{
		Path device = Paths.get( "target", "play" ).toAbsolutePath();
		Files.createDirectories( device.resolve( "data" ) );
		Files.createDirectories( device.resolve( "sdcard" ) );
		ShadowEnvironment.setExternalStorageDirectory( device.resolve( "sdcard" ) );
		// Robolectric deletes its app data directory at exit: point it at one that stays.
		Application app = RuntimeEnvironment.getApplication();
		Path data = app.getDataDir().toPath();
		// Files are deleted deepest first in reverse order, so each directory is already empty
		// when it is deleted. The data path itself is removed too, which createSymbolicLink needs
		// because it fails if the path exists.
		try( var old = Files.walk( data ) )
		{
			old.sorted( java.util.Comparator.reverseOrder() ).forEach( p -> p.toFile().delete() );
		}
		Files.createSymbolicLink( data, device.resolve( "data" ) );
		System.out.println( "external storage: " + Environment.getExternalStorageDirectory() );
		System.out.println( "databases: " + device.resolve( "data/databases" ) );
		System.out.println( "preferences: " + device.resolve( "data/shared_prefs" ) );
		GameDriver game = GameDriver.start();
		System.out.println( "started: " + game.show().lines().findFirst().orElse( "" ) );
		// The hook runs on any JVM exit, so it is removed before every normal return and only
		// prints when the process ends from inside the game.
		Thread ended = new Thread( () -> System.out.println( "the game ended the process" ) );
		Runtime.getRuntime().addShutdownHook( ended );
		BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
		for( String line; ( line = in.readLine() ) != null; )
		{
			// The limit of 2 splits the line only at the first whitespace, so rest keeps the
			// spaces of button labels and typed text.
			String[] w = line.trim().split( "\\s+", 2 );
			String rest = w.length > 1 ? w[ 1 ] : "";
			float[] n;
			try
			{
				// For type, only the field number is parsed, because the text after it may be
				// anything.
				n = numbers( w[ 0 ], w[ 0 ].equals( "type" ) ? rest.split( " " )[ 0 ] : rest );
			}
			catch( NumberFormatException e )
			{
				System.out.println( "bad arguments: " + line );
				continue;
			}
			try
			{
				switch( w[ 0 ] )
				{
					// A blank line has w[ 0 ] equal to "", which needs no numbers and is skipped
					// here.
					case "":
						continue;
					case "quit":
						Runtime.getRuntime().removeShutdownHook( ended );
						return;
					case "wait":
						game.waitSeconds( n[ 0 ] );
						break;
					case "tap":
						game.tap( n[ 0 ], n[ 1 ] );
						break;
					case "drag":
						game.drag( n[ 0 ], n[ 1 ], n[ 2 ], n[ 3 ] );
						break;
					case "down":
						// The optional third number is the pointer, truncated to int, and 0 when
						// absent.
						game.down( n[ 0 ], n[ 1 ], n.length > 2 ? (int) n[ 2 ] : 0 );
						break;
					case "move":
						game.move( n[ 0 ], n[ 1 ], n.length > 2 ? (int) n[ 2 ] : 0 );
						break;
					case "up":
						game.up( n[ 0 ], n[ 1 ], n.length > 2 ? (int) n[ 2 ] : 0 );
						break;
					case "back":
						game.back();
						break;
					case "menu":
						game.menu();
						break;
					case "show":
						System.out.print( game.show() );
						// show prints the whole dump and skips the "ok" line.
						continue;
					case "button":
						if( !game.button( rest ) )
						{
							System.out.println( "no button \"" + rest + "\"" );
							continue;
						}
						break;
					case "type":
						// The text is everything after the first space of rest, so "type 1" types
						// an empty string.
						if( !game.type( (int) n[ 0 ], rest.contains( " " ) ? rest.substring( rest.indexOf( ' ' ) + 1 ) : "" ) )
						{
							System.out.println( "no text field " + (int) n[ 0 ] );
							continue;
						}
						break;
					default:
						System.out.println( "commands: wait S | tap X Y | drag X1 Y1 X2 Y2 | down/move/up X Y [P] | back | menu | show | button TEXT | type N TEXT | quit" );
						continue;
				}
				System.out.println( "ok " + line.trim() + " -> " + game.show().lines().findFirst().orElse( "" ) );
			}
			catch( RuntimeException e )
			{
				// An exception whose top frame is in GameDriver itself is printed as a refusal
				// with only its message; any other error gets up to 12 stack frames.
				boolean refused = e.getStackTrace().length > 0 && e.getStackTrace()[ 0 ].getClassName().equals( GameDriver.class.getName() );
				System.out.println( refused ? "refused: " + e.getMessage() : "error: " + e );
				for( int i = 0; !refused && i < Math.min( 12, e.getStackTrace().length ); i++ )
				{
					System.out.println( "\tat " + e.getStackTrace()[ i ] );
				}
			}
		}
		Runtime.getRuntime().removeShutdownHook( ended );
	}

	/** The numbers a command needs (wait 1, tap 2, drag 4, down/move/up 2 or 3, type 1). */
	private static float[] numbers( String command, String args ) throws NumberFormatException
	{
		// Commands not listed need no numbers, so their arguments are never parsed.
		int needed = switch( command )
		{
			case "wait", "type" -> 1;
			case "tap", "down", "move", "up" -> 2;
			case "drag" -> 4;
			default -> 0;
		};
		// Without this check an empty string would split into one empty word.
		String[] w = args.isEmpty() ? new String[ 0 ] : args.split( "\\s+" );
		if( w.length < needed )
		{
			throw new NumberFormatException();
		}
		// With needed 0 the array is empty even if words follow; otherwise every word is parsed,
		// so "tap 10 20" gives {10, 20}, while "tap 10" or "tap 10 x" throws and prints "bad
		// arguments".
		float[] n = new float[ needed == 0 ? 0 : w.length ];
		for( int i = 0; i < n.length; i++ )
		{
			n[ i ] = Float.parseFloat( w[ i ] );
		}
		return n;
	}
}
