/*
 * Opens the autocomplete drop-down as soon as the search field gains focus, so its suggestions
 * show at once; losing focus does nothing.
 */
package cdv.nanan.mobilestation.Activity.home;

import android.view.View;
import android.widget.AutoCompleteTextView;

class SearchFocusListener implements View.OnFocusChangeListener
{

	final UserSearchActivity activity;

	SearchFocusListener(UserSearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFousce)
	{
		AutoCompleteTextView search = (AutoCompleteTextView) view;
		if (hasFousce)
		{
			search.showDropDown();
		}
	}

}
