// Compile-only stand-in for NMS 1.11's ItemStack: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_11_R1 and NBTEditor_v1_11_R1 call.
package net.minecraft.server.v1_11_R1;

public abstract class ItemStack {

    public abstract boolean hasTag();

    public abstract NBTTagCompound getTag();

    public abstract void setTag(NBTTagCompound tag);
}
