package com.melvotia.hfactory.others;

public class FormattedTime {

    /**
     * Whole seconds as hours, minutes and seconds, leaving out the zero parts: 3725 gives
     * "1 saat 2 dakika 5 saniye", 0 gives "0 saniye".
     */
    public static String get(double seconds) {
        long total = (long) seconds;
        long saat = total / 3600;
        long dakika = total % 3600 / 60;
        long saniye = total % 60;
        StringBuilder text = new StringBuilder();
        if (saat > 0) {
            text.append(saat).append(" saat ");
        }
        if (dakika > 0) {
            text.append(dakika).append(" dakika ");
        }
        if (saniye > 0 || text.length() == 0) {
            text.append(saniye).append(" saniye");
        }
        return text.toString().trim();
    }
}
