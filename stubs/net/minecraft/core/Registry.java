// Stand-in for the game's Registry: values by name, and the name of each value.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.world.level.levelgen.DensityFunction;

import java.util.HashMap;
import java.util.Map;

public class Registry<T> {
    public static final Registry<Codec<? extends DensityFunction>> DENSITY_FUNCTION_TYPES = new Registry<>();

    private final Map<String, T> byName = new HashMap<>();
    private final Map<T, String> names = new HashMap<>();

    /**
     * Keys are plain strings here; the game parses names as ids and gives a bare name the
     * minecraft namespace.
     */
    public static <T> T register(Registry<? super T> registry, String name, T value) {
        registry.byName.put(name, value);
        registry.names.put(value, name);
        return value;
    }

    public T get(String name) {
        return byName.get(name);
    }

    public String getKey(T value) {
        return names.get(value);
    }
}
