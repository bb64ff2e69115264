package alneno;

public class ItemAccessors {

    public static unnamed.ObjectList getItems() {
        return unnamed.ItemTooltip.skills;
    }

    public static int idOf(Object o) {
        return ((unnamed.ItemTooltip) o).index;
    }
}
