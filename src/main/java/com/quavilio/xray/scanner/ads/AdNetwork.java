/*
 * Lists the supported ad networks plus a DUMMY entry, each carrying its own name as its label.
 */
package com.quavilio.xray.scanner.ads;

public enum AdNetwork {

    ADMOB("ADMOB"),FACEBOOK("FACEBOOK"), STARTAPP("STARTAPP"),APPNEXT("APPNEXT"), DUMMY("DUMMY");

    private final String label;

    AdNetwork(String label) {
        this.label = label;
    }
}
