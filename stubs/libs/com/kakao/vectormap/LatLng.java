package com.kakao.vectormap;

import java.util.Objects;

/** Stand-in for the Kakao map SDK's coordinate (not the real library): latitude and longitude in degrees. */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    private LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static LatLng from(double latitude, double longitude) {
        return new LatLng(latitude, longitude);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude);
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
