// Stand-in for the Baidu trace SDK's Trace: a recording service description (only held as a field by the app).
package com.baidu.trace;

public class Trace {
}
