package alneno;

public class ViewHelper {
    public static int getCount() {
        return -1;
    }
}
