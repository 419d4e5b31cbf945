package com.selvoro.constructioncity.gameplay;

/**
 * Level number button. It stays locked until setValue is called, and touches while locked do
 * nothing.
 */
class NumberButton extends org.andengine.c.e.f {

	final LevelSelectScene scene;
	private int value;
	private int selectedValue;
	private boolean locked = true;
	private org.andengine.c.f.b_2 label;
	
	public NumberButton(LevelSelectScene scene, float pX, float pY, int i, int j) {
		super(pX, pY, scene.game.numberButtonRegion,  scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		this.scene = scene;
		value = i;
		label = new org.andengine.c.f.b_2(50f, 45f, scene.game.numberFont, String.valueOf(i), scene.vertexBufferManager, org.andengine.opengl.b.d.a());
		label.b(false);
		d(label);
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!locked) {
			if (pSceneTouchEvent.g()) {
				// value picks the level; selectedValue is the number from the last setValue.
				scene.sceneController.loadLevel(value, selectedValue);
				scene.game.playClickSound();
			}
		}
		return true;
	}
	
	public void setValue(int valueAsString) {
		locked = false;
		selectedValue = valueAsString;
		c(valueAsString);
		label.b(true);
	}
	
	public void clearValue() {
		locked = true;
		c(0);
		label.b(false);
	}

	public int getValue() {
		return value;
	}

}
