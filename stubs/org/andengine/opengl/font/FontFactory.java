// Stand-in for AndEngine's FontFactory: fonts from a typeface the machine has.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.TextureManager;

import android.graphics.Color;
import android.graphics.Typeface;

public class FontFactory {
	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize) {
		return new Font(pFontManager, pTypeface, pSize, Color.WHITE);
	}
}
