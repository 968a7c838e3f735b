/*
 * Clips the image to its bounds with the bottom corners rounded by 12 dp. The path is rebuilt on
 * each draw, so it follows the view's current size.
 */
package cdff.mobileapp.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image whose two bottom corners are rounded (the cover image of RoundedItemBinding's row); the
 * top corners stay square.
 */
public class RoundedBottomImageView extends AppCompatImageView {
    private final Path clip = new Path();

    public RoundedBottomImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 12 * getResources().getDisplayMetrics().density;
        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the last four values round the bottom corners. At density 2 each is 24 px.
        float[] radii = {0, 0, 0, 0, radius, radius, radius, radius};
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
