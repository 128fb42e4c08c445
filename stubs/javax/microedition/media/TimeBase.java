/*
 * Stand-in for JSR-135's TimeBase, which MicroEmulator's media classes lack.
 * MediaPlayer only names the type; none of its members is called.
 */
package javax.microedition.media;

public interface TimeBase {
}
