// Stand-in for NMS 1.8_R3's PacketPlayOutOpenWindow: (re)opens a window on the client with a title.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutOpenWindow implements Packet {

    public final int windowId;
    public final String type;
    public final IChatBaseComponent title;
    public final int slots;

    public PacketPlayOutOpenWindow(int windowId, String type, IChatBaseComponent title, int slots) {
        this.windowId = windowId;
        this.type = type;
        this.title = title;
        this.slots = slots;
    }
}
