package com.belsario.core;

/**
 * Attribute IDs, type byte 0x01. R$styleable refers to these same values by number, so changing an
 * ID here without changing the matching styleable array breaks attribute lookup in the custom
 * views.
 */
public final class R$attr {
    /**
     * Fields here are sorted by name, not by ID. For example, drawSelectorOnTop is 0x7f010000 and
     * sorts after backButtonBackground, which is 0x7f010007.
     */
    public static final int backButtonBackground = 0x7f010007;
    public static final int border_color = 0x7f010003;
    public static final int border_width = 0x7f010002;
    public static final int commonTopBarStyle = 0x7f010008;
    public static final int drawSelectorOnTop = 0x7f010000;
    public static final int numColumns = 0x7f010001;
    public static final int titleText = 0x7f010004;
    public static final int titleTextColor = 0x7f010006;
    public static final int titleTextSize = 0x7f010005;
}
