/*
 * Plain holder pairing a byte code and a flag byte with text.
 */
package unnamed;

public final class Tag {
   public byte code;
   public byte flags;
   public String text;


   public Tag(byte code, byte flags, String text) {
      this.code = code;
      this.flags = flags;
      this.text = text;
   }
}
