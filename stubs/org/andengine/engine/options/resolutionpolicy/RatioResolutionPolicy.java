// Stand-in for AndEngine's RatioResolutionPolicy: the view keeps the camera's width to height
// ratio. The stand-in's view scales each axis on its own, so nothing is kept here.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {}
}
