package net.Indyuce.mmoitems.manager;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for MMOItems' item types: those of the registered items.
 */
public class TypeManager {

    private final Set<String> types = new HashSet<>();

    public boolean has(String type) {
        return types.contains(type);
    }

    public void add(String type) {
        types.add(type);
    }
}
