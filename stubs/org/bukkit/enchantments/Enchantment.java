// Stand-in for Bukkit's Enchantment: only LUCK, which hFactory adds for the glint.
package org.bukkit.enchantments;

public class Enchantment {

    public static final Enchantment LUCK = new Enchantment("LUCK");

    private final String name;

    protected Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
