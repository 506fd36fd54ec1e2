/*
 * Holds static helpers the screens share. Every purchase and ad check reads the single value
 * IapManager.isPurchased, so these checks always agree with each other. Images are shared through
 * the app's FileProvider, and template thumbnails are saved through BitmapStorage.write into a
 * templates folder. createWatermark builds the app-name label that addWatermark stamps into an
 * image's corner.
 */
package com.alnorio.BabyArt.utility;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;

import androidx.core.content.FileProvider;

import com.alnorio.BabyArt.MyApplication;
import com.alnorio.BabyArt.R;
import com.example.iaplibrary.IapManager;

import java.io.File;

public class AppUtils {

    /**
     * The purchase state recorded by the billing library; every premium check reads it.
     */
    public static boolean isPurchased(Context context) {
        return IapManager.isPurchased(context);
    }

    /**
     * isPremium, isPremiumUser and isProUnlocked all return isPurchased unchanged. They differ
     * only in name, so a change to the purchase rule must go into isPurchased.
     */
    public static boolean isPremium(Context context) {
        return isPurchased(context);
    }

    public static boolean isPremiumUser(Context context) {
        return isPurchased(context);
    }

    public static boolean isProUnlocked(Context context) {
        return isPurchased(context);
    }

    public static boolean canShowAds(Context context) {
        // This is the inverse of isPurchased: ads may show exactly while no purchase is recorded.
        return !isPurchased(context);
    }

    public static boolean isOnline(Context context) {
        // Uses the NetworkInfo API. It returns true only when there is an active network that
        // reports itself connected; with no active network the result is false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        // Same answer as isOnline under another name.
        return isOnline(context);
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the display density before rounding. At density 2.0, 8dp
        // becomes 16px; at density 1.5, 3dp gives 4.5, which rounds to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Offers the image file through the chooser, as a content URI of the app's FileProvider.
     */
    public static void shareImage(Context context, String path) {
        // The authority is the package name plus ".provider", so it must match the FileProvider
        // declared in the manifest. The file must also lie under a path that provider exposes, or
        // getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // Without this read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Uses filtered scaling. The aspect ratio is not kept, so the caller must pick both sides.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Writes a template thumbnail into the app's templates folder and returns its path, or null.
     */
    public static String saveBitmap(Bitmap bitmap) {
        File folder = new File(MyApplication.getContext().getExternalFilesDir(null), "templates");
        // mkdirs leaves an existing folder as it is. If the folder cannot be made, opening the
        // file fails inside write and the method returns null.
        folder.mkdirs();
        return BitmapStorage.write(bitmap, folder);
    }

    /**
     * The app's name in white on a dark translucent label, a third of the canvas width times
     * scale wide.
     */
    public static Bitmap createWatermark(Context context, int canvasWidth, int scale) {
        // Integer arithmetic: canvasWidth 1080 and scale 1 give width 360, height 90 and a text
        // size of 45. Math.max keeps both sides at least 1, because createBitmap rejects zero
        // sizes.
        int width = Math.max(1, canvasWidth * scale / 3);
        int height = Math.max(1, width / 4);
        Bitmap watermark = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(watermark);
        // Black at alpha 128 makes a roughly half-transparent label behind the white text.
        canvas.drawColor(Color.argb(128, 0, 0, 0));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 2f);
        // ascent is negative, so (height - ascent - descent) / 2 places the middle of the text at
        // the label's vertical middle. The centre alignment places its horizontal middle at width
        // / 2.
        canvas.drawText(context.getString(R.string.app_name), width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint);
        return watermark;
    }

    /**
     * Draws the watermark into the bottom-right corner of the (mutable) image, where the editor
     * shows it, and returns the image.
     */
    public static Bitmap addWatermark(Context context, Bitmap image, Bitmap watermark) {
        // getDimension returns the margin already converted to pixels.
        float margin = context.getResources().getDimension(R.dimen.pir_watermark_margin);
        // Example: a 1080x1920 image with a 360x90 watermark and a margin of 16 puts the
        // watermark's top-left at (704, 1814). The image must be mutable, since a Canvas on an
        // immutable bitmap throws.
        new Canvas(image).drawBitmap(watermark, image.getWidth() - watermark.getWidth() - margin,
                image.getHeight() - watermark.getHeight() - margin, null);
        return image;
    }
}
