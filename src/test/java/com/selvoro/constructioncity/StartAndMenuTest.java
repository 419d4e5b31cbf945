/*
 * Drives the splash screen and the main menu through GameDriver and checks scenes, sidebar
 * toggles, outgoing intents, the rating dialog and the controller layout screen. The results are
 * compared against the game's shared preferences, which the tests read directly. Quitting is
 * detected by installing a SecurityManager whose checkExit throws, so System.exit surfaces as a
 * SecurityException and the JVM keeps running. Some tests stop and relaunch within one method,
 * either to build up a launch count or to confirm that stored state survives a restart.
 */
package com.selvoro.constructioncity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Vibrator;
import com.selvoro.constructioncity.core.GameManager;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1 to J6: the start and the main menu, played at the positions the game shows. */
@RunWith( RobolectricTestRunner.class )
public class StartAndMenuTest
{
	/**
	 * The same preferences file the game writes, read here to check what the toggles and the
	 * layout screen store.
	 */
	private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences( "constructionCityPreferences", Context.MODE_PRIVATE );

	/** Launches the game and waits out the splash. */
	private static GameDriver mainMenu()
	{
		GameDriver game = GameDriver.start();
		// Seven seconds: the launch check shows the splash still up at 3 s and the main menu by 7
		// s.
		game.waitSeconds( 7 );
		return game;
	}

	private static String scene( GameDriver game )
	{
		return game.scene().getClass().getSimpleName();
	}

	/** True when the action ends the game (System.exit), seen through a SecurityManager put back afterwards. */
	@SuppressWarnings( "removal" )
	private static boolean exits( Runnable action )
	{
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager( new SecurityManager()
		{
			// Granting every other permission lets the manager be set and later replaced, and lets
			// the code under test run normally; only exit is blocked.
			@Override
			public void checkPermission( Permission permission )
			{
			}

			@Override
			public void checkExit( int status )
			{
				throw new SecurityException( "exit" );
			}
		} );
		try
		{
			action.run();
			return false;
		}
		catch( SecurityException e )
		{
			return true;
		}
		finally
		{
			// Restored in finally, so a failing action does not leave exits blocked for later
			// tests.
			System.setSecurityManager( old );
		}
	}

	@Test
	public void launchShowsTheSplashThenTheMainMenu()
	{
		GameDriver game = GameDriver.start();
		assertEquals( "SplashScene", scene( game ) );
		game.waitSeconds( 3 );
		assertEquals( "SplashScene", scene( game ) );
		game.waitSeconds( 4 );
		assertEquals( "MainMenuScene", scene( game ) );
		assertTrue( game.show().contains( "MapSwitch 600,215" ) );
	}

	@Test
	public void sidebarTogglesStoreTheirStateAndSoundMusicAndVibrationFollow()
	{
		GameDriver game = mainMenu();
		GameManager manager = GameManager.getInstance();
		Vibrator vibrator = (Vibrator) game.activity().getSystemService( Context.VIBRATOR_SERVICE );
		// 802,50 slides the sidebar out; the first tap is expected to play exactly one click.
		game.tap( 802, 50 ); // the sidebar slides out, with a click and a buzz
		assertEquals( 1, manager.buttonSound.getPlayCount() );
		assertTrue( shadowOf( vibrator ).isVibrating() );
		game.waitSeconds( 1.5 );
		game.tap( 615, 50 ); // sound off
		game.tap( 735, 50 ); // vibration off
		// Both toggles must now read false; true defaults make a missing key fail the assertion.
		assertFalse( preferences.getBoolean( "soundEnabled", true ) || preferences.getBoolean( "vibrateEnabled", true ) );
		game.waitSeconds( 0.1 );
		int clicks = manager.buttonSound.getPlayCount();
		game.tap( 547, 50 ); // closing it is silent and still now
		assertEquals( clicks, manager.buttonSound.getPlayCount() );
		assertFalse( shadowOf( vibrator ).isVibrating() );
		game.stop();

		game = mainMenu();
		// After a relaunch the toggles' frames are rebuilt from what was stored, and music, left
		// on, differs from the other two.
		assertTrue( game.show().contains( "SoundToggle 870,50 50x50 frame 1\n    MusicToggle 930,50 50x50 frame 0\n    VibrationToggle 990,50 50x50 frame 1" ) );
		game.tap( 802, 50 );
		game.waitSeconds( 1.5 );
		game.tap( 675, 50 ); // music off
		assertFalse( preferences.getBoolean( "musicEnabled", true ) );
		game.tap( 600, 215 ); // to the map, world 1, level 1: it plays without music
		game.waitSeconds( 1 );
		game.tap( 250, 180 );
		game.waitSeconds( 1 );
		game.tap( 55, 355 );
		game.waitSeconds( 3 );
		assertEquals( "GameScene", scene( game ) );
		// Music turned off on the menu stays off once a level has loaded.
		assertFalse( GameManager.getInstance().music.isPlaying() );
	}

