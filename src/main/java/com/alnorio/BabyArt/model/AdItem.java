/*
 * Gson-mapped ad entry holding a package name and a link, read from the packageName and link JSON
 * keys; Serializable so it can travel in a Bundle or Intent.
 */
package com.alnorio.BabyArt.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdItem implements Serializable {

    @SerializedName("packageName")
    @Expose
    public  String packageName;

    @SerializedName("link")
    @Expose
    public  String link;


    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }
}
