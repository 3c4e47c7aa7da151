/*
 * Drives the login screen end to end with the AppTestBase helpers. Each test starts the app, types
 * into fields by view id and clicks, then checks the dialog, toast, hint or next activity that
 * follows. Where data is written, it also queries the stub server through Db. The radio buttons
 * switch between employee, director and farmer login, and the sign-up link leads to the dealer
 * registration form. storedUser reads the app's local SQLite user table, which tells whether a
 * successful login was kept on the device; the first test shows that a kept user makes a later
 * startApp skip the login screen.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import database.SQLiteAdapter;
import database.User;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** Login as an employee, the director or a farmer, and a dealer's sign-up, from the login screen. */
public class StartLoginTest extends AppTestBase {

    /**
     * Logs in as fa1 and checks that the drawer greeting, the stored customer id 5 and the
     * designation all come from that account. A second startApp then proves the login was kept.
     */
    @Test
    public void anEmployeeLogsInAndIsKeptLoggedIn() throws Exception {
        Activity login = startApp();
        type(login, R.id.editTextUserName, "fa1");
        type(login, R.id.editTextPassword, "fa1pw");
        click(login, R.id.buttonLogin);
        // next is called only after this alert's positive button is pressed, so the test expects
        // home to open from the alert and not from the login click itself.
        AlertDialog ok = alert("Login Successfully...!!!");
        ok.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Activity_Home home = next(Activity_Home.class);
        assertEquals("Welcome: Ganesh Kale", ((TextView) home.findViewById(R.id.textDrawerView)).getText().toString());
        // storedUser returns the last stored row, which after a single login is the user just
        // saved.
        User stored = storedUser();
        assertEquals("5", stored.getCust_id());
        assertEquals("Field Assistant", stored.getDesignation());

        // Calling startApp a second time in the same test must land directly on Activity_Home,
        // because the user saved above is still in the local table.
        assertTrue("a stored user goes straight to home", startApp() instanceof Activity_Home);
    }

    /**
     * Empty fields are reported through the EditText hints rather than a toast, so the assertions
     * read getHint. The user id is filled before the password hint is checked, so each click has
     * exactly one empty field to report.
     */
    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() throws Exception {
        Activity login = startApp();
        click(login, R.id.buttonLogin);
        assertEquals("Enter User Id", ((EditText) login.findViewById(R.id.editTextUserName)).getHint().toString());
        type(login, R.id.editTextUserName, "fa1");
        click(login, R.id.buttonLogin);
        assertEquals("Enter Password", ((EditText) login.findViewById(R.id.editTextPassword)).getHint().toString());

        type(login, R.id.editTextPassword, "wrong");
        click(login, R.id.buttonLogin);
        // storedUser being null shows that the refused login saved nothing on the device.
        alert("Login Failed,Try again.!");
        assertNull(storedUser());
    }

    /**
     * radiocustomer1 switches the form to director login. Unlike the employee path, a bad password
     * is reported with a toast, and the right credentials open the director dashboard, whose title
     * is then read.
     */
    @Test
    public void theDirectorLogsInWithTheCredentialsTheAppHolds() throws Exception {
        Activity login = startApp();
        click(login, R.id.radiocustomer1);
        type(login, R.id.editTextUserName, "insta");
        type(login, R.id.editTextPassword, "wrong");
        click(login, R.id.buttonLogin);
        assertEquals("Invalid login details..!!", ShadowToast.getTextOfLatestToast());

        // Both fields are typed again, so the second attempt does not depend on what the failed
        // attempt left in them.
        type(login, R.id.editTextUserName, "insta");
        type(login, R.id.editTextPassword, "<director-password>");
        click(login, R.id.buttonLogin);
        Director_Dashbord_Activity dashboard = next(Director_Dashbord_Activity.class);
        assertEquals("Director", ((TextView) dashboard.findViewById(R.id.tv_tittle)).getText().toString());
    }

    /**
     * Selecting radiofarmer shows farmer fields in place of user id and password. The confirmation
     * is a Dialog closed through its close view, not an AlertDialog button, and the farmer row
     * found by name proves the mobile number reached the server as typed.
     */
    @Test
    public void aFarmerIsRegisteredAndOpensTheFarmerDashboard() throws Exception {
        Activity login = startApp();
        click(login, R.id.radiofarmer);
        type(login, R.id.editTextFarmerName, "Raju Jadhav");
        type(login, R.id.editTextFarmerphone, "9811122233");
        type(login, R.id.editTextFarmerlocation, "Supe");
        click(login, R.id.buttonSubmit);

        Dialog popup = popup("Record Inserted Successfully!");
        popup.findViewById(R.id.close).performClick();
        next(Farmer_Panel_Dashboard.class);
        assertEquals("9811122233", Db.value("SELECT fd_mob FROM farmer WHERE fd_name = ?", "Raju Jadhav"));
    }

