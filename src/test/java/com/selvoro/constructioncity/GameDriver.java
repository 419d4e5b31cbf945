/*
 * Runs the real activity under Robolectric and drives it as a player would. Taps, drags and
 * multi-finger gestures in camera coordinates become MotionEvents on the render view; keys go to
 * the shown dialog or the activity; time passes by idling the paused main looper in 17 ms steps.
 * Every input ends with one frame, so its effect can be read back at once. Reading back uses the
 * engine's scene tree and HUD plus Robolectric's dialog, toast and intent shadows, and show()
 * prints it all as indented text for substring checks.
 */
package com.selvoro.constructioncity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.SceneManager;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.andengine.c.c_2;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host around ConstructionCityActivity: a display, a touch screen (camera coordinates, y up),
 * back and menu keys and the clock (frames run on the paused main looper). Used by Play and the tests.
 */
public class GameDriver
{
	private final ActivityController<ConstructionCityActivity> controller;
	/**
	 * Pointers currently down, keyed by pointer id and holding view pixels. Sorting by id makes
	 * MotionEvent pointer indices follow id order.
	 */
	private final TreeMap<Integer, float[]> pointers = new TreeMap<>();
	/**
	 * Time of the first finger down in the current gesture, reused by every event until all
	 * fingers lift.
	 */
	private long downTime;
	/**
	 * Last seen ShadowToast count; a change marks a new toast, whose time goes to toastShownAt for
	 * toast().
	 */
	private int toastCount;
	private long toastShownAt;
	/**
	 * Kept across calls because reading started activities empties Robolectric's queue.
	 */
	private Intent lastIntent;

	private GameDriver()
	{
		// 640 × 384 dp at xhdpi, twice the density, gives the 1280 × 768 pixels.
		RuntimeEnvironment.setQualifiers( "w640dp-h384dp-land-xhdpi" ); // a 1280 x 768 screen
		controller = Robolectric.buildActivity( ConstructionCityActivity.class ).setup();
		// One pass of queued work with no time passing, so the first frame is drawn before start
		// returns.
		advance( 0 );
	}

	/** Launches the activity in a fresh process; it shows its first frame (the splash). */
	public static GameDriver start()
	{
		// Both singletons are reset before the activity is built, so setup() finds no state left
		// by an earlier test.
		fresh( GameManager.getInstance() );
		fresh( SceneManager.getInstance() );
		return new GameDriver();
	}

	/** Gives a game singleton the state a new process gives it (the sandbox keeps classes loaded between tests). */
	private static void fresh( Object singleton )
	{
		try
		{
			Constructor<?> c = singleton.getClass().getDeclaredConstructor();
			c.setAccessible( true );
			// A new instance made through the private constructor supplies initial values. Each
			// instance field is copied onto the existing singleton, so references held elsewhere
			// stay valid; static fields are left as they are.
			Object init = c.newInstance();
			for( Field f : singleton.getClass().getDeclaredFields() )
			{
				if( !Modifier.isStatic( f.getModifiers() ) )
				{
					f.setAccessible( true );
					f.set( singleton, f.get( init ) );
				}
			}
		}
		catch( ReflectiveOperationException e )
		{
			throw new IllegalStateException( e );
		}
	}

	/** Pauses, stops and destroys the activity. */
	public void stop()
	{
		controller.pause().stop().destroy();
	}

	public ConstructionCityActivity activity()
	{
		return controller.get();
	}

	public org.andengine.b.a_2 engine()
	{
		return activity().getEngine();
	}

	public org.andengine.c.c.e scene()
	{
		return engine().getScene();
	}

	public org.andengine.b.a.a.a_2 hud()
	{
		return engine().getCamera().getHUD();
	}

	// ---- clock ----

	/** Plays S seconds of game time. */
	public void waitSeconds( double s )
	{
		// Rounded to whole milliseconds: 0.3 s is 300 ms.
		advance( Math.round( s * 1000 ) );
	}

