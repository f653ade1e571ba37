// Stand-in for the jalvabex print SDK's Barcode: a barcode/2D code of a type (e.g. 73 CODE128, 102 QR) with three
// size parameters and its content.
package com.jalvabex.android_print_sdk;

public class Barcode {
    public final byte type;
    public final int param1, param2, param3;
    public final String content;

    public Barcode(byte type, int param1, int param2, int param3, String content) {
        this.type = type;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.content = content;
    }

    @Override
    public String toString() {
        return type + " " + param1 + " " + param2 + " " + param3 + " " + content;
    }
}
