/*
 * Serializable city entry with an id, a name, a Pid and a list of AreaItem, all set through
 * setters.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;
import java.util.List;

public class CityItem implements Serializable{

    private String Id;

    private String name;

    private String Pid;

    /**
     * Declared as a List, so serializing a CityItem works only when the actual list and its
     * AreaItem elements are serializable.
     */
    private List<AreaItem> items;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return Pid;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public List<AreaItem> getItems() {
        return items;
    }

    public void setItems(List<AreaItem> items) {
        this.items = items;
    }

    /**
     * Includes every item's own toString, so a long list makes a long string.
     */
    @Override
    public String toString() {
        return "CityItem{" +
                "Id='" + Id + '\'' +
                ", name='" + name + '\'' +
                ", Pid='" + Pid + '\'' +
                ", items=" + items +
                '}';
    }
}
