/*
 * Describes one placeable item: a texture, an optional alternate texture, a level number, an
 * ItemType, and locked, hidden and solid flags. The constructors chain so that each one fills in
 * only its own extras. Only the two constructors taking a second texture set hasAlternate, which
 * makes getActiveTexture() return that texture. clone() and copy() both make a shallow copy
 * through Object.clone, so copies share the texture regions.
 */
package com.selvoro.constructioncity.gameplay;

import org.andengine.opengl.c.d.b;

public class LevelItem implements Cloneable
{
	private b textureRegion;
	private b selectedTextureRegion;
	private int levelNumber;
	private boolean locked;
	private boolean hidden;
	private boolean solid;
	private boolean hasAlternate;
	
	private ItemType itemType;
	
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	public LevelItem( b textureRegion, int levelNumber, ItemType itemType )
	{
		this.textureRegion = textureRegion;
		this.levelNumber = levelNumber;
		this.itemType = itemType;
	}
	
	public LevelItem( b textureRegion, b selectedTextureRegion, int levelNumber, ItemType itemType, boolean solid )
	{
		// Hidden and locked are forced to false here; only solid comes from the caller.
		this( textureRegion, selectedTextureRegion, levelNumber, itemType, false, false );
		
		this.solid = solid;
	}
	
	public LevelItem( b textureRegion, int levelNumber, ItemType itemType, boolean hide, boolean lock )
	{
		this( textureRegion, levelNumber, itemType );
		
		this.locked = lock;
		this.hidden = hide;
	}
	
	public LevelItem( b textureRegion, b selectedTextureRegion, int levelNumber, ItemType itemType, boolean hide, boolean lock )
	{
		this( textureRegion, levelNumber, itemType, hide, lock );
		
		this.selectedTextureRegion = selectedTextureRegion;
		this.hasAlternate = true;
	}
	
	public b getTexture()
	{
		return textureRegion;
	}
	
	public b getActiveTexture()
	{
		return hasAlternate ? selectedTextureRegion : textureRegion;
	}
	
	public int getLevelNumber()
	{
		return levelNumber;
	}
	
	public boolean isLocked()
	{
		return locked;
	}
	
	public boolean isHidden()
	{
		return hidden;
	}
	
	public boolean isSolid()
	{
		return solid;
	}
	
	public LevelItem copy() throws CloneNotSupportedException
	{
		// Implementing Cloneable is what keeps super.clone() from throwing; primitive flags and
		// the enum are copied, while region references are shared.
		return (LevelItem) super.clone();
	}
}
