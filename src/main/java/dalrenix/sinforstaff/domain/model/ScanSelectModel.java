/*
 * Parses a single JSON response for scan screens into one object. The response may carry a return
 * code, an error message, and any of several lists: salesmen, sites, question types, rules, car
 * lines, waybill types under the key "Data", and network entries. getData is the entry point. It
 * returns null for an empty or unparseable string, otherwise a model in which every list absent
 * from the JSON stays null. Callers must therefore null-check both the model and each list they
 * read.
 */
package dalrenix.sinforstaff.domain.model;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.NetWorkInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanCarLineInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanRuleInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSaleManInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanSiteInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ScanStayInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.WaybillTypeInfo;

public class ScanSelectModel implements Serializable {
    /**
     * Gson fills this class through its implicit no-argument constructor, so the initializer runs.
     * JSON without a retcode key, such as {"sites":[]}, still gives retcode -99.
     */
    private int retcode = -99;
    private String errmsg;
    private List<ScanSaleManInfo> salesmans;
    private List<ScanSiteInfo> sites;
    private List<ScanStayInfo> questions;
    private List<ScanRuleInfo> result;
    private List<ScanCarLineInfo> carlines;
    /**
     * Gson matches JSON keys to field names, so this list fills from the key "Data". The getter
     * and setter names have no effect on parsing.
     */
    private List<WaybillTypeInfo> Data;
    private List<NetWorkInfo> netWork;

    /**
     * A static factory, not an accessor, despite the name. A new Gson instance is built on each
     * call.
     */
    public static ScanSelectModel getData(String object) {
        ScanSelectModel model = null;
        try {
            Gson gson = new Gson();
            // TextUtils.isEmpty is true for both null and "". In either case parsing is skipped
            // and null is returned.
            if (!TextUtils.isEmpty(object)) {
                model = gson.fromJson(object, ScanSelectModel.class);
            }
        } catch (Exception ex) {

        }
        return model;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<ScanSaleManInfo> getSalesmans() {
        return salesmans;
    }

    public void setSalesmans(List<ScanSaleManInfo> salesmans) {
        this.salesmans = salesmans;
    }

    public List<ScanSiteInfo> getSites() {
        return sites;
    }

    public void setSites(List<ScanSiteInfo> sites) {
        this.sites = sites;
    }

    public List<ScanStayInfo> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ScanStayInfo> questions) {
        this.questions = questions;
    }

    public List<ScanRuleInfo> getResult() {
        return result;
    }

    public void setResult(List<ScanRuleInfo> result) {
        this.result = result;
    }

    public List<ScanCarLineInfo> getCarlines() {
        return carlines;
    }

    public void setCarlines(List<ScanCarLineInfo> carlines) {
        this.carlines = carlines;
    }

    /**
     * Returns the Data list. Its setter is named setData, so the pair does not share a name.
     */
    public List<WaybillTypeInfo> getTypeInfo() {
        return Data;
    }

    public void setData(List<WaybillTypeInfo> data) {
        this.Data = data;
    }

    public List<NetWorkInfo> getNetWork() {
        return netWork;
    }

    public void setNetWork(List<NetWorkInfo> netWork) {
        this.netWork = netWork;
    }
}
