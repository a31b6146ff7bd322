/*
 * Runs the plugin against the stub server and checks what it prints. Before each test the config
 * file is deleted, a fresh server enables the plugin, and standard output is redirected into a
 * buffer. play clears that buffer, sends one input line through a join, an optional command and a
 * quit, and returns the printed lines.
 */
package me.join.me;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    private final Path config = Path.of("plugins/JoinQuit/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void start() throws Exception {
        Files.deleteIfExists(config);
        Server.start();
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    private String play(String line) throws Exception {
        out.reset();
        Server.play(line);
        return out.toString("UTF-8");
    }

    @Test
    public void eachPlayerGetsOwnMessages() throws Exception {
        assertEquals("§eAlice joined\n§eAlice left\n", play("Alice"));
        assertEquals("§bCarol joined\n§bCarol left\n", play("Carol joinquit.vip"));
    }

    @Test
    public void onlyAnOpsReloadFollowsTheWrittenConfig() throws Exception {
        play("Alice");
        // Changes only the file on disk; Dave's refused command leaves the change unused until
        // Bob, an op, reloads.
        Files.writeString(config, Files.readString(config).replace("Enable: true", "Enable: false"));
        assertEquals("§eDave joined\n§4You don't have permission to use this command!\n§eDave left\n",
                play("Dave /joinquitreload"));
        assertEquals("§cBob joined\n§aJoinQuit Reloaded!\n§cBob left\n", play("Bob op /joinquitreload"));
        assertEquals("null\nnull\n", play("Alice"));
    }
}
