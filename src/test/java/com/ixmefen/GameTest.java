package com.ixmefen;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import com.ixmefen.config.IxmeFenConfig;

import net.minecraft.class_310;
import net.minecraft.class_332;
import standin.Start;

/**
 * Starts the mod on the stand-in game as the loader does, once for the test class (each class runs in a JVM
 * of its own), then joins a new world with the default settings before each test.
 */
abstract class GameTest {
    static final class_310 client = class_310.method_1551();
    static IxmeFenConfig config;

    @BeforeAll
    static void startGame() throws Exception {
        // Deleting the file makes loading write the defaults, which ConfigScreenTest relies on.
        Files.deleteIfExists(Path.of("config/subtle-tweaks.json"));
        Start.load();
        config = IxmeFenConfig.get();
    }

    @BeforeEach
    void joinWorld() throws IllegalAccessException {
        // Resets the loaded object in place rather than replacing it, since tests change fields on
        // this instance. Static fields are skipped.
        IxmeFenConfig defaults = new IxmeFenConfig();
        for (Field field : IxmeFenConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) field.set(config, field.get(defaults));
        }
        // Iterates a copy, as releasing a key may change the held set.
        for (int key : Set.copyOf(client.method_22683().held)) client.key(key, false);
        // Undoes fields that earlier tests in the same class set.
        client.field_1755 = null;
        client.field_1690.field_1842 = false;
        client.joinWorld();
    }

    /** Renders a frame and gives what the HUD drew. */
    static List<class_332.Draw> frame() {
        client.renderFrame();
        return client.frameHud.draws;
    }

    /** The draw of the last frame with that text, or null. */
    static class_332.Draw drawn(String text) {
        return client.frameHud.draws.stream().filter(draw -> draw.text().equals(text)).findFirst().orElse(null);
    }
}
