// Stand-in for AndEngine's RatioResolutionPolicy: the camera's width to height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}
}
