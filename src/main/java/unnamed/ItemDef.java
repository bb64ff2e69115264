package unnamed;

/**
 * Plain data holder. noted starts false and tradeable starts true, and the constructor leaves
 * cost, weight, damage and value at 0.
 */
public final class ItemDef {
   public int cost;
   public int weight;
   public String name;
   public short id;
   public int damage;
   public byte type;
   public byte slot;
   public int value;
   public boolean noted = false;
   public boolean tradeable = true;

   public ItemDef(String name, short id, byte slot, byte type) {
      this.type = type;
      this.slot = slot;
      this.name = name;
      this.id = id;
   }

   /** On the minimap: the bit set of unit kinds the item is shown to, and its map position. */
   public int flags;

   public int x;

   public int y;
}
