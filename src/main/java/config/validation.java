package config;

import android.util.Patterns;

/** Input checks of the sign-up and profile forms. */
public class validation {

    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** A mobile number is ten digits. */
    public static boolean isMobNo(String mobile) {
        return mobile.matches("[0-9]{10}");
    }
}
