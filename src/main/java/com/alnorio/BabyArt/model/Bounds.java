/*
 * Four integer edges of a rectangle that can be passed in a Parcel. writeToParcel writes left,
 * top, right and bottom in that order, and the Parcel constructor reads them back in the same
 * order, so the two must change together.
 */
package com.alnorio.BabyArt.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Bounds implements Parcelable {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    protected Bounds(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        right = in.readInt();
        bottom = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
    }

    /**
     * Android looks up this static CREATOR field to rebuild Bounds objects and arrays from a
     * Parcel.
     */
    public static final Creator<Bounds> CREATOR = new Creator<Bounds>() {
        @Override
        public Bounds createFromParcel(Parcel in) {
            return new Bounds(in);
        }

        @Override
        public Bounds[] newArray(int size) {
            return new Bounds[size];
        }
    };
}
