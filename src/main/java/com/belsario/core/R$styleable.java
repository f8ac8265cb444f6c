package com.belsario.core;

/**
 * Indices for TypedArray.getXxx after obtainStyledAttributes(attrs, R$styleable.X). Each X_name
 * constant is a position in the X array, not an attribute ID.
 */
public final class R$styleable {
    /**
     * CircleImageView_border_color is 1, so it selects CircleImageView[1], which is 0x7f010003,
     * the same value as R$attr.border_color. The index and the array order must change together.
     */
    public static final int CircleImageView_border_color = 0x00000001;
    public static final int CircleImageView_border_width = 0x00000000;
    /**
     * CommonTopBackBar_backButtonBackground is 3, so it selects CommonTopBackBar[3], which is
     * 0x7f010007, the same value as R$attr.backButtonBackground.
     */
    public static final int CommonTopBackBar_backButtonBackground = 0x00000003;
    public static final int CommonTopBackBar_titleText = 0x00000000;
    public static final int CommonTopBackBar_titleTextColor = 0x00000002;
    public static final int CommonTopBackBar_titleTextSize = 0x00000001;
    public static final int StaggeredGridView_drawSelectorOnTop = 0x00000000;
    public static final int StaggeredGridView_numColumns = 0x00000001;
    /**
     * Each array lists attribute IDs in ascending order, and the _name indices above point into
     * that order. Inserting an attribute ahead of existing ones shifts every later index.
     */
    public static final int[] CircleImageView = {
        0x7f010002, 0x7f010003
    };
    public static final int[] CommonTopBackBar = {
        0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
    };
    /**
     * StaggeredGridView maps index 0 to drawSelectorOnTop (0x7f010000) and index 1 to numColumns
     * (0x7f010001).
     */
    public static final int[] StaggeredGridView = {
        0x7f010000, 0x7f010001
    };
}
