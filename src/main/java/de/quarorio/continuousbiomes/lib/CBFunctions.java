/*
 * Defines density functions for world generation. Three records return the block X, Y or Z
 * coordinate multiplied by a configured scale. A fourth record evaluates another function at a
 * transformed position. Each type carries a KeyDispatchDataCodec built by passing a record map
 * codec to CBDensityFunctionsAccessor.makeCodec, so it can be decoded from and encoded to data by
 * field name. ShiftedFunction first evaluates its three shift children at the original position,
 * then calls its input with a new context holding the shifted, truncated coordinates, and reports
 * the input's bounds as its own.
 */
package de.quarorio.continuousbiomes.lib;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import de.quarorio.continuousbiomes.mixins.CBDensityFunctionsAccessor;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

import org.jetbrains.annotations.NotNull;

public class CBFunctions implements CBDensityFunctionsAccessor{
    /**
     * Yields blockX times scale, so with scale 0.5 block 10 gives 5.0 and block -3 gives -1.5, a
     * plane that varies only along X.
     */
    public record X(double scale) implements DensityFunction.SimpleFunction {
        /**
         * The single "scale" field must lie within plus or minus Double.MAX_VALUE, so NaN and
         * infinities fail to decode while every finite double is accepted.
         */
        public static final KeyDispatchDataCodec<X> CODEC = CBDensityFunctionsAccessor.makeCodec(
                RecordCodecBuilder
                        .mapCodec(
                                instance -> instance
                                        .group(
                                                Codec
                                                        .doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE)
                                                        .fieldOf("scale")
                                                        .forGetter(X::scale)
                                        )
                                        .apply(
                                                instance,
                                                X::new
                                        )
                        )
        );
        public double compute(DensityFunction.FunctionContext functionContext) {
            return functionContext.blockX() * scale;
        }

        /**
         * The widest finite bounds are reported whatever the scale is, because the product's range
         * depends on both the scale's sign and the coordinate.
         */
        public double minValue() {
            return -Double.MAX_VALUE;
        }

        public double maxValue() {
            return Double.MAX_VALUE;
        }

