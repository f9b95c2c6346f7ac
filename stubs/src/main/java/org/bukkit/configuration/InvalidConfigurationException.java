package org.bukkit.configuration;

/**
 * Stand-in for Bukkit's exception for a configuration file that can't be read as one.
 */
public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(String message) {
        super(message);
    }
}
