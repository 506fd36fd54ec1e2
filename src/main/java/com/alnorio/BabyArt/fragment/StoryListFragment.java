/*
 * Shows one category's stories in a two-column grid, read from `StoryDatabaseHelper` when the view
 * is created. A tap on one of the first five stories, or on any story for a premium user, opens a
 * gallery picker limited to the template's shape count. Other taps open the purchase screen. Both
 * screens are started through the host activity, which passes the results back to
 * `onActivityResult`. `selectedTemplateId` carries the chosen template across that round trip, so
 * the picked images reach `BabyStoryMakerActivity` with the right id. A long press opens a dialog
 * that offers open and cancel.
 */
package com.alnorio.BabyArt.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.erikagtierrez.multiple_media_picker.GalleryNew;
import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.activity.MainActivity;
import com.alnorio.BabyArt.activity.PurchasePremiumActivity;
import com.alnorio.BabyArt.adapter.AdapterBabyStoryList;
import com.alnorio.BabyArt.base.SubActivity;
import com.alnorio.BabyArt.database.StoryDatabaseHelper;
import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.BabyCategories;

import java.io.File;
import java.util.ArrayList;

public class StoryListFragment extends Fragment {
    String categoryName;
    RecyclerView recyclerView;
    AdapterBabyStoryList storyAdapter;
    private ArrayList<ConfigData> stories = new ArrayList();
    /**
     * -1 means no template has been chosen. It is set before the gallery or the purchase screen is
     * launched and is read when the result comes back.
     */
    int selectedTemplateId = -1;

    /**
     * Tries to delete the file at the URI path, then its canonical file, then an app-private file
     * with the same name. It returns the result of the last attempt. An exception ends the
     * attempts and returns the flag as it stood.
     */
    private boolean deleteMediaFile(Uri mediaUri) {
        boolean deleted = false;
        try {
            final File file = new File(mediaUri.getPath());
            deleted = file.delete();
            // Fall back to the canonical path, then to app-private storage
            if (file.exists()) {
                try {
                    deleted = file.getCanonicalFile().delete();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (file.exists()) {
                    deleted = getActivity().getApplicationContext().deleteFile(file.getName());
                }
            }
            // Asks the media scanner to rescan the path whether or not a delete succeeded, so the
            // gallery index can drop the file.
            getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception e) {
        }
        return deleted;
    }

    /**
     * The helper is closed in `finally`, so it is released even when the removal throws; `Error`s
     * are caught and logged too.
     */
    private void deleteStory(int position, ConfigData config) {
        StoryDatabaseHelper dbHelper = null;
        try {
            dbHelper = StoryDatabaseHelper.create(getActivity());
            removeStoryFromDb(dbHelper, config);
        } catch (Exception|Error ex) {
            ex.printStackTrace();
        } finally {
            if (dbHelper != null) dbHelper.close();
        }
    }

    /**
     * The config's level value is used as the template id. The record is re-read from the
     * database, and a delete is tried only when that stored record also has a positive id.
     */
    private void removeStoryFromDb(StoryDatabaseHelper dbHelper, ConfigData config) {
        int position = config.getLevelValue();
        if (position > 0) {
            ConfigData tmpConfig = dbHelper.getTemplate(position);
            if (tmpConfig.getLevelValue() > 0) {
                final boolean isDeleted = dbHelper.deleteTemplate(tmpConfig.getLevelValue());
                if (isDeleted) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                    deleteMediaFile(Uri.parse(tmpConfig.getLabelValue()));
                    deleteMediaFile(Uri.parse(tmpConfig.getLabelValue()));
                    // After a successful delete, the list is reloaded from the database and a new
                    // adapter is built over it.
                    stories.clear();
                    stories = dbHelper.getTemplatesByCategory(this.categoryName);
                    setupRecycler(this.stories);
                }
            }
        }
    }

    /**
     * Counts the template's "SHAPE" stickers, which is the number of photos it takes. It gives 0
     * for an id of 0 or less and on any failure; `openTemplate` treats 0 as an error.
     */
    private int getMaxPhotos(int templateId) {
        int maxPhotos = 0;
        StoryDatabaseHelper dbHelper = null;
        try {
            dbHelper = StoryDatabaseHelper.create(getActivity());
            if (templateId > 0) {
                maxPhotos = dbHelper.countStickers(templateId, "SHAPE");
            }
        } catch (Exception|Error ex) {
            ex.printStackTrace();
        } finally {
            if (dbHelper != null) dbHelper.close();
        }
        return maxPhotos;
    }

