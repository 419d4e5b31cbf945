/*
 * Exercises LevelDatabase on the Robolectric app context. A new database reports level 1 for each
 * of five worlds and six empty editor slots. completeLevel raises a world's value only when the
 * completed level is that world's newest. Reopening a closed database shows that unlocks and saved
 * slots were written out.
 */
package com.selvoro.constructioncity.gameplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelDatabaseTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void freshDatabaseHasEveryWorldAtLevelOneAndSixEmptySlots()
	{
		LevelDatabase db = new LevelDatabase( context );
		assertArrayEquals( new int[] { 1, 1, 1, 1, 1 }, db.getSlotValues() );
		assertEquals( 6, db.getSlots().length );
		for( WorldSlotData slot : db.getSlots() )
		{
			assertTrue( slot.isEmpty() );
		}
	}

	@Test
	public void completingNewestLevelUnlocksNextInThatWorldOnly()
	{
		LevelDatabase db = new LevelDatabase( context );
		// While world 2's value is 1, level 22 counts as its newest level, so this call moves the
		// value to 2.
		db.completeLevel( 22, 2 );
		db.completeLevel( 22, 2 ); // level 23 is now the newest; completing 22 again unlocks nothing
		db.completeLevel( 5, 1 ); // not the newest of world 1
		// The result is read through a new instance after close, so the unlock must have been
		// stored and not only held in memory.
		db.close();
		assertArrayEquals( new int[] { 1, 2, 1, 1, 1 }, new LevelDatabase( context ).getSlotValues() );
	}

	@Test
	public void editorSlotIsWrittenAndReadBack()
	{
		LevelDatabase db = new LevelDatabase( context );
		// Slot number 3 comes back at index 2 of getSlots, so slots are numbered from 1; the last
		// argument, 1, reads back as shared.
		db.saveSlot( 3, 4, "bridge", 1 );
		db.close();
		WorldSlotData slot = new LevelDatabase( context ).getSlots()[2];
		assertFalse( slot.isEmpty() );
		assertEquals( "bridge", slot.getTitle() );
		assertEquals( 4, slot.getWorldId() );
		assertTrue( slot.isShared() );
	}
}
