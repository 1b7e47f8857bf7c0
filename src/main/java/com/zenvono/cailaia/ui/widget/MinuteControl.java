/*
 * Draws an intraday minute chart: a price band with a grid and a dashed center line at the
 * previous close, price and average lines, per-minute volume bars underneath, axis and legend
 * labels, and a crosshair with value tags for one selected minute. Data arrives through
 * updateData, which parses the previous close before calling setModels, so the price range and
 * percent label are computed against it. onMeasure derives the margins, band heights and pixels
 * per minute that every draw method and the touch handler then read. All drawing goes through the
 * static paints in CanvasUtils, which are reset between steps because they are shared.
 * maxPercentLabel is a static field, so every instance shares it.
 */
package com.zenvono.cailaia.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import com.zenvono.cailaia.R;
import com.zenvono.cailaia.ui.fragment.MinuteFragment;
import com.zenvono.cailaia.ui.model.MinuteModel;
import com.zenvono.cailaia.util.CanvasUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class MinuteControl extends View {
    private static String handUnit = "手";
    /**
     * Written by setModels and updateData and read by drawLandscapeAxis for the right-hand percent
     * labels; being static, the last instance to load data sets it for all instances.
     */
    private static String maxPercentLabel = "10%";
    /**
     * Five ticks at the left edge, the quarter points and the right edge of the plot; the session
     * lengths they span (9:30–11:30 and 13:00–15:00) add up to the 240 minutes that measureWidth
     * divides the plot width by.
     */
    private static String[] timeLabels = { "09:30", "10:30", "11:30/13:00", "14:00", "15:00" };
    private Context context;
    private Resources resources;
    private MinuteFragment fragment;
    private DisplayMetrics displayMetrics;

    /**
     * Measured width and the plot area between the side margins, filled in by measureWidth; zero
     * until the first measure pass.
     */
    private float chartWidth;
    private float smallTextSize = 0;
    private float largeTextSize = 0;
    private float lineWidth = 0;
    private float cellSize;
    private float gap;
    private float rightMargin;
    private float plotWidth;

    /**
     * Heights of the price and volume bands, split 5:2 from the measured height in measureHeight;
     * priceToY and volumeToY map values into them.
     */
    private float priceHeight;
    private float volumeHeight;
    private float bottomPadding;
    private float topMargin;
    private float totalHeight;

    private List<MinuteModel> models;
    /**
     * Previous close, set only by updateData; priceToY puts it at the vertical middle of the price
     * band, and it is the base for every percent shown.
     */
    private float preClose = 0;
    private float lastClose = 0;
    /**
     * Largest distance of any price from preClose, or the span taken from lastClose; priceToY maps
     * preClose ± maxDiff to the top and bottom of the price band.
     */
    private float maxDiff = 0;
    /**
     * Largest per-minute volume change, which volumeToY scales to the full volume band height.
     */
    private long maxVolume = 0;

    private int riseColor;
    private int fallColor;
    private int flatColor;
    private int labelColor;
    private int gridColor;
    private int tagBorderColor;
    private int tagBackgroundColor;
    private int priceLineColor;
    private int avgLineColor;
    private int fillColor;

    private boolean hasSelection = false;
    private boolean isIndex = false; // 默认显示均线
    public boolean isOnlyClick = false;
    private boolean isPortrait = false;

    float leftMargin;
    float pxPerMinute;
    /**
     * Index into models for the crosshair; -1 hides it, the same as hasSelection being false.
     */
    private int selectedIndex = 0;
    private DecimalFormat formatter;
    private float scale = 1;

    private int maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
    MinuteListener listener = null;

    int touchX;
    private int touchY;
    private float lastTouchX;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    boolean isLongPressing = false;

    /**
     * Posted 200 ms after a touch-down inside the plot and removed on up, cancel or a second
     * pointer; the reset handler is sent message 0 in the other touch cases.
     */
    private Runnable longPressRunnable = new MinuteLongPressRunnable(this);
    private Handler handler = new MinuteResetHandler(this);

    public MinuteControl(Context context) {
        this(context, null, 0);
    }

    public MinuteControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads colors and sizes from resources and works out a provisional totalHeight (seven cells
     * plus gaps and text padding) that measureHeight uses when the parent puts no exact limit on
     * height.
     */
    public MinuteControl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.resources = context.getResources();
        this.displayMetrics = context.getResources().getDisplayMetrics();

        riseColor = resources.getColor(R.color.rise);
        fallColor = resources.getColor(R.color.fall);
        flatColor = resources.getColor(R.color.flat);
        labelColor = resources.getColor(R.color.label);
        gridColor = resources.getColor(R.color.grid);
        tagBorderColor = resources.getColor(R.color.tag_border);
        tagBackgroundColor = resources.getColor(R.color.tag_background);
        priceLineColor = resources.getColor(R.color.price_line);
        avgLineColor = resources.getColor(R.color.avg_line);
        fillColor = resources.getColor(R.color.fill);
        smallTextSize = resources.getDimension(R.dimen.xhdpi_text_small);
        largeTextSize = resources.getDimension(R.dimen.xhdpi_text_large);
        lineWidth = resources.getDimension(R.dimen.xxhdpi_line_default);
        cellSize = resources.getDimension(R.dimen.xhdpi_cell_size);

        // Example: with a cellSize of 72 px the gap is 24 px, and with no height constraint
        // totalHeight is 504 + 48 + bottomPadding + topMargin.
        gap = cellSize * 3 / 9;
        topMargin = largeTextSize * 5 / 3;
        bottomPadding = largeTextSize * 15 / 8;
        totalHeight = cellSize * 7 + gap * 2 + bottomPadding + topMargin;

        formatter = new DecimalFormat("0.00");
    }

    /**
     * The maxDiff == 0 guard avoids a division by zero and puts every price on the center line,
     * which happens when all prices equal preClose.
     */
    private float priceToY(float price) {
        if (maxDiff == 0)
            return topMargin + gap + priceHeight / 2;
        // Example: priceHeight 350, preClose 10, maxDiff 0.5, price 10.25: the point lands 0.25 *
        // 350 / 1 = 87.5 px above the center; 10.5 lands at the top of the band and 9.5 at the
        // bottom.
        return topMargin + gap + priceHeight / 2 - (price - preClose) * priceHeight / (2 * maxDiff);
    }

    /**
     * Maps a per-minute volume into the volume band, with maxVolume at the top and zero at the
     * bottom.
     */
    private float volumeToY(long volume) {
        // Both divisions are long integer divisions before the float conversion, so volumes under
        // 100 become 0; e.g. volume 25000 over maxVolume 50000 gives 250/500, half the band
        // height.
        float tempVolume = volume / 100;
        float tempMax = maxVolume / 100;
        float y = totalHeight - tempVolume * (volumeHeight / tempMax);
        // Clamping keeps every bar at least 1 px inside the band at both ends, including
        // out-of-range or negative deltas.
        if (y > totalHeight - 1)
            y = totalHeight - 1;
        if (y < (totalHeight - volumeHeight + 1))
            y = totalHeight - volumeHeight + 1;
        return y;
    }

    /**
     * Also sets the side margins from the orientation flag, so setIsPortraitp only takes effect at
     * the next measure pass.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int width = specSize;
        if (isPortrait) {
            leftMargin = resources.getDimension(R.dimen.xhdpi_cell_many);
            rightMargin = leftMargin;
        } else {
            leftMargin = smallTextSize * 3;
            rightMargin = smallTextSize * 4;
        }
        // A width that is not exact falls back to the fragment's fullScreenWidth, so setParent
        // must be called before such a measure pass.
        if (specMode != MeasureSpec.EXACTLY) {
            int minimumWidth = ((MinuteFragment) fragment).fullScreenWidth;
            switch (specMode) {
            case MeasureSpec.AT_MOST:
                width = Math.min(minimumWidth, specSize);
                break;
            default:
                width = minimumWidth;
            }
        }
        chartWidth = width;
        plotWidth = chartWidth - rightMargin - leftMargin;
        // Example: width 1080 in landscape with a smallTextSize of 30 gives margins 90 and 120, a
        // plotWidth of 870 and 3.625 px per minute.
        pxPerMinute = plotWidth / 240;
        return width;
    }

    /**
     * Returns the scaled number under "data" and its unit string under "unit"; the values are
     * whole numbers because of long division.
     */
    private HashMap<String, String> splitVolume(long volume, String handUnit) {
        HashMap<String, String> volumeMap = new HashMap<String, String>();
        String content = "";
        String unit = "";
        // Both bounds are strict: exactly 1000000 falls to the last branch as "10000" with unit
        // "手", and exactly 10000000000 also falls there; 25000000 gives "25" with unit "万手".
        if (volume > 1000000 && volume < 10000000000L) {
            content = volume / 1000000 + "";
            unit = "万手";
        } else if (volume > 10000000000L) {
            content = volume / 10000000000L + "";
            unit = "亿手";
        } else {
            content = volume / 100 + "";
            unit = "手";
        }
        volumeMap.put("data", content);
        volumeMap.put("unit", unit);

        return volumeMap;
    }

    /**
     * Pairs with trackVelocity: the tracker is created on the first tracked event and released on
     * up or cancel, so each gesture starts a new one.
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Replaces totalHeight with the measured height, so later passes that have no exact height
     * reuse that value instead of the constructor's estimate.
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int height = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            int maximumHeight = (int) (0.5f + totalHeight);
            switch (specMode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(maximumHeight, specSize);
                break;
            default:
                height = maximumHeight;
            }
        }
        totalHeight = height;
        float tmpHeight = height - (gap * 2 + bottomPadding + topMargin);
        // Example: a measured height whose non-padding part is 490 px gives a 350 px price band
        // and a 140 px volume band.
        priceHeight = tmpHeight * 5 / 7;
        volumeHeight = tmpHeight * 2 / 7;
        return height;
    }

    private void drawGrid(Canvas canvas) {
        int borerColor = gridColor;
        // These paints are static and shared with the other draw methods, so leftover widths,
        // styles or effects have to be cleared first.
        CanvasUtils.pathStrokePaint.reset();
        CanvasUtils.linePaint.reset();
        CanvasUtils.strokePaint.reset();

        CanvasUtils.strokePaint.setColor(borerColor);
        CanvasUtils.strokePaint.setStrokeWidth(lineWidth);
        // The price box spans the band plus a gap above and below it; the volume box sits flush
        // with the bottom edge.
        CanvasUtils.drawRectOutline(leftMargin + 1, topMargin + 1, plotWidth, priceHeight + gap * 2, borerColor, canvas);
        CanvasUtils.drawRectOutline(leftMargin + 1, totalHeight - volumeHeight, plotWidth, volumeHeight, borerColor,
                canvas);
        CanvasUtils.linePaint.setStrokeWidth(lineWidth);
        float[] gridX = new float[] { leftMargin + 1 + plotWidth / 4, leftMargin + 1 + plotWidth / 2,
                leftMargin + 1 + plotWidth * 3 / 4 };
        for (int i = 0; i < gridX.length; i++) {
            CanvasUtils.drawColoredLine(gridX[i], topMargin + 1, gridX[i], topMargin + 1 + priceHeight + gap * 2,
                    borerColor, canvas);
            CanvasUtils.drawColoredLine(gridX[i], totalHeight - volumeHeight, gridX[i], totalHeight, borerColor, canvas);
        }
        // Horizontal rules at the band's top, quarter, three-quarter and bottom; the middle rule
        // is left out here and drawn dashed below.
        float[] gridY = new float[] { topMargin + gap, topMargin + gap + priceHeight / 4,
                topMargin + gap + priceHeight * 3 / 4, topMargin + gap + priceHeight };

        for (int j = 0; j < gridY.length; j++)
            CanvasUtils.drawColoredLine(leftMargin + 1, gridY[j], leftMargin + plotWidth, gridY[j], borerColor, canvas);
        // The dashed center line marks preClose, as priceToY places that price at the band's
        // middle.
        Path outlinePath = new Path();
        outlinePath.moveTo(leftMargin, topMargin + gap + priceHeight * 2 / 4);
        outlinePath.lineTo(leftMargin + plotWidth, topMargin + gap + priceHeight * 2 / 4);
        CanvasUtils.pathStrokePaint.setStrokeWidth(lineWidth);
        DashPathEffect paintEffects = new DashPathEffect(new float[] { 8, 8, 8, 8 }, 1);
        CanvasUtils.pathStrokePaint.setPathEffect(paintEffects);
        CanvasUtils.drawStrokedPath(outlinePath, fallColor, canvas);
        // Removes the dash effect so that later stroked paths, such as the price line, come out
        // solid.
        CanvasUtils.pathStrokePaint.reset();
    }

    /**
     * Portrait layout: three time labels, the high and low price bounds inside the plot, and the
     * legend above it, with no percent or volume labels.
     */
    private void drawPortraitHeader(Canvas canvas) {
        canvas.save();
        CanvasUtils.textPaint.setColor(labelColor);
        float scaledLargeTextSize = largeTextSize * 8 / 9;
        float scaledSmallTextSize = smallTextSize * 8 / 9;
        int gravity = 32;
        int[] align = { 1, 4, 2 };
        float[] textW = new float[] { leftMargin, leftMargin + plotWidth / 4, leftMargin + plotWidth / 2,
                leftMargin + plotWidth * 3 / 4, leftMargin + plotWidth };
        // Steps by two so only the first, middle and last time labels are drawn, paired with
        // align[0], align[1] and align[2].
        for (int i = 0; i < timeLabels.length; i = i + 2) {
            CanvasUtils.drawAlignedText(timeLabels[i], scaledLargeTextSize, textW[i],
                    totalHeight - volumeHeight - bottomPadding / 2, align[i / 2], gravity, canvas);
        }
        // The price bounds are skipped when maxDiff is zero, since top and bottom would then both
        // equal preClose.
        if (maxDiff != 0) {
            CanvasUtils.textPaint.setColor(0xFFD80E0E); // 涨幅红色的值
            String priceRiseString = formatter.format(preClose + maxDiff);
            CanvasUtils.drawAlignedText(priceRiseString, scaledSmallTextSize, leftMargin + scaledSmallTextSize / 5,
                    topMargin + gap, 1, 32, canvas);

            CanvasUtils.textPaint.setColor(0xFF00A30C);
            String priceFallString = formatter.format(preClose - maxDiff);
            CanvasUtils.drawAlignedText(priceFallString, scaledSmallTextSize, leftMargin + scaledSmallTextSize / 5,
                    topMargin + gap + priceHeight, 1, 32, canvas);
        }
        CanvasUtils.textPaint.setColor(priceLineColor);
        CanvasUtils.drawAlignedText("— " + "分时线", smallTextSize, leftMargin + 3, topMargin - smallTextSize / 5,
                1, 16, canvas);

        // The average-line legend is placed after the measured width of the price-line legend plus
        // one text-size gap, so the two entries don't overlap.
        float AvgX = CanvasUtils.getTextWidth("— " + "分时线", CanvasUtils.textPaint);
        CanvasUtils.textPaint.setColor(avgLineColor);
        CanvasUtils.drawAlignedText("— " + "均线", smallTextSize, AvgX + leftMargin + 3 + smallTextSize,
                topMargin - smallTextSize / 5, 1, 16, canvas);
        canvas.restore();
    }

    /**
     * Landscape layout: all five time labels, price and percent scales on both sides, the largest
     * volume, and the legend.
     */
    private void drawLandscapeAxis(Canvas canvas) {
        canvas.save();
        CanvasUtils.textPaint.setColor(labelColor);
        int gravity = 32;
        float timeHeight = totalHeight - volumeHeight - bottomPadding / 2;
        float[] textW = new float[] { leftMargin, leftMargin + plotWidth / 4, leftMargin + plotWidth / 2,
                leftMargin + plotWidth * 3 / 4, leftMargin + plotWidth };
        for (int i = 0; i < textW.length; i++) {
            // Alignment values differ at the two ends from the centered middle ticks, so the edge
            // labels stay over the plot.
            if (i == 0)
                CanvasUtils.drawAlignedText(timeLabels[i], largeTextSize, textW[i], timeHeight,
                        1, gravity, canvas);
            else if (i == textW.length - 1)
                CanvasUtils.drawAlignedText(timeLabels[i], largeTextSize, textW[i], timeHeight,
                        2, gravity, canvas);
            else
                CanvasUtils.drawAlignedText(timeLabels[i], largeTextSize, textW[i], timeHeight,
                        4, gravity, canvas);
        }
        float textSize = smallTextSize;
        float maxWidth = leftMargin - textSize / 5;
        CanvasUtils.textPaint.setTextSize(textSize);
        float textWidth = CanvasUtils.getTextWidth(formatter.format(preClose), CanvasUtils.textPaint); // 文字的宽度
        int count = 0;
        // Shrinks the font by 8/9 per step until the preClose text fits the left margin; e.g. 30
        // becomes 26.67, then 23.70. The size found is then used for all three price labels.
        while (textWidth > maxWidth) {
            textSize = textSize * 8 / 9;
            CanvasUtils.textPaint.setTextSize(textSize);
            textWidth = CanvasUtils.getTextWidth(formatter.format(preClose), CanvasUtils.textPaint);
            Logger.log("测试  字体大小" + count, 0);
            count++;
        }
        float textX = leftMargin - smallTextSize / 5 - 2;
        float[] textY = new float[] { gap + topMargin, priceHeight / 2 + gap + topMargin, priceHeight + gap + topMargin };
        String[] priceText = new String[] { formatter.format(preClose + maxDiff), formatter.format(preClose),
                formatter.format(preClose - maxDiff) };
        int[] textColor = new int[] { riseColor, labelColor, fallColor };
        // Price labels are skipped while preClose is still zero, that is, before updateData has
        // given a value.
        if (preClose != 0) {
            for (int i = 0; i < textY.length; i++) {
                CanvasUtils.textPaint.setColor(textColor[i]);
                CanvasUtils.drawAlignedText(priceText[i], textSize, textX, textY[i], 2,
                        gravity, canvas);
            }
        }
        float legendTextSize = smallTextSize;
        CanvasUtils.textPaint.setColor(priceLineColor);
        CanvasUtils.drawAlignedText("— " + "分时线", legendTextSize, leftMargin + 3, topMargin - legendTextSize / 5, 1,
                16, canvas);

        float measureWidth = CanvasUtils.getTextWidth("— " + "分时线", CanvasUtils.textPaint);
        CanvasUtils.textPaint.setColor(avgLineColor);
        CanvasUtils.drawAlignedText("— " + "均线", legendTextSize, measureWidth + leftMargin + 3 + textSize,
                topMargin - legendTextSize / 5, 1, 16, canvas);

        textSize = smallTextSize;
        // Percent scale on the right in the rise, neutral and fall colors, on the same rows as the
        // price labels.
        String[] text = new String[] { "+" + maxPercentLabel, " 0.00%", "-" + maxPercentLabel };
        for (int i = 0; i < text.length; i++) {
            CanvasUtils.textPaint.setColor(textColor[i]);
            CanvasUtils.drawAlignedText(text[i], textSize, chartWidth - rightMargin + textSize / 5, textY[i]
                    , 1, 32, canvas);
        }
        textSize = smallTextSize;
        // The largest per-minute volume is split into a number at the top of the volume band and
        // its unit at the bottom.
        HashMap<String, String> volumeMap = splitVolume(maxVolume, handUnit);
        CanvasUtils.textPaint.setColor(labelColor);
        CanvasUtils.drawAlignedText(volumeMap.get("data"), textSize, textX, totalHeight - volumeHeight,
                2, 8, canvas);
        CanvasUtils.drawAlignedText(volumeMap.get("unit"), textSize, textX, totalHeight - textSize / 4,
                2, 16, canvas);
        CanvasUtils.textPaint.reset();
        canvas.restore();
    }

    /**
     * Builds the price, average and fill paths one minute at a time from models, and draws each
     * volume bar in the same pass.
     */
    private void drawPriceLines(Canvas canvas) {
        canvas.save();
        float priceBaseline = topMargin + gap + priceHeight;
        Path priceFillPath = new Path();
        Path priceStrokePath = new Path();
        Path avgStrokePath = new Path();
        int pointCount = models.size();
        CanvasUtils.pathStrokePaint.setStrokeWidth(lineWidth);
        CanvasUtils.pathStrokePaint.setStyle(Paint.Style.STROKE);
        CanvasUtils.linePaint.setStrokeWidth(lineWidth);
        CanvasUtils.linePaint.setStyle(Paint.Style.STROKE);
        // A single point can't make a line, so nothing is drawn, not even its volume bar.
        if (pointCount == 1) {
            canvas.restore();
            return;
        }
        // The first point sits 1 px inside the left edge, matching the grid outline; point i sits
        // at leftMargin + i * pxPerMinute.
        float startX = leftMargin + 1;
        float startY = priceToY(models.get(0).getLastPx());
        float startAvgY = priceToY(models.get(0).getAvgPx());
        priceFillPath.moveTo(startX, startY);
        priceStrokePath.moveTo(startX, startY);
        avgStrokePath.moveTo(startX, startAvgY);
        for (int i = 1; i < pointCount; i++) {
            // Minutes with a zero price are skipped, so the lines join the neighbouring points
            // straight across them and that minute gets no volume bar.
            if (models.get(i).getLastPx() != 0) {
                float currentX = leftMargin + pxPerMinute * i;
                float currentY = priceToY(models.get(i).getLastPx());
                float avgY = priceToY(models.get(i).getAvgPx());
                // getLongVolumn is treated as a running total, and the bar height is the change
                // from the previous minute.
                float volumeY = volumeToY(models.get(i).getLongVolumn() - models.get(i - 1).getLongVolumn());
                priceFillPath.lineTo(currentX, currentY);
                priceStrokePath.lineTo(currentX, currentY);
                avgStrokePath.lineTo(currentX, avgY);
                // Bar color follows the price move from the previous minute: higher uses the rise
                // color, equal the flat color, lower the fall color.
                int colorNumber = models.get(i).getLastPx() > models.get(i - 1).getLastPx() ? riseColor : // 绘制交易量时判断颜色
                        models.get(i).getLastPx() == models.get(i - 1).getLastPx() ? flatColor : fallColor;
                CanvasUtils.drawColoredLine(currentX, totalHeight - 1, currentX, volumeY, colorNumber, canvas);
            }
        }
        // Closes the fill area down to gap below the band's bottom, the lower edge of the price
        // box drawn by drawGrid.
        priceFillPath.lineTo((pointCount - 1) * pxPerMinute + leftMargin, gap + priceBaseline);
        priceFillPath.lineTo(startX, gap + priceBaseline);
        priceFillPath.close();
        CanvasUtils.drawStrokedPath(priceStrokePath, priceLineColor, canvas);
        // The average line is drawn only when isIndex is false.
        if (!isIndex)
            CanvasUtils.drawStrokedPath(avgStrokePath, avgLineColor, canvas);
        CanvasUtils.drawFilledPath(priceFillPath, fillColor, canvas);
        CanvasUtils.fillPaint.reset();
        CanvasUtils.linePaint.reset();
        canvas.restore();
    }

    @Override
    public ViewTreeObserver getViewTreeObserver() {
        return super.getViewTreeObserver();
    }

    /**
     * The grid and labels are drawn even with no data; data lines and the crosshair are drawn only
     * when models is non-empty, with the crosshair drawn last so it sits on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        CanvasUtils.clipRect(0, 0, chartWidth, totalHeight, canvas);
        drawGrid(canvas); // 绘制价格坐标线
        if (isPortrait)
            drawPortraitHeader(canvas);
        else
            drawLandscapeAxis(canvas);
        if (models != null && models.size() != 0) {
            drawPriceLines(canvas);
            drawSelection(canvas);
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Always returns true so that the later events of the gesture keep arriving here, and redraws
     * after every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        this.touchX = touchX;
        this.touchY = touchY;
        // In click-only mode, only the up event is acted on, and the listener must be set by then.
        if (isOnlyClick) {  //绑定点击
            switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                listener.onOnlyClick();
                break;
            }
        } else {
            trackVelocity(event);
            switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // Example: x = 452 with leftMargin 90 and 3.625 px per minute gives index (452 -
                // 90) / 3.625 = 99.86, cut to 99. While dragging inside the plot the parent may
                // not intercept; elsewhere it may.
                if (isLongPressing && this.touchX >= leftMargin && this.touchX <= leftMargin + plotWidth) {
                    listener.onIndexChanged((int) ((this.touchX - leftMargin) / pxPerMinute));
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastTouchX = event.getX();
                break;
            // Cancels the pending long press and sends the reset handler message 0 at once.
            case MotionEvent.ACTION_POINTER_DOWN: // 两个手指按下
                removeCallbacks(longPressRunnable);
                Message message5 = Message.obtain();
                message5.what = 0;
                handler.sendMessageDelayed(message5, 0);
                break;
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // The long-press timer starts only for touches to the right of the left margin
                // while no long press is active; the other down events send the reset handler
                // message 0 instead.
                if (this.touchX > leftMargin && !isLongPressing)
                    postDelayed(longPressRunnable, 200);
                else {
                    Message message1 = Message.obtain();
                    message1.what = 0;
                    handler.sendMessageDelayed(message1, 0);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            // Cancel and up do the same cleanup: drop the velocity tracker, remove the pending
            // long press, and give interception back to the parent.
            case MotionEvent.ACTION_CANCEL: // 滑倒边界外面去了
            case MotionEvent.ACTION_UP:
                lastTouchX = event.getX();
                releaseVelocityTracker();
                removeCallbacks(longPressRunnable);

                getParent().requestDisallowInterceptTouchEvent(false);

                break;
            }
        }
        invalidate();
        return true; // agree to handle touch event
    }

    /**
     * Draws the crosshair at selectedIndex with a price tag in the left margin, a percent tag in
     * the right margin and a time-and-volume tag on the time axis row.
     */
    protected void drawSelection(Canvas canvas) {
        canvas.save();
        // selectedIndex must be a valid index into models when a selection is shown, since it is
        // used without a range check.
        if (!hasSelection || selectedIndex == -1) {
            canvas.restore();
            return;
        }
        int selectionColor = flatColor;
        float currentX = leftMargin + selectedIndex * pxPerMinute;
        float currenyY = priceToY(models.get(selectedIndex).getLastPx());
        CanvasUtils.linePaint.setStrokeWidth(lineWidth);
        CanvasUtils.strokePaint.setStrokeWidth(lineWidth);
        CanvasUtils.drawColoredLine(currentX, 1 + topMargin, currentX, totalHeight - volumeHeight - bottomPadding,
                selectionColor, canvas);
        CanvasUtils.drawColoredLine(currentX, totalHeight - volumeHeight, currentX, totalHeight - 1, selectionColor,
                canvas);
        CanvasUtils.drawColoredLine(1 + leftMargin, currenyY, plotWidth - 1 + leftMargin, currenyY, selectionColor,
                canvas);
        MinuteModel dataModel = models.get(selectedIndex);
        long currentVolume = dataModel.getLongVolumn();
        // The first minute has no previous minute to subtract, so its running total is shown as
        // its volume.
        long deltaVolume = (selectedIndex > 0) ? currentVolume - models.get(selectedIndex - 1).getLongVolumn()
                : currentVolume;
        String priceString = formatter.format(dataModel.getLastPx());
        float boxW = leftMargin;
        float textSize = smallTextSize;
        float maxWidth = leftMargin - textSize / 5;
        CanvasUtils.textPaint.setTextSize(textSize);
        float textWidth = CanvasUtils.getTextWidth(priceString, CanvasUtils.textPaint);
        float textHeight = CanvasUtils.getTextHeight(priceString, CanvasUtils.textPaint);
        int count = 0;
        // Same 8/9 shrinking as the landscape price scale, so the tag's price fits the left
        // margin.
        while (textWidth > maxWidth) {
            textSize = textSize * 8 / 9;
            CanvasUtils.textPaint.setTextSize(textSize);
            textWidth = CanvasUtils.getTextWidth(priceString, CanvasUtils.textPaint);
            Logger.log("paintMoveLine 测试  字体大小" + count, 0);
            count++;
        }
        // The price tag ends at the left margin's right edge, and it is never wider than that
        // margin.
        float priceRectW = textWidth + smallTextSize / 3;
        if (priceRectW > boxW)
            priceRectW = boxW;
        float priceRectH = textHeight + smallTextSize;
        float priceRectX = boxW - priceRectW;
        float priceRectY = currenyY - priceRectH / 2;

        CanvasUtils.drawFilledRect(priceRectX, priceRectY, priceRectW, priceRectH, tagBackgroundColor, canvas);
        CanvasUtils.drawRectOutline(priceRectX, priceRectY, priceRectW, priceRectH, tagBorderColor, canvas);
        CanvasUtils.textPaint.setColor(labelColor);
        CanvasUtils.drawAlignedText(priceString, textSize, priceRectX + priceRectW / 2, currenyY,
                4, 32, canvas);

        float rightRectX = chartWidth - rightMargin;
        textSize = smallTextSize;
        String percentString = "";
        // Example: last 10.25 with preClose 10 gives 2.5, shown as "+2.50%"; the sign is added
        // only for rises, since the formatter prints the minus itself.
        float percent = (dataModel.getLastPx() - preClose) * 100 / preClose;
        int percentColor;
        if (percent > 0) {
            percentString = "+";
            percentColor = riseColor;
        } else if (percent < 0)
            percentColor = fallColor;
        else
            percentColor = flatColor;
        percentString += formatter.format(percent) + "%"; // 涨跌幅文字
        CanvasUtils.textPaint.setTextSize(textSize);
        float percentRectW = CanvasUtils.getTextWidth(percentString, CanvasUtils.textPaint) + textSize;
        // A tag wider than the right margin is cut to the margin less one line width.
        if (percentRectW > rightMargin)
            percentRectW = rightMargin - lineWidth;
        float priceRectH1 = CanvasUtils.getTextHeight(percentString, CanvasUtils.textPaint) + textSize;
        float percentRectY = currenyY - priceRectH1 / 2;
        CanvasUtils.drawFilledRect(rightRectX, percentRectY, percentRectW, priceRectH1, tagBackgroundColor, canvas);
        CanvasUtils.drawRectOutline(rightRectX, percentRectY, percentRectW, priceRectH1, tagBorderColor, canvas);
        CanvasUtils.textPaint.setColor(percentColor);
        CanvasUtils.drawAlignedText(percentString, textSize, rightRectX + percentRectW / 2, currenyY,
                4, 32, canvas);

        float rectHeight = totalHeight - volumeHeight - bottomPadding / 2; // 时间交易量的高度
        String timeString = "时间: " + dataModel.getMinTimeHHmm();
        HashMap<String, String> volumeMap = splitVolume(deltaVolume, "手");
        String volumeString = "成交量: " + volumeMap.get("data") + volumeMap.get("unit");
        String content = timeString + " " + volumeString;
        CanvasUtils.textPaint.setTextSize(largeTextSize);
        float contentRectW = CanvasUtils.getTextWidth(content, CanvasUtils.textPaint) + largeTextSize * 2;
        float contentH = bottomPadding * 4 / 5;
        // The bottom tag is centered on the crosshair, but pushed back inside the plot near either
        // edge.
        float contentX = currentX - contentRectW / 2;
        float contentY = rectHeight - contentH / 2;
        // Example: leftMargin 90, tag width 300, crosshair at 150 gives x 0, so the tag moves to
        // 90 and its text center to 240.
        if (contentX <= leftMargin) {
            currentX = leftMargin + contentRectW / 2;
            contentX = leftMargin;
        } else if (contentX >= (chartWidth - rightMargin - contentRectW)) {
            currentX = chartWidth - rightMargin - contentRectW / 2;
            contentX = chartWidth - rightMargin - contentRectW;
        }
        CanvasUtils.drawFilledRect(contentX, contentY, contentRectW, contentH, gridColor, canvas);
        CanvasUtils.drawRectOutline(contentX, contentY, contentRectW, contentH, tagBorderColor, canvas);
        CanvasUtils.textPaint.setColor(labelColor);
        CanvasUtils.drawAlignedText(content, largeTextSize, currentX, rectHeight, 4,
                32, canvas);
        canvas.restore();
    }

    public float getAllHeight() {
        return totalHeight;
    }

    /**
     * Keeps the previous models when given null or an empty list. Expects preClose to be set
     * already, as updateData does, since the range and the label are measured from it.
     */
    public void setModels(List<MinuteModel> models) {
        if (models == null || models.size() == 0)
            return;
        this.models = models;
        // The first minute starts both maxima; for volume its running total counts, and after it
        // only the changes between minutes.
        maxDiff = Math.abs(models.get(0).getLastPx() - preClose);
        maxVolume = models.get(0).getLongVolumn();
        for (int i = 1; i < models.size(); i++) {
            maxDiff = Math.max(maxDiff, Math.abs(models.get(i).getLastPx() - preClose));
            maxVolume = Math.max(maxVolume, models.get(i).getLongVolumn() - models.get(i - 1).getLongVolumn());
        }
        // Only the label is capped at 10%, the band still spans the full maxDiff; e.g. maxDiff 1.2
        // on preClose 10 gives 12, shown as "10.00%".
        float tempMaxDiff = maxDiff * 100 / preClose;
        maxPercentLabel = formatter.format(tempMaxDiff > 10 ? 10 : tempMaxDiff) + "%";
        postInvalidate();
    }

    /**
     * Does nothing when preClose is blank. With models, the range comes from their prices; without
     * them, from lastClose or a default 10% band.
     */
    public void updateData(List<MinuteModel> models, String preClose, String lastClose, boolean isForThree) {
        if (!StringUtils.isBlank(preClose)) {
            if (isForThree) {
                // Three decimals stay in effect for later calls, since nothing here sets two
                // decimals again.
                formatter = new DecimalFormat("0.000");
            }
            this.preClose = Float.parseFloat(preClose);
            if (models != null && models.size() != 0)
                setModels(models);
            else {
                // With no models, the band is sized from lastClose. When lastClose is blank, it
                // spans the 10% that the label names.
                if (StringUtils.isBlank(lastClose)) {
                    maxPercentLabel = "10%";
                    maxDiff = this.preClose / 10;
                } else {
                    // Example: preClose 10, lastClose 10.3 gives a 0.3 band and "3.00%"; equal
                    // closes give maxDiff 0, which priceToY handles as a flat line at the center.
                    this.lastClose = Float.parseFloat(lastClose);
                    float tempMaxDiff = Math.abs(this.lastClose - this.preClose) * 100 / this.preClose;
                    maxPercentLabel = formatter.format(tempMaxDiff > 10 ? 10 : tempMaxDiff) + "%";
                    maxDiff = Math.abs(this.lastClose - this.preClose);
                }
                postInvalidate();
            }
        }
    }

    /**
     * Passing -1 or false hides the crosshair at the next draw.
     */
    public void setSelection(boolean hasSelection, int selectedIndex) {
        this.hasSelection = hasSelection;
        this.selectedIndex = selectedIndex;
        postInvalidate();
    }

    /**
     * Unlike setSelection, these setters don't redraw; the value is picked up at the next draw or
     * measure pass.
     */
    public void setIsIndex(boolean isIndex) {
        this.isIndex = isIndex;
    }

    public void setIsOnlyClick(boolean isOnlyClick) {
        this.isOnlyClick = isOnlyClick;
    }

    public void setIsPortraitp(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }

    public void setOnTouchMinuteListener(MinuteListener listener) {
        this.listener = listener;
    }

    /**
     * The fragment is used only to read fullScreenWidth when measureWidth gets a width that is not
     * exact.
     */
    public void setParent(MinuteFragment fragment) {
        this.fragment = fragment;
    }

}
