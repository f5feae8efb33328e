// The launcher: the stand-in server's part of a start and nothing more. It creates the server
// with a plugins/ folder, installs the Vault stand-in, loads hFactory from its plugin.yml, enables
// it, runs five seconds of ticks, says whether hFactory is still enabled, and stops.
package org.bukkit.craftbukkit;

import java.io.File;

import net.milkbowl.vault.Vault;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new File("plugins"));
        Vault vault = Vault.install();
        Plugin plugin = server.getPluginManager().loadPlugin(Main.class.getClassLoader().getResource("plugin.yml"));
        server.getLogger().info("Enabling " + plugin.getName());
        server.getPluginManager().enablePlugin(plugin);
        server.tick(100);
        server.getLogger().info(plugin.getName() + (plugin.isEnabled() ? " is enabled" : " is disabled"));
        server.getPluginManager().disablePlugin(plugin);
        server.getPluginManager().disablePlugin(vault);
        server.getLogger().info("Server stopped");
    }
}
