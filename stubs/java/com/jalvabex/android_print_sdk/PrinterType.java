// Stand-in for the jalvabex print SDK's PrinterType: the printer models (M31/ML31 print 576 dots wide, M21 384).
package com.jalvabex.android_print_sdk;

public enum PrinterType {
    M21, M31, ML31
}
