/*
 * An ImageView fixed to CENTER_CROP: the image is scaled to cover the whole slot, and whatever
 * overflows is cropped.
 */
package com.alnorio.BabyArt.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * A photo slot of the story maker: shows its photo, filtered or not, filling the slot.
 */
public class FilterImageView extends ImageView {

    public FilterImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
