/*
 * Shows a splash screen with fonts from the assets, then after a three-second delay moves on to
 * MainActivity, but only once write-storage permission is granted. If the permission is missing,
 * the check itself asks for it. The result callback then retries the move on a grant or closes the
 * splash on a refusal.
 */
package com.alnorio.BabyArt.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Returns true at once when the permission is granted; otherwise it starts the request as a
     * side effect and returns false, leaving the next step to onRequestPermissionsResult.
     */
    private boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestStoragePermission();
        return false;
    }

    private void requestStoragePermission() {
        // Request code 1 is the value onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    void openMainActivity() {
        if (checkStoragePermission()) {
            startActivity(new Intent(this, MainActivity.class));
            afterStartActivity();
            showInterstitialIfLoaded();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash_layout);
        // The font files are read from the assets by these exact names; if a file is missing,
        // createFromAsset throws and onCreate stops.
        Typeface greatVibes = Typeface.createFromAsset(getAssets(), "GreatVibes-Regular.otf");
        Typeface futuraBook = Typeface.createFromAsset(getAssets(), "Futura Book font.ttf");
        ((TextView) findViewById(R.id.txt1)).setTypeface(greatVibes);
        ((TextView) findViewById(R.id.txt2)).setTypeface(greatVibes);
        ((TextView) findViewById(R.id.txt3)).setTypeface(futuraBook);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isDestroyed exists only from API 17, so older devices skip the check; on newer
                // ones a splash closed during the delay does not launch the next screen.
                if (Build.VERSION.SDK_INT < 17 || !SplashActivity.this.isDestroyed()) {
                    SplashActivity.this.openMainActivity();
                }
            }
        }, 3000L);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i != 1) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a refusal, just
        // like a denied first entry (0 is PERMISSION_GRANTED); either way the splash finishes.
        if (iArr.length <= 0 || iArr[0] != 0) {
            finish();
        } else {
            // openMainActivity checks the permission again, and the check now passes.
            openMainActivity();
        }
    }
}
