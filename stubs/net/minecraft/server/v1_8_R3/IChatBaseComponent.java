// Stand-in for NMS 1.8_R3's IChatBaseComponent: a chat text.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {

    String getText();
}