        /**
         * Returning the shared static codec lets the function be re-encoded with its scale.
         */
        @Override
        public @NotNull KeyDispatchDataCodec<? extends DensityFunction> codec() {
            return CODEC;
        }
    }
    /**
     * Same as X but reads blockY, giving a value that varies only with height.
     */
    public record Y(double scale) implements DensityFunction.SimpleFunction {
        public static final KeyDispatchDataCodec<Y> CODEC = CBDensityFunctionsAccessor.makeCodec(
                RecordCodecBuilder
                        .mapCodec(
                                instance -> instance
                                        .group(
                                                Codec
                                                        .doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE)
                                                        .fieldOf("scale")
                                                        .forGetter(Y::scale)
                                        )
                                        .apply(
                                                instance,
                                                Y::new
                                        )
                        )
        );
        /**
         * With scale -0.01, block height 64 gives -0.64.
         */
        public double compute(DensityFunction.FunctionContext functionContext) {
            return functionContext.blockY() * scale;
        }

        public double minValue() {
            return -Double.MAX_VALUE;
        }

        public double maxValue() {
            return Double.MAX_VALUE;
        }

        @Override
        public @NotNull KeyDispatchDataCodec<? extends DensityFunction> codec() {
            return CODEC;
        }
    }
    /**
     * Same as X but reads blockZ, giving a value that varies only along Z.
     */
    public record Z(double scale) implements DensityFunction.SimpleFunction {
        public static final KeyDispatchDataCodec<Z> CODEC = CBDensityFunctionsAccessor.makeCodec(
                RecordCodecBuilder
                        .mapCodec(
                                instance -> instance
                                        .group(
                                                Codec
                                                        .doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE)
                                                        .fieldOf("scale")
                                                        .forGetter(Z::scale)
                                        )
                                        .apply(
                                                instance,
                                                Z::new
                                        )
                        )
        );
        /**
         * With scale 2, block Z -7 gives -14.0.
         */
        public double compute(DensityFunction.FunctionContext functionContext) {
            return functionContext.blockZ() * scale;
        }

        public double minValue() {
            return -Double.MAX_VALUE;
        }

        public double maxValue() {
            return Double.MAX_VALUE;
        }

        @Override
        public @NotNull KeyDispatchDataCodec<? extends DensityFunction> codec() {
            return CODEC;
        }
    }

    /**
     * Samples input at a position that is first scaled, with xzScale applied to X and Z and yScale
     * to Y, and then offset by three child functions.
     */
    public record ShiftedFunction(DensityFunction shiftX, DensityFunction shiftY, DensityFunction shiftZ, double xzScale, double yScale, DensityFunction input) implements DensityFunction {
        /**
         * Each child field decodes as a nested density function. The two scales use plain
         * Codec.DOUBLE, so unlike the coordinate records they carry no range check.
         */
        private static final MapCodec<ShiftedFunction> DATA_CODEC = RecordCodecBuilder.mapCodec(
                instance -> instance.group(
                                DensityFunction.HOLDER_HELPER_CODEC.fieldOf("shift_x").forGetter(i -> i.shiftX),
                                DensityFunction.HOLDER_HELPER_CODEC.fieldOf("shift_y").forGetter(i -> i.shiftY),
                                DensityFunction.HOLDER_HELPER_CODEC.fieldOf("shift_z").forGetter(i -> i.shiftZ),
                                Codec.DOUBLE.fieldOf("xz_scale").forGetter(i -> i.xzScale),
                                Codec.DOUBLE.fieldOf("y_scale").forGetter(i -> i.yScale),
                                DensityFunction.HOLDER_HELPER_CODEC.fieldOf("input").forGetter(i -> i.input)
                        )
                        .apply(instance, ShiftedFunction::new)
        );
        public static final KeyDispatchDataCodec<ShiftedFunction> CODEC = CBDensityFunctionsAccessor.makeCodec(DATA_CODEC);

        // Evaluates the input at the scaled position, offset by the shift functions.
        public double compute(DensityFunction.FunctionContext context) {
            // The shift is computed from the original context, not the scaled one. The cast
            // truncates toward zero, so with blockX 100, xzScale 0.25 and shift 3.7 the result is
            // 28.7 and then 28, while -28.7 becomes -28 rather than -29.
            final int x = (int)(context.blockX() * xzScale + shiftX.compute(context));
            final int y = (int)(context.blockY() * yScale + shiftY.compute(context));
            final int z = (int)(context.blockZ() * xzScale + shiftZ.compute(context));
            // The anonymous context overrides only the three coordinates, so input sees any other
            // context data only through the interface's defaults.
            return input.compute(new FunctionContext() {
                public int blockX() {
                    return x;
                }

                public int blockY() {
                    return y;
                }

                public int blockZ() {
                    return z;
                }
            });
        }

        /**
         * Each array entry is filled through compute one point at a time, because compute needs to
         * build a separate shifted context for every position.
         */
        public void fillArray(double @NotNull [] array, DensityFunction.ContextProvider contextProvider) {
            contextProvider.fillAllDirectly(array, this);
        }

        public @NotNull DensityFunction mapAll(DensityFunction.@NotNull Visitor visitor) {
            // Visits every child, including the three shifts, so that wrapping or caching visitors
            // reach all nested functions, then hands the rebuilt function itself to the visitor;
            // the scales are copied unchanged.
            return visitor.apply(new ShiftedFunction(shiftX.mapAll(visitor), shiftY.mapAll(visitor), shiftZ.mapAll(visitor), xzScale, yScale, input.mapAll(visitor)));
        }

        /**
         * The result is always a value of input, so input's bounds carry over unchanged. The
         * shifts only move the sample point and do not widen the range.
         */
        public double minValue() {
            return input.minValue();
        }

        public double maxValue() {
            return input.maxValue();
        }

        /**
         * Returning CODEC makes serialization write this type with all six of its fields.
         */
        @Override
        public @NotNull KeyDispatchDataCodec<? extends DensityFunction> codec() {
            return CODEC;
        }
    }
}
