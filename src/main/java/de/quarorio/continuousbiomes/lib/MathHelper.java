/*
 * Static helpers that clamp a float or take its absolute value, each returning a boxed Float.
 */
package de.quarorio.continuousbiomes.lib;

public class MathHelper {
	
	public static Float clamp(float val, float min, float max) {
		// NaN fails both comparisons, so it comes back unchanged.
		return (val < min) ? min : ((val > max) ? max : val);
	}
	
	public static Float abs(float val) {
		return (val < 0) ? (-1F * val) : val;
	}
}
