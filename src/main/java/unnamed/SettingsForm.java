/*
 * Settings form with two linked interactive gauges, one ranging 0–100 and one 0–10, that both set
 * the static level. When either gauge changes, itemStateChanged stores its value in level, scaling
 * the coarse gauge by 10. It then resets the other gauge from StaticGuards.getMaxLevel() and calls
 * DeviceControl.setLights with light 0. The static initializer runs StaticGuards.setup(11) and
 * TextAccessors.init() before any instance is built. The gauge labels are decoded from the encoded
 * table.
 */
package unnamed;

import com.nokia.mid.ui.DeviceControl;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.Helpers;
import com.oblano.StringDecoder;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import alneno.StaticGuards;
import alneno.TextAccessors;

public class SettingsForm extends Form implements ItemStateListener {
   /**
    * Set by itemStateChanged, by initLevel (50) and by clearLevel (0).
    */
   public static int level;
   // encoded gauge labels, decoded at runtime
   private static final short[] encodedData = new short[]{2435, 2483, 2472, 2470, 2473, 2485, 2479, 2468, 2482, 2482, 2529, 2432, 2469, 2475, 2484, 2482, 2485, 2476, 2468, 2479, 2485, 3082, 3130, 3105, 3119, 3104, 3132, 3110, 3117, 3131, 3131, 3176, 3081, 3116, 3106, 3133, 3131, 3132, 3109, 3117, 3110, 3132};

   static {
      StaticGuards.setup(11);
      TextAccessors.init();
   }

   public SettingsForm(String title) {
      super(title);
      Gauge gauge = new Gauge(GuardedAccessors.decodeText(getEncodedData(), 0, 21, 2497), true, 100, StaticGuards.getMaxLevel());
      // Layout 3 is Item.LAYOUT_CENTER.
      setItemLayout(gauge, 3);
      appendItem(this, gauge);
      // Integer division sets the initial value, so 57 gives 5.
      gauge = new Gauge(GuardedAccessors.decodeText(getEncodedData(), 21, 21, 3144), true, 10, StaticGuards.getMaxLevel() / 10);
      setItemLayout(gauge, 3);
      appendItem(this, gauge);
      // The listener is registered after both gauges are appended, because itemStateChanged looks
      // them up by index 0 and 1.
      setItemListener(this, this);
   }

   public static void initLevel() {
      level = 50;
   }

   public static void clearLevel() {
      level = 0;
   }

   public static void setGaugeValue(Object gauge, int value) {
      if(Helpers.isEnabled() < 0) {
         ((Gauge)gauge).setValue(value);
      }

   }

   public static int getGaugeMax(Object gauge) {
      return Helpers.isEnabled() <= 0?((Gauge)gauge).getMaxValue():0;
   }

   public static int appendItem(Object form, Object item) {
      return GuardedAccessors.isEnabled() >= 0?((Form)form).append((Item)item):0;
   }

   public static void setLights(int light, int brightness) {
      if(EntryUtil.guard() <= 0) {
         DeviceControl.setLights(light, brightness);
      }

   }

   public static short[] getEncodedData() {
      return StringDecoder.isEnabled() <= 0?encodedData:null;
   }

   public static void setItemListener(Object form, Object listener) {
      if(StringDecoder.isEnabled() <= 0) {
         ((Form)form).setItemStateListener((ItemStateListener)listener);
      }

   }

   public static Item getItem(Object form, int index) {
      // Indices follow append order: 0 is the 0–100 gauge and 1 is the 0–10 gauge.
      return StringDecoder.isEnabled() < 0?((Form)form).get(index):null;
   }

   public static void setItemLayout(Object item, int layout) {
      if(Draw.guard() > 0) {
         ((Item)item).setLayout(layout);
      }

   }

   public static int getGaugeValue(Object gauge) {
      return StaticGuards.guard() > 0?((Gauge)gauge).getValue():0;
   }

   public void itemStateChanged(Item item) {
      try {
         Gauge gauge = (Gauge)item;
         // The gauges are told apart by their maximum: above 10 means the 0–100 gauge.
         if(getGaugeMax(gauge) > 10) {
            level = getGaugeValue(gauge);
            // The other gauge is synced from getMaxLevel(), not from the level just stored.
            setGaugeValue(getItem(this, 1), StaticGuards.getMaxLevel() / 10);
         } else {
            // For example, a coarse value of 7 gives a level of 70.
            level = getGaugeValue(gauge) * 10;
            setGaugeValue(getItem(this, 0), StaticGuards.getMaxLevel());
         }

         setLights(0, StaticGuards.getMaxLevel());
      } catch (Exception e) {
         ;
      }
   }
}
