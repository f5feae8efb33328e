/*
 * Turns a current value out of a maximum into a fixed 50-character bar of green and red, rebuilt
 * from the two stored numbers on each get call.
 */
package com.melvotia.hfactory.others;

public class ProgressBar {

    private static final int BARS = 50;

    private final double max;
    private final double current;

    public ProgressBar(double max, double current) {
        this.max = max;
        this.current = current;
    }

    /**
     * 50 bars, the done share green and the rest red, e.g. "§a§l|||§c§l|||…".
     */
    public String get() {
        // Clamped to 0..50: a current above max gives all green, a negative current all red. For
        // example, max 3600 and current 72 give 50 * 72 / 3600 = 1 green bar.
        int done = (int) Math.max(0, Math.min(BARS, BARS * current / max));
        StringBuilder bar = new StringBuilder("§a§l");
        for (int i = 0; i < BARS; i++) {
            if (i == done) {
                bar.append("§c§l");
            }
            bar.append('|');
        }
        return bar.toString();
    }
}
