/*
 * Creates and upgrades the SQLite schema behind LevelDatabase: a levels table with one unlock
 * counter per world, and an editorLevels table of slot records. On creation it seeds five worlds
 * at level 1 and six empty slots. LevelDatabase depends on these rows because it only ever updates
 * existing ones. Any version change drops both tables and reseeds them, which discards saved
 * progress.
 */
package com.selvoro.constructioncity.gameplay;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DatabaseHelper extends SQLiteOpenHelper
{
	final LevelDatabase manager;
	
	DatabaseHelper( LevelDatabase manager, Context context )
	{
		// Raising the version number triggers onUpgrade, which wipes every saved row.
		super( context, "constructionCityDB", null, 1 ); // Name, DB Version
		
		this.manager = manager;
	}
	
	public void onCreate( SQLiteDatabase db )
	{
		// worldID, maxUnlockedLevel
		db.execSQL( "CREATE TABLE IF NOT EXISTS levels (worldID INTEGER PRIMARY KEY, maxUnlockedLevel INTEGER)" );
		
		// levelID, editorLevelWorldID, editorLevelName, levelShared
		db.execSQL( "CREATE TABLE IF NOT EXISTS editorLevels (levelID INTEGER PRIMARY KEY, editorLevelWorldID INTEGER, editorLevelName TEXT, levelShared INTEGER)" );
		
		// Initialize default values
		
		// Basic levels
		ContentValues values = new ContentValues();
		// Create unlocked tab for worlds
		for( int a = 1; a <= 5; a++ )
		{
			// A single ContentValues is reused, and each put overwrites the previous row's value
			// before the insert.
			values.put( "worldID", a );
			values.put( "maxUnlockedLevel", 1 );
			db.insert( "levels", null, values );
		}
		
		// Editor levels
		ContentValues editorValues = new ContentValues();
		// Create table for saved levels
		for( int a = 1; a <= 6; a++ )
		{
			editorValues.put( "levelID", a );
			editorValues.put( "editorLevelWorldID", 0 );
			editorValues.put( "editorLevelName", "" );
			editorValues.put( "levelShared", 0 );
			db.insert( "editorLevels", null, editorValues );
		}
	}
	
	public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion )
	{
		// Delete
		db.execSQL( "DROP TABLE IF EXISTS levels" );
		db.execSQL( "DROP TABLE IF EXISTS editorLevels" );
		
		// Recreate
		onCreate( db );
	}
}
