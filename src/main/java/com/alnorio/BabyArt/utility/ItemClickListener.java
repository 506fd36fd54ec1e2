/*
 * A one-method callback that receives a picked sticker's name and its position.
 */
package com.alnorio.BabyArt.utility;

/**
 * Receives the sticker picked in the sticker pager: its name and its position.
 */
public interface ItemClickListener {
    void onItemClick(String name, int position);
}
