// Stand-in for the maker's licence server client. It always refuses: there is no key, setting or
// flag that passes it.
package com.melvotia.licenseapi;

public final class License {

    private License() {
    }

    public static boolean has(String product) {
        return false;
    }
}
