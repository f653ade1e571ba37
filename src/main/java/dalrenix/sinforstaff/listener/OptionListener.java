/*
 * Callback handed one offline map update element on each option call.
 */
package dalrenix.sinforstaff.listener;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;

/**
 * 操作调用
 */
public interface OptionListener {
    public void option(MKOLUpdateElement element);
}
