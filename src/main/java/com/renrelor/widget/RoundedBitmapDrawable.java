/*
 * Draws a bitmap as a circle filling the shorter side of its density-scaled size. Width and height
 * come from the bitmap scaled to the target density. draw builds a BitmapShader into the shared
 * paint and paints one circle. Paint and tile settings live in a RoundedBitmapState shared through
 * getConstantState, until mutate gives this drawable its own copy.
 */
package com.renrelor.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class RoundedBitmapDrawable extends Drawable {
    private Bitmap bitmap;
    /**
     * Screen density in dpi used to scale the bitmap; it comes from the Resources when given,
     * otherwise from the state.
     */
    private int targetDensity;
    private final Rect bounds = new Rect();
    private RoundedBitmapState state;
    private boolean mutated;
    private int scaledWidth;
    private int scaledHeight;
    private boolean boundsChanged;


    @Deprecated
    public RoundedBitmapDrawable() {
        // Starts with no bitmap, so both intrinsic sizes are -1 and draw paints nothing.
        this.state = new RoundedBitmapState((Bitmap) null);
    }

    public RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        this(new RoundedBitmapState(bitmap), res);
        // Stores the density taken from res in the new state, so drawables built from that state
        // scale the same way.
        this.state.targetDensity = this.targetDensity;
    }

    RoundedBitmapDrawable(RoundedBitmapState state, Resources res) {
        this.state = state;
        if (res != null) {
            this.targetDensity = res.getDisplayMetrics().densityDpi;
        } else if (state != null) {
            this.targetDensity = state.targetDensity;
        } else {
            // 160 dpi is the Android baseline density, where scaled size equals pixel size.
            this.targetDensity = 160;
        }

        this.setBitmap(state.bitmap);
    }

    private void updateScaledSize() {
        // getScaledWidth converts from the bitmap's own density; a 200-pixel-wide bitmap at 320
        // dpi drawn at 160 dpi gives a scaledWidth of 100.
        this.scaledWidth = this.bitmap.getScaledWidth(this.targetDensity);
        this.scaledHeight = this.bitmap.getScaledHeight(this.targetDensity);
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            this.updateScaledSize();
        } else {
            // -1 is the Drawable convention for having no intrinsic size.
            this.scaledHeight = -1;
            this.scaledWidth = -1;
        }

    }

    public void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // The radius is half the shorter side: a 120 by 80 scaled bitmap gives size 80, radius
            // 40, and a circle centred at (60, 40).
            int size = this.scaledWidth > this.scaledHeight ? this.scaledHeight : this.scaledWidth;
            int radius = size / 2;
            canvas.save();
            RoundedBitmapState state = this.state;
            Shader.TileMode tileModeX = state.tileModeX;
            Shader.TileMode tileModeY = state.tileModeY;
            // A new shader is built on each draw, with CLAMP for any tile mode left null in the
            // state.
            BitmapShader shader = new BitmapShader(bitmap,
                    tileModeX == null ? Shader.TileMode.CLAMP : tileModeX,
                    tileModeY == null ? Shader.TileMode.CLAMP : tileModeY);
            this.state.paint.setShader(shader);
            this.state.paint.setAntiAlias(true);
            this.copyBounds(this.bounds);
            this.state.paint.getShader();
            // The bounds field is refreshed after onBoundsChange, but the circle is placed by the
            // scaled size, not by the bounds.
            if (this.boundsChanged) {
                this.bounds.set(this.getBounds());
                this.boundsChanged = false;
            }

            canvas.drawCircle(this.scaledWidth / 2, this.scaledHeight / 2, radius, this.state.paint);
            canvas.restore();
        }
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | this.state.changingConfigurations;
    }

    public final ConstantState getConstantState() {
        // Records the current changing configurations in the state before handing it out, so
        // copies report the same set.
        this.state.changingConfigurations = super.getChangingConfigurations();
        return this.state;
    }

    public int getIntrinsicHeight() {
        return this.scaledHeight;
    }

    public int getIntrinsicWidth() {
        return this.scaledWidth;
    }

    public int getOpacity() {
        // The circle leaves the corners of the bounds transparent, so the drawable is never opaque.
        return -3;
    }


    public Drawable mutate() {
        // Swaps in a fresh state built from the current one, at most once, and only when the
        // superclass mutate returns this drawable.
        if (!this.mutated && super.mutate() == this) {
            this.state = new RoundedBitmapState(this.state);
            this.mutated = true;
        }

        return this;
    }

    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.boundsChanged = true;
    }

    public void setAlpha(int alpha) {
        // This and the setters below write to state.paint, so they affect every drawable holding
        // the same state object until mutate.
        this.state.paint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter cf) {
        this.state.paint.setColorFilter(cf);
    }

    public void setDither(boolean dither) {
        this.state.paint.setDither(dither);
    }

    public void setFilterBitmap(boolean filter) {
        this.state.paint.setFilterBitmap(filter);
    }
}
