/*
 * Robolectric tests of member sign-in and phone registration against the stub server. They fill
 * the form fields, click buttons, then check toasts, the static AppConfig.isLoggedIn flag,
 * preferences, the LoginDao table and the stub's stored tokens. Form errors answer at once with a
 * toast, while answers that need the server are awaited with waitFor. Tests whose outcome depends
 * on isLoggedIn clear it first, since it is static and outlives the activities.
 */
package cdv.nanan.mobilestation.Activity.login;

import static cdv.nanan.mobilestation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.EditText;

import cdv.nanan.mobilestation.Activity.home.NewTopMenuActivity;
import cdv.nanan.mobilestation.R;
import cdv.nanan.mobilestation.data.LoginDao;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MembersTest extends cdv.nanan.mobilestation.StationTest {
    /**
     * Takes the same path as a user: fills both fields and clicks login. The result arrives as a
     * toast or as the activity finishing.
     */
    private static void signInAs(MemberLoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_edit_pwd)).setText(password);
        login.findViewById(R.id.login_btn_login).performClick();
    }

    @Test
    public void loginChecksTheFormSignsInRemembersTheAccountAndSignsOut() throws Exception {
        AppConfig.isLoggedIn = false;
        Robolectric.buildActivity(NewTopMenuActivity.class).setup();
        MemberLoginActivity login = Robolectric.buildActivity(MemberLoginActivity.class).setup().get();
        // An empty account and a ten-digit one are rejected locally with a toast before any
        // request, so no wait is needed. A wrong password needs a round trip to the server, so it
        // is awaited.
        signInAs(login, "", "123456");
        assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
        signInAs(login, "1380000000", "123456");
        assertEquals("帐号必须为11位", ShadowToast.getTextOfLatestToast());
        signInAs(login, "13800000001", "wrong");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.isLoggedIn);

        ((android.widget.CheckBox) login.findViewById(R.id.login_cb_savepwd)).setChecked(true);
        signInAs(login, "13800000001", "123456");
        waitFor(() -> AppConfig.isLoggedIn && login.isFinishing());
        assertEquals("13800000001", PrefsHelper.getPref(app(), "CDV_loginxml", "CDV_ORLOGIN"));
        // The user name is kept for the screens that read it; the password is not.
        assertEquals("13800000001", PrefsHelper.getLoginInfo(app()).get("userName"));
        assertFalse(app().getSharedPreferences("person_message", 0).contains("password"));
        LoginDao dao = new LoginDao(app());
        dao.open();
        Cursor remembered = dao.queryLoginsByAccount(new String[]{dao.getPassColumn()}, new String[]{"13800000001"});
        assertEquals("123456", remembered.getString(0));
        remembered.close();
        dao.close();

        // A fresh login screen opened while signed in: clicking its button must sign out and empty
        // the stored account.
        MemberLoginActivity again = Robolectric.buildActivity(MemberLoginActivity.class).setup().get();
        again.findViewById(R.id.login_btn_login).performClick();
        assertFalse(AppConfig.isLoggedIn);
        assertTrue(PrefsHelper.getPref(app(), "CDV_loginxml", "CDV_ORLOGIN").isEmpty());
    }

    @Test
    public void anUnverifiedPhoneIsSentToVerifyItselfAndThenSignsIn() throws Exception {
        AppConfig.isLoggedIn = false;
        MemberLoginActivity login = Robolectric.buildActivity(MemberLoginActivity.class).setup().get();
        // The first sign-in for this phone starts the registration screen, built from the captured
        // intent. Once registration puts a token for the phone in CDV_SECMD, the same sign-in
        // succeeds and the login screen finishes.
        signInAs(login, "13800000003", "888888");
        android.content.Intent[] opened = new android.content.Intent[1];
        waitFor(() -> (opened[0] = cdv.nanan.mobilestation.TestSupport.nextStarted()) != null);
        cdv.nanan.mobilestation.Activity.register.MemberRegistrationActivity register = Robolectric.buildActivity(
                cdv.nanan.mobilestation.Activity.register.MemberRegistrationActivity.class, opened[0]).setup().get();
        ((EditText) register.findViewById(R.id.regist_userinfo)).setText("13800000003");
        register.findViewById(R.id.regist_btn_complete).performClick();
        waitFor(() -> !PrefsHelper.getPref(app(), "CDV_SECMD", "13800000003").isEmpty());
        signInAs(login, "13800000003", "888888");
        waitFor(() -> AppConfig.isLoggedIn && login.isFinishing());
    }

    @Test
    public void registrationVerifiesThePhoneAndKeepsItsToken() throws Exception {
        cdv.nanan.mobilestation.Activity.register.MemberRegistrationActivity register =
                Robolectric.buildActivity(cdv.nanan.mobilestation.Activity.register.MemberRegistrationActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.regist_userinfo)).setText("138000");
        register.findViewById(R.id.regist_btn_complete).performClick();
        assertEquals("帐号必须为11位", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.regist_userinfo)).setText("13800000001");
        register.findViewById(R.id.regist_btn_complete).performClick();
        waitFor(() -> "验证失败:该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.regist_userinfo)).setText("13800000002");
        register.findViewById(R.id.regist_btn_complete).performClick();
        waitFor(() -> !PrefsHelper.getPref(app(), "CDV_SECMD", "13800000002").isEmpty());
        assertEquals(stub.station.secs.get("13800000002"), PrefsHelper.getPref(app(), "CDV_SECMD", "13800000002"));
    }
}
