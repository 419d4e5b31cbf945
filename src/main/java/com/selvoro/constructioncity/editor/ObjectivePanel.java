/*
 * Strip holding the create and cancel objective buttons, placed at y -40 and slid by one reused
 * modifier between y -40 and y 20 over 0.3 seconds. show and hide act only when the shown flag
 * changes, and each calls H() before re-arming and adding the modifier.
 */
package com.selvoro.constructioncity.editor;

class ObjectivePanel extends org.andengine.c.b.f 
{
	private boolean	shown = false;
	final LevelEditorScene scene;

	private org.andengine.c.a.i slideModifier = new org.andengine.c.a.i(0.3f, -40, 20);
	
	public ObjectivePanel(LevelEditorScene instance) {
		super(350, -40, 320, 40, instance.renderer);
		this.scene = instance;
		i(0);
		createButtons();
	}
	
	private void createButtons() {
		CreateObjectiveButton create = new CreateObjectiveButton(this, 80, 20, scene.gameManager.createObjectiveRegion, scene.renderer, org.andengine.opengl.b.d.a());
		CancelObjectiveButton cancel = new CancelObjectiveButton(this, 240, 20, scene.gameManager.cancelObjectiveRegion, scene.renderer, org.andengine.opengl.b.d.a());
		scene.hud.a((org.andengine.c.c.d) create);
		d(create);
		scene.hud.a((org.andengine.c.c.d) cancel);
		d(cancel);
	}
	
	public void show() {
		if(!shown) {
			H();
			slideModifier.a(0.3f, y_2, 20);
			a(slideModifier);
			shown = true;
		}
	}
	
	public void hide() {
		if(shown) {
			H();
			slideModifier.a(0.3f, y_2, -40);
			a(slideModifier);
			shown = false;
		}
	}
}
