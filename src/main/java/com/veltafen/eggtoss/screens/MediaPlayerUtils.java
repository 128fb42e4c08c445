/*
 * Caches one MediaPlayer per sound name and starts requested sounds from a queue of names.
 * playMedia, when sound is enabled, gets or builds the player and queues its name; if the queue
 * was empty, it starts playback at once through playerUpdate. This single instance listens to
 * every cached player, so the end of any sound schedules the queue head on the timer thread.
 */
package com.veltafen.eggtoss.screens;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MediaPlayerUtils implements PlayerListener {

    private Hashtable hash = new Hashtable();
   

    private static MediaPlayerUtils utils;



    public static MediaPlayerUtils getInstance() {
        if (utils == null) {
            utils = new MediaPlayerUtils();
        }
        return utils;
    }



    private MediaPlayerUtils() {
    }



    final MediaPlayer getMediaPlayer(String soundName,int count) {

        // A cached player is returned as is, so count applies only when the player is first built.
        if (hash.containsKey(soundName)) {

            return (MediaPlayer) hash.get(soundName);
        }

         
        InputStream stream = getClass().getResourceAsStream("/" + soundName);

        MediaPlayer player = null;
        try {
            // Names ending in mid load as MIDI and all others as MPEG. Any failure closes the
            // partial player and returns null without caching it, so a later call tries again.
            player = new MediaPlayer(stream, soundName.endsWith("mid") ? "audio/midi" : "audio/mpeg");
            player.prefetch();
           

            player.addPlayerListener(utils);

            player.setLoopCount(count);

            player.realize();

            hash.put(soundName, player);

        } catch (Exception e) {
            if (player != null) {
                player.stop();
                player = null;
            }
        }
        return player;
    }

    
    
    public void playMedia(String soundName,int count){
    	if(RMSData.isSoundEnabled()){
    		MediaPlayer player = getMediaPlayer(soundName,count);
    		if (player == null || player.isPlaying()) {
    			return; 
    		}
    		// An empty queue means nothing is playing, so start the queue at once
    		if(vec.isEmpty()){
    			vec.addElement(soundName);
    			playerUpdate(null, PlayerListener.END_OF_MEDIA, null);
    		}
    		else{
    		vec.addElement(soundName);
    		}
    		}
    }
    
    
    

    public void updateVolume() {    
        Enumeration en = hash.keys();
        while (en.hasMoreElements()) {
            try {
                MediaPlayer player = ((MediaPlayer) hash.get(en.nextElement()));
               
            } catch (Exception e) {
            }
        }
    }



    public void stopMedia(String soundName) {
        MediaPlayer player = (MediaPlayer) hash.get(soundName);
        if (player != null && player.isPlaying()) {
            try {
                player.pause();
            } catch (MediaException e) {
            }
        }
    }



    /**
     * The local vec shadows the queue field, so queued names survive this call. An error on one
     * player is ignored so the rest still close, and clearing the cache makes later requests build
     * new players.
     */
    public void releaseResources() {

        Enumeration enu = hash.keys();

        Vector vec = new Vector();
        while (enu.hasMoreElements()) {
            String name = (String) (enu.nextElement());
            vec.addElement(name);
        }

        for (int i = 0; i < vec.size(); i++) {
            String name = (String) vec.elementAt(i);
            try {
                MediaPlayer player = ((MediaPlayer) hash.get(name));
                player.removePlayerListener(utils);
                player.stop();

            } catch (Exception e) {
            }
        }
        hash.clear();
    }
    
    
    
    /**
     * A single Timer runs its tasks one at a time on its own thread, so queued sounds start in
     * request order.
     */
    private Timer timer =new Timer();
    Vector vec =new Vector();
    public void playerUpdate(Player player, String event, Object eventData) {
    	
        // Only END_OF_MEDIA with names waiting does anything. The task removes the head right
        // after starting it, so a request made while that sound still plays finds the queue empty
        // and starts at once.
        if(event.equals(PlayerListener.END_OF_MEDIA) && vec.size()>0){
        	timer.schedule(new TimerTask() {
       			
       			public void run() {
       				if(vec.size()>0){
       				String name = (String) vec.elementAt(0);
       				MediaPlayer player = getMediaPlayer(name,0);
       				 
       				try {
       					player.play();
       				} catch (Exception e) {
       				}
       				vec.removeElementAt(0);
       				}
       			}
       		}, 0);
        }
    }
    
    
    
}
