// Stand-in for the Baidu trace SDK's LocationMode.
package com.baidu.trace;

public enum LocationMode {
    High_Accuracy, Battery_Saving, Device_Sensors
}
