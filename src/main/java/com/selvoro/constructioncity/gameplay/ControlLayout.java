/*
 * Keeps the position and scale of seven HUD controls in SharedPreferences, with one float[3] per
 * control holding x, y and scale. load() reads each value with a built-in default, so a first run
 * still gets a complete layout. save() takes the caller's arrays as the current ones and writes
 * all twenty-one values through the shared Editor, committing once at the end. The getters return
 * those same arrays. They return null until load() or save() has run, and a change made to a
 * returned array is seen by every holder but is stored only by a later save().
 */
package com.selvoro.constructioncity.gameplay;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class ControlLayout
{
	// For getting a predefined position and scale of a HUD component
	public float[] controllerSettings,
				   lineSettings,
				   switchSettings,
				   leftRightSettings,
				   catchSettings,
				   deleteSettings,
				   questionSettings;
	
	/**
	 * Three keys per control: X position, Y position and scale. Renaming a key makes the value
	 * saved under the old name unreachable, so load() falls back to that key's default.
	 */
	private final String keyPosControllerX    = "posControllerX",
	                     keyPosControllerY    = "posControllerY",
	                     keyPosLineX          = "posLineX",
	                     keyPosLineY          = "posLineY",
						 keyPosCatchX	      = "posCatchX",
                         keyPosCatchY         = "posCatchY",
	                     keyPosSwitchX        = "posSwitchX",
	                     keyPosSwitchY        = "posSwitchY",
						 keyPosDeleteX        = "posDeleteX",
						 keyPosDeleteY        = "posDeleteY",
						 keyPosQuestionX      = "posQuestionX",
						 keyPosQuestionY      = "posQuestionY",
						 keyPosLeftRightX     = "posLeftRightX",
						 keyPosLeftRightY     = "posLeftRightY",
						 keyScaleController   = "scaleController",
						 keyScaleLine    	  = "scaleLine",
						 keyScaleCatch	      = "scaleCatch",
						 keyScaleSwitch       = "scaleSwitch",
						 keyScaleLeftRight    = "scaleLeftRight",
						 keyScaleDelete       = "scaleDelete",
						 keyScaleQuestion     = "scaleQuestion";
	
	/**
	 * The Editor comes from the caller and is used only by save(); it is never derived from
	 * preferences here.
	 */
	private SharedPreferences preferences;
	private Editor editor;
	
	public ControlLayout( SharedPreferences preferences, Editor editor )
	{
		this.preferences = preferences;
		this.editor = editor;
	}
	
	/**
	 * Allocates fresh arrays on every call, so arrays handed out earlier by the getters stop
	 * tracking the current layout. Index 0 is x, 1 is y and 2 is scale. The second getFloat
	 * argument is used when nothing was saved; for example, a fresh install puts the controller at
	 * (700, 100) with scale 1.
	 */
	public void load()
	{
		controllerSettings = new float[3];		
		controllerSettings[0] = preferences.getFloat( keyPosControllerX, 700 );
		controllerSettings[1] = preferences.getFloat( keyPosControllerY, 100 );
		controllerSettings[2] = preferences.getFloat( keyScaleController, 1 );
		
		lineSettings = new float[3];		
		lineSettings[0] = preferences.getFloat( keyPosLineX, 45 );
		lineSettings[1] = preferences.getFloat( keyPosLineY, 200 );
		lineSettings[2] = preferences.getFloat( keyScaleLine, 1 );
		
		catchSettings = new float[3];		
		catchSettings[0] = preferences.getFloat( keyPosCatchX, 750 );
		catchSettings[1] = preferences.getFloat( keyPosCatchY, 235 );
		catchSettings[2] = preferences.getFloat( keyScaleCatch, 1 );
		
		switchSettings = new float[3];
		switchSettings[0] = preferences.getFloat( keyPosSwitchX, 245 );
		switchSettings[1] = preferences.getFloat( keyPosSwitchY, 450 );
		switchSettings[2] = preferences.getFloat( keyScaleSwitch, 1 );
		
		leftRightSettings = new float[3];
		leftRightSettings[0] = preferences.getFloat( keyPosLeftRightX, 110 );
		leftRightSettings[1] = preferences.getFloat( keyPosLeftRightY, 50 );
		leftRightSettings[2] = preferences.getFloat( keyScaleLeftRight, 1 );
		
		deleteSettings = new float[3];
		deleteSettings[0] = preferences.getFloat( keyPosDeleteX, 115 );
		deleteSettings[1] = preferences.getFloat( keyPosDeleteY, 450 );
		deleteSettings[2] = preferences.getFloat( keyScaleDelete, 1 );
		
		questionSettings = new float[3];
		questionSettings[0] = preferences.getFloat( keyPosQuestionX, 27.5f );
		questionSettings[1] = preferences.getFloat( keyPosQuestionY, 450 );
		questionSettings[2] = preferences.getFloat( keyScaleQuestion, 1 );
	}
	
	/**
	 * Parameter order is controller, line, catch, switch, which differs from the field order, so
	 * callers must pass the catch array third. A null array, or one shorter than three, makes a
	 * put throw after all seven fields have been replaced, and nothing is committed.
	 */
	public void save( float[] controllerSettings, float[] lineSettings, float[] catchSettings, float[] switchSettings,
			          float[] leftRightSettings, float[] deleteSettings, float[] questionSettings )
	{
		// The arrays are kept by reference, so later edits by the caller change the in-memory
		// layout without being persisted.
		this.controllerSettings = controllerSettings;
		this.lineSettings = lineSettings;
		this.catchSettings = catchSettings;
		this.switchSettings = switchSettings;
		this.leftRightSettings = leftRightSettings;
		this.deleteSettings = deleteSettings;
		this.questionSettings = questionSettings;
		
		editor.putFloat( keyPosControllerX, controllerSettings[0] );
		editor.putFloat( keyPosControllerY, controllerSettings[1] );
		editor.putFloat( keyScaleController, controllerSettings[2] );
		
		editor.putFloat( keyPosLineX, lineSettings[0] );
		editor.putFloat( keyPosLineY, lineSettings[1] );
		editor.putFloat( keyScaleLine, lineSettings[2] );
		
		editor.putFloat( keyPosCatchX, catchSettings[0] );
		editor.putFloat( keyPosCatchY, catchSettings[1] );
		editor.putFloat( keyScaleCatch, catchSettings[2] );
		
		editor.putFloat( keyPosSwitchX, switchSettings[0] );
		editor.putFloat( keyPosSwitchY, switchSettings[1] );
		editor.putFloat( keyScaleSwitch, switchSettings[2] );
		
		editor.putFloat( keyPosLeftRightX, leftRightSettings[0] );
		editor.putFloat( keyPosLeftRightY, leftRightSettings[1] );
		editor.putFloat( keyScaleLeftRight, leftRightSettings[2] );
		
		editor.putFloat( keyPosDeleteX, deleteSettings[0] );
		editor.putFloat( keyPosDeleteY, deleteSettings[1] );
		editor.putFloat( keyScaleDelete, deleteSettings[2] );
		
		editor.putFloat( keyPosQuestionX, questionSettings[0] );
		editor.putFloat( keyPosQuestionY, questionSettings[1] );
		editor.putFloat( keyScaleQuestion, questionSettings[2] );
		
		// commit() writes synchronously on the calling thread, so the values are in storage once
		// save() returns.
		editor.commit();
	}
	
	public float[] getControllerSettings()
	{
		return controllerSettings;
	}
	
	public float[] getLineSettings()
	{
		return lineSettings;
	}
	
	public float[] getSwitchSettings()
	{
		return switchSettings;
	}
	
	public float[] getLeftRightSettings()
	{
		return leftRightSettings;
	}
	
	public float[] getCatchSettings()
	{
		return catchSettings;
	}
	
	public float[] getDeleteSettings()
	{
		return deleteSettings;
	}
	
	public float[] getQuestionSettings()
	{
		return questionSettings;
	}
}
