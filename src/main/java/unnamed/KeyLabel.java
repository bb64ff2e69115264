/*
 * Pairs a public, mutable text label with a one-byte code.
 */
package unnamed;

public final class KeyLabel {
   public String label;
   public byte code;

   public KeyLabel(String label, byte code) {
      this.label = label;
      this.code = (byte)code;
   }
}
