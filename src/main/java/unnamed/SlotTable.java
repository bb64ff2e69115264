/*
 * Keeps a named list of ItemDef entries and edits them by name. The constructor creates the list,
 * then calls Accessors.prepare and FieldAccessors.initSlot in that order; addSlot appends entries
 * with weight and value of 10, and updateSlot rewrites the stats of the first entry whose name
 * matches.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import alneno.FieldAccessors;
import alneno.StaticGuards;

public final class SlotTable {
   public String name;
   public ObjectList items;
   private boolean loaded;
   private static final short[] encodedShorts = new short[]{
      (short)808,
      (short)772,
      (short)780,
      (short)779,
      (short)821,
      (short)772,
      (short)791,
      (short)785,
      (short)796,
      (short)837,
      (short)787,
      (short)768,
      (short)774,
      (short)821,
      (short)772,
      (short)791,
      (short)785,
      (short)796,
      (short)790
   };

   public SlotTable(String name, short id, byte kind, byte variant) {
      this.items = new ObjectList(StaticGuards.decodeChars(encodedShorts(), 0, 19, 869));
      this.loaded = false;
      this.name = name;
      Accessors.prepare(Draw.itemsOf(this));
      this.loaded = false;
      FieldAccessors.initSlot(this, name, id, kind, variant);
   }

   public static short[] encodedShorts() {
      // Returns null unless StaticGuards.isAvailable() is positive; the constructor decodes the
      // list label from this array.
      return StaticGuards.isAvailable() > 0 ? encodedShorts : null;
   }

   public final void updateSlot(String slotName, int cost, int damage, int value, int weight) {
      int index = 0;

      // The size is read again on each pass; if no name matches, the loop ends and nothing
      // changes.
      while (index < EntryUtil.size(Draw.itemsOf(this))) {
         ItemDef item = (ItemDef)EntryUtil.getAt(Draw.itemsOf(this), index);
         if (StaticGuards.compare(GuardedAccessors.nameOf(item), slotName) == 0) {
            item.cost = cost;
            item.damage = damage;
            // value is capped at weight
            int cappedValue = value;
            // For example, value 15 with weight 12 stores 12, while value 8 stays 8.
            if (value > weight) {
               cappedValue = weight;
            }

            item.value = cappedValue;
            item.weight = weight;
            break;
         }

         index++;
      }
   }

   public final void addSlot(String slotName, short id, byte kind, byte variant) {
      ItemDef item = new ItemDef(slotName, id, kind, variant);
      // Both defaults are 10, so a new entry already keeps value within weight.
      item.weight = 10;
      item.value = 10;
      GuardedAccessors.addSafely(Draw.itemsOf(this), item);
   }
}
