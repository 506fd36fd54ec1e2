/*
 * Holds the five category titles, built as a new list on each getCategories call, plus static
 * fields for a default category index of 2 and the currently selected index.
 */
package com.alnorio.BabyArt.utility;

import java.util.ArrayList;

public class BabyCategories {

    public static int defaultCategory = 2;
    public static int selectedCategory;

    public static ArrayList<String> getCategories() {
        ArrayList<String> categoryTitles = new ArrayList<>();
        categoryTitles.add("Baby first Photo");
        categoryTitles.add("Baby Sleep");
        categoryTitles.add("Love");
        categoryTitles.add("Birthday");
        categoryTitles.add("Mom Dad");

        return categoryTitles;
    }
}
