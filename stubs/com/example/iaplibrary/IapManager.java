// Stand-in for the in-app billing library's manager (com.example.iaplibrary.IapManager): the store
// can't be reached, so the app is always unpaid unless a test itself records a purchase.
package com.example.iaplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class IapManager {

    private static final String PREFERENCES = "iap_purchases";
    private static final String KEY_PURCHASED = "purchased";

    private IapManager() {
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /** The purchase state: false unless a purchase was recorded. */
    public static boolean isPurchased(Context context) {
        return preferences(context).getBoolean(KEY_PURCHASED, false);
    }

    /** Records the purchase state. Only tests call this; the store never answers. */
    public static void setPurchased(Context context, boolean purchased) {
        preferences(context).edit().putBoolean(KEY_PURCHASED, purchased).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static final class Builder {

        private Builder() {
        }

        /** The one-time products; with no store to ask, nothing is learned about them. */
        public Builder setInAppSkus(List<String> skus) {
            return this;
        }

        /** The subscriptions; with no store to ask, nothing is learned about them. */
        public Builder setSubscriptionSkus(List<String> skus) {
            return this;
        }

        public IapManager build() {
            return new IapManager();
        }
    }
}
