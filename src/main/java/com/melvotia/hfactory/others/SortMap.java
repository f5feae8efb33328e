/*
 * Reorders a map of item stacks by their Double values into a new map that iterates in that order.
 * The map passed in is only read.
 */
package com.melvotia.hfactory.others;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class SortMap {

    /**
     * The same entries ordered by value: smallest first when ascending is true, largest first
     * otherwise.
     */
    public static Map<ItemStack, Double> sort(Map<ItemStack, Double> unsortMap, boolean ascending) {
        List<Map.Entry<ItemStack, Double>> entries = new ArrayList<>(unsortMap.entrySet());
        // List.sort is stable, so equal values keep their input order. Reversing for descending
        // order then also flips the order of those ties.
        entries.sort(Map.Entry.comparingByValue());
        if (!ascending) {
            Collections.reverse(entries);
        }
        // A LinkedHashMap keeps the sorted order when callers iterate over the result.
        Map<ItemStack, Double> sorted = new LinkedHashMap<>();
        for (Map.Entry<ItemStack, Double> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }
}
