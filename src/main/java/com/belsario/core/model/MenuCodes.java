/*
 * Fixed module code strings, each "M" followed by the two-digit number in the constant's name,
 * plus one suffixed variant for menuCode32Extra. The numbering skips 15, 16, 21 and 22, so no
 * constants exist for those numbers. These are compile-time constant strings, so Java copies their
 * values into every class that uses them. Changing a value here therefore requires recompiling
 * those classes too.
 */
package com.belsario.core.model;

/**
 * 网页模块（WebModuleOaActivity）的模块代码，作为urlMap的值、StrName和setModule的参数
 */
public class MenuCodes {

	public static final String menuCode0 = "M00";
	public static final String menuCode1 = "M01";
	public static final String menuCode2 = "M02";
	public static final String menuCode3 = "M03";
	public static final String menuCode4 = "M04";
	public static final String menuCode5 = "M05";
	public static final String menuCode6 = "M06";
	public static final String menuCode7 = "M07";
	public static final String menuCode8 = "M08";
	public static final String menuCode9 = "M09";
	public static final String menuCode10 = "M10";
	public static final String menuCode11 = "M11";
	public static final String menuCode12 = "M12";
	public static final String menuCode13 = "M13";
	public static final String menuCode14 = "M14";
	public static final String menuCode17 = "M17";
	public static final String menuCode18 = "M18";
	public static final String menuCode19 = "M19";
	public static final String menuCode20 = "M20";
	public static final String menuCode23 = "M23";
	public static final String menuCode24 = "M24";
	public static final String menuCode25 = "M25";
	public static final String menuCode26 = "M26";
	public static final String menuCode27 = "M27";
	public static final String menuCode28 = "M28";
	public static final String menuCode29 = "M29";
	public static final String menuCode30 = "M30";
	public static final String menuCode31 = "M31";
	public static final String menuCode32 = "M32";
	public static final String menuCode33 = "M33";
	/**
	 * The only code with a letter suffix, so it is one character longer than all the others.
	 */
	public static final String menuCode32Extra = "M32X";
}
