/*
 * Region node with Id, name, Pid and a list of ProvinceItem entries, plus a toString that prints
 * all four fields.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;
import java.util.List;

public class CountryItem implements Serializable{

    private String Id;

    private String name;

    private String Pid;

    /**
     * Java serialization of a CountryItem also writes this list, so it succeeds only when the list
     * and each ProvinceItem are serializable.
     */
    private List<ProvinceItem> items;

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

    public List<ProvinceItem> getItems() {
        return items;
    }

    public void setItems(List<ProvinceItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints items through the list's own toString, so output grows with the nested entries.
        return "CountryItem{" +
                "Id='" + Id + '\'' +
                ", name='" + name + '\'' +
                ", Pid='" + Pid + '\'' +
                ", items=" + items +
                '}';
    }
}
