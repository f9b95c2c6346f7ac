import java.io.File;
import java.time.LocalDateTime;

import net.Indyuce.mmoitems.MMOItems;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import zarj.main.utils.BukkitConfig;
import zarj.main.utils.Debuger;
import zarj.main.utils.ZItem;

/**
 * The example, run by mvn exec:exec: a plug-in that rolls the drops listed in its config.yml.
 */
public class Example {

    public static void main(String[] args) {
        // The server's part: the plug-in with its data folder, and one MMOItems item.
        JavaPlugin plugin = new JavaPlugin(new File("target/example"));
        MMOItems.plugin.register("SWORD", "KATANA", Material.IRON_SWORD);

        // The plug-in's part.
        BukkitConfig config = BukkitConfig.create(plugin, plugin.getDataFolder(), "config.yml");
        config.reload();
        ConfigurationSection drops = config.getConfigurationSection("drops");
        for (String key : drops.getKeys(false)) {
            ZItem item = new ZItem(drops.getString(key));
            if (item.willdrop()) {
                ItemStack stack = item.getItemStack();
                stack.setAmount(item.howMatchDrop());
                Debuger.messega(key + ": " + stack.getAmount() + " x " + stack.getType());
            } else {
                Debuger.messega(key + ": nothing (chance " + item.getRawChance() + ")", "e");
            }
        }
        config.get().set("last-roll", LocalDateTime.now().toString());
        config.save();
        Debuger.messega("saved last-roll to " + new File(plugin.getDataFolder(), "config.yml"));
    }
}
