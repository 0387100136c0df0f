package de.quarorio.continuousbiomes.aux;

public class ClimateHelper {
	// Scales the temperature by the distance along the axis and shifts it with the coordinate, clamped to [-2, 2].
	public static float tempMod(float temperature, int coordinate) {
		// Coordinate 1000 gives comp 0.5, so temperature 1 becomes 1 * 0.5 + 0.5 = 1.0; beyond
		// ±2000 the scale stays at 1 while the shift keeps growing.
		float comp = coordinate / 2000f;
		return MathHelper.clamp(temperature * MathHelper.abs(MathHelper.clamp(comp, -1f, 1f)) + comp, -2f, 2f);
	}
	
	// Scales the humidity by the distance along the primary axis and lowers it with the distance along the secondary axis, clamped to [-2, 2].
	public static float humMod(float humidity, int coordinate1, int coordinate2) {
		// Humidity reaches full scale at ±1000, while the secondary axis subtracts 1 per 4000
		// blocks.
		float comp1 = coordinate1 / 1000f;
		float comp2 = coordinate2 / 4000f;
		return MathHelper.clamp(humidity * MathHelper.abs(MathHelper.clamp(comp1, -1f, 1f)) 
				- MathHelper.abs(comp2) + 0.25f, -2f, 2f);
	}
}
