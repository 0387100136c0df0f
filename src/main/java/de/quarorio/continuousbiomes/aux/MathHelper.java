/*
 * Clamps floats and takes their absolute values, returning boxed Float results.
 */
package de.quarorio.continuousbiomes.aux;

public class MathHelper {
	public static Float clamp(float in, float min, float max) {
		// Min is checked first, so it wins when min exceeds max.
		return (in < min) ? min : (in > max) ? max : in;
	}
	
	public static Float abs(float in) {
		return (in < 0) ? -1 * in : in;
	}
}
