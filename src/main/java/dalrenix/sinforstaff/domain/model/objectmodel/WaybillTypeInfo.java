/*
 * Read-only waybill type holding its service types as a list of ServiceTypeInfo, each an int id
 * with a display name; an unfilled list reads null and an unfilled id 0.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * 运单类型及其服务类型
 */
public class WaybillTypeInfo extends BaseInfo {
    private List<ServiceTypeInfo> list;

    public List<ServiceTypeInfo> getList() {
        return list;
    }

    public static class ServiceTypeInfo extends BaseInfo {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
