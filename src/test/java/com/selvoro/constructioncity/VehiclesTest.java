/*
 * Drives each kind of vehicle in its level with the on-screen controls, and checks that the part
 * moved changed position or rotation by more than a set margin. @Before seeds progress before any
 * launch, and `level` walks the map and dismisses a load objective's instructions. The helpers
 * then press fixed points: joystick 700,100, hook arrows 45,240 and 45,160, drive arrows 168,50
 * and 53,50, switch 245,450, bin 115,450 and action 750,235. Parts come from private fields read
 * by reflection, so a renamed field fails with NoSuchFieldException.
 */
package com.selvoro.constructioncity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.LevelDatabase;
import com.selvoro.constructioncity.gameplay.PauseMenu;
import com.selvoro.constructioncity.objects.Box;
import com.selvoro.constructioncity.objects.Container;
import com.selvoro.constructioncity.objects.PhysicsBox;
import com.selvoro.constructioncity.vehicle.Vehicle;
import java.lang.reflect.Field;
import org.andengine.c.c_2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19 and J20: every vehicle kind driven and worked with its on-screen controls, a level at a time. */
@RunWith( RobolectricTestRunner.class )
public class VehiclesTest
{
	private GameDriver game;

	/** The player has finished levels 1 and 2 of the first world, so levels 2 and 3 are open. */
	@Before
	public void progress()
	{
		LevelDatabase progress = new LevelDatabase( RuntimeEnvironment.getApplication() );
		// Written before the launch, so the map shows the first world's third level (button 285)
		// open.
		progress.completeLevel( 1, 1 );
		progress.completeLevel( 2, 1 );
		progress.close();
	}

	/** Starts a level from the map: a world, then a level button (world 0: the bonus level after a like). */
	private void level( float worldX, float worldY, float levelX )
	{
		game = GameDriver.start();
		game.waitSeconds( 6 );
		game.tap( 600, 215 );
		game.waitSeconds( 1 );
		// A world x of 0 selects the bonus level; the other arguments are then ignored.
		if( worldX == 0 )
		{
			game.tap( 64, 64 );
			game.button( "Like!" );
			game.tap( 64, 64 );
		}
		else
		{
			game.tap( worldX, worldY );
			game.waitSeconds( 1 );
			game.tap( levelX, 355 );
		}
		game.waitSeconds( 3 );
		// A level with a load objective opens under its instructions, which must be dismissed
		// before the controls respond.
		if( game.scene().n() instanceof PauseMenu ) // a load objective's instructions
		{
			game.back();
		}
	}

	private Vehicle active()
	{
		return ( (GameScene) game.scene() ).getActiveBody();
	}

	/** The active vehicle's part by the game's name for it. */
	private c_2 part( String name ) throws ReflectiveOperationException
	{
		// getDeclaredField sees only fields declared on the vehicle's own class, not inherited
		// ones.
		Field f = active().getClass().getDeclaredField( name );
		f.setAccessible( true );
		return (c_2) f.get( active() );
	}

	private static float x( c_2 e )
	{
		return e.I()[ 0 ];
	}

	private static float y( c_2 e )
	{
		return e.I()[ 1 ];
	}

	/** The active vehicle's kind and the controls shown for it. */
	private String controls()
	{
		String s = game.show();
		// Built in the fixed order stick, hook, drive, action; a forklift with the joystick sprite
		// and a horizontal pad reads "Forklift: stick drive".
		return active().getClass().getSimpleName() + ":" + ( s.contains( "Sprite 700,100 128x128" ) ? " stick" : "" ) + ( s.contains( "VerticalPad" ) ? " hook" : "" ) + ( s.contains( "HorizontalPad" ) ? " drive" : "" ) + ( s.contains( "SelectButton" ) ? " action" : "" );
	}

	/** Holds the joystick pushed by dx, dy (57 is full) for s seconds. */
	private void stick( float dx, float dy, double s )
	{
		game.down( 700, 100, 0 );
		game.move( 700 + dx, 100 + dy, 0 );
		game.waitSeconds( s );
		game.up( 700 + dx, 100 + dy, 0 );
	}

	private void hold( float x, float y, double s )
	{
		game.down( x, y, 0 );
		game.waitSeconds( s );
		game.up( x, y, 0 );
	}

	/** Holds the upper (1) or lower (-1) arrow of the hook pad. */
	private void hook( int direction, double s )
	{
		// Upper arrow at y 240, lower at y 160.
		hold( 45, direction > 0 ? 240 : 160, s );
	}

