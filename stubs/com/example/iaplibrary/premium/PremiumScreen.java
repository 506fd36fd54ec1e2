// Stand-in for the in-app billing library's premium screen (com.example.iaplibrary.premium.PremiumScreen):
// a plain view naming each offered SKU with a Buy control, and a Close control. The store can't be
// reached, so a buy records nothing and reports onPurchaseUpdated; Close reports onPremiumClosed.
package com.example.iaplibrary.premium;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class PremiumScreen {

    public interface Listener {
        void onPremiumClosed();

        void onPurchaseUpdated();
    }

    private final LinearLayout view;
    private final TextView status;
    private Listener listener;
    private boolean connected;

    PremiumScreen(Activity activity, Listener listener, List<String[]> offers, String bannerName) {
        this.listener = listener;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setPadding(32, 32, 32, 32);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int banner = bannerName == null ? 0 : activity.getResources().getIdentifier(bannerName,
                "drawable", activity.getPackageName());
        if (banner != 0) {
            ImageView bannerView = new ImageView(activity);
            bannerView.setImageResource(banner);
            bannerView.setAdjustViewBounds(true);
            view.addView(bannerView);
        }

        TextView title = new TextView(activity);
        title.setText("Go Premium");
        title.setTextSize(24);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        view.addView(title);

        for (String[] offer : offers) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(activity);
            name.setText(offer[0] + ": " + offer[1]);
            name.setTextColor(Color.BLACK);
            row.addView(name, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            Button buy = new Button(activity);
            buy.setText("Buy");
            buy.setOnClickListener(v -> buy());
            row.addView(buy);
            view.addView(row);
        }

        status = new TextView(activity);
        status.setTextColor(Color.DKGRAY);
        view.addView(status);

        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        view.addView(close);
    }

    /** Opens the (unreachable) store connection. */
    public void start() {
        connected = true;
    }

    /** Closes the store connection; a buy is then not even attempted. */
    public void stop() {
        connected = false;
    }

    /** Drops the listener; nothing is reported after this. */
    public void onDestroy() {
        connected = false;
        listener = null;
    }

    public View getView() {
        return view;
    }

    private void close() {
        if (listener != null) {
            listener.onPremiumClosed();
        }
    }

    private void buy() {
        if (!connected) {
            status.setText("Not connected to the store.");
            return;
        }
        status.setText("The store can't be reached: nothing was bought.");
        if (listener != null) {
            listener.onPurchaseUpdated();
        }
    }
}
