/*
 * Holds a parsed address result as a list of DataBean entries. Each entry is a contact with name,
 * numbers, province, city and county names, detail and note. The classes are plain mutable beans
 * with no logic, and every field starts null until set.
 */
package dalrenix.sinforstaff.domain.model;

import java.util.List;

/**
 * 地址解析结果 (fastjson 解析)
 */
public class OCRModel {
    /**
     * A list, unlike AddressRecognitionModel's single entry, so one result can carry several
     * contacts. It is null when never set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One contact with the same fields as AddressRecognitionModel.DataBean plus note, so code that
     * moves data between the two must drop or fill that field.
     */
    public static class DataBean {
        private String name;
        private String mobile;
        private String phone;
        private String province_name;
        private String city_name;
        private String county_name;
        private String detail;
        private String note;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCounty_name() {
            return county_name;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
