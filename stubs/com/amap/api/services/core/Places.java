/**
 * Part of the stand-in for AMap's search SDK, doing the work of AMap's web service: the places it knows are
 * the lines of stubs/com/amap/api/services/places.tsv (name, address, province, city, district, adcode,
 * citycode, latitude, longitude, tab-separated), read from the working folder.
 */
package com.amap.api.services.core;

import android.location.Location;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class Places {

    private static final String FILE = "stubs/com/amap/api/services/places.tsv";

    /**
     * The places whose name or address holds the keyword, in the city (name, citycode or adcode) when one
     * is given, and within radius metres of center when that is given.
     */
    public static ArrayList<PoiItem> find(String keyword, String city, LatLonPoint center, int radius) {
        // Every matching line comes back in file order, with no paging, where AMap's service
        // answers page by page.
        ArrayList<PoiItem> found = new ArrayList<>();
        float[] metres = new float[1];
        try {
            for (String line : Files.readAllLines(Paths.get(FILE), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                double lat = Double.parseDouble(f[7]);
                double lon = Double.parseDouble(f[8]);
                if (center != null) {
                    Location.distanceBetween(center.getLatitude(), center.getLongitude(), lat, lon, metres);
                }
                if ((f[0] + f[1]).contains(keyword) && (center == null || metres[0] <= radius)
                        && (TextUtils.isEmpty(city) || f[3].startsWith(city) || city.equals(f[5]) || city.equals(f[6]))) {
                    found.add(new PoiItem(f[0], f[1], f[2], f[3], f[4], f[5], f[6], new LatLonPoint(lat, lon)));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return found;
    }
}
