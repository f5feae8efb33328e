// Compile-only stand-in for NMS 1.15's MojangsonParser: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_15_R1 and NBTEditor_v1_15_R1 call.
package net.minecraft.server.v1_15_R1;

public final class MojangsonParser {

    public static NBTTagCompound parse(String snbt) {
        throw new UnsupportedOperationException();
    }
}
