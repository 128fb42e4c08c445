/*
 * Shared integer codes for game outcome types and a burst event.
 */
package com.veltafen.eggtoss.screens;

public interface GCons {
	int TYPE_LOST = 0;
	int TYPE_LEVEL_UP = 1;
	int EVENT_BURST = 0xB;	
}
