/*
 * Decides when a device has moved far enough from a stored origin point, or when a countdown has
 * run out. setUpdateLocation arms the distance trigger and setUpdateTime arms the time trigger.
 * The two-argument check uses up the time that passed between calls, and only tests distance once
 * the countdown is spent. The Parcel constructor and writeToParcel move the four fields in the
 * same order.
 */
package restaurant.guru.services;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

public class DistanceMonitor implements Parcelable {

    /**
     * Threshold in meters, matching what SphericalUtil returns; zero or less turns the distance
     * test off.
     */
    private double updateDistance;
    /**
     * Remaining countdown, in the same units as the delta passed to check; zero means no
     * countdown.
     */
    private long updateTime;
    /**
     * Time the countdown was last reduced; while it is zero, check uses up no time.
     */
    private long originTime;

    private LatLng originLocation;

    public LatLng getOriginLocation() {
        return originLocation;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public DistanceMonitor() {
    }

    /**
     * Read order must match writeToParcel exactly, or the fields get swapped.
     */
    DistanceMonitor(Parcel in) {
        updateDistance = in.readDouble();
        updateTime = in.readLong();
        originTime = in.readLong();
        originLocation = in.readParcelable(LatLng.class.getClassLoader());
    }

    public boolean isValid() {
        return updateDistance > 0 || updateTime > 0;
    }

    public boolean check(Location location) {
        // Example: with a threshold of 50, a fix 60 m from the origin returns true and one 40 m
        // away returns false.
        return location != null && originLocation != null && updateDistance > 0 &&
                SphericalUtil.computeDistanceBetween(new LatLng(location.getLatitude(), location.getLongitude()), originLocation) >= updateDistance;
    }

    boolean check(Location location, long delta) {
        // Example: originTime 1000 and delta 1600 give 600; a clock going backwards is clamped to
        // 0.
        long currentDelta = Math.max(0, originTime > 0 ? delta - originTime : 0);

        // Returns without changing any field, so later calls also return true until the monitor is
        // re-armed.
        if (updateTime > 0 && currentDelta >= updateTime)
            return true;

        // Example: 1000 remaining minus 600 leaves 400, and originTime moves to delta so the next
        // call measures from here.
        updateTime = Math.max(0, updateTime - currentDelta);
        if (currentDelta > 0)
            originTime = delta;

        return updateTime == 0 && check(location);
    }

    /**
     * A null location keeps the old origin and threshold, but the time trigger is still cleared.
     */
    public void setUpdateLocation(Location location, double meters) {
        if(location != null) {
            originLocation = new LatLng(location.getLatitude(), location.getLongitude());
            updateDistance = meters;
        }

        originTime = 0;
        updateTime = 0;
    }

    /**
     * A positive duration starts the countdown at lastTime and turns the distance test off; zero
     * or less changes only updateTime.
     */
    void setUpdateTime(long duration, long lastTime) {
        updateTime = duration;
        if (duration > 0) {
            originTime = lastTime;
            updateDistance = 0;
        }
    }

    public static final Parcelable.Creator<DistanceMonitor> CREATOR = new Parcelable.Creator<DistanceMonitor>() {

        @Override
        public DistanceMonitor createFromParcel(Parcel source) {
            return new DistanceMonitor(source);
        }

        @Override
        public DistanceMonitor[] newArray(int size) {
            return new DistanceMonitor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(updateDistance);
        dest.writeLong(updateTime);
        dest.writeLong(originTime);
        dest.writeParcelable(originLocation, flags);
    }
}
