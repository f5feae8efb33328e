/*
 * Plays one of four fixed sounds to a player at their own location. The enum constant name is
 * picked by the version string in Main.ver.
 */
package com.melvotia.hfactory.others;

import com.melvotia.hfactory.Main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * The sound names changed after 1.8, so each sound is looked up by the name of the running
 * version.
 */
public class Sounds {

    /**
     * Main.ver must be set before any call. A name missing from the running Sound enum makes
     * valueOf throw IllegalArgumentException. Volume and pitch are both 1.
     */
    private static void play(Player player, String legacy, String modern) {
        Sound sound = Sound.valueOf(Main.ver.startsWith("v1_8") ? legacy : modern);
        player.playSound(player.getLocation(), sound, 1.0F, 1.0F);
    }

    public static void playSoundEntityOrbPickup(Player player) {
        play(player, "ORB_PICKUP", "ENTITY_EXPERIENCE_ORB_PICKUP");
    }

    public static void playSoundVillgerNo(Player player) {
        play(player, "VILLAGER_NO", "ENTITY_VILLAGER_NO");
    }

    public static void playSoundButtonClick(Player player) {
        play(player, "CLICK", "UI_BUTTON_CLICK");
    }

    public static void playSoundLevelup(Player player) {
        play(player, "LEVEL_UP", "ENTITY_PLAYER_LEVELUP");
    }
}
