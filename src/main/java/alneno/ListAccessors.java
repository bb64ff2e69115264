package alneno;

public class ListAccessors {

    public static unnamed.ObjectList getList() {
        return unnamed.Item2.storeItems;
    }

    public static void reset(Object page) {
        ((unnamed.MessagePage) page).advance();
    }
}
