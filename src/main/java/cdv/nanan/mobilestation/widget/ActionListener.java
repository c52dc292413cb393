/*
 * One-method callback: implementers run their action when onAction is called.
 */
package cdv.nanan.mobilestation.widget;

public abstract interface ActionListener
{
  public abstract void onAction();
}
