// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.lang3.function.Failable;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
    private final File file = new File("plugins/" + description().getString("name"), "config.yml");
    private YAMLConfiguration config;

    public static YAMLConfiguration description() { return read(JavaPlugin.class.getResourceAsStream("/plugin.yml")); }

    private static YAMLConfiguration read(InputStream in) {
        YAMLConfiguration yaml = new YAMLConfiguration();
        Failable.run(() -> { try (in) { yaml.read(in); } });
        return yaml;
    }

    public void onEnable() {}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

    public void saveDefaultConfig() {
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            Failable.run(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath()));
        }
    }

    public YAMLConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /**
     * Reads only the file in the plugin folder and fails if it is missing, whereas Bukkit logs the
     * problem and sets defaults from the jar's config.yml.
     */
    public void reloadConfig() { config = read(Failable.get(() -> new FileInputStream(file))); }
}
