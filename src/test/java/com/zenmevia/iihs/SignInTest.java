/*
 * Drives the sign-in, register, forgot-password and change-password screens through a Device under
 * Robolectric, then checks toasts, alert text, the Global session and rows read back from the
 * app's SQLite database through DataProvider. Each test starts a fresh Device at the launcher and
 * moves by clicking views by id name or menu titles. The server keeps what earlier tests changed,
 * so a test that changes a password sets it back before it ends. The private helpers at the end
 * wrap the repeated steps: the forgot-password form, a password change, reading an alert,
 * detecting a shake, a one-value query and the last mailed password.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.zenmevia.dataprovider.DataProvider;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void firstSignInDownloadsTheMastersAndOpensSynchronization() {
        // A null activity name starts the launcher, which is the sign-in screen.
        Device d = new Device().start(null);
        d.signIn("user1@ulb.example", "pass123");
        // A first sign-in lands on Synchronization rather than the dashboard, and the toast is the
        // data-download success text, so the masters were fetched as part of signing in.
        assertEquals(Synchronization.class, d.activity().getClass());
        assertEquals(d.app.getString(R.string.Datadownloadsuccessfully), d.toast());
        Global g = (Global) d.app;
        assertEquals(1, g.getiGlobalULBID());
        assertEquals("Riverton", g.getsGlobalUlbName());
        // The password is kept only as the md5 hash of what was typed; later sign-ins without
        // network compare against this hash.
        assertEquals(LoginActivity.md5("pass123"), sql(d, "select Password from tblMstuser where email = 'user1@ulb.example'"));
        // The SQLite || operator joins latitude and longitude into one string, so a single
        // getRecord call checks both coordinates of STP 1.
        assertEquals("2", sql(d, "select count(*) from TblMstSTP"));
        assertEquals("13.0827 80.2707", sql(d, "select Latitude || ' ' || Longitude from TblMstSTP where STPID = 1"));
    }

    @Test
    public void signInAgainIsCheckedOnTheDeviceWithoutNetwork() {
        Device d = new Device().start(null).signIn("user1@ulb.example", "pass123");
        d.menu("Home");
        d.menu("Logout");
        // With no active network info the device looks offline, so this second sign-in can only
        // pass by matching the user row and hash stored by the first one.
        shadowOf((ConnectivityManager) d.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        d.signIn("user1@ulb.example", "pass123");
        assertEquals(Synchronization.class, d.activity().getClass());
        // The ULB name is put back into Global from the local tables, since no server reply is
        // available.
        assertEquals("Riverton", ((Global) d.app).getsGlobalUlbName());
    }

    @Test
    public void signInChecksTheFieldsAndTheCredentials() {
        Device d = new Device().start(null);
        // The checks run in this order: empty user name, malformed e-mail, empty password; each
        // refusal toasts and shakes the field at fault.
        d.click("btnLogin");
        assertEquals(d.app.getString(R.string.enteruser), d.toast());
        assertTrue(shook(d, "etUserName"));
        d.type("etUserName", "user1");
        d.click("btnLogin");
        assertEquals(d.app.getString(R.string.entervaliduser), d.toast());
        assertTrue(shook(d, "etUserName"));
        d.type("etUserName", "user1@ulb.example");
        d.click("btnLogin");
        assertEquals(d.app.getString(R.string.enterpassword), d.toast());
        assertTrue(shook(d, "etPassword"));
        TextView password = (TextView) d.view("etPassword");
        // idChek toggles masking; a second click must bring back a PasswordTransformationMethod.
        d.click("idChek");
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        d.click("idChek");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // refused at first sign-in: the server's words, and the ULB list the register screen stored stays
        d.click("tvRegister");
        d.click("btnCancel");
        d.signIn("user1@ulb.example", "wrong");
        // With no local user stored yet, the refusal is the server's own text, not a string
        // resource.
        assertEquals("Invalid username or password", d.toast());
        assertEquals("4", sql(d, "select count(*) from tblMstULB"));
        // Once one sign-in has succeeded the user is stored locally, so the next three refusals
        // come from the device's own check, each with its own resource: unknown e-mail, wrong
        // password, or both wrong.
        d.signIn("user1@ulb.example", "pass123");
        d.menu("Home");
        d.menu("Logout");
        d.signIn("nobody@ulb.example", "pass123");
        assertEquals(d.app.getString(R.string.entervaliduser), d.toast());
        d.signIn("user1@ulb.example", "wrong");
        assertEquals(d.app.getString(R.string.validpassword), d.toast());
        d.signIn("nobody@ulb.example", "wrong");
        assertEquals(d.app.getString(R.string.INVALIDCREDENTIAL), d.toast());
        // Exit finishes the activity and sends a HOME-category intent, which the Device records in
        // outside.
        d.click("btnExit");
        assertNull(d.activity());
        assertTrue(d.outside.get(0).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void registerSendsTheUlbPickedFromTheDownloadedList() throws Exception {
        Device d = new Device().start(null);
        d.click("tvRegister");
        d.type("etUsername", "Ravi Kumar");
        d.type("etEmail", "ravi8@ulb.example");
        // Position 1 fills the field with the ULB name and its district; that exact text is what
        // must stand there when register is pressed.
        d.pick("spinULB", 1);
        assertEquals("Lakeside (North District)", d.text("spinULB"));
        // Example: after picking position 1 and then typing another name, register refuses with
        // validID; retyping the listed name is accepted.
        d.type("spinULB", "Nowhere"); // a name edited after the pick is not sent under the picked ULB
        assertEquals(d.app.getString(R.string.validID), alert(d, "btnRegister"));
        d.click("btn_ok");
        d.type("spinULB", "Lakeside (North District)");
        assertEquals("Registered Ravi Kumar. Your password has been sent to ravi8@ulb.example.", alert(d, "btnRegister"));
        d.click("btn_ok");
        d.click("btnCancel");
        // The password reaches the user only by mail, so mailed reads it from the server's console
        // log; signing in with it sets the ULB id to 3, the ULB at position 1.
        d.signIn("ravi8@ulb.example", mailed("ravi8@ulb.example"));
        assertEquals(3, ((Global) d.app).getiGlobalULBID());
    }

    @Test
    public void registerChecksEachFieldAndForgotPasswordShowsTheServersError() {
        Device d = new Device().start(null);
        d.click("tvRegister");
        // Register checks full name, then e-mail present, e-mail format, a ULB given, and a ULB
        // found in the list; the alert is read without dismissing, so the next field can be filled
        // at once.
        assertEquals(d.app.getString(R.string.enteruserfullname), alert(d, "btnRegister"));
        d.type("etUsername", "Ravi Kumar");
        assertEquals(d.app.getString(R.string.enteremailaddress), alert(d, "btnRegister"));
        d.type("etEmail", "ravi");
        assertEquals(d.app.getString(R.string.validemail), alert(d, "btnRegister"));
        d.type("etEmail", "ravi@ulb.example");
        assertEquals(d.app.getString(R.string.selectulb), alert(d, "btnRegister"));
        d.type("spinULB", "Nowhere");
        assertEquals(d.app.getString(R.string.validID), alert(d, "btnRegister"));
        d.click("btnCancel");
        // For an unknown e-mail the alert shows the server's error text as sent.
        assertEquals("ERROR: this e-mail ID is not registered.", forgotPassword(d, "Nobody", "nobody@ulb.example"));
    }

    @Test
    public void forgotPasswordStoresTheMailedPasswordForSigningInOffline() throws Exception {
        Device d = new Device().start(null).signIn("user2@ulb.example", "pass456");
        d.menu("Home");
        d.menu("Logout");
        // Only one user row is stored on the device, so the query needs no where clause; this is
        // the hash of the password this user signed in with.
        String own = sql(d, "select Password from tblMstuser");
        d.click("tvRegister");
        d.type("etUsername", "Mala Devi");
        d.type("etEmail", "mala@ulb.example");
        d.pick("spinULB", 0);
        // A second person is registered so that a reset for someone other than this device's user
        // can be sent.
        alert(d, "btnRegister");
        d.click("btn_ok");
        d.click("btnCancel");
        // another person's reset leaves this device's user as it was
        assertTrue(forgotPassword(d, "Mala Devi", "mala@ulb.example").startsWith("Successfully sent email to your registered email ID."));
        assertEquals(own, sql(d, "select Password from tblMstuser"));
        d.click("btn_ok");
        d.click("btnCancel");
        assertTrue(forgotPassword(d, "Asha Rao", "user2@ulb.example").startsWith("Successfully sent email to your registered email ID."));
        // A reset for this device's own user replaces the stored hash with the md5 of the newly
        // mailed password, so that password also works without network.
        String mailed = mailed("user2@ulb.example");
        assertEquals(LoginActivity.md5(mailed), sql(d, "select Password from tblMstuser"));
        d.click("btn_ok");
        d.click("btnCancel");
        d.signIn("user2@ulb.example", mailed);
        assertEquals(Synchronization.class, d.activity().getClass());
        changePassword(d, mailed, "pass456"); // back to the seed password
    }

    @Test
    public void changePasswordUpdatesTheLocalPassword() {
        Device d = new Device().start(null).signIn("user3@ulb.example", "pass789");
        changePassword(d, "pass789", "new789");
        assertEquals(LoginActivity.md5("new789"), sql(d, "select Password from tblMstuser"));
        d.click("btn_ok");
        d.click("btnCancel");
        // Cancelling the change-password screen returns to the dashboard, where Logout is on the
        // menu.
        assertEquals(DashboardActivity.class, d.activity().getClass());
        d.menu("Logout");
        d.signIn("user3@ulb.example", "new789");
        assertEquals(Synchronization.class, d.activity().getClass());
        d.menu("Home");
        changePassword(d, "new789", "pass789"); // back to the seed password
    }

    @Test
    public void changePasswordChecksEachFieldAndShowsTheServersRefusal() {
        Device d = new Device().start(null).signIn("user1@ulb.example", "pass123");
        d.menu("Change Password");
        // The form opens with name, e-mail and ULB filled, so each is cleared to reach its check;
        // the order is name, e-mail, e-mail format, ULB (position 0 counts as none), old, new,
        // confirm, then new equal to confirm.
        d.type("etUsername", "");
        assertEquals(d.app.getString(R.string.enteruserfullname), alert(d, "btnReset"));
        d.type("etUsername", "Asha Rao");
        d.type("etEmail", "");
        assertEquals(d.app.getString(R.string.enteremailaddress), alert(d, "btnReset"));
        d.type("etEmail", "user1");
        assertEquals(d.app.getString(R.string.validemail), alert(d, "btnReset"));
        d.type("etEmail", "user1@ulb.example");
        d.pick("spinULB", 0);
        assertEquals(d.app.getString(R.string.selectulb), alert(d, "btnReset"));
        d.pick("spinULB", 1);
        assertEquals(d.app.getString(R.string.enterold), alert(d, "btnReset"));
        d.type("etOldPassword", "wrong");
        assertEquals(d.app.getString(R.string.enternew), alert(d, "btnReset"));
        d.type("etNewPasssword", "new123");
        assertEquals(d.app.getString(R.string.enterconfirm), alert(d, "btnReset"));
        d.type("etConfirmPassword", "new124");
        assertEquals(d.app.getString(R.string.newconfirm), alert(d, "btnReset"));
        d.type("etConfirmPassword", "new123");
        // Once every local check passes, the wrong old password reaches the server; its refusal is
        // shown and the stored hash stays that of the old password.
        assertEquals("The old password is wrong.", alert(d, "btnReset"));
        assertEquals(LoginActivity.md5("pass123"), sql(d, "select Password from tblMstuser"));
    }

    /** Sends the forgot password form from the sign-in screen and returns the alert it shows. */
    private static String forgotPassword(Device d, String name, String email) {
        d.click("tvForgotpassword");
        d.type("etUsername", name);
        d.type("etEmail", email);
        d.pick("spinULB", 0);
        return alert(d, "btnForgotPassword");
    }

    /**
     * Opens Change Password from the menu and fills only the three password fields, leaving name,
     * e-mail and ULB as the screen fills them; the success alert stays open, so callers click
     * btn_ok afterwards.
     */
    private static void changePassword(Device d, String old, String password) {
        d.menu("Change Password");
        d.type("etOldPassword", old);
        d.type("etNewPasssword", password);
        d.type("etConfirmPassword", password);
        assertEquals("Successfully updated your password.", alert(d, "btnReset"));
    }

    /**
     * Clicks the button and reads the alert message without dismissing it; callers click btn_ok
     * when they need the form again.
     */
    private static String alert(Device d, String button) {
        d.click(button);
        return d.text("txt_alert_message");
    }

    private static boolean shook(Device d, String id) {
        // Any pending animation on the view counts as a shake; clearing them afterwards keeps the
        // next check from seeing this one.
        boolean shook = !shadowOf(d.view(id)).getAnimations().isEmpty();
        shadowOf(d.view(id)).clearAnimations();
        return shook;
    }

    private static String sql(Device d, String query) {
        // Returns one value as a string, so a count comes back as text such as "2".
        return new DataProvider(d.app).getRecord(query);
    }

    /** The last password the stand-in "mailed" to that address (its console). */
    private static String mailed(String email) throws Exception {
        // Every line is scanned and the last match wins, so a later mail to the same address
        // overrides an earlier one; the password is the text after the last space, and null means
        // no mail was found.
        String password = null;
        for (String line : Files.readAllLines(Paths.get("target/standin/console.log")))
            if (line.startsWith("MAIL to " + email + ": your password is ")) password = line.substring(line.lastIndexOf(' ') + 1);
        return password;
    }
}
