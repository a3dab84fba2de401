/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.engine.options;

public class RenderOptions {
	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
