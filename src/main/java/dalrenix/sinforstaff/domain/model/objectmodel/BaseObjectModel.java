/*
 * Empty Serializable base with no fields or methods of its own.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.io.Serializable;

public class BaseObjectModel implements Serializable {

}
