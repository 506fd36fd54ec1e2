/*
 * Static lookup tables for stickers: a list of accepted image file extensions, one array of
 * drawable resource IDs, and one array of name strings per sticker theme. The name arrays are
 * plain strings, so nothing here checks that a matching resource exists. Their lengths differ from
 * theme to theme, so loops must be sized by each array's own length.
 */
package com.alnorio.BabyArt.utility;

import com.alnorio.BabyArt.R;

import java.util.Arrays;
import java.util.List;

public class StickerResources {

    /**
     * Extensions are lower case and the list has a fixed size. contains is case-sensitive, so an
     * extension such as JPG matches only after the caller lowercases it. Calling add or remove
     * throws UnsupportedOperationException.
     */
    public static final List<String> imageExtensions = Arrays.asList(
            "jpg", "jpeg", "png"
    );

    /**
     * Holds 17 entries built from five drawables. Indexes 0-4 and 5-9 repeat the same five, index
     * 10 is adorable_sticker1 again, and indexes 11-16 are all baby_shawer_sticker1, so an index
     * does not identify a distinct sticker.
     */
    public static int[] stickerIcons = {
            R.drawable.adorable_sticker1,
            R.drawable.baby_shawer_sticker1,
            R.drawable.cartoon_sticker1,
            R.drawable.decorative_sticker1,
            R.drawable.month_sticker1,
            R.drawable.adorable_sticker1,
            R.drawable.baby_shawer_sticker1,
            R.drawable.cartoon_sticker1,
            R.drawable.decorative_sticker1,
            R.drawable.month_sticker1,
            R.drawable.adorable_sticker1,
            R.drawable.baby_shawer_sticker1,
            R.drawable.baby_shawer_sticker1,
            R.drawable.baby_shawer_sticker1,
            R.drawable.baby_shawer_sticker1,
            R.drawable.baby_shawer_sticker1,
            R.drawable.baby_shawer_sticker1,
    };


    /**
     * Holds 15 names numbered 1 to 15 in order, so index i holds babytoy followed by i + 1.
     * bubbleStickers, starStickers, logoStickers, easterEggStickers and mixStickers follow the
     * same 15-entry pattern.
     */
    public static String[] toyStickers = {
            "babytoy1", "babytoy2", "babytoy3", "babytoy4", "babytoy5", "babytoy6",
            "babytoy7", "babytoy8", "babytoy9", "babytoy10", "babytoy11", "babytoy12",
            "babytoy13", "babytoy14", "babytoy15"
    };

    public static String[] bubbleStickers = {
            "babybubble1", "babybubble2", "babybubble3", "babybubble4", "babybubble5", "babybubble6",
            "babybubble7", "babybubble8", "babybubble9", "babybubble10", "babybubble11", "babybubble12",
            "babybubble13", "babybubble14", "babybubble15"
    };

    /**
     * Holds only 10 names, numbered 1 to 10 in order, the fewest of any theme here.
     */
    public static String[] numberStickers = {
            "babynum1", "babynum2", "babynum3", "babynum4", "babynum5", "babynum6", "babynum7", "babynum8", "babynum9",
            "babynum10"
    };

    public static String[] starStickers = {
            "babystar1", "babystar2", "babystar3", "babystar4", "babystar5", "babystar6", "babystar7", "babystar8",
            "babystar9", "babystar10", "babystar11", "babystar12", "babystar13", "babystar14", "babystar15"
    };
    /**
     * Holds 25 names numbered 1 to 25. christmasStickers, loveStickers, dadStickers and
     * cartoonStickers also hold 25 in unbroken order.
     */
    public static String[] birthStickers = {
            "birthsticker1", "birthsticker2", "birthsticker3", "birthsticker4", "birthsticker5", "birthsticker6",
            "birthsticker7", "birthsticker8", "birthsticker9", "birthsticker10", "birthsticker11", "birthsticker12",
            "birthsticker13", "birthsticker14", "birthsticker15", "birthsticker16", "birthsticker17", "birthsticker18",
            "birthsticker19", "birthsticker20", "birthsticker21", "birthsticker22", "birthsticker23", "birthsticker24",
            "birthsticker25"
    };

    public static String[] christmasStickers = {
            "chirstmas1", "chirstmas2", "chirstmas3", "chirstmas4", "chirstmas5", "chirstmas6", "chirstmas7", "chirstmas8",
            "chirstmas9", "chirstmas10", "chirstmas11", "chirstmas12", "chirstmas13", "chirstmas14", "chirstmas15",
            "chirstmas16", "chirstmas17", "chirstmas18", "chirstmas19", "chirstmas20", "chirstmas21", "chirstmas22",
            "chirstmas23", "chirstmas24", "chirstmas25"
    };

    public static String[] loveStickers = {
            "love1", "love2", "love3", "love4", "love5", "love6", "love7", "love8", "love9", "love10", "love11", "love12",
            "love13", "love14", "love15", "love16", "love17", "love18", "love19", "love20", "love21", "love22", "love23",
            "love24", "love25"
    };