	@Test
	public void infoPanelOpensClosesAndLeadsToSupportMailAndTheStudioPage()
	{
		GameDriver game = mainMenu();
		// 63,425 toggles the info panel. The menu key and back open and close it as well.
		game.tap( 63, 425 );
		assertTrue( game.show().contains( "InfoPanel 400,240" ) );
		game.tap( 63, 425 );
		assertFalse( game.show().contains( "InfoPanel 400,240" ) );
		game.menu();
		assertTrue( game.show().contains( "InfoPanel 400,240" ) );
		game.back();
		assertFalse( game.show().contains( "InfoPanel 400,240" ) );

		game.menu();
		game.tap( 305, 70 ); // support
		assertTrue( game.show().contains( "dialog \"Support\"" ) );
		game.button( "OK" );
		// The support dialog's OK starts a chooser whose wrapped intent is an ACTION_SEND with one
		// recipient.
		Intent mail = game.lastIntent().getParcelableExtra( Intent.EXTRA_INTENT );
		assertEquals( Intent.ACTION_SEND, mail.getAction() );
		assertEquals( "support@brightline.example", mail.getStringArrayExtra( Intent.EXTRA_EMAIL )[ 0 ] );
		game.tap( 495, 70 ); // the studio's page
		assertEquals( Intent.ACTION_VIEW, game.lastIntent().getAction() );
		assertEquals( "https://www.facebook.com/example", game.lastIntent().getDataString() );
	}

	@Test
	public void rateButtonOpensTheMarketPage()
	{
		GameDriver game = mainMenu();
		game.tap( 750, 410 );
		assertEquals( Intent.ACTION_VIEW, game.lastIntent().getAction() );
		assertEquals( "market://details?id=com.example.app.full", game.lastIntent().getDataString() );
		// With activity checking on, starting an intent nothing resolves fails, and the menu must
		// stay up.
		shadowOf( RuntimeEnvironment.getApplication() ).checkActivities( true ); // a device with no store app
		game.tap( 750, 410 );
		game.waitSeconds( 1 );
		assertEquals( "MainMenuScene", scene( game ) );
	}

	@Test
	public void backOnTheMainMenuWritesProgressAndEndsTheGame() throws Exception
	{
		GameDriver game = mainMenu();
		assertTrue( exits( game::back ) );
		assertNull( game.dialog() );
		// Progress is written as five semicolon-separated values, one per world, all 1 on a fresh
		// install.
		assertEquals( "1;1;1;1;1", Files.readString( new File( Environment.getExternalStorageDirectory(), "construction city/prg.txt" ).toPath() ) );
	}

	@Test
	public void fromTheThirdLaunchBackAsksForARatingFirst()
	{
		// Two full launches first, so the third counts as the third launch.
		mainMenu().stop();
		mainMenu().stop();
		GameDriver game = mainMenu();
		assertFalse( exits( game::back ) );
		// "Remind me later" quits without storing dontshowagain, so the dialog returns next
		// launch.
		assertTrue( exits( () -> game.button( "Remind me later" ) ) );
		assertFalse( preferences.contains( "dontshowagain" ) );
		game.stop();

		GameDriver again = mainMenu(); // asks again; rating opens the market and the game goes on
		assertFalse( exits( again::back ) );
		assertFalse( exits( () -> again.button( shadowOf( again.dialog() ).getTitle().toString() ) ) ); // the rate button reads as the title
		assertEquals( "market://details?id=com.example.app", again.lastIntent().getDataString() );
		assertNull( again.dialog() );
		// After rating, back quits straight away.
		assertTrue( exits( again::back ) );
	}

