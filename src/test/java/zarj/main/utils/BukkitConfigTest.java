/*
 * Checks BukkitConfig on files in a temporary folder: each case builds a JavaPlugin rooted there,
 * creates the config and calls reload before reading it. Cases cover bundled defaults, broken
 * YAML, a subfolder, a saved value read back by a new instance, and folder mode.
 */
package zarj.main.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BukkitConfigTest {

    /**
     * JUnit gives each test a new empty folder, so no test sees files another test wrote.
     */
    @TempDir
    File folder;

    /**
     * A new instance is made per call, so a second call rereads the file from disk instead of
     * reusing what the first instance holds.
     */
    private BukkitConfig load(String name) {
        BukkitConfig config = BukkitConfig.create(new JavaPlugin(folder), folder, name);
        config.reload();
        return config;
    }

    @Test
    void missingOrEmptyFileGetsTheDefault() throws IOException {
        BukkitConfig config = load("config.yml");
        assertEquals("hello", config.get().getString("greeting"));
        assertEquals("value", config.getConfigurationSection("section").getString("key"));

        // An empty file is expected to give the bundled greeting, just as a missing one does.
        Files.writeString(new File(folder, "config.yml").toPath(), "");
        assertEquals("hello", load("config.yml").get().getString("greeting"));
    }

    @Test
    void invalidYamlLeavesTheConfigEmpty() throws IOException {
        // The unclosed bracket makes the YAML unreadable, and the expected result is no keys at
        // all, not the bundled default.
        Files.writeString(new File(folder, "config.yml").toPath(), "greeting: [unclosed\n");
        assertTrue(load("config.yml").get().getKeys(true).isEmpty());
    }

    @Test
    void subfolderFileGetsTheBundledDefaultOfThatFolder() {
        BukkitConfig config = BukkitConfig.create(new JavaPlugin(folder), folder, "a.yml", "lang");
        config.reload();
        assertEquals("privet", config.get().getString("hello"));
        assertTrue(new File(folder, "lang/a.yml").isFile());
    }

    @Test
    void savedValueIsReadBack() {
        BukkitConfig config = load("config.yml");
        config.get().set("section.added", 7);
        config.save();
        BukkitConfig again = load("config.yml");
        assertEquals("7", again.getConfigurationSection("section").getString("added"));
        assertEquals("hello", again.get().getString("greeting"));
    }

    @Test
    void folderModeCopiesOutTheBundledFolder() throws IOException {
        File data = new File(folder, "plugin");
        // With true, kits names a folder, and its bundled k.yml is expected to be copied out
        // unchanged into a data folder that did not exist yet.
        BukkitConfig kits = BukkitConfig.create(new JavaPlugin(data), data, "kits", true);
        kits.reload();
        assertEquals("kit: starter\n", Files.readString(new File(data, "kits/k.yml").toPath()));

        // A file the user adds to that folder must stay as written after another reload.
        Files.writeString(new File(data, "kits/mine.yml").toPath(), "mine: 1\n");
        kits.reload();
        assertEquals("mine: 1\n", Files.readString(new File(data, "kits/mine.yml").toPath()));
    }
}
