/*
 * Holds one track result from the Baidu map service as plain fields with getters and setters and
 * no logic of its own. It keeps an int status and a message, int total and size counts, a list of
 * BaiduMapPointInfo points with separate start_point and end_point values, distance and
 * toll_distance as strings, and one lat and lng pair. Field and accessor names keep their
 * underscore spelling, as in getEnd_point.
 */
package dalrenix.sinforstaff.domain.model.objectmodel;

import java.util.List;

/**
 * Description 百度地图实时定位第三方鹰眼结果
 */

public class BaiduMapPointResultInfo extends BaseDataModel {
    /**
     * Distances are strings rather than numbers, so any arithmetic needs a parse by the caller.
     */
    private String distance;
    private BaiduMapPointInfo end_point;
    private String entity_name;
    /**
     * lat and lng are primitive doubles, so an unset pair reads as 0.0, 0.0 rather than null.
     */
    private double lat;
    private double lng;
    private String message;
    /**
     * points, start_point and end_point are object references and stay null until set.
     */
    private List<BaiduMapPointInfo> points;
    private int size;
    private BaiduMapPointInfo start_point;
    /**
     * status, size and total are ints and read 0 until set.
     */
    private int status;
    private String toll_distance;
    private int total;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public BaiduMapPointInfo getEnd_point() {
        return end_point;
    }

    public void setEnd_point(BaiduMapPointInfo end_point) {
        this.end_point = end_point;
    }

    public String getEntity_name() {
        return entity_name;
    }

    public void setEntity_name(String entity_name) {
        this.entity_name = entity_name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<BaiduMapPointInfo> getPoints() {
        return points;
    }

    public void setPoints(List<BaiduMapPointInfo> points) {
        this.points = points;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public BaiduMapPointInfo getStart_point() {
        return start_point;
    }

    public void setStart_point(BaiduMapPointInfo start_point) {
        this.start_point = start_point;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToll_distance() {
        return toll_distance;
    }

    public void setToll_distance(String toll_distance) {
        this.toll_distance = toll_distance;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