    /**
     * The farmer form reports missing fields with toasts, in the order name, mobile, location.
     * Each step fills one more field so that the next message can appear.
     */
    @Test
    public void theFarmerFormAsksForEachEmptyField() throws Exception {
        Activity login = startApp();
        click(login, R.id.radiofarmer);
        click(login, R.id.buttonSubmit);
        assertEquals("Enter Farmer Name..!!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.editTextFarmerName, "Raju Jadhav");
        click(login, R.id.buttonSubmit);
        assertEquals("Enter Farmer Mobile No..!!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.editTextFarmerphone, "9811122233");
        click(login, R.id.buttonSubmit);
        assertEquals("Enter Farmer Location..!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDealerSignsUp() throws Exception {
        // dealer9 is a user name the seed data does not hold, unlike dealer1 in the next test.
        Activity signUp = openSignUp();
        fillSignUp(signUp, "dealer9");
        click(signUp, R.id.buttonRegister);

        Dialog registered = popup("Succefully Registered.");
        // The sign-up screen must still be alive while the popup shows; closing the popup is what
        // returns to Activity_Login.
        assertFalse(signUp.isFinishing());
        registered.findViewById(R.id.close).performClick();
        next(Activity_Login.class);
        // fillSignUp derives the password by appending pw, so the row is looked up as dealer9 with
        // dealer9pw.
        assertEquals("Ganga Agro", Db.value("SELECT cust_name FROM customer WHERE user_name = ? AND pass = ?", "dealer9", "dealer9pw"));
    }

    /**
     * Validation reports through hints, one field at a time: an empty name, an email without a
     * valid form, then a five-digit mobile. Once every field is valid, dealer1 is refused as a
     * taken user name, and the existing row keeps its own shop name instead of the form's.
     */
    @Test
    public void signUpChecksItsFieldsAndATakenUserNameFails() throws Exception {
        Activity signUp = openSignUp();
        click(signUp, R.id.buttonRegister);
        assertEquals("Please Enter Name", ((EditText) signUp.findViewById(R.id.editTextShopName)).getHint().toString());

        // fillSignUp makes every field valid, so only the field retyped afterwards can produce the
        // next hint.
        fillSignUp(signUp, "dealer1");
        type(signUp, R.id.editTextemailid, "not-an-email");
        click(signUp, R.id.buttonRegister);
        assertEquals("Please Enter valid Emailid", ((EditText) signUp.findViewById(R.id.editTextemailid)).getHint().toString());
        type(signUp, R.id.editTextemailid, "ganga@dealer.example");
        type(signUp, R.id.editTextMobile, "12345");
        click(signUp, R.id.buttonRegister);
        assertEquals("Please Enter valid Mobile", ((EditText) signUp.findViewById(R.id.editTextMobile)).getHint().toString());

        type(signUp, R.id.editTextMobile, "9700000009");
        click(signUp, R.id.buttonRegister);
        popup("Failed.");
        assertEquals("Shree Krishi Kendra", Db.value("SELECT cust_name FROM customer WHERE user_name = ?", "dealer1"));
    }

    /**
     * The sign-up form is reached from a TextView link on the login screen.
     */
    private Activity openSignUp() throws Exception {
        Activity login = startApp();
        click(login, R.id.textViewSignup);
        return next(Activity_SignUp.class);
    }

    /**
     * Fills all seven sign-up fields with valid values. Only the user name varies, and the
     * password is that name plus pw, which aDealerSignsUp relies on in its query.
     */
    private static void fillSignUp(Activity a, String user) {
        type(a, R.id.editTextShopName, "Ganga Agro");
        type(a, R.id.editTextUsername, user);
        type(a, R.id.editTextPassword, user + "pw");
        type(a, R.id.editTextemailid, "ganga@dealer.example");
        type(a, R.id.editTextMobile, "9700000009");
        type(a, R.id.editTextaddress, "Market Road, Niphad, Nashik");
        type(a, R.id.editTextvatin_no, "VT1009");
    }

    /**
     * Opens the local adapter for reading, loads every user, closes it, and returns the last user
     * or null when the list is empty.
     */
    private static User storedUser() {
        SQLiteAdapter db = new SQLiteAdapter(app());
        db.openToRead();
        ArrayList<User> users = db.retrieveAllUser();
        db.close();
        return users.isEmpty() ? null : users.get(users.size() - 1);
    }
}
