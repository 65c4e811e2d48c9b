// Stand-in for AndEngine's Scene: the root of the entities, with its touch areas.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.RectangularShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<RectangularShape> mTouchAreas = new ArrayList<RectangularShape>();

	public void registerTouchArea(final RectangularShape pTouchArea) { mTouchAreas.add(pTouchArea); }

	public boolean unregisterTouchArea(final RectangularShape pTouchArea) { return mTouchAreas.remove(pTouchArea); }

	/** The newest touch area first; dispatch stops at the first one that handles the event. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final List<RectangularShape> areas = new ArrayList<RectangularShape>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final RectangularShape area = areas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x - area.getX(), y - area.getY())) return true;
		}
		return false;
	}
}
