/*
 * Draws a full light-grey ring with a pink arc over it whose sweep is a percentage of the ring;
 * setProgress redraws at once, and setProgressWithAnimation animates from 0.
 */
package cdff.mobileapp.utility;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CircularProgressView extends View {

 private final Paint trackPaint;
 private final Paint progressPaint;
 private float progress;
 private final float strokeWidth = 20f;

 public CircularProgressView(Context context, AttributeSet attrs) {
  super(context, attrs);
  trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  trackPaint.setStyle(Paint.Style.STROKE);
  trackPaint.setColor(Color.LTGRAY);
  trackPaint.setStrokeWidth(strokeWidth);

  progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  progressPaint.setStyle(Paint.Style.STROKE);
  progressPaint.setColor(Color.parseColor("#f72585"));
  progressPaint.setStrokeCap(Paint.Cap.ROUND);
  progressPaint.setStrokeWidth(strokeWidth);
 }

 @Override
 protected void onDraw(Canvas canvas) {
  super.onDraw(canvas);

  int width = Math.min(getWidth(), getHeight());
  // The square uses the shorter side so the ring stays round, and it is inset by half the stroke
  // on each side so the stroke stays inside the view.
  RectF rectF = new RectF(
   strokeWidth / 2,
   strokeWidth / 2,
   width - strokeWidth / 2,
   width - strokeWidth / 2
  );

  canvas.drawArc(rectF, 0, 360, false, trackPaint);

  // Progress is a percentage: 25 gives 90 degrees, and 100 gives a full circle.
  float sweepAngle = (progress / 100) * 360;
  // A start of 90 degrees puts the arc's beginning at the bottom, and it sweeps clockwise.
  canvas.drawArc(rectF, 90, sweepAngle, false, progressPaint);
 }

 public final void setProgress(float progress) {
  this.progress = progress;
  invalidate();
 }

 public final void setProgressWithAnimation(float progress) {
  // The "progress" property resolves to setProgress, so each frame redraws; the animation always
  // restarts from 0 and runs for 4 seconds.
  ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0f, progress);
  animator.setDuration(4000);
  animator.start();
 }
}
