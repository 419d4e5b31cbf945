/*
 * Task that clears the editor level of the scene reached through its listener.
 */
package com.selvoro.constructioncity.editor;

class ResetRunnable implements Runnable {

	final ResetClickListener listener;

	ResetRunnable(ResetClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.screen.clearLevel();
	}
}
