/* Stand-in for the Baidu location SDK (com.baidu.location), which is not served: one location fix.
 * The stand-in LocationClient fills it from an android.location.Location; coordinates stay as Android
 * gives them (WGS84). */
package com.baidu.location;

public class BDLocation {

    /** A fix from satellites (GPS provider). */
    public static final int TypeGpsLocation = 61;
    /** No fix could be had (no provider on, no permission). */
    public static final int TypeCriteriaException = 62;
    /** A fix from the network (network provider). */
    public static final int TypeNetWorkLocation = 161;

    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;
    private final int mLocType;

    BDLocation(double latitude, double longitude, float radius, int locType) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mLocType = locType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return mRadius;
    }

    public int getLocType() {
        return mLocType;
    }
}
