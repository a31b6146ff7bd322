// Stand-in for the Bukkit API: an op holds every permission.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final List<String> words;

    public Player(String name, List<String> words) { this.name = name; this.words = words; }

    public String getName() { return name; }

    public boolean isOp() { return words.contains("op"); }

    public boolean hasPermission(String permission) { return isOp() || words.contains(permission); }

    /**
     * Prints to standard output instead of the player's chat.
     */
    public void sendMessage(String message) { System.out.println(message); }
}
