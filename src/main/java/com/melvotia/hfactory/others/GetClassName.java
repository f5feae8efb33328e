package com.melvotia.hfactory.others;

import org.bukkit.Bukkit;

public class GetClassName {

    /**
     * The running server's version package, such as v1_8_R3, read from the package of its
     * CraftServer class (org.bukkit.craftbukkit.v1_8_R3).
     */
    public String getClassName() {
        return Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
    }
}
