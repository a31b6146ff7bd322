// Stand-in for the Bukkit API.
package org.bukkit;

public final class Bukkit {
    public static Server getServer() { return Server.server; }
}