	/** Holds the right (1) or left (-1) drive arrow for a second; how far the vehicle went. */
	private float drive( int direction )
	{
		float x = x( active().getMainSprite() );
		hold( direction > 0 ? 168 : 53, 50, 1 );
		// Signed: reversing gives a negative distance.
		return x( active().getMainSprite() ) - x;
	}

	/** The switch button: the next vehicle becomes active. */
	private Vehicle next()
	{
		game.tap( 245, 450 );
		// A tenth of a second for the switch to take effect before the new vehicle is read.
		game.waitSeconds( 0.1 );
		return active();
	}

	private boolean holding()
	{
		// The action button in frame 1 is read as holding a load.
		return game.show().contains( "SelectButton 750,235 80x80 frame 1" );
	}

	@Test
	public void forkliftLiftsItsForkTheTruckDrivesBothWaysAndTheBinRemovesTheActiveOneWhileTwoAreLeft() throws Exception
	{
		level( 250, 180, 170 );
		assertEquals( "Forklift: stick drive", controls() );
		Vehicle forklift = active();
		float fork = y( part( "forkSprite" ) );
		stick( 0, 57, 1 );
		assertTrue( y( part( "forkSprite" ) ) > fork + 20 );
		assertTrue( drive( 1 ) > 10 );
		Vehicle truck = next();
		assertEquals( "Truck: drive", controls() );
		// The truck reverses more than 30, then pauses 1 s before driving forward.
		assertTrue( drive( -1 ) < -30 );
		game.waitSeconds( 1 );
		assertTrue( drive( 1 ) > 30 );
		// The bin removes the truck from view, and control returns to the forklift.
		game.tap( 115, 450 );
		assertFalse( game.visible().contains( truck.getMainSprite() ) );
		assertSame( forklift, active() );
		assertEquals( "Forklift: stick drive", controls() );
		game.tap( 115, 450 ); // with one left, bin and switch do nothing
		game.tap( 245, 450 );
		assertSame( forklift, active() );
		assertTrue( game.visible().contains( forklift.getMainSprite() ) );
	}

	@Test
	public void bulldozerRaisesAndTiltsItsBladeAndDrivesWithNoSwitchOrBin() throws Exception
	{
		level( 250, 180, 285 );
		assertEquals( "BulldozerVehicle: stick drive", controls() );
		// A single-vehicle level shows neither the switch nor the bin.
		assertFalse( game.show().contains( "CycleButton" ) || game.show().contains( "DiscardButton" ) );
		c_2 blade = part( "tipSprite" );
		float y = y( blade );
		stick( 0, 57, 1 );
		assertTrue( y( blade ) > y + 30 );
		stick( 0, -57, 1 );
		float angle = blade.getRotation();
		stick( 57, 0, 1 );
		// Pushing the stick sideways tilts the blade by more than 8.
		assertTrue( blade.getRotation() > angle + 8 );
		assertTrue( drive( 1 ) > 30 );
	}

	@Test
	public void telescopicCraneRaisesAndExtendsItsBoomAndLiftsTheBoxThenTheVanDrives()
	{
		level( 290, 440, 55 );
		assertEquals( "Crane: stick hook drive action", controls() );
		// For the crane, the main sprite is the boom's end.
		c_2 end = active().getMainSprite(), box = game.find( Box.class );
		float[] at = end.I();
		stick( 0, 57, 1 );
		assertTrue( y( end ) > at[ 1 ] + 15 );
		stick( 57, 0, 1.2 );
		assertTrue( x( end ) > at[ 0 ] + 40 );
		game.waitSeconds( 1 );
		hook( -1, 1 ); // down onto the box
		// The action button grabs the box under the hook.
		game.tap( 750, 235 );
		assertTrue( holding() );
		float y = y( box );
		hook( 1, 1 );
		stick( 0, 57, 1 );
		// With the hook raised and the boom lifted, the box must be more than 40 higher.
		assertTrue( y( box ) > y + 40 );
		next();
		assertEquals( "Van: drive", controls() );
		assertTrue( drive( 1 ) > 30 );
	}

	@Test
	public void crawlerCraneRaisesItsBoomAndLowersAndRaisesItsHook() throws Exception
	{
		level( 480, 330, 55 );
		assertEquals( "CraneVehicle: stick hook drive", controls() );
		float boom = y( active().getMainSprite() );
		stick( 0, 57, 2 );
		assertTrue( y( active().getMainSprite() ) > boom + 20 );
		c_2 hook = part( "hookSprite" );
		float y = y( hook );
		hook( -1, 0.5 );
		// The extra second lets the released hook keep falling until it is more than 20 lower.
		game.waitSeconds( 1 );
		assertTrue( y( hook ) < y - 20 );
		y = y( hook );
		hook( 1, 0.5 );
		assertTrue( y( hook ) > y + 20 );
		assertTrue( drive( 1 ) > 30 );
	}

