// Stand-in for Mojang's DataFixerUpper MapCodec: reads and writes the keys of a Gson JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject json);

    void encode(A value, JsonObject json);

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    default Codec<A> codec() {
        return new Codec<>() {
            // Failures throw here; the library returns them as an error result.
            public A decode(JsonElement json) {
                return MapCodec.this.decode(json.getAsJsonObject());
            }

            public JsonElement encode(A value) {
                JsonObject json = new JsonObject();
                MapCodec.this.encode(value, json);
                return json;
            }
        };
    }
}
