// Compile-only stand-in for NMS 1.16's EntityPlayer: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_16_R3 and NBTEditor_v1_16_R3 call.
package net.minecraft.server.v1_16_R3;

public abstract class EntityPlayer {

    public PlayerConnection playerConnection;
    public Container activeContainer;

    public abstract void updateInventory(Container container);
}
