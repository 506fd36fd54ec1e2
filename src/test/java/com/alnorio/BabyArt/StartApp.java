/*
 * Runs the app for screenshots rather than for assertions. start grants the storage permissions,
 * writes sample photos, registers a browser activity for http and https links, opens the launcher
 * intent and runs each step from -Dsteps. A hand-kept list of ActivityControllers stands in for
 * the back stack. waitFor advances the clock, opens every activity the top one started and closes
 * finished ones, passing results back and resuming the activity below. Steps find views by id name
 * or text in the showing dialog's window, else the top activity's. shot draws that window over the
 * activity into a PNG with a text dump of visible views.
 */
package com.alnorio.BabyArt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: starts the app under Robolectric as its users start it (the manifest's launcher activity, the
 * storage permission granted), then runs the steps given in -Dsteps and writes screenshots and view-tree dumps
 * to target/screens/. Steps, separated by ';': tap:NAME[#N], longtap:NAME[#N] (NAME an id name or a view's
 * text, N the match's index), touch:X,Y, drag:X1,Y1,X2,Y2 (pixels of a screenshot), menu:ID (an options-menu
 * item), type:TEXT, back, offline, online, wait:SECONDS, shot:NAME. See the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    /**
     * Controllers from bottom to top; the last is the resumed activity that touches, menus and
     * screenshots go to.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The request that opened each activity, at the same index as its controller, so close knows
     * which request code to answer.
     */
    private final List<ShadowActivity.IntentForResult> started = new ArrayList<>();
    private final File out = new File("target/screens");
    /**
     * Running count that gives screenshot files a two-digit order prefix.
     */
    private int shots;
    /**
     * Number of toasts already printed, so waitFor reports only new ones.
     */
    private int toasts;
    /**
     * Saved the first time a network step runs, so online puts back the same NetworkInfo objects
     * that offline removed.
     */
    private NetworkInfo[] networks;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
        samplePhotos();
        // a browser, for the links that leave the app
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        // Registers the browser activity and its link filter, so http and https intents resolve to
        // an activity as on a device with a browser.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, links);
        out.mkdirs();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Request code -1 marks a start without a result, so closing this activity passes no
        // result down.
        open(new ShadowActivity.IntentForResult(launch, -1));
        // Four seconds of clock give the launcher activity time to open any activity it starts
        // before the first step.
        waitFor(4);
        for (String step : System.getProperty("steps", "").split(";")) {
            // Blank steps are skipped, and once the last activity has closed no step runs, since
            // every step needs a top activity.
            if (!step.trim().isEmpty() && !stack.isEmpty()) {
                run(step.trim());
            }
        }
        // Taken even when no shot step was given; with an empty stack, shot only prints that the
        // app has closed.
        shot("end");
    }

    /** Three plain photos in the public Pictures folder, for the photo picker. */
    private void samplePhotos() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        int[] colors = {Color.rgb(230, 120, 90), Color.rgb(90, 160, 220), Color.rgb(120, 200, 120)};
        for (int i = 0; i < colors.length; i++) {
            // Each photo is a single-colour 300x400 bitmap saved as JPEG at quality 90, named
            // photo1.jpg to photo3.jpg.
            Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colors[i]);
            try (FileOutputStream stream = new FileOutputStream(new File(pictures, "photo" + (i + 1) + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
        }
    }

    private void run(String step) throws Exception {
        System.out.println("step " + step);
        // Everything after the first colon is the argument, so typed text may contain colons; a
        // step without a colon gets an empty argument.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:") || step.startsWith("longtap:")) {
            View view = find(arg);
            if (view == null) {
                System.out.println("  no view " + arg);
            } else if (view.getParent() instanceof AdapterView && step.startsWith("tap:")) {
                // A tapped row of an AdapterView is clicked through performItemClick, because the
                // list's item listener, not the row, handles it; a long tap takes the generic
                // route below.
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                // Climbs from the matched view, often a text label, to the nearest clickable or
                // long-clickable ancestor, stopping at the root.
                while (!view.isClickable() && !view.isLongClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                if (step.startsWith("tap:")) {
                    view.performClick();
                } else {
                    view.performLongClick();
                }
            }
        } else if (step.startsWith("touch:") || step.startsWith("drag:")) {
            String[] at = arg.split(",");
            float x = Float.parseFloat(at[0]);
            float y = Float.parseFloat(at[1]);
            // a touch ends where it began, a drag at its second point
            float endX = at.length == 4 ? Float.parseFloat(at[2]) : x;
            float endY = at.length == 4 ? Float.parseFloat(at[3]) : y;
            long down = SystemClock.uptimeMillis();
            touch(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // A drag sends five MOVE events, each a fifth further along, with 20 ms of clock
            // between them, e.g. drag:0,0,100,50 passes (20,10), (40,20) and so on up to (100,50).
            for (int i = 1; at.length == 4 && i <= 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                touch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                        x + (endX - x) * i / 5, y + (endY - y) * i / 5, 0));
            }
            // The UP comes 50 ms after the last event, well under the long-press timeout, so a
            // touch reads as a tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            touch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, endX, endY, 0));
            // short, so that a second touch can be a double tap
            waitFor(0.1);
            return;
        } else if (step.startsWith("menu:")) {
            // The id name is looked up in the app's package; an unknown name gives 0.
            shadowOf(top()).clickMenuItem(top().getResources().getIdentifier(arg, "id", top().getPackageName()));
        } else if (step.equals("offline") || step.equals("online")) {
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (networks == null) {
                // Types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types; both are cleared
                // with the active network, so code that asks for either one sees no network.
                networks = new NetworkInfo[]{manager.getActiveNetworkInfo(), manager.getNetworkInfo(0), manager.getNetworkInfo(1)};
            }
            boolean online = step.equals("online");
            shadowOf(manager).setActiveNetworkInfo(online ? networks[0] : null);
            shadowOf(manager).setNetworkInfo(0, online ? networks[1] : null);
            shadowOf(manager).setNetworkInfo(1, online ? networks[2] : null);
        } else if (step.startsWith("type:")) {
            View focus = window().findFocus();
            // Text goes to the focused field, else to the first EditText found depth-first that is
            // itself VISIBLE; when there is neither, the step does nothing.
            EditText field = focus instanceof EditText ? (EditText) focus : (EditText) first(window(), EditText.class);
            if (field != null) {
                field.setText(arg);
            }
        } else if (step.equals("back")) {
            // Back goes first to a showing dialog, as on a device, and otherwise to the top
            // activity.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            waitFor(Double.parseDouble(arg));
            return;
        } else if (step.startsWith("shot:")) {
            shot(arg);
            return;
        }
        // Steps that change the screen get half a second to settle, including any activity they
        // open; touches, waits and shots return earlier with their own timing.
        waitFor(0.5);
    }

    /** Lets the clock run, moving between activities as they start and finish. */
    private void waitFor(double seconds) throws Exception {
        // Each round moves the looper clock 100 ms, and the loop runs seconds*10 + 1 times, e.g.
        // 0.5 seconds gives 6 rounds; the 10 ms real sleep gives background threads time too.
        for (int i = 0; i <= seconds * 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowActivity.IntentForResult next;
            // After each open, the new top activity is asked as well, so a chain of starts within
            // one round all opens.
            while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                open(next);
            }
            // Walks from the top down, so removing an index doesn't shift the ones still to be
            // checked.
            for (int at = stack.size() - 1; at >= 0; at--) {
                if (stack.get(at).get().isFinishing()) {
                    close(at);
                }
            }
        }
        // Only the newest toast's text is printed, even when several appeared during this wait.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A finger's event at pixel X,Y of the screenshot, to the showing dialog's window, else the top activity's. */
    private void touch(MotionEvent event) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View root = top().getWindow().getDecorView();
            View window = dialog.getWindow().getDecorView();
            // Screenshots place a dialog window centred over the activity, so the event is shifted
            // by half the size difference, e.g. a 600 px wide dialog over 720 px gets an x offset
            // of -60.
            event.offsetLocation((window.getWidth() - root.getWidth()) / 2f, (window.getHeight() - root.getHeight()) / 2f);
            dialog.dispatchTouchEvent(event);
        } else {
            top().dispatchTouchEvent(event);
        }
        // Every caller obtains a fresh event for each dispatch, so it is recycled here once sent.
        event.recycle();
    }

    private void close(int at) {
        boolean wasTop = at == stack.size() - 1;
        ActivityController<? extends Activity> controller = stack.remove(at);
        // Only the top controller is resumed, so it is paused and stopped before destroy; lower
        // ones were already stopped when an activity opened above them.
        Activity done = (wasTop ? controller.pause().stop() : controller).destroy().get();
        // Removed at the same index so that started stays aligned with stack.
        ShadowActivity.IntentForResult request = started.remove(at);
        System.out.println("  closed " + done.getClass().getSimpleName());
        // as on a device, the windows that a destroyed activity leaves open go with it
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (dialog.isShowing() && owner(dialog.getContext()) == done) {
                dialog.dismiss();
            }
        }
        // A result goes back only from the top activity, and only when it was started for one
        // (request code 0 or more), to the activity now on top.
        if (wasTop && !stack.isEmpty() && request.requestCode >= 0) {
            shadowOf(top()).callOnActivityResult(request.requestCode, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            // The newly exposed activity restarts and resumes, as when it comes back to the front.
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    private void open(ShadowActivity.IntentForResult request) throws Exception {
        Intent intent = request.intent;
        // An intent with no component set counts as leaving the app: the top activity is stopped,
        // gets RESULT_CANCELED if it asked for a result, and resumes.
        if (intent.getComponent() == null) {
            System.out.println("  leaves the app: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            if (!stack.isEmpty()) {
                // the user comes back from the other app, without a result
                ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
                controller.pause().stop();
                if (request.requestCode >= 0) {
                    shadowOf(controller.get()).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
                }
                controller.restart().resume();
            }
            return;
        }
        System.out.println("  opens " + intent.getComponent().getShortClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Only the lowest activity of the same class counts when FLAG_ACTIVITY_CLEAR_TOP is set,
        // and the search stops at it.
        for (int at = 0; (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && at < stack.size(); at++) {
            if (stack.get(at).get().getClass() == type) {
                // it and those above it finish, and are closed once the new one is on top
                for (int above = at; above < stack.size(); above++) {
                    stack.get(above).get().finish();
                }
                break;
            }
        }
        if (!stack.isEmpty()) {
            // The current top is paused and stopped before the new activity is set up above it.
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        started.add(request);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Unwraps ContextWrapper layers, such as a themed wrapper around a dialog's activity, until an
     * Activity is reached; returns null when the chain ends elsewhere.
     */
    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The showing dialog's window, else the top activity's. */
    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return top().getWindow().getDecorView();
    }

    private View find(String name) {
        int index = 0;
        // A trailing #N picks match N counting from 0, e.g. "OK#1" is the second visible view
        // whose id name or text is OK.
        if (name.matches(".*#\\d+")) {
            index = Integer.parseInt(name.substring(name.lastIndexOf('#') + 1));
            name = name.substring(0, name.lastIndexOf('#'));
        }
        List<View> found = new ArrayList<>();
        // getIdentifier gives 0 for a name that is no id in the package, and collect then matches
        // on text alone.
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        collect(window(), name, id, found);
        return index < found.size() ? found.get(index) : null;
    }

    private void collect(View view, String name, int id, List<View> found) {
        // Hidden subtrees are skipped, so views inside an invisible or gone parent never match.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text must match in full; a view whose text only contains the name is not found.
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, id, found);
            }
        }
    }

    private View first(View view, Class<?> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void shot(String name) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("  no screen left: the app has closed");
            return;
        }
        // e.g. the third shot, named menu, is written as 03-menu.png and 03-menu.txt.
        String file = String.format("%02d-%s", ++shots, name);
        View root = top().getWindow().getDecorView();
        // max(1, …) keeps createBitmap from rejecting a zero size when the window has not been
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        View window = window();
        if (window != root) {
            // A dialog window is drawn centred over the activity, the same placement touch assumes
            // when it shifts coordinates.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(new File(out, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        try (PrintWriter writer = new PrintWriter(new File(out, file + ".txt"))) {
            // The dump starts with the top activity's class name, then the tree of the window that
            // was drawn last.
            writer.println(top().getClass().getName());
            dump(window, "", writer);
        }
        System.out.println("  screenshot target/screens/" + file + ".png");
    }

    private void dump(View view, String indent, PrintWriter writer) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app package's resources, are named; other ids, such
        // as generated ones without a resource entry, are left blank.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? top().getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Each line gives the class, the #id, the quoted text, then [left,top widthxheight], with
        // left and top relative to the parent.
        writer.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", writer);
            }
        }
    }
}
