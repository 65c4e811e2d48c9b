// Stand-in for AndEngine's FontManager: keeps the loaded fonts.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
	private final List<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFont(final Font pFont) { if (!mFontsManaged.contains(pFont)) mFontsManaged.add(pFont); }
}
