/*
 * Read-only logistics result made of three lists: info rows, picture rows and trace entries, each
 * kept in the order it was filled.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * 物流查询结果: 运单信息, 图片链接和轨迹
 */
public class LogisticInfo extends BaseDataModel {
    /**
     * Here ItemInfo means the nested class below, because a member class shadows the package's
     * top-level ItemInfo of the same name.
     */
    private List<ItemInfo> info;
    /**
     * Pictures use the same row type, so each row can carry a url next to its name and value.
     */
    private List<ItemInfo> pics;
    private List<TraceInfo> trace;

    public List<ItemInfo> getInfo() {
        return info;
    }

    public List<ItemInfo> getPics() {
        return pics;
    }

    public List<TraceInfo> getTrace() {
        return trace;
    }

    public static class ItemInfo extends BaseInfo {
        private String name;
        private String value;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Read-only pair of strings; scantime is text, and nothing here sorts the trace by it.
     */
    public static class TraceInfo extends BaseInfo {
        private String msginfo;
        private String scantime;

        public String getMsginfo() {
            return msginfo;
        }

        public String getScantime() {
            return scantime;
        }
    }
}
