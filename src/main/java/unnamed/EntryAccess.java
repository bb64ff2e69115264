package unnamed;

public class EntryAccess {

    public static ObjectList getHelper(Object o) {
        return ((ScriptEntry) o).helper;
    }

    public static void setScreenText(Object o, String s) {
        ((TextInputScreen) o).setText(s);
    }
}
