/*
 * Builds a new list on each call of six drawable names, texture_1 through texture_6, numbered from
 * 1 and kept in order.
 */
package com.example.textstickerbottomview_module.utils;

import java.util.ArrayList;

/**
 * The textures the text panel offers, as drawable resource names.
 */
public class TextureData {

    public static ArrayList<String> getTextures() {
        ArrayList<String> textures = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            textures.add("texture_" + i);
        }
        return textures;
    }
}
