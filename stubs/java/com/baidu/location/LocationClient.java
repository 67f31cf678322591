/* Stand-in for the Baidu location SDK (com.baidu.location), which is not served: hands on to Android's
 * LocationManager. start() reports the newest last-known fix of the network provider (and of GPS when
 * the option opens it) and then each update, every scan span (a single one when the span is under
 * 1000 ms), to the registered listeners on the main thread. With no provider on, or no location
 * permission, the listeners get a fix of type TypeCriteriaException. */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager mLocationManager;
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }
    };

    public LocationClient(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListeners.add(listener);
    }

    /** Removes the listener; with none left, the client stops asking for updates. */
    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            mLocationManager.removeUpdates(mUpdates);
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.NETWORK_PROVIDER);
        if (mOption.mOpenGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        try {
            Location newest = null;
            List<String> enabled = new ArrayList<>();
            for (String provider : providers) {
                if (!mLocationManager.isProviderEnabled(provider)) {
                    continue;
                }
                enabled.add(provider);
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (enabled.isEmpty()) {
                reportFailure();
                return;
            }
            if (newest != null) {
                report(newest);
            }
            for (String provider : enabled) {
                if (mOption.mScanSpan >= 1000) {
                    mLocationManager.requestLocationUpdates(provider, mOption.mScanSpan, 0, mUpdates,
                            Looper.getMainLooper());
                } else {
                    mLocationManager.requestSingleUpdate(provider, mUpdates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            reportFailure();
        }
    }

    private void report(Location location) {
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        deliver(new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(), type));
    }

    private void reportFailure() {
        deliver(new BDLocation(0, 0, 0, BDLocation.TypeCriteriaException));
    }

    private void deliver(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
