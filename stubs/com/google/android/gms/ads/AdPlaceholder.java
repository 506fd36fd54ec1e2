// Stand-in for the ad service's network layer (com.google.android.gms.ads): no ad server is reached.
// A load succeeds only while the device reports a connected network; a full-screen ad is a plain
// placeholder screen with a Close control. Results arrive on the main looper, as the service's do.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.IntConsumer;

public final class AdPlaceholder {

    /** The service's error code for a failed network request. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    /**
     * Decides the load now and reports it on the main looper: onLoaded while the device is
     * connected, else onFailed with the network error code.
     */
    public static void load(Context context, Runnable onLoaded, IntConsumer onFailed) {
        boolean online = isOnline(context);
        MAIN.post(() -> {
            if (online) {
                onLoaded.run();
            } else {
                onFailed.accept(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static boolean isOnline(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a full-screen placeholder with the given words and a Close control. onClosed runs once,
     * after the placeholder is gone (Close or back).
     */
    public static void showFullScreen(Context context, String words, Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(38, 50, 56));

        TextView label = new TextView(context);
        label.setText(words);
        label.setTextColor(Color.WHITE);
        label.setTextSize(22);
        label.setGravity(Gravity.CENTER);
        root.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> MAIN.post(onClosed));
        dialog.show();
    }
}
