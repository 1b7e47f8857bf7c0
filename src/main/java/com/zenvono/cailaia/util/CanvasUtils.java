/*
 * Draws lines, rectangles, paths and positioned text on a Canvas, and measures text bounds,
 * through shared static Paint objects. Each draw method sets its paint's flags, and usually its
 * color and style, just before drawing, so those settings stay on the paint until another call
 * changes them. drawColoredLine sets linePaint's color and then delegates to drawLineSegment,
 * which draws with whatever color linePaint holds.
 */
package com.zenvono.cailaia.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * 绘制工具类
 */
public class CanvasUtils {
    public static int textGravityMode = 0;
    public static Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint pathStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Paint auxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
    * 绘制线段
    * */
    public static void drawLineSegment(float y, float m, float d, float x, Canvas canvas) {
        // y and m act as the start point, and d and x as the end point. The end is pushed one
        // pixel further along each axis the line travels, so (10, 10) to (20, 30) is drawn to (21,
        // 31).
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        // Vertical and horizontal lines extend only their varying coordinate, and always by +1,
        // whichever way they run.
        if (y == d) {
            canvas.drawLine(y, m, d, x + 1, linePaint);
        } else if (m == x) {
            canvas.drawLine(y, m, d + 1, x, linePaint);
        } else {
            if (x > m) // down
            {
                if (d > y) // right
                    canvas.drawLine(y, m, d + 1, x + 1, linePaint);
                else
                    canvas.drawLine(y, m, d - 1, x + 1, linePaint);
            } else {
                if (d > y) // right
                    canvas.drawLine(y, m, d + 1, x - 1, linePaint);
                else
                    canvas.drawLine(y, m, d - 1, x - 1, linePaint);
            }
        }
    }

    /**
    * 绘制空心矩形
    * */
    public static void drawRectOutline(float y, float m, float d, float x, int color, Canvas canvas) {
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        // d and x are the width and height, so the rectangle spans (y, m) to (y + d, m + x).
        canvas.drawRect(y, m, y + d, m + x, strokePaint);
    }


    public static void drawFilledRect(float y, float m, float d, float x, int color, Canvas canvas) {
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.FILL);
        // A zero height would give a rectangle with no area, so a horizontal line of length d is
        // drawn instead.
        if ((x == 0))
            canvas.drawLine(y, m, y + d, m, strokePaint);
        else
            canvas.drawRect(y, m, y + d, m + x, strokePaint);
    }

    public static void drawFilledPath(Path y, int color, Canvas canvas) {
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(y, fillPaint);
    }

    public static void drawColoredLine(float y, float m, float d, float x, int color, Canvas canvas) {
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setColor(color);
        drawLineSegment(y, m, d, x, canvas);
    }

    public static void drawStrokedPath(Path y, int color, Canvas canvas) {
        pathStrokePaint.setAntiAlias(true);
        pathStrokePaint.setDither(true);
        pathStrokePaint.setColor(color);
        pathStrokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(y, pathStrokePaint);
    }

    public static void drawAlignedText(String y, float m, float d, float x, int W, int H, Canvas canvas) {
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        Rect rect = new Rect();
        // m is the text size; d and x give where the top-left corner of the text's bounding box
        // should land.
        textPaint.setTextSize(m);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textPaint.getTextBounds(y, 0, y.length(), rect);
        int txtWidth = rect.right - rect.left;
        int txtHeight = rect.bottom - rect.top;
        Paint.Align alignment = Paint.Align.LEFT;
        // Bounds are measured from the baseline, so rect.top is negative. With rect.top -20 and x
        // 100, the baseline goes to 120 and the ink's top sits at 100.
        float calculatedTop = x - rect.top;
        float calculatedLeft = d - rect.left;
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float finalX = calculatedLeft;
        float finalY = calculatedTop;
        // 水平: 2 左移整个文字宽度, 4 左移一半；垂直: 16 上移整个文字高度, 32 上移一半
        if (W == 2)
            finalX = calculatedLeft - txtWidth;
        else if (W == 4)
            finalX = calculatedLeft - (txtWidth / 2.0f);
        // H 16 makes x the text's bottom and H 32 its vertical centre; with W 2 or 4 making d the
        // right edge or centre, this picks one of nine anchor points.
        if (H == 16)
            finalY = calculatedTop - txtHeight;
        else if (H == 32)
            finalY = calculatedTop - (txtHeight / 2.0f);
        textPaint.setTextAlign(alignment);
        canvas.drawText(y, finalX, finalY, textPaint);
    }

    /**
    * 获取文字高度
    * */
    public static int getTextHeight(String y, Paint d) {
        // Measures inked bounds for the paint's current size and typeface, not the font's line
        // height. Null or empty text gives 0.
        int finalHeight = 0;
        if (y != null && y.length() != 0) {
            Rect bounds = new Rect();
            d.getTextBounds(y, 0, y.length(), bounds);
            finalHeight = bounds.bottom - bounds.top;
        }
        return finalHeight;
    }

    /**
    * 获取文字宽度
    * */
    public static int getTextWidth(String y, Paint d) {
        // Measures ink width from getTextBounds, which can differ from the advance width that
        // measureText reports. Null or empty text gives 0.
        int finalWidth = 0;
        if (y != null && y.length() != 0) {
            Rect bounds = new Rect();
            d.getTextBounds(y, 0, y.length(), bounds);
            finalWidth = bounds.right - bounds.left;
        }
        return finalWidth;
    }

    public static void clipRect(float y, float m, float d, float x,
                                Canvas canvas) {
        // d and x are the width and height, as in the rectangle helpers.
        canvas.clipRect(y, m, y + d, m + x);
    }
}
