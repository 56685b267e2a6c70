package com.welrolor.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.welrolor.context.AppContext;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where the phone is: the last position the system location service (android.location) reported,
 * with province and city from the system geocoder, in the AMapLocation form the callers read.
 * Updates are requested on first use and whenever no position is known yet; needs a location
 * permission (without it nothing is known: getLocation null, getCity "").
 */
public class LocationManager {

    private static final String TAG = "LocationManager";
    private static final long MIN_TIME_MILLIS = 60 * 1000L;
    private static final float MIN_DISTANCE_METERS = 100f;

    private static volatile AMapLocation lastLocation;
    private static volatile boolean listening;
    /** The geocoder is a blocking network lookup: a position taken on the main thread is looked up here. */
    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor();

    private static final LocationListener LISTENER = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            update(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationManager() {
    }

    /**
     * The last known position with province and city; null when none is known.
     */
    public static AMapLocation getLocation() {
        if (lastLocation == null) {
            start();
        }
        return lastLocation;
    }

    /**
     * City of the last known position; "" when none is known.
     */
    public static String getCity() {
        AMapLocation location = getLocation();
        if (location == null || location.getCity() == null) {
            return "";
        }
        return location.getCity();
    }

    /**
     * Starts listening for position updates (network, GPS, passive, as available) and takes the
     * providers' last known fixes at once.
     */
    @SuppressLint("MissingPermission")
    public static synchronized void start() {
        Context context = AppContext.getAppContext();
        if (context == null || !hasPermission(context)) {
            return;
        }
        android.location.LocationManager lm =
                (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location best = null;
        boolean registered = listening;
        for (String provider : lm.getProviders(true)) {
            try {
                Location known = lm.getLastKnownLocation(provider);
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
                if (!listening) {
                    lm.requestLocationUpdates(provider, MIN_TIME_MILLIS, MIN_DISTANCE_METERS, LISTENER,
                            Looper.getMainLooper());
                    registered = true;
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "provider " + provider + ": " + e);
            }
        }
        listening = registered;
        if (best != null) {
            update(best);
        }
    }

    private static void update(Location location) {
        if (location == null) {
            return;
        }
        AMapLocation result = new AMapLocation(location);
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        AMapLocation previous = lastLocation;
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        Address address = onMainThread ? null : geocode(location);
        if (address != null) {
            result.setCountry(address.getCountryName());
            result.setProvince(address.getAdminArea());
            result.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
            result.setDistrict(address.getSubLocality());
            result.setAddress(address.getAddressLine(0));
        } else if (previous != null) {
            // keep the last place names when the geocoder has no answer (yet: the main thread asks it on GEOCODER)
            result.setProvince(previous.getProvince());
            result.setCity(previous.getCity());
        }
        lastLocation = result;
        if (onMainThread) {
            GEOCODER.execute(() -> update(location));
        }
    }

    private static Address geocode(Location location) {
        Context context = AppContext.getAppContext();
        if (context == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            Log.w(TAG, "geocode: " + e);
            return null;
        }
    }

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
