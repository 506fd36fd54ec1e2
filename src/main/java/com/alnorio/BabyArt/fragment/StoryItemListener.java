/*
 * Callback that a story grid uses to report a tap or a long press, with the item's position and
 * data.
 */
package com.alnorio.BabyArt.fragment;

import com.alnorio.BabyArt.model.ConfigData;

public interface StoryItemListener {
    void onItemClick(int position, ConfigData config);

    void onItemLongClick(int position, ConfigData config);
}
