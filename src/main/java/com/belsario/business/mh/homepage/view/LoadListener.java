/*
 * Callback with a single hook for views that can refetch their content.
 */
package com.belsario.business.mh.homepage.view;

public interface LoadListener
{
    void reload();
}
