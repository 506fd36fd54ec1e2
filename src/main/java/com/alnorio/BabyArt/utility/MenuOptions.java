/*
 * Static label and icon tables for menus: three label arrays read from string resources, three
 * mipmap icons and three drawable box icons, each array holding three entries. The labels are
 * resolved once, when the class is first initialized, through MyApplication.getContext(), so they
 * keep the language that was in effect at that moment.
 */
package com.alnorio.BabyArt.utility;

import com.alnorio.BabyArt.MyApplication;
import com.alnorio.BabyArt.R;

public class MenuOptions {
    public static String[] helpLabels = {
            MyApplication.getContext().getResources().getString(R.string.need_help),
            MyApplication.getContext().getResources().getString(R.string.give_suggestions),
            MyApplication.getContext().getResources().getString(R.string.thank_you)
    };

    public static String[] feedbackLabels = {
            MyApplication.getContext().getResources().getString(R.string.feedback),
            MyApplication.getContext().getResources().getString(R.string.feature),
            MyApplication.getContext().getResources().getString(R.string.fivestars)
    };

    public static String[] shareLabels = {
            MyApplication.getContext().getResources().getString(R.string.ask_for_help),
            MyApplication.getContext().getResources().getString(R.string.send),
            MyApplication.getContext().getResources().getString(R.string.give_five_stars)
    };

    public static int[] menuIcons = {R.mipmap.info,
            R.mipmap.send, R.mipmap.star};
    public static int[] boxIcons = {R.drawable.box1, R.drawable.box2, R.drawable.box3};
}
