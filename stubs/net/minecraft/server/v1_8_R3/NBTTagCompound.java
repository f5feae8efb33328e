// Stand-in for NMS 1.8_R3's NBTTagCompound, on adventure-nbt's immutable CompoundBinaryTag.
package net.minecraft.server.v1_8_R3;

import net.kyori.adventure.nbt.CompoundBinaryTag;

public class NBTTagCompound {

    private CompoundBinaryTag tag;

    public NBTTagCompound() {
        this(CompoundBinaryTag.empty());
    }

    public NBTTagCompound(CompoundBinaryTag tag) {
        this.tag = tag;
    }

    public CompoundBinaryTag getTag() {
        return tag;
    }

    public void setString(String key, String value) {
        tag = tag.putString(key, value);
    }

    /** "" when the key is absent. */
    public String getString(String key) {
        return tag.getString(key);
    }

    /** Merges the other compound's entries into this one. */
    public void a(NBTTagCompound other) {
        tag = tag.put(other.tag);
    }
}
