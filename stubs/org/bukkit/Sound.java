// Stand-in for Bukkit 1.8's Sound: the 1.8 names of the four sounds hFactory plays.
package org.bukkit;

public enum Sound {
    CLICK, LEVEL_UP, ORB_PICKUP, VILLAGER_NO
}
