/*
 * Inflates a color panel with a swatch list, two tabs that switch between a color section and an
 * opacity seek bar, a custom-picker button and a reset button, and passes each user action to a
 * ColorPickerView held by weak reference. The presenter builds it, then fills the list through
 * setupPaletteList and moves the bar through setTextOpacity. A tab tap calls hideColorControls
 * before showing one section, so only the chosen section stays visible, and setSelected recolors
 * the matching icon and label pair.
 */
package app.colorpicker;

import static app.color.picker.ColorValueResources.enabledTab;
import static app.color.picker.ColorValueResources.white;
import static app.color.picker.IdResources.cancel1;
import static app.color.picker.IdResources.colorPicker_text;
import static app.color.picker.IdResources.img3;
import static app.color.picker.IdResources.img5;
import static app.color.picker.IdResources.lay_color;
import static app.color.picker.IdResources.lay_color_;
import static app.color.picker.IdResources.lay_opacity;
import static app.color.picker.IdResources.rv_textcolor;
import static app.color.picker.IdResources.sb_text_opacity;
import static app.color.picker.IdResources.txt3;
import static app.color.picker.IdResources.txt5;
import static app.color.picker.LayoutResources.drawable_sticker_main;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.swatch.ColorSwatchAdapter;

import com.example.textstickerbottomview_module.utils.StartPointSeekBar;

import java.lang.ref.WeakReference;

public class ColorPickerLayout extends RelativeLayout implements ColorPaletteView {

    /**
     * initViews and setSelected call get() without a null check, so the context must still be
     * reachable while the panel is built and while tabs are recolored.
     */
    private WeakReference<Context> contextRef = null;
    /**
     * Every callback checks get() for null first, so once the listener has been collected, taps
     * and seek changes have no effect.
     */
    private WeakReference<ColorPickerView> listenerRef = null;
    /**
     * Index 0 is the color tab (img3 with txt3) and index 1 is the opacity tab (img5 with txt5).
     * setSelected pairs tabIcons[i] with tabLabels[i], so both arrays must keep the same order.
     */
    private ImageView[] tabIcons = new ImageView[2];
    private TextView[] tabLabels = new TextView[2];

    /**
     * Both references are stored before initViews runs, because inflation reads contextRef and the
     * listeners installed there read listenerRef.
     */
    public ColorPickerLayout(Context context, ColorPickerView listener) {
        super(context);
        contextRef = new WeakReference<>(context);
        listenerRef = new WeakReference<>(listener);
        initViews();
    }

    /**
     * The layout manager is set before the adapter. Change animations are set to zero so that
     * changed swatches redraw without an animated transition.
     */
    @Override
    public void setupPaletteList(ColorSwatchAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        ((RecyclerView) findViewById(rv_textcolor)).setLayoutManager(layoutManager);
        // zero duration for the list's item animator
        ((RecyclerView) findViewById(rv_textcolor)).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) findViewById(rv_textcolor)).setAdapter(adapter);
    }

    /**
     * INVISIBLE keeps both sections' space in the layout, so switching tabs does not shift the
     * views around them.
     */
    void hideColorControls() {

        findViewById(lay_color).setVisibility(INVISIBLE);
        findViewById(sb_text_opacity).setVisibility(INVISIBLE);
    }

    /**
     * The inflate call attaches the layout to this view, so the findViewById lookups below search
     * its children. At the start the color tab is highlighted, the color section is shown, and the
     * opacity bar spans 0 to 255 and sits at 255.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(drawable_sticker_main, this);

        tabIcons[0] = findViewById(img3);
        tabIcons[1] = findViewById(img5);

        tabLabels[0] = findViewById(txt3);
        tabLabels[1] = findViewById(txt5);

        // This runs after both arrays are filled, because setSelected reads every slot.
        setSelected(img3);

        findViewById(lay_color).setVisibility(VISIBLE);

        ((StartPointSeekBar) findViewById(sb_text_opacity)).setRange(0, 255);


        ((StartPointSeekBar) findViewById(sb_text_opacity)).setProgress(255);


        ((StartPointSeekBar) findViewById(sb_text_opacity))
                .setOnSeekBarChangeListener(new StartPointSeekBar.OnProgressChangeListener() {
                    @Override
                    public void onProgressChanged(StartPointSeekBar seekBar, double progress) {

                        Log.e("progress ", " " + progress);
                        if(listenerRef.get() != null){
                            listenerRef.get().setOpacity(progress);
                        }
                    }
                });


        // Opens the full color dialog through the listener. The presenter seeds that dialog with
        // the last swatch color.
        findViewById(colorPicker_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerRef.get() != null) {
                    listenerRef.get().openCustomPicker();
                }
            }
        });

        // Asks the listener to reset. The presenter answers by sending -1 as the color.
        findViewById(cancel1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenerRef.get() != null){
                    listenerRef.get().resetColor();
                }
            }
        });

        // Color tab: hide both sections, highlight img3 and txt3, then show only the color
        // section.
        findViewById(lay_color_).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideColorControls();
                setSelected(img3);
                findViewById(lay_color).setVisibility(VISIBLE);
            }
        });

        // Opacity tab: the same steps, but it highlights img5 and txt5 and shows only the seek
        // bar.
        findViewById(lay_opacity).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideColorControls();
                setSelected(img5);
                findViewById(sb_text_opacity).setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Compares id with each icon's view id. The matching pair gets enabledTab on both icon and
     * label, and every other pair gets white. An id that matches no icon leaves both tabs white;
     * for example, setSelected(lay_opacity) highlights nothing.
     */
    public void setSelected(int id) {
        for (int i = 0; i < tabIcons.length; i++) {
            if (tabIcons[i].getId() == id) {
                tabIcons[i].setColorFilter(getResources().getColor(enabledTab));
                tabLabels[i].setTextColor(ContextCompat.getColor(contextRef.get(), enabledTab));
            } else {
                tabIcons[i].setColorFilter(getResources().getColor(white));
                tabLabels[i].setTextColor(ContextCompat.getColor(contextRef.get(), white));
            }
        }
    }

    /**
     * The presenter calls this with 255 after filling the palette, which moves the bar to the top
     * of the range set in initViews.
     */
    @Override
    public void setTextOpacity(int progress) {
        ((StartPointSeekBar) findViewById(sb_text_opacity)).setProgress(progress);
    }
}
