/*
 * Runs on the UI thread to act on a finished login request. For response code 1 it reads the
 * status in loginResult[0]. Status 1 stores the session values and the per-account sec value in
 * shared preferences, marks the app logged in, broadcasts the state, saves or blanks the password
 * in the login database, records the account in savedAccounts and closes the screen. Status 2
 * sends the user to registration, and status 0 reports a wrong password. Code 404 shows an error
 * toast.
 */
package cdv.nanan.mobilestation.Activity.login;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cdv.nanan.mobilestation.Activity.home.NewTopMenuActivity;
import cdv.nanan.mobilestation.Activity.register.MemberRegistrationActivity;
import cdv.nanan.mobilestation.data.LoginDao;
import cdv.nanan.mobilestation.tools.AppConfig;
import cdv.nanan.mobilestation.tools.PrefsHelper;

import java.util.HashMap;

class LoginResultHandler extends Handler {
    final MemberLoginActivity activity;

    LoginResultHandler(MemberLoginActivity memberLoginActivity) {
        this.activity = memberLoginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // Array-style results are flattened into name:value lines, with a blank line
                // between records. The text is shown as a long toast only when something was
                // built.
                if (this.activity.loginResultList != null) {
                    int listSize = this.activity.loginResultList.size();
                    int fieldCount = this.activity.loginResultNames.length;
                    String resultText = "";
                    for (int i = 0; i < listSize; i++) {
                        for (int j = 0; j < fieldCount; j++) {
                            resultText = new StringBuilder(
                                    String.valueOf(resultText)).append(
                                    this.activity.loginResultNames[j]).append(":")
                                    .append(
                                            ((HashMap) this.activity.loginResultList
                                                    .get(i))
                                                    .get(this.activity.loginResultNames[j]))
                                    .append("\n").toString();
                        }
                        resultText = resultText + "\n";
                    }
                    if (!resultText.equals("")) {
                        Toast.makeText(this.activity, resultText, Toast.LENGTH_LONG).show();
                    }
                }
                if (this.activity.loginResult != null) {
                    int fieldCount = this.activity.loginResult.length;
                    String resultText = "";
                    for (int i = 0; i < fieldCount; i++) {
                        resultText = resultText + this.activity.loginResultNames[i] + ":" + this.activity.loginResult[i] + "\n";
                    }
                }
                // The indices follow loginResultNames: 0 is status, 1 is uid, 3 is sec and 4 is
                // ipkey.
                if (this.activity.loginResult[0].equals("1")) {
                    Toast.makeText(this.activity, "登录成功", Toast.LENGTH_LONG).show();
                    // uid goes to CDV_ORLOGIN, which DropdownItemClickListener reads back when it
                    // builds play URLs; ipkey goes to CDV_IPKEY.
                    this.activity.putPrefString("CDV_loginxml", "CDV_ORLOGIN", this.activity.loginResult[1]);
                    this.activity.putPrefString("CDV_loginxml", "CDV_IPKEY", this.activity.loginResult[4]);
                    PrefsHelper.saveLoginInfo(this.activity, this.activity.account, this.activity.password);
                    // The sec value is kept per account in the CDV_SECMD preferences, keyed by
                    // phone number, and is sent back as the third login parameter next time. An
                    // empty or missing sec leaves any earlier value in place.
                    if ((this.activity.loginResult[3] != null)
                            && (!this.activity.loginResult[3].equals(""))) {
                        String secString = this.activity.loginResult[3];
                        this.activity.putPrefString("CDV_SECMD", this.activity.account, secString);
                    }
                    // DropdownItemClickListener checks this flag before using the stored login
                    // string, and MemberLoginActivity checks it to switch the button into logout
                    // mode.
                    AppConfig.account = this.activity.account;
                    AppConfig.isLoggedIn = true;
                    this.activity.loginButton.setText("退出登录");
                    this.activity.broadcastLoginState();
                    // Looks up any existing row for this account to choose between updating its
                    // password and inserting a new row. In every branch the cursor is closed
                    // before the write and the DAO after it.
                    LoginDao loginDao = new LoginDao(this.activity);
                    loginDao.open();
                    Cursor c = loginDao.queryLoginsByAccount(
                            new String[] { loginDao.getIdColumn() },
                            new String[] { this.activity.account });
                    int idIndex = c.getColumnIndexOrThrow(loginDao.getIdColumn());
                    // With the save-password box unchecked, the account is still remembered but
                    // with an empty password, so focusing the password field later fills in an
                    // empty string.
                    if (this.activity.savePasswordCheck.isChecked()) {
                        if (c.getCount() > 0) {
                            int id = c.getInt(idIndex);
                            this.activity.closeCursor(c);
                            loginDao.updatePassword(id, this.activity.password);
                            this.activity.closeDbHelper(loginDao);
                        } else {
                            this.activity.closeCursor(c);
                            loginDao.insertLogin(this.activity.account, this.activity.password);
                            this.activity.closeDbHelper(loginDao);
                        }
                        this.activity.savedAccounts.put(this.activity.account, this.activity.password);
                    } else {
                        if (c.getCount() > 0) {
                            int id = c.getInt(idIndex);
                            this.activity.closeCursor(c);
                            loginDao.updatePassword(id, "");
                            this.activity.closeDbHelper(loginDao);
                        } else {
                            this.activity.closeCursor(c);
                            loginDao.insertLogin(this.activity.account, "");
                            this.activity.closeDbHelper(loginDao);
                        }
                        this.activity.savedAccounts.put(this.activity.account, "");
                    }
                    // The account text is read before the fields are cleared, so
                    // NewTopMenuActivity.showAccount receives the entered value after this screen
                    // finishes.
                    String accountToDisplay = this.activity.accountInput.getText().toString();
                    this.activity.accountInput.setText("");
                    this.activity.passwordInput.setText("");
                    this.activity.finish();
                    NewTopMenuActivity.showAccount(accountToDisplay);
                } else if (this.activity.loginResult[0].equals("2")) {
                    Toast.makeText(this.activity, "验证失败，请跳转注册页面重新验证绑定手机", Toast.LENGTH_LONG).show();
                    this.activity.startActivity(new Intent(this.activity, MemberRegistrationActivity.class));
                } else if (this.activity.loginResult[0].equals("0")) {
                    Toast.makeText(this.activity, "密码错误", Toast.LENGTH_LONG).show();
                }
                break;
            // Codes 2 and 3 are accepted without any message to the user.
            case 2:
            case 3:
                break;
            case 404:
                Toast.makeText(this.activity, "注册失败", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
