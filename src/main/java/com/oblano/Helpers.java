package com.oblano;

import java.util.Vector;
import unnamed.ScheduledKey;

public class Helpers {
    public static int isEnabled() {
        return -1;
    }

    public static String concat(String s1, String s2) {
        return s1.concat(s2);
    }

    public static int vectorSize(Vector v) {
        return v.size();
    }

    public static String substring(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    public static long getLastSent(Object o) {
        return ((ScheduledKey) o).lastSent;
    }
}
