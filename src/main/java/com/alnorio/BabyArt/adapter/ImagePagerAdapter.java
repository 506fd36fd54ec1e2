/*
 * Pages of sticker grids: each pager position picks one sticker-name array from StickerResources
 * and shows it in a three-column RecyclerView through an ImageAdapter. A tap in a grid arrives as
 * an index. It is turned into that page's sticker name and passed, with the index, to the public
 * listener, which must be set before the first tap. Each page is inflated from pager_item, added
 * to the container when instantiated and removed when destroyed.
 */
package com.alnorio.BabyArt.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.picker.SelectionListener;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.utility.ItemClickListener;
import com.alnorio.BabyArt.utility.StickerResources;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    Activity activity;
    LayoutInflater inflater;

    /**
     * Receives the sticker name and its index within the tapped page; it is called without a null
     * check.
     */
    public ItemClickListener listener = null;


    /**
     * This field and imageAdapter are overwritten by every instantiateItem call, so they refer to
     * the most recently built page, which need not be the one on screen.
     */
    private RecyclerView recyclerView;

    private ImageAdapter imageAdapter;
    public ImagePagerAdapter(Activity act, ArrayList<String> list) {
        new ArrayList<>();
        this.activity = act;
        inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, cast to LinearLayout here and in
        // isViewFromObject, so pager_item's root has to be a LinearLayout or both casts throw.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // Page count follows the length of stickerIcons, while instantiateItem maps only positions
        // 0 to 16; any higher position leaves items null and its page shows an empty grid.
        return StickerResources.stickerIcons.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View viewLayout = inflater.inflate(R.layout.pager_item, container,
                false);
        recyclerView = viewLayout.findViewById(R.id.gridview);

        String[] items = null;

        // Each position from 0 to 16 selects one category array, e.g. position 3 gives
        // starStickers and position 16 gives mixStickers.
        if( position == 0){
            items = StickerResources.toyStickers;
        }else if( position == 1){
            items = StickerResources.bubbleStickers;
        }else if( position == 2){
            items = StickerResources.numberStickers;
        }else if( position == 3){
            items = StickerResources.starStickers;
        }else if( position == 4){
            items = StickerResources.birthStickers;
        }else if( position == 5){
            items = StickerResources.christmasStickers;
        }else if( position == 6){
            items = StickerResources.loveStickers;
        }else if( position == 7){
            items = StickerResources.momLoveStickers;
        }else if( position == 8){
            items = StickerResources.dadStickers;
        }else if( position == 9){
            items = StickerResources.logoStickers;
        }else if( position == 10){
            items = StickerResources.easterEggStickers;
        }else if( position == 11){
            items = StickerResources.adorableStickers;
        }else if( position == 12){
            items = StickerResources.babyShowerStickers;
        }else if( position == 13) {
            items = StickerResources.cartoonStickers;
        }else if( position == 14){
            items = StickerResources.decorativeStickers;
        }else if( position == 15){
            items = StickerResources.monthStickers;
        }else if( position == 16){
            items = StickerResources.mixStickers;
        }

        // A null or empty array skips the layout manager and adapter, yet the page is still added
        // and returned.
        if(items != null && items.length > 0 ) {

            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            // items is reassigned above, so it is not effectively final; this copy is what the
            // anonymous listener is allowed to capture.
            String[] stickerItems = items;
            imageAdapter = new ImageAdapter(activity, items, new SelectionListener() {
                @Override
                public void onItemSelected(Object data) {
                    // The index arrives as an Object and is unboxed to int; a tap on index 2 of
                    // page 0 hands the listener toyStickers[2] and 2.
                    int pos = (int) data;
                    listener.onItemClick(stickerItems[pos],pos);
                }
            });
            recyclerView.setAdapter(imageAdapter);
        }
        // The returned view is the key object the pager later passes to isViewFromObject and
        // destroyItem.
        container.addView(viewLayout);

        return viewLayout;
    }




}
