package dalrenix.sinforstaff.event;

import com.neo.duan.event.base.BaseEvent;

/**
 * 修改密码后重新登录: code 0 时主界面关闭
 */
public class XgloginEvent extends BaseEvent {
}
