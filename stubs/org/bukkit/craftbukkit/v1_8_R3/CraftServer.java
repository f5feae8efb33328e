// Stand-in for CraftBukkit's server, running as v1_8_R3 (GetClassName reads the version from this
// package). Drivers for the launcher and the tests: the constructor, addPlayer and tick.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.SimplePluginManager;

public class CraftServer implements Server {

    private final Logger logger = Logger.getLogger("Minecraft");
    private final SimplePluginManager pluginManager;
    private final CraftScheduler scheduler = new CraftScheduler();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();

    /** Creates the server with its plugins folder and makes it the one Bukkit answers for. */
    public CraftServer(File pluginsFolder) {
        pluginManager = new SimplePluginManager(pluginsFolder);
        logger.setUseParentHandlers(false);
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        Handler console = new ConsoleHandler();
        console.setFormatter(new Formatter() {
            @Override
            public String format(LogRecord record) {
                return "[" + record.getLevel() + "] " + formatMessage(record) + System.lineSeparator()
                        + (record.getThrown() != null ? record.getThrown() + System.lineSeparator() : "");
            }
        });
        logger.addHandler(console);
        Bukkit.setServer(this);
    }

    /** Driver: an online player, operator or not. */
    public CraftPlayer addPlayer(String name, boolean op) {
        CraftPlayer player = new CraftPlayer(this, name, op);
        players.put(name, player);
        return player;
    }

    /** Driver: advances the given number of ticks (20 a second). */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            scheduler.mainThreadHeartbeat();
        }
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public SimplePluginManager getServicesManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    /** The player of that name ignoring case, else the one whose name starts with it, the shortest first. */
    @Override
    public Player getPlayer(String name) {
        Player found = null;
        for (CraftPlayer player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return pluginManager.getCommand(name);
    }

    /** Runs "label arg1 arg2 ..." through the plugin command of that label, if any. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(parts[0]);
        return command != null && command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new CraftInventory(owner, type.getDefaultSize(), title);
    }
}
