/*
 * Keeps both thumb positions as fractions in normalizedMin and normalizedMax and maps them both
 * ways: to pixels for drawing and hit-testing, and to range values for the listener. A press picks
 * a thumb with thumbAt, moveThumb turns each x into a fraction clamped against the other thumb,
 * and onDraw paints from the fractions. setRangeValues must run before values are read, because it
 * fixes the bounds and the number type. It also resets both thumbs, so selected values are set
 * after it.
 */
package com.travel.depkey.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A horizontal bar with two thumbs for choosing a minimum and a maximum between two bounds. The
 * thumbs cannot cross. The listener hears the chosen values when a thumb is released, and while it
 * moves when notifyWhileDragging is set. A disabled bar is drawn grey and ignores touches.
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * Told the chosen minimum and maximum, in the type of the range values.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private enum Thumb {MIN, MAX}

    /**
     * Fixed colours: the first for a disabled bar's thumbs and selected span, the second for the
     * unselected track in every state.
     */
    private static final int DISABLED_COLOR = Color.rgb(189, 189, 189);
    private static final int TRACK_COLOR = Color.rgb(224, 224, 224);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private final int activeColor;

    /**
     * Kept for its runtime type, which toValue copies when reporting, and as the sign that
     * setRangeValues has run.
     */
    private T absoluteMinValue;
    private double absoluteMin = 0d, absoluteMax = 1d;
    /**
     * Thumb positions as fractions of the range, 0 at the minimum and 1 at the maximum.
     */
    private double normalizedMin = 0d, normalizedMax = 1d;

    private Thumb pressedThumb;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        super(context);
        // Sizes are given in dp and turned to pixels here; at density 2 the thumb radius is 24 px
        // and the track 8 px high.
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackHeight = 4 * density;
        activeColor = resolveAccentColor(context);
        setFocusable(true);
    }

    /**
     * Sets the bounds and puts the thumbs at the two ends. The listener's values come back in the
     * number type given here.
     */
    public void setRangeValues(T minValue, T maxValue) {
        absoluteMinValue = minValue;
        absoluteMin = minValue.doubleValue();
        absoluteMax = maxValue.doubleValue();
        normalizedMin = 0d;
        normalizedMax = 1d;
        invalidate();
    }

    /**
     * Clamped to the range and to at most the selected maximum.
     */
    public void setSelectedMinValue(T value) {
        // Example with range 0 to 100 and the maximum at 40: asking for 60 leaves the minimum at
        // 40. The listener is not told of the change.
        normalizedMin = Math.min(toNormalized(value.doubleValue()), normalizedMax);
        invalidate();
    }

    /**
     * Clamped to the range and to at least the selected minimum.
     */
    public void setSelectedMaxValue(T value) {
        normalizedMax = Math.max(toNormalized(value.doubleValue()), normalizedMin);
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width limit from the parent the bar asks for 200 dp; otherwise it takes the
        // whole offered width, even under AT_MOST.
        int width = (int) (200 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        // Room for a full thumb plus two track heights and the padding; at density 1 that is 32 px
        // plus padding, cut down under AT_MOST.
        int height = (int) (2 * thumbRadius + trackHeight * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = isEnabled() ? activeColor : DISABLED_COLOR;
        float centerY = getHeight() / 2f;
        // The track is inset by one thumb radius at each end, so a thumb at 0 or 1 is drawn whole.
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        float minX = normalizedToScreen(normalizedMin);
        float maxX = normalizedToScreen(normalizedMax);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(TRACK_COLOR);
        canvas.drawRect(left, centerY - trackHeight / 2, right, centerY + trackHeight / 2, paint);
        paint.setColor(color);
        // The selected span is painted over the grey track, and the thumbs after it so they sit on
        // top.
        canvas.drawRect(minX, centerY - trackHeight / 2, maxX, centerY + trackHeight / 2, paint);

        drawThumb(canvas, minX, centerY, color, pressedThumb == Thumb.MIN);
        drawThumb(canvas, maxX, centerY, color, pressedThumb == Thumb.MAX);
    }

    private void drawThumb(Canvas canvas, float x, float y, int color, boolean pressed) {
        // The dragged thumb is drawn at full radius, any other at 85 percent; each is a white disc
        // with a ring half a track wide in the bar's colour.
        float radius = pressed ? thumbRadius : thumbRadius * 0.85f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(trackHeight / 2);
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = thumbAt(event.getX());
                // Returning false on a press away from both thumbs means this view gets no more
                // events of that gesture.
                if (pressedThumb == null) return false;
                setPressed(true);
                ViewParent parent = getParent();
                // Stops a scrolling parent from taking over the drag while a thumb is held.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                moveThumb(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) return false;
                moveThumb(event.getX());
                invalidate();
                if (notifyWhileDragging) notifyListener();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) return false;
                // A cancel keeps the last moved position; only a real release applies the final x.
                // Either way the listener hears the result.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) moveThumb(event.getX());
                pressedThumb = null;
                setPressed(false);
                invalidate();
                notifyListener();
                return true;
            default:
                return pressedThumb != null;
        }
    }

    /**
     * The thumb under x (within twice its radius), the nearer one when both are; when the thumbs
     * overlap, the one that can still move towards x.
     */
    private Thumb thumbAt(float x) {
        float minX = normalizedToScreen(normalizedMin);
        float maxX = normalizedToScreen(normalizedMax);
        boolean onMin = Math.abs(x - minX) <= thumbRadius * 2;
        boolean onMax = Math.abs(x - maxX) <= thumbRadius * 2;
        if (onMin && onMax) {
            // Thumbs at the same spot: a touch to the right takes MAX and any other takes MIN, so
            // the picked thumb can follow the finger, where the other would be held back by the
            // clamp in moveThumb.
            if (minX == maxX) return x > maxX ? Thumb.MAX : Thumb.MIN;
            return Math.abs(x - minX) <= Math.abs(x - maxX) ? Thumb.MIN : Thumb.MAX;
        }
        return onMin ? Thumb.MIN : onMax ? Thumb.MAX : null;
    }

    private void moveThumb(float x) {
        double value = screenToNormalized(x);
        if (pressedThumb == Thumb.MIN) {
            // Clamping against the other thumb keeps normalizedMin at most normalizedMax, so the
            // thumbs can meet but not cross.
            normalizedMin = Math.min(value, normalizedMax);
        } else if (pressedThumb == Thumb.MAX) {
            normalizedMax = Math.max(value, normalizedMin);
        }
    }

    private void notifyListener() {
        // Nothing is reported before setRangeValues has given the number type.
        if (listener != null && absoluteMinValue != null) {
            listener.onRangeSeekBarValuesChanged(this, toValue(getSelectedMin()), toValue(getSelectedMax()));
        }
    }

    private double getSelectedMin() {
        return normalizedToValue(normalizedMin);
    }

    private double getSelectedMax() {
        return normalizedToValue(normalizedMax);
    }

    /**
     * The ends give the bounds exactly, so a thumb moved back to an end reports the bound itself.
     */
    private double normalizedToValue(double normalized) {
        if (normalized <= 0d) return absoluteMin;
        if (normalized >= 1d) return absoluteMax;
        // Example: range 10 to 50 at 0.25 gives 10 + 0.25 * 40 = 20.
        return absoluteMin + normalized * (absoluteMax - absoluteMin);
    }

    private double toNormalized(double value) {
        // An empty range puts the position at the start instead of dividing by zero.
        if (absoluteMax == absoluteMin) return 0d;
        double normalized = (value - absoluteMin) / (absoluteMax - absoluteMin);
        // Values outside the bounds are pinned to an end: in 10 to 50, 30 gives 0.5 and 60 gives
        // 1.
        return Math.max(0d, Math.min(1d, normalized));
    }

    private float normalizedToScreen(double normalized) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        // With padding 0, radius 12 and width 224, the track runs from 12 to 212, so 0.5 maps to x
        // = 112.
        return (float) (left + normalized * (right - left));
    }

    private double screenToNormalized(float x) {
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        // A view too narrow for a track, or not yet laid out, maps every touch to 0.
        if (right <= left) return 0d;
        return Math.max(0d, Math.min(1d, (x - left) / (right - left)));
    }

    /**
     * A value in the number type of the range values.
     */
    @SuppressWarnings("unchecked")
    private T toValue(double value) {
        // Whole-number types are rounded to the nearest, so 20.6 comes back as 21 for Integer
        // bounds; any type not listed here comes back as a Double.
        if (absoluteMinValue instanceof Integer) return (T) Integer.valueOf((int) Math.round(value));
        if (absoluteMinValue instanceof Long) return (T) Long.valueOf(Math.round(value));
        if (absoluteMinValue instanceof Float) return (T) Float.valueOf((float) value);
        if (absoluteMinValue instanceof Short) return (T) Short.valueOf((short) Math.round(value));
        if (absoluteMinValue instanceof Byte) return (T) Byte.valueOf((byte) Math.round(value));
        return (T) Double.valueOf(value);
    }

    private static int resolveAccentColor(Context context) {
        // The theme's accent colour, or a fixed fallback when the theme has none; the TypedArray
        // is recycled once read, as Android requires.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = array.getColor(0, Color.rgb(33, 150, 243));
        array.recycle();
        return color;
    }
}
