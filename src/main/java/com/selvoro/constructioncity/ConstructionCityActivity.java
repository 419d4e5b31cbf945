/*
 * Hosts the game in the engine's activity. onCreateEngineOptions builds a ShakeCamera over an 800
 * by 480 area with sound and music on. onCreateResources hands the activity, engine and that
 * camera to GameManager and loads the splash textures, and onCreateScene asks SceneManager for the
 * splash screen. After that, the back and menu keys, pause and resume go to whatever screen
 * SceneManager reports as current, and a PhysicsScene is also paused and resumed. The other public
 * methods are small services the scenes call: toasts, a network check, task posting, ads and
 * opening a page.
 */
package com.selvoro.constructioncity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Toast;

import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.SceneManager;
import com.selvoro.constructioncity.gameplay.ShakeCamera;
import com.selvoro.constructioncity.scene.PhysicsScene;

import java.io.IOException;

import org.andengine.b.c.EngineOptions;

/**
 * The start. It builds the engine around an 800 x 480 camera, shows the splash and then lets
 * SceneManager run the screens; keys and pause go to the current scene.
 */
public class ConstructionCityActivity extends org.andengine.ui.activity.BaseGameActivity
{
	// Placeholder address of the page the Facebook buttons open
	private static final String FACEBOOK_PAGE = "https://www.facebook.com/example";

	/**
	 * Kept so onCreateResources can give GameManager the same camera the engine was built with. It
	 * is null until onCreateEngineOptions has run.
	 */
	private ShakeCamera camera;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new ShakeCamera( 0, 0, 800, 480 );
		EngineOptions options = new EngineOptions( true, true, camera );
		options.setNeedsSound( true );
		options.setNeedsMusic( true );
		return options;
	}

	/**
	 * GameManager gets the activity, engine and camera here, before SceneManager is first used.
	 */
	@Override
	public void onCreateResources() throws IOException
	{
		GameManager.prepareManager( this, getEngine(), camera );
		GameManager.getInstance().loadSplashTextures();
	}

	@Override
	public void onCreateScene( org.andengine.ui.c callback ) throws IOException
	{
		SceneManager.getInstance().initSplashScreen( callback );
	}

	/**
	 * Called when the splash fade-in ends; the splash fades out once the scenes are built.
	 */
	public void loadGameResources()
	{
		SceneManager.getInstance().initScenes();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Back and menu return true after the current screen gets them, so the base activity's own
		// handling never runs for these keys. Every other key falls through to super.
		if( keyCode == KeyEvent.KEYCODE_BACK )
		{
			SceneManager.getInstance().getCurrentScreen().onBackKeyPressed();
			return true;
		}
		if( keyCode == KeyEvent.KEYCODE_MENU )
		{
			SceneManager.getInstance().getCurrentScreen().onMenuKeyPressed();
			return true;
		}
		return super.onKeyDown( keyCode, event );
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if( SceneManager.getInstance().getCurrentScreen() instanceof PhysicsScene )
		{
			( (PhysicsScene) SceneManager.getInstance().getCurrentScreen() ).pauseGame();
		}
		// Music is paused whatever the screen is, while onResume brings it back only for a
		// PhysicsScene.
		GameManager.getInstance().pauseMusicIfEnabled();
	}

	/**
	 * Music plays only in a level or the editor, so only they get it back.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		if( SceneManager.getInstance().getCurrentScreen() instanceof PhysicsScene )
		{
			( (PhysicsScene) SceneManager.getInstance().getCurrentScreen() ).resumeGame();
			GameManager.getInstance().resumeMusicIfEnabled();
		}
	}

	public void showToast( final String text )
	{
		// A Toast has to be shown from the UI thread, so the call is posted there. Scenes can
		// therefore call showToast from any thread.
		runOnUiThread( new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText( ConstructionCityActivity.this, text, Toast.LENGTH_SHORT ).show();
			}
		} );
	}

	public void showMessage( String text )
	{
		// Delegates to showToast, so both methods show a short toast.
		showToast( text );
	}

	public boolean isNetworkAvailable()
	{
		ConnectivityManager manager = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
		NetworkInfo info = manager.getActiveNetworkInfo();
		// Gives false both when there is no active network at all (null info) and when one exists
		// but is not connected.
		return info != null && info.isConnected();
	}

	/**
	 * Tasks change the scene, so they run on the update thread.
	 */
	public void executeTask( Runnable task )
	{
		a( task );
	}

	public void post( Runnable task )
	{
		// Identical to executeTask; both hand the task straight to a(task).
		a( task );
	}

	/**
	 * Plays the video ad once GameManager has found one ready.
	 */
	public void showAd()
	{
		// The readiness check runs on the calling thread and the ad is shown on the UI thread.
		// When no ad is ready, nothing happens.
		if( GameManager.getInstance().isAdReady() )
		{
			runOnUiThread( new Runnable()
			{
				@Override
				public void run()
				{
					GameManager.getInstance().showAd();
				}
			} );
		}
	}

	/**
	 * The video ad ends by itself, so nothing stays on screen to hide.
	 */
	public void hideAd()
	{
	}

	/**
	 * A level started from the map counts as an ad attempt, like the next level does.
	 */
	public void prepareGameStart()
	{
		GameManager.getInstance().countAdAttempt();
	}

	public void onGameStart()
	{
		// Each call counts one ad attempt, exactly as prepareGameStart does.
		prepareGameStart();
	}

	public void openFacebook()
	{
		// Starts a view intent for the page and leaves it to the system to pick the app that opens
		// it.
		startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( FACEBOOK_PAGE ) ) );
	}

	public void openFacebookPage()
	{
		openFacebook();
	}
}
