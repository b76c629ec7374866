/*
 * Stand-in for the AMap search SDK's DistanceResult (com.amap.api.services.route), which no
 * registry serves: one DistanceItem per origin of the query, in the order of the origins.
 */
package com.amap.api.services.route;

import java.util.List;

public class DistanceResult {

    private List<DistanceItem> distanceResults;

    public DistanceResult(List<DistanceItem> distanceResults) {
        this.distanceResults = distanceResults;
    }

    public List<DistanceItem> getDistanceResults() {
        return distanceResults;
    }
}
