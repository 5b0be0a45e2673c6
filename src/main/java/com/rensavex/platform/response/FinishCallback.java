/*
 * A single no-argument notice that some work has finished.
 */
package com.rensavex.platform.response;

public interface FinishCallback {
	public void onFinish();
}
