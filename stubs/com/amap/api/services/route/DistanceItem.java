/*
 * Stand-in for the AMap search SDK's DistanceItem (com.amap.api.services.route), which no registry
 * serves: the distance in metres from one origin of a DistanceSearch query to its destination.
 */
package com.amap.api.services.route;

public class DistanceItem {

    private float distance;

    public DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
