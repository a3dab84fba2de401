/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<BuildableTexture> mTexturesManaged = new HashSet<BuildableTexture>();

	public boolean loadTexture(final BuildableTexture pTexture) {
		return mTexturesManaged.add(pTexture);
	}
}
