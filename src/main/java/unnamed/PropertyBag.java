/*
 * Keeps named values in one Hashtable, reached through static helper calls rather than the field
 * directly; setProperty replaces a value by first removing any existing entry for the key and then
 * putting the new one.
 */
package unnamed;

import com.oblano.GuardedAccessors;

import java.util.Hashtable;

import alneno.StaticGuards;

public final class PropertyBag {
    public Hashtable properties = new Hashtable();

    public final void addElement(Object obj) {
        ObjectAccessors.removeKey(StaticGuards.propertiesOf(this), obj);
    }
    public final Object getProperty(String key) {
        return EntryUtil.lookup(StaticGuards.propertiesOf(this), key);
    }

    public final void setProperty(String key, Object value) {
        if (GuardedAccessors.containsKey(StaticGuards.propertiesOf(this), key)) {
            ObjectAccessors.removeKey(StaticGuards.propertiesOf(this), key);
        }

        GuardedAccessors.put(StaticGuards.propertiesOf(this), key, value);
    }
}
