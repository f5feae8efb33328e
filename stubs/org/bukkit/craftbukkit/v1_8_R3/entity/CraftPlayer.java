// Stand-in for CraftBukkit's CraftPlayer: an online player of the stand-in server, with the NMS
// handle the window-title helper uses. Drivers: click, getMessages, getSounds, getSentTitle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.Container;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutOpenWindow;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final boolean op;
    private final EntityPlayer handle = new EntityPlayer();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> sounds = new ArrayList<>();
    private InventoryView view;
    private int windowIds;

    public CraftPlayer(CraftServer server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean isOnline() {
        // Always true in this stub; CraftBukkit answers whether the player is still connected.
        return true;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public Location getLocation() {
        // A fresh Location with no position here, unlike CraftBukkit, which gives the player's
        // current position.
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only the sound is recorded; location, volume and pitch are ignored.
        sounds.add(sound);
    }

    @Override
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public InventoryView getOpenInventory() {
        return view;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        // Unlike CraftBukkit, no InventoryOpenEvent fires and no open-window packet is sent here.
        closeInventory();
        view = new InventoryView(this, inventory);
        handle.activeContainer = new Container(++windowIds % 100 + 1);
        return view;
    }

    @Override
    public void closeInventory() {
        InventoryView closing = view;
        if (closing != null) {
            view = null;
            handle.activeContainer = handle.defaultContainer;
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closing));
        }
    }

    /** Driver: clicks a slot of the open inventory. */
    public void click(int rawSlot, ClickType click) {
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(view, rawSlot, click));
    }

    /** Driver: the messages this player got, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    /** Driver: the sounds this player heard, oldest first. */
    public List<Sound> getSounds() {
        return sounds;
    }

    /** Driver: the window title last sent to this player's client, or null. */
    public String getSentTitle() {
        String title = null;
        for (Object packet : handle.playerConnection.sentPackets) {
            if (packet instanceof PacketPlayOutOpenWindow) {
                title = ((PacketPlayOutOpenWindow) packet).title.getText();
            }
        }
        return title;
    }
}
