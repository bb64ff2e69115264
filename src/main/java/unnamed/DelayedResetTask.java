/*
 * Runs on its own thread to force-close a connection that is still connecting after a fixed wait.
 * The static helpers walk one link each, from task to owner to connection to callback, and return
 * null when their guard check fails. run() resolves the chain again through them at every use
 * rather than holding on to the result.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import alneno.FieldAccessors;

public final class DelayedResetTask implements Runnable {
   private Connector2 owner;

   DelayedResetTask(Connector2 owner) {
      this.owner = owner;
   }

   public static Connector2 ownerOf(Object task) {
      return Accessors.getFlag() >= 0?((DelayedResetTask)task).owner:null;
   }

   /**
    * Returns null when FieldAccessors.guard() is negative.
    */
   public static NetworkConnection connectionOf(Object connector) {
      return FieldAccessors.guard() >= 0?((Connector2)connector).owner:null;
   }

   public static SocketLink callbackOf(Object connection) {
      return Draw.guard() > 0?NetworkConnection.getCallbackOf((NetworkConnection)connection):null;
   }

   // Waits 20 seconds, then closes the link and resets the connection flags if it is still active.
   @Override
   public final void run() {
      try {
         FieldAccessors.pause(20000L);
      } catch (InterruptedException e) {
         ;
      }

      if(Accessors.isConnecting(connectionOf(ownerOf(this)))) {
         try {
            GuardedAccessors.closeSocket(callbackOf(connectionOf(ownerOf(this))));
         } catch (Exception e) {
            ;
         }

         NetworkConnection.debugEnabled = true;
         connectionOf(ownerOf(this)).closed = false;
         connectionOf(ownerOf(this)).connected = false;
      }

   }
}
