package com.selvoro.constructioncity.gameplay;

import org.andengine.b.a.c;

public class ShakeCamera extends c {
  //Some private variables for storing shake related info
  private boolean shaking = false;
  private float shakeDuration;
  private float shakeIntensity;
  private float shakeElapsed;
  //The center the shake started from
  private float originX;
  private float originY;

  public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
    super(pX, pY, pWidth, pHeight, 1500, 1500, 1f);
  }

  //This method is used to initiate a shake and will be used in your game code
  public void startShake(float duration, float intensity) {
    // Calling this during a shake restarts the timer, because elapsed goes back to zero, and
    // keeps the center the first shake started from.
    if(!shaking) {
      originX = n();
      originY = o();
    }
    shaking = true;
    shakeDuration = duration;
    shakeIntensity = intensity;
    shakeElapsed = 0;
  }

  @Override
  public void a_(final float pSecondsElapsed) {
    super.a_(pSecondsElapsed);
    if(shaking) {
      //Add to the elapsed time
      shakeElapsed += pSecondsElapsed;

      //Has it been long enough to stop shaking yet?
      if(shakeElapsed > shakeDuration) {
        shaking = false;
        shakeElapsed = 0;
        //Reset the camera back to it's original position
        b(originX, originY);

      } else {
        //create a new position based on some randomness using shake intensity
        int sx = (Math.random() < 0.5  ? -1 : 1);  //What sign will we use for the new x value
        int sy = (Math.random() < 0.5  ? -1 : 1);  //What Sign will we use for the new y value
        // Each offset lies between -intensity and +intensity, e.g. intensity 10 gives up to 10
        // units either way from the center the shake started from.
        float x = (float)(originX + Math.random() * shakeIntensity * sx); //Apply random intensity (with sign) to camera x
        float y = (float)(originY + Math.random() * shakeIntensity * sy); //Apply random intensity (with sign) to camera y
        d(x, y); //Set the camera's new position

      }
    }
  }

  /**
   * Only clears the flag; unlike the timed end it does not put the camera back at the center the
   * shake started from.
   */
  public void stopShake() {
    shaking = false;
  }

  public void resetCamera(){
    a(0, 0, 972, 640);
    this.a(true);
    this.e(1);
    // 800/2 and 480/2 give 400 and 240.
    this.d(800/2, 480/2);
  }
}
