package com.belsario.vote.business;

/**
 * These are handles for custom XML attributes. R$styleable repeats some of these numbers inside
 * its arrays, so a value changed here must change there too. For example, border_width 2130771970
 * is also CircleImageView[0].
 */
public final class R$attr {
    public static final int backButtonBackground = 2130771975;
    /**
     * This value, and bg_color_pressed at 2130771981, are the two entries of R$styleable.FAB, in
     * that order.
     */
    public static final int bg_color = 2130771980;
    public static final int bg_color_pressed = 2130771981;
    /**
     * This equals CircleImageView[1], which is why CircleImageView_border_color is 1.
     */
    public static final int border_color = 2130771971;
    public static final int border_width = 2130771970;
    /**
     * This value, 2130771976, appears in none of the R$styleable arrays.
     */
    public static final int commonTopBarStyle = 2130771976;
    /**
     * This and numColumns (2130771968, 2130771969) make up the StaggeredGridView array in
     * R$styleable.
     */
    public static final int drawSelectorOnTop = 2130771968;
    public static final int loadingText = 2130771978;
    public static final int loadingTextAppearance = 2130771979;
    public static final int numColumns = 2130771969;
    /**
     * This value, and the next three in order (2130771972 to 2130771975), make up CommonTopBackBar
     * in R$styleable. The order there is titleText, titleTextSize, titleTextColor,
     * backButtonBackground, matching these numbers, not the alphabetical order of the fields here.
     */
    public static final int titleText = 2130771972;
    public static final int titleTextColor = 2130771974;
    public static final int titleTextSize = 2130771973;
}
