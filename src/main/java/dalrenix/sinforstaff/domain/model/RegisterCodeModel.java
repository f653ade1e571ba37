/*
 * Adds a registration code and a status to BaseDataModel. Both are kept as strings and stored and
 * returned without parsing or checks.
 */
package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

/**
 * 注册码返回字段
 */
public class RegisterCodeModel extends BaseDataModel {
    private String RegisterCode;//注册码
    private String Status;//状态

    public String getRegisterCode() {
        return RegisterCode;
    }

    public void setRegisterCode(String RegisterCode) {
        this.RegisterCode = RegisterCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
