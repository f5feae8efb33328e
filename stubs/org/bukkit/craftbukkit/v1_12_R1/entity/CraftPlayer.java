// Compile-only stand-in for CraftBukkit 1.12's CraftPlayer: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_12_R1 and NBTEditor_v1_12_R1 call.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.entity.Player;

public abstract class CraftPlayer implements Player {

    public abstract EntityPlayer getHandle();
}
