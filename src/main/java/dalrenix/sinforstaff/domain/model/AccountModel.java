package dalrenix.sinforstaff.domain.model;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;

/**
 * 请求的账户信息: 由 KJHttpClient.setAccountModel 保存
 */
public class AccountModel extends BaseDataModel {
}
