/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.engine.camera;

public class Camera {
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
