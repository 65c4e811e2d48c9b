// Stand-in for AndEngine's TextureManager: keeps the loaded textures.
package org.andengine.opengl.texture;

import java.util.LinkedHashSet;
import java.util.Set;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Only records atlases; AndEngine's TextureManager also uploads them to the GPU.
 */
public class TextureManager {
	private final Set<BitmapTextureAtlas> mTexturesLoaded = new LinkedHashSet<BitmapTextureAtlas>();

	public boolean loadTexture(final BitmapTextureAtlas pTexture) { return mTexturesLoaded.add(pTexture); }
}
