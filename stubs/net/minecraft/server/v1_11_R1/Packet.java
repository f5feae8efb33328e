// Compile-only stand-in for NMS 1.11's Packet: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_11_R1 and NBTEditor_v1_11_R1 call.
package net.minecraft.server.v1_11_R1;

public interface Packet<T> {
}
