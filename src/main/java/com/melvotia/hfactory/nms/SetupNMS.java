/*
 * Picks the version-specific NBT editor and inventory-title setter by matching the string from
 * GetClassName against six known versions, and stores them in two static fields that other code
 * reads, such as CreateItem through iNbtEditor. setup() must run before any such use. A string
 * that matches no branch leaves both fields as they were, which is null if they were never set, so
 * later calls on them throw NullPointerException.
 */
package com.melvotia.hfactory.nms;

import com.melvotia.hfactory.nms.interfaces.INbtEditor;
import com.melvotia.hfactory.nms.interfaces.ISetInventoryName;
import com.melvotia.hfactory.nms.inventory.SetName_v_1_11_R1;
import com.melvotia.hfactory.nms.inventory.SetName_v_1_12_R1;
import com.melvotia.hfactory.nms.inventory.SetName_v_1_14_R1;
import com.melvotia.hfactory.nms.inventory.SetName_v_1_15_R1;
import com.melvotia.hfactory.nms.inventory.SetName_v_1_16_R3;
import com.melvotia.hfactory.nms.inventory.SetName_v_1_8_R3;
import com.melvotia.hfactory.nms.nbt.NBTEditor_v1_11_R1;
import com.melvotia.hfactory.nms.nbt.NBTEditor_v1_12_R1;
import com.melvotia.hfactory.nms.nbt.NBTEditor_v1_14_R1;
import com.melvotia.hfactory.nms.nbt.NBTEditor_v1_15_R1;
import com.melvotia.hfactory.nms.nbt.NBTEditor_v1_16_R3;
import com.melvotia.hfactory.nms.nbt.NBTEditor_v1_8_R3;
import com.melvotia.hfactory.others.GetClassName;

public class SetupNMS {

    /**
     * Shared and static, written only by setup(), and null until a matching branch runs.
     */
    public static INbtEditor iNbtEditor;
    public static ISetInventoryName iSetInventoryName;
    public void setup() {
        String classname = new GetClassName().getClassName();
        // Matching ignores case, and each branch assigns both fields together, so the two helpers
        // always belong to one version.
        if (classname.equalsIgnoreCase("v1_14_R1")) {
            iNbtEditor = new NBTEditor_v1_14_R1();
            iSetInventoryName = new SetName_v_1_14_R1();
        } else if (classname.equalsIgnoreCase("v1_15_R1")) {
            iNbtEditor = new NBTEditor_v1_15_R1();
            iSetInventoryName = new SetName_v_1_15_R1();
        } else if (classname.equalsIgnoreCase("v1_12_R1")) {
            iNbtEditor = new NBTEditor_v1_12_R1();
            iSetInventoryName = new SetName_v_1_12_R1();
        } else if (classname.equalsIgnoreCase("v1_11_R1")) {
            iNbtEditor = new NBTEditor_v1_11_R1();
            iSetInventoryName = new SetName_v_1_11_R1();
        } else if (classname.equalsIgnoreCase("v1_8_R3")) {
            iNbtEditor = new NBTEditor_v1_8_R3();
            iSetInventoryName = new SetName_v_1_8_R3();
        }else if (classname.equalsIgnoreCase("v1_16_R3")) {
            iNbtEditor = new NBTEditor_v1_16_R3();
            iSetInventoryName = new SetName_v_1_16_R3();
        }
    }
}
