package unnamed;

import com.oblano.InitSupport;
import com.oblano.Rand;
import com.oblano.TableUtil;

import alneno.Clock;
import alneno.Platform;
import alneno.Registry;

/**
 * Template data keyed by id. _cinitclone fills the static tables and pools, and _clears sets them
 * to null and ready to false.
 */
public final class Template {
   public static boolean ready;
   public static int[] keyTable;
   public static int[] indexTable;
   public static PropertyBag poolA;
   public static PropertyBag poolB;
   public static PropertyBag poolC;
   public static PropertyBag poolD;

   public int id;
   public int kind;
   public String name;
   public int category;
   public int[] data;
   public byte modeA;
   public long timestamp;
   public byte modeB;
   public String label;

   private int refCount;

   static {
      Registry.register(72);
      Registry.prepare();
   }

   public Template() {
      // Default constructor
   }

   /**
    * Only id, kind, name, category and data are kept. The other arguments are not stored.
    */
   public Template(final short pid, final String pname, final byte pcategory, final byte pmodeA, final byte pmodeB, final short pkind, final int[] pdata, final byte[] pentries) {
      this.id = pid;
      this.kind = pkind;
      this.name = pname;
      this.category = pcategory;
      this.data = pdata;
   }

   public Template(final short pid, final short pkind, final long ptimestamp, final String pname, final String plabel, final byte pmodeC, final byte pmodeD, byte parray, final short psize, final boolean pflag) {
      this.id = pid;
      this.kind = pkind;
      this.timestamp = ptimestamp;
      this.name = pname;
      this.label = plabel;
      // pmodeC is stored in modeB and pmodeD in modeA.
      this.modeB = pmodeC;
      this.modeA = pmodeD;
   }

   /**
    * Fills the static tables and pools.
    */
   public static void _cinitclone() {
      ready = true;
      keyTable = new int[] {-1, 0, 3, 4, 5, 12, 2, 1, 6, 4, 7, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2, -2};
      indexTable = new int[] {1, 7, 6, 2, -1, 4, 8, 10, 0, 0, 0, 0, 5};
      poolA = new PropertyBag();
      poolB = new PropertyBag();
      new PropertyBag();
      poolC = new PropertyBag();
      poolD = new PropertyBag();
   }

   /**
    * Releases the static tables and pools.
    */
   public static void _clears() {
      ready = false;
      keyTable = null;
      indexTable = null;
      poolA = null;
      poolB = null;
      poolC = null;
      poolD = null;
   }

   /**
    * Returns the cached template for the id, creating and requesting it if missing.
    * @param pid the template id
    * @return the template
    */
   public static Template fetch(final short pid) {
      // Both lookups key templates by the id as a string.
      String varName = TableUtil.asString(
         TableUtil.append(new StringBuffer(), pid));
      Template obj = (Template) TableUtil.get(Registry.getTemplateCache(), varName);

      // On a miss an empty placeholder is cached and requested, so later calls get the same object
      // and do not request again right away.
      if (obj == null) {
         obj = new Template();
         Platform.put(Registry.getTemplateCache(), varName, obj);
         Rand.request(Registry.getSession(), pid);
      }

      // Request again every 200 lookups while the content is missing.
      if (!(InitSupport.getContent(obj) != null)) {
         // refCount counts lookups while content is null. The 200th such lookup requests again and
         // resets the count to 0, and counting stops once content is present.
         obj.refCount = getRefCount(obj) + 1;
         if (getRefCount(obj) >= 200) {
            Rand.request(Registry.getSession(), pid);
            obj.refCount = 0;
         }
      }

      return obj;
   }

   /**
    * Looks up the template for the id in the template table.
    * @param pid the template id
    * @return the template, or null
    */
   public static Template peek(final short pid) {
      final String varName = TableUtil.asString(
         TableUtil.append(new StringBuffer(), pid));
      // Unlike fetch, this reads the template table rather than the template cache, and it never
      // creates or requests anything.
      Template obj = (Template) TableUtil.get(TableUtil.getTemplateTable(), varName);

      return obj;
   }

   /**
    * Removes every item whose key equals the given value.
    * @param pindex the key to remove
    * @param list the list to remove from
    */
   public static void removeByKey(final int pindex, final ObjectList list) {
      for (int objFrame = 0; objFrame < EntryUtil.size(list); objFrame++) {
         final Item2 object = (Item2) EntryUtil.get(list, objFrame);
         if (TableUtil.getKey(object) == pindex) {
            // Remove the matching item.
            Rand.removeItem(list, object);
            // Stepping back keeps the item that moved into the removed slot from being skipped.
            objFrame--;
         }
      }
   }

   /**
    * Retrieve the reference count.
    * @return Returns refCount.
    */
   public static int getRefCount(final Object o) {
      if (Clock.guard() > 0) {
         return ((Template) o).refCount;
      }

      return 0;
   }

   public int round;
}
