// Stand-in for the tab strip library's tab host (it.neokree.materialtabs.MaterialTabHost): a view that
// layouts can hold, showing a scrollable row of text tabs with one marked as selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends HorizontalScrollView {

    private final LinearLayout row;
    private final List<MaterialTab> tabs = new ArrayList<>();
    private int selected = 0;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adds a tab at the end of the row. */
    public void addTab(MaterialTab tab) {
        tab.host = this;
        tab.position = tabs.size();
        tabs.add(tab);
        row.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    /** Refreshes the row after tabs were added, marking the selected one. */
    public void notifyDataSetChanged() {
        setSelectedNavigationItem(selected);
    }

    /** Marks the tab at the position as selected, without telling any listener. */
    public void setSelectedNavigationItem(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selected = position;
        for (MaterialTab tab : tabs) {
            boolean isSelected = tab.position == position;
            tab.view.setSelected(isSelected);
            tab.view.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            tab.view.setBackgroundColor(isSelected ? Color.rgb(21, 101, 192) : Color.rgb(187, 222, 251));
        }
        MaterialTab tab = tabs.get(position);
        smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
    }
}
