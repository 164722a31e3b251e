/*
 * Starts the app as a launcher would, lets 3.5 s of looper time pass, then prints the visible text
 * of the activity window and of any dialog still showing. It also saves a PNG of the activity with
 * that dialog drawn over it. print walks the view tree; snapshot draws the activity window and,
 * when a dialog is showing, lays that out with layout and draws it on top.
 */
package com.example.zhangdong.nydh.xxx.network;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app in its host as a phone would — stubs/server up, the
 * launcher activity started — then prints what the screen shows and saves target/screen.png.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // The 3500 ms of looper time lets delayed start-up work run before the screen is read.
        idle(3500);
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = activity.getWindow().getDecorView();
        // A dialog counts only while it is still showing; otherwise shown stays the activity
        // window and no overlay is drawn.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            shown = dialog.getWindow().getDecorView();
            print(shown, "  ");
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            snapshot(activity.getWindow().getDecorView(), shown).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE hides its whole subtree, and every printed line shares the
        // one indent.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /** The activity's window with the dialog's window drawn centred over it. */
    private static Bitmap snapshot(View screen, View top) {
        int w = 480;
        int h = 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout(screen, w, h);
        screen.draw(canvas);
        if (top != screen) {
            // Dims the activity before the dialog is drawn over it.
            canvas.drawColor(0x88000000);
            layout(top, w - 40, h);
            canvas.save();
            // The dialog is laid out 440 px wide and shifted 20 px, which leaves 20 px on each
            // side. It is centred vertically: a 300-px-tall dialog starts at (800 - 300) / 2 =
            // 250, and one taller than 800 px starts at 0.
            canvas.translate(20, Math.max(0, (h - top.getMeasuredHeight()) / 2f));
            top.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private static void layout(View view, int w, int h) {
        // EXACTLY for the width and AT_MOST for the height make a view take the full width but
        // only the height it needs, up to h.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
