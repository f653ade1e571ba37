/*
 * Static factories that build fixed in-memory lists of sample records and option entries, so
 * screens can be filled without a data source. Each method creates a new ArrayList on every call,
 * so a caller can change the result without affecting later calls. The methods share no state and
 * can be called in any order. In the option lists, the order in which entries are added is the
 * list order. Each option type's constructor pairs a text with a numeric string code.
 */
package dalrenix.sinforstaff;

import java.util.ArrayList;
import java.util.List;

import dalrenix.sinforstaff.domain.model.objectmodel.AreaInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DefaultInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.DelayTimeInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.MissionInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.OrderInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PrintBackInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PrintTableInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.PrinterTypeInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ReprintInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.ShowPerInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StatusInfo;
import dalrenix.sinforstaff.domain.model.objectmodel.StudyInfo;

public class MockService {
    /**
     * Builds ten id strings by appending the loop index to a fixed prefix, so only the last digit
     * varies, running 0 through 9 (i=3 gives the prefix followed by 3).
     */
    public static List<String> mockOrder(){
        List<String> callids = new ArrayList<>();
        for(int i=0;i<10;i++) {
            callids.add("100029211"+i);
        }
        return callids;
    }

    /**
     * Each of the 20 iterations adds two records that differ in CALLID, ENDTIME and SENDMAN, so
     * the list holds 40 entries alternating between the two; the times are plain strings and are
     * not parsed here.
     */
    public static List<MissionInfo> mockMission(){
        List<MissionInfo> missionInfos = new ArrayList<>();
        for(int i=0;i<20;i++) {
            MissionInfo missionInfo= new MissionInfo();
            missionInfo.setCALLID("1111");
            missionInfo.setENDTIME("2016-12-5T18:09:12");
            missionInfo.setBEGINTIME("2016-12-3T18:09:12");
            missionInfo.setSENDADDRESS("aasdfasdfasdf");
            missionInfo.setSENDCOMPANY("adfasdf");
            missionInfo.setSENDMAN("ADSF");
            missionInfo.setSENDMOBILE("13000000000");
            missionInfo.setRN(1);
            missionInfo.setCOUNTS(1);
            missionInfos.add(missionInfo);

            MissionInfo missionInfo2= new MissionInfo();
            missionInfo2.setCALLID("1112");
            missionInfo2.setENDTIME("2016-12-4T12:09:12");
            missionInfo2.setBEGINTIME("2016-12-3T18:09:12");
            missionInfo2.setSENDADDRESS("aasdfasdfasdf");
            missionInfo2.setSENDCOMPANY("adfasdf");
            missionInfo2.setSENDMAN("ADSasdfF");
            missionInfo2.setSENDMOBILE("13000000000");
            missionInfo2.setRN(1);
            missionInfo2.setCOUNTS(1);
            missionInfos.add(missionInfo2);
        }
        return missionInfos;
    }

