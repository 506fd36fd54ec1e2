// Stand-in for the tab strip library's tab listener (it.neokree.materialtabs.MaterialTabListener). The
// strip reports a tap through onTabSelected; the other two are declared because the app implements them.
package it.neokree.materialtabs;

public interface MaterialTabListener {

    /** The tab was tapped and is now selected. */
    void onTabSelected(MaterialTab tab);

    void onTabReselected(MaterialTab tab);

    void onTabUnselected(MaterialTab tab);
}
