// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent {
    private final Player player;
    private String message;

    /**
     * Builds its own message, whereas Bukkit's constructor takes it.
     */
    public PlayerQuitEvent(Player player) { this.player = player; message = player.getName() + " left the game"; }

    public Player getPlayer() { return player; }

    public String getQuitMessage() { return message; }

    public void setQuitMessage(String message) { this.message = message; }
}