    /**
     * Ten AreaInfo objects left at their default field values; mockReceiveCheck does the same with
     * OrderInfo.
     */
    public static List<AreaInfo> mockArea(){
        List<AreaInfo> areaInfos = new ArrayList();
        for(int i=0;i<10;i++) {
            AreaInfo areaInfo = new AreaInfo();
            areaInfos.add(areaInfo);
        }
        return areaInfos;
    }
    /**
     * Ten StudyInfo items whose titles share one fixed text with the index 0 to 9 appended.
     */
    public static List<StudyInfo> mockStudy(){
        List<StudyInfo> areaInfos = new ArrayList();
        for(int i=0;i<10;i++) {
            StudyInfo areaInfo = new StudyInfo();
            areaInfo.setTitle("学习知识"+i);
            areaInfos.add(areaInfo);
        }
        return areaInfos;
    }
    public static List<OrderInfo> mockReceiveCheck(){
        List<OrderInfo> orderInfos = new ArrayList();
        for(int i=0;i<10;i++) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfos.add(orderInfo);
        }
        return orderInfos;
    }
    /**
     * This list and the reason and category lists after it each have the same catch-all label
     * added last, so it is always their final entry.
     */
    public static List<String> mockRejectReason(){
        List<String> strings = new ArrayList<>();
        strings.add("非本人区域");
        strings.add("超时");
        strings.add("本人休息");
        strings.add("其他");
        return strings;
    }
    public static List<String> mockCancelReson(){
        List<String> strings = new ArrayList<>();
        strings.add("客户拒接电话");
        strings.add("客户要求取消");
        strings.add("地址错误");
        strings.add("其他");
        return strings;
    }
    public static List<String> mockPayCancelReason(){
        List<String> strings = new ArrayList<>();
        strings.add("客户已现金支付");
        strings.add("收款金额有误");
        strings.add("客户要求取消");
        strings.add("重复收款");
        strings.add("其他");
        return strings;
    }
    public static List<String> mockThings(){
        List<String> strings = new ArrayList<>();
        strings.add("衣服");
        strings.add("文件");
        strings.add("食品");
        strings.add("日用品");
        strings.add("数码产品");
        strings.add("其他");
        return strings;
    }
    public static List<String> mockPay(){
        List<String> strings = new ArrayList<>();
        strings.add("寄付");
        strings.add("到付");
        return strings;
    }

    /**
     * StatusInfo is given the numeric code as its first argument, while the option types below
     * take the code second; -1 is the code of the first entry, next to the 1 and 0 entries.
     */
    public static List<StatusInfo> mockFanhuiStatus(){
        List<StatusInfo> statusInfos = new ArrayList();
        statusInfos.add(new StatusInfo("-1","全部"));
        statusInfos.add(new StatusInfo("1","已签"));
        statusInfos.add(new StatusInfo("0","未签"));
        return statusInfos;
    }

    /**
     * Only one entry, so any choice built from this list has a single option.
     */
    public static List<PrintTableInfo> mockPrintTableInfos(){
        List<PrintTableInfo> printTableInfos = new ArrayList();
        printTableInfos.add(new PrintTableInfo("正式","1"));
        return printTableInfos;
    }
    /**
     * Seven entries whose codes 0 to 6 match their position in the list, so index and code agree
     * only as long as entries stay in this order.
     */
    public static List<PrinterTypeInfo> mockPrintTypeInfos(){
        List<PrinterTypeInfo> printTableInfos = new ArrayList();
        printTableInfos.add(new PrinterTypeInfo("爱印","0"));
        printTableInfos.add(new PrinterTypeInfo("芝柯","1"));
        printTableInfos.add(new PrinterTypeInfo("新北洋","2"));
        printTableInfos.add(new PrinterTypeInfo("汉印","3"));
        printTableInfos.add(new PrinterTypeInfo("VTR","4"));
        printTableInfos.add(new PrinterTypeInfo("济强","5"));
        printTableInfos.add(new PrinterTypeInfo("打印猿","6"));
        return printTableInfos;
    }
    /**
     * Text and code are the same digit for each of the four entries.
     */
    public static List<DelayTimeInfo> delayTimeInfos(){
        List<DelayTimeInfo> delayTimeInfos = new ArrayList();
        delayTimeInfos.add(new DelayTimeInfo("0","0"));
        delayTimeInfos.add(new DelayTimeInfo("1","1"));
        delayTimeInfos.add(new DelayTimeInfo("2","2"));
        delayTimeInfos.add(new DelayTimeInfo("3","3"));
        return delayTimeInfos;
    }
    /**
     * Codes run opposite to position here: the first entry has code 1 and the second code 0, so
     * list index cannot stand in for the code.
     */
    public static List<ReprintInfo> reprintInfos(){
        List<ReprintInfo> delayTimeInfos = new ArrayList();
        delayTimeInfos.add(new ReprintInfo("否","1"));
        delayTimeInfos.add(new ReprintInfo("是","0"));
        return delayTimeInfos;
    }
    /**
     * Codes 0 to 2 match list index.
     */
    public static List<DefaultInfo> getDefaultInfo(){
        List<DefaultInfo> printBackInfos = new ArrayList<>();
        printBackInfos.add(new DefaultInfo("今日","0"));
        printBackInfos.add(new DefaultInfo("新任务","1"));
        printBackInfos.add(new DefaultInfo("待揽收","2"));
        return printBackInfos;
    }
    /**
     * The same three texts as getDefaultInfo, but behind an extra first entry, which shifts each
     * of them up by one code (0 to 2 there, 1 to 3 here).
     */
    public static List<PrintBackInfo> getPrintBackInfo(){
        List<PrintBackInfo> printBackInfos = new ArrayList<>();
        printBackInfos.add(new PrintBackInfo("主界面","0"));
        printBackInfos.add(new PrintBackInfo("今日","1"));
        printBackInfos.add(new PrintBackInfo("新任务","2"));
        printBackInfos.add(new PrintBackInfo("待揽收","3"));
        return printBackInfos;
    }

    /**
     * The texts are the counts 10, 20 and 30 and the codes are their indexes 0 to 2, so a code
     * must be mapped back through this list to get the count.
     */
    public static List<ShowPerInfo> getShowPerInfo(){
        List<ShowPerInfo> printBackInfos = new ArrayList<>();
        printBackInfos.add(new ShowPerInfo("10","0"));
        printBackInfos.add(new ShowPerInfo("20","1"));
        printBackInfos.add(new ShowPerInfo("30","2"));
        return printBackInfos;
    }
}
