// Stand-in for Mojang's DataFixerUpper Codec: reads a value from Gson JSON and writes it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    Codec<Double> DOUBLE = new Codec<>() {
        public Double decode(JsonElement json) {
            return json.getAsDouble();
        }

        public JsonElement encode(Double value) {
            return new JsonPrimitive(value);
        }
    };

    /**
     * On bad input, decode throws here; the library's decode returns a DataResult that carries the
     * error.
     */
    A decode(JsonElement json);

    JsonElement encode(A value);

    // Refuses values outside [min, max], NaN included.
    static Codec<Double> doubleRange(double min, double max) {
        return new Codec<>() {
            public Double decode(JsonElement json) {
                double value = DOUBLE.decode(json);
                if (!(value >= min && value <= max)) {
                    throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
                }
                return value;
            }

            public JsonElement encode(Double value) {
                return DOUBLE.encode(value);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public A decode(JsonObject json) {
                if (!json.has(name)) {
                    throw new IllegalArgumentException("No key " + name + " in " + json);
                }
                return Codec.this.decode(json.get(name));
            }

            public void encode(A value, JsonObject json) {
                json.add(name, Codec.this.encode(value));
            }
        };
    }
}
