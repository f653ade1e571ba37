/*
 * SMS template with an id, title and body plus the ExtraData parameters a user fills in; both
 * classes are read-only and expose fields that nothing here assigns.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

import java.util.List;

/**
 * 短信模板: 模板内容和需要填写的参数
 */
public class SmsTempInfo extends BaseInfo {
    private String id;
    private String title;
    private String body;
    private List<ExtraData> data;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public List<ExtraData> getData() {
        return data;
    }

    /**
     * 模板参数: name 为参数名, text 为显示名, required 为 1 时必填
     */
    public static class ExtraData extends BaseInfo {
        /**
         * required is an int flag, so a parameter whose value was never filled reads as 0.
         */
        private String name;
        private String text;
        private int required;

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        public int getRequired() {
            return required;
        }
    }
}
