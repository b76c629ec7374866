/*
 * Performs one location fix and reverse-geocodes it. requestLocation picks a provider, registers a
 * listener on the main looper and arms a timeout on a main-thread Handler made for this call.
 * Whichever runs first, the first update or the timeout, claims the shared done flag, removes the
 * updates and passes a location to resolveAddress. resolveAddress geocodes on a new thread and
 * posts the LocationInfo back through the same Handler. Every outcome, early failure included,
 * therefore reaches the listener asynchronously on the main thread.
 */
package com.taldetor.carej.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 单次定位: 用手机的 LocationManager 取一次位置, 再用 Geocoder 查地址 (查不到时地址为 "")。
 * 结果在主线程回调, 定位失败或超时回调 null。调用前须已有定位权限。
 */
public class LocationHelper {

    /**
     * Wait of 20 000 ms (20 seconds) before falling back to the last known location.
     */
    private static final long TIMEOUT = 20 * 1000;

    public interface OnLocationListener {
        void onLocation(LocationInfo location);
    }

    /**
     * 一次定位的结果
     */
    public static class LocationInfo {
        private final double latitude;
        private final double longitude;
        private final String address;

        public LocationInfo(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Identical to requestLocation; it only forwards the call.
     */
    public static void startLocation(Context context, OnLocationListener listener) {
        requestLocation(context, listener);
    }

    @SuppressLint("MissingPermission")
    public static void requestLocation(Context context, final OnLocationListener listener) {
        // The application context is kept so the pending listener, the timeout and the geocoding
        // thread never hold on to the caller's context.
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        final LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        // The network provider wins whenever it is enabled; GPS is used only when network is off.
        // With neither, or with no LocationManager, the result is null.
        if (manager != null) {
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                provider = LocationManager.NETWORK_PROVIDER;
            else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            // Posted rather than called, so even an immediate failure reaches the listener after
            // requestLocation has returned.
            handler.post(() -> listener.onLocation(null));
            return;
        }
        // One-element array so the listener and the timeout lambda can share a mutable flag; both
        // run on the main looper, so only the one that sets it first proceeds.
        final boolean[] done = {false};
        final LocationListener locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (done[0])
                    return;
                done[0] = true;
                manager.removeUpdates(this);
                // This Handler belongs to this call alone, so clearing all its messages cancels
                // just this call's pending timeout.
                handler.removeCallbacksAndMessages(null);
                resolveAddress(appContext, location, handler, listener);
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
        try {
            // Zero minimum time and distance ask for updates as soon as possible; only the first
            // one is used.
            manager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            handler.post(() -> listener.onLocation(null));
            return;
        }
        // 超时未定位到, 用最近一次的位置, 也没有则失败
        final String usedProvider = provider;
        handler.postDelayed(() -> {
            if (done[0])
                return;
            done[0] = true;
            manager.removeUpdates(locationListener);
            Location last = null;
            try {
                last = manager.getLastKnownLocation(usedProvider);
            } catch (SecurityException ignored) {
            }
            // The fallback reads the same provider that was requested; with no cached fix the
            // listener gets null directly, already on the main thread.
            if (last != null)
                resolveAddress(appContext, last, handler, listener);
            else
                listener.onLocation(null);
        }, TIMEOUT);
    }

    private static void resolveAddress(final Context context, final Location location, final Handler handler,
                                       final OnLocationListener listener) {
        // Geocoding runs on a new thread because getFromLocation blocks; the result is posted back
        // through the main-thread Handler.
        new Thread(() -> {
            String address = "";
            if (Geocoder.isPresent()) {
                try {
                    // Asks for at most one address, with Chinese-locale text.
                    List<Address> list = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && list.size() > 0) {
                        Address a = list.get(0);
                        StringBuilder sb = new StringBuilder();
                        // Address lines are joined with no separator, e.g. lines "A" and "B" give
                        // "AB"; a max index of -1 skips the loop and leaves "".
                        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                            sb.append(a.getAddressLine(i));
                        }
                        address = sb.toString();
                    }
                } catch (Exception ignored) {
                }
            }
            final LocationInfo info = new LocationInfo(location.getLatitude(), location.getLongitude(), address);
            handler.post(() -> listener.onLocation(info));
        }).start();
    }
}
