/*
 * Draws the 27 entries of LETTERS evenly down its height and maps touches to them. Pressing or
 * moving onto a new letter highlights it, tells the listener and shows the letter in the hint
 * TextView. Lifting or cancelling the touch clears the highlight and hides the hint. chosen links
 * touch handling to drawing, and -1 means no letter is selected.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 好友列表右侧的字母索引条：按下或滑过某个字母时通知监听器，并在提示框中显示该字母
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView letterHint;
    /**
     * This is the index into LETTERS of the letter being touched, or -1 when none is.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView letterHint) {
        this.letterHint = letterHint;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal slice of the height, and its baseline sits a fifth of a slice
        // above the slice's bottom. For example, a height of 540 gives slices of 20, so "A" is
        // drawn at y=16.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.min(cell, getWidth()) * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.rgb(0x1E, 0x88, 0xE5) : Color.DKGRAY);
            float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
            canvas.drawText(LETTERS[i], x, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // For example, with a height of 540, y=100 gives (int)(5.0)=5, which is "F". Casting
        // truncates toward zero, so y just above the top also maps to 0, while y at or past the
        // bottom gives 27 or more and is ignored below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (letterHint != null) {
                letterHint.setVisibility(View.INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (letterHint != null) {
                letterHint.setText(LETTERS[index]);
                letterHint.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Returning true takes every event of the gesture, so moves and the final up keep reaching
        // this view.
        return true;
    }
}
