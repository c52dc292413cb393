/*
 * Receives the state after performClick has already flipped it; it is not called for
 * setSwitchState.
 */
package cdv.nanan.mobilestation.widget;

/**
 * Told the new state each time a MySlipSwitch is flipped.
 */
public interface SwitchListener {
	void onSwitch(boolean on);
}
