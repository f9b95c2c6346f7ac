/*
 * Sends console messages tagged "[HEZAR]" through Bukkit's console sender, each prefixed with a §
 * color code: a fixed one for the single-argument messega, the caller's code for the other
 * overloads, and a fixed one plus "{ERROR}" for error.
 */
package zarj.main.utils;

import org.bukkit.Bukkit;

public class Debuger {

    public static void messega(String text) {
        Bukkit.getConsoleSender()
                .sendMessage("§a[HEZAR]" + text);
    }

    public static void messega(String text, String color) {
        Bukkit.getConsoleSender()
                .sendMessage("§" + color + "[HEZAR]" + text);
    }

    public static void messega(String text, int color) {
        Bukkit.getConsoleSender()
                .sendMessage("§" + color + "[HEZAR]" + text);
    }

    public static void error(String text) {
        Bukkit.getConsoleSender()
                .sendMessage("§4[HEZAR]{ERROR}" + text);
    }

}
