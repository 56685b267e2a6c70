package com.lanleren.copenaccount.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;
import java.util.Locale;

/**
 * Where the phone is, for the request header and the opening order: the last known position of
 * the phone's location providers and its address from the platform Geocoder. Every getter gives
 * "" when the position (location permission, a provider fix) or the address is not known.
 */
public class LocationUtils {

    /** A cached address is reused while the position moves less than this (metres). */
    private static final float SAME_PLACE_METRES = 200f;

    private static Location sAddressLocation;
    private static Address sAddress;

    private LocationUtils() {
    }

    public static String getLat(Context context) {
        Location location = lastKnownLocation(context);
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    public static String getLng(Context context) {
        Location location = lastKnownLocation(context);
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    public static String getCountry(Context context) {
        Address address = address(context);
        return address == null ? "" : StringUtils.checkNull(address.getCountryName());
    }

    public static String getProvince(Context context) {
        Address address = address(context);
        return address == null ? "" : StringUtils.checkNull(address.getAdminArea());
    }

    /** The city; for places whose address has no locality, the area above the district. */
    public static String getCity(Context context) {
        Address address = address(context);
        if (address == null) {
            return "";
        }
        return StringUtils.checkNull(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
    }

    public static String getDistrict(Context context) {
        Address address = address(context);
        return address == null ? "" : StringUtils.checkNull(address.getSubLocality());
    }

    /** The whole first address line. */
    public static String getDetail(Context context) {
        Address address = address(context);
        return address == null || address.getMaxAddressLineIndex() < 0 ? "" : StringUtils.checkNull(address.getAddressLine(0));
    }

    /** The street / township part of the address. */
    public static String getTownship(Context context) {
        Address address = address(context);
        return address == null ? "" : StringUtils.checkNull(address.getThoroughfare());
    }

    private static boolean mayLocate(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The most accurate of the providers' last fixes, or null. */
    @SuppressWarnings("MissingPermission")
    static Location lastKnownLocation(Context context) {
        if (context == null || !mayLocate(context)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private static synchronized Address address(Context context) {
        Location location = lastKnownLocation(context);
        if (location == null) {
            return null;
        }
        if (sAddress != null && sAddressLocation != null && sAddressLocation.distanceTo(location) < SAME_PLACE_METRES) {
            return sAddress;
        }
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context.getApplicationContext(), Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                sAddress = found.get(0);
                sAddressLocation = location;
                return sAddress;
            }
        } catch (Exception e) {
            ULogger.e("LocationUtils", "geocoder: " + e);
        }
        return null;
    }
}
