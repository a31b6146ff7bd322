// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
    private final Player player;
    private String message;

    /**
     * Builds its own message, whereas Bukkit's constructor takes it.
     */
    public PlayerJoinEvent(Player player) { this.player = player; message = player.getName() + " joined the game"; }

    public Player getPlayer() { return player; }

    public String getJoinMessage() { return message; }

    public void setJoinMessage(String message) { this.message = message; }
}
