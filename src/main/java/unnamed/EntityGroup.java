/*
 * Keeps two shared entity lists, primary and secondary, which initStatics creates and clearStatics
 * drops. updateAndPrune updates every entity and removes those for which
 * GuardedAccessors.isVisible is true. drawAll paints only the others, and killAll sets visible on
 * each entity and empties the list.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.GuardedAccessors;

import alneno.StaticGuards;

public final class EntityGroup extends ObjectList {
    
    public static EntityGroup primary;
    public static EntityGroup secondary;

    static {
        StaticGuards.initClass(99);
        EntryUtil.initEntityGroupStatics();
    }

    public static void initStatics() {
        primary = new EntityGroup();
        secondary = new EntityGroup();
    }

    public static void clearStatics() {
        primary = null;
        secondary = null;
    }

    public static void addToPrimary(Entity2 entity) {
        GuardedAccessors.addEntity(EntryUtil.primaryGroup(), entity);
    }

    public static void addToSecondary(Entity2 entity) {
        GuardedAccessors.addEntity(EntityContainer.secondaryGroup(), entity);
    }

    public final void updateAndPrune() {
        // Walks backwards so that removeAt at index i does not shift entries still to be visited;
        // null slots are skipped, not removed.
        for (int i = EntryUtil.size(this) - 1; i >= 0; i--) {
            Entity2 entity = (Entity2) EntryUtil.elementAt(this, i);
            if (entity == null)
                continue;
            StaticGuards.updateEntity(entity);
            // The check runs after the update, so an entity flagged during this update is removed
            // in the same pass.
            if (GuardedAccessors.isVisible(entity))
                GuardedAccessors.removeAt(this, i);
        }
    }

    public final void drawAll(TileRenderer g) {
        for (int i = 0; i < EntryUtil.size(this); i++) {
            Entity2 entity = (Entity2) EntryUtil.elementAt(this, i);
            if (entity == null || GuardedAccessors.isVisible(entity))
                continue;
            Accessors.drawEntity(entity, g);
        }
    }

    public final void killAll() {
        // Walks backwards for the same reason as updateAndPrune; null slots stay in place.
        for (int i = EntryUtil.size(this) - 1; i >= 0; i--) {
            Entity2 entity = (Entity2) EntryUtil.elementAt(this, i);
            if (entity == null)
                continue;
            entity.visible = true;
            GuardedAccessors.removeAt(this, i);
        }
    }
}
