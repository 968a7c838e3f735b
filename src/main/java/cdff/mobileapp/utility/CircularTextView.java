package cdff.mobileapp.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn on a filled circle with a ring. Colors and stroke width stay 0 until their setters
 * are called.
 */
public class CircularTextView extends androidx.appcompat.widget.AppCompatTextView {
    int solidColor;
    int strokeColor;
    private float strokeWidthPx;

    public CircularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint circlePaint1 = new Paint();
        circlePaint1.setColor(solidColor);
        circlePaint1.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint circlePaint = new Paint();
        circlePaint.setColor(strokeColor);
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // The larger side becomes the diameter, and the view is resized to that square. Example:
        // 40×60 gives a 60px circle of radius 30.
        int diameter = (h > w) ? h : w;
        int radius = diameter / 2;

        this.setHeight(diameter);
        this.setWidth(diameter);

        // The stroke-color circle is drawn first and the smaller solid circle over it, leaving a
        // ring strokeWidthPx wide. The text is drawn last, on top.
        canvas.drawCircle(radius, radius, radius, circlePaint);
        canvas.drawCircle(radius, radius, radius - strokeWidthPx, circlePaint1);
        super.draw(canvas);
    }

    /**
     * Set color for solid circle inside stroke circle
     *
     * @param color - color code
     */
    public void setSolidColor(String color) {
        this.solidColor = Color.parseColor(color);
    }

    /**
     * Set color for circle stroke
     *
     * @param color - color code
     */
    public void setStrokeColor(String color) {
        this.strokeColor = Color.parseColor(color);
    }

    /**
     * Set width for circle stroke. Stroke lyes inside outer border
     *
     * @param strokeWidth - stroke width in dp
     */
    public void setStrokeWidth(int strokeWidth) {
        // Converts dp to px by screen density. Example: 2 dp at density 3.0 is 6 px.
        this.strokeWidthPx = strokeWidth * getContext().getResources().getDisplayMetrics().density;
    }
}
