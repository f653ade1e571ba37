/*
 * Stores a salesman record in Realm, keyed by salesmanId through @PrimaryKey, so two stored
 * objects cannot share an id; getters return the raw fields.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class ScanSaleManInfo extends RealmObject implements Serializable {

	@PrimaryKey
	String salesmanId;

	String salesmanName;

	public String getSalesmanId() {
		return salesmanId;
	}

	public void setSalesmanId(String salesmanId) {
		this.salesmanId = salesmanId;
	}

	public String getSalesmanName() {
		return salesmanName;
	}

	public void setSalesmanName(String salesmanName) {
		this.salesmanName = salesmanName;
	}

}
