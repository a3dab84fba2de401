/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;

/** Regions are read from their assets when created; with no renderer, building packs nothing. */
public class BuildableTexture {
	public BuildableTexture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	public void build(final ITextureBuilder pTextureBuilder) throws ITextureBuilder.TextureSourcePackingException {
	}
}