	@Test
	public void rateInTheDialogOnADeviceWithNoStoreAppStillStoresTheChoice()
	{
		mainMenu().stop();
		mainMenu().stop();
		GameDriver game = mainMenu();
		shadowOf( RuntimeEnvironment.getApplication() ).checkActivities( true );
		assertFalse( exits( game::back ) );
		assertFalse( exits( () -> game.button( shadowOf( game.dialog() ).getTitle().toString() ) ) );
		assertNull( game.dialog() );
		// The choice is stored even though no store app could open.
		assertTrue( preferences.getBoolean( "dontshowagain", false ) );
	}

	@Test
	public void noThanksEndsTheGameAndTheRatingIsNotAskedAgain()
	{
		mainMenu().stop();
		mainMenu().stop();
		GameDriver game = mainMenu();
		assertFalse( exits( game::back ) );
		// "No, thanks" both quits and stores dontshowagain, so the next back quits with no dialog.
		assertTrue( exits( () -> game.button( "No, thanks" ) ) );
		assertTrue( preferences.getBoolean( "dontshowagain", false ) );
		game.stop();
		GameDriver again = mainMenu();
		assertTrue( exits( again::back ) );
		assertNull( again.dialog() );
	}

	/** Opens the controller layout and moves the joystick to 600,150 at scale 1.25. */
	private static GameDriver layoutWithMovedJoystick()
	{
		GameDriver game = mainMenu();
		game.tap( 802, 50 );
		game.waitSeconds( 1.5 );
		// 795,50 in the open sidebar leads to the layout screen with a toast.
		game.tap( 795, 50 );
		assertEquals( "Select controller you want to edit.", game.toast() );
		game.waitSeconds( 1 );
		assertEquals( "SettingsScene", scene( game ) );
		// Drags the joystick from its default 700,100.
		game.drag( 700, 100, 600, 150 );
		game.drag( 620, 440, 705, 440 ); // the slider: handle at 680 is scale 1.25
		// 75x75 is the default 60x60 scaled by 1.25.
		assertTrue( game.show().contains( "LayoutControl 600,150 75x75\n" ) );
		return game;
	}

	@Test
	public void controllerLayoutIsSavedToPreferences()
	{
		GameDriver game = layoutWithMovedJoystick();
		game.tap( 660, 380 ); // save
		assertEquals( "Settings have been saved!", game.toast() );
		game.waitSeconds( 1 );
		assertEquals( "MainMenuScene", scene( game ) );
		assertEquals( 600, preferences.getFloat( "posControllerX", 0 ), 0.01 );
		assertEquals( 150, preferences.getFloat( "posControllerY", 0 ), 0.01 );
		assertEquals( 1.25, preferences.getFloat( "scaleController", 0 ), 0.01 );
		// The line control, never moved, is saved too, at 45.
		assertEquals( 45, preferences.getFloat( "posLineX", 0 ), 0.01 );
	}

	@Test
	public void controllerLayoutResetsToDefaultsAndBackLeavesWithoutSaving()
	{
		GameDriver game = layoutWithMovedJoystick();
		game.tap( 530, 380 ); // reset
		// Reset puts the joystick back at 700,100, 60x60.
		assertTrue( game.show().contains( "LayoutControl 700,100 60x60\n" ) );
		game.back();
		assertEquals( "Settings not saved!", game.toast() );
		game.waitSeconds( 1 );
		assertEquals( "MainMenuScene", scene( game ) );
		// Leaving with back stores nothing, so no layout key exists.
		assertFalse( preferences.contains( "posControllerX" ) );
	}
}
