// Compile-only stand-in for NMS 1.15's Containers: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_15_R1 and NBTEditor_v1_15_R1 call.
package net.minecraft.server.v1_15_R1;

public abstract class Containers<T extends Container> {

    public static Containers<Container> GENERIC_9X1, GENERIC_9X2, GENERIC_9X3, GENERIC_9X4, GENERIC_9X5, GENERIC_9X6;
}
