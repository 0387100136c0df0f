package de.quarorio.continuousbiomes.lib;

public class ClimateHelper {
	
	public static float tempMod(float surface, int primeRadius) {
		float comp = primeRadius / 2000f;
		// Scale is clamped to [-1,1] but the offset comp is not; primeRadius 4000 gives comp 2, so
		// surface*1+2, then clamped to 2.
		return MathHelper.clamp((surface * MathHelper.abs(MathHelper.clamp(comp, -1F, 1F)) + comp),-2F, +2F);
	}
	
	public static float humMod(float surface, int primeRadius, int secondaryRadius) {
		float comp1 = primeRadius / 1000f;
		float comp2 = secondaryRadius / 4000f;
		// The secondary radius only lowers humidity; 8000 or -8000 both subtract 2 before the
		// final clamp.
		return MathHelper.clamp((surface  * MathHelper.abs(MathHelper.clamp(comp1, -1F, 1F)) - MathHelper.abs(comp2) + 0.25F), -2F , +2F);
	}
	
}
