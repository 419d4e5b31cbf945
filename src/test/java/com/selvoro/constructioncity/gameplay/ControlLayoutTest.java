/*
 * Checks that ControlLayout, built on the app's private preference file
 * "constructionCityPreferences" with an editor from that same file, loads fixed defaults when
 * nothing is stored and gets back exactly the floats that save wrote. Each control carries three
 * floats, and they are compared with no tolerance. The round trip reads through a second layout,
 * so the values must pass through the preferences and not through fields of the saving object.
 */
package com.selvoro.constructioncity.gameplay;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith( RobolectricTestRunner.class )
public class ControlLayoutTest
{
	/**
	 * Every layout built by the helper reads and writes through this one preferences object, so
	 * what one layout saves is what the next one loads.
	 */
	private final SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences( "constructionCityPreferences", Context.MODE_PRIVATE );

	/**
	 * Each layout here is loaded before any getter is read, so a test sees the stored values or
	 * the defaults, never an unloaded layout.
	 */
	private ControlLayout loaded()
	{
		ControlLayout layout = new ControlLayout( preferences, preferences.edit() );
		layout.load();
		return layout;
	}

	@Test
	public void nothingStoredGivesTheDefaultLayout()
	{
		ControlLayout layout = loaded();
		assertArrayEquals( new float[] { 700, 100, 1 }, layout.getControllerSettings(), 0 );
		assertArrayEquals( new float[] { 45, 200, 1 }, layout.getLineSettings(), 0 );
		assertArrayEquals( new float[] { 245, 450, 1 }, layout.getSwitchSettings(), 0 );
		assertArrayEquals( new float[] { 110, 50, 1 }, layout.getLeftRightSettings(), 0 );
		assertArrayEquals( new float[] { 750, 235, 1 }, layout.getCatchSettings(), 0 );
		assertArrayEquals( new float[] { 115, 450, 1 }, layout.getDeleteSettings(), 0 );
		// 27.5f shows the stored settings are not limited to whole numbers.
		assertArrayEquals( new float[] { 27.5f, 450, 1 }, layout.getQuestionSettings(), 0 );
	}

	@Test
	public void savedLayoutLoadsBackIntoTheSameControls()
	{
		float[][] saved = new float[ 7 ][];
		for( int i = 0; i < 7; i++ )
		{
			// For i = 2 this gives { 12, 22, 0.7 }, so every control gets values of its own and a
			// key mixed up between two controls fails the test.
			saved[ i ] = new float[] { 10 + i, 20 + i, 0.5f + i / 10f };
		}
		// the order save takes: controller, line, catch, switch, left-right, delete, question
		loaded().save( saved[ 0 ], saved[ 1 ], saved[ 2 ], saved[ 3 ], saved[ 4 ], saved[ 5 ], saved[ 6 ] );
		// A new layout over the same preferences, so the check cannot pass on state left in the
		// layout that saved.
		ControlLayout layout = loaded();
		assertArrayEquals( saved[ 0 ], layout.getControllerSettings(), 0 );
		assertArrayEquals( saved[ 1 ], layout.getLineSettings(), 0 );
		// Catch is checked against saved[2] because it is save's third argument, even though the
		// default test reads the getters in another order.
		assertArrayEquals( saved[ 2 ], layout.getCatchSettings(), 0 );
		assertArrayEquals( saved[ 3 ], layout.getSwitchSettings(), 0 );
		assertArrayEquals( saved[ 4 ], layout.getLeftRightSettings(), 0 );
		assertArrayEquals( saved[ 5 ], layout.getDeleteSettings(), 0 );
		assertArrayEquals( saved[ 6 ], layout.getQuestionSettings(), 0 );
	}
}
