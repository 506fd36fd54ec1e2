// Stand-in for the in-app billing library's premium-screen factory
// (com.example.iaplibrary.premium.PremiumScreenFactory): collects the offered SKUs and the banner name.
package com.example.iaplibrary.premium;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class PremiumScreenFactory {

    private PremiumScreenFactory() {
    }

    public static Builder newBuilder(Activity activity, PremiumScreen.Listener listener) {
        return new Builder(activity, listener);
    }

    public static final class Builder {

        private final Activity activity;
        private final PremiumScreen.Listener listener;
        private String monthlySku;
        private String yearlySku;
        private String oneTimeSku;
        private String bannerName;

        private Builder(Activity activity, PremiumScreen.Listener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setMonthlySku(String sku) {
            monthlySku = sku;
            return this;
        }

        public Builder setYearlySku(String sku) {
            yearlySku = sku;
            return this;
        }

        public Builder setOneTimeSku(String sku) {
            oneTimeSku = sku;
            return this;
        }

        /** The name of a drawable shown above the offers, if the app has one by that name. */
        public Builder setBannerName(String name) {
            bannerName = name;
            return this;
        }

        public PremiumScreen build() {
            List<String[]> offers = new ArrayList<>();
            if (monthlySku != null) {
                offers.add(new String[] {"Monthly", monthlySku});
            }
            if (yearlySku != null) {
                offers.add(new String[] {"Yearly", yearlySku});
            }
            if (oneTimeSku != null) {
                offers.add(new String[] {"One time", oneTimeSku});
            }
            return new PremiumScreen(activity, listener, offers, bannerName);
        }
    }
}
