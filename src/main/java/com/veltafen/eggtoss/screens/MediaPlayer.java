package com.veltafen.eggtoss.screens;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.TimeBase;
import javax.microedition.media.control.VolumeControl;

/**
 * Thin wrapper around one Player. The volume methods cast the "VolumeControl" control, and
 * getControl returns null when the player lacks it.
 */
public class MediaPlayer {

    private Player player;



    public MediaPlayer(String fileURL) throws IOException, MediaException {
        player = Manager.createPlayer(fileURL);
        // Attached in each constructor, so every instance re-applies its volume on each start.
        setListener();
    }



    public MediaPlayer(InputStream inputStream, String contentType) throws IOException, MediaException {
        player = Manager.createPlayer(inputStream, contentType);
        setListener();
    }



    public void addPlayerListener(PlayerListener playerListener) {
        player.addPlayerListener(playerListener);
    }



    private void setListener() {
        player.addPlayerListener(new PlayerListener() {
            public void playerUpdate(Player player, String event, Object eventData) {
                if (PlayerListener.STARTED.equals(event)) {
                    VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
                    // Re-applies the current level each time playback starts.
                    vc.setLevel(vc.getLevel());
                }
            }
        });
    }



    /**
     * Deallocates the resources of Player for Other uses
     */
    public void deallocate() {
        player.deallocate();
    }



    /**
     * Return the Content Type of the Resource of this Player
     */
    public String getContentType() {
        return player.getContentType();
    }



    /**
     * Returns the Duration of the MediaPlayer otherwise returns time unknown
     */
    public long getDuration() {
        return player.getDuration();
    }



    /**
     * Gets the Current Time of the Player
     */
    public long getMediaTime() {
        return player.getMediaTime();
    }



    /**
     * Gets the state of the Player
     */
    public int getState() {
        return player.getState();
    }



    /**
     * Always returns null; no Time Base is exposed
     */
    public TimeBase getTimeBase() {
        return null;
    }



    /**
     * Prefetches the Player Resource
     */
    public void prefetch() throws MediaException {
        player.prefetch();
    }



    /**
     * Realize the Player Resource
     * 
     */
    public void realize() throws MediaException {
        player.realize();
    }



    /**
     * Removes the Player Listener
     */
    public void removePlayerListener(PlayerListener playerListener) {
        player.removePlayerListener(playerListener);
    }



    /**
     * @param count :-Specifies Number of loop the player needs to iterate
     */
    public void setLoopCount(int count) {
        // Per the Player contract, -1 loops forever and 0 is rejected. The count cannot be changed
        // while the player is started.
        player.setLoopCount(count);
    }



    /**
     * Sets the media Time for this player
     * 
     * @param now
     */
    public long setMediaTime(long now) throws MediaException {
        // Returns the time actually set, which may differ from the requested one.
        return player.setMediaTime(now);
    }



    /**
     * Starts the Player
     */
    public void play() throws MediaException {
        player.start();
    }



    /**
     * Pause the Player
     */
    public void pause() throws MediaException {
        // Player.stop leaves the player prefetched, so play() resumes from the current media time.
        if (isPlaying()) {
            player.stop();
        }
    }



    /**
     * Stops and releases any resource allocated by this Player
     */
    public void stop() {
        // Closing is final; a closed player cannot be started again, unlike after pause().
        player.close();
    }



    /**
     * Gets the Control for the Player
     */
    public Control getControl(String controlType) {
    	return player.getControl(controlType);
    }



    /**
     * Gets all controls Associated with this Player
     */
    public Control[] getControls() {
        return player.getControls();
    }



    /**
     * Get the volume Level for this player
     * 
     */
    public int getLevel() {
        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
        return vc.getLevel();
    }



    /**
     * get Mute Status of this Player
     */
    public boolean isMuted() {
        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
        return vc.isMuted();
    }



    /**
     * @return boolean for Player State
     */
    public boolean isPlaying() {
        // Only STARTED counts as playing; a prefetched or realized player gives false.
        if (player.getState() == Player.STARTED) {
            return true;
        }
        return false;
    }



    /**
     * Sets the Volume of the Player
     * 
     * @param level : Desired Level
     */
    public int setLevel(int level) {
        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
        return vc.setLevel(level);
    }



    /**
     * Sets the MUte for this Player
     * 
     * @param mute: boolean a flag for Mute Control
     */
    public void setMute(boolean mute) {
        VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
        vc.setMute(mute);
    }



    /**
     * if you want to check if two players are same-return true if same otherwise false
     */
    public boolean isSamePlayer(Player player2) {
        // Compares object identity, not content.
        if (player == player2) {
            return true;
        }
        return false;
    }
}
