// Stand-in for the game's DensityFunctions: only makeCodec, the target of the mod's accessor.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.MapCodec;
import net.minecraft.util.KeyDispatchDataCodec;

public final class DensityFunctions {
    static <O> KeyDispatchDataCodec<O> makeCodec(MapCodec<O> codec) {
        return KeyDispatchDataCodec.of(codec);
    }
}
