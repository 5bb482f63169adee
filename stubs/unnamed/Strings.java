// Plain stand-in for the Google Analytics SDK's string helper that landed in package unnamed.
package unnamed;

final class Strings {

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
