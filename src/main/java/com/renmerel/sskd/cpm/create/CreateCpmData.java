package com.renmerel.sskd.cpm.create;

/**
 * Request for ad items: the device and the last location. The location is static because
 * MainActivity's location listener stores it whenever a fix arrives, while CpmUtil builds a new
 * request each time; the instance getters put it on the wire (fastjson skips static fields).
 * Property names are the form field names.
 */
public class CreateCpmData {
    static double lat;
    static double lon;
    static float accuracy;

    String imei;
    String brand;
    String model;
    int sdk_version;
    int width;
    int height;
    int app_version;

    public static void setLat(double latitude) {
        lat = latitude;
    }

    public static void setLon(double longitude) {
        lon = longitude;
    }

    /**
     * 定位精度，单位米
     */
    public static void setAccuracy(float radius) {
        accuracy = radius;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSdk_version() {
        return sdk_version;
    }

    public void setSdk_version(int sdk_version) {
        this.sdk_version = sdk_version;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getApp_version() {
        return app_version;
    }

    public void setApp_version(int app_version) {
        this.app_version = app_version;
    }
}
