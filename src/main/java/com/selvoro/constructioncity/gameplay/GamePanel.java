package com.selvoro.constructioncity.gameplay;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.editor.GameScene;

/**
 * This class provides the game panel shown in the gameplay scene. It can be shown in 5 different layouts and drive
 * the gameplay accordingly.
 * 
 * @category Gameplay
 */
public abstract class GamePanel extends org.andengine.c.c.e {
	/** Panel root */
	org.andengine.c.e.e panelRoot;
	/** Rating row */
	org.andengine.c.e.e ratingRow;
	/** Is the panel currently showing? */
	private boolean opened;
	/** Should the panel cancel auto hiding from a click? */
	private boolean suppressHide;
	/** Saved camera chase entity for the game play */
	private org.andengine.c.c_2 savedChaseEntity;
	/** Saved camera chase offset */
	private float savedChaseOffsetY = 0.0f;
	/** Reference to the camera */
	ShakeCamera camera;
	/** Exists so we can properly hide the panel */
	private org.andengine.c.c.e returnScene;
	/** Reference to scene manager */
	GameScene sceneManager;
	/** Reference to activity */
	ConstructionCityActivity activity;
	/** Selected rating number */
	int selectedRating;
	/** Title sprite */
	private org.andengine.c.e.f titleSprite;
	/** "Continue" button */
	private org.andengine.c.e.f continueButton;
	/** Star one button */
	private org.andengine.c.e.f starOneButton;
	/** Star two button */
	org.andengine.c.e.f starTwoButton;
	/** Star three button */
	org.andengine.c.e.f starThreeButton;
	/** Star four button */
	org.andengine.c.e.f starFourButton;
	/** "Retry" button */
	private org.andengine.c.e.e retryButton;
	/** "Share" button */
	private org.andengine.c.e.e shareButton;
	/** "Rate it" button */
	private org.andengine.c.e.e rateButton;
	/** "Menu" button */
	private org.andengine.c.e.e menuButton;

	/**
	 * Constructor
	 * 
	 * @param pActivity
	 * @param pTextureManager
	 * @param pCamera
	 * @param pSceneManager
	 * @param pReturnScene
	 * @param pExtraMenuItem
	 */
	public GamePanel(ConstructionCityActivity pActivity, org.andengine.opengl.d.e pTextureManager,
			ShakeCamera pCamera, GameScene pSceneManager, org.andengine.c.c.e pReturnScene,
			boolean pExtraMenuItem) {
		// We are not permitting touch events through panels for now
		a(false);

		// Store reference to the main activity
		activity = pActivity;
		// Store reference to the camera
		camera = pCamera;
		// Store reference to scene manager
		sceneManager = pSceneManager;
		// Reference to the return scene if user clicks escape
		returnScene = pReturnScene;
		// Build the panel
		buildPanel(pTextureManager, pExtraMenuItem);
	}

