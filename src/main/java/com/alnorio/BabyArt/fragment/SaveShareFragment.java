/*
 * Shows a saved image and lets the user share it. onCreateView reads the file path from the "path"
 * argument, loads and scales the bitmap with ScaleUtil, and sets one listener on each button. The
 * Facebook, WhatsApp, Twitter and Instagram buttons check that their package is installed and send
 * through shareToApp with that package set; the more button opens the system chooser. clickCount,
 * which onPause and onResume reset, allows one share each time the screen is in front. The host
 * activity is also asked to show its banner.
 */
package com.alnorio.BabyArt.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.base.SubActivity;
import com.alnorio.BabyArt.utility.ScaleUtil;

import java.io.File;

public class SaveShareFragment extends Fragment {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.facebook)
    ImageView facebook;

    @BindView(R.id.whatsapp)
    ImageView whatsapp;

    @BindView(R.id.twitter)
    ImageView twitter;

    @BindView(R.id.instagram)
    ImageView instagram;

    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.isViewVisible)
    RelativeLayout isProgressView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Absolute path of the image file, taken from the "path" argument. getArguments() must be set,
     * or onCreateView throws NullPointerException.
     */
    private String path;
    private Bitmap bitmap;
    /**
     * Zero means a share may start. A share sets it to 1, which blocks every share button until
     * onPause or onResume sets it back to 0. That happens when the share target covers this screen
     * and then returns.
     */
    private int clickCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Unlike HomeFragment, this screen asks the host activity to show its banner.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setAdVisible(true);
        else if (getActivity() instanceof SubActivity)
            ((SubActivity) getActivity()).updateAdVisibility(true);

        View v = inflater.inflate(R.layout.share_view_new, container, false);
        ButterKnife.bind(this, v);

        path = getArguments().getString("path");
        // loadBitmap decodes the file at path. The scaleBitmap result, sized for the activity,
        // then replaces bitmap.
        bitmap = new ScaleUtil().loadBitmap(path);
        ScaleUtil scaleUtil = new ScaleUtil();
        bitmap = scaleUtil.scaleBitmap(bitmap, getActivity());
        image.setImageBitmap(bitmap);
        back.setOnClickListener(backListener);
        facebook.setOnClickListener(facebookListener);
        whatsapp.setOnClickListener(whatsappListener);
        twitter.setOnClickListener(twitterListener);
        instagram.setOnClickListener(instagramListener);
        more.setOnClickListener(moreListener);
        home.setOnClickListener(homeListener);


        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        clickCount = 0;

    }

    @Override
    public void onResume() {
        super.onResume();
        clickCount = 0;
    }

    private View.OnClickListener backListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the activity's normal back handling, the same as pressing the system back key.
            getActivity().onBackPressed();
        }
    };

    private View.OnClickListener facebookListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickCount == 0) {
                // If the target package is not installed, a toast is shown and nothing is sent.
                // Only a share is counted, so a second tap sends nothing until the screen resumes.
                boolean isAppInstalled = isAppInstalled("com.facebook.katana");
                if (isAppInstalled) {
                    shareToApp(getActivity(), path, "com.facebook.katana");
                    clickCount++;
                } else {
                    Toast.makeText(getActivity(), R.string.facebook_not_found, Toast.LENGTH_LONG).show();
                }
            }

        }
    };


    private View.OnClickListener twitterListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickCount == 0) {
                boolean isAppInstalled = isAppInstalled("com.twitter.android");
                if (isAppInstalled) {
                    shareToApp(getActivity(), path, "com.twitter.android");
                    clickCount++;
                } else {
                    Toast.makeText(getActivity(), R.string.twitter_not_found, Toast.LENGTH_LONG).show();
                }
            }

        }
    };

    private View.OnClickListener instagramListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickCount == 0) {
                boolean isAppInstalled = isAppInstalled("com.instagram.android");
                if (isAppInstalled) {
                    shareToApp(getActivity(), path, "com.instagram.android");
                    clickCount++;
                } else {
                    Toast.makeText(getActivity(), R.string.instagram_not_found, Toast.LENGTH_LONG).show();
                }
            }

        }
    };

    private View.OnClickListener whatsappListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickCount == 0) {
                boolean isAppInstalled = isAppInstalled("com.whatsapp");
                if (isAppInstalled) {
                    shareToApp(getActivity(), path, "com.whatsapp");
                    clickCount++;
                } else {
                    Toast.makeText(getActivity(), R.string.whatsapp_not_found, Toast.LENGTH_LONG).show();
                }
            }

        }
    };


    private View.OnClickListener moreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickCount == 0) {
                // No install check is needed here. The share still counts even if the user
                // dismisses the chooser.
                shareToApp(getActivity(), path, null);
                clickCount++;
            }
        }
    };



    private View.OnClickListener homeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP: when a MainActivity is already in the task, the activities
            // above it are closed rather than a second copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    };



    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed or not
     * visible to this app, and that case returns false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    /**
     * Sends the image through ACTION_SEND as image/jpeg. The file is exposed as a content URI from
     * the FileProvider whose authority is this app's package name plus ".provider", and
     * FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it. A non-null packageName
     * targets that app directly, while null wraps the intent in a chooser titled R.string.share.
     * Any exception, such as a file outside the provider's configured paths, is printed and
     * swallowed, so the caller's clickCount++ still runs.
     */
    public void shareToApp(Context context, String uri, String packageName) {
        try {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            File shareFile = new File(uri);
            Uri contentUri = FileProvider.getUriForFile(context,
                    (context.getApplicationContext().getPackageName() + ".provider"), shareFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
            if (packageName != null) {
                intent.setPackage(packageName);
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