	/** Runs the main looper for ms milliseconds of clock, a frame at a time. */
	private void advance( long ms )
	{
		long end = SystemClock.uptimeMillis() + ms;
		do
		{
			// Each step idles at most 17 ms and the last one takes the rest, e.g. 50 ms runs as
			// 17, 17 and 16; advance(0) still makes one zero-length pass.
			shadowOf( Looper.getMainLooper() ).idleFor( Duration.ofMillis( Math.min( 17, end - SystemClock.uptimeMillis() ) ) );
			// Checking after every step times a new toast to within one step of when it appeared.
			if( ShadowToast.shownToastCount() != toastCount )
			{
				toastCount = ShadowToast.shownToastCount();
				toastShownAt = SystemClock.uptimeMillis();
			}
		}
		while( SystemClock.uptimeMillis() < end );
	}

	private void frame()
	{
		advance( 17 );
	}

	// ---- touch screen ----

	public void tap( float x, float y )
	{
		// Down and up at the same point, each followed by a frame, so a tap spans 34 ms.
		down( x, y, 0 );
		up( x, y, 0 );
	}

	/** Taps the centre of a visible entity of the scene, its child scene or the HUD. */
	public void tap( c_2 entity )
	{
		float[] p = screenOf( entity );
		tap( p[ 0 ], p[ 1 ] );
	}

	public void drag( float x1, float y1, float x2, float y2 )
	{
		down( x1, y1, 0 );
		// Ten evenly spaced moves, each with its own frame, e.g. x 200 to 100 steps through 190,
		// 180 and on to 100, then up at the end point.
		for( int i = 1; i <= 10; i++ )
		{
			move( x1 + ( x2 - x1 ) * i / 10, y1 + ( y2 - y1 ) * i / 10, 0 );
		}
		up( x2, y2, 0 );
	}

	public void down( float x, float y, int pointer )
	{
		// Only the first finger sets downTime, so a second pointer joins the same gesture.
		if( pointers.isEmpty() )
		{
			downTime = SystemClock.uptimeMillis();
		}
		pointers.put( pointer, toView( x, y ) );
		// The first finger sends ACTION_DOWN and later ones ACTION_POINTER_DOWN, to which touch()
		// adds the pointer's index.
		touch( pointers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, pointer );
	}

	public void move( float x, float y, int pointer )
	{
		pointers.put( pointer, toView( x, y ) );
		touch( MotionEvent.ACTION_MOVE, pointer );
	}

	public void up( float x, float y, int pointer )
	{
		pointers.put( pointer, toView( x, y ) );
		// Built while the pointer is still in the map, so the up event includes it; it is removed
		// afterwards.
		touch( pointers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, pointer );
		pointers.remove( pointer );
	}

	/** Camera coordinates (y up) to render view pixels (y down). */
	private float[] toView( float x, float y )
	{
		View v = activity().getRenderView();
		org.andengine.b.a.b camera = engine().getCamera();
		// (surfaceHeight − y) flips the axis, so camera y 0 becomes the view's bottom edge; both
		// axes are then scaled from surface to view size.
		return new float[] { x * v.getWidth() / camera.getSurfaceWidth(), ( camera.getSurfaceHeight() - y ) * v.getHeight() / camera.getSurfaceHeight() };
	}

