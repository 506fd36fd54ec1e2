// Stand-in for the tab strip library's tab (it.neokree.materialtabs.MaterialTab): a text tab; tapping
// it selects it in its MaterialTabHost and tells its listener.
package it.neokree.materialtabs;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class MaterialTab {

    final TextView view;
    MaterialTabHost host;
    int position;
    private MaterialTabListener listener;

    /** A tab; the app's tabs carry text only, so hasIcon changes nothing. */
    public MaterialTab(Context context, boolean hasIcon) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(v -> {
            if (host != null) {
                host.setSelectedNavigationItem(position);
            }
            if (listener != null) {
                listener.onTabSelected(this);
            }
        });
    }

    /** Sets the tab's text. */
    public MaterialTab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    /** Sets the tab's listener. */
    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    /** The tab's position in its host. */
    public int getPosition() {
        return position;
    }
}
