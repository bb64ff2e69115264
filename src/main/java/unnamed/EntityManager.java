package unnamed;

public class EntityManager {

    public static void ex(Object e) {
        ((Throwable) e).printStackTrace();
    }
}
