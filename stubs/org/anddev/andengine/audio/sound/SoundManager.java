/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
