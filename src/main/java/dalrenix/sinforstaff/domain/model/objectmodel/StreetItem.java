/*
 * A Serializable street entry with an Id, a name and a Pid. Its toString prints all three fields.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;

public class StreetItem  implements Serializable{

        private String Id;
        private String name;
        /**
         * Pid is stored as given, and nothing here checks that it matches another item's Id.
         */
        private String Pid;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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

    /**
     * A null field prints as the word null inside quotes, for example Id='null'.
     */
    @Override
    public String toString() {
        return "StreetItem{" +
                "Id='" + Id + '\'' +
                ", name='" + name + '\'' +
                ", Pid='" + Pid + '\'' +
                '}';
    }
}
