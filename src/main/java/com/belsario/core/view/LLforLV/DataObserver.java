/*
 * Empty marker type for the observer that a layout hands to its adapter.
 */
package com.belsario.core.view.LLforLV;

public interface DataObserver
{
}
