/*
 * Checks ZItem on specs like kind{key=value; ...} followed by an amount or min-max range and a
 * chance. It covers the parsed fields, the error for malformed specs, the stack built (or one
 * STONE instead) and the drop rolls.
 */
package zarj.main.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.Indyuce.mmoitems.MMOItems;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ZItemTest {

    @BeforeAll
    static void registerMmoItem() {
        // Registers KATANA under the uppercase type SWORD, while the mmoitem specs below write the
        // type in lower case and still expect to find it.
        MMOItems.plugin.register("SWORD", "KATANA", Material.IRON_SWORD);
    }

    @Test
    void parsesEachListedForm() {
        ZItem item = new ZItem("vanilla{id=diamond} 4");
        assertEquals(4, item.amount);
        // A single number sets amount and leaves maxamount null, and chance defaults to 100 when
        // none is given.
        assertNull(item.maxamount);

        item = new ZItem("vanilla{id=diamond} 1-4");
        assertEquals(1, item.amount);
        assertEquals(4, item.maxamount);
        assertEquals(100D, item.chance);

        item = new ZItem("vanilla{id=diamond} 2-5 0.4");
        assertEquals(2, item.amount);
        assertEquals(5, item.maxamount);
        assertEquals(0.4, item.getRawChance());

        item = new ZItem("mmoitem{t=sword; id=katana}");
        assertFalse(item.is_vanilla);
        assertEquals("sword", item.type);
        assertEquals("katana", item.iid);

        // Kind and key names match in any case and any order, while the values keep their case.
        item = new ZItem("MMOItem{ID=katana; TYPE=Sword}");
        assertEquals("Sword", item.type);
        assertEquals("katana", item.iid);

        item = new ZItem("Vanilla{ID=diamond}");
        assertTrue(item.is_vanilla);
        assertEquals("diamond", item.iid);
    }

    @Test
    void malformedSpecLogsAndKeepsDefaults() {
        // These specs have no braces, an unknown kind, or an mmoitem without a type; each must log
        // an error and leave amount 1, chance 100 and type null.
        for (String spec : new String[] {"vanilla diamond", "chest{id=x}", "mmoitem{id=katana}"}) {
            // A one-element array lets the lambda store the result, since a lambda may not assign
            // a local variable.
            ZItem[] item = new ZItem[1];
            String printed = DebugerTest.console(() -> item[0] = new ZItem(spec));
            assertTrue(printed.startsWith("§4[HEZAR]{ERROR}"), spec + ": " + printed);
            assertEquals(1, item[0].amount);
            assertEquals(100D, item[0].chance);
            assertNull(item[0].type);
        }
    }

    @Test
    void makesTheItemOrOneStone() {
        ItemStack stack = new ZItem("vanilla{id=diamond} 3").getItemStack();
        assertEquals(Material.DIAMOND, stack.getType());
        assertEquals(3, stack.getAmount());

        // An unknown material gives one STONE, not the 3 asked for; so does a spec without an id
        // key.
        stack = new ZItem("vanilla{id=no_such_thing} 3").getItemStack();
        assertEquals(Material.STONE, stack.getType());
        assertEquals(1, stack.getAmount());

        stack = new ZItem("vanilla{type=diamond}").getItemStack();
        assertEquals(Material.STONE, stack.getType());

        stack = new ZItem("mmoitem{type=sword; id=katana} 2").getItemStack();
        assertEquals(Material.IRON_SWORD, stack.getType());
        assertEquals(2, stack.getAmount());

        stack = new ZItem("mmoitem{type=sword; id=dagger} 2").getItemStack();
        assertEquals(Material.STONE, stack.getType());
        assertEquals(1, stack.getAmount());
    }

    @Test
    void rollsTheDrop() {
        // Chance 0 must never drop and 100 always. Over 200 rolls, 1-4 must hit each of 1, 2, 3
        // and 4 and never 0, and a roll above 4 would throw on the five-slot array.
        ZItem never = new ZItem("vanilla{id=diamond} 1 0");
        ZItem always = new ZItem("vanilla{id=diamond} 1 100");
        ZItem range = new ZItem("vanilla{id=diamond} 1-4");
        ZItem fixed = new ZItem("vanilla{id=diamond} 3");
        boolean[] seen = new boolean[5];
        for (int i = 0; i < 200; i++) {
            assertFalse(never.willdrop());
            assertTrue(always.willdrop());
            seen[range.howMatchDrop()] = true;
            assertEquals(3, fixed.howMatchDrop());
        }
        assertFalse(seen[0]);
        assertTrue(seen[1] && seen[2] && seen[3] && seen[4]);
    }
}
