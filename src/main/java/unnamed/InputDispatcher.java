package unnamed;

import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.FieldAccessors;

/**
 * Background thread that periodically applies queued requests.
 */
public final class InputDispatcher implements Runnable {

  private static final short[] codes = new short[]{1072, 1075, 1077,
                                                   1148, 1055, 1070, 1081, 1071, 1148, 1130};
  /**
   * Queued arguments; -1 means nothing is queued.
   */
  private int lastA = -1, lastB = -1;
  /**
   * C and D together mark whether a request is queued. E is carried alongside them.
   */
  private int pendingC = -1, pendingD = -1;
  private int pendingE = -1;

  public static short[] codes() {
    return Draw.flag() > 0 ? InputDispatcher.codes : null;
  }

  public static int getPendingE(final Object instance) {
    return GuardedAccessors.flag() > 0 ? ((InputDispatcher) instance).pendingE
        : 0;
  }

  public static int getLastB(final Object instance) {
    return StringDecoder.flag() < 0 ? ((InputDispatcher) instance).lastB : 0;
  }

  public static int getPendingC(final Object instance) {
    return GuardedAccessors.flag() > 0 ? ((InputDispatcher) instance).pendingC
        : 0;
  }

  public static int getPendingD(final Object instance) {
    return Accessors.flag() > 0 ? ((InputDispatcher) instance).pendingD : 0;
  }

  public static int getLastA(final Object instance) {
    return Accessors.flag() > 0 ? ((InputDispatcher) instance).lastA : 0;
  }

  /**
   * Queues arguments for the next run cycle, unless arguments are already queued.
   */
  public final void offer(final int viewBounds, final int level, final int actions) {
    // A new request is dropped while one is still queued. Only C and D are checked, so E is
    // ignored for this test.
    if (InputDispatcher.getPendingC(this) == -1 && InputDispatcher.getPendingD(this) == -1) {
      pendingC = viewBounds;
      pendingD = level;
      pendingE = actions;
    }
  }

  /**
   * Applies queued arguments every 500 milliseconds.
   */
  @Override
  public final void run() {

    while (true) {
      try {
        // The loop never exits. An interrupt is only logged, and the cycle continues with the
        // checks below.
        FieldAccessors.sleep(500L);
      }
      catch (final InterruptedException e) {
        ImageBank.printStackTrace(e);
        Accessors.log(GuardedAccessors.text(InputDispatcher.codes(), 0,
                                    10, 1116));
      }

      // Both values must be set before they are applied. Afterward both are cleared so each is
      // applied once.
      if (InputDispatcher.getLastA(this) != -1 && InputDispatcher.getLastB(this) != -1) {
        ImageBank.press(0, InputDispatcher.getLastA(this), InputDispatcher.getLastB(this));
        this.lastA = -1;
        this.lastB = -1;
      }

      if (InputDispatcher.getPendingC(this) != -1 && InputDispatcher.getPendingD(this) != -1) {
        // Apply the queued arguments.
        EntryUtil.push(InputDispatcher.getPendingC(this), InputDispatcher
            .getPendingD(this), InputDispatcher.getPendingE(this));
        // E is not cleared here. It is overwritten by the next accepted request.
        this.pendingC = -1;
        this.pendingD = -1;
      }

    }

  }
}
