/*
 * Draws a candlestick chart with moving-average lines above a lower panel that shows volume, BOLL,
 * MACD or KDJ, and turns touches into scroll, zoom, index, click and long-press callbacks. The
 * caller hands over candles with setData and picks the visible range with setWindow, which
 * computes the price range, bar spacing and MA table. setBoll, setMACD and setKDJ switch the lower
 * panel and scale it to the current window. onMeasure must run before setWindow because bar
 * spacing comes from plotWidth. Candle startIndex sits at the right edge, and higher indices are
 * drawn further left.
 */
package com.zenvono.cailaia.ui.widget;

import com.zenvono.cailaia.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.zenvono.cailaia.cache.SelfStockCache;
import com.zenvono.cailaia.ui.fragment.KLineChartFragment;
import com.zenvono.cailaia.ui.model.KLineModel;
import com.zenvono.cailaia.util.CanvasUtils;
import com.zenvono.cailaia.util.Logger;
import com.zenvono.cailaia.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Vertically the view stacks a topPadding band for MA labels, then the price grid (priceHeight
 * plus gridPadding above and below), then a volumeHeight band for dates, then the bottomHeight
 * indicator panel ending at viewHeight. Horizontally a leftMargin of axis labels comes before
 * plotWidth.
 */
public class KLineControl extends View {

    // 触摸状态取值
    private static final int TOUCH_STATE_STILL = 0;
    /**
     * STILL is the state after every down, lift and fired scroll. SCROLL is set while a move is
     * mostly horizontal but has not yet sent onMove. PINCH_ZOOM starts when a second pointer lands
     * more than 10 px from the first.
     */
    private static final int TOUCH_STATE_SCROLL = 1;
    private static final int TOUCH_STATE_PINCH_ZOOM = 2;

    public static int bollPeriod = 26;
    public static int bollWidth = 2;

    /**
     * Selects the lower panel: 1 volume, 2 BOLL, 3 MACD, 4 KDJ. The constructor overwrites this
     * default with the cached parameter, and setBoll, setMACD and setKDJ each switch it.
     */
    private int mode = 1;// 默认成交量


    /**
     * Shared by all instances. It starts as 14 dp and is converted to pixels once per process.
     * Every setWindow then overwrites it with barSpacing, and onTouchEvent divides pixel distances
     * by it to get candle counts.
     */
    static float candleWidth = 14f;
    private static boolean candleWidthConverted = false;
    /**
     * Horizontal pixels per candle, set to plotWidth / visibleCount by setWindow. Candle bodies
     * and volume bars remove barSpacing / 20 on each side, so they are drawn at 90% of it.
     */
    private float barSpacing = candleWidth;// 蜡烛柱子宽度

    /**
     * Rows follow klineData indices and columns follow maPeriods. An entry stays 0 where fewer
     * than that period's count of candles exist from that index upward.
     */
    private float[][] maValues;
    private float[][] bollValues;
    /**
     * Indicator tables are supplied whole by setBoll, setMACD and setKDJ. Their rows are indexed
     * like klineData, so they must have at least as many rows as the window reaches.
     */
    private float[][] macdValues;
    private float[][] kdjValues;
    /**
     * Starts as the constructor's preferred height and is replaced by the measured height in
     * measureHeight.
     */
    private float viewHeight = 0;
    /**
     * Width of the candle area right of leftMargin. It stays 0 until measureWidth runs.
     */
    float plotWidth;
    private float priceHeight;
    private float viewWidth = 0;
    private float topPadding = 0;
    private float volumeHeight = 0;

    private float bottomHeight = 0;
    private float gridPadding = 0;
    float leftMargin = 0;
    // ----------------------计算值------------------------------
    private float halfBarWidth = 0;

    private Context context;
    private DisplayMetrics displayMetrics;
    private Resources resources;
    private int upColor;// 涨
    private int downColor;// 跌
    private int labelColor;// 坐标字体颜色
    private int gridColor;// 表格颜色
    private int tipStrokeColor;
    private int tipFillColor;
    private int[] maColors;
    private int[] bollColors;
    private int[] macdColors;
    private int[] kdjColors;

    private int[] maPeriods = {5, 10, 20, 30};// 均线数组({5,10,20,30})

    private List<KLineModel> klineData;
    /**
     * Price scale used by priceToY and the axis labels. setWindow widens it to take in visible MA
     * values so the lines stay inside the grid.
     */
    private float maxPrice = 0;
    private float minPrice = 0;
    /**
     * Candle-only high and low of the window, saved before the MA widening. drawCandles compares
     * highs and lows against them to find the exact candles that set the extremes.
     */
    private float visibleMaxPrice = 0;
    private float visibleMinPrice = 0;
    private float maxVolume = 0;
    private float minVolume = 0;
    /**
     * These lower-panel ranges are computed only by setBoll, setKDJ and setMACD over the window
     * current at that call. setWindow does not refresh them.
     */
    private float bollMax = 0;
    private float bollMin = 0;
    private float macdMax = 0;
    private float macdMin = 0;
    private float kdjMax = 0;
    private float kdjMin = 0;

    // ----------------------初始化时计算值------------------------------
    private float unitSpacing;
    // -------------------------绘制蜡烛使用的值---------------------------
    private int startIndex = 0;
    private float leftCount = 0;
    private int rightCount = 0;
    /**
     * Number of candles drawn, covering indices startIndex through startIndex + visibleCount - 1.
     */
    private int visibleCount = 0;

    /**
     * Index of the first visible candle whose high (or low) equals the visible extreme, or -1.
     * drawExtremeLabel resets it to -1 after drawing, so drawCandles must set it again each frame.
     */
    private int highIndex = -1;
    private int lowIndex = -1;
    // ------------------------十字移动线使用的值------------------------------
    private int touchIndex = 0;
    /**
     * Crosshair flag. While it is true, the crosshair and detail readouts replace the MA labels of
     * startIndex.
     */
    private boolean moveLineShown = false;
    // ------------------------各均线值------------------------------
    private float ma5Value = 0f;
    private float ma10Value = 0f;
    private float ma20Value = 0f;
    private float ma30Value = 0f;
    private DecimalFormat decimalFormat;
    /**
     * When true, onTouchEvent skips all gesture handling and reports only a lift, through
     * onOnlyClick.
     */
    public boolean onlyClick = false;
    int touchX;
    private int touchY;
    // ------------------------触摸像素差值------------------------------
    private int touchSlop;
    KLineListener touchListener;
    // ------------------------触摸状态------------------------------
    private int touchState;
    private float touchDownX;
    private float touchDownY;
    private VelocityTracker velocityTracker;
    /**
     * Pointer distance at the last pinch step. Each move in PINCH_ZOOM compares against it and
     * then stores the new distance.
     */
    private float pinchSpacing = 1.0F;
    // ------------------------绘图使用的字符大小------------------------------
    private float labelTextSize = 0;
    private float smallTextSize = 0;
    private float lineWidth = 0;
    private boolean isPortrait = false;

    private KLineChartFragment chartFragment;// 父fragment

    private int maxFlingVelocity;
    /**
     * When true, horizontal moves over the plot report onIndexChanged instead of onMove, and
     * presses there skip the long-press timer.
     */
    boolean indexMode = false;

    /**
     * This will run if a long press is detected.
     */
    private Runnable longPressRunnable = new KLineLongPressRunnable(this);
    /**
     * Gets message 0 with no delay when a press lands on the label margin or in indexMode, when a
     * scroll fires onMove, and when a pinch starts.
     */
    private Handler touchHandler = new KLineResetHandler(this);

    public KLineControl(Context context) {
        this(context, null, 0);
    }

    public KLineControl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Derives the preferred height from unitSpacing and smallTextSize. With unitSpacing 36 and
     * smallTextSize 24: gridPadding 12, topPadding 40, volumeHeight 45, viewHeight 24 + 252 + 45 +
     * 40 = 361. At that height measureHeight gives the price grid 5 units and the bottom panel 2.
     */
    public KLineControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
        resources = context.getResources();

