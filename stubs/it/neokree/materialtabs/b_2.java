// Stand-in for the tab strip library's tab listener (it.neokree.materialtabs, shrunk name b_2, as the
// first commit calls it). The strip reports a tap through g; x and y are declared because the app
// implements them.
package it.neokree.materialtabs;

public interface b_2 {

    /** The tab was tapped and is now selected. */
    void g(a_2 tab);

    void x(a_2 tab);

    void y(a_2 tab);
}
