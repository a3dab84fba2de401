/* Plain stand-in for AndEngine (org.anddev.andengine), which no registry serves: only the members this project calls, no renderer. */
package org.anddev.andengine.opengl.texture.builder;

public interface ITextureBuilder {
	class TextureSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