	/**
	 * Create the panel.
	 * 
	 * @param pTextureManager
	 * @param pExtraMenuItem
	 */
	private void buildPanel(org.andengine.opengl.d.e pTextureManager, boolean pExtraMenuItem) {
		// Root node
		panelRoot = new org.andengine.c.e.e(0, 0, GameManager.getInstance().panelBackgroundRegion, pTextureManager,
				org.andengine.opengl.b.b_2.a());
		// Panel items are children of panelRoot, so moving panelRoot in showState carries the
		// whole layout with it.
		d(panelRoot);
		panelRoot.c(true);

		// Title
		titleSprite = new org.andengine.c.e.f(320, 300, GameManager.getInstance().panelTitleRegion, pTextureManager);
		titleSprite.c(true);
		panelRoot.d(titleSprite);

		// Share
		shareButton = new ShareButton(this, -10000, -10000, GameManager.getInstance().shareButtonRegion, pTextureManager);
		// The share and rate buttons start parked at -10000, -10000. Only the layouts that use
		// them move them into view.
		a((org.andengine.c.c.d) shareButton);
		shareButton.c(true);
		panelRoot.d(shareButton);

		// Continue
		continueButton = new ContinueButton(this, 520, 120, GameManager.getInstance().continueButtonRegion, pTextureManager,
				org.andengine.opengl.b.b_2.a());
		continueButton.c(true);
		a((org.andengine.c.c.d) continueButton);
		panelRoot.d(continueButton);

		// Retry
		retryButton =
				new RetryButton(this, 320, 120, GameManager.getInstance().retryButtonRegion, pTextureManager,
						org.andengine.opengl.b.b_2.a());
		a((org.andengine.c.c.d) retryButton);
		retryButton.c(true);
		panelRoot.d(retryButton);

		// Menu
		menuButton =
				new ReloadLevelButton(this, 120, 120, GameManager.getInstance().menuButtonRegion, pTextureManager,
						org.andengine.opengl.b.b_2.a());
		a((org.andengine.c.c.d) menuButton);
		menuButton.c(true);
		panelRoot.d(menuButton);

		// Rate
		if (pExtraMenuItem) {
			// rateButton and ratingRow are created only when pExtraMenuItem is true.
			rateButton = new ShowRatingButton(this, -10000, -10000, GameManager.getInstance().rateButtonRegion, pTextureManager,
					org.andengine.opengl.b.b_2.a());
			a((org.andengine.c.c.d) rateButton);
			rateButton.c(true);
			panelRoot.d(rateButton);
			sceneManager.addBody(rateButton);
			// Create the rating row
			buildRatingRow(pTextureManager);
			// ratingRow is attached to the panel, not to panelRoot, so it stays put when
			// ShowRatingButton parks panelRoot.
			d(ratingRow);
		}
		sceneManager.addBody(menuButton);
		sceneManager.addBody(retryButton);
		sceneManager.addBody(continueButton);
		sceneManager.addBody(titleSprite);
		sceneManager.addBody(panelRoot);
	}

	/**
	 * Build the rating row.
	 * 
	 * @param pTextureManager
	 */
	private void buildRatingRow(org.andengine.opengl.d.e pTextureManager) {
		// The row starts parked. ShowRatingButton moves it to camera.n(), o(), and RateButton
		// parks it again.
		ratingRow =
				new org.andengine.c.e.e(-10000, -10000, GameManager.getInstance().messageBoxRegion, pTextureManager,
						org.andengine.opengl.b.b_2.a());

		// Done
		org.andengine.c.e.e rateOption =
				new RateButton(this, 430, 55, GameManager.getInstance().retryButtonRegion, pTextureManager,
						org.andengine.opengl.b.b_2.a());
		rateOption.h(0.8f);
		a((org.andengine.c.c.d) rateOption);
		rateOption.c(true);
		ratingRow.d(rateOption);

		// Star One
		starOneButton = new RatingOneButton(this, 74, 55, GameManager.getInstance().ratingStarRegion, pTextureManager, org.andengine.opengl.b.b_2.a());
		a((org.andengine.c.c.d) starOneButton);
		// Star one starts with c(0) and the others with c(1). The Rating*Button handlers set the
		// same two values to mark the chosen count.
		starOneButton.c(0);
		starOneButton.c(true);
		ratingRow.d(starOneButton);

		// Star Two
		starTwoButton = new RatingTwoButton(this, 162, 55, GameManager.getInstance().ratingStarRegion, pTextureManager, org.andengine.opengl.b.b_2.a());
		a((org.andengine.c.c.d) starTwoButton);
		starTwoButton.c(1);
		starTwoButton.c(true);
		ratingRow.d(starTwoButton);

		// Star Three
		starThreeButton = new RatingThreeButton(this, 250, 55, GameManager.getInstance().ratingStarRegion, pTextureManager, org.andengine.opengl.b.b_2.a());
		a((org.andengine.c.c.d) starThreeButton);
		starThreeButton.c(1);
		starThreeButton.c(true);
		ratingRow.d(starThreeButton);

		// Star Four
		starFourButton = new RatingFourButton(this, 338, 55, GameManager.getInstance().ratingStarRegion, pTextureManager, org.andengine.opengl.b.b_2.a());
		a((org.andengine.c.c.d) starFourButton);
		starFourButton.c(1);
		starFourButton.c(true);
		ratingRow.d(starFourButton);

		sceneManager.addBody(ratingRow);
		sceneManager.addBody(starOneButton);
		sceneManager.addBody(starTwoButton);
		sceneManager.addBody(starThreeButton);
		sceneManager.addBody(starFourButton);
		sceneManager.addBody(rateOption);
	}

