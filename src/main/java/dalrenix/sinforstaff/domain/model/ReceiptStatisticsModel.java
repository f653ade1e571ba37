/*
 * Holds per-employee receipt statistics and splits them into three time-slot views. getDataOne,
 * getDataTwo and getDataThree each build new ReceiptStatisticsInfo objects rather than changing
 * Data. Each copies the shared fields (name, ID, received count, day/night shift) plus that slot's
 * numbered flag, begin and end times, entered count and rate into the unnumbered fields. It then
 * tags the copy with timeType T1, T2 or T3. A slot is kept only when it has both times and
 * non-zero entered and rate values. Each call returns a fresh list.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.BaseDataModel;
import dalrenix.sinforstaff.domain.model.objectmodel.ReceiptStatisticsInfo;
import dalrenix.sinforstaff.utils.Utils;

/**
 * 今日收件统计
 */
public class ReceiptStatisticsModel extends BaseDataModel {
    private List<ReceiptStatisticsInfo> Data;

    public List<ReceiptStatisticsInfo> getData() {
        return Data;
    }

    public void setData(List<ReceiptStatisticsInfo> data) {
        Data = data;
    }

    /**
     * Example: an item with BEGINTIME1 and ENDTIME1 filled, OKENTER1 "12" and OKRATE1 "0.8" yields
     * one T1 entry. The same item with OKRATE1 "0.0" yields nothing.
     */
    public List<ReceiptStatisticsInfo> getDataOne() {
        List<ReceiptStatisticsInfo> list = new ArrayList<>();
        // A null Data gives an empty list, not null.
        if (Data != null) {
            for (ReceiptStatisticsInfo infoItem : Data) {
                ReceiptStatisticsInfo info = new ReceiptStatisticsInfo();
                info.setEMPNAME(infoItem.getEMPNAME());//姓名
                info.setEMPID(infoItem.getEMPID());
                info.setCURFLAG(infoItem.getCURFLAG1());
                info.setBEGINTIME(infoItem.getBEGINTIME1());
                info.setENDTIME(infoItem.getENDTIME1());
                info.setSTATQTY(infoItem.getSTATQTY());//收件件数
                info.setOKENTER(infoItem.getOKENTER1());//入星件数
                info.setOKRATE(infoItem.getOKRATE1());//入星率
                info.setDAYPARTING(infoItem.getDAYPARTING());//白班夜班
                // The tag records which slot the copied numbered fields came from, since after
                // copying they all sit in the same unnumbered fields.
                info.setTimeType("T1");
                // Zero is matched as exact text: only "0" for the entered count and "0.0" for the
                // rate exclude a row. A row also needs non-empty begin and end times, as judged by
                // Utils.isEmpty.
                if (!Utils.isEmpty(infoItem.getBEGINTIME1()) && !Utils.isEmpty(infoItem.getENDTIME1()) && !infoItem.getOKENTER1().equals("0") && !infoItem.getOKRATE1().equals("0.0")) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Same as getDataOne but reads the fields numbered 2 and tags rows "T2". Rows keep the item's
     * order in Data.
     */
    public List<ReceiptStatisticsInfo> getDataTwo() {
        List<ReceiptStatisticsInfo> list = new ArrayList<>();
        if (Data != null) {
            for (ReceiptStatisticsInfo infoItem : Data) {
                ReceiptStatisticsInfo info = new ReceiptStatisticsInfo();
                info.setEMPNAME(infoItem.getEMPNAME());//姓名
                info.setEMPID(infoItem.getEMPID());
                info.setCURFLAG(infoItem.getCURFLAG2());
                info.setBEGINTIME(infoItem.getBEGINTIME2());
                info.setENDTIME(infoItem.getENDTIME2());
                info.setSTATQTY(infoItem.getSTATQTY());//收件件数
                info.setOKENTER(infoItem.getOKENTER2());//入星件数
                info.setOKRATE(infoItem.getOKRATE2());//入星率
                info.setDAYPARTING(infoItem.getDAYPARTING());//白班夜班
                info.setTimeType("T2");
                if (!Utils.isEmpty(infoItem.getBEGINTIME2()) && !Utils.isEmpty(infoItem.getENDTIME2()) && !infoItem.getOKENTER2().equals("0") && !infoItem.getOKRATE2().equals("0.0")) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * Same as getDataOne but reads the fields numbered 3 and tags rows "T3". The filter rules are
     * identical.
     */
    public List<ReceiptStatisticsInfo> getDataThree() {
        List<ReceiptStatisticsInfo> list = new ArrayList<>();
        if (Data != null) {
            for (ReceiptStatisticsInfo infoItem : Data) {
                ReceiptStatisticsInfo info = new ReceiptStatisticsInfo();
                info.setEMPNAME(infoItem.getEMPNAME());//姓名
                info.setEMPID(infoItem.getEMPID());
                info.setCURFLAG(infoItem.getCURFLAG3());
                info.setBEGINTIME(infoItem.getBEGINTIME3());
                info.setENDTIME(infoItem.getENDTIME3());
                info.setSTATQTY(infoItem.getSTATQTY());//收件件数
                info.setOKENTER(infoItem.getOKENTER3());//入星件数
                info.setOKRATE(infoItem.getOKRATE3());//入星率
                info.setDAYPARTING(infoItem.getDAYPARTING());//白班夜班
                info.setTimeType("T3");
                if (!Utils.isEmpty(infoItem.getBEGINTIME3()) && !Utils.isEmpty(infoItem.getENDTIME3()) && !infoItem.getOKENTER3().equals("0") && !infoItem.getOKRATE3().equals("0.0")) {
                    list.add(info);
                }
            }
        }
        return list;
    }
}
