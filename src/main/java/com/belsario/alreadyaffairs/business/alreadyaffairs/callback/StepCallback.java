/*
 * Receives a raw list of link entries, or a message string when no list can be given.
 */
package com.belsario.alreadyaffairs.business.alreadyaffairs.callback;

import java.util.List;

public abstract interface StepCallback
{
  public abstract void onSteps(List paramList);

  public abstract void onMessage2(String paramString);
}
