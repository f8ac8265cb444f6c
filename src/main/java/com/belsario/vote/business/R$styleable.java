package com.belsario.vote.business;

/**
 * Each int[] lists attribute handles from R$attr, and each int field is an index into one of those
 * arrays. An index must equal the position of its attribute in its array. For example,
 * CircleImageView_border_width is 0 because CircleImageView[0] is 2130771970, which is
 * R$attr.border_width. If an array is reordered, its indices must change with it, or the code
 * reads the wrong attribute.
 */
public final class R$styleable {
    /**
     * FAB indices: 0 is bg_color (2130771980) and 1 is bg_color_pressed (2130771981), following
     * the array assigned in the static block.
     */
    public static final int FAB_bg_color = 0;
    public static final int FAB_bg_color_pressed = 1;
    /**
     * FAB is assigned in the static block while the other arrays use initializers. Either way,
     * final fixes only the reference. The array contents can still be written through the field,
     * and a write changes what every reader sees.
     */
    public static final int[] FAB;
    /**
     * This array's order decides the indices below: border_width is first, so its index is 0, and
     * border_color is second, so its index is 1. That is not alphabetical order.
     */
    public static final int[] CircleImageView = {2130771970, 2130771971};
    public static final int CircleImageView_border_color = 1;
    public static final int CircleImageView_border_width = 0;
    /**
     * This follows R$attr numeric order, not name order. So titleText is 0, titleTextSize 1,
     * titleTextColor 2 and backButtonBackground 3.
     */
    public static final int[] CommonTopBackBar = {2130771972, 2130771973, 2130771974, 2130771975};
    public static final int CommonTopBackBar_backButtonBackground = 3;
    public static final int CommonTopBackBar_titleText = 0;
    public static final int CommonTopBackBar_titleTextColor = 2;
    public static final int CommonTopBackBar_titleTextSize = 1;
    public static final int LoadingView_loadingText = 0;
    public static final int LoadingView_loadingTextAppearance = 1;
    /**
     * LoadingView_loadingText (0) and LoadingView_loadingTextAppearance (1) point at 2130771978
     * and 2130771979, in that order.
     */
    public static final int[] LoadingView = {2130771978, 2130771979};
    /**
     * drawSelectorOnTop (2130771968) comes first, so its index is 0, and numColumns is at index 1.
     */
    public static final int[] StaggeredGridView = {2130771968, 2130771969};
    public static final int StaggeredGridView_drawSelectorOnTop = 0;
    public static final int StaggeredGridView_numColumns = 1;

    static {
        // The order here must match the FAB_* indices above: position 0 is bg_color and position 1
        // is bg_color_pressed.
        FAB = new int[]{2130771980, 2130771981};
    }
}
