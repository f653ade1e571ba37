/*
 * Response holder pairing a sequence id and an order id with a nested payload, a message and a
 * numeric code.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

public class DianziqianshouInfo extends BaseDataModel {

    private String SEQID;
    private String ORDERID;
    /**
     * This field's type is the nested DataInfo declared below, which shadows the package's picker
     * DataInfo inside this class.
     */
    private DataInfo data;
    private String msg;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;

    public String getSEQID() {
        return SEQID;
    }

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public void setORDERID(String ORDERID) {
        this.ORDERID = ORDERID;
    }

    public DataInfo getData() {
        return data;
    }

    public void setData(DataInfo data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Non-static inner class carrying only an order id.
     */
    public class DataInfo {
        String orderid;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
