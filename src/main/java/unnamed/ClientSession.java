package unnamed;

import alneno.StaticGuards;

/**
 * The static block registers this class and loads ImageBank before any session exists.
 */
public final class ClientSession extends BaseEntity {
	public static ClientSession activeSession;
	
	static {
		StaticGuards.register(48);
		ImageBank.ensureLoaded();
	}
	
	public static void _cinitclone() {}
	/**
	 * Drops the shared session so that a new one can be set later.
	 */
	public static void _clears() {
		activeSession = null;
	}
	/**
	 * Each session owns a RetryTimer, but retries run through the static startRetry.
	 */
	private RetryTimer context;
	
	public ClientSession() {
		context = new RetryTimer();
	}

	// The connection could not be opened: offer a retry (RetryTimer).
	public void onConnectFail() {
		RetryTimer.startRetry();
	}

	
	// An open connection was lost (PacketReader ends): offer a retry (RetryTimer).
	public static void onDisconnected() {
		RetryTimer.startRetry();
	}
}
