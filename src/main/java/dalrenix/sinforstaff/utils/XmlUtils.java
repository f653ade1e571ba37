/*
 * Builds an in-memory area tree from an XML stream with a pull parser, and can revive one
 * Java-serialised object from Base64 text. startParsing walks the start tags in document order and
 * remembers the most recently opened country, province, city and area. Each new element is
 * attached to the latest open element one level up, so the tree follows document order rather than
 * closing tags. Instances come from a lazily created singleton, while String2Object is static and
 * needs no instance.
 */
package dalrenix.sinforstaff.utils;

import android.util.Base64;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CityItem;
import dalrenix.sinforstaff.domain.model.objectmodel.CountryItem;
import dalrenix.sinforstaff.domain.model.objectmodel.ProvinceItem;
import dalrenix.sinforstaff.domain.model.objectmodel.StreetItem;

/**
 * Reads the area tree (assets/areas_order.xml): nested elements country > province > city > area >
 * street, each with the attributes Id, name and Pid.
 */
public class XmlUtils {
    private static XmlUtils instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized XmlUtils getInstance() {
        if (instance == null) {
            instance = new XmlUtils();
        }
        return instance;
    }

    public CountryItem startParsing(InputStream in) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        CountryItem country = null;
        ProvinceItem province = null;
        CityItem city = null;
        AreaItem area = null;
        // Only start tags matter; end tags, text and the document start are skipped. A parent
        // therefore stays current until a new element of its own level opens.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            // Tag names are compared in lower case, so Country and COUNTRY both match. The
            // attribute names Id, name and Pid must match exactly, and a missing attribute gives
            // null.
            String tag = parser.getName().toLowerCase();
            String id = parser.getAttributeValue(null, "Id");
            String name = parser.getAttributeValue(null, "name");
            String pid = parser.getAttributeValue(null, "Pid");
            // A new country element starts a fresh tree, and the method returns the country opened
            // last.
            if (tag.equals("country")) {
                country = new CountryItem();
                country.setId(id);
                country.setName(name);
                country.setPid(pid);
                country.setItems(new ArrayList<ProvinceItem>());
            } else if (tag.equals("province") && country != null) {
                province = new ProvinceItem();
                province.setId(id);
                province.setName(name);
                province.setPid(pid);
                province.setItems(new ArrayList<CityItem>());
                country.getItems().add(province);
            } else if (tag.equals("city") && province != null) {
                city = new CityItem();
                city.setId(id);
                city.setName(name);
                city.setPid(pid);
                city.setItems(new ArrayList<AreaItem>());
                province.getItems().add(city);
            } else if (tag.equals("area") && city != null) {
                area = new AreaItem();
                area.setId(id);
                area.setName(name);
                area.setPid(pid);
                area.setItems(new ArrayList<StreetItem>());
                city.getItems().add(area);
            } else if (tag.equals("street") && area != null) {
                StreetItem street = new StreetItem();
                street.setId(id);
                street.setName(name);
                street.setPid(pid);
                area.getItems().add(street);
            }
        }
        // The caller's stream is closed here once the whole document has been read.
        in.close();
        // Null when the document held no country element.
        return country;
    }

    /** Reads back an object stored as Base64 text of its Java serialisation. */
    public static Object String2Object(String str) throws Exception {
        // Decodes with Base64.DEFAULT, then performs a single readObject, and the caller casts the
        // result. Malformed Base64 or bytes that are not Java serialisation end in an exception.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
        Object object = in.readObject();
        in.close();
        return object;
    }
}
