// Stand-in for NMS 1.8_R3's Container: an open window, known to the client by its id.
package net.minecraft.server.v1_8_R3;

public class Container {

    public int windowId;

    public Container(int windowId) {
        this.windowId = windowId;
    }
}
