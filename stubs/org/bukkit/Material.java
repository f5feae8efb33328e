// Stand-in for Bukkit 1.8's Material: the legacy names hFactory's code and config.yml use.
package org.bukkit;

public enum Material {
    ANVIL, ARROW, BARRIER, BOOK, CHEST, EMERALD, EMPTY_MAP, EXP_BOTTLE, GOLD_INGOT, IRON_PICKAXE, NAME_TAG, PAPER,
    SKULL_ITEM, STAINED_GLASS_PANE, WATCH
}
