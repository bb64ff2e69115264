/*
 * Shows the retry screen after a failed or lost connection and arms a five-second retry deadline.
 * startRetry builds a list titled with decoded text. It adds an extra option only when logged in
 * and the current state is neither idle nor loading, and it always adds a default entry with the
 * value 6. It then shows the current screen and sets the static connecting and retryDeadline
 * fields.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.SystemBridge;
import alneno.FieldAccessors;

public final class RetryTimer {
	public static boolean connecting;
	public static long retryDeadline;
	public static boolean suspended;
	
	static {
		StaticGuards.register(46);
		SystemBridge.ensureLoaded();
	}
	
	public static void _cinitclone() {
		connecting = false;
		retryDeadline = SystemBridge.now();
		suspended = false;
	}
	
	public static void _clears() {
		connecting = false;
		retryDeadline = 0L;
		suspended = false;
	}
	public static void startRetry() {
		final ObjectList list = new ObjectList(ByteReader.decode(getEncodedValues(), 0, 22, 389));
		if (EntryUtil.isLoggedIn() && FieldAccessors.currentState() != ImageBank.idleState()
				&& FieldAccessors.currentState() != Draw.loadingState()) {
			GuardedAccessors.add(list, new Widget(GuardedAccessors.optionLabel(), 0));
		}
		GuardedAccessors.add(list, new Widget(StaticGuards.defaultLabel(), 6));
		EntryUtil.setCurrent(Accessors.display(), list);
		Draw.show(ByteReader.currentScreen());
		// Retry after five seconds unless the entry is already ready
		if (!EntryUtil.isRetrySuspended()) {
			connecting = true;
			// For example, if now() returns 1000, retryDeadline becomes 6000.
			retryDeadline = SystemBridge.now() + 5000L;
		} else {
			connecting = false;
			retryDeadline = 0L;
		}
		// An abort overrides the deadline chosen above, even when the retry was armed.
		if (SystemBridge.isAborted()) {
			connecting = false;
			retryDeadline = 0L;
		}
		// A pending item is processed after the screen change, and a refresh follows only in mode
		// 1.
		if (ByteReader.pendingItem() != null) {
			Accessors.process(ByteReader.pendingItem());
			if (Draw.mode() == 1) {
				StaticGuards.refresh();
			}
		}
	}
	
	private static final short[] encodedValues = new short[] {
		450, 489, 490, 487, 484, 489, 457, 490, 482, 492, 
		486, 461, 484, 491, 481, 489, 480, 503, 421, 499, 
		480, 486
	};
	
	public static short[] getEncodedValues() {
		return Draw.positiveGuard() > 0 ? encodedValues : null;
	}
}
