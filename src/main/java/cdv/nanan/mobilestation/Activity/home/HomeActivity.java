package cdv.nanan.mobilestation.Activity.home;

import android.app.Activity;
import android.os.Bundle;

import cdv.nanan.mobilestation.R;

public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
    }
}
