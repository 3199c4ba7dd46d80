/*
 * Forwards every Drawable operation to a single wrapped drawable, and subclasses can override
 * individual calls. The wrapper registers itself as the wrapped drawable's callback. Invalidation
 * and animation scheduling requested by the inner drawable are therefore re-issued as the
 * wrapper's own and reach whatever hosts the wrapper. Tint, hotspot and mirroring calls go through
 * DrawableCompat so they work across platform versions. Nearly every method dereferences the
 * wrapped drawable, so it must be non-null before drawing or querying.
 */
package android.support.v7.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
  /**
   * Current delegate. It is set only through setWrappedDrawable, so its callback points at this
   * wrapper.
   */
  private Drawable mDrawable;
  
  public DrawableWrapper(Drawable drawable) {
    setWrappedDrawable(drawable);
  }
  
  public void draw(Canvas canvas) {
    this.mDrawable.draw(canvas);
  }
  
  public int getChangingConfigurations() {
    return this.mDrawable.getChangingConfigurations();
  }
  
  public Drawable getCurrent() {
    return this.mDrawable.getCurrent();
  }
  
  public Drawable getWrappedDrawable() {
    return this.mDrawable;
  }
  
  public int getIntrinsicHeight() {
    return this.mDrawable.getIntrinsicHeight();
  }
  
  public int getIntrinsicWidth() {
    return this.mDrawable.getIntrinsicWidth();
  }
  
  public int getMinimumHeight() {
    return this.mDrawable.getMinimumHeight();
  }
  
  public int getMinimumWidth() {
    return this.mDrawable.getMinimumWidth();
  }
  
  public int getOpacity() {
    return this.mDrawable.getOpacity();
  }
  
  public boolean getPadding(Rect rect) {
    return this.mDrawable.getPadding(rect);
  }
  
  public int[] getState() {
    return this.mDrawable.getState();
  }
  
  public Region getTransparentRegion() {
    return this.mDrawable.getTransparentRegion();
  }
  
  /**
   * Invalidation from the child is passed up as invalidation of the wrapper, so the host redraws.
   */
  public void invalidateDrawable(Drawable drawable) {
    invalidateSelf();
  }
  
  public boolean isAutoMirrored() {
    return DrawableCompat.isAutoMirrored(this.mDrawable);
  }
  
  public boolean isStateful() {
    return this.mDrawable.isStateful();
  }
  
  public void jumpToCurrentState() {
    DrawableCompat.jumpToCurrentState(this.mDrawable);
  }
  
  /**
   * Keeps the wrapped drawable drawing in exactly the wrapper's bounds.
   */
  protected void onBoundsChange(Rect bounds) {
    this.mDrawable.setBounds(bounds);
  }
  
  /**
   * Returns whether the wrapped drawable changed, which tells the caller whether to redraw.
   */
  protected boolean onLevelChange(int level) {
    return this.mDrawable.setLevel(level);
  }
  
  /**
   * Animation frames from the wrapped drawable are scheduled through the wrapper's own callback.
   */
  public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
    scheduleSelf(runnable, when);
  }
  
  public void setAlpha(int alpha) {
    this.mDrawable.setAlpha(alpha);
  }
  
  public void setAutoMirrored(boolean mirrored) {
    DrawableCompat.setAutoMirrored(this.mDrawable, mirrored);
  }
  
  public void setChangingConfigurations(int configs) {
    this.mDrawable.setChangingConfigurations(configs);
  }
  
  public void setColorFilter(ColorFilter colorFilter) {
    this.mDrawable.setColorFilter(colorFilter);
  }
  
  public void setDither(boolean dither) {
    this.mDrawable.setDither(dither);
  }
  
  /**
   * The old drawable's callback is cleared first so it no longer reports to this wrapper. Null is
   * accepted and simply detaches.
   */
  public void setWrappedDrawable(Drawable drawable) {
    if (this.mDrawable != null)
      this.mDrawable.setCallback(null); 
    this.mDrawable = drawable;
    if (drawable != null)
      drawable.setCallback(this); 
  }
  
  public void setFilterBitmap(boolean filter) {
    this.mDrawable.setFilterBitmap(filter);
  }
  
  public void setHotspot(float x, float y) {
    DrawableCompat.setHotspot(this.mDrawable, x, y);
  }
  
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    DrawableCompat.setHotspotBounds(this.mDrawable, left, top, right, bottom);
  }
  
  public boolean setState(int[] stateSet) {
    return this.mDrawable.setState(stateSet);
  }
  
  public void setTint(int tint) {
    DrawableCompat.setTint(this.mDrawable, tint);
  }
  
  public void setTintList(ColorStateList tint) {
    DrawableCompat.setTintList(this.mDrawable, tint);
  }
  
  public void setTintMode(PorterDuff.Mode tintMode) {
    DrawableCompat.setTintMode(this.mDrawable, tintMode);
  }
  
  /**
   * Because || short-circuits, the wrapped drawable receives the call only when super reports no
   * change in visibility.
   */
  public boolean setVisible(boolean visible, boolean restart) {
    return (super.setVisible(visible, restart) || this.mDrawable.setVisible(visible, restart));
  }
  
  public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    unscheduleSelf(runnable);
  }
}
