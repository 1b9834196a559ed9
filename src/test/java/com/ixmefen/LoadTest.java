/*
 * Writes a settings file holding two values, then runs Start.load() with standard output and error
 * captured. It checks the two startup log lines, that the file's values replace the defaults while
 * unlisted ones keep theirs, and that the clock enabled by the file draws after joining. Not
 * extending GameTest matters here, since that class's setup deletes the file and loads before any
 * test.
 */
package com.ixmefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.ixmefen.config.IxmeFenConfig;

import net.minecraft.class_310;
import standin.Start;

class LoadTest {
    @Test
    void loadingReadsTheSettingsFileAndRegistersTheFeatures() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/subtle-tweaks.json"), "{\"showClock\": true, \"caveLevel\": 12}");
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        System.setOut(new PrintStream(log, true));
        System.setErr(new PrintStream(log, true));
        // The finally restores both streams even when loading throws.
        try {
            Start.load();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }

        assertTrue(log.toString().contains("Hello Fabric world!"), log.toString());
        assertTrue(log.toString().contains("[Subtle Tweaks] Client initialized!"), log.toString());
        IxmeFenConfig config = IxmeFenConfig.get();
        assertTrue(config.showClock);
        assertEquals(12, config.caveLevel);
        assertTrue(config.rightClickHarvest, "a setting missing from the file keeps its default");

        class_310 client = class_310.method_1551();
        client.joinWorld();
        client.renderFrame();
        assertNotNull(GameTest.drawn("6:00 AM"));
    }
}