        // 初始化
        if (!candleWidthConverted) {
            // The int cast truncates, so 14 dp at density 1.5 gives 21 px. The static flag stops
            // later instances from converting the already-converted value again.
            candleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, candleWidth, displayMetrics);
            candleWidthConverted = true;
        }
        // 初始化基础信息
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The stored indicator choice decides which lower panel draws before any indicator data
        // arrives.
        mode = SelfStockCache.getInstance(context).getParameter();

        upColor = resources.getColor(R.color.kline_red);
        downColor = resources.getColor(R.color.kline_green);

        labelColor = resources.getColor(R.color.font_black);

        gridColor = resources.getColor(R.color.charts_block_line);
        tipStrokeColor = resources.getColor(R.color.charts_index_block);
        tipFillColor = resources.getColor(R.color.charts_index_bg);

        maColors = new int[]{resources.getColor(R.color.kline_ma5),
                resources.getColor(R.color.kline_ma10),
                resources.getColor(R.color.kline_ma20),
                resources.getColor(R.color.kline_ma30)};
        bollColors = new int[]{resources.getColor(R.color.kline_boll_upper),
                resources.getColor(R.color.kline_boll_mid),
                resources.getColor(R.color.kline_boll_lower)};
        macdColors = new int[]{resources.getColor(R.color.kline_macd_diff),
                resources.getColor(R.color.kline_macd_dea),
                resources.getColor(R.color.kline_macd_macd)};
        kdjColors = new int[]{resources.getColor(R.color.kline_kdj_k),
                resources.getColor(R.color.kline_kdj_D),
                resources.getColor(R.color.kline_kdj_J)};


        // 获取基础尺寸
        labelTextSize = resources.getDimension(R.dimen.charts_y_textsize);
        smallTextSize = resources.getDimension(R.dimen.charts_x_textsize);
        lineWidth = resources.getDimension(R.dimen.line_size);
        unitSpacing = resources.getDimension(R.dimen.charts_xpadding);

        // 计算网格区域宽高
        gridPadding = (unitSpacing * 3) / 9;
        topPadding = smallTextSize * 5 / 3;
        volumeHeight = smallTextSize * 15 / 8;
        viewHeight = (gridPadding * 2) + unitSpacing * 7 + volumeHeight + topPadding;

        // 最大触屏滑动速度
        maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();

        // Two decimals by default. setIsFound swaps in a three-decimal format.
        decimalFormat = new DecimalFormat("0.00");

    }

    /**
     * Sets leftMargin from orientation, so setIsPortraitp must be called before measuring. An
     * EXACTLY spec keeps its size. Otherwise the width comes from the parent fragment's
     * fullScreenWidth, so setParents must have run, capped by the spec under AT_MOST. Example:
     * AT_MOST 720 with fullScreenWidth 1080 gives 720, and leftMargin 90 then leaves plotWidth
     * 630.
     */
    private int measureWidth(int widthSpec) {
        int mode = MeasureSpec.getMode(widthSpec);
        int width = MeasureSpec.getSize(widthSpec);
        if (isPortrait) {
            leftMargin = resources.getDimension(R.dimen.charts_padding_left_right);
        } else {
            leftMargin = labelTextSize * 3;
        }

        if (mode == MeasureSpec.EXACTLY) {
            // Allow exact sizes
        } else {
            int desired = chartFragment.fullScreenWidth;

            if (mode == MeasureSpec.AT_MOST) {
                desired = Math.min(desired, width);
            }

            width = desired;
        }

        viewWidth = width;
        plotWidth = viewWidth - leftMargin;
        return width;
    }

    /**
     * Obtains the tracker lazily on the first event after a release, then feeds it every event so
     * the MOVE branch can read X velocity.
     */
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
    }

    /**
     * Euclidean distance between the first two pointers, or 0 with a single pointer. Pointers at
     * (100,200) and (130,240) give 50.
     */
    private float pointerSpacing(MotionEvent event) {
        float pinchSpacing = 0.0F;
        if (event.getPointerCount() > 1) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            pinchSpacing = FloatMath.sqrt(x * x + y * y);
        }
        return pinchSpacing;
    }


    /**
     * Uses the same spec handling as the width, but the wanted size is the constructor's
     * viewHeight rounded to the nearest pixel. The height left after the fixed bands is split 5:2.
     * Example: 361 with gridPadding 12, topPadding 40 and volumeHeight 45 leaves 252, so
     * priceHeight is 180 and bottomHeight 72.
     */
    private int measureHeight(int measureSpec) {

        int mode = MeasureSpec.getMode(measureSpec);
        int height = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            // Allow exact sizes
        } else {
            int desired = (int) (viewHeight + 0.5f);

            if (mode == MeasureSpec.AT_MOST) {
                desired = Math.min(desired, height);
            }

            height = desired;
        }

        // Overwrites the preferred height, so every later layout value and drawing coordinate uses
        // the measured height.
        viewHeight = height;

        float moddedViewHeight = (viewHeight
                - (gridPadding * 2 + topPadding + volumeHeight));
        // 上面的网格区域高度
        priceHeight = moddedViewHeight * 5 / 7;

        // 下面的成交量区域高度
        bottomHeight = moddedViewHeight * 2 / 7;
        return height;
    }

    /**
     * Clears and recycles the tracker and drops the reference, so the next trackVelocity obtains a
     * fresh one.
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }

    }

    /**
     * Outlines the price area and the bottom panel, and draws five horizontal price lines at
     * quarter steps of priceHeight, where drawPriceAxis places its labels. Modes 1 to 3 add a
     * midline in the lower panel. Mode 4 adds lines at KDJ values 20, 50 and 80 once kdjValues is
     * set.
     */
    private void drawGrid(Canvas canvas) {
        int tempGridColor = gridColor;
        CanvasUtils.strokePaint.setColor(tempGridColor);
        CanvasUtils.strokePaint.setStrokeWidth(lineWidth);
        // 绘制上圆角矩形网格
        CanvasUtils.drawRectOutline(leftMargin, topPadding, plotWidth, priceHeight
                + gridPadding * 2, tempGridColor, canvas);

        // 绘制上圆角矩形4条线
        float currentY = topPadding + gridPadding;

        // With topPadding 40, gridPadding 12 and priceHeight 180, the lines fall at y 52, 97, 142,
        // 187 and 232: top and bottom of the plotted range and three quarter marks.
        float[] gridYArray = new float[]{topPadding + gridPadding, topPadding + gridPadding + priceHeight
                / 4, gridPadding + priceHeight * 2 / 4 + topPadding, currentY + priceHeight
                * 3 / 4, currentY + priceHeight};

        CanvasUtils.linePaint.setStrokeWidth(lineWidth);
        int length = gridYArray.length;
        for (int i = 0; i < length; i++) {
            // Lines stop 1 px short of the outline at both ends so they do not overdraw its
            // vertical edges.
            CanvasUtils.drawColoredLine(leftMargin + 1, gridYArray[i], plotWidth - 1
                    + leftMargin, gridYArray[i], tempGridColor, canvas);
        }


        // 绘制下圆角矩形网格
        CanvasUtils.drawRectOutline(leftMargin, viewHeight - bottomHeight, plotWidth,
                bottomHeight, tempGridColor, canvas);

        // 绘制下圆角矩形网格内的线条
        if (mode == 1 || mode == 3) {
            CanvasUtils.drawColoredLine(leftMargin + 1, viewHeight - bottomHeight / 2, plotWidth - 1
                    + leftMargin, viewHeight - bottomHeight / 2, tempGridColor, canvas);
        } else if (mode == 2) {
            CanvasUtils.drawColoredLine(leftMargin + 1, viewHeight - bottomHeight / 2, plotWidth - 1
                    + leftMargin, viewHeight - bottomHeight / 2, tempGridColor, canvas);
        } else if (mode == 4) {
            if (kdjValues != null) {
                // These go through scaleToY, so they move with kdjMax and kdjMin. A level outside
                // that range is clamped to the panel edge.
                float y20 = scaleToY(20, kdjMax, kdjMin);
                float y50 = scaleToY(50, kdjMax, kdjMin);
                float y80 = scaleToY(80, kdjMax, kdjMin);
                CanvasUtils.drawColoredLine(leftMargin + 1, y20, plotWidth - 1
                        + leftMargin, y20, tempGridColor, canvas);
                CanvasUtils.drawColoredLine(leftMargin + 1, y50, plotWidth - 1
                        + leftMargin, y50, tempGridColor, canvas);
                CanvasUtils.drawColoredLine(leftMargin + 1, y80, plotWidth - 1
                        + leftMargin, y80, tempGridColor, canvas);
            }
        }
        // The CanvasUtils paints are shared static objects, so they are reset here to keep this
        // method's width and color from leaking into the next drawing step.
        CanvasUtils.linePaint.reset();
        CanvasUtils.strokePaint.reset();

    }

    /**
     * 绘制[小分辨率]坐标
     *
     * @param canvas
     */
    private void drawTimeHeader(Canvas canvas) {
        // Portrait labels at 8/9 of the resource sizes: min and max price at the grid's bottom and
        // top, max volume in hundreds with its unit, and the date of klineData index 0 at the
        // right end of the date band.
        canvas.save();
        CanvasUtils.textPaint.setColor(labelColor);
        float tempLabelGridFontSize = labelTextSize * 8 / 9;
        float tempLabelGridFontSize2 = smallTextSize * 8 / 9;
        // 小分辨率绘制左侧价格高价低价
        CanvasUtils.drawAlignedText(decimalFormat.format(minPrice),
                tempLabelGridFontSize, leftMargin, priceHeight + gridPadding
                        + topPadding, 1, 32, canvas);
        CanvasUtils.drawAlignedText(decimalFormat.format(maxPrice),
                tempLabelGridFontSize, leftMargin, gridPadding
                        + topPadding, 1, 32, canvas);

        // 小分辨率绘制最大成交量与右侧日期
        String text = StringUtils.formatCountWithUnit((long) (maxVolume / 100), "手");
        // The formatted text must contain a '-' between number and unit, or the second element is
        // missing. In portrait the two parts are joined on one line.
        String[] textSplits = text.split("-");
        CanvasUtils.drawAlignedText(textSplits[0] + textSplits[1],
                tempLabelGridFontSize, leftMargin + tempLabelGridFontSize / 5,
                viewHeight - bottomHeight - volumeHeight / 2, 1,
                32, canvas);
        CanvasUtils.drawAlignedText(klineData.get(0).getTradeDate(),
                tempLabelGridFontSize2, leftMargin + plotWidth - tempLabelGridFontSize2 / 6,
                viewHeight - bottomHeight - volumeHeight / 2, 2,
                32, canvas);
        CanvasUtils.textPaint.reset();
        canvas.restore();
    }

    /**
     * 绘制横坐标线条等
     *
     * @param canvas
     */
    private void drawPriceAxis(Canvas canvas) {
        // Landscape axis: five price labels right-aligned just left of the grid, the dates of the
        // leftmost and rightmost visible candles, and labels for the lower panel chosen by mode.
        canvas.save();
        CanvasUtils.textPaint.setColor(labelColor);

        // 绘制高端价格
        float x = leftMargin - labelTextSize / 5;

        float tempLabelGridFontSize = labelTextSize;
        decimalFormat.format(maxPrice);
        CanvasUtils.textPaint.setTextSize(tempLabelGridFontSize);
        float tempLabelGridFontWidth = CanvasUtils.getTextWidth(
                decimalFormat.format(maxPrice), CanvasUtils.textPaint);
        int test = 0;
        // Shrinks the size by 8/9 per step until the max-price text fits in x, the room left of
        // the grid. A label about 100 px wide with x 84 needs two steps (about 89, then 79 px).
        // The other price labels reuse the resulting size.
        while (tempLabelGridFontWidth > x) {

            tempLabelGridFontSize = tempLabelGridFontSize * 8 / 9;
            CanvasUtils.textPaint.setTextSize(tempLabelGridFontSize);
            tempLabelGridFontWidth = CanvasUtils.getTextWidth(
                    decimalFormat.format(maxPrice), CanvasUtils.textPaint);

            Logger.log("测试  字体大小" + test, 0);
            test++;
        }

        // Quarter steps between minPrice and maxPrice. A range of 10 to 14 gives 10, 11, 12, 13
        // and 14.
        float yUnitIncrement = (maxPrice - minPrice) / 4;
        float[] prices = new float[]{minPrice,
                minPrice + yUnitIncrement,
                minPrice + yUnitIncrement * 2,
                minPrice + yUnitIncrement * 3, maxPrice};


        float[] gridYs = new float[]{gridPadding + topPadding, topPadding + gridPadding + priceHeight
                / 4, gridPadding + priceHeight * 2 / 4 + topPadding, topPadding
                + gridPadding + priceHeight * 3 / 4, gridPadding + priceHeight
                + topPadding};
        int length = prices.length;
        for (int i = 0; i < length; i++) {
            // gridYs runs top to bottom, so the index is reversed to put prices[0], the minimum,
            // on the lowest line.
            CanvasUtils.drawAlignedText(decimalFormat.format(prices[i]),
                    tempLabelGridFontSize, x, gridYs[length - i - 1], 2,
                    32, canvas);
        }


        float realSmallTextSize = smallTextSize;
        String left = klineData.get(startIndex).getTradeDate();
        // The candle at startIndex + visibleCount - 1 is drawn leftmost, so its date goes at
        // leftMargin. The date of startIndex goes at the right edge, viewWidth. This needs
        // visibleCount of at least 1.
        String meddle = klineData.get(startIndex + visibleCount - 1).getTradeDate();
        String right = left;

        CanvasUtils.drawAlignedText(meddle, realSmallTextSize, leftMargin,
                viewHeight - bottomHeight - volumeHeight / 2, 1,
                32, canvas);
        CanvasUtils.drawAlignedText(right, realSmallTextSize, viewWidth,
                viewHeight - bottomHeight - volumeHeight / 2, 2,
                32, canvas);


        // Drawing bottom graph Y-Axis
        float tempLabelFontSize = labelTextSize;


        // The volume label is split: the number sits at the panel top and the unit at the panel
        // bottom.
        if (mode == 1) {//成交量
            String text = StringUtils.formatCountWithUnit((long) (maxVolume / 100), "手");
            String[] textSplits = text.split("-");
            CanvasUtils.drawAlignedText(textSplits[0], tempLabelFontSize,
                    x, viewHeight - bottomHeight, 2,
                    32, canvas);
            CanvasUtils.drawAlignedText(textSplits[1], tempLabelFontSize,
                    leftMargin - tempLabelFontSize / 5, viewHeight, 2,
                    16, canvas);
        }
        else if (mode == 2) {//boll
            // BOLL labels the bounds that setBoll computed from columns 1 and 2 of the visible
            // rows.
            CanvasUtils.drawAlignedText(decimalFormat.format(bollMax), tempLabelFontSize,
                    x, viewHeight - bottomHeight, 2,
                    32, canvas);
            CanvasUtils.drawAlignedText(decimalFormat.format(bollMin), tempLabelFontSize,
                    x, viewHeight, 2,
                    16, canvas);
        } else if (mode == 4) {//kdj
            // KDJ labels sit at the same scaled heights as the guide lines in drawGrid.
            if (kdjValues != null) {
                float y20 = scaleToY(20, kdjMax, kdjMin);
                float y50 = scaleToY(50, kdjMax, kdjMin);
                float y80 = scaleToY(80, kdjMax, kdjMin);
                CanvasUtils.drawAlignedText("20", tempLabelFontSize,
                        x, y20, 2,
                        32, canvas);
                CanvasUtils.drawAlignedText("50", tempLabelFontSize,
                        x, y50, 2,
                        32, canvas);
                CanvasUtils.drawAlignedText("80", tempLabelFontSize,
                        x, y80, 2,
                        16, canvas);
            }
        } else if (mode == 3) {//macd
            // MACD marks zero at its scaled height, plus the window's max at the top and min at
            // the bottom.
            CanvasUtils.drawAlignedText("0", tempLabelFontSize,
                    x, scaleToY(0, macdMax, macdMin), 2,
                    32, canvas);
            CanvasUtils.drawAlignedText(decimalFormat.format(macdMax), tempLabelFontSize,
                    x, viewHeight - bottomHeight, 2,
                    32, canvas);
            CanvasUtils.drawAlignedText(decimalFormat.format(macdMin), tempLabelFontSize,
                    x, viewHeight, 2,
                    16, canvas);

        }


        CanvasUtils.textPaint.reset();
        canvas.restore();
    }

    /**
     * Walks the visible candles from startIndex (right) leftward and draws a wick and a filled
     * body for each. The first candles whose high and low match the visible extremes are recorded
     * for drawExtremeLabel.
     */
    private void drawCandles(Canvas canvas) {
        canvas.save();

        // Body width is barSpacing minus twice this, 90% of the slot. barSpacing 20 gives an 18 px
        // body centered on the slot.
        float halfStrokeWidth = barSpacing / 20;
        //锁定横坐标上值得范围
        int candleIndex = startIndex;
        boolean readHighPrice = false;
        boolean readLowPrice = false;
        while (candleIndex < startIndex + visibleCount) {

            KLineModel candle = klineData.get(candleIndex);
            // Slot center measured from the right edge. With leftMargin 90, plotWidth 600 and
            // barSpacing 20 (halfBarWidth 10), startIndex lands at 680 and the next index at 660.
            float left = (leftMargin + plotWidth)
                    - ((candleIndex - startIndex) * barSpacing) - halfBarWidth;

            // A candle rises when open < close. A flat candle takes the up color if it is the last
            // row or its close is not below the next index's close, and the down color otherwise.
            boolean class2 = candle.getOpenPx() < candle.getClosePx();
            if (candleIndex >= startIndex && candle.getOpenPx() == candle.getClosePx()) {
                if (klineData.size() - 1 < candleIndex + 1) {
                    class2 = true;
                } else {
                    if (candle.getClosePx() < klineData.get(candleIndex + 1)
                            .getClosePx()) {
                        class2 = false;
                    } else {
                        class2 = true;
                    }
                }

            }
            float[] yArray = new float[]{priceToY(candle.getOpenPx()),
                    priceToY(candle.getHighPx()), priceToY(candle.getLowPx()),
                    priceToY(candle.getClosePx())};
            int tempUpColor = class2 ? upColor : downColor;

            CanvasUtils.linePaint.setStrokeWidth(lineWidth);
            CanvasUtils.strokePaint.setStrokeWidth(lineWidth);

            // For a riser the close is the higher price and so the smaller y. The body runs from
            // close y down to open y, and wicks join high to close and open to low. The else
            // branch mirrors this with open on top.
            if (class2) {
                CanvasUtils.drawColoredLine(left, yArray[1], left, yArray[3], tempUpColor, canvas);
                CanvasUtils.drawColoredLine(left, yArray[0], left, yArray[2], tempUpColor, canvas);
                CanvasUtils.drawFilledRect(left - (barSpacing - (2 * halfStrokeWidth)) / 2, yArray[3],
                        barSpacing - (2 * halfStrokeWidth), yArray[0] - yArray[3], tempUpColor, canvas);
            } else {
                CanvasUtils.drawColoredLine(left, yArray[3], left, yArray[2], tempUpColor, canvas);
                CanvasUtils.drawColoredLine(left, yArray[1], left, yArray[0], tempUpColor, canvas);
                CanvasUtils.drawFilledRect(left - (barSpacing - (2 * halfStrokeWidth)) / 2, yArray[0],
                        barSpacing - (2 * halfStrokeWidth), yArray[3] - yArray[0], tempUpColor, canvas);
            }
            // Only the first match counts, so when several visible candles share the extreme, the
            // one nearest the right edge is labelled.
            if (candle.getHighPx() == visibleMaxPrice && !readHighPrice) {
                readHighPrice = true;
                highIndex = candleIndex;
            }
            if (candle.getLowPx() == visibleMinPrice && !readLowPrice) {
                readLowPrice = true;
                lowIndex = candleIndex;
            }
            candleIndex++;
        }
        CanvasUtils.linePaint.reset();
        CanvasUtils.strokePaint.reset();
        canvas.restore();
    }

    /**
     * 计算真实坐标
     *
     * @param price
     * @return
     */
    protected float priceToY(float price) {
        // Maps price linearly into the grid: minPrice to its bottom line, maxPrice to its top
        // line. Example: topPadding 20, gridPadding 10, priceHeight 201, range 10 to 20, price 15
        // gives 20 + 10 - 1 + 201 - 5 × 200 / 10 = 130. A price of 0 returns y 0, which
        // drawMaLines uses to skip MA points that lack history.
        float y = 0;
        if (price != 0) {
            y = topPadding + gridPadding - 1
                    + priceHeight
                    - ((price - minPrice) * (priceHeight - 1) / (maxPrice - minPrice));

            // Results above the top of the view are pinned to y 1.
            if (y < 1) {
                y = 1;
            }
        }
        return y;
    }

    /**
     * 将下方指标区的数值换算为Y坐标
     *
     * @param value
     * @param max
     * @param min
     * @return
     */
    protected float scaleToY(float value, float max, float min) {

        // Maps value linearly into the bottom panel: min lands at viewHeight - 1 and max near its
        // top edge. Example: viewHeight 400, bottomHeight 101, range 0 to 100, value 50 gives 399
        // - 50 = 349. When max equals min the result is 1.0.
        float y = 1.0f;
        if (max != min) {
            y = viewHeight - 1
                    - ((value - min) * (bottomHeight - 1) / (max - min));

            // Clamps to stay strictly inside the panel, so a value at max comes out at viewHeight
            // - bottomHeight + 1.
            if (y >= viewHeight) { // 小于最小距离
                y = viewHeight - 1;
            } else if (y <= viewHeight - bottomHeight) { // 超过最大距离
                y = viewHeight - bottomHeight + 1;
            }
        }
        return y;
    }

    /**
     * Returns the lower panel to volume bars without clearing any indicator tables.
     */
    public void resetMode() {
        mode = 1;
        postInvalidate();
    }

    /**
     * 设置窗口--设置所显示K线的范围
     *
     * @param centerIndex      起始位置
     * @param leftCandleCount  左边蜡烛个数
     * @param rightCandleCount 右边蜡烛个数
     */
    public void setWindow(int centerIndex, int leftCandleCount,
                          int rightCandleCount) {
        // With no data the window, ranges and MA table are left as they were.
        if (klineData == null) {
            return;
        }
        if (klineData.size() == 0) {
            return;
        }

        // centerIndex becomes the rightmost visible candle and must be below the list size for the
        // window to hold any candles.
        startIndex = centerIndex;
        leftCount = leftCandleCount;
        rightCount = rightCandleCount;

        // 不够要补齐的情况
        if (centerIndex + leftCandleCount + rightCandleCount >= klineData
                .size()) {
            // 左边个数+右边个数时，超过klineData的总长度
            visibleCount = klineData.size() - centerIndex;
        } else {
            // Example with 100 candles and 20 + 10 requested: centerIndex 80 gives 110 ≥ 100, so
            // the branch above shows 20 candles. centerIndex 30 lands here and shows 30.
            visibleCount = leftCandleCount + rightCandleCount;
        }

        // The first visible candle seeds the ranges and the rest widen them, so only candles in
        // the window affect the scales.
        for (int i = centerIndex; i < visibleCount + centerIndex; i++) {
            KLineModel candle = klineData.get(i);
            // 固定所选范围中的最大值最小值
            if (i == centerIndex) {
                maxPrice = candle.getHighPx();
                minPrice = candle.getLowPx();
                maxVolume = candle.getVolumn();
                minVolume = candle.getVolumn();
            } else {
                maxPrice = (maxPrice >= candle.getHighPx() ? maxPrice : candle
                        .getHighPx());
                minPrice = (minPrice <= candle.getLowPx() ? minPrice : candle
                        .getLowPx());
                maxVolume = (maxVolume >= candle.getVolumn() ? maxVolume
                        : candle.getVolumn());
                minVolume = (minVolume <= candle.getVolumn() ? minVolume
                        : candle.getVolumn());
            }

        }
        // Saved before the MA loop widens the range.
        visibleMaxPrice = maxPrice;
        visibleMinPrice = minPrice;

        // 根据显示的蜡烛个数，计算出蜡烛的显示宽度
        this.barSpacing = plotWidth / visibleCount;
        // plotWidth comes from measureWidth, so measure must happen first. Example: plotWidth 600
        // and 30 candles give 20 px. Copying it to candleWidth makes touch distances convert at
        // the current zoom.
        candleWidth = barSpacing;
        halfBarWidth = barSpacing / 2;

        // 计算并更新各均线的值
        maValues = new float[klineData.size()][maPeriods.length];
        // The MA table covers every candle, not only the window, so crosshair labels anywhere have
        // values.
        int arrayLength = maPeriods.length;
        for (int i = 0; i < arrayLength; i++) {
            int candleCount = klineData.size() - 1;
            float sum = 0.0f;

            // Sliding sum from the last index down to 0. With 7 candles and period 5, indices 6 to
            // 3 only accumulate. At index 2 the sum holds closes 2 to 6, so MA[2] is that sum / 5,
            // and close 6 is then dropped so the next step covers 1 to 5.
            while (candleCount >= 0) {
                sum += klineData.get(candleCount).getClosePx();
                if (candleCount <= klineData.size() - maPeriods[i]) {
                    maValues[candleCount][i] = sum / maPeriods[i];
                    sum = sum
                            - klineData.get(
                            maPeriods[i] + candleCount - 1)
                            .getClosePx();
                } else {
                    maValues[candleCount][i] = 0;
                }
                // 若是更新值在显示范围内，并且不等于0
                if (maValues[candleCount][i] != 0 && candleCount >= centerIndex
                        && candleCount < visibleCount + centerIndex) {
                    // Widens the price scale with each nonzero MA value in the window so the lines
                    // stay inside the grid.
                    if (maValues[candleCount][i] != 0) {
                        maxPrice = (maxPrice >= maValues[candleCount][i] ? maxPrice
                                : maValues[candleCount][i]);
                        minPrice = (minPrice <= maValues[candleCount][i] ? minPrice
                                : maValues[candleCount][i]);

                    }
                }
                candleCount--;

            }
        }

        if (mode == 1 || mode == 2 || mode == 3) {
            // 直接绘制
        } else if (mode == 4) {

        }
        postInvalidate();
    }

    /**
     * 绘制MA日均线的文字
     *
     * @param tempVisibleStarLocation
     * @param canvas
     */
    protected void drawMaValues(int tempVisibleStarLocation, Canvas canvas) {
        // Writes four colored MA labels in the topPadding band. It reads columns 0 to 3, so it
        // depends on maPeriods having four entries.
        canvas.save();

        // 绘制文字
        ma5Value = maValues[tempVisibleStarLocation][0];
        ma10Value = maValues[tempVisibleStarLocation][1];
        ma20Value = maValues[tempVisibleStarLocation][2];
        ma30Value = maValues[tempVisibleStarLocation][3];

        // 绘制日均线文字
        float textsize = smallTextSize;


        String mas5String = "MA5 " + decimalFormat.format(ma5Value);
        String mas10String = "MA10 " + decimalFormat.format(ma10Value);
        String mas20String = "MA20 " + decimalFormat.format(ma20Value);
        String mas30String = "MA30 " + decimalFormat.format(ma30Value);


        CanvasUtils.textPaint.setColor(maColors[0]);
        CanvasUtils.drawAlignedText(mas5String, textsize, leftMargin, topPadding
                - (textsize / 5) + 0.5f, 1, 16, canvas);


        //计算文字占据的长度
        float mas5Width = textsize + CanvasUtils.getTextWidth(mas5String, CanvasUtils.textPaint);
        CanvasUtils.textPaint.setColor(maColors[1]);
        CanvasUtils.drawAlignedText(mas10String, textsize, leftMargin + mas5Width, 0.5f+ topPadding
                - (textsize / 5), 1, 16, canvas);

        // Running offset, with a gap of textsize after each label. With textsize 24 and label
        // widths 100 and 110, MA10 starts 124 px after leftMargin and MA20 at 124 + 110 + 24 =
        // 258.
        float mas10Width = mas5Width + CanvasUtils.getTextWidth(mas10String, CanvasUtils.textPaint) + textsize;

        CanvasUtils.textPaint.setColor(maColors[2]);
        CanvasUtils.drawAlignedText(mas20String, textsize, leftMargin
                + mas10Width, 0.5f+ topPadding
                - (textsize / 5), 1, 16, canvas);
        float mas20Width = mas10Width + CanvasUtils.getTextWidth(mas20String, CanvasUtils.textPaint) + textsize;


        CanvasUtils.textPaint.setColor(maColors[3]);
        CanvasUtils.drawAlignedText(mas30String, textsize, leftMargin
                + mas20Width, 0.5f+ topPadding
                - (textsize / 5), 1, 16, canvas);

        // Resets the shared paints so the label colors do not carry into the next drawing step.
        CanvasUtils.textPaint.reset();
        CanvasUtils.linePaint.reset();
        canvas.restore();
    }

    /**
     * 绘制最高最低价的数值文字
     *
     * @param location
     * @param isHigh
     * @param canvas
     */
    protected void drawExtremeLabel(int location, boolean isHigh, Canvas canvas) {

        // -1 means drawCandles found no matching candle this frame.
        if (location == -1) {
            return;
        }

        canvas.save();
        float price = 0;

        if (isHigh) {
            price = klineData.get(location).getHighPx();
        } else {
            price = klineData.get(location).getLowPx();
        }

        int labelLeafColor = labelColor;

        int labelLineColor = labelColor;

        // Same slot center as drawCandles, so the leader line starts on the candle's wick tip.
        float x = (leftMargin + plotWidth) - (location - startIndex)
                * barSpacing - halfBarWidth;
        float y = priceToY(price);

        CanvasUtils.textPaint.setColor(labelLeafColor);


        float fontSize = labelTextSize;
        int align = 1;
        float offset;
        // Labels in the right half point left and the rest point right, each along a 45 px leader,
        // so the text stays inside the plot.
        if (x >= leftMargin + plotWidth / 2)// 处于右半部分
        {
            align = 2;
            offset = -Math.abs(45);
        } else {
            align = 1;
            offset = Math.abs(45);
        }

        CanvasUtils.drawColoredLine(x, y, offset + x, y, labelLineColor, canvas);

        CanvasUtils.drawAlignedText(decimalFormat.format(price),
                fontSize, offset + x, y, align, 32, canvas);

        // Clears the index, so the label appears only when drawCandles sets it again on the next
        // frame.
        if (isHigh) {
            highIndex = -1;
        } else {
            lowIndex = -1;
        }

        CanvasUtils.linePaint.reset();
        canvas.restore();
    }

    /**
     * 绘制会曲线
     *
     * @param canvas
     */
    protected void drawMaLines(Canvas canvas) {
        // Draws one stroked path per MA period across the visible candles, then the MA labels for
        // startIndex unless the crosshair replaces them.
        canvas.save();
        int arrayLength = maPeriods.length;

        // 绘制均线
        CanvasUtils.pathStrokePaint.setStrokeWidth(lineWidth);
        CanvasUtils.pathStrokePaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < arrayLength; i++) {
            Path path = new Path();
            // After setWindow, plotWidth equals visibleCount × barSpacing, so this matches the
            // candle center from drawCandles. With 30 candles at 20 px, startIndex sits at 29 × 20
            // + 10 + leftMargin, and each later index moves one slot left.
            path.moveTo((visibleCount - 1) * barSpacing + halfBarWidth
                    + leftMargin, priceToY(maValues[startIndex][i]));

            for (int j = startIndex + 1; j < startIndex + visibleCount; j++) {
                float x = (startIndex + visibleCount - 1 - j) * barSpacing
                        + halfBarWidth + leftMargin;
                float y = priceToY(maValues[j][i]);
                // priceToY returns 0 for a zero MA, so points without enough history are left out
                // of the path.
                if (y != 0) {
                    path.lineTo(x, y);
                }

            }

            CanvasUtils.drawStrokedPath(path, maColors[i], canvas);
        }

        CanvasUtils.pathStrokePaint.reset();

        if (!moveLineShown) {
            // 绘制日均线文字
            drawMaValues(startIndex, canvas);

        }
        canvas.restore();
    }

    /**
     * 绘制移动的直线数值文字
     */
    public void setMoveLine(boolean isShown, int location) {
        // location counts candles from the right edge. startIndex 40 with location 3 selects index
        // 43, the fourth slot from the right.
        moveLineShown = isShown;

        touchIndex = startIndex + location;
        postInvalidate();

    }

    /**
     * Gives viewHeight minus (bottomHeight - 1) × value / (max - min). Results within 1 px of
     * viewHeight are pushed to viewHeight ± 1. drawMacd shifts bars up by half the panel. Example:
     * bottomHeight 73, range -2 to 2, value 1 gives viewHeight - 18.
     */
    protected float macdToY(float value, float max, float min) {
        float y = viewHeight - ((bottomHeight - 1) * (value) / (max - min));
        if (y >= viewHeight && y <= viewHeight + 1) { // 小于最小距离

            y = viewHeight + 1;
        } else if (y <= viewHeight && y >= viewHeight - 1) { // 超过最大距离
            y = viewHeight - 1;
        }
        return y;
    }

    /**
     * 绘制下侧交易量的柱状图
     *
     * @param canvas
     */
    protected void drawVolumeBars(Canvas canvas) {

        // One bar per visible candle, rising from the panel bottom to the scaled volume, in the
        // same up or down color as its candle.
        canvas.save();

        float halfStrokeWidth = barSpacing / 20;
        // Clips to the bottom panel so bars cannot spill into the date band.
        CanvasUtils.clipRect(leftMargin, viewHeight - bottomHeight, plotWidth, bottomHeight, canvas);

        CanvasUtils.strokePaint.setStrokeWidth(lineWidth);
        for (int loc = startIndex; loc < startIndex + visibleCount; loc++) {
            KLineModel candle = klineData.get(loc);

            float left = plotWidth + leftMargin
                    - ((loc - startIndex) * barSpacing) - halfBarWidth;

            boolean class2 = candle.getOpenPx() < candle.getClosePx();
            // Same flat-candle rule as drawCandles, except that the startIndex candle keeps the
            // plain open < close test here.
            if (loc > startIndex && candle.getOpenPx() == candle.getClosePx()) {
                if (klineData.size() - 1 < loc + 1) {
                    class2 = true;
                } else {
                    if (candle.getClosePx() < klineData.get(loc + 1)
                            .getClosePx()) {
                        class2 = false;
                    } else {
                        class2 = true;
                    }
                }
            }

            // Example: volume range 1000 to 5000, volume 3000, bottomHeight 73, viewHeight 361
            // gives 360 - 2000 × 72 / 4000 = 324. A bar at minVolume is only about 1 px tall.
            float barTop = scaleToY(candle.getVolumn(), maxVolume, minVolume);// 柱顶坐标
            int tempUpColor = class2 ? upColor : downColor;


            CanvasUtils.drawFilledRect(left - (barSpacing - 2 * halfStrokeWidth) / 2, barTop,
                    barSpacing - 2 * halfStrokeWidth, viewHeight - barTop, tempUpColor, canvas);

        }
        CanvasUtils.strokePaint.reset();
        canvas.restore();
    }

    public boolean isMoveLineShown() {
        return moveLineShown;
    }

    /**
     * 绘制下侧BOLL线
     *
     * @param canvas
     */
    protected void drawBollLines(Canvas canvas) {
        // Nothing is drawn before setBoll has supplied a table.
        if (bollValues == null)
            return;

        canvas.save();

        CanvasUtils.clipRect(leftMargin, viewHeight - bottomHeight, plotWidth, bottomHeight, canvas);

        CanvasUtils.linePaint.setStrokeWidth(lineWidth);
        for (int i = 0; i < bollColors.length; i++) {
            // Needs at least 26 candles. The start index is pulled back to size - 26 at most, so
            // size 100 with startIndex 90 starts at 74.
            if (klineData.size() < 26) {
                continue;
            }

            int tempVisibleStarLocation = Math.min(startIndex, klineData.size() - 26);

            // Start indices outside the table's row count are skipped.
            if (tempVisibleStarLocation > bollValues.length ||
                    tempVisibleStarLocation < 0) {
                continue;
            }

            float x = (leftMargin + plotWidth)
                    - ((tempVisibleStarLocation - startIndex) * barSpacing)
                    - halfBarWidth;
            float y = scaleToY(bollValues[tempVisibleStarLocation][i],
                    bollMax, bollMin);
            // Connects consecutive points for visibleCount rows. A segment is drawn only when the
            // current value is positive, so leading zero rows leave gaps.
            for (int i1 = tempVisibleStarLocation; i1 < visibleCount + tempVisibleStarLocation; i1++) {
                float x1 = (leftMargin + plotWidth)
                        - ((i1 - startIndex) * barSpacing) - halfBarWidth;
                float y1 = scaleToY(bollValues[i1][i], bollMax, bollMin);
                if (bollValues[i1][i] > 0) {
                    CanvasUtils.drawColoredLine(x, y, x1, y1, bollColors[i], canvas);
                }
                x = x1;
                y = y1;
            }
        }
        canvas.restore();
    }

    /**
     * 绘制下侧MACD柱状图与DIFF、DEA线
     *
     * @param canvas
     */
    protected void drawMacd(Canvas canvas) {

        // Draws MACD bars from column 4 around the panel midline, with DIFF (column 2) and DEA
        // (column 3) lines connecting each candle to the one on its right.
        canvas.save();

        float halfStrokeWidth = barSpacing / 20;
        CanvasUtils.clipRect(leftMargin, viewHeight - bottomHeight, plotWidth, bottomHeight, canvas);

        CanvasUtils.linePaint.setStrokeWidth(lineWidth);
        // When max and min are both 0 there is no scale, so the clip is undone and nothing is
        // drawn.
        float abs = Math.abs(macdMax) + Math.abs(macdMin);
        if (abs == 0) {
            canvas.restore();
            return;
        }
        float halfBottomHeight = bottomHeight / 2;
        for (int loc = startIndex; loc < startIndex + visibleCount; loc++) {


            float left = plotWidth + leftMargin
                    - ((loc - startIndex) * barSpacing) - halfBarWidth;

            float barTop = macdToY(macdValues[loc][4], macdMax, macdMin);// 柱顶坐标


            // macdToY returns viewHeight - k × value. Positive bars span from the midline up by k
            // × value, and negative bars span from the midline down by k × |value|. Both colors
            // are fixed ARGB literals.
            if (macdValues[loc][4] >= 0) {
                CanvasUtils.drawFilledRect(left - (barSpacing - 2 * halfStrokeWidth) / 2, barTop - halfBottomHeight,
                        barSpacing - 2 * halfStrokeWidth, viewHeight - barTop, 0xFFFF0101, canvas);
            } else {
                CanvasUtils.drawFilledRect(left - (barSpacing - 2 * halfStrokeWidth) / 2, viewHeight - bottomHeight / 2,
                        barSpacing - 2 * halfStrokeWidth, barTop - viewHeight, 0xFF00A30C, canvas);
            }

            // The lines use scaleToY, not macdToY, and start from the second visible candle
            // because each segment needs the previous index.
            if (loc != startIndex) {
                float x = plotWidth + leftMargin
                        - ((loc - 1 - startIndex) * barSpacing) - halfBarWidth;
                CanvasUtils.drawColoredLine(left, scaleToY(macdValues[loc][2], macdMax, macdMin), x, scaleToY(macdValues[loc - 1][2], macdMax, macdMin), macdColors[0], canvas);
                CanvasUtils.drawColoredLine(left, scaleToY(macdValues[loc][3], macdMax, macdMin), x, scaleToY(macdValues[loc - 1][3], macdMax, macdMin), macdColors[1], canvas);
            }

        }
        canvas.restore();
    }

    /**
     * 绘制下侧KDJ线
     *
     * @param canvas
     */
    protected void drawKdj(Canvas canvas) {
        // Nothing is drawn before setKDJ has supplied a table.
        if (kdjValues == null)
            return;

        canvas.save();


        CanvasUtils.clipRect(leftMargin, viewHeight - bottomHeight, plotWidth, bottomHeight, canvas);

        CanvasUtils.linePaint.setStrokeWidth(lineWidth);
        for (int i = 0; i < kdjColors.length; i++) {
            // Same start rule as BOLL, but with a 9-row minimum. Every segment is drawn, including
            // those with non-positive values.
            if (klineData.size() < 9) {
                continue;
            }

            int tempVisibleStarLocation = Math.min(startIndex, klineData.size() - 9);

            if (tempVisibleStarLocation > kdjValues.length ||
                    tempVisibleStarLocation < 0) {
                continue;
            }

            float x = (leftMargin + plotWidth)
                    - ((tempVisibleStarLocation - startIndex) * barSpacing)
                    - halfBarWidth;
            float y = scaleToY(kdjValues[tempVisibleStarLocation][i],
                    kdjMax, kdjMin);
            for (int i1 = tempVisibleStarLocation; i1 < visibleCount + tempVisibleStarLocation; i1++) {
                float x1 = (leftMargin + plotWidth)
                        - ((i1 - startIndex) * barSpacing) - halfBarWidth;
                float y1 = scaleToY(kdjValues[i1][i], kdjMax, kdjMin);
                CanvasUtils.drawColoredLine(x, y, x1, y1, kdjColors[i], canvas);
                x = x1;
                y = y1;
            }
        }
        canvas.restore();
    }

    /**
     * 绘制点击移动的值
     *
     * @param canvas
     */
    protected void drawMoveLinePrice(Canvas canvas) {
        // 绘制坐标用直线
        if (!moveLineShown || touchIndex == -1) {
            // Nothing is drawn while the crosshair is hidden or touchIndex is -1.
            return;
        }
        // The crosshair goes through the touched candle's slot and close price. A price tag sits
        // in the left margin and a date box in the date band, and the MA labels then switch to
        // this candle.
        canvas.save();
        KLineModel candle = klineData.get(touchIndex);

        // 根据价格，计算出Y坐标值
        int labelLeafColor = labelColor;
        float y = priceToY(candle.getClosePx());
        String clickPrice = decimalFormat.format(candle.getClosePx());

        // 绘制鼠标十字坐标线
        CanvasUtils.linePaint.setStrokeWidth(lineWidth);

        float x = leftMargin + plotWidth - ((touchIndex - startIndex) * barSpacing)
                - halfBarWidth;
        // The vertical line is split into two parts that skip the date band, so the date box stays
        // readable.
        CanvasUtils.drawColoredLine(x, topPadding + 1, x, viewHeight - volumeHeight
                - bottomHeight - 1, labelLeafColor, canvas);
        CanvasUtils.drawColoredLine(x, viewHeight - bottomHeight + 1, x, viewHeight - 1, labelLeafColor, canvas);
        CanvasUtils.drawColoredLine(1 + leftMargin, y, plotWidth - 1 + leftMargin, y, labelLeafColor, canvas);

        float tempLabelGridFontSize = labelTextSize;
        float x1 = leftMargin - labelTextSize / 5;
        float y1 = y;


        CanvasUtils.textPaint.setTextSize(tempLabelGridFontSize);
        float tempLabelGridFontWidth = CanvasUtils.getTextWidth(clickPrice, CanvasUtils.textPaint);


        float tempLabelGridFontHight = CanvasUtils.getTextHeight(clickPrice, CanvasUtils.textPaint);


        int test = 0;

        // Same 8/9 shrink loop as the axis labels, here measuring the touched close price.
        while (tempLabelGridFontWidth > x1) {

            tempLabelGridFontSize = tempLabelGridFontSize * 8 / 9;
            CanvasUtils.textPaint.setTextSize(tempLabelGridFontSize);
            tempLabelGridFontWidth = CanvasUtils.getTextWidth(clickPrice, CanvasUtils.textPaint);


            Logger.log("paintMoveLine 测试  字体大小" + test, 0);
            test++;
        }


        float priceLabelRectSpace = labelTextSize / 3;

        float rectWidth = tempLabelGridFontWidth + priceLabelRectSpace;

        // Caps the tag width at leftMargin so it never crosses into the plot.
        if (rectWidth > leftMargin) {
            rectWidth = leftMargin;
        }

        float rectHeight = tempLabelGridFontHight + labelTextSize;

        float rectLeft = leftMargin - rectWidth;
        // Centers the tag vertically on the horizontal crosshair line.
        float rectTop = y1 - (rectHeight) / 2;
        CanvasUtils.drawFilledRect(rectLeft, rectTop, rectWidth, rectHeight, tipFillColor, canvas);
        CanvasUtils.drawRectOutline(rectLeft, rectTop, rectWidth, rectHeight, tipStrokeColor, canvas);

        CanvasUtils.textPaint.setColor(labelColor);
        CanvasUtils.drawAlignedText(clickPrice, tempLabelGridFontSize, rectLeft + rectWidth / 2,
                y1, 4, 32, canvas);

        float x2 = x;
        float y2 = viewHeight - bottomHeight - volumeHeight / 2;
        String timeString = "时间: " + candle.getTradeDate();
        CanvasUtils.textPaint.setTextSize(smallTextSize);


        float fontWidth = CanvasUtils.getTextWidth(timeString, CanvasUtils.textPaint);

        // 绘制日期的背景
        float timeBoxSpace = fontWidth + smallTextSize;
        float timeBoxHeight = volumeHeight * 4 / 5;

        rectLeft = x2 - timeBoxSpace / 2;
        rectTop = y2 - timeBoxHeight / 2;

        // Keeps the date box inside the view. Example: viewWidth 720, box 200 wide, crosshair at
        // 700 gives rectLeft 600 ≥ 520, so the box moves to 519 and its text centers at 620.
        if (rectLeft <= leftMargin) {
            rectLeft = leftMargin;
            x2 = leftMargin + timeBoxSpace / 2;
        } else if (rectLeft >= viewWidth - timeBoxSpace) {
            rectLeft = viewWidth - timeBoxSpace - 1;
            x2 = viewWidth - timeBoxSpace / 2;
        }

        CanvasUtils.drawFilledRect(rectLeft, rectTop, timeBoxSpace, timeBoxHeight, tipFillColor, canvas);
        CanvasUtils.drawRectOutline(rectLeft, rectTop, timeBoxSpace, timeBoxHeight, tipStrokeColor, canvas);
        // 绘制交易日期
        CanvasUtils.textPaint.setColor(labelColor);
        CanvasUtils.drawAlignedText(timeString, smallTextSize, x2,
                y2, 4, 32, canvas);

        canvas.restore();
        // 在显示蜡烛数值时，将均线的字体也显示成一样的
        drawMaValues(touchIndex, canvas);
    }

    /**
     * 绘制选中的蜡烛的信息
     *
     * @param canvas
     */
    protected void drawMoveLineInfo(Canvas canvas) {
        // 绘制坐标用直线
        if (!moveLineShown || touchIndex == -1) {
            return;
        }

        // Writes the touched candle's values for the current mode in a row at the top of the
        // bottom panel, each item placed after the previous item's width plus a textsize gap.
        canvas.save();

        final float textsize = smallTextSize;

        float left = leftMargin + 3;
        float top = viewHeight - bottomHeight + textsize / 5;
        float widthSpace = 0f;

        // A local four-decimal format shadows the field, so indicator readouts keep four decimals
        // whatever setIsFound chose.
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        if (mode == 1) {//成交量
            CanvasUtils.textPaint.setColor(labelColor);
            CanvasUtils.drawAlignedText("成交量: " + klineData.get(touchIndex).getVolumn(),
                    textsize, left, top, 1, 8, canvas);
        } else if (mode == 2) {//boll
            CanvasUtils.textPaint.setColor(bollColors[1]);
            // The BOLL readout pairs column 1 with UPPER, column 0 with MID and column 2 with
            // LOWER.
            String str = "UPPER: " + decimalFormat.format(bollValues[touchIndex][1]);
            CanvasUtils.drawAlignedText(str,
                    textsize, left, top, 1, 8, canvas);

            CanvasUtils.textPaint.setColor(bollColors[0]);
            String str2 = "MID: " + decimalFormat.format(bollValues[touchIndex][0]);
            widthSpace += textsize + CanvasUtils.getTextWidth(str, CanvasUtils.textPaint);
            CanvasUtils.drawAlignedText(str2,
                    textsize, left + widthSpace, top, 1, 8, canvas);

            CanvasUtils.textPaint.setColor(bollColors[2]);
            widthSpace += textsize + CanvasUtils.getTextWidth(str2, CanvasUtils.textPaint);
            String str3 = "LOWER: " + decimalFormat.format(bollValues[touchIndex][2]);
            CanvasUtils.drawAlignedText(str3,
                    textsize, left + widthSpace, top, 1, 8, canvas);
        } else if (mode == 3) {//macd

            CanvasUtils.textPaint.setColor(macdColors[0]);
            String str = "DIFF: " + decimalFormat.format(macdValues[touchIndex][2]);
            CanvasUtils.drawAlignedText(str,
                    textsize, left + widthSpace, top, 1, 8, canvas);

            CanvasUtils.textPaint.setColor(macdColors[1]);
            widthSpace += textsize + CanvasUtils.getTextWidth(str, CanvasUtils.textPaint);
            String str2 = "DEA: " + decimalFormat.format(macdValues[touchIndex][3]);
            CanvasUtils.drawAlignedText(str2,
                    textsize, left + widthSpace, top, 1, 8, canvas);
            CanvasUtils.textPaint.setColor(macdColors[2]);
            widthSpace += textsize + CanvasUtils.getTextWidth(str2, CanvasUtils.textPaint);
            String str3 = "MACD: " + decimalFormat.format(macdValues[touchIndex][4]);
            CanvasUtils.drawAlignedText(str3,
                    textsize, left + widthSpace, top, 1, 8, canvas);

        } else if (mode == 4) {//kdj
            CanvasUtils.textPaint.setColor(kdjColors[0]);
            String str = "K: " + decimalFormat.format(kdjValues[touchIndex][0]);
            CanvasUtils.drawAlignedText(str,
                    textsize, left + widthSpace, top, 1, 8, canvas);
            CanvasUtils.textPaint.setColor(kdjColors[1]);
            widthSpace += textsize + CanvasUtils.getTextWidth(str, CanvasUtils.textPaint);
            String str2 = "D: " + decimalFormat.format(kdjValues[touchIndex][1]);
            CanvasUtils.drawAlignedText(str2,
                    textsize, left + widthSpace, top, 1, 8, canvas);
            CanvasUtils.textPaint.setColor(kdjColors[2]);
            widthSpace += textsize + CanvasUtils.getTextWidth(str2, CanvasUtils.textPaint);
            String str3 = "J: " + decimalFormat.format(kdjValues[touchIndex][2]);
            CanvasUtils.drawAlignedText(str3,
                    textsize, left + widthSpace, top, 1, 8, canvas);
        }
        canvas.restore();
    }

    public void setAvgsNum(int i) {

    }

    public int getMode() {
        return mode;
    }

    public boolean getOnlyClick() {
        return onlyClick;
    }

    /**
     * Draws the grid first, so an empty chart still shows its frame. drawCandles must run before
     * drawExtremeLabel because it sets the indices that the labels read. The crosshair is drawn
     * last so it sits on top of everything.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        CanvasUtils.clipRect(0, 0, viewWidth, viewHeight, canvas);

        drawGrid(canvas);

        if (klineData == null) {
            canvas.restore();
            return;
        }
        if (klineData.size() == 0) {
            canvas.restore();
            return;
        }

        // 绘制X-Y轴上的坐标
        if (isPortrait) {
            // Portrait uses the compact header and landscape the full axis. leftMargin already
            // matches this choice from measureWidth.
            drawTimeHeader(canvas);
        } else {
            drawPriceAxis(canvas);
        }

        // 绘制蜡烛
        drawCandles(canvas);

        // 绘制固定的日均线
        drawMaLines(canvas);

        if (mode == 1) {
            // 绘制交易量的柱状图
            drawVolumeBars(canvas);
        } else if (mode == 2) {
            drawBollLines(canvas);
        } else if (mode == 4) {
            drawKdj(canvas);
        } else if (mode == 3) {
            drawMacd(canvas);
        }
        drawExtremeLabel(highIndex, true, canvas);
        drawExtremeLabel(lowIndex, false, canvas);
        drawMoveLinePrice(canvas);
        drawMoveLineInfo(canvas);
        canvas.restore();
    }

    /**
     * Java evaluates the arguments left to right, so the width fields are set before the height,
     * and the custom sizes replace what super stored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        this.setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * Every event is consumed and triggers a redraw. Down, lift and cancel manage the long-press
     * timer and the parent's intercept. Moves become scroll, index or zoom callbacks depending on
     * state and indexMode. A second pointer starts a pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Masking drops the pointer index, so ACTION_POINTER_DOWN from any finger matches below.
        int actionCode = action & MotionEvent.ACTION_MASK;
        int x1 = (int) event.getX();
        int y1 = (int) event.getY();
        touchX = x1;
        touchY = y1;
        if (!onlyClick) {

            trackVelocity(event);

            if (actionCode == MotionEvent.ACTION_DOWN) {
                touchState = TOUCH_STATE_STILL;
                touchDownX = event.getX();
                touchDownY = event.getY();

                // If the touch is on the price graph, allow for detection of long pressing.
                if ((x1 > leftMargin) && !indexMode) {
                    // A press on the plot area starts a 200 ms long-press timer, which a lift,
                    // cancel, scroll or pinch later cancels. Presses on the left labels, or in indexMode, send
                    // message 0 to touchHandler at once instead.
                    postDelayed(longPressRunnable, 200);
                } else {
                    Message msg = Message.obtain();
                    msg.what = 0;
                    touchHandler.sendMessageDelayed(msg, 0);
                }

                // Asks the parent not to intercept while the gesture is classified. The lift or a
                // fired scroll hands control back.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (actionCode == MotionEvent.ACTION_CANCEL
                    || actionCode == MotionEvent.ACTION_UP) {
                touchState = TOUCH_STATE_STILL;
                // Lifting or cancelling before 200 ms removes the pending long-press runnable.
                removeCallbacks(longPressRunnable);

                touchDownX = event.getX();

                releaseVelocityTracker();
                // 对父控件还原滑动事件
                getParent().requestDisallowInterceptTouchEvent(false);
            } else if (actionCode == MotionEvent.ACTION_MOVE) {
                if (touchState == TOUCH_STATE_STILL || touchState == TOUCH_STATE_SCROLL) {
                    float x = event.getX();
                    float y = event.getY();
                    // xDiff is signed and yDiff absolute. touchDownX is reset after every move, so
                    // each event measures only the movement since the previous one.
                    int xDiff = (int) (x - touchDownX);
                    int yDiff = (int) Math.abs(y - touchDownY);

                    // 处理上下左右滑动
                    if (Math.abs(xDiff) > yDiff) {
                        // A mostly horizontal move counts as a scroll.
                        touchState = TOUCH_STATE_SCROLL;

                        // Units of 1000 give pixels per second, capped at the system maximum fling
                        // velocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        float velocityX = velocityTracker.getXVelocity();

                        // onMove fires when the step exceeds touchSlop or X velocity exceeds 100
                        // px/s. It cancels the long press, messages touchHandler and returns to
                        // STILL.
                        if (!indexMode && (((Math.abs(xDiff) > touchSlop) && Math.abs(xDiff) > yDiff) || velocityX > 100)) {

                            removeCallbacks(longPressRunnable);

                            Message msg = Message.obtain();
                            msg.what = 0;
                            touchHandler.sendMessageDelayed(msg, 0);

                            touchState = TOUCH_STATE_STILL;


                            // 对父控件还原滑动事件
                            getParent().requestDisallowInterceptTouchEvent(false);

                            // Converts the step to whole candles: a 45 px step with candleWidth 20
                            // gives onMove(2). The listener must be set before any gesture.
                            touchListener.onMove((int) (xDiff / candleWidth));
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }

                    } else {
                        // Vertical release threshold: with touchSlop 8 it is 8 px normally and 120
                        // px while scrolling, after which the parent may intercept again.
                        final boolean yMoved = touchState == TOUCH_STATE_SCROLL ? yDiff > touchSlop * 15
                                : yDiff > touchSlop;
                        if (yMoved && !indexMode) {

                            touchState = TOUCH_STATE_STILL;

                            // 对父控件还原滑动事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    // Candle offset from the right edge of the plot. Example: plotWidth 600,
                    // leftMargin 60, touchX 560 gives (600 - 560 + 60) / 20 = 5.
                    if (indexMode && (x1 > leftMargin)) { // 滑动
                        touchListener.onIndexChanged((int) ((plotWidth - touchX + leftMargin) / candleWidth));
                    }
                    touchDownX = event.getX();
                } else if (touchState == TOUCH_STATE_PINCH_ZOOM) {

                    float pinchSpacing = pointerSpacing(event);
                    float scaleXDiff = pinchSpacing - this.pinchSpacing;

                    // Steps under 20 px are ignored as jitter and steps over 200 px as jumps. In
                    // both cases the baseline is still updated below.
                    if (scaleXDiff > 20 && scaleXDiff < 200) {


                        // Example: spacing grows by 50 px with candleWidth 20, giving onZoom(2).
                        // Pinching in gives negative counts.
                        touchListener.onZoom((int) (scaleXDiff / candleWidth));// 点距变小 设置回调

                    } else if (scaleXDiff < -20 && scaleXDiff > -200) {
                        touchListener.onZoom((int) (scaleXDiff / candleWidth));// 点距变大 设置回调
                    }
                    this.pinchSpacing = pinchSpacing;
                }
                if (indexMode && (x1 > leftMargin)) {
                    touchListener.onIndexChanged((int) ((plotWidth - touchX + leftMargin) / candleWidth));
                }
                touchDownX = event.getX();
            } else if (actionCode == MotionEvent.ACTION_POINTER_DOWN) { // 多点触摸事件
                // A second pointer more than 10 px away starts zooming, cancels the long press and
                // messages touchHandler.
                pinchSpacing = pointerSpacing(event);
                if (pinchSpacing > 10) {

                    touchState = TOUCH_STATE_PINCH_ZOOM;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    removeCallbacks(longPressRunnable);

                    Message msg = Message.obtain();
                    msg.what = 0;
                    touchHandler.sendMessageDelayed(msg, 0);
                }
            }
        } else {
            // In click-only mode only the lift is reported, and down and move events are otherwise
            // ignored.
            switch (action & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_UP:
                    touchListener.onOnlyClick();
                    break;
                default:
                    break;
            }
        }
        invalidate();

        return true;
    }


    /**
     * Switches to BOLL and takes its range from columns 1 and 2 over the current window, so call
     * it after setWindow. The table must have rows up to startIndex + visibleCount - 1.
     */
    public void setBoll(float[][] boll) {
        bollValues = boll;
        mode = 2;

        for (int loc = startIndex; loc < startIndex + visibleCount; loc++) {
            if (loc == startIndex) {
                bollMax = boll[loc][1];
                bollMin = boll[loc][2];
            } else {
                bollMax = (bollMax >= boll[loc][1] ? bollMax : boll[loc][1]);
                bollMin = (bollMin <= boll[loc][2] ? bollMin : boll[loc][2]);

            }

        }

        postInvalidate();
    }

    /**
     * Keeps the given list without copying it. startIndex, visibleCount and the MA table stay as
     * before until setWindow is called with the new data.
     */
    public void setData(List<KLineModel> klineData) {
        this.klineData = klineData;

        postInvalidate();
    }


    /**
     * Switches labels between three and two decimals. No redraw is requested, so the change shows
     * on the next draw.
     */
    public void setIsFound(boolean isFound) {
        if (isFound) {
            decimalFormat = new DecimalFormat("0.000");
        } else {
            decimalFormat = new DecimalFormat("0.00");
        }
    }

    /**
     * Must be set before measuring because measureWidth picks leftMargin from it.
     */
    public void setIsPortraitp(boolean isPortrait) {
        this.isPortrait = isPortrait;
    }


    /**
     * Switches to KDJ and scans columns 0 to 2 over the current window for the range, so call it
     * after setWindow.
     */
    public void setKDJ(float[][] kdjValues) {
        this.kdjValues = kdjValues;
        mode = 4;
        for (int loc = startIndex; loc < startIndex + visibleCount; loc++) {
            if (loc == startIndex) {
                kdjMax = Math.max(Math.max(kdjValues[loc][0], kdjValues[loc][1]), kdjValues[loc][2]);
                kdjMin = Math.min(Math.min(kdjValues[loc][0], kdjValues[loc][1]), kdjValues[loc][2]);
            } else {
                kdjMax = Math.max(Math.max(Math.max(kdjValues[loc][0], kdjValues[loc][1]), kdjValues[loc][2]), kdjMax);
                kdjMin = Math.min(Math.min(Math.min(kdjValues[loc][0], kdjValues[loc][1]), kdjValues[loc][2]), kdjMin);
            }

        }
        postInvalidate();
    }

    /**
     * Switches to MACD and scans columns 2 to 4 (DIFF, DEA, MACD) over the current window for the
     * range, so call it after setWindow.
     */
    public void setMACD(float[][] macd) {
        macdValues = macd;
        mode = 3;

        for (int loc = startIndex; loc < startIndex + visibleCount; loc++) {
            if (loc == startIndex) {
                macdMax = Math.max(Math.max(macd[loc][2], macd[loc][3]), macd[loc][4]);
                macdMin = Math.min(Math.min(macd[loc][2], macd[loc][3]), macd[loc][4]);
            } else {
                macdMax = Math.max(Math.max(Math.max(macd[loc][2], macd[loc][3]), macd[loc][4]), macdMax);
                macdMin = Math.min(Math.min(Math.min(macd[loc][2], macd[loc][3]), macd[loc][4]), macdMin);
            }

        }
        postInvalidate();
    }

    public void setOnTouchKlineListener(KLineListener listener) {
        touchListener = listener;
    }

    public void setOnlyClick(boolean onlyClick) {
        this.onlyClick = onlyClick;
    }

    /**
     * Needed before a non-EXACTLY measure, which reads the fragment's fullScreenWidth.
     */
    public void setParents(KLineChartFragment chartFragment) {
        this.chartFragment = chartFragment;
    }

}
