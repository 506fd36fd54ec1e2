/*
 * Shows every file in the stories folder as a two-column image grid, newest first, and opens the
 * share screen for the one tapped. onCreate lists and sorts the files once into the stories field.
 * The anonymous adapter then reads that array by position, both for the item count and for each
 * row. Each row loads its file through Glide and, when tapped, starts ShareActivity with the
 * file's absolute path.
 */
package com.alnorio.BabyArt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.base.BaseActivity;
import com.alnorio.BabyArt.utility.BitmapStorage;
import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.Arrays;

/**
 * My Creation: the saved stories in a grid, newest first; each opens on the share screen.
 */
public class FolderActivity extends BaseActivity {

    /**
     * Set only in onCreate and never reloaded, so a story saved while this screen stays open
     * appears only after the screen is recreated.
     */
    private File[] stories;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that ViewPump's interceptors apply to the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // getFolder creates the folder before listing it, so on a first run the grid starts empty.
        // Every file in the folder is listed, whatever its type.
        stories = BitmapStorage.getFolder(this).listFiles();
        // Comparing b before a sorts by last-modified time in descending order. For example, a
        // story modified at time 2000 comes before one modified at 1000.
        Arrays.sort(stories, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The
                // row's image is looked up by id again in onBindViewHolder.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_folder, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final File story = stories[position];
                // Glide decodes the file off the main thread. When a recycled row is bound again,
                // the new request into the same image view replaces the earlier one.
                Glide.with(FolderActivity.this).load(story).into((ImageView) holder.itemView.findViewById(R.id.image));
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(FolderActivity.this, ShareActivity.class);
                    // The story's absolute path travels under the extra key "frameLayout", so any
                    // change to the key must be matched where ShareActivity reads it.
                    intent.putExtra("frameLayout", story.getAbsolutePath());
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return stories.length;
            }
        });
    }
}
