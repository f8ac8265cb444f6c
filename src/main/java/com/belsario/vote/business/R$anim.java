package com.belsario.vote.business;

/**
 * Every field here is an int handle for an animation resource. Each value is unique within this
 * class, and consecutive resources differ by one: 2130968577 and 2130968578 are the two action
 * sheet animations. Callers pass these handles to resource lookups and should not do arithmetic on
 * them.
 */
public final class R$anim {
    public static final int actionsheet_dialog_in = 2130968577;
    public static final int actionsheet_dialog_out = 2130968578;
    /**
     * Unlike the fields with initializers, this field is not a compile-time constant, because it
     * is assigned in the static block. Other classes read it at run time instead of copying its
     * value in. It also cannot appear as a case label in a switch.
     */
    public static final int button_in;
    /**
     * Fields with an initializer are compile-time constants, so Java copies their values into any
     * class that uses them. If one of these numbers changes, every class that reads it must be
     * recompiled, or it keeps the old value.
     */
    public static final int lan_loading = 2130968585;
    public static final int push_left_in = 2130968587;
    public static final int push_left_out = 2130968588;
    public static final int push_right_in = 2130968589;
    public static final int push_right_out = 2130968590;

    static {
        // This must be the only assignment. A final field left unassigned, or assigned twice, does
        // not compile.
        button_in = 2130968579;
    }
}