	@Test
	public void towerCraneLiftsTheRockTheTipperTipsItsBedAndTheExcavatorDigs() throws Exception
	{
		level( 645, 230, 55 );
		assertEquals( "TowerCrane: stick hook action", controls() );
		Vehicle crane = active();
		c_2 hook = crane.getMainSprite(), rock = game.find( PhysicsBox.class );
		stick( 57, 0, 2.5 ); // the trolley runs out over the rock
		// After 2.5 s the hook's x is within 15 of the rock's.
		assertEquals( x( rock ), x( hook ), 15 );
		// Five and a half seconds of lowering brings the hook down to the rock.
		hook( -1, 5.5 );
		game.waitSeconds( 0.5 );
		game.tap( 750, 235 );
		assertTrue( holding() );
		hook( 1, 2 );
		assertTrue( y( rock ) > 150 );

		next();
		assertEquals( "Tipper: stick drive", controls() );
		float bed = y( part( "bedSprite" ) );
		stick( 0, 57, 1 );
		assertTrue( y( part( "bedSprite" ) ) > bed + 15 );
		assertTrue( drive( 1 ) > 30 );

		next();
		assertEquals( "Excavator: stick hook drive", controls() );
		float angle = part( "stickSprite" ).getRotation();
		stick( 57, 0, 1 );
		// Sideways moves the excavator's stick part; up and down turn the main sprite; the hook
		// pad turns the bucket.
		assertTrue( Math.abs( part( "stickSprite" ).getRotation() - angle ) > 15 );
		angle = active().getMainSprite().getRotation();
		stick( 0, -57, 1 );
		assertTrue( Math.abs( active().getMainSprite().getRotation() - angle ) > 5 );
		angle = part( "bucketSprite" ).getRotation();
		hook( 1, 1 );
		assertTrue( Math.abs( part( "bucketSprite" ).getRotation() - angle ) > 30 );
		assertTrue( drive( 1 ) > 30 );
		// Switching from the excavator wraps back to the tower crane: the three vehicles cycle.
		assertSame( crane, next() );
	}

	@Test
	public void portCraneLowersItsHookOntoTheContainerAndLiftsItThenTheTrailerTruckDrives() throws Exception
	{
		level( 730, 440, 55 );
		assertEquals( "PortCrane: stick action", controls() );
		c_2 container = game.find( Container.class );
		float angle = part( "armSprite" ).getRotation();
		stick( 57, 0, 3 );
		assertTrue( Math.abs( part( "armSprite" ).getRotation() - angle ) > 10 );
		float y = y( part( "hookSprite" ) );
		// Six seconds of full downward stick lowers the hook more than 200, down to the container.
		stick( 0, -57, 6 );
		assertTrue( y( part( "hookSprite" ) ) < y - 200 );
		game.waitSeconds( 1 );
		game.tap( 750, 235 );
		assertTrue( holding() );
		stick( 0, 57, 2 );
		// The lifted container must rise above y 160.
		assertTrue( y( container ) > 160 );
		next();
		assertEquals( "TrailerTruck: drive", controls() );
		assertTrue( drive( 1 ) > 20 );
	}

	@Test
	public void helicopterFliesOverTheBoxAndLiftsItWithItsMagnetThenThePickupAndTrailerTruckDrive() throws Exception
	{
		level( 0, 0, 0 );
		assertEquals( "Helicopter: stick hook action", controls() );
		c_2 body = active().getMainSprite(), box = game.find( Box.class );
		float[] at = body.I();
		stick( 0, 57, 1 );
		assertTrue( y( body ) > at[ 1 ] + 20 );
		stick( 57, 0, 1.5 );
		assertTrue( x( body ) > at[ 0 ] + 20 );
		game.waitSeconds( 3.5 ); // drifting on over the box
		// Rope length is the body's y minus the magnet's y; lowering must lengthen it by more than
		// 20.
		float rope = y( body ) - y( part( "magnetSprite" ) );
		hook( -1, 1 );
		assertTrue( y( body ) - y( part( "magnetSprite" ) ) > rope + 20 );
		game.waitSeconds( 0.3 );
		game.tap( 750, 235 );
		assertTrue( holding() );
		hook( 1, 1 );
		stick( 0, 57, 2 );
		assertTrue( y( box ) > 140 );
		next();
		assertEquals( "RedPickup: drive", controls() );
		// Switching order here is helicopter, pickup, then trailer truck.
		assertTrue( drive( -1 ) < -30 );
		next();
		assertEquals( "TrailerTruck: drive", controls() );
		assertTrue( drive( 1 ) > 20 );
	}
}
