/*
 * Represents one area node by its own id, its name and its parent id Pid, with a StreetItem list
 * nested beneath it. Being Serializable lets it go through Java object serialization, provided the
 * list and its items can too.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;
import java.util.List;

public class AreaItem implements Serializable {

    private String Id;
    private String name;
    private String Pid;
    private List<StreetItem> items;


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

    public List<StreetItem> getItems() {
        return items;
    }

    public void setItems(List<StreetItem> items) {
        this.items = items;
    }

    /**
     * Prints the items list through List.toString, which calls toString on each StreetItem in
     * turn.
     */
    @Override
    public String toString() {
        return "AreaItem{" +
                "Id='" + Id + '\'' +
                ", name='" + name + '\'' +
                ", Pid='" + Pid + '\'' +
                ", items=" + items +
                '}';
    }
}