	private void touch( int action, int pointer )
	{
		if( dialog() != null )
		{
			// The finger is dropped before throwing, so a refused touch leaves no pointer stuck
			// down.
			pointers.remove( pointer );
			throw new IllegalStateException( "a dialog is shown: it takes the touch" );
		}
		int n = pointers.size(), i = 0;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[ n ];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ n ];
		for( Map.Entry<Integer, float[]> e : pointers.entrySet() )
		{
			// Pointer down and up carry the acting pointer's index in the high action bits, while
			// ACTION_MOVE carries none. With ids 0 and 1 down, lifting 1 sends ACTION_POINTER_UP |
			// 1 << ACTION_POINTER_INDEX_SHIFT.
			if( e.getKey() == pointer && action != MotionEvent.ACTION_MOVE )
			{
				action |= i << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
			}
			props[ i ] = new MotionEvent.PointerProperties();
			props[ i ].id = e.getKey();
			props[ i ].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[ i ] = new MotionEvent.PointerCoords();
			coords[ i ].x = e.getValue()[ 0 ];
			coords[ i ].y = e.getValue()[ 1 ];
			coords[ i ].pressure = 1;
			coords[ i ].size = 1;
			i++;
		}
		// The event is stamped with the gesture's downTime and the current time; meta state,
		// buttons, device, edge flags and flags are 0, precision is 1 and the source is the touch
		// screen.
		MotionEvent ev = MotionEvent.obtain( downTime, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0 );
		activity().getRenderView().dispatchTouchEvent( ev );
		// Recycled once dispatch returns; one frame then runs.
		ev.recycle();
		frame();
	}

	// ---- keys ----

	public void back()
	{
		key( KeyEvent.KEYCODE_BACK );
	}

	public void menu()
	{
		key( KeyEvent.KEYCODE_MENU );
	}

	private void key( int code )
	{
		long t = SystemClock.uptimeMillis();
		// Looked up once, so key down and key up go to the same target even if the down closes the
		// dialog.
		Dialog d = dialog(); // a shown dialog takes the keys
		for( int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP } )
		{
			KeyEvent e = new KeyEvent( t, t, action, code, 0 );
			if( d != null )
			{
				d.dispatchKeyEvent( e );
			}
			else
			{
				activity().dispatchKeyEvent( e );
			}
		}
		frame();
	}

	// ---- what Android shows ----

	/** The dialog on screen, or null. */
	public Dialog dialog()
	{
		// Only the latest dialog, and only while it is showing; an older dialog still open behind
		// it is not seen.
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Clicks the shown dialog's button with this text; false when there is none. */
	public boolean button( String text )
	{
		for( View v : dialogViews( Button.class ) )
		{
			// Case-insensitive, with the given text trimmed, so "Save" matches a SAVE button.
			if( ( (Button) v ).getText().toString().equalsIgnoreCase( text.trim() ) )
			{
				v.performClick();
				frame();
				return true;
			}
		}
		return false;
	}

	/** Types into the shown dialog's nth (from 1) text field; false when there is none. */
	public boolean type( int n, String text )
	{
		// Fields in view-tree order, as collect() visits them.
		List<View> fields = dialogViews( EditText.class );
		if( n < 1 || n > fields.size() )
		{
			return false;
		}
		( (EditText) fields.get( n - 1 ) ).setText( text );
		frame();
		return true;
	}

	private List<View> dialogViews( Class<?> type )
	{
		List<View> found = new ArrayList<>();
		if( dialog() != null )
		{
			collect( dialog().getWindow().getDecorView(), type, found );
		}
		return found;
	}

	private static void collect( View v, Class<?> type, List<View> found )
	{
		// A view that is not visible is skipped together with all its children.
		if( v.getVisibility() != View.VISIBLE )
		{
			return;
		}
		if( type.isInstance( v ) )
		{
			found.add( v );
		}
		if( v instanceof ViewGroup )
		{
			for( int i = 0; i < ( (ViewGroup) v ).getChildCount(); i++ )
			{
				collect( ( (ViewGroup) v ).getChildAt( i ), type, found );
			}
		}
	}

	/** The text of the toast on screen, or null. */
	public String toast()
	{
		Toast t = ShadowToast.getLatestToast();
		// 2000 ms for a short toast and 3500 ms for a long one, Android's durations; after that,
		// toast() reports none.
		long shown = t == null ? 0 : t.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
		// Measured from toastShownAt, which advance() sets on the step where the count changes.
		return SystemClock.uptimeMillis() - toastShownAt < shown ? ShadowToast.getTextOfLatestToast() : null;
	}

	/** The last intent the game started, or null. */
	public Intent lastIntent()
	{
		// Takes every started activity off the queue and keeps the newest, so repeated calls keep
		// returning it after the queue is empty.
		for( Intent i; ( i = shadowOf( RuntimeEnvironment.getApplication() ).getNextStartedActivity() ) != null; )
		{
			lastIntent = i;
		}
		return lastIntent;
	}

	// ---- the screen in text ----

	/** The first visible entity of this class in draw order (scene, child scenes, HUD), or null. */
	public <T> T find( Class<T> type )
	{
		for( c_2 e : visible() )
		{
			if( type.isInstance( e ) )
			{
				return type.cast( e );
			}
		}
		return null;
	}

	/** Every visible entity in draw order: the scene's, its child scenes', then the HUD's. */
	public List<c_2> visible()
	{
		List<c_2> list = new ArrayList<>();
		// Starts at the engine's scene and follows n() until null, walking each scene in turn.
		for( org.andengine.c.c.e s = scene(); s != null; s = s.n() )
		{
			walk( s, list, null, 0 );
		}
		if( hud() != null )
		{
			walk( hud(), list, null, 0 );
		}
		return list;
	}

	private static void walk( c_2 e, List<c_2> list, StringBuilder out, int depth )
	{
		for( c_2 c : e.getChildren() )
		{
			// An entity for which g_() is false is skipped together with its whole subtree.
			if( c.g_() )
			{
				list.add( c );
				if( out != null )
				{
					// Two spaces per depth; show() starts at depth 1, so a scene's children get
					// two spaces and their children four.
					out.append( "  ".repeat( depth ) ).append( describe( c ) ).append( '\n' );
				}
				walk( c, list, out, depth + 1 );
			}
		}
	}

	/** Where a tap lands on an entity's centre, in camera coordinates. */
	private float[] screenOf( c_2 entity )
	{
		float[] p = entity.I();
		c_2 root = entity;
		while( root.getParent() != null )
		{
			root = root.getParent();
		}
		// HUD positions are returned unchanged; scene positions are converted with the camera
		// below.
		if( root == hud() )
		{
			return p;
		}
		org.andengine.b.a.b cam = engine().getCamera();
		// Offset from the camera position times zoom, plus half the surface. With camera x 1040,
		// zoom 1 and half-width 400, x 1020 lands at 380.
		return new float[] { ( p[ 0 ] - cam.n() ) * cam.w() + cam.getSurfaceWidth() / 2, ( p[ 1 ] - cam.o() ) * cam.w() + cam.getSurfaceHeight() / 2 };
	}

	/** One line: class, scene position of the centre, scaled size, then frame, text, alpha as they apply. */
	private static String describe( c_2 e )
	{
		float[] p = e.I();
		// Position and size are rounded to whole numbers, e.g. "LevelEntity 500,230 40x40".
		StringBuilder s = new StringBuilder( name( e.getClass() ) ).append( String.format( " %.0f,%.0f %.0fx%.0f", p[ 0 ], p[ 1 ], e.l(), e.m() ) );
		if( e instanceof org.andengine.c.e.f )
		{
			s.append( " frame " ).append( ( (org.andengine.c.e.f) e ).r() );
		}
		if( e instanceof org.andengine.c.f.b_2 )
		{
			s.append( ' ' ).append( quote( ( (org.andengine.c.f.b_2) e ).getText() ) );
		}
		// Alpha is printed only when it is not exactly 1.
		if( e instanceof org.andengine.c.a_2 && ( (org.andengine.c.a_2) e ).B() != 1 )
		{
			s.append( String.format( " alpha %.2f", ( (org.andengine.c.a_2) e ).B() ) );
		}
		return s.toString();
	}

	/**
	 * Matched by exact class name while climbing the superclass chain, so the nearest listed
	 * ancestor names the kind.
	 */
	private static final String[][] KINDS = { { "org.andengine.c.e.a_2", "AnimatedSprite" }, { "org.andengine.c.e.f", "TiledSprite" }, { "org.andengine.c.e.e", "Sprite" }, { "org.andengine.c.f.b_2", "Text" }, { "org.andengine.c.b.f", "Rectangle" }, { "org.andengine.c.b.a_2", "Line" }, { "org.andengine.b.a.a.a_2", "HUD" }, { "org.andengine.c.c.e", "Scene" }, { "org.andengine.c.a_2", "Entity" } };

	/** A game class by its own name (anonymous ones with their engine kind), an engine class by its kind. */
	private static String name( Class<?> c )
	{
		// own is null for engine classes. For game classes it is the part after the last dot, so a
		// nested class keeps its Outer$Inner form.
		String own = c.getName().startsWith( "org.andengine." ) ? null : c.getName().substring( c.getName().lastIndexOf( '.' ) + 1 );
		if( own != null && !c.isAnonymousClass() )
		{
			return own;
		}
		for( Class<?> k = c; k != null; k = k.getSuperclass() )
		{
			for( String[] kind : KINDS )
			{
				if( kind[ 0 ].equals( k.getName() ) )
				{
					// An anonymous game class prints as e.g. "Outer$1:Sprite".
					return own == null ? kind[ 1 ] : own + ":" + kind[ 1 ];
				}
			}
		}
		// Neither a named game class nor a listed kind: the full class name.
		return c.getName();
	}

	/** The screen as a player sees it, in text. */
	public String show()
	{
		StringBuilder out = new StringBuilder();
		org.andengine.b.a.b cam = engine().getCamera();
		// First line: the scene class, then camera position and zoom.
		out.append( String.format( "scene %s (camera %.0f,%.0f zoom %.2f)%n", scene() == null ? "none" : name( scene().getClass() ), cam.n(), cam.o(), cam.w() ) );
		for( org.andengine.c.c.e s = scene(); s != null; s = s.n() )
		{
			// The top scene gets no header line; only the child scenes after it are labeled.
			if( s != scene() )
			{
				out.append( "child scene " ).append( name( s.getClass() ) ).append( '\n' );
			}
			walk( s, new ArrayList<>(), out, 1 );
		}
		if( hud() != null )
		{
			out.append( "hud " ).append( name( hud().getClass() ) ).append( '\n' );
			walk( hud(), new ArrayList<>(), out, 1 );
		}
		if( dialog() != null )
		{
			out.append( "dialog" );
			// Visible text views in tree order: fields as 'field n "text"', buttons in brackets
			// and other non-empty text quoted. This gives e.g. dialog "Warning" "Are you sure you
			// want to exit?" [Exit] [Cancel].
			for( View v : dialogViews( TextView.class ) )
			{
				CharSequence text = ( (TextView) v ).getText();
				if( v instanceof EditText )
				{
					// The field number is its place among the dialog's edit texts, the same n that
					// type() takes.
					out.append( " field " ).append( dialogViews( EditText.class ).indexOf( v ) + 1 ).append( ' ' ).append( quote( text ) );
				}
				else if( v instanceof Button )
				{
					out.append( " [" ).append( text ).append( ']' );
				}
				else if( text.length() > 0 )
				{
					out.append( ' ' ).append( quote( text ) );
				}
			}
			out.append( '\n' );
		}
		if( toast() != null )
		{
			out.append( "toast " ).append( quote( toast() ) ).append( '\n' );
		}
		if( lastIntent() != null )
		{
			out.append( "last intent " ).append( describe( lastIntent() ) ).append( '\n' );
		}
		if( activity().isFinishing() )
		{
			out.append( "activity finishing\n" );
		}
		return out.toString();
	}

	private static String quote( CharSequence text )
	{
		// Newlines are printed as \n, so each entity or dialog stays on one line.
		return "\"" + String.valueOf( text ).replace( "\n", "\\n" ) + "\"";
	}

	private static String describe( Intent i )
	{
		StringBuilder s = new StringBuilder( String.valueOf( i.getAction() ) );
		if( i.getData() != null )
		{
			s.append( ' ' ).append( i.getData() );
		}
		if( i.getType() != null )
		{
			s.append( " type " ).append( i.getType() );
		}
		Bundle extras = i.getExtras();
		if( extras != null )
		{
			for( String k : extras.keySet() )
			{
				Object v = extras.get( k );
				// Nested intents print in braces and object arrays element by element; any other
				// value prints through its toString.
				s.append( ' ' ).append( k ).append( '=' ).append( v instanceof Intent ? "{" + describe( (Intent) v ) + "}" : v instanceof Object[] ? java.util.Arrays.toString( (Object[]) v ) : v );
			}
		}
		return s.toString();
	}
}
