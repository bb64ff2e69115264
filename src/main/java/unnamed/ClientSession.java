package unnamed;

import alneno.StaticGuards;

public final class ClientSession extends BaseEntity {
	public static ClientSession activeSession;
	
	static {
		StaticGuards.register(48);
		ImageBank.ensureLoaded();
	}
	
	public static void _cinitclone() {}
	public static void _clears() {
		activeSession = null;
	}
	private RetryTimer context;
	
	public ClientSession() {
		context = new RetryTimer();
	}
}
