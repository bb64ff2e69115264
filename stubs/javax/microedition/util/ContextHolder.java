/*
 * Stand-in for javax.microedition.util.ContextHolder, a class of another J2ME runtime that no
 * registry serves. Only the member the code calls: getResourceAsStream(Class, String), which hands
 * on to the class's own resources.
 */
package javax.microedition.util;

import java.io.InputStream;

public class ContextHolder {
   public static InputStream getResourceAsStream(Class type, String name) {
      return type.getResourceAsStream(name);
   }
}
