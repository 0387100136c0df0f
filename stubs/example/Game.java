// Example that stands in for the game and does its part, no more: starts the mod through the main
// entrypoint in fabric.mod.json, reads one density function from the JSON file named by the first
// argument, and prints its value at each block position given as the further arguments (x,y,z).
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.minecraft.world.level.levelgen.DensityFunction;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Game {
    public record Position(int blockX, int blockY, int blockZ) implements DensityFunction.FunctionContext {
    }

    public static void main(String[] args) throws Exception {
        try (Reader mod = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only plain class-name entries are read; Fabric Loader also accepts objects with
            // adapter and value keys.
            for (JsonElement main : JsonParser.parseReader(mod).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
        DensityFunction function = DensityFunction.HOLDER_HELPER_CODEC.decode(JsonParser.parseString(Files.readString(Path.of(args[0]))));
        Position[] positions = new Position[args.length - 1];
        for (int i = 0; i < positions.length; i++) {
            String[] xyz = args[i + 1].split(",");
            positions[i] = new Position(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
        }
        double[] values = new double[positions.length];
        function.fillArray(values, (array, each) -> {
            for (int i = 0; i < array.length; i++) {
                array[i] = each.compute(positions[i]);
            }
        });
        for (int i = 0; i < positions.length; i++) {
            System.out.println(positions[i] + " -> " + values[i]);
        }
    }
}
