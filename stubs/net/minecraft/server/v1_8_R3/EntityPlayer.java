// Stand-in for NMS 1.8_R3's EntityPlayer: the connection and the open window of a player.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public final PlayerConnection playerConnection = new PlayerConnection();
    public final Container defaultContainer = new Container(0);
    public Container activeContainer = defaultContainer;

    /** Resends the window's contents; the stand-in client keeps none, so nothing is sent. */
    public void updateInventory(Container container) {
    }
}
