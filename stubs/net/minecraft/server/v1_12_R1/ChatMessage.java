// Compile-only stand-in for NMS 1.12's ChatMessage: the stand-in server runs as v1_8_R3, so this is never
// run; it holds only what SetName_v_1_12_R1 and NBTEditor_v1_12_R1 call.
package net.minecraft.server.v1_12_R1;

public class ChatMessage implements IChatBaseComponent {

    public ChatMessage(String text, Object... args) {
        throw new UnsupportedOperationException();
    }
}