    /**
     * Holds 20 names, numbered 1 to 20 in order.
     */
    public static String[] momLoveStickers = {
            "momlove1", "momlove2", "momlove3", "momlove4", "momlove5", "momlove6", "momlove7", "momlove8", "momlove9",
            "momlove10", "momlove11", "momlove12", "momlove13", "momlove14", "momlove15", "momlove16", "momlove17", "momlove18",
            "momlove19", "momlove20"
    };

    public static String[] dadStickers = {
            "dad1", "dad2", "dad3", "dad4", "dad5", "dad6", "dad7", "dad8", "dad9", "dad10", "dad11", "dad12", "dad13",
            "dad14", "dad15", "dad16", "dad17", "dad18", "dad19", "dad20", "dad21", "dad22", "dad23", "dad24", "dad25"
    };

    public static String[] logoStickers = {
            "babylogo1", "babylogo2", "babylogo3", "babylogo4", "babylogo5", "babylogo6", "babylogo7", "babylogo8",
            "babylogo9", "babylogo10", "babylogo11", "babylogo12", "babylogo13", "babylogo14", "babylogo15"
    };

    public static String[] easterEggStickers = {
            "easteregg1", "easteregg2", "easteregg3", "easteregg4", "easteregg5", "easteregg6", "easteregg7", "easteregg8",
            "easteregg9", "easteregg10", "easteregg11", "easteregg12", "easteregg13", "easteregg14", "easteregg15"
    };

    /**
     * Holds 25 names, but the numbering skips 21 and 26. From index 20 on, the number in a name is
     * no longer index + 1: index 20 holds adorable_sticker22 and index 24 holds
     * adorable_sticker27.
     */
    public static String[] adorableStickers = {
            "adorable_sticker1", "adorable_sticker2", "adorable_sticker3", "adorable_sticker4", "adorable_sticker5", "adorable_sticker6", "adorable_sticker7", "adorable_sticker8", "adorable_sticker9", "adorable_sticker10", "adorable_sticker11", "adorable_sticker12", "adorable_sticker13", "adorable_sticker14", "adorable_sticker15", "adorable_sticker16", "adorable_sticker17", "adorable_sticker18", "adorable_sticker19", "adorable_sticker20", "adorable_sticker22", "adorable_sticker23", "adorable_sticker24", "adorable_sticker25", "adorable_sticker27"
    };


    /**
     * Holds 23 names numbered 1 to 23 in order. decorativeStickers also holds 23.
     */
    public static String[] babyShowerStickers = {
            "baby_shawer_sticker1", "baby_shawer_sticker2", "baby_shawer_sticker3", "baby_shawer_sticker4", "baby_shawer_sticker5", "baby_shawer_sticker6", "baby_shawer_sticker7", "baby_shawer_sticker8", "baby_shawer_sticker9", "baby_shawer_sticker10", "baby_shawer_sticker11", "baby_shawer_sticker12", "baby_shawer_sticker13", "baby_shawer_sticker14", "baby_shawer_sticker15", "baby_shawer_sticker16", "baby_shawer_sticker17", "baby_shawer_sticker18", "baby_shawer_sticker19", "baby_shawer_sticker20", "baby_shawer_sticker21", "baby_shawer_sticker22", "baby_shawer_sticker23"
    };

    /**
     * The trailing comma after the last name adds no element, so the array holds 25.
     */
    public static String[] cartoonStickers = {
            "cartoon_sticker1", "cartoon_sticker2", "cartoon_sticker3", "cartoon_sticker4", "cartoon_sticker5", "cartoon_sticker6", "cartoon_sticker7", "cartoon_sticker8", "cartoon_sticker9", "cartoon_sticker10", "cartoon_sticker11", "cartoon_sticker12", "cartoon_sticker13", "cartoon_sticker14", "cartoon_sticker15", "cartoon_sticker16", "cartoon_sticker17", "cartoon_sticker18", "cartoon_sticker19", "cartoon_sticker20", "cartoon_sticker21", "cartoon_sticker22", "cartoon_sticker23", "cartoon_sticker24", "cartoon_sticker25",
    };

    public static String[] decorativeStickers = {
            "decorative_sticker1", "decorative_sticker2", "decorative_sticker3", "decorative_sticker4", "decorative_sticker5", "decorative_sticker6", "decorative_sticker7", "decorative_sticker8", "decorative_sticker9", "decorative_sticker10", "decorative_sticker11", "decorative_sticker12", "decorative_sticker13", "decorative_sticker14", "decorative_sticker15", "decorative_sticker16", "decorative_sticker17", "decorative_sticker18", "decorative_sticker19", "decorative_sticker20", "decorative_sticker21", "decorative_sticker22", "decorative_sticker23"};

    /**
     * Holds 12 names, month_sticker1 to month_sticker12 in order.
     */
    public static String[] monthStickers = {"month_sticker1", "month_sticker2", "month_sticker3", "month_sticker4", "month_sticker5", "month_sticker6", "month_sticker7", "month_sticker8", "month_sticker9", "month_sticker10", "month_sticker11", "month_sticker12"};

    public static String[] mixStickers = {"babymix1", "babymix2", "babymix3", "babymix4", "babymix5", "babymix6", "babymix7", "babymix8", "babymix9", "babymix10", "babymix11", "babymix12", "babymix13", "babymix14", "babymix15"};

}
