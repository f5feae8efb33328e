package com.melvotia.hfactory.others;

import com.melvotia.hfactory.Main;

import org.bukkit.ChatColor;

public class GetMessages {

    /**
     * The text under the key in mesajlar.yml, with & colour codes translated.
     */
    public static String getMessage(String key) {
        return ChatColor.translateAlternateColorCodes('&', Main.mesajlar.getString(key));
    }
}
