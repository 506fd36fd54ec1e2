/*
 * Builds the sticker editing bottom panel by inflating a layout into this RelativeLayout and
 * turning taps into calls on the presenter contract. Seven tab buttons each hide every content
 * panel, highlight one of seven icon and label pairs, and show a single panel. The alignment,
 * style, edit, color picker and cancel buttons and the opacity seek bar pass their events straight
 * to the presenter. The presenter hands back adapters through the bind methods and sets the seek
 * bar position. Context and presenter are both held weakly, so every forwarding handler first
 * checks that the presenter is still reachable.
 */
package app.resources.ids;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.picker.ColorPickerAdapter;
import app.ui.picker.FontAdapter;
import app.ui.picker.TextureAdapter;

import com.example.textstickerbottomview_module.utils.StartPointSeekBar;

import java.lang.ref.WeakReference;

public class TextStickerLayout extends RelativeLayout implements TextStickerLayoutContract {

    /**
     * These weak references do not keep the context or presenter alive. Once the presenter
     * reference is cleared, every button and the seek bar do nothing, because each handler checks
     * it before calling.
     */
    private WeakReference<Context> contextRef = null;
    private WeakReference<TextStickerContract> listenerRef = null;

    /**
     * Index i in tabIcons pairs with index i in tabLabels (img1 with txt1, up to img7 with txt7).
     * setSelected relies on that pairing and on both arrays being filled before it runs.
     */
    private ImageView[] tabIcons = new ImageView[7];
    private TextView[] tabLabels = new TextView[7];




    /**
     * Both references are stored before initViews runs, because initViews reads the context to get
     * the inflater and its handlers read the presenter reference.
     */
    public TextStickerLayout(Context context, TextStickerContract presenter) {
        super(context);
        contextRef = new WeakReference<>(context);
        listenerRef = new WeakReference<>(presenter);
        initViews();

    }


