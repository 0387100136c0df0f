/*
 * Starts the mod, then decodes a stored shifted_function JSON through the type registry and checks
 * the resulting tree: each nested type name becomes its own class, sampling uses the moved
 * positions, and mapAll and encoding keep the tree intact.
 */
package de.quarorio.continuousbiomes;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.quarorio.continuousbiomes.lib.CBFunctions;

import example.Game.Position;

import net.minecraft.world.level.levelgen.DensityFunction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class ContinuousBiomesTest {
    static JsonElement data;
    static CBFunctions.ShiftedFunction shifted;

    @BeforeAll
    static void start() throws Exception {
        // Registration must come first; without it the registry has no entry for the mod's type
        // names, and decoding throws "Unknown density function type".
        new ContinuousBiomes().onInitialize();
        data = JsonParser.parseString(Files.readString(Path.of("stubs/example/shifted_function.json")));
        // The cast assumes the file's top-level type is the mod's shifted_function.
        shifted = (CBFunctions.ShiftedFunction) DensityFunction.HOLDER_HELPER_CODEC.decode(data);
    }

    @Test
    void eachTypeNameReadsToItsOwnType() {
        assertInstanceOf(CBFunctions.X.class, shifted.input());
        assertInstanceOf(CBFunctions.Y.class, shifted.shiftX());
        assertInstanceOf(CBFunctions.Z.class, shifted.shiftY());
    }

    @Test
    void shiftedFunctionSamplesInputAtMovedPositionTruncatedTowardZero() {
        double[] values = new double[2];
        // x: 100 * 0.5 + 64 * 0.1 = 56.4 -> 56, and -7 * 0.5 + 0 = -3.5 -> -3; input is 2 * x
        shifted.fillArray(values, (array, function) -> {
            array[0] = function.compute(new Position(100, 64, -20));
            array[1] = function.compute(new Position(-7, 0, 3));
        });
        assertArrayEquals(new double[] {112.0, -6.0}, values);
    }

    @Test
    void shiftedFunctionMapsAllChildrenAndWritesBackItsData() {
        List<DensityFunction> visited = new ArrayList<>();
        DensityFunction mapped = shifted.mapAll(function -> {
            visited.add(function);
            return function;
        });
        // The expected order puts the four children first, in the order shiftX, shiftY, shiftZ,
        // input, and the visited function last, so the visitor reaches the children before the
        // node that holds them.
        assertEquals(List.of(shifted.shiftX(), shifted.shiftY(), shifted.shiftZ(), shifted.input(), mapped), visited);
        // Encoding must give back the exact JSON it was read from, type keys included, so field
        // names and registered names have to match the file.
        assertEquals(data, DensityFunction.HOLDER_HELPER_CODEC.encode(shifted));
    }
}
