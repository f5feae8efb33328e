package com.melvotia.hfactory.nms.inventory;

import com.melvotia.hfactory.nms.interfaces.ISetInventoryName;

import net.minecraft.server.v1_15_R1.ChatMessage;
import net.minecraft.server.v1_15_R1.Containers;
import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.PacketPlayOutOpenWindow;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

public class SetName_v_1_15_R1 implements ISetInventoryName {

    public void setInventoryTitle(Player player, String title) {
        InventoryView inventory = player.getOpenInventory();
        // Nothing is sent when there is no open view or its title is null.
        if (inventory == null) {
            return;
        }
        if (inventory.getTitle() == null) {
            return;
        }

        // re-open the current window with a new title, then resend its contents
        EntityPlayer ep = ((CraftPlayer) player).getHandle();
        // The type follows the rows of the current top inventory (nine slots each); & colour
        // codes are translated first.
        int rows = player.getOpenInventory().getTopInventory().getSize() / 9;
        Containers<?> type = rows == 1 ? Containers.GENERIC_9X1 : rows == 2 ? Containers.GENERIC_9X2 : rows == 3 ? Containers.GENERIC_9X3 : rows == 4 ? Containers.GENERIC_9X4 : rows == 5 ? Containers.GENERIC_9X5 : Containers.GENERIC_9X6;
        ep.playerConnection.sendPacket(new PacketPlayOutOpenWindow(ep.activeContainer.windowId, type , new ChatMessage(ChatColor.translateAlternateColorCodes('&', title))));
        ep.updateInventory(ep.activeContainer);

    }

}
