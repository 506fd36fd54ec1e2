/*
 * Turns a list of category names into pager pages. One `StoryListFragment` per name is created up
 * front, in the same order as the names. Page titles map five known English names to string
 * resources and leave other names as they are. The host activity reads `fragments` by page index
 * to pass on activity results, so the list order must follow `categoryNames`.
 */
package com.alnorio.BabyArt.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.alnorio.BabyArt.R;

import java.util.ArrayList;

public class StoryPagerAdapter extends androidx.legacy.app.FragmentPagerAdapter {
    private ArrayList<String> categoryNames = null;
    private Context context;
    /**
     * Package-visible so the host activity can reach the fragment of the current page.
     */
    ArrayList<Fragment> fragments;

    public StoryPagerAdapter(Context context, FragmentManager fm, ArrayList<String> categoryNames) {
        super(fm);
        this.context = context;
        this.fragments = new ArrayList();
        this.categoryNames = categoryNames;
        createFragments();
    }

    /**
     * Matches exact, case-sensitive names: "Love" gives the text of `R.string.cat3`, while any
     * unlisted name is returned unchanged.
     */
    private String translateCategory(String category) {
        switch (category) {
            case "Baby Sleep":
                return this.context.getResources().getString(R.string.cat2);
            case "Love":
                return this.context.getResources().getString(R.string.cat3);
            case "Baby first Photo":
                return this.context.getResources().getString(R.string.cat1);
            case "Birthday":
                return this.context.getResources().getString(R.string.cat4);
            case "Mom Dad":
                return this.context.getResources().getString(R.string.cat5);
            default:
                return category;
        }
    }

    @Override
    public int getCount() {
        return this.categoryNames.size();
    }

    /**
     * Normally returns the fragment built in the constructor. An index past the end throws, the
     * exception is caught, and a new fragment is created and inserted at that index.
     */
    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        try {
            fragment = this.fragments.get(i);
            if (fragment != null) {
                return fragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment = StoryListFragment.newInstance(this.categoryNames.get(i));
        this.fragments.add(i, fragment);
        return fragment;
    }

    public CharSequence getPageTitle(int position) {
        return translateCategory(this.categoryNames.get(position));
    }

    /**
     * Called from the constructor, so the list has one fragment per name before the pager asks for
     * any page.
     */
    public void createFragments() {
        for (int i = 0; i < this.categoryNames.size(); i++) {
            this.fragments.add(StoryListFragment.newInstance(this.categoryNames.get(i)));
        }
    }
}
