// Compile-only stand-in for NMS 1.14's IChatBaseComponent: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_14_R1 and NBTEditor_v1_14_R1 call.
package net.minecraft.server.v1_14_R1;

public interface IChatBaseComponent {
}
