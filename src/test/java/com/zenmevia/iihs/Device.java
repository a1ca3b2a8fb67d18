package com.zenmevia.iihs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of a device, under Robolectric: it starts the app's activities as the system
 * would, lets a person's actions reach the views, waits for the app's background threads and
 * shows the screen. It holds no app logic. Used by the start and by the tests.
 */
public class Device {
    public final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents that left the app (viewer chooser, home screen). */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the launcher activity of the manifest, or the activity named. */
    public Device start(String activityName) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (activityName != null && !activityName.isEmpty())
            intent = new Intent().setClassName(app, app.getPackageName() + "." + activityName);
        open(intent);
        settle();
        return this;
    }

    /** Types the e-mail and password on the sign-in screen and presses Login. */
    public Device signIn(String email, String password) {
        type("etUserName", email);
        type("etPassword", password);
        click("btnLogin");
        return this;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !activity().isFinishing()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(cls, intent).setup().visible());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the app's threads are done and their posts have run, then follows new screens. */
    public void settle() {
        long end = System.currentTimeMillis() + 120_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!appThreadsBusy()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!appThreadsBusy() && !follow()) return;
            } else if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the app's background work did not end");
            } else {
                try { Thread.sleep(20); } catch (InterruptedException e) { return; }
            }
        }
    }

    private static boolean appThreadsBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread()) continue;
            if (e.getKey().getClass().getName().startsWith("com.zenmevia.")) return true; // the app's Thread, even before its run starts
            for (StackTraceElement s : e.getValue())
                if (s.getClassName().startsWith("com.zenmevia.")) return true;
        }
        return false;
    }

    /** Starts what the app asked for and drops finished screens; true when something changed. */
    private boolean follow() {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName c = next.getComponent();
            if (c != null && c.getPackageName().equals(app.getPackageName())) {
                open(next);
            } else {
                outside.add(next);
                Intent shown = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("intent out of the app: " + next + (shown != null ? " -> " + shown : ""));
                if (shown != null && "application/pdf".equals(shown.getType())) viewPdf(shown.getData());
            }
            changed = true;
        }
        while (!stack.isEmpty() && activity().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty() && !activity().isFinishing()) stack.peek().restart().resume().visible();
            changed = true;
        }
        return changed;
    }

    /** The PDF viewer's part: names the file it is given and keeps a copy under target/viewer, as the device's storage goes with the run. */
    private static void viewPdf(Uri data) {
        File pdf = new File(data.getPath()), copy = new File("target/viewer", pdf.getName());
        try {
            copy.getParentFile().mkdirs();
            Files.copy(pdf.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("PDF viewer opens " + pdf.getAbsolutePath() + " (copy kept: " + copy.getAbsolutePath() + ")");
        } catch (IOException e) {
            System.out.println("PDF viewer cannot open " + pdf.getAbsolutePath() + ": " + e);
        }
    }

    /** The latest dialog while it shows; one of a screen behind the current one (or closed) is not on the screen. */
    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        Context c = d == null ? null : d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return d != null && d.isShowing() && !(c instanceof Activity && c != activity()) ? d : null;
    }

    /** The view with that id name: in an open dialog first, then on the screen's current page. */
    public View view(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        Dialog d = dialog();
        View found = d == null ? null : find(d.getWindow().getDecorView(), id);
        if (found == null && activity() != null) found = find(activity().getWindow().getDecorView(), id);
        if (found == null) throw new IllegalArgumentException("no view " + idName + " on the screen");
        return found;
    }

    /** The view with that id name in or under root (a dialog's window, a list row). */
    public View view(View root, String idName) {
        View found = find(root, app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        if (found == null) throw new IllegalArgumentException("no view " + idName + " in that row");
        return found;
    }

    private static View find(View v, int id) {
        if (!v.isShown() || offPage(v)) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    private static boolean offPage(View v) {
        return v.getParent() instanceof ViewPager && v.getLeft() != ((ViewPager) v.getParent()).getScrollX();
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public void type(String idName, String text) {
        type(view(idName), text);
    }

    public void type(View v, String text) {
        ((TextView) v).setText(text);
        settle();
    }

    public void click(String idName) {
        click(view(idName));
    }

    public void click(View v) {
        if (!v.hasOnClickListeners() && v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
            if (spans.length > 0) spans[spans.length - 1].onClick(v);
        } else {
            v.performClick();
        }
        settle();
    }

    /** Picks the item at a position of a Spinner, AutoCompleteTextView, GridView or ListView. */
    public void pick(String idName, int position) {
        pick(view(idName), position);
    }

    public void pick(View v, int position) {
        if (v instanceof AdapterView && (position < 0 || position >= ((AdapterView<?>) v).getCount()))
            throw new IllegalArgumentException("no item " + position + " to pick (items: " + ((AdapterView<?>) v).getCount() + ")");
        if (v instanceof Spinner) {
            ((Spinner) v).setSelection(position);
        } else if (v instanceof AutoCompleteTextView) {
            AutoCompleteTextView a = (AutoCompleteTextView) v;
            a.showDropDown();
            shadowOf(Looper.getMainLooper()).idle(); // lays out the drop-down list, so the picked row has a view
            try {
                Field f = AutoCompleteTextView.class.getDeclaredField("mPopup");
                f.setAccessible(true);
                ((ListPopupWindow) f.get(a)).performItemClick(position);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            AbsListView list = (AbsListView) v;
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            if (list.getOnItemClickListener() == null && row != null && row.hasOnClickListeners()) row.performClick(); // a row that takes its own taps (the drawer's)
            else list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        settle();
    }

    public void date(String idName, int year, int month, int day) {
        ((DatePicker) view(idName)).updateDate(year, month - 1, day);
        settle();
    }

    /** Chooses the action-bar menu item with that title. */
    public void menu(String title) {
        RoboMenu menu = new RoboMenu(activity());
        activity().onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                activity().onOptionsItemSelected(item);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no menu item " + title);
    }

    public void back() {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else activity().onBackPressed();
        settle();
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private int toastsShown;

    /** The screen as text: the activity, its visible views, an open dialog's views, a toast shown since the last screen. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        Activity a = activity();
        b.append("== ").append(a == null ? "(app closed)" : a.getClass().getSimpleName());
        if (a != null && a.getActionBar() != null) b.append("  [").append(a.getActionBar().getTitle()).append(']');
        b.append('\n');
        if (a != null) describe(a.getWindow().getDecorView(), b);
        Dialog d = dialog();
        if (d != null) {
            b.append("-- dialog\n");
            describe(d.getWindow().getDecorView(), b);
        }
        if (ShadowToast.shownToastCount() > toastsShown) b.append("-- toast: ").append(toast()).append('\n');
        toastsShown = ShadowToast.shownToastCount();
        return b.toString();
    }

    private void describe(View v, StringBuilder b) {
        if (!v.isShown() || offPage(v)) return;
        if (v.getId() > 0 && v.getId() >>> 24 == 0x7f) {
            b.append("  ").append(app.getResources().getResourceEntryName(v.getId()))
                    .append(" (").append(v.getClass().getSimpleName()).append(')');
            if (v instanceof TextView) b.append(": ").append(((TextView) v).getText());
            if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null)
                b.append(": ").append(((Spinner) v).getSelectedItem()).append(" of ").append(((Spinner) v).getCount());
            b.append('\n');
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append("  \"").append(((TextView) v).getText()).append("\"\n");
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), b);
    }

    /** Clicks the view with that id name in or under root (a dialog's window, a list row). */
    public void click(View root, String idName) {
        click(view(root, idName));
    }

    /** The row at that position of a list or grid, scrolled into view. */
    public View row(String idName, int position) {
        AbsListView list = (AbsListView) view(idName);
        if (position < 0 || position >= list.getCount()) throw new IllegalArgumentException(idName + " has no row " + position + " (rows: " + list.getCount() + ")");
        list.setSelection(position);
        frames();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Presses the action bar's home (up) button. */
    public void home() {
        activity().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        settle();
        frames();
    }

    /** Lets frames pass (a second at most), drawing the screen, until slides and scrolls have ended. */
    public void frames() {
        View decor = activity().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            if (i > 0 && !decor.isDirty()) break;
            decor.draw(canvas);
        }
        settle();
    }
}
