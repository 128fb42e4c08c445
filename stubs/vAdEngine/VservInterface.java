/*
 * Stand-in for the Vserv ad SDK's callbacks into the app (see VservManager).
 */
package vAdEngine;

public interface VservInterface {
	void constructorMainApp();

	void startMainApp();

	void resumeMainApp();
}
