/*
 * A BaseScene that shows a "Loading..." text at 400, 240 in gameManager.font and reports
 * SceneType.LOADING_SCREEN as its controller.
 */
package com.selvoro.constructioncity.editor;

import com.selvoro.constructioncity.scene.BaseScene;
import com.selvoro.constructioncity.core.SceneType;

import org.andengine.c.f.b_2;

public class LoadingScene extends BaseScene
{
	@Override
	public void initialize() 
	{
		a(new org.andengine.c.c.a.a(org.andengine.e.a.c.a.b_3));
		b_2 progress = new b_2(400, 240, gameManager.font, "Loading...", renderer, org.andengine.opengl.b.d.a());
		d(progress);
	}

	@Override
	public SceneType getController() 
	{
		return SceneType.LOADING_SCREEN;
	}

	@Override
	public void onBackKeyPressed() 
	{
		
	}

}
