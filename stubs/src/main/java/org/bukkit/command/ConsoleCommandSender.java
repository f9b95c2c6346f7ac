package org.bukkit.command;

/**
 * Stand-in for the server console: a message is printed to standard output as it is.
 */
public class ConsoleCommandSender {

    public void sendMessage(String message) {
        System.out.println(message);
    }
}