    /**
     * Every bind method looks up its RecyclerView by id, sets the layout manager, and sets the
     * item change duration to zero so a refreshed item redraws at once instead of animating. Only
     * then does it attach the adapter.
     */
    @Override
    public void bindBgColorList(ColorPickerAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView) findViewById(ViewId.rv_textBgColor)).setLayoutManager(layoutManager);
        ((RecyclerView) findViewById(ViewId.rv_textBgColor)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewId.rv_textBgColor)).setAdapter(adapter);
    }

    /**
     * Same steps as bindBgColorList, applied to the shadow color list.
     */
    @Override
    public void bindShadowColorList(ColorPickerAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView) findViewById(ViewId.rv_shadow_color)).setLayoutManager(layoutManager);
        ((RecyclerView) findViewById(ViewId.rv_shadow_color)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewId.rv_shadow_color)).setAdapter(adapter);
    }

    /**
     * Same steps again, applied to the texture list.
     */
    @Override
    public void bindTextureList(TextureAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView) findViewById(ViewId.rvTextures)).setLayoutManager(layoutManager);
        ((RecyclerView) findViewById(ViewId.rvTextures)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewId.rvTextures)).setAdapter(adapter);
    }

    /**
     * Same steps again, applied to the font list.
     */
    @Override
    public void bindFontList(FontAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView) findViewById(ViewId.rv_font)).setLayoutManager(layoutManager);
        ((RecyclerView) findViewById(ViewId.rv_font)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewId.rv_font)).setAdapter(adapter);
    }

    /**
     * Same steps again, applied to the text color list.
     */
    @Override
    public void bindTextColorList(ColorPickerAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView) findViewById(ViewId.rv_textcolor)).setLayoutManager(layoutManager);
        ((RecyclerView) findViewById(ViewId.rv_textcolor)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(ViewId.rv_textcolor)).setAdapter(adapter);
    }

    /**
     * Sets all seven content panels to INVISIBLE, not GONE, so they keep their space in the
     * layout. Each tab handler calls this first and then makes one panel visible. rv_font and
     * sb_text_opacity count as panels themselves and have no wrapper.
     */
    void hideAllPanels() {
        findViewById(ViewId.lay_control).setVisibility(View.INVISIBLE);
        findViewById(ViewId.rv_font).setVisibility(View.INVISIBLE);
        findViewById(ViewId.lay_color).setVisibility(View.INVISIBLE);
        findViewById(ViewId.lay_texture).setVisibility(View.INVISIBLE);
        findViewById(ViewId.lay_shadow).setVisibility(View.INVISIBLE);
        findViewById(ViewId.sb_text_opacity).setVisibility(View.INVISIBLE);
        findViewById(ViewId.lay_bg_color).setVisibility(View.INVISIBLE);
    }


    /**
     * Inflates the layout, fills the tab arrays and then selects the first tab, so the arrays must
     * be filled before setSelected is reached. It then attaches every listener once.
     */
    public void initViews() {
        LayoutInflater inflater =
                (LayoutInflater) contextRef.get().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's views as children, which is why
        // plain findViewById on this finds them below.
        inflater.inflate(LayoutId.text_sticker_view1, this);

        // Filled in tab order: index 0 is the Adjust tab and index 6 is the Background Color tab,
        // matching the ids the tab handlers below pass to setSelected.
        tabIcons[0] = findViewById(ViewId.img1);
        tabIcons[1] = findViewById(ViewId.img2);
        tabIcons[2] = findViewById(ViewId.img3);
        tabIcons[3] = findViewById(ViewId.img4);
        tabIcons[4] = findViewById(ViewId.img5);
        tabIcons[5] = findViewById(ViewId.img6);
        tabIcons[6] = findViewById(ViewId.img7);

        tabLabels[0] = findViewById(ViewId.txt1);
        tabLabels[1] = findViewById(ViewId.txt2);
        tabLabels[2] = findViewById(ViewId.txt3);
        tabLabels[3] = findViewById(ViewId.txt4);
        tabLabels[4] = findViewById(ViewId.txt5);
        tabLabels[5] = findViewById(ViewId.txt6);
        tabLabels[6] = findViewById(ViewId.txt7);

        // Default
        setSelected(ViewId.img1);
        // Starts on the first tab with its control panel shown. Until a tab is tapped, the other
        // panels keep whatever visibility the layout file gives them, because hideAllPanels is not
        // called here.
        findViewById(ViewId.lay_control).setVisibility(View.VISIBLE);

        ((StartPointSeekBar) findViewById(ViewId.sb_text_opacity)).setRange(0, 255);
        ((StartPointSeekBar) findViewById(ViewId.sb_text_opacity)).setProgress(255);
        ((StartPointSeekBar) findViewById(ViewId.sb_text_opacity)).setOnSeekBarChangeListener(new StartPointSeekBar.OnProgressChangeListener() {
            // The range was set to 0 to 255 and the start position to 255, so progress arrives as
            // a value in that range. It is passed on as a double without rounding.
            @Override
            public void onProgressChanged(StartPointSeekBar seekBar, double progress) {
                Log.e("progress ", " " + progress);

                // The presenter forwards the value unchanged to the host's onTextOpacityChanged.
                if (listenerRef.get() != null) {
                    ((TextStickerContract) listenerRef.get()).onOpacityChanged(progress);
                }

            }
        });

        // Click Listeners
        findViewById(ViewId.left_).setOnClickListener(v -> {
            // The three alignment buttons each send a fixed enum value. The presenter passes it to
            // the host and keeps no alignment state.
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).setTextAlignment(TextStickerPresenter.TextAlignment.LEFT);
            }
        });

        findViewById(ViewId.center_).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).setTextAlignment(TextStickerPresenter.TextAlignment.CENTER);
            }
        });

        findViewById(ViewId.right_).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).setTextAlignment(TextStickerPresenter.TextAlignment.RIGHT);
            }
        });

        // Each style button sends one fixed value per tap. Nothing here or in the presenter tracks
        // the current style, so tapping the same button twice sends the same value twice.
        findViewById(ViewId.iv_regular).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).setTextStyle(TextStickerPresenter.TextStyle.NORMAL);
            }
        });

        findViewById(ViewId.iv_bold).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).setTextStyle(TextStickerPresenter.TextStyle.BOLD);
            }
        });

        findViewById(ViewId.iv_italic).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).setTextStyle(TextStickerPresenter.TextStyle.ITALIC);
            }
        });

        findViewById(ViewId.iv_edit).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).onEditClick();
            }
        });
        // Each of the three picker buttons passes its own ColorTarget. The presenter uses that
        // target to choose the dialog's starting color and to route the chosen color.
        findViewById(ViewId.colorPicker_text).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).openTextColorPicker(TextStickerPresenter.ColorTarget.TEXT_COLOR);
            }
        });

        findViewById(ViewId.colorPicker_bgText).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).openBgColorPicker(TextStickerPresenter.ColorTarget.TEXT_BG_COLOR);
            }
        });
        findViewById(ViewId.colorPicker_textShadow).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).openShadowPicker(TextStickerPresenter.ColorTarget.TEXT_SHADOW);
            }
        });

        // cancel1 to cancel4 map to text color, background color, texture and shadow, in that
        // order, which differs from the order of the picker buttons. The presenter resets the
        // matching setting and tells the host.
        findViewById(ViewId.cancel1).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).onCancel(TextStickerPresenter.CancelAction.TEXT_COLOR_CANCEL);
            }
        });
        findViewById(ViewId.cancel2).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).onCancel(TextStickerPresenter.CancelAction.TEXT_BG_COLOR_CANCEL);
            }
        });
        findViewById(ViewId.cancel3).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).onCancel(TextStickerPresenter.CancelAction.TEXTURE_CANCEL);
            }
        });

        findViewById(ViewId.cancel4).setOnClickListener(v -> {
            if (listenerRef.get() != null) {
                ((TextStickerContract) listenerRef.get()).onCancel(TextStickerPresenter.CancelAction.TEXT_SHADOW_CANCEL);
            }
        });

        /* ================= Adjust ================= */
        findViewById(ViewId.lay_adjust).setOnClickListener(v -> {
            // Each tab handler follows the same order: hide everything, highlight the tab, then
            // show its panel. Showing the panel before hideAllPanels would hide it again.
            hideAllPanels();
            setSelected(ViewId.img1);
            findViewById(ViewId.lay_control).setVisibility(View.VISIBLE);
        });

        /* ================= Font ================= */
        findViewById(ViewId.lay_font).setOnClickListener(v -> {
            // The font tab shows the font RecyclerView itself.
            hideAllPanels();
            setSelected(ViewId.img2);
            findViewById(ViewId.rv_font).setVisibility(View.VISIBLE);
        });

        /* ================= Color ================= */
        findViewById(ViewId.lay_color_).setOnClickListener(v -> {
            hideAllPanels();
            setSelected(ViewId.img3);
            findViewById(ViewId.lay_color).setVisibility(View.VISIBLE);
        });

        /* ================= Texture ================= */
        findViewById(ViewId.lay_texture_).setOnClickListener(v -> {
            hideAllPanels();
            setSelected(ViewId.img4);
            findViewById(ViewId.lay_texture).setVisibility(View.VISIBLE);
        });

        /* ================= Opacity ================= */
        findViewById(ViewId.lay_opacity).setOnClickListener(v -> {
            hideAllPanels();
            setSelected(ViewId.img5);
            // The opacity tab shows the seek bar itself. Hiding it only changes its visibility, so
            // its position is kept between visits.
            findViewById(ViewId.sb_text_opacity).setVisibility(View.VISIBLE);
        });

        /* ================= Shadow ================= */
        findViewById(ViewId.lay_shadow_).setOnClickListener(v -> {
            hideAllPanels();
            setSelected(ViewId.img6);
            findViewById(ViewId.lay_shadow).setVisibility(View.VISIBLE);
        });

        /* ================= Background Color ================= */
        findViewById(ViewId.lay_bg_color_).setOnClickListener(v -> {
            hideAllPanels();
            setSelected(ViewId.img7);
            findViewById(ViewId.lay_bg_color).setVisibility(View.VISIBLE);
        });
    }

    /**
     * Compares each icon's id with the given id. The match gets the enabledTab color on its icon
     * tint and label text, and every other tab gets white. An id that matches no icon turns all
     * seven tabs white.
     */
    public void setSelected(int id) {
        for (int i = 0; i < tabIcons.length; i++) {
            if (tabIcons[i].getId() == id) {
                tabIcons[i].setColorFilter(getResources().getColor(ColorResId.enabledTab));
                tabLabels[i].setTextColor(ContextCompat.getColor(contextRef.get(), ColorResId.enabledTab));
            } else {
                tabIcons[i].setColorFilter(getResources().getColor(ColorResId.white));
                tabLabels[i].setTextColor(ContextCompat.getColor(contextRef.get(), ColorResId.white));

            }
        }
    }

    /**
     * Moves the opacity seek bar to the given position in its 0 to 255 range. The presenter calls
     * this with 255 when it sets up the pickers.
     */
    @Override
    public void setTextOpacity(int progress) {
        ((StartPointSeekBar) findViewById(ViewId.sb_text_opacity)).setProgress(progress);
    }
}
