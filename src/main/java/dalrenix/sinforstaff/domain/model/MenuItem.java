/*
 * Each constructor fills only the fields that belong to its own use.
 */
package dalrenix.sinforstaff.domain.model;

/**
 * 菜单项 (图标, 标题, 角标数), 或上传的文件 (标题, 路径, 表单名)
 */
public class MenuItem {
    private int icon;
    private String title;
    private int bage;
    private String path;
    private String name;

    /**
     * Menu form: path and name stay null.
     */
    public MenuItem(int icon, String title, int bage) {
        this.icon = icon;
        this.title = title;
        this.bage = bage;
    }

    /**
     * File form: icon and bage stay 0, so a reader must know which form it holds.
     */
    public MenuItem(String title, String path, String name) {
        this.title = title;
        this.path = path;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getBage() {
        return bage;
    }

    /**
     * bage is the only mutable field, so a count can be updated in place.
     */
    public void setBage(int bage) {
        this.bage = bage;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
