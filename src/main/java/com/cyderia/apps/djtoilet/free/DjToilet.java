/*
 * Signals the inherited uiHandler with empty message 0 once sounds are ready.
 */
package com.cyderia.apps.djtoilet.free;

public class DjToilet extends com.cyderia.apps.djtoilet.common.DjToilet {

	/**
	 * Declared final, so subclasses cannot replace this readiness signal.
	 */
	@Override
	protected final void onSoundsReady() {
		uiHandler.sendEmptyMessage(0);
	}
}
