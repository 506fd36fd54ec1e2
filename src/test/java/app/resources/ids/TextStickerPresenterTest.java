/*
 * Exercises the text-sticker panel that TextStickerPresenter builds. setUp builds the presenter
 * with a listener that logs each callback as a string, calls setupPickers and installs the panel
 * in the activity. The tests tap list rows, tabs, style and alignment buttons, cancel buttons and
 * custom pickers, then compare the logged strings. They also check that exactly one tab panel is
 * visible at a time. The colors array read from resources is what the three colour lists are
 * expected to hold.
 */
package app.resources.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alnorio.BabyArt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextStickerPresenterTest {

    private final List<String> calls = new ArrayList<>();
    // The presenter keeps its listener, and the panel its presenter, only weakly: the test holds both.
    private final TextStickerContract.TextStickerListener listener = new TextStickerContract.TextStickerListener() {
        public void onFontSelected(String data) { calls.add("font " + data); }
        public void onTextColorChanged(int color) { calls.add("text " + color); }
        public void onBgColorChanged(int color) { calls.add("bg " + color); }
        public void onShadowColorChanged(int color) { calls.add("shadow " + color); }
        public void onTextureSelected(String data) { calls.add("texture " + data); }
        public void onStyleChanged(TextStickerPresenter.TextStyle style) { calls.add("style " + style); }
        public void onAlignmentChanged(TextStickerPresenter.TextAlignment alignment) { calls.add("align " + alignment); }
        public void onEditRequested() { calls.add("edit"); }
        public void onTextOpacityChanged(double opacity) { calls.add("opacity " + opacity); }
    };
    private TextStickerPresenter presenter;
    private View panel;
    private int[] colors;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        presenter = TextStickerPresenter.builder(activity, listener).build();
        presenter.setupPickers();
        panel = presenter.getView();
        activity.setContentView(panel);
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the same resource array the colour rows are expected to show, so rows can be
        // compared by index.
        colors = activity.getResources().getIntArray(R.array.color_list);
    }

    /**
     * The looper is idled first so the first layout, or rebinding after a click, has run; a
     * position that is not laid out gives a null holder and this call fails.
     */
    private View row(int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recyclerView = panel.findViewById(list);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int id) {
        panel.findViewById(id).performClick();
    }

    /**
     * Presses the positive button of the most recent AlertDialog and drains the looper, so any
     * callback the press posts has run before the assertion.
     */
    private void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws when nothing has been logged, which fails the calling test.
     */
    private String last() {
        return calls.get(calls.size() - 1);
    }

    @Test
    public void listsFillAndTappedItemsReachTheListener() {
        // Four fonts and six textures are expected.
        assertEquals(4, ((RecyclerView) panel.findViewById(R.id.rv_font)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) panel.findViewById(R.id.rvTextures)).getAdapter().getItemCount());
        for (int list : new int[]{R.id.rv_textcolor, R.id.rv_textBgColor, R.id.rv_shadow_color}) {
            assertEquals(colors.length, ((RecyclerView) panel.findViewById(list)).getAdapter().getItemCount());
        }

        row(R.id.rv_font, 1).performClick();
        assertEquals("font fonts/DejaVuSerif-Italic.ttf", last());
        row(R.id.rv_textcolor, 3).performClick();
        assertEquals("text " + colors[3], last());
        row(R.id.rv_textBgColor, 2).performClick();
        assertEquals("bg " + colors[2], last());
        row(R.id.rv_shadow_color, 1).performClick();
        assertEquals("shadow " + colors[1], last());
        row(R.id.rvTextures, 2).performClick();
        // Position 2 is expected to report texture_3, since texture names count from 1, as in
        // TextureData.
        assertEquals("texture texture_3", last());
    }

    @Test
    public void textureRowsShowTheirImages() throws InterruptedException {
        ImageView image = row(R.id.rvTextures, 0).findViewById(R.id.viewColor);
        // The image may only appear after later looper turns, so the loop polls up to 1000 times,
        // 10 ms apart, idling each time until a BitmapDrawable is set.
        for (int i = 0; i < 1000 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void eachTabShowsOnlyItsPanel() {
        int[] tabs = {R.id.lay_adjust, R.id.lay_font, R.id.lay_color_, R.id.lay_texture_, R.id.lay_opacity,
                R.id.lay_shadow_, R.id.lay_bg_color_};
        int[] panels = {R.id.lay_control, R.id.rv_font, R.id.lay_color, R.id.lay_texture, R.id.sb_text_opacity,
                R.id.lay_shadow, R.id.lay_bg_color};
        // t = -1 checks the start state, where lay_control must be the only visible panel; each
        // later t taps tabs[t] and expects panels[t] alone visible, e.g. t = 2 taps lay_color_ and
        // expects only lay_color shown.
        for (int t = -1; t < tabs.length; t++) {
            if (t >= 0) {
                tap(tabs[t]);
            }
            int shown = Math.max(t, 0);
            for (int p = 0; p < panels.length; p++) {
                // The message names the tab and panel index, so a failure shows which pair was
                // wrong.
                assertEquals("tab " + t + " panel " + p, p == shown ? View.VISIBLE : View.INVISIBLE,
                        panel.findViewById(panels[p]).getVisibility());
            }
        }
    }

    @Test
    public void controlsReachTheListener() {
        tap(R.id.left_);
        tap(R.id.center_);
        tap(R.id.right_);
        tap(R.id.iv_regular);
        tap(R.id.iv_bold);
        tap(R.id.iv_italic);
        tap(R.id.iv_edit);
        // Comparing the whole list also shows that each tap fires exactly one callback.
        assertEquals(List.of("align LEFT", "align CENTER", "align RIGHT", "style NORMAL", "style BOLD",
                "style ITALIC", "edit"), calls);

        tap(R.id.lay_opacity);
        View seekBar = panel.findViewById(R.id.sb_text_opacity);
        long now = SystemClock.uptimeMillis();
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, 5, 0));
        // A move 50 px past the right end is expected to clamp at 255.0, and the press at the
        // centre gives 127.5, half of it.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, seekBar.getWidth() + 50f, 5, 0));
        // Indices 7 and 8 follow the seven control callbacks logged above.
        assertEquals(List.of("opacity 127.5", "opacity 255.0"), calls.subList(7, 9));
    }

    @Test
    public void cancelsResetTheirValue() {
        // A colour is picked first so the text cancel has a selection to clear; the log is then
        // emptied so that only the cancels' reports remain.
        row(R.id.rv_textcolor, 3).performClick();
        calls.clear();
        tap(R.id.cancel1);
        tap(R.id.cancel2);
        tap(R.id.cancel3);
        tap(R.id.cancel4);
        // Each cancel reports its own reset value, in tap order: cancel1 text, cancel2 background,
        // cancel3 texture, cancel4 shadow.
        assertEquals(List.of("text -1", "bg 0", "texture -1", "shadow 0"), calls);
    }

    @Test
    public void customPickersReportToTheirTarget() {
        tap(R.id.colorPicker_text);
        confirmDialog();
        tap(R.id.colorPicker_bgText);
        confirmDialog();
        tap(R.id.colorPicker_textShadow);
        confirmDialog();
        // Confirming each picker unchanged gives -1 for text and 0xFF000000 for background and
        // shadow; that literal is a negative int, so it concatenates to the same decimal the
        // listener logs.
        assertEquals(List.of("text -1", "bg " + 0xFF000000, "shadow " + 0xFF000000), calls);
    }
}