    /**
     * The category name travels in the fragment arguments under "categoryName", which
     * `onViewCreated` reads back.
     */
    public static StoryListFragment newInstance(String categoryName) {
        StoryListFragment fragment = new StoryListFragment();
        Bundle args = new Bundle();
        args.putSerializable("categoryName", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The delete button is hidden, so only open and cancel can be used from this dialog.
     */
    private void showStoryOptions(int position, ConfigData config) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.template_dialog);
        dialog.findViewById(R.id.open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openTemplate(config.getLevelValue());
            }
        });
        dialog.findViewById(R.id.delete).setVisibility(View.GONE);
        dialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteStory(position, config);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks whichever of the two known host types this is to show its banner before inflating the
     * grid layout.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setAdVisible(true);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).updateAdVisibility(true);
        }
        return inflater.inflate(R.layout.list_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.mRecycleView);
        if (getArguments() != null) {
            this.categoryName = getArguments().getString("categoryName");
            final StoryDatabaseHelper dbHelper = new StoryDatabaseHelper(getActivity());
            this.stories = dbHelper.getTemplatesByCategory(this.categoryName);
            dbHelper.close();
            setupRecycler(this.stories);
        }
    }

    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    private void setupRecycler(ArrayList<ConfigData> stories) {
        // Each call creates a new layout manager and a new adapter over the given list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        storyAdapter = new AdapterBabyStoryList(getActivity(), stories);
        recyclerView.setAdapter(storyAdapter);
        storyAdapter.setOnItemClickListener(new StoryItemListener() {
            @Override
            public void onItemLongClick(int position, ConfigData config) {
                showStoryOptions(position, config);
            }

            @Override
            public void onItemClick(int position, ConfigData config) {
                // Stories after the first five need the premium version
                if (position <= 4 || AppUtils.isPremium(getActivity())) {
                    openTemplate(config.getLevelValue());
                    return;
                }
                // The id is stored so that, after a purchase, `onActivityResult` can open this
                // template. For example, tapping position 5 as a non-premium user lands here.
                selectedTemplateId = config.getLevelValue();
                Intent purchaseIntent = new Intent(getActivity(), PurchasePremiumActivity.class);
                purchaseIntent.putExtra("fromActivity", "NoDialog");
                getActivity().startActivityForResult(purchaseIntent, 1923);
            }
        });
    }

    /**
     * Records the id, then launches the picker when the template has shapes. For example, a
     * template with 3 shapes allows at most 3 photos. The `BabyCategories.defaultCategory` request
     * code is what `onActivityResult` matches for the picker's result.
     */
    public void openTemplate(int templateId) {
        selectedTemplateId = templateId;
        int maxPhotos = getMaxPhotos(templateId);
        if (maxPhotos != 0) {
            final Intent intent = new Intent(getActivity(), GalleryNew.class);
            intent.putExtra("mode", 2);
            intent.putExtra("max", maxPhotos);
            intent.putExtra("templateId", templateId);
            getActivity().startActivityForResult(intent, BabyCategories.defaultCategory);
            return;
        }
        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
    }

    /**
     * For the picker code, the "result" list goes to the story maker along with the remembered
     * template id. An empty list, or no template, gives an error toast instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BabyCategories.defaultCategory && data != null) {
            if (data != null) {
                ArrayList<String> mSelected = data.getStringArrayListExtra("result");
                if (mSelected.size() <= 0 || selectedTemplateId == -1) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), BabyStoryMakerActivity.class);
                    intent.putStringArrayListExtra("mSelected", mSelected);
                    intent.putExtra("templateId", selectedTemplateId);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_des), Toast.LENGTH_SHORT).show();
            }
        }
        // After a purchase that made the user premium, the grid is refreshed and the template
        // tapped before buying is opened.
        if (requestCode == 1923 && AppUtils.isPremium(getActivity())) {
            storyAdapter.notifyDataSetChanged();
            openTemplate(selectedTemplateId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
