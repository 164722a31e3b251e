/*
 * Stand-in for BadgeView (q.rorbin.badgeview), written for this app.
 * Members: QBadgeView(Context), bindTarget(View), setBadgeNumber(int), setExactMode(boolean), reset().
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A red number badge drawn over the top-right corner of a target view (in the target's overlay).
 * 0 hides it; in non-exact mode numbers over 99 show as "99+".
 */
public class QBadgeView extends View {

    private final Badge badge = new Badge();
    private View target;
    private int number;
    private boolean exactMode;

    public QBadgeView(Context context) {
        super(context);
    }

    /** Shows the badge on target (moving it from an earlier target). */
    public QBadgeView bindTarget(View target) {
        if (this.target != null) {
            this.target.getOverlay().remove(badge);
        }
        this.target = target;
        if (target != null) {
            // The badge is drawn in the target's overlay, unlike the library, which moves the
            // target into a container that also holds the badge view.
            target.getOverlay().add(badge);
            badge.update();
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        badge.update();
        return this;
    }

    public QBadgeView setExactMode(boolean exact) {
        this.exactMode = exact;
        badge.update();
        return this;
    }

    /** Clears the number, which hides the badge. */
    public void reset() {
        setBadgeNumber(0);
    }

    /** The text shown, or "" while hidden. */
    private String badgeText() {
        // A negative number hides the badge here too, unlike the library's QBadgeView, which draws
        // a plain dot for negative numbers.
        if (number <= 0) return "";
        return !exactMode && number > 99 ? "99+" : String.valueOf(number);
    }

    private class Badge extends Drawable {
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

        Badge() {
            circle.setColor(0xFFE84E40);
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        }

        void update() {
            if (target != null) {
                setBounds(0, 0, target.getWidth(), target.getHeight());
                target.invalidate();
            }
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            String s = badgeText();
            if (s.isEmpty() || target == null) return;
            float h = text.getTextSize() * 1.4f;
            float w = Math.max(h, text.measureText(s) + h / 2);
            float right = target.getWidth();
            canvas.drawRoundRect(right - w, 0, right, h, h / 2, h / 2, circle);
            canvas.drawText(s, right - w / 2, h / 2 - (text.descent() + text.ascent()) / 2, text);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
