// Stand-in for the game's DensityFunction: the members the mod calls, and HOLDER_HELPER_CODEC,
// which reads a function through the codec registered under its "type".
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.util.KeyDispatchDataCodec;

public interface DensityFunction {
    Codec<DensityFunction> HOLDER_HELPER_CODEC = new Codec<>() {
        // Only an inline object with a type is read here, and an unknown type throws; the game's
        // codec also accepts the name of a registered density function and reports errors as
        // results.
        public DensityFunction decode(JsonElement json) {
            String type = json.getAsJsonObject().get("type").getAsString();
            Codec<? extends DensityFunction> codec = Registry.DENSITY_FUNCTION_TYPES.get(type);
            if (codec == null) {
                throw new IllegalArgumentException("Unknown density function type: " + type);
            }
            return codec.decode(json);
        }

        @SuppressWarnings("unchecked")
        public JsonElement encode(DensityFunction function) {
            Codec<DensityFunction> codec = (Codec<DensityFunction>) function.codec().codec();
            JsonObject json = codec.encode(function).getAsJsonObject();
            json.addProperty("type", Registry.DENSITY_FUNCTION_TYPES.getKey(codec));
            return json;
        }
    };

    double compute(FunctionContext context);

    void fillArray(double[] array, ContextProvider contextProvider);

    DensityFunction mapAll(Visitor visitor);

    double minValue();

    double maxValue();

    KeyDispatchDataCodec<? extends DensityFunction> codec();

    interface FunctionContext {
        int blockX();

        int blockY();

        int blockZ();
    }

    interface ContextProvider {
        void fillAllDirectly(double[] array, DensityFunction function);
    }

    interface Visitor {
        DensityFunction apply(DensityFunction function);
    }

    interface SimpleFunction extends DensityFunction {
        default void fillArray(double[] array, ContextProvider contextProvider) {
            contextProvider.fillAllDirectly(array, this);
        }

        default DensityFunction mapAll(Visitor visitor) {
            return visitor.apply(this);
        }
    }
}
