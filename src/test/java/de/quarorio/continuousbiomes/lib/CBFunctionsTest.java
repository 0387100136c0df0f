/*
 * Tests CBFunctions without registering anything: each gradient type is decoded straight from its
 * own codec, a non-finite scale must be refused, and the climate helpers in lib and in aux must
 * give the same results.
 */
package de.quarorio.continuousbiomes.lib;

import com.google.gson.JsonParser;

import example.Game.Position;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CBFunctionsTest {
    @Test
    void gradientsReadFromDataScaleTheirOwnAxis() {
        Position position = new Position(100, 64, -20);
        // Each gradient multiplies only its own block coordinate by scale: 100, 64 and -20 times
        // 0.5 give 50, 32 and -10.
        assertEquals(50.0, CBFunctions.X.CODEC.codec().decode(JsonParser.parseString("{\"scale\": 0.5}")).compute(position));
        assertEquals(32.0, CBFunctions.Y.CODEC.codec().decode(JsonParser.parseString("{\"scale\": 0.5}")).compute(position));
        assertEquals(-10.0, CBFunctions.Z.CODEC.codec().decode(JsonParser.parseString("{\"scale\": 0.5}")).compute(position));
    }

    @Test
    void nonFiniteScaleIsRefused() {
        // Gson reads 1e999 as infinity, and the range check rejects it with a message that prints
        // the value as Infinity.
        Exception refused = assertThrows(IllegalArgumentException.class,
                () -> CBFunctions.X.CODEC.codec().decode(JsonParser.parseString("{\"scale\": 1e999}")));
        assertTrue(refused.getMessage().contains("Infinity"));
    }

    @Test
    void climateHelpersScaleShiftAndClampAlike() {
        // surface, primary, expected: in range, clamped above, clamped below
        float[][] temperatures = {{1f, 1000, 1f}, {1f, 4000, 2f}, {-1f, -4000, -2f}};
        // The int arguments are kept in float arrays and cast back; every value used here is exact
        // as a float.
        for (float[] t : temperatures) {
            // Every case runs through both copies of ClimateHelper, so a change to one must be
            // made in the other as well.
            assertEquals(t[2], ClimateHelper.tempMod(t[0], (int) t[1]));
            assertEquals(t[2], de.quarorio.continuousbiomes.aux.ClimateHelper.tempMod(t[0], (int) t[1]));
        }
        // surface, primary, secondary, expected; the secondary axis lowers humidity either way
        float[][] humidities = {{1f, 500, 2000, 0.25f}, {2f, 1000, 0, 2f}, {0f, 0, -12000, -2f}};
        for (float[] h : humidities) {
            assertEquals(h[3], ClimateHelper.humMod(h[0], (int) h[1], (int) h[2]));
            assertEquals(h[3], de.quarorio.continuousbiomes.aux.ClimateHelper.humMod(h[0], (int) h[1], (int) h[2]));
        }
    }
}
