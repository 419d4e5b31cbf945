/*
 * Credits panel with two buttons, whose shown state is tracked in visible. When the panel is
 * hidden, togglePanel() passes true to b() and (400, 240) to e(). hidePanel() passes false and
 * (-1000, -1000), the same point given to the constructor. attach() must run once with the scene
 * before the panel is used; it builds the label text from version and passes the label and both
 * buttons to d(). showSupportDialog() hands dialog creation to the UI thread.
 */
package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.core.GameManager;

import org.andengine.e.a.c.a;

public class InfoPanel extends org.andengine.c.b.f
{
	private boolean visible = false;
	private org.andengine.c.f.b_2 creditsLabel;
	
	private final String version = "1.0.5", // make sure to edit the string below too!
			creditsText = "Construction City 1.0.5\n\nProgramming:\nRobin Hale\n\nDesign:\nCasey Moreno\nDrew Lawson\n\nwww.brightline.example"; 
	ConstructionCityActivity activity;
	
	public InfoPanel( ConstructionCityActivity activity, org.andengine.opengl.d.e vertexBufferManager )
	{
		super( -1000, -1000, 460, 480, vertexBufferManager );
		c( true );
		
		this.activity = activity;
	}
	
	public void attach( org.andengine.c.c.e scene, org.andengine.opengl.d.e vertexBufferManager )
	{
		a( a.b_3 );
		i( 0.8f );
		
		
		
		creditsLabel = new org.andengine.c.f.b_2( 230, 270, GameManager.getInstance().font,
				                        "Construction City " + version + "\n\nProgramming:\nRobin Hale\n\nDesign:\nCasey Moreno\nDrew Lawson\n\nwww.brightline.example", new org.andengine.c.f.c( org.andengine.e.a.a.a.CENTER ),
				                        vertexBufferManager );		
		creditsLabel.h( 0.5f );
		creditsLabel.c( true );
		
		d( creditsLabel );
		
		// Buttons
		SupportButton supportBtn = new SupportButton( this, 135, 70, GameManager.getInstance().supportButtonRegion, vertexBufferManager );
		FacebookButton facebookBtn = new FacebookButton( this, 325, 70, GameManager.getInstance().facebookButtonRegion, vertexBufferManager );
		
		d( supportBtn );
		d( facebookBtn );
		
		// Register touch
		scene.d( this );
		
		scene.a( (org.andengine.c.c.d) supportBtn );
		scene.a( (org.andengine.c.c.d) facebookBtn );
	}
	
	public void togglePanel()
	{
		if( visible )
		{
			// Hide panel
			this.hidePanel();
		}
		else
		{
			// Show panel
			b( true );
			e( 400, 240 );
			
			visible = true;
		}
	}
	
	public void hidePanel()
	{
		b( false );
		e( -1000, -1000 );
		
		visible = false;
	}
	
	public boolean isPanelShown()
	{
		return visible;
	}
	
	public void showSupportDialog()
	{
		// Android dialogs need a Looper thread, normally the UI thread. runOnUiThread runs the
		// Runnable at once if already on that thread and otherwise posts it there.
		activity.runOnUiThread( new ShowSupportDialog( this ) );
	}
}
