// Stand-in for Bukkit's Location: where a sound is played; the stand-in world has no coordinates.
package org.bukkit;

public class Location {
}
