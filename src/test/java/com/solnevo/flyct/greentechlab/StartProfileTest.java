/*
 * Checks the My Profile entry of the drawer for the two kinds of account. An employee logged in
 * with startAs gets Activity_Profile_EMP, whose fields fill in after it opens. A dealer stored
 * with storeDealer gets Activity_Profile, whose submit button opens Activity_EditProfile. The edit
 * form spreads the stored address over several fields, and the tests pin down how a longer and a
 * shorter address land in them before checking the form's hint-based validation.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

/** The own profile from the drawer: an employee's (read from login.php) and a dealer's, with its edit form. */
public class StartProfileTest extends AppTestBase {

    @Test
    public void anEmployeeSeesTheirProfile() throws Exception {
        Activity_Home home = startAs("so1");
        clickDrawer(home, "My Profile");
        Activity_Profile_EMP profile = next(Activity_Profile_EMP.class);

        // The employee's fields are filled after the screen opens, so the test waits on the name
        // before reading the others; reading them at once could see empty text.
        waitUntil("the profile", () -> text(profile, R.id.et_name).equals("Ramesh Shinde"));
        assertEquals("SO", text(profile, R.id.et_desig));
        assertEquals("so1", text(profile, R.id.et_user));
        assertEquals("Hadapsar, Pune", text(profile, R.id.et_add));
    }

    @Test
    public void aDealerSeesTheirProfileAndOpensItForEditing() throws Exception {
        Activity_EditProfile edit = openEditForm();
        assertEquals("Sai Fertilizers", text(edit, R.id.editTextName));
        assertEquals("dealer4", text(edit, R.id.editTextUsername));
        assertEquals("Shop 9", text(edit, R.id.editTextaddress));
        // The leading space in the third address field is expected, so a change that trims the
        // address parts would fail here.
        assertEquals(" Pune", text(edit, R.id.editTextaddress2));
    }

    @Test
    public void aDealerWithAShortAddressOpensItForEditing() throws Exception {
        // With dealer1's shorter address only two address fields are filled, and the third must be
        // empty text rather than repeat a part.
        storeDealer("dealer1");
        clickDrawer(startApp(), "My Profile");
        click(next(Activity_Profile.class), R.id.btn_submit);
        Activity_EditProfile edit = next(Activity_EditProfile.class);
        assertEquals("Main Road", text(edit, R.id.editTextaddress));
        assertEquals(" Wagholi", text(edit, R.id.editTextaddress1));
        assertEquals("", text(edit, R.id.editTextaddress2));
    }

    @Test
    public void theEditFormAsksForEmptyOrWrongFields() throws Exception {
        // Each check repairs the previous field before breaking the next, so only one hint is
        // expected at a time: empty name, a five-digit mobile, then an empty second address line.
        Activity_EditProfile edit = openEditForm();
        type(edit, R.id.editTextName, "");
        click(edit, R.id.buttonRegister);
        assertEquals("Please Enter Name", ((EditText) edit.findViewById(R.id.editTextName)).getHint().toString());

        type(edit, R.id.editTextName, "Sai Fertilizers");
        type(edit, R.id.editTextMobile, "97000");
        click(edit, R.id.buttonRegister);
        assertEquals("Please Enter valid Mobile", ((EditText) edit.findViewById(R.id.editTextMobile)).getHint().toString());

        type(edit, R.id.editTextMobile, "9700000004");
        type(edit, R.id.editTextaddress1, "");
        click(edit, R.id.buttonRegister);
        assertEquals("Please Enter Address", ((EditText) edit.findViewById(R.id.editTextaddress1)).getHint().toString());
    }

    /** A dealer's profile from the drawer (checking what it shows), then its edit form. */
    private static Activity_EditProfile openEditForm() throws Exception {
        // dealer4's mobile and email are asserted on the read-only profile, so every test that
        // opens the edit form through this helper also checks them.
        storeDealer("dealer4");
        clickDrawer(startApp(), "My Profile");
        Activity_Profile profile = next(Activity_Profile.class);
        assertEquals("9700000004", text(profile, R.id.txtnumber));
        assertEquals("sai@dealer.example", text(profile, R.id.txt_email));
        click(profile, R.id.btn_submit);
        return next(Activity_EditProfile.class);
    }

    /**
     * Casts the view to TextView, which EditText extends; an id naming another view type throws
     * ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
