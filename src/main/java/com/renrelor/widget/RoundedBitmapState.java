/*
 * Holds the drawing state that RoundedBitmapDrawable instances are built from, so each drawable
 * made by newDrawable starts from the same bitmap, target density, tile modes and gravity. The
 * copy constructor shares the bitmap but gives the copy its own Paint, so flags or alpha set on
 * one copy's paint leave the other unchanged.
 */
package com.renrelor.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * The state RoundedBitmapDrawables share until one of them is mutated: the bitmap, its target
 * density, the paint and tile modes.
 */
final class RoundedBitmapState extends Drawable.ConstantState {
    Bitmap bitmap;
    int targetDensity = 160;
    Shader.TileMode tileModeX;
    Shader.TileMode tileModeY;
    final Paint paint;
    int changingConfigurations;
    int gravity = Gravity.FILL;

    RoundedBitmapState(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Filtering smooths the bitmap when it is scaled, and dithering applies on reduced-colour
        // targets.
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    }

    RoundedBitmapState(RoundedBitmapState state) {
        this.bitmap = state.bitmap;
        this.targetDensity = state.targetDensity;
        this.tileModeX = state.tileModeX;
        this.tileModeY = state.tileModeY;
        // A new Paint copied from the old one, not the same object, while the Bitmap above is
        // shared.
        this.paint = new Paint(state.paint);
        this.changingConfigurations = state.changingConfigurations;
        this.gravity = state.gravity;
    }

    @Override
    public Drawable newDrawable() {
        return new RoundedBitmapDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new RoundedBitmapDrawable(this, res);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
