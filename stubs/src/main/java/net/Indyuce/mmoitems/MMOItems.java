package net.Indyuce.mmoitems;

import java.util.HashMap;
import java.util.Map;

import net.Indyuce.mmoitems.manager.TypeManager;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the MMOItems plug-in: the items that the server side registers, by type and id.
 */
public class MMOItems {

    public static MMOItems plugin = new MMOItems();

    private final TypeManager types = new TypeManager();
    private final Map<String, Material> items = new HashMap<>();

    public TypeManager getTypes() {
        return types;
    }

    public void register(String type, String id, Material material) {
        types.add(type);
        items.put(type + ":" + id, material);
    }

    /** A new stack of the registered item, or null for an unknown type or id. */
    public ItemStack getItem(String type, String id) {
        Material material = items.get(type + ":" + id);
        return material == null ? null : new ItemStack(material);
    }
}
