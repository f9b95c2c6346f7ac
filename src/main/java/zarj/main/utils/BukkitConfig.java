/*
 * Wraps one YAML config file, or a folder of bundled resource files, kept under a plugin's data
 * folder. The constructors and create factories only record the location. reload must run before
 * save, get or getConfigurationSection give file data, because it sets configFile, copies the
 * bundled default when the file is missing or empty, and parses it. save writes the in-memory
 * config back to that same file.
 */
package zarj.main.utils;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitConfig {

    /**
     * The parsed YAML. Each non-folder reload replaces this object, so references taken from get
     * before a reload keep the old data.
     */
    private FileConfiguration config;
    /**
     * Set only by reload: folder/name, or folder/new_folder_path/name when a subfolder was given.
     */
    private File configFile;
    private JavaPlugin instance;
    private File folder;
    private String name;
    /**
     * Subfolder used both on disk and as the resource path prefix; null puts the file directly in
     * folder.
     */
    private String new_folder_path = null;
    /**
     * When true, name is a directory of bundled resources rather than a single YAML file.
     */
    private boolean is_folder = false;

    public BukkitConfig(JavaPlugin instance, File folder, String name, String new_folder){

        this.config = new YamlConfiguration();
        this.instance = instance;
        this.folder = folder;
        this.name = name;
        this.new_folder_path = new_folder;

    }

    public BukkitConfig(JavaPlugin instance, File folder, String name){

        this.config = new YamlConfiguration();
        this.instance = instance;
        this.folder = folder;
        this.name = name;

    }

    public BukkitConfig(JavaPlugin instance, File folder, String name, boolean is_folder){

        this.config = new YamlConfiguration();
        this.instance = instance;
        this.folder = folder;
        this.name = name;
        this.is_folder = is_folder;

    }

    public static BukkitConfig create(JavaPlugin instance, File folder, String name){
        return new BukkitConfig(instance,folder,name);
    }

    public static BukkitConfig create(JavaPlugin instance, File folder, String name, String new_folder){
        return new BukkitConfig(instance,folder,name,new_folder);
    }

    public static BukkitConfig create(JavaPlugin instance, File folder, String name, boolean is_folder){
        return new BukkitConfig(instance,folder,name,is_folder);
    }

    public void reload() {

        if(new_folder_path != null) {
            // Example: folder plugins/X, new_folder "lang", name "en.yml" gives
            // plugins/X/lang/en.yml.
            File new_folder = new File(folder, new_folder_path);
            configFile = new File(new_folder, name);
        }
        else {
            configFile = new File(folder, name);
        }

        // In folder mode nothing is loaded into config. The files bundled in the plugin jar under
        // name/ are only copied out to folder/name.
        if(is_folder){

            if (!configFile.exists() || configFile.length() == 0)
                configFile.mkdirs();

            // Null when nothing named so is bundled, and then nothing is copied.
            URL bundled = instance.getClass().getClassLoader().getResource(name);
            if(bundled != null){
                // A jar URL needs an opened zip FileSystem before Path.of can resolve its URI; for
                // a plain directory the resource is null, which try-with-resources skips on close.
                try (FileSystem jar = bundled.getProtocol().equals("jar") ? FileSystems.newFileSystem(bundled.toURI(), Map.of()) : null;
                     DirectoryStream<Path> sub_files = Files.newDirectoryStream(Path.of(bundled.toURI()))) {
                    for(Path sub_name:sub_files){
                        // Replace is false, so files already on disk keep their edits and only
                        // missing ones are copied.
                        instance.saveResource(name + "\\" + sub_name.getFileName(), false);
                    }
                } catch (IOException | URISyntaxException e) {
                    e.printStackTrace();
                }
            }

        }
        else {

            // Only a missing or zero-length file gets the bundled default, and replace is true so
            // an empty file is overwritten.
            if (!configFile.exists() || configFile.length() == 0) {

                if (new_folder_path != null) {
                    // Parent directories must exist before saveResource writes into them.
                    configFile.getParentFile().mkdirs();
                    instance.saveResource(new_folder_path + "\\" + name, true);
                } else {
                    configFile.getParentFile().mkdirs();
                    instance.saveResource(name, true);
                }
            }

            // A fresh object, so keys removed from the file do not linger from the previous load;
            // load errors are printed and reload returns normally.
            config = new YamlConfiguration();
            try {
                config.load(configFile);
            } catch (IOException | InvalidConfigurationException e) {
                e.printStackTrace();
            }
        }
    }

    public void save() {
        try {
            // Write failures are printed, not thrown, so callers cannot tell a failed save from a
            // successful one.
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FileConfiguration get() {
        // The live object: changes made through it reach disk only via save.
        return config;
    }

    public ConfigurationSection getConfigurationSection(String path) {

        // Bukkit returns null when the path is absent or is not a section.
        return config.getConfigurationSection(path);
    }

}
