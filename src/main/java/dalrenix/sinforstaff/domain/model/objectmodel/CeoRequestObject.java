/*
 * Mutable form for a new letter, filled through setters and read by CeoLogic.save, which sends
 * each value under its own parameter key.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import com.neo.duan.entity.base.BaseInfo;

/**
 * CEO 信箱来信: 内容, 邮箱, 电话, 类型, 标题, 图片 (逗号分隔)
 */
public class CeoRequestObject extends BaseInfo {
    private String content;
    private String email;
    private String telephone;
    /**
     * Sent as TYPEID, so it holds the type code as a string.
     */
    private String type;
    private String title;
    /**
     * One string, not a list. CeoLogic.save passes it unchanged as PICURLS, so any joining happens
     * before setPics.
     */
    private String pics;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
