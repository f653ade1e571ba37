package dalrenix.sinforstaff;

import android.app.Activity;

import org.junit.Test;

import static dalrenix.sinforstaff.QueryJobsTest.settle;
import static dalrenix.sinforstaff.QueryJobsTest.tap;

/** Issue 19: the Tools tab (J60–J69). */
@org.robolectric.annotation.Config(qualifiers = "w480dp-h1600dp")
public class ToolsJobsTest extends AppTestBase {
    static Activity toolsTab(String user) throws Exception {
        Activity main = login(toLogin(), user, "123456");
        tap(main, "工具");
        settle();
        return main;
    }

    @Test
    public void explore() throws Exception {
        Activity main = toolsTab("1001");
        System.out.println("TEXTS tools " + texts(main));
        snapshot(main, "ToolsTab");
        for (String b : new String[]{"物流查询", "服务区域查询", "违禁品查询", "围栏查询", "学习园地", "内部公告", "公司新闻", "直营公告", "创业乐园", "地区/区域反馈登记", "总裁办信箱", "问卷调查"}) {
            try {
                tap(main, b);
                Activity a = next(main);
                settle();
                System.out.println("TEXTS " + b + " " + a.getClass().getSimpleName() + " " + texts(a) + " toast=" + toast());
                snapshot(a, a.getClass().getSimpleName());
            } catch (Throwable e) {
                System.out.println("TEXTS FAIL " + b);
                e.printStackTrace(System.out);
            }
        }
    }
}
