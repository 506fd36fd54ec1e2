// Stand-in for the tab strip library's tab (it.neokree.materialtabs, shrunk name a_2, as the first
// commit calls it): a text tab; tapping it selects it in its MaterialTabHost and tells its listener.
package it.neokree.materialtabs;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class a_2 {

    final TextView view;
    MaterialTabHost host;
    int position;
    private b_2 listener;

    /** A tab; the app's tabs carry text only, so hasIcon changes nothing. */
    public a_2(Context context, boolean hasIcon) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        view.setOnClickListener(v -> {
            if (host != null) {
                host.setSelectedNavigationItem(position);
            }
            if (listener != null) {
                listener.g(this);
            }
        });
    }

    /** Sets the tab's text. */
    public a_2 t(CharSequence text) {
        view.setText(text);
        return this;
    }

    /** Sets the tab's listener. */
    public a_2 s(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** The tab's position in its host. */
    public int h() {
        return position;
    }
}
