/*
 * Pairs int arrays with int index constants: each array holds a run of consecutive values, and
 * each constant carrying an array's name as prefix gives a position in that array, so
 * ArrayName[ArrayName_attr] yields that entry's value. Every position of every array has exactly
 * one index constant. The arrays continue one another without gaps from 2130771968 to 2130772088,
 * and within each group the index constants are listed by the character codes of their names
 * rather than by position.
 */
package com.zenvono.cailaia;

/**
 * Only the index ints are compile-time constants that get copied into callers; the arrays are
 * objects read at run time, so an index and its array must change together.
 */
public final class R$styleable {
    /**
     * Twelve values, 2130771968 to 2130771979, matched by twelve index constants covering 0
     * through 11 once each; AdjustRadioButton_adjust_drawableTopWidth = 0 selects 2130771968.
     */
    public static final int[] AdjustRadioButton = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979 };
    /**
     * Indices are not in line order: drawableBottom at 9 reads AdjustRadioButton[9], which is
     * 2130771977.
     */
    public static final int AdjustRadioButton_adjust_drawableBottom = 9;
    public static final int AdjustRadioButton_adjust_drawableBottomHeight = 3;
    public static final int AdjustRadioButton_adjust_drawableBottomWidth = 2;
    public static final int AdjustRadioButton_adjust_drawableLeft = 11;
    public static final int AdjustRadioButton_adjust_drawableLeftHeight = 7;
    public static final int AdjustRadioButton_adjust_drawableLeftWidth = 6;
    public static final int AdjustRadioButton_adjust_drawableRight = 10;
    public static final int AdjustRadioButton_adjust_drawableRightHeight = 5;
    public static final int AdjustRadioButton_adjust_drawableRightWidth = 4;
    public static final int AdjustRadioButton_adjust_drawableTop = 8;
    public static final int AdjustRadioButton_adjust_drawableTopHeight = 1;
    public static final int AdjustRadioButton_adjust_drawableTopWidth = 0;
    /**
     * Picks up at 2130771980, one past the previous array's last value; thirteen entries, one more
     * than AdjustRadioButton, for the autoSize slot at index 12, which reads 2130771992.
     */
    public static final int[] AdjustTextView = { 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992 };
    /**
     * autoSize is the only AdjustTextView index with no counterpart among AdjustRadioButton's
     * indices; the other twelve use the same positions as the matching AdjustRadioButton names,
     * for example drawableLeft at 11 in both.
     */
    public static final int AdjustTextView_AdjustText_autoSize = 12;
    public static final int AdjustTextView_AdjustText_drawableBottom = 9;
    public static final int AdjustTextView_AdjustText_drawableBottomHeight = 3;
    public static final int AdjustTextView_AdjustText_drawableBottomWith = 2;
    public static final int AdjustTextView_AdjustText_drawableLeft = 11;
    public static final int AdjustTextView_AdjustText_drawableLeftHeight = 7;
    public static final int AdjustTextView_AdjustText_drawableLeftWith = 6;
    public static final int AdjustTextView_AdjustText_drawableRight = 10;
    public static final int AdjustTextView_AdjustText_drawableRightHeight = 5;
    public static final int AdjustTextView_AdjustText_drawableRightWith = 4;
    public static final int AdjustTextView_AdjustText_drawableTop = 8;
    public static final int AdjustTextView_AdjustText_drawableTopHeight = 1;
    public static final int AdjustTextView_AdjustText_drawableTopWith = 0;
    /**
     * AsyncImageView, CircleImageView, Header and twoCircleImageView each have four values and
     * indices 0 to 3; here RCMinShortSideSize at 0 reads 2130771993.
     */
    public static final int[] AsyncImageView = { 2130771993, 2130771994, 2130771995, 2130771996 };
    public static final int AsyncImageView_RCCornerRadius = 1;
    public static final int AsyncImageView_RCDefDrawable = 3;
    public static final int AsyncImageView_RCMinShortSideSize = 0;
    public static final int AsyncImageView_RCShape = 2;
    public static final int[] CircleImageView = { 2130771997, 2130771998, 2130771999, 2130772000 };
    public static final int CircleImageView_civ_border_color = 1;
    public static final int CircleImageView_civ_border_overlay = 2;
    public static final int CircleImageView_civ_border_width = 0;
    public static final int CircleImageView_civ_fill_color = 3;
    /**
     * Header's index constants happen to be in both name and position order, showBack 0 through
     * titleText 3, reading 2130772001 to 2130772004.
     */
    public static final int[] Header = { 2130772001, 2130772002, 2130772003, 2130772004 };
    public static final int Header_showBack = 0;
    public static final int Header_showRight = 1;
    public static final int Header_showTitle = 2;
    public static final int Header_titleText = 3;
    /**
     * Fourteen values, 2130772005 to 2130772018; ImageText_m0rientation at 13 reads the last,
     * 2130772018.
     */
    public static final int[] ImageText = { 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018 };
    public static final int ImageText_hasMessge = 5;
    public static final int ImageText_m0rientation = 13;
    public static final int ImageText_mImageHeight = 7;
    public static final int ImageText_mImageShape = 10;
    public static final int ImageText_mImageSrc = 3;
    public static final int ImageText_mImageSrc_passed = 4;
    public static final int ImageText_mImageWidth = 8;
    public static final int ImageText_mPointRadius = 11;
    public static final int ImageText_mRadius = 9;
    public static final int ImageText_mText = 2;
    public static final int ImageText_mTextColor = 1;
    public static final int ImageText_mTextPosition = 12;
    public static final int ImageText_mTextSize = 0;
    public static final int ImageText_paddingText = 6;
    /**
     * A one-element array: its only index, 0, reads 2130772019, and any other index would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] InputView = { 2130772019 };
    public static final int InputView_RCStyle = 0;
    /**
     * Nineteen values from 2130772020; PullToRefresh_ptrDrawableBottom = 18 gives 2130772020 + 18
     * = 2130772038, the final element.
     */
    public static final int[] PullToRefresh = { 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038 };
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Nine values, 2130772039 to 2130772047, indexed 0 to 8.
     */
    public static final int[] RCCircleFlowIndicator = { 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047 };
    public static final int RCCircleFlowIndicator_RCActiveColor = 0;
    public static final int RCCircleFlowIndicator_RCActiveType = 7;
    public static final int RCCircleFlowIndicator_RCCentered = 4;
    public static final int RCCircleFlowIndicator_RCFadeOut = 5;
    public static final int RCCircleFlowIndicator_RCInactiveColor = 1;
    public static final int RCCircleFlowIndicator_RCInactiveType = 6;
    public static final int RCCircleFlowIndicator_RCRadius = 2;
    public static final int RCCircleFlowIndicator_RCSnap = 8;
    public static final int RCCircleFlowIndicator_RCSpacing = 3;
    /**
     * RCViewFlow, like InputView, has a single entry, 2130772048, at index 0.
     */
    public static final int[] RCViewFlow = { 2130772048 };
    public static final int RCViewFlow_RCSideBuffer = 0;
    /**
     * RealGrpControl and StockIndexControl hold five values each, 2130772049 to 2130772053 and
     * 2130772054 to 2130772058.
     */
    public static final int[] RealGrpControl = { 2130772049, 2130772050, 2130772051, 2130772052, 2130772053 };
    public static final int RealGrpControl_textColordown = 2;
    public static final int RealGrpControl_textColornormal = 0;
    public static final int RealGrpControl_textColorup = 1;
    public static final int RealGrpControl_textSize = 3;
    public static final int RealGrpControl_textTyle = 4;
    public static final int[] StockIndexControl = { 2130772054, 2130772055, 2130772056, 2130772057, 2130772058 };
    /**
     * indexName at 0 reads 2130772054 and Right_TextSize at 4 reads 2130772058.
     */
    public static final int StockIndexControl_Left_TextSize = 3;
    public static final int StockIndexControl_Main_TextSize = 2;
    public static final int StockIndexControl_Right_TextSize = 4;
    public static final int StockIndexControl_indexName = 0;
    public static final int StockIndexControl_toChangeBg = 1;
    /**
     * The largest array, twenty-six values from 2130772059 to 2130772084; because they are
     * consecutive, any element equals 2130772059 plus its index, so stl_clickable at 25 reads
     * 2130772084.
     */
    public static final int[] stl_SmartTabLayout = { 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084 };
    public static final int stl_SmartTabLayout_stl_clickable = 25;
    public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 22;
    public static final int stl_SmartTabLayout_stl_customTabTextViewId = 23;
    public static final int stl_SmartTabLayout_stl_defaultTabBackground = 16;
    public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 17;
    public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 18;
    public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 20;
    public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 21;
    public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 19;
    public static final int stl_SmartTabLayout_stl_distributeEvenly = 24;
    public static final int stl_SmartTabLayout_stl_dividerColor = 13;
    public static final int stl_SmartTabLayout_stl_dividerColors = 14;
    public static final int stl_SmartTabLayout_stl_dividerThickness = 15;
    /**
     * Index 0 of stl_SmartTabLayout, reading 2130772059, although its name sorts in the middle of
     * the group.
     */
    public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0;
    public static final int stl_SmartTabLayout_stl_indicatorColor = 5;
    public static final int stl_SmartTabLayout_stl_indicatorColors = 6;
    public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 8;
    public static final int stl_SmartTabLayout_stl_indicatorGravity = 4;
    public static final int stl_SmartTabLayout_stl_indicatorInFront = 2;
    public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 3;
    public static final int stl_SmartTabLayout_stl_indicatorThickness = 7;
    public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 1;
    public static final int stl_SmartTabLayout_stl_overlineColor = 9;
    public static final int stl_SmartTabLayout_stl_overlineThickness = 10;
    public static final int stl_SmartTabLayout_stl_underlineColor = 11;
    public static final int stl_SmartTabLayout_stl_underlineThickness = 12;
    /**
     * The last array continues from 2130772085 and ends the run at 2130772088;
     * border_thickness_out at 0 reads 2130772085.
     */
    public static final int[] twoCircleImageView = { 2130772085, 2130772086, 2130772087, 2130772088 };
    public static final int twoCircleImageView_border_inside_color = 2;
    public static final int twoCircleImageView_border_outside_color = 3;
    public static final int twoCircleImageView_border_thickness_in = 1;
    public static final int twoCircleImageView_border_thickness_out = 0;
}
