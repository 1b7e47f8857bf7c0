/*
 * Integer IDs for custom XML attributes, one int per attribute name, following Android's layout:
 * 0x7f for the app package, 01 for the attribute type, then the entry number in the low bytes.
 * Android matches these IDs, not the names, when a view reads its attributes from an AttributeSet
 * or a styled-attributes lookup. The entries run from 0x7f010000 to 0x7f010078 with no gap and no
 * repeat, 121 in all. They are not declared in ID order.
 */
package com.zenvono.cailaia;

/**
 * Each field is static final with a constant value, so the Java compiler copies the number into
 * every class that reads it. A class compiled against old values keeps them until it is rebuilt as
 * well.
 */
public final class R$attr {
    /**
     * AdjustText_autoSize is entry 0x18 but is declared first. The AdjustText_ group spans 0x0c to
     * 0x18, right after the adjust_ group at 0x00 to 0x0b, so check order by value, not by line.
     */
    public static final int AdjustText_autoSize=0x7f010018;
    public static final int AdjustText_drawableBottom=0x7f010015;
    public static final int AdjustText_drawableBottomHeight=0x7f01000f;
    public static final int AdjustText_drawableBottomWith=0x7f01000e;
    public static final int AdjustText_drawableLeft=0x7f010017;
    public static final int AdjustText_drawableLeftHeight=0x7f010013;
    public static final int AdjustText_drawableLeftWith=0x7f010012;
    public static final int AdjustText_drawableRight=0x7f010016;
    public static final int AdjustText_drawableRightHeight=0x7f010011;
    public static final int AdjustText_drawableRightWith=0x7f010010;
    public static final int AdjustText_drawableTop=0x7f010014;
    public static final int AdjustText_drawableTopHeight=0x7f01000d;
    public static final int AdjustText_drawableTopWith=0x7f01000c;
    public static final int Left_TextSize=0x7f010059;
    public static final int Main_TextSize=0x7f010058;
    /**
     * RC-prefixed attributes do not share one block. RCMinShortSideSize through RCDefDrawable take
     * 0x19 to 0x1c, RCStyle takes 0x33, and RCActiveColor through RCSideBuffer take 0x47 to 0x50.
     */
    public static final int RCActiveColor=0x7f010047;
    public static final int RCActiveType=0x7f01004e;
    public static final int RCCentered=0x7f01004b;
    public static final int RCCornerRadius=0x7f01001a;
    public static final int RCDefDrawable=0x7f01001c;
    public static final int RCFadeOut=0x7f01004c;
    public static final int RCInactiveColor=0x7f010048;
    public static final int RCInactiveType=0x7f01004d;
    public static final int RCMinShortSideSize=0x7f010019;
    public static final int RCRadius=0x7f010049;
    public static final int RCShape=0x7f01001b;
    public static final int RCSnap=0x7f01004f;
    public static final int RCSideBuffer=0x7f010050;
    public static final int RCSpacing=0x7f01004a;
    public static final int RCStyle=0x7f010033;
    public static final int Right_TextSize=0x7f01005a;
    /**
     * The adjust_ names are a separate set from the AdjustText_ ones, with their own IDs. For
     * example, adjust_drawableTop is 0x7f010008 while AdjustText_drawableTop is 0x7f010014, so a
     * layout that sets one is not read by code that asks for the other.
     */
    public static final int adjust_drawableBottom=0x7f010009;
    public static final int adjust_drawableBottomHeight=0x7f010003;
    public static final int adjust_drawableBottomWidth=0x7f010002;
    public static final int adjust_drawableLeft=0x7f01000b;
    public static final int adjust_drawableLeftHeight=0x7f010007;
    public static final int adjust_drawableLeftWidth=0x7f010006;
    public static final int adjust_drawableRight=0x7f01000a;
    public static final int adjust_drawableRightHeight=0x7f010005;
    public static final int adjust_drawableRightWidth=0x7f010004;
    public static final int adjust_drawableTop=0x7f010008;
    public static final int adjust_drawableTopHeight=0x7f010001;
    public static final int adjust_drawableTopWidth=0x7f010000;
    public static final int border_inside_color=0x7f010077;
    public static final int border_outside_color=0x7f010078;
    public static final int border_thickness_in=0x7f010076;
    public static final int border_thickness_out=0x7f010075;
    public static final int civ_border_color=0x7f01001e;
    public static final int civ_border_overlay=0x7f01001f;
    public static final int civ_border_width=0x7f01001d;
    public static final int civ_fill_color=0x7f010020;
    public static final int showBack=0x7f010021;
    public static final int showRight=0x7f010022;
    public static final int showTitle=0x7f010023;
    public static final int titleText=0x7f010024;
    /**
     * hasMessge (0x2a) and paddingText (0x2b) fall inside the run 0x25 to 0x32 held by the
     * m-prefixed attributes. Their IDs follow that run's numbering, not their position in this
     * list.
     */
    public static final int hasMessge=0x7f01002a;
    public static final int indexName=0x7f010056;
    /**
     * The name m0rientation has the digit zero after the m. XML and code must use exactly this
     * spelling to reach ID 0x7f010032.
     */
    public static final int m0rientation=0x7f010032;
    public static final int mImageHeight=0x7f01002c;
    public static final int mImageShape=0x7f01002f;
    public static final int mImageSrc=0x7f010028;
    public static final int mImageSrc_passed=0x7f010029;
    public static final int mImageWidth=0x7f01002d;
    public static final int mPointRadius=0x7f010030;
    public static final int mRadius=0x7f01002e;
    public static final int mText=0x7f010027;
    public static final int mTextColor=0x7f010026;
    public static final int mTextPosition=0x7f010031;
    public static final int mTextSize=0x7f010025;
    public static final int paddingText=0x7f01002b;
    /**
     * The ptr attributes take the contiguous entries 0x34 to 0x46, nineteen in all. They are
     * listed alphabetically, so ptrAdapterViewBackground (0x44) appears before
     * ptrRefreshableViewBackground (0x34).
     */
    public static final int ptrAdapterViewBackground=0x7f010044;
    public static final int ptrAnimationStyle=0x7f010040;
    public static final int ptrDrawable=0x7f01003a;
    public static final int ptrDrawableBottom=0x7f010046;
    public static final int ptrDrawableEnd=0x7f01003c;
    public static final int ptrDrawableStart=0x7f01003b;
    public static final int ptrDrawableTop=0x7f010045;
    public static final int ptrHeaderBackground=0x7f010035;
    public static final int ptrHeaderSubTextColor=0x7f010037;
    public static final int ptrHeaderTextAppearance=0x7f01003e;
    public static final int ptrHeaderTextColor=0x7f010036;
    public static final int ptrListViewExtrasEnabled=0x7f010042;
    public static final int ptrMode=0x7f010038;
    public static final int ptrOverScroll=0x7f01003d;
    public static final int ptrRefreshableViewBackground=0x7f010034;
    public static final int ptrRotateDrawableWhilePulling=0x7f010043;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f010041;
    public static final int ptrShowIndicator=0x7f010039;
    public static final int ptrSubHeaderTextAppearance=0x7f01003f;
    /**
     * textColornormal, textColorup, textColordown, textSize and textTyle hold 0x51 to 0x55 in that
     * numeric order, although the declarations list down first.
     */
    public static final int textColordown = 0x7f010053;
    public static final int textColornormal = 0x7f010051;
    public static final int textColorup = 0x7f010052;
    public static final int textSize=0x7f010054;
    public static final int textTyle=0x7f010055;
    public static final int toChangeBg=0x7f010057;
    /**
     * The stl_ attributes fill 0x5b to 0x74. They are the last run before the four border_
     * entries, which end the table at 0x78 with border_outside_color.
     */
    public static final int stl_clickable=0x7f010074;
    public static final int stl_customTabTextLayoutId=0x7f010071;
    public static final int stl_customTabTextViewId=0x7f010072;
    public static final int stl_defaultTabBackground=0x7f01006b;
    public static final int stl_defaultTabTextAllCaps=0x7f01006c;
    public static final int stl_defaultTabTextColor=0x7f01006d;
    public static final int stl_defaultTabTextHorizontalPadding=0x7f01006f;
    public static final int stl_defaultTabTextMinWidth=0x7f010070;
    public static final int stl_defaultTabTextSize=0x7f01006e;
    public static final int stl_distributeEvenly=0x7f010073;
    public static final int stl_dividerColor=0x7f010068;
    public static final int stl_dividerColors=0x7f010069;
    public static final int stl_dividerThickness=0x7f01006a;
    public static final int stl_indicatorAlwaysInCenter=0x7f01005b;
    public static final int stl_indicatorInFront=0x7f01005d;
    public static final int stl_indicatorInterpolation=0x7f01005e;
    public static final int stl_indicatorWithoutPadding=0x7f01005c;
    public static final int stl_indicatorColor=0x7f010060;
    public static final int stl_indicatorColors=0x7f010061;
    public static final int stl_indicatorCornerRadius=0x7f010063;
    public static final int stl_indicatorGravity=0x7f01005f;
    public static final int stl_indicatorThickness=0x7f010062;
    public static final int stl_overlineColor=0x7f010064;
    public static final int stl_overlineThickness=0x7f010065;
    public static final int stl_underlineColor=0x7f010066;
    public static final int stl_underlineThickness=0x7f010067;
}
