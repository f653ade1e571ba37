// Stand-in for the Bluetooth scale SDK's ScaleDevice: one scale and the last weight it reported (kg).
package dalrenix.sinforstaff.scale;

public class ScaleDevice {
    public String devicename;
    public String deviceaddr;
    public float scalevalue;
}
