// Stand-in for NMS 1.8_R3's Packet: what the server sends a client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
