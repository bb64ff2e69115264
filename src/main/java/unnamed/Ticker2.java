/*
 * Runs a timed countdown screen and sends an action when it ends. reset(short) records the start
 * time, sets a deadline delay seconds ahead, places a sprite at two-thirds of the screen height,
 * and picks a step interval. That interval makes stage cover the screen width plus 120 over the
 * delay. Each recycle advances stage, fires the action when the deadline passes or stage crosses
 * the screen, and moves the shared menu actor beside the sprite. paint draws only while this
 * screen is the current state, and peek creates the single instance lazily.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.FieldAccessors;
import alneno.StaticGuards;

public final class Ticker2 extends MenuScreen {
   private static Ticker2 instance;
   public byte mode = 1;
   public boolean paused;
   private byte level = -1;
   private TileSprite view;
   /**
    * Horizontal progress in screen-width units, copied into the sprite's frameX. It starts at 1,
    * and reset(short) sets it to 0.
    */
   private int stage = 1;
   private short delay;
   /**
    * Time of the last one-step advance; it is compared with lastUpdate against interval.
    */
   private long lastTick;
   private long lastUpdate;
   /**
    * Deadline in milliseconds, pushed 20000 ms ahead each time the action is sent, so it repeats
    * at most every 20 seconds.
    */
   private long timeout;
   private long startTime;
   private Widget effect;
   private int counter;
   private int height;
   private long interval = 0L;
   /** First byte of the cmd 21 request sent when the countdown ends or is skipped; no server reply sets it yet. */
   public static byte actionCode;


   @Override
   public final void paint(TileRenderer g) {
      if(FieldAccessors.getState() == this) {
         FieldAccessors.fillBackground(g, -13286542);
         Draw.drawPanel(g, 0, 0, EntryUtil.screenWidth(), StaticGuards.getScreenHeight());
         EntryUtil.drawOverlay(g);
         if(viewOf(this) != null) {
            ByteReader.paintView(viewOf(this), g);
         }

         FieldAccessors.drawActor(ByteReader.getMenu(), g, -1);
         Draw.drawFrame(g);
         super.paint(g);
      }

   }

   /**
    * Clears the side slots and puts a new Widget in the center slot. delay*1000 stays in int
    * range, at most 32767000 for a short.
    */
   public final void reset(short delay) {
      this.paused = false;
      this.leftSlot = null;
      this.rightSlot = null;
      this.effect = new Widget(GuardedAccessors.newButtonId(), -1, this);
      this.centerSlot = effectOf(this);
      this.startTime = alneno.GuardedAccessors.nowMillis();
      this.delay = delay;
      this.timeout = startTimeOf(this) + delay * 1000;
      this.counter = 0;
      // Two-thirds of the screen height, so a 320 screen gives 213.
      this.height = (StaticGuards.getScreenHeight() << 1) / 3;
      this.stage = 0;
      this.level = 50;
      this.view = new TileSprite(levelOf(this), 0, heightOf(this), 0, 0, 1, 0);
      // One stage step per interval ms. For example, delay 30 on a 240-wide screen gives 30000/360
      // = 83 ms.
      this.interval = delay * 1000 / (EntryUtil.screenWidth() + 120);
   }

   /**
    * Refreshes the timer and lastUpdate, then advances stage. It adds 2 per call when isDead
    * holds; otherwise it adds 1 once interval ms have passed since lastTick. The sprite's frameX
    * then follows stage, and the menu actor is placed before super.recycle runs.
    */
   @Override
   public final void recycle() {
      GuardedAccessors.updateTimer(startTimeOf(this), delayOf(this));
      EntryUtil.clearPending();
      this.lastUpdate = alneno.GuardedAccessors.nowMillis();
      if(StaticGuards.isDead(this)) {
         this.stage = stageOf(this) + 2;
         // The action fires when stage first crosses the screen width, or later once the deadline
         // has passed. On a 240-wide screen, stage going from 238 to 240 triggers it because 238
         // is still below 240.
         if(stageOf(this) + 0 >= EntryUtil.screenWidth() && (stageOf(this) - 2 < EntryUtil.screenWidth() || timeoutOf(this) - alneno.GuardedAccessors.nowMillis() <= 0L)) {
            this.timeout = alneno.GuardedAccessors.nowMillis() + 20000L;
            GuardedAccessors.scheduleAction(StaticGuards.getActionCode(), StaticGuards.getBadgeCode(this));
         }
      } else {
         // Before reset(short) runs, interval is 0, so this branch steps stage on every call.
         if(lastUpdateOf(this) - lastTickOf(this) >= intervalOf(this)) {
            this.stage = stageOf(this) + 1;
            this.lastTick = lastUpdateOf(this);
         }

         if(timeoutOf(this) - alneno.GuardedAccessors.nowMillis() <= 0L) {
            this.timeout = alneno.GuardedAccessors.nowMillis() + 20000L;
            GuardedAccessors.scheduleAction(StaticGuards.getActionCode(), StaticGuards.getBadgeCode(this));
         }
      }

      if(viewOf(this) != null) {
         Accessors.resetView(viewOf(this));
         viewOf(this).frameX = stageOf(this);
      }

      // The center button is dropped in the last 10 seconds before the deadline, or whenever
      // isDead holds.
      if(StaticGuards.isDead(this) || timeoutOf(this) - alneno.GuardedAccessors.nowMillis() <= 10000L) {
         this.centerSlot = null;
      }

      ByteReader.getMenu().dragEndX = 0;
      ByteReader.getMenu().mode = 0;
      // The actor sits 30 to the right of stage and 40 less than height, so height 213 gives bodyY
      // 173.
      ByteReader.getMenu().bodyX = stageOf(this) + 0 + 30;
      ByteReader.getMenu().bodyY = heightOf(this) - 40;
      ByteReader.getMenu().facing = 3;
      ByteReader.applyLayout(ByteReader.getMenu());
      super.recycle();
   }

   /**
    * Only an xDelta of -1 reacts, sending the action at once with argument 2; every other value is
    * ignored.
    */
   @Override
   public final void onMove(int xDelta, int yDelta) {
      switch(xDelta) {
      case -1:
         GuardedAccessors.scheduleAction(StaticGuards.getActionCode(), (byte)2);
         return;
      default:
      }
   }

   /**
    * parent is set before super.reset runs; pending work is flushed and the state code applied
    * afterwards.
    */
   @Override
   public final void reset() {
      this.parent = ImageBank.getDefaultFrame();
      super.reset();
      GuardedAccessors.flushPending();
      EntryUtil.applyState(StaticGuards.getStateCode());
   }

   @Override
   public final void drawIcons() {
      super.drawIcons();
   }

   @Override
   public final void updateBadges() {
      super.updateBadges();
   }

   public Ticker2() {
   }

   public static void _cinitclone() {
   }

   /**
    * Dropping the instance makes the next peek build a new one.
    */
   public static void _clears() {
      instance = null;
   }

   /**
    * A new instance is built whenever getInstance yields null. Because getInstance also yields
    * null when visibleCheck fails, a stored instance can be replaced in that case.
    */
   public static Ticker2 peek() {
      if(getInstance() == null) {
         instance = new Ticker2();
      }

      return getInstance();
   }

   // Field reads are guarded by state checks; a failed check yields the default value.
   public static long startTimeOf(Object o) {
      return GuardedAccessors.stateCheck() > 0?((Ticker2)o).startTime:0L;
   }

   public static TileSprite viewOf(Object o) {
      return EntryUtil.signState() < 0?((Ticker2)o).view:null;
   }

   /**
    * intervalOf needs levelState strictly negative, while lastUpdateOf also accepts zero.
    */
   public static long intervalOf(Object o) {
      return alneno.GuardedAccessors.levelState() < 0?((Ticker2)o).interval:0L;
   }

   public static long lastUpdateOf(Object o) {
      return alneno.GuardedAccessors.levelState() <= 0?((Ticker2)o).lastUpdate:0L;
   }

   public static Ticker2 getInstance() {
      return Accessors.visibleCheck() > 0?instance:null;
   }

   public static Widget effectOf(Object o) {
      return GuardedAccessors.stateCheck() > 0?((Ticker2)o).effect:null;
   }

   public static long timeoutOf(Object o) {
      return EntryUtil.signState() < 0?((Ticker2)o).timeout:0L;
   }

   public static int heightOf(Object o) {
      return ByteReader.sizeCheck() <= 0?((Ticker2)o).height:0;
   }

   public static short delayOf(Object o) {
      return StaticGuards.guardSize() > 0?((Ticker2)o).delay:0;
   }

   public static byte levelOf(Object o) {
      return (byte)(FieldAccessors.kindCheck() >= 0?((Ticker2)o).level:0);
   }

   public static long lastTickOf(Object o) {
      return EntryUtil.signState() < 0?((Ticker2)o).lastTick:0L;
   }

   public static int stageOf(Object o) {
      return StringDecoder.decodeCheck() <= 0?((Ticker2)o).stage:0;
   }

   static {
      StaticGuards.initGuard(62);
      FieldAccessors.initFields();
   }
}
