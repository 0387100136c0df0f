package de.quarorio.continuousbiomes.mixins;

import com.mojang.serialization.MapCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunctions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Reaches the game's package-private DensityFunctions.makeCodec. Mixin replaces the body in the
 * game; without Mixin the body builds the same codec.
 */
@Mixin(DensityFunctions.class)
public interface CBDensityFunctionsAccessor {
    /**
     * The string must name the target method; if it names no method there, applying the mixin
     * fails.
     */
    @Invoker("makeCodec")
    static <O> KeyDispatchDataCodec<O> makeCodec(MapCodec<O> codec) {
        return KeyDispatchDataCodec.of(codec);
    }
}
