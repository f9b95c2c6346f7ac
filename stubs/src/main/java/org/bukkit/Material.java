package org.bukkit;

/**
 * Stand-in for Bukkit's materials: STONE and the few that the example and the tests use.
 */
public enum Material {
    STONE, DIAMOND, IRON_INGOT, IRON_SWORD;

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equals(name)) {
                return m;
            }
        }
        return null;
    }
}