	/**
	 * Show the game panel.
	 * 
	 * @param pPanelState
	 */
	private void showState(PanelState pPanelState) {
		// Handle mode
		switch (pPanelState) {
		// Pause is the only state that leaves suppressHide alone. Every other state sets it, and
		// nothing in this class clears it, so hidePanel does nothing after those states.
		case PANEL_PAUSE:
			titleSprite.c(2);
			// Next
			continueButton.c(1);
			break;
		case PANEL_LEVEL_COMPLETE:
			// Only the two completion layouts place the share button, at y 220 instead of the
			// button row's 120.
			shareButton.e(320, 220);
			// Image
			titleSprite.c(1);
			// Next
			continueButton.c(0);
			// Suppress
			suppressHide = true;
			break;
		case PANEL_LEVEL_FAILED:
			// Image
			titleSprite.c(0);

			// Next
			continueButton.c(1);
			// Layout
			layoutFailed();
			// Suppress
			suppressHide = true;
			break;
		case PANEL_NO_MORE_LEVELS:
			shareButton.e(320, 220);
			// Image
			titleSprite.c(1);
			// Next
			continueButton.c(0);
			// Layout
			layoutFailed();
			break;
		case PANEL_LEVEL_COMPLETE_RATE:
			// Image
			titleSprite.c(1);
			// Next
			continueButton.c(0);
			// Layout
			layoutRate();
			break;
		}

		// Save the current chase entity
		savedChaseEntity = camera.e();
		// Both values are captured before the chase entity is cleared, so hidePanel can restore
		// them together. A null chase entity is not restored.
		savedChaseOffsetY = camera.t();

		// Clear the chase entity
		camera.a((org.andengine.c.c_2) null);

		camera.a();
		// Center on the current position
		camera.d(camera.n(), camera.o());
		// Move the panel there
		panelRoot.e(camera.n(), camera.o());

		camera.a((org.andengine.b.a.a.a_2) null);

		// Replace logic scene
		sceneManager.a(this, false, true, true);
		// Set the state to opened
		opened = true;
	}

	/**
	 * Show the panel, or hide it if it is already showing.
	 * 
	 * @param pPanelState
	 */
	public void showPanel(PanelState pPanelState) {
		// Is the panel opened?
		if (!opened) {
			// No, so open it
			showState(pPanelState);
		} else {
			// YES, so close it!
			hidePanel();
		}
	}

	/**
	 * Prepare the panel, showing it IF not already showing.
	 * 
	 * @param pPanelState
	 */
	public void requestPanel(PanelState pPanelState) {
		// Is the panel opened?
		if (!opened) {
			// No, so open it
			showState(pPanelState);
		}
	}

	/**
	 * Move the buttons into place for the failed level view.
	 */
	private void layoutFailed() {
		// Continue is parked. Retry and menu go to 420 and 220, which sit evenly either side of x
		// 320.
		continueButton.e(-10000, -10000);
		retryButton.e(420, 120);
		menuButton.e(220, 120);
		// Also set by some callers. Setting it here keeps hide suppressed for
		// PANEL_NO_MORE_LEVELS, whose case does not set it itself.
		suppressHide = true;
	}

	/**
	 * Move the buttons into place for the rate level view.
	 */
	private void layoutRate() {
		// The three buttons sit at 140, 320 and 500, 180 apart.
		continueButton.e(-10000, -10000);
		retryButton.e(500, 120);
		menuButton.e(140, 120);
		// rateButton is non-null only when the panel was built with pExtraMenuItem, so
		// PANEL_LEVEL_COMPLETE_RATE needs such a panel.
		rateButton.e(320, 120);
		suppressHide = true;
	}

	/**
	 * Hide the panel.
	 */
	final void hidePanel() {
		// Suppress if needed
		if (!suppressHide) {
			// Display world again
			sceneManager.f();
			// Give the world its controls back
			sceneManager.a(returnScene);
			// Panel is no longer opened
			opened = false;

			// Restore the saved chase entity
			if (savedChaseEntity != null) {
				// Reached only while suppressHide is false, which in this class means no state
				// other than PANEL_PAUSE has been shown on this panel.
				camera.a(savedChaseEntity, savedChaseOffsetY);
			}
			// Notify the scene. It must resume game play.
			sceneManager.getActiveBody().syncState();
		}
	}

	/**
	 * The action required when the player wants to retry the current level.
	 */
	public abstract void onRetry();
}
