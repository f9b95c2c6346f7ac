package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Stand-in for Bukkit's configuration kept in a file.
 */
public abstract class FileConfiguration extends ConfigurationSection {

    /**
     * Abstract here; Bukkit's FileConfiguration implements both.
     */
    public abstract void load(File file) throws IOException, InvalidConfigurationException;

    public abstract void save(File file) throws IOException;
}
