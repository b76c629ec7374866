/*
 * Stand-in for the AMap search SDK's DistanceSearch (com.amap.api.services.route), which no
 * registry serves. The route service is not rebuilt: whatever the query type, each origin is
 * answered with the straight-line (great-circle) distance to the destination, in metres, and the
 * success code 1000. The answer is delivered on the main thread, as the SDK's asynchronous call
 * does.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {

    /**
     * Code reported with a result that was worked out.
     */
    private static final int CODE_SUCCESS = 1000;

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        final List<DistanceItem> items = new ArrayList<>();
        LatLonPoint destination = query.getDestination();
        if (query.getOrigins() != null && destination != null) {
            LatLng end = new LatLng(destination.getLatitude(), destination.getLongitude());
            for (LatLonPoint origin : query.getOrigins()) {
                LatLng start = new LatLng(origin.getLatitude(), origin.getLongitude());
                items.add(new DistanceItem(AMapUtils.calculateLineDistance(start, end)));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistanceSearched(new DistanceResult(items), CODE_SUCCESS);
                }
            }
        });
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult distanceResult, int errorCode);
    }

    public static class DistanceQuery {

        private List<LatLonPoint> origins;
        private LatLonPoint destination;
        private int type;

        public DistanceQuery() {
        }

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
