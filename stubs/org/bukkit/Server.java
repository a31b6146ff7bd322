// Stand-in for the Minecraft server and its plugin manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.apache.commons.lang3.function.Failable;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server {
    static Server server;
    private final List<Listener> listeners = new ArrayList<>();
    private JavaPlugin plugin;

    public static void start() {
        server = new Server();
        String main = JavaPlugin.description().getString("main");
        server.plugin = Failable.get(() -> (JavaPlugin) Class.forName(main).getConstructor().newInstance());
        server.plugin.onEnable();
    }

    /**
     * Returns the server itself, whereas Bukkit's Server hands out a separate PluginManager.
     */
    public Server getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin owner) { listeners.add(listener); }

    /**
     * Matches handlers only by exact parameter class and calls them in registration order, whereas
     * Bukkit orders them by EventPriority and its callEvent returns nothing.
     */
    public <T> T callEvent(T event) {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                    Failable.run(() -> method.invoke(listener, event));
        return event;
    }

    public static void play(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = new Player(words[0], List.of(words).subList(1, words.length));
        System.out.println(server.callEvent(new PlayerJoinEvent(player)).getJoinMessage());
        String last = words[words.length - 1];
        if (last.startsWith("/")) {
            if (!server.plugin.onCommand(player, new Command(last.substring(1)), last.substring(1), new String[0])) System.out.println(last);
        }
        System.out.println(server.callEvent(new PlayerQuitEvent(player)).getQuitMessage());
    }

    public static void main(String[] args) {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) play(in.nextLine());
    }
}
