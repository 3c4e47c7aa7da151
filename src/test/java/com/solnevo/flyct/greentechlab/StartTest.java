/*
 * Starts the app from its splash screen and checks the login screen it reaches: the employee panel
 * and the sign-up link are visible, and the Employee radio button is selected by default.
 */
package com.solnevo.flyct.greentechlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void theAppStartsAtSplashAndShowsTheLoginForm() throws Exception {
        Activity login = startApp();

        assertTrue(login instanceof Activity_Login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_employee).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.textViewSignup).getVisibility());
        assertEquals("Employee", ((RadioButton) login.findViewById(R.id.radioemployee1)).getText().toString());
        assertTrue(((RadioButton) login.findViewById(R.id.radioemployee1)).isChecked());
    }
}
