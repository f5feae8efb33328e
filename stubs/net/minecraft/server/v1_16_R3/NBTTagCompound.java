// Compile-only stand-in for NMS 1.16's NBTTagCompound: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_16_R3 and NBTEditor_v1_16_R3 call.
package net.minecraft.server.v1_16_R3;

public class NBTTagCompound {

    public void setString(String key, String value) {
        throw new UnsupportedOperationException();
    }

    public String getString(String key) {
        throw new UnsupportedOperationException();
    }

    public NBTTagCompound a(NBTTagCompound other) {
        throw new UnsupportedOperationException();
    }
}
