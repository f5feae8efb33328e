// Stand-in for NMS 1.8_R3's MojangsonParser: SNBT text to a compound, by adventure-nbt's TagStringIO.
package net.minecraft.server.v1_8_R3;

import java.io.IOException;

import net.kyori.adventure.nbt.TagStringIO;

public final class MojangsonParser {

    private MojangsonParser() {
    }

    public static NBTTagCompound parse(String snbt) {
        try {
            return new NBTTagCompound(TagStringIO.get().asCompound(snbt));
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid SNBT: " + snbt, e);
        }
    }
}
