/*
 * Blurs a mutable ARGB_8888 copy of the source bitmap with a RenderScript intrinsic blur, then
 * recycles the source and returns the copy to Picasso; key() includes the radius, so Picasso
 * caches versions blurred by different amounts separately.
 */
package cdff.mobileapp.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that blurs a loaded photo with the given radius (at most 25), used for the
 * profiles a user may not see yet.
 */
public class BlurTransformation implements Transformation {
    private final Context context;
    private final float radius;

    public BlurTransformation(Context context, float radius) {
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // ARGB_8888 matches the U8_4 element the blur script is created with, and the same bitmap
        // later receives the blurred pixels.
        Bitmap blurred = source.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript renderScript = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(renderScript, blurred);
            Allocation output = Allocation.createTyped(renderScript, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setRadius(radius);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(blurred);
        } finally {
            renderScript.destroy();
        }
        // Picasso's Transformation contract requires the source to be recycled when a different
        // bitmap is returned.
        source.recycle();
        return blurred;
    }

    @Override
    public String key() {
        return "blur(" + radius + ")";
    }
}
