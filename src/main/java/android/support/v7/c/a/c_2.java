package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class c_2 extends Drawable implements Drawable.Callback {
  private Drawable a;
  
  public c_2(Drawable drawable) {
    a(drawable);
  }
  
  public void draw(Canvas canvas) {
    this.a.draw(canvas);
  }
  
  public int getChangingConfigurations() {
    return this.a.getChangingConfigurations();
  }
  
  public Drawable getCurrent() {
    return this.a.getCurrent();
  }
  
  public Drawable a() {
    return this.a;
  }
  
  public int getIntrinsicHeight() {
    return this.a.getIntrinsicHeight();
  }
  
  public int getIntrinsicWidth() {
    return this.a.getIntrinsicWidth();
  }
  
  public int getMinimumHeight() {
    return this.a.getMinimumHeight();
  }
  
  public int getMinimumWidth() {
    return this.a.getMinimumWidth();
  }
  
  public int getOpacity() {
    return this.a.getOpacity();
  }
  
  public boolean getPadding(Rect rect) {
    return this.a.getPadding(rect);
  }
  
  public int[] getState() {
    return this.a.getState();
  }
  
  public Region getTransparentRegion() {
    return this.a.getTransparentRegion();
  }
  
  public void invalidateDrawable(Drawable drawable) {
    invalidateSelf();
  }
  
  public boolean isAutoMirrored() {
    return DrawableCompat.b(this.a);
  }
  
  public boolean isStateful() {
    return this.a.isStateful();
  }
  
  public void jumpToCurrentState() {
    DrawableCompat.a(this.a);
  }
  
  protected void onBoundsChange(Rect bounds) {
    this.a.setBounds(bounds);
  }
  
  protected boolean onLevelChange(int level) {
    return this.a.setLevel(level);
  }
  
  public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
    scheduleSelf(runnable, when);
  }
  
  public void setAlpha(int alpha) {
    this.a.setAlpha(alpha);
  }
  
  public void setAutoMirrored(boolean mirrored) {
    DrawableCompat.setAutoMirrored(this.a, mirrored);
  }
  
  public void setChangingConfigurations(int configs) {
    this.a.setChangingConfigurations(configs);
  }
  
  public void setColorFilter(ColorFilter colorFilter) {
    this.a.setColorFilter(colorFilter);
  }
  
  public void setDither(boolean dither) {
    this.a.setDither(dither);
  }
  
  public void a(Drawable drawable) {
    if (this.a != null)
      this.a.setCallback(null); 
    this.a = drawable;
    if (drawable != null)
      drawable.setCallback(this); 
  }
  
  public void setFilterBitmap(boolean filter) {
    this.a.setFilterBitmap(filter);
  }
  
  public void setHotspot(float x, float y) {
    DrawableCompat.setHotspot(this.a, x, y);
  }
  
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    DrawableCompat.setHotspotBounds(this.a, left, top, right, bottom);
  }
  
  public boolean setState(int[] stateSet) {
    return this.a.setState(stateSet);
  }
  
  public void setTint(int tint) {
    DrawableCompat.a(this.a, tint);
  }
  
  public void setTintList(ColorStateList tint) {
    DrawableCompat.setTintList(this.a, tint);
  }
  
  public void setTintMode(PorterDuff.Mode tintMode) {
    DrawableCompat.setTintMode(this.a, tintMode);
  }
  
  public boolean setVisible(boolean visible, boolean restart) {
    return (super.setVisible(visible, restart) || this.a.setVisible(visible, restart));
  }
  
  public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    unscheduleSelf(runnable);
  }
}
