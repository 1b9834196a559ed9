// The start on the stand-in game: the loader's part (fabric.mod.json, language, entrypoints) and the game's, then prints what the mod logged and drew.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_4597;

/**
 * Loads the mod as Fabric Loader would, then drives one session: prints the config screen's draws,
 * joins a world, ticks until a payload is sent or 100 ticks pass, and prints one frame.
 */
public class Start {
    private static final Gson GSON = new Gson();
    private static JsonObject mod;

    /** Reads fabric.mod.json and the mod's language file, then runs the main entrypoints, then the client ones. */
    public static void load() throws Exception {
        mod = GSON.fromJson(resource("fabric.mod.json"), JsonObject.class);
        // Only the en_us language file is read.
        Map<String, String> lang = GSON.fromJson(resource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"),
                new TypeToken<Map<String, String>>() { }.getType());
        class_2561.addTranslations(lang);
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    /** Mod Menu's part: the config screen of the modmenu entrypoint. */
    public static class_437 configScreen() throws Exception {
        return ((ModMenuApi) entrypoints("modmenu").get(0)).getModConfigScreenFactory().create(null);
    }

    public static List<Object> entrypoints(String name) throws Exception {
        List<Object> entrypoints = new ArrayList<>();
        // Each name must be a class with a no-argument constructor; Fabric's Class::member form is
        // not read here.
        for (JsonElement className : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
            entrypoints.add(Class.forName(className.getAsString()).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }

    private static Reader resource(String path) {
        return new InputStreamReader(Start.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        load();
        class_310 client = class_310.method_1551();

        class_332 screenContext = new class_332(client.method_22683().method_4486(), client.method_22683().method_4502());
        ((ClothConfigScreen) configScreen()).render(screenContext);
        System.out.println("Config screen:");
        screenContext.draws.forEach(draw -> System.out.println("  " + draw));

        // A world: a stone block two ahead of the player, who holds oak stairs and aims at its top
        client.joinWorld();
        client.field_1687.method_8501(new class_2338(0, 63, 2), class_2246.STONE.defaultState());
        client.field_1724.x = 0.5;
        client.field_1724.y = 64;
        client.field_1724.z = 0.5;
        client.field_1724.mainHand = new class_1799(class_2246.OAK_STAIRS.item);
        client.field_1765 = new class_3965(new class_2338(0, 63, 2), class_2350.UP);
        for (int tick = 0; ClientPlayNetworking.sent == 0 && tick < 100; tick++) {
            client.tick();
            Thread.sleep(50);
        }

        client.renderFrame();
        System.out.println("Frame:");
        class_4597 layers = client.frameConsumers;
        layers.layers.forEach((layer, vertices) -> System.out.printf("  layer %s: %d vertices, the first at %.2f %.2f %.2f, alpha %d%n",
                layer, vertices.size(), vertices.get(0).x(), vertices.get(0).y(), vertices.get(0).z(), vertices.get(0).rgba()[3]));
        client.frameHud.draws.forEach(draw -> System.out.println("  HUD " + draw));
        if (layers.layers.isEmpty() && client.frameHud.draws.isEmpty()) System.out.println("  nothing drawn");
    }
}
