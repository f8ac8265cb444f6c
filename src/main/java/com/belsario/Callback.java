package com.belsario;

/**
 * Marker for the affair controllers that take server callbacks; it declares no method.
 */
public interface Callback {
}
