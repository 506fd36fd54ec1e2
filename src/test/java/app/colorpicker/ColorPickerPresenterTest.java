/*
 * Drives the colour picker panel inside a Robolectric activity. setUp builds the presenter with a
 * listener that logs each callback as a string, shows the colour grid and installs its view as the
 * activity's content. Each test then taps views and compares the ordered log. One test checks the
 * grid's size and selection marker, and that a swatch, the cancel button and a confirmed custom
 * picker each report a colour. The other checks which panel each tab shows and the values the
 * opacity bar reports.
 */
package app.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
public class ColorPickerPresenterTest {

    /**
     * Every callback appends one string here, so an assertion checks both which callbacks fired
     * and in what order.
     */
    private final List<String> calls = new ArrayList<>();
    // Held here because the presenter and its panel keep them only weakly.
    private final ColorPickerView.ColorChangeListener listener = new ColorPickerView.ColorChangeListener() {
        public void onColorChanged(int color) { calls.add("color " + color); }
        public void onOpacityChanged(double progress) { calls.add("opacity " + progress); }
    };
    private ColorPickerPresenter presenter;
    private View panel;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // setup creates the activity, and an AppCompatActivity needs a Theme.AppCompat theme by
        // then.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        controller.setup();
        presenter = ColorPickerPresenter.newBuilder(activity, listener).build();
        presenter.showColorGrid();
        panel = presenter.getView();
        activity.setContentView(panel);
        // Draining the main looper lets the RecyclerView lay out its rows before a test looks for
        // a view holder.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The looper is idled first so rows rebound after an earlier click exist; for a position that
     * is not laid out, findViewHolderForAdapterPosition returns null and this call fails.
     */
    private View swatch(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = panel.findViewById(R.id.rv_textcolor);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void swatchResetAndCustomPickerReportColours() {
        int[] colors = panel.getResources().getIntArray(R.array.color_list);
        RecyclerView list = panel.findViewById(R.id.rv_textcolor);
        assertEquals(colors.length, list.getAdapter().getItemCount());

        swatch(3).performClick();
        // After the click only the tapped swatch shows its selector, and swatch 0 stays INVISIBLE.
        assertEquals(View.VISIBLE, swatch(3).findViewById(R.id.viewRectSelector).getVisibility());
        assertEquals(View.INVISIBLE, swatch(0).findViewById(R.id.viewRectSelector).getVisibility());
        panel.findViewById(R.id.cancel1).performClick();
        panel.findViewById(R.id.colorPicker_text).performClick();
        // The custom picker opens an AlertDialog, and pressing its positive button without
        // changing anything is expected to report -1, the same value the cancel button sends.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("color " + colors[3], "color -1", "color -1"), calls);
    }

    @Test
    public void tabsSwitchAndOpacityBarReportsItsValue() {
        View colours = panel.findViewById(R.id.lay_color);
        View seekBar = panel.findViewById(R.id.sb_text_opacity);
        assertEquals(View.VISIBLE, colours.getVisibility());
        assertEquals(View.INVISIBLE, seekBar.getVisibility());

        panel.findViewById(R.id.lay_opacity).performClick();
        assertEquals(View.INVISIBLE, colours.getVisibility());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A press at the bar's centre, then a move to x = -50, left of the bar: the listener is
        // expected to get 127.5 for the centre and 0.0 once the thumb is past the start.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, 5, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, -50f, 5, 0));
        assertEquals(List.of("opacity 127.5", "opacity 0.0"), calls);

        panel.findViewById(R.id.lay_color_).performClick();
        assertEquals(View.VISIBLE, colours.getVisibility());
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
    }
}
