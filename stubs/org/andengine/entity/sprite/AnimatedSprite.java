// Stand-in for AndEngine's AnimatedSprite: a sprite that shows one tile of a tiled region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	/**
	 * Ignores the buffer manager, which AndEngine uses to build the sprite's vertex buffer.
	 */
	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public int getTileCount() { return ((TiledTextureRegion) mTextureRegion).getTileCount(); }

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		if (pCurrentTileIndex < 0 || pCurrentTileIndex >= getTileCount()) throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + getTileCount());
		mCurrentTileIndex = pCurrentTileIndex;
	}

	@Override
	protected String describe() {
		return super.describe() + " frame=" + mCurrentTileIndex;
	}
}
