package unnamed;

public class ListAccessors {

    public static boolean isReady(Object o) {
        return ((GameCharacter) o).inAir;
    }

    public static int size(Object list) {
        return ((ObjectList) list).size();
    }

    public static Object get(Object list, int index) {
        return ((ObjectList) list).get(index);
    }

    public static boolean isActiveTimer(Object o) {
        return ((GameCharacter) o).activeTimer;
    }

    public static boolean isTimerActive(Object o) {
        return ((GameCharacter) o).timerActive;
    }

    public static boolean hasBlock(Object o) {
        return ((GameCharacter) o).blocking;
    }
}
