/*
 * Registers four density function types in the game's type registry, each under a name in the
 * mod's namespace, so that data JSON naming one of them is decoded through that type's codec; it
 * has to run before any such JSON is read.
 */
package de.quarorio.continuousbiomes;

import de.quarorio.continuousbiomes.lib.CBFunctions;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Registry;

/**
 * The mod's start: registers the density function types so data packs can name them.
 */
public class ContinuousBiomes implements ModInitializer {
    public static final String MODID = "continuousbiomes";

    @Override
    public void onInitialize() {
        // The registered name is the exact string a JSON "type" field must carry, for example
        // continuousbiomes:x.
        Registry.register(Registry.DENSITY_FUNCTION_TYPES, MODID + ":x", CBFunctions.X.CODEC.codec());
        Registry.register(Registry.DENSITY_FUNCTION_TYPES, MODID + ":y", CBFunctions.Y.CODEC.codec());
        Registry.register(Registry.DENSITY_FUNCTION_TYPES, MODID + ":z", CBFunctions.Z.CODEC.codec());
        Registry.register(Registry.DENSITY_FUNCTION_TYPES, MODID + ":shifted_function", CBFunctions.ShiftedFunction.CODEC.codec());
    }
}
