/*
 * Platform built at (-10000, -10000). Its constructor prepares slideLoop from two h objects
 * spanning spawnX - 60 to spawnX + 60, one in each direction. setTargetX() activates it by passing
 * the spawn point to e(). From then on, each a(dt) compares target.n() with targetX: a gap over
 * 450 either way sets a Direction and calls highlight(), and any other gap calls unhighlight().
 * The highlighted flag lets only a change of state reach the shared highlightFade object.
 */
package com.selvoro.constructioncity.gameplay;

import javax.microedition.khronos.opengles.GL10;

import com.selvoro.constructioncity.core.GameManager;

import org.andengine.b.a.b;
import org.andengine.c.a.a;

public class MovingPlatform extends org.andengine.c.e.e
{
	private b target;
	
	private org.andengine.c.a.f slideLoop;
	
	private Direction direction = Direction.RIGHT;
	private a highlightFade;
	private boolean active,
		            highlighted;
	
	private float targetX,
	              spawnX,
	              spawnY;
	/**
	 * Used as the duration of each slide and as the alpha unhighlight() fades from, which is the
	 * alpha highlight() fades to.
	 */
	private final float baseAlpha = 0.6f;
	
	public MovingPlatform( float pX, float pY, b target, org.andengine.opengl.d.e pSpriteVertexBufferObject )
	{
		super( -10000, -10000, GameManager.getInstance().platformRegion, pSpriteVertexBufferObject );
		this.target = target;
		
		spawnX = pX;
		spawnY = pY;
		
		// The span is 120 wide and centred on the spawn x; for example, pX = 300 gives 240 to 360.
		float slideMinX = pX - 60,
		      slideMaxX = pX + 60;
		e( slideMinX );
		
		a( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
		i( 0f );
		
		// slideLeft takes the same bounds as slideRight in swapped order.
		org.andengine.c.a.h slideRight = new org.andengine.c.a.h( baseAlpha, slideMinX, slideMaxX, org.andengine.e.g.a.b.a() ),
		                    slideLeft = new org.andengine.c.a.h( baseAlpha, slideMaxX, slideMinX, org.andengine.e.g.a.b.a() );
		slideLoop = new org.andengine.c.a.f( new org.andengine.c.a.l( slideRight, slideLeft ) );
		
		highlightFade = new a( 0.3f, 0f, 1f );
		
		a( slideLoop );
	}
	
	@Override
	protected void a( float dt )
	{
		super.a( dt );
		
		if( active )
		{
			// With targetX = 1000, an n() below 550 gives RIGHT, one above 1450 gives LEFT, and
			// 550 to 1450 unhighlights.
			if( target.n() + 450 < targetX )
			{
				setDirection( Direction.RIGHT );
				highlight();
			}
			else
			{
				if( target.n() - 450 > targetX )
				{
					setDirection( Direction.LEFT );
					highlight();
				}
				else
				{
					unhighlight();
				}
			}
		}
	}
		
	public void setDirection( Direction dir )
	{
		direction = dir;
		
		if( direction == Direction.LEFT )
		{
			f( true );
		}
		else
		{
			f( false );
		}
	}
	
	public void setTargetX( float targetX )
	{
		this.targetX = targetX;
		
		activate();
	}
	
	public void highlight()
	{
		if( !highlighted )
		{
			highlighted = true;
			
			// The shared highlightFade goes through b() before it is reconfigured and handed back
			// to a().
			b( highlightFade );
			highlightFade.a( 0.5f, 0, 0.6f );
			
			a( highlightFade );
		}
	}
	
	public void unhighlight()
	{
		if( highlighted )
		{
			highlighted = false;
			
			b( highlightFade );
			highlightFade.a( 0.5f, baseAlpha, 0 );
			
			a( highlightFade );
		}
	}
	
	public void activate()
	{
		if( !active )
		{
			e( spawnX, spawnY );
			d( false );

			active = true;
		}
	}
	
	public void deactivate()
	{
		if( active )
		{
			e( -10000, -10000 );
			d( true );

			active = false;
			
			// Clearing highlighted lets highlight() act again after the next activation, instead
			// of seeing a stale true.
			i( 0f );
			
			this.highlighted = false;
			b( highlightFade );
		}
	}
}
