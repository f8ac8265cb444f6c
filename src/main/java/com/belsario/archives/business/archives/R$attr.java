package com.belsario.archives.business.archives;

/**
 * Attribute resource IDs, type byte 0x01. R$styleable builds its arrays from these fields, so
 * changing a value here also changes which attribute those arrays look up.
 */
public final class R$attr {
	public R$attr()
	{
	}
	

	/**
	 * These four are the CommonTopBackBar attributes. Their values run 0x7f010004 to 0x7f010007 in
	 * the same order as the R$styleable array, which keeps that array sorted ascending.
	 */
	public static final int backButtonBackground = 0x7f010007;
    public static final int commonTopBarStyle = 0x7f010008;
    public static final int rightPadding = 0x7f010009;
    /**
     * border_width (0x...02) is below border_color (0x...03), which keeps the CircleImageView
     * array in ascending order.
     */
    public static final int border_width = 0x7f010002;
    public static final int border_color = 0x7f010003;
	/**
	 * The StaggeredGridView attributes take entries 0 and 1.
	 */
	public static final int drawSelectorOnTop = 0x7f010000;
	public static final int numColumns = 0x7f010001;
	public static final int titleText = 0x7f010004;
	public static final int titleTextSize = 0x7f010005;
	public static final int titleTextColor = 0x7f010006;

}
