/*
 * Both values are fixed at construction and have getters only, so a changed key needs a new Item.
 */
package dalrenix.sinforstaff.domain.model;

/**
 * 车牌键盘按键: name 为显示文字, type 为按键类型
 */
public class Item {
    private String name;
    private int type;

    public Item(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
