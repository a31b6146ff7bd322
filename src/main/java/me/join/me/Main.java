/*
 * Rewrites player join and quit broadcasts from config.yml, picking the text by operator status
 * and a configured permission node. onEnable registers this class as its own listener and writes
 * the default config. Each event handler reads its config section fresh, replaces %p% with the
 * player's name and turns & color codes into chat colors. It then runs three checks in order, so a
 * later match overwrites an earlier one. A command reloads the config for operators.
 */
package me.join.me;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled config.yml only when none exists yet, so edited values survive a
        // restart.
        saveDefaultConfig();

    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        String join = getConfig().getString("Join.Enable");
        // A missing Message key makes getString return null, and the replaceAll call then throws
        // before any message is set.
        String joinmsg = ChatColor.translateAlternateColorCodes ('&',getConfig().getString("Join.Message").replaceAll("%p%", p.getName()));
        String joinhideop = getConfig().getString("Join.HideOP");
        String joinopmsg = ChatColor.translateAlternateColorCodes ('&',getConfig().getString("Join.OPMsg").replaceAll("%p%", p.getName()));
        String joinperm = getConfig().getString("Join.Permission");
        String joinhideperm = getConfig().getString("Join.HidePermission");
        String joinpermmsg = ChatColor.translateAlternateColorCodes ('&',getConfig().getString("Join.PermissionMsg").replaceAll("%p%", p.getName()));

        // Only the exact string "true" turns the custom message on; any other value, or a missing
        // key, hides the message for players who are neither op nor permission holders.
        if ("true".equals(join)){
            if (!p.isOp() && !p.hasPermission(joinperm)){
                e.setJoinMessage(joinmsg);
            }
        } else {
            if (!p.isOp() && !p.hasPermission(joinperm)){
                e.setJoinMessage(null);
            }
        }
        // An op matches here only if it also has the node; an op lacking it fails all three checks
        // and keeps the server's default message.
        if (p.isOp() && p.hasPermission(joinperm)){
            if ("true".equals(joinhideop)){
                e.setJoinMessage(null);
            } else{
                e.setJoinMessage(joinopmsg);
            }
        }
        // Covers permission holders who are not ops, whether or not Enable is "true".
        if (p.hasPermission(joinperm) && !p.isOp()){
            if ("true".equals(joinhideperm)){
                e.setJoinMessage(null);
            } else{
                e.setJoinMessage(joinpermmsg);
            }
        }
    }

    /**
     * Mirrors onJoin with the Quit section keys and setQuitMessage.
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent e){
        Player p = e.getPlayer();
        String quit = getConfig().getString("Quit.Enable");
        String quitmsg = ChatColor.translateAlternateColorCodes ('&',getConfig().getString("Quit.Message").replaceAll("%p%", p.getName()));
        String quithideop = getConfig().getString("Quit.HideOP");
        String quitopmsg = ChatColor.translateAlternateColorCodes ('&',getConfig().getString("Quit.OPMsg").replaceAll("%p%", p.getName()));
        String quitperm = getConfig().getString("Quit.Permission");
        String quithideperm = getConfig().getString("Quit.HidePermission");
        String quitpermmsg = ChatColor.translateAlternateColorCodes ('&',getConfig().getString("Quit.PermissionMsg").replaceAll("%p%", p.getName()));

        if ("true".equals(quit)){
            if (!p.isOp() && !p.hasPermission(quitperm)){
                e.setQuitMessage(quitmsg);
            }
        } else {
            if (!p.isOp() && !p.hasPermission(quitperm)){
                e.setQuitMessage(null);
            }
        }
        if (p.isOp() && p.hasPermission(quitperm)){
            if ("true".equals(quithideop)){
                e.setQuitMessage(null);
            } else{
                e.setQuitMessage(quitopmsg);
            }
        }
        if (p.hasPermission(quitperm) && !p.isOp()){
            if ("true".equals(quithideperm)){
                e.setQuitMessage(null);
            } else{
                e.setQuitMessage(quitpermmsg);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The unbraced if takes the whole if/else below as its body, and the method returns true
        // in every case, so Bukkit never prints the command's usage text.
        if(cmd.getName().equalsIgnoreCase("joinquitreload"))
            if(sender.isOp()) {
                reloadConfig();
                sender.sendMessage("§aJoinQuit Reloaded!");
            } else {
                sender.sendMessage("§4You don't have permission to use this command!");
            }

        return true;
    }
}
