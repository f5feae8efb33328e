// Compile-only stand-in for NMS 1.16's Containers: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_16_R3 and NBTEditor_v1_16_R3 call.
package net.minecraft.server.v1_16_R3;

public abstract class Containers<T extends Container> {

    public static Containers<Container> GENERIC_9X1, GENERIC_9X2, GENERIC_9X3, GENERIC_9X4, GENERIC_9X5, GENERIC_9X6;
}
