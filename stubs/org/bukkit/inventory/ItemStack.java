// Stand-in for Bukkit's ItemStack. Besides its meta, a stack carries its NBT tag, which
// CraftItemStack copies to and from the NMS stack.
package org.bukkit.inventory;

import java.util.Objects;

import net.kyori.adventure.nbt.CompoundBinaryTag;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

    private final Material type;
    private final int amount;
    private final short durability;
    private ItemMeta meta = new CraftMetaItem();
    private CompoundBinaryTag tag = CompoundBinaryTag.empty();

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    /** A copy: changes show only after setItemMeta. */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? new CraftMetaItem() : itemMeta.clone();
        return true;
    }

    /** Stand-in only: the stack's NBT tag, for CraftItemStack. */
    public CompoundBinaryTag getTag() {
        return tag;
    }

    public void setTag(CompoundBinaryTag tag) {
        this.tag = tag;
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.meta = meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) {
            return false;
        }
        ItemStack other = (ItemStack) o;
        return type == other.type && amount == other.amount && durability == other.durability
                && meta.equals(other.meta) && tag.equals(other.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, meta, tag);
    }
}
