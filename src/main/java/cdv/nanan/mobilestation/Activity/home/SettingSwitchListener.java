/*
 * Maps the settings switch directly onto the global AppConfig.isOffline flag: on sets it true, off
 * sets it false, and nothing else changes.
 */
package cdv.nanan.mobilestation.Activity.home;

import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.widget.SwitchListener;

class SettingSwitchListener implements SwitchListener
{
	final SettingActivity activity;

	SettingSwitchListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSwitch(boolean on)
	{
		if (on)
		{
			AppConfig.isOffline = true;
		}
		else
		{
			AppConfig.isOffline = false;
		}
         
	}
}
