/*
 * Keeps player progress in SQLite and mirrors it in memory: the highest unlocked level for each of
 * five worlds, and six editor save slots. The constructor opens the database through
 * DatabaseHelper and loads both tables, so the arrays are filled before any other call. Every
 * write goes straight to the database along with the in-memory copy, which is why save() is empty.
 */
package com.selvoro.constructioncity.gameplay;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LevelDatabase
{
	private final SQLiteDatabase database;
	private final Context context;
	
	// Stores level array
	private int[] maxUnlockedLevels;
	
	private WorldSlotData[] editorLevels;
	
	public LevelDatabase( Context context )
	{
		this.context = context;
		
		DatabaseHelper dbHelper = new DatabaseHelper( this, this.context );
		// On first use this creates the database or upgrades it by running DatabaseHelper, so the
		// seeded rows exist before the loads below.
		database = dbHelper.getWritableDatabase();
		
		maxUnlockedLevels = new int[5];
		editorLevels = new WorldSlotData[6];
		
		loadLevels();
		loadEditorLevels();
	}
	
	private void updateMaxUnlocked( int worldID, int value )
	{
		ContentValues values = new ContentValues();
		values.put( "maxUnlockedLevel", value );
		
		database.update( "levels", values, "worldID=" + worldID, null );
	}
	
	// levelID = 1 - 6, shared = 0 is false, 1 is true
	public void saveSlot( int levelID, int worldID, String name, int shared )
	{
		ContentValues values = new ContentValues();
		values.put( "editorLevelWorldID", worldID );
		values.put( "editorLevelName", name );
		values.put( "levelShared", shared );
		
		database.update( "editorLevels", values, "levelID=" + levelID, null );
		
		// Update in-memory data
		editorLevels[levelID - 1].update( worldID, name, shared );
	}
	
	public void saveLevelRecord( int levelID, int worldID, String name, int shared ) { saveSlot( levelID, worldID, name, shared ); }
	
	private void loadLevels()
	{
		Cursor cursor = database.query( "levels", new String [] { "worldID", "maxUnlockedLevel" }, null, null, null, null, null );
		
		if( cursor.moveToFirst() )
		{
			do
			{
				maxUnlockedLevels[ cursor.getInt( 0 ) - 1 ] = cursor.getInt( 1 );
			} while( cursor.moveToNext() );
		}
		
		if( cursor != null && !cursor.isClosed() )
		{
			cursor.close();
		}
	}
	
	private void loadEditorLevels()
	{
		Cursor cursor = database.query( "editorLevels", new String [] { "levelID", "editorLevelWorldID", "editorLevelName, levelShared" }, null, null, null, null, null );
		
		if( cursor.moveToFirst() )
		{
			do
			{
				int id = cursor.getInt( 0 );
				editorLevels[id - 1] = new WorldSlotData( id, cursor.getInt( 1 ), cursor.getString( 2 ), cursor.getInt( 3 ) );
			} while( cursor.moveToNext() );
		}
		
		if( cursor != null && !cursor.isClosed() )
		{
			cursor.close();
		}
	}
	
	public void close()
	{
		database.close();
	}
	
	/**
	 * Every change is already written when it is made, so there is nothing left to write.
	 */
	public void save()
	{
	}
	
	// Passed parameters should begin with 1, not 0
	public void completeLevel( final int unlockedLevel, final int world )
	{		
		// Unlocked level is the new stored level if the unlocked level is equal to max + 21*(currentWorld - 1)
		if( unlockedLevel == maxUnlockedLevels[world - 1] + ( 21 * ( world - 1 ) ) )
		{
			// Example: for world 2 with a stored value of 3, the counter advances only when
			// unlockedLevel is 3 + 21 = 24. Replaying an earlier level changes nothing, and each
			// match raises the counter by exactly one.
			maxUnlockedLevels[world - 1] += 1;
			
			updateMaxUnlocked( world, maxUnlockedLevels[world - 1] );
		}
	}
	
	public int[] getSlotValues()
	{
		// This returns the live array; changes a caller makes to it are never written to the
		// database. getStats() returns the same array.
		return maxUnlockedLevels;
	}
	
	public int[] getStats() { return maxUnlockedLevels; }
	
	public WorldSlotData[] getSlots()
	{
		return editorLevels;
	}
}
