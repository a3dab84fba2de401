/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.opengl.texture.builder;

public class BlackPawnTextureBuilder implements ITextureBuilder {
	public BlackPawnTextureBuilder(final int pTextureSourceSpacing) {
	}
}
