// Stand-in for the dzm base library's checks.
package com.dzm.liblibrary.utils;

public class Utils {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhoneNumber(String number) {
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
