// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder: one field of a record and its getter,
// grouped into a MapCodec that decodes every field and then calls the record's constructor.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    /**
     * Only groups of one and of six fields exist here, where the library has every size up to
     * sixteen, and a bad field throws at once instead of yielding an error result.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    @SafeVarargs
    private static <O> MapCodec<O> group(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        return new MapCodec<>() {
            public O decode(JsonObject json) {
                Object[] values = new Object[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    values[i] = fields[i].codec.decode(json);
                }
                return constructor.apply(values);
            }

            public void encode(O value, JsonObject json) {
                for (RecordCodecBuilder<O, ?> field : fields) {
                    field.encode(value, json);
                }
            }
        };
    }

    private void encode(O value, JsonObject json) {
        codec.encode(getter.apply(value), json);
    }

    public interface Group1<O, T1> {
        MapCodec<O> apply(Instance<O> instance, Function<T1, O> constructor);
    }

    public interface Group6<O, T1, T2, T3, T4, T5, T6> {
        MapCodec<O> apply(Instance<O> instance, Function6<T1, T2, T3, T4, T5, T6, O> constructor);
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    @SuppressWarnings("unchecked")
    public static final class Instance<O> {
        public <T1> Group1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return (instance, constructor) -> RecordCodecBuilder.group(v -> constructor.apply((T1) v[0]), t1);
        }

        public <T1, T2, T3, T4, T5, T6> Group6<O, T1, T2, T3, T4, T5, T6> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return (instance, constructor) -> RecordCodecBuilder.group(
                    v -> constructor.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]),
                    t1, t2, t3, t4, t5, t6);
        }
    }
}
