/*
 * Builds and animates short-lived visual effects chosen by an integer type. Each constructor sets
 * the common defaults, then picks tile sets, a lifetime in ticks and, for some types, an initial
 * batch of Sprite3 particles. updateBounds is the per-tick step: it advances timer and age, moves,
 * spawns and removes entries in the particles and trail lists, and calls finish once the type's
 * end condition holds. paint reads the same timer and lists to choose which tile to draw, and logs
 * exceptions instead of passing them on. Types 31, 37, 41 and 42 keep particle positions in
 * thousandths, which are divided by 1000 when drawn.
 */
package unnamed;

import com.oblano.Accessors;
import com.oblano.Decoder;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;

import alneno.Effects;
import alneno.FieldAccessors;
import alneno.Util;

/**
 * Timer, duration, x, y, visible, active and the frameA, frameB and frameC tile sets are inherited
 * from Entity2; the constructors fill them and updateBounds and paint read them back through the
 * static accessors.
 */
public final class Emitter extends Entity2 {
   // Encoded text data, decoded on demand by the decoder helpers.
   private static final short[] ENCODED = {530, 561, 561, 562, 564, 547, 530, 569, 563, 631, 513, 562, 564, 530, 561,
         561, 530, 569, 563, 2545, 2514, 2514, 2513, 2519, 2496, 2545, 2522, 2512, 2452, 2530, 2513, 2519, 2535,
         2497, 2518, 2545, 2514, 2514, 2545, 2522, 2512, 2540, 2511, 2511, 2508, 2506, 2525, 2540, 2503, 2509, 2441,
         2559, 2508, 2506, 2540, 2511, 2511, 2540, 2503, 2509, 1612, 1647, 1647, 1644, 1642, 1661, 1612, 1639, 1645,
         1577, 1631, 1644, 1642, 1626, 1660, 1643, 1612, 1647, 1647, 1612, 1639, 1645, 1753, 1786, 1786, 1785, 1791,
         1768, 1753, 1778, 1784, 1724, 1738, 1785, 1791, 1753, 1786, 1786, 1753, 1778, 1784, 1793, 1826, 1826, 1825,
         1831, 1840, 1793, 1834, 1824, 1892, 1810, 1825, 1831, 1815, 1841, 1830, 1793, 1826, 1826, 1793, 1834, 1824,
         2777, 2810, 2810, 2809, 2815, 2792, 2777, 2802, 2808, 2748, 2762, 2809, 2815, 2777, 2810, 2810, 2777, 2802,
         2808, 3320, 3291, 3291, 3288, 3294, 3273, 3320, 3283, 3289, 3229, 3307, 3288, 3294, 3310, 3272, 3295, 3320,
         3291, 3291, 3320, 3283, 3289, 1240, 1275, 1275, 1272, 1278, 1257, 1240, 1267, 1273, 1213, 1227, 1272, 1278,
         1240, 1275, 1275, 1240, 1267, 1273, 918, 949, 949, 950, 944, 935, 918, 957, 951, 1011, 901, 950, 944, 896,
         934, 945, 918, 949, 949, 918, 957, 951, 1547, 1540, 1086, 1065, 1065, 1147, 1078, 1076, 1070, 1077, 1071,
         1087, 1070, 1064, 1071, 1147, 1085, 1121, 3044, 3044};
   /**
    * Moving head of type 31. Its position and target are in thousandths, and updateBounds rewrites
    * its row, flash and velocity on each tick while it still moves.
    */
   private Sprite3 projectile;
   /**
    * Set only for type 55. paint indexes it by the current frame, and updateBounds ends the effect
    * once the frame passes its last index.
    */
   private byte[] frameSequence;
   /**
    * Passed as the transform argument of drawFrame for types 55 and 56. updateBounds recomputes it
    * from the direction on every tick, and directions outside 0 to 3 leave it unchanged.
    */
   private int transform;
   /**
    * Absolute time compared with Util.currentTime. Types 47, 49 and 50 end once the difference
    * becomes negative, whatever their frame count.
    */
   private long endTime;
   /**
    * Set to 2000 in every constructor. It is read only by type 47, which adds it to the caller's
    * time.
    */
   private int delay;
   private TileSprite tileSprite;
   /**
    * Upper bound on the particles that type 37 launches. It stays 0 for every other type.
    */
   private int maxParticles;
   /**
    * Type 37 only: degrees added to angle after each launched particle, so the launches fan out
    * evenly around a full turn.
    */
   private int angleStep;
   /**
    * Per-type Sprite3 entries. Some types keep them in pixels and others in thousandths;
    * updateBounds moves and removes them and paint draws each one.
    */
   private ObjectList particles;
   /**
    * Short-lived sparks dropped by the particles of types 37, 41 and 42, stored in pixel
    * coordinates. Each spark is removed once getCounter(spark) / 2 reaches 4.
    */
   private ObjectList trail;
   /**
    * For type 31, the distance between the target and the effect point, used to scale the head's
    * velocity. After frame 4 it drops by one on even frames, and the head stops moving and drawing
    * once it is 5 or less.
    */
   private int speed;
   /**
    * Degrees. Type 31 sets it once from the direction of the two points, type 37 adds angleStep
    * after each launch and type 42 adds 45 after each particle.
    */
   private int angle;
   public int type;
   /**
    * Set only by the five-argument constructor.
    */
   public int direction;
   /**
    * Set only by the six-argument constructor. Particles multiply it by 1000 to get their own
    * target coordinates.
    */
   public int targetX;
   public int targetY;
   /**
    * Set to -1 by many types and to the caller's value by types 55 and 56. Types whose tile check
    * fails leave it at 0.
    */
   public byte layer;
   /**
    * Type 19 only: 0 or 2. paint adds it to the cycling tile index.
    */
   public int frameOffset;
   /**
    * Increased by one on each updateBounds call, starting from the value getAge returns.
    */
   public int age;

   /**
    * Main constructor for the types that need only a position. After the common defaults, the
    * switch chooses tiles, duration and any starting particles. Types without a case leave no tile
    * set and keep the inherited duration.
    */
   public Emitter(int type, int x, int y) {
      // Each constructor builds both lists from its own pair of slices of ENCODED, with its own
      // decoder and third argument.
      particles = new ObjectList(StringDecoder.decode(getEncoded(), 0, 19, 599));
      trail = new ObjectList(StringDecoder.decode(getEncoded(), 19, 22, 2484));
      transform = 0;
      delay = 2000;
      maxParticles = 0;
      // Starting timer below zero. The constructor for types 31, 37 and 41 does not make this
      // assignment.
      timer = -1;
      this.type = type;
      this.x = x;
      this.y = y;
      // For most cases the duration is the frame count at which updateBounds calls finish. paint
      // advances the tile once every one, two or three frames, depending on the type.
      switch (type) {
         case 0:
            frameA = new TileSet(53);
            duration = 6;
            break;
         case 1:
            frameA = new TileSet(29);
            duration = 3;
            break;
         case 2:
            frameA = new TileSet(18);
            duration = 4;
            break;
         case 3:
            frameA = new TileSet(27);
            duration = 15;
            // Seven particles placed around the point in pixel coordinates, each starting on a
            // random tile row. updateBounds later re-places them at random while the effect runs.
            for (int index = 0; index < 7; index++) {
               Sprite3 particle = new Sprite3();
               particle.posX = Util.randomSpread(22) + x;
               particle.posY = Util.randomSpread(8) + y;
               particle.row = Draw.random(Lookup.frameCount(Accessors.getSprite(this)));
               Accessors.add(getParticles(this), particle);
            }
            break;
         case 4:
            frameA = new TileSet(4);
            duration = 5;
            break;
         case 5:
            frameA = new TileSet(51);
            duration = 6;
            break;
         case 6:
            frameA = new TileSet(52);
            duration = 4;
            break;
         case 7:
            frameA = new TileSet(54);
            duration = 4;
            break;
         case 9: {
            // In low detail the effect is finished at once. The break leaves the switch with
            // frameA unset, so paint's null sprite checks skip all drawing.
            if (Util.isLowDetail()) {
               finish(this);
               break;
            }
            frameA = new TileSet(56);
            // Both the lifetime and the number of particles are drawn from randomRange, so
            // separate instances differ.
            duration = Accessors.randomRange(11, 15);
            int count = Accessors.randomRange(3, 7);
            for (int index = 0; index < count; index++) {
               Sprite3 particle = new Sprite3();
               particle.posX = Util.randomSpread(5) + x;
               particle.posY = Util.randomSpread(7) + y;
               particle.frame = Draw.random(Lookup.frameCount(Accessors.getSprite(this)));
               particle.row = Draw.random(2);
               // Vertical speed starts negative. Each tick updateBounds sets offsetY to
               // getVelocityY plus one, so the particles decelerate upward and then fall.
               particle.offsetY = -Accessors.randomRange(6, 9);
               particle.offsetX = Accessors.randomRange(1, 4);
               // Even-indexed particles have offsetX replaced by the negation of
               // Angles.getVelocityX for that particle, so the burst is split between the two x
               // directions.
               if (index % 2 == 0) {
                  particle.offsetX = -Angles.getVelocityX(particle);
               }
               Accessors.add(getParticles(this), particle);
            }
            break;
         }
         case 10:
            frameA = new TileSet(58);
            duration = 4;
            break;
         case 11:
            frameA = new TileSet(42);
            duration = 9;
            break;
         case 12:
            frameA = new TileSet(60);
            duration = 4;
            break;
         case 13:
            frameA = new TileSet(9);
            duration = 4;
            break;
         case 14:
         case 15: {
            if (Util.isLowDetail()) {
               finish(this);
               break;
            }
            int count;
            // The two branches differ only in the tile set; both draw the particle count from
            // randomRange(7, 12).
            if (type == 14) {
               frameA = new TileSet(1);
               count = Accessors.randomRange(7, 12);
            } else {
               frameA = new TileSet(5);
               count = Accessors.randomRange(7, 12);
            }
            // Fixed lifetime of 12 ticks. In paint, the first two thirds of it (frames below 8)
            // use each particle's own tile.
            duration = 12;
            for (int index = 0; index < count; index++) {
               Sprite3 particle = new Sprite3();
               particle.posX = Util.randomSpread(4) + x;
               particle.posY = Util.randomSpread(5) + y;
               particle.frame = Draw.random(Lookup.frameCount(Accessors.getSprite(this)));
               particle.offsetY = -Accessors.randomRange(5, 9);
               particle.offsetX = Accessors.randomRange(0, 3);
               if (index % 2 == 0) {
                  particle.offsetX = -Angles.getVelocityX(particle);
               }
               Accessors.add(getParticles(this), particle);
            }
            break;
         }
         case 19: {
            if (Util.isLowDetail()) {
               finish(this);
               break;
            }
            frameA = new TileSet(28);
            int offset;
            // Picks a starting tile offset of 0 or 2, which paint adds to the two-frame cycle.
            if (Draw.random(2) == 0) {
               offset = 0;
            } else {
               offset = 2;
            }
            frameOffset = offset;
            duration = 2;
            break;
         }
         case 21:
         case 33: {
            int count;
            // The effect type is read back here to tell 33, with 30 particles over 30 ticks, from
            // 21, with 40 particles over 12 ticks.
            if (GuardedAccessors.getEffectType(this) == 33) {
               frameA = new TileSet(2);
               count = 30;
               duration = 30;
            } else {
               frameA = new TileSet(66);
               count = 40;
               duration = 12;
            }
            for (int index = 0; index < count; index++) {
               Sprite3 particle = new Sprite3();
               particle.posX = Util.randomSpread(10) + x;
               // The y spread is subtracted here, while x is offset the other way round.
               particle.posY = y - Util.randomSpread(8);
               particle.frame = Draw.random(Lookup.frameCount(Accessors.getSprite(this)));
               particle.offsetY = -Accessors.randomRange(3, 11);
               if (GuardedAccessors.getEffectType(this) == 33) {
                  particle.offsetX = Accessors.randomRange(0, 4);
               } else {
                  particle.offsetX = Accessors.randomRange(0, 3);
               }
               if (index % 2 == 0) {
                  particle.offsetX = -Angles.getVelocityX(particle);
               }
               Accessors.add(getParticles(this), particle);
            }
            break;
         }
         case 24:
            frameA = new TileSet(12);
            duration = Accessors.randomRange(18, 23);
            layer = -1;
            break;
         case 25:
         case 28:
         case 40:
            if (GuardedAccessors.getEffectType(this) == 25) {
               frameA = new TileSet(86);
            } else if (GuardedAccessors.getEffectType(this) == 28) {
               frameA = new TileSet(96);
            } else if (GuardedAccessors.getEffectType(this) == 40) {
               // For type 40, a tile value of 2 or -1 at the point breaks out of the switch before
               // layer and duration are set. frameA stays null and nothing is drawn.
               int tile = Effects.tileAt(FieldAccessors.getMap(), x, y);
               if (tile == 2 || tile == -1) {
                  break;
               }
               frameA = new TileSet(19);
            }
            layer = -1;
            // A random lifetime from 74 to 85 ticks. In low detail, adjustDuration may replace it
            // with a value from randomRange(16, 25).
            duration = Accessors.randomRange(74, 85);
            adjustDuration(this, 20);
            break;
         case 26:
            layer = -1;
            // Chooses one of two tile sets at random for each instance.
            if (Draw.random(2) == 0) {
               frameA = new TileSet(90);
            } else {
               frameA = new TileSet(13);
            }
            duration = Accessors.randomRange(74, 85);
            adjustDuration(this, 20);
            break;
         case 27:
         case 30: {
            duration = 20;
            layer = -1;
            if (GuardedAccessors.getEffectType(this) == 27) {
               frameA = new TileSet(92);
            } else if (GuardedAccessors.getEffectType(this) == 30) {
               frameA = new TileSet(115);
            }
            // Three particles. Each uses its index 0, 1 or 2 as its tile, and its stage, from
            // randomRange(6, 12), limits how many ticks it keeps moving.
            for (int index = 0; index < 3; index++) {
               Sprite3 particle = new Sprite3();
               particle.posX = Util.randomSpread(3) + x;
               particle.posY = Util.randomSpread(3) + y;
               // Half the time the horizontal speed alternates sign by index; otherwise it comes
               // from randomSpread.
               if (Draw.random(2) == 0) {
                  if (index % 2 == 0) {
                     particle.offsetX = Draw.random(3);
                  } else {
                     particle.offsetX = -Draw.random(3);
                  }
               } else {
                  particle.offsetX = Util.randomSpread(3);
               }
               particle.offsetY = -5;
               particle.stage = Accessors.randomRange(6, 12);
               particle.frame = index;
               Accessors.add(getParticles(this), particle);
            }
            break;
         }
         case 29: {
            frameA = new TileSet(105);
            duration = Accessors.randomRange(11, 15);
            int count = Accessors.randomRange(3, 6);
            for (int index = 0; index < count; index++) {
               Sprite3 particle = new Sprite3();
               particle.posX = Util.randomSpread(5) + x;
               particle.posY = Util.randomSpread(7) + y;
               particle.frame = Draw.random(Lookup.frameCount(Accessors.getSprite(this)));
               particle.row = Draw.random(2);
               particle.offsetY = -Accessors.randomRange(6, 9);
               particle.offsetX = Accessors.randomRange(1, 4);
               if (index % 2 == 0) {
                  particle.offsetX = -Angles.getVelocityX(particle);
               }
               Accessors.add(getParticles(this), particle);
            }
            break;
         }
         // Only frameB is set for this type, and paint draws it through the second sprite
         // accessor.
         case 32:
            frameB = new TileSet(67);
            duration = 23;
            break;
         case 34:
            frameA = new TileSet(14);
            duration = 18;
            break;
         case 35:
            frameA = new TileSet(122);
            duration = 6;
            break;
         case 36:
            frameA = new TileSet(4);
            duration = 10;
            break;
         // Three tile sets. paint shows the first two during frames 0 to 5 and the third after
         // that.
         case 38:
            frameA = new TileSet(65);
            frameB = new TileSet(122);
            frameC = new TileSet(14);
            duration = 12;
            break;
         // No tile set. updateBounds calls Draw.spawn on random ticks until frame 55.
         case 39:
            duration = 55;
            break;
         // Eight particles spaced 45 degrees apart (0, 45, ... 315). Positions are in thousandths,
         // so sub-pixel velocities accumulate, and angle ends at 360.
         case 42:
            frameA = new TileSet(7);
            frameB = new TileSet(2);
            duration = 20;
            angle = 0;
            for (int index = 0; index < 8; index++) {
               // Each particle gets its own speed from randomRange(4, 6), so the ring spreads
               // unevenly.
               int particleSpeed = Accessors.randomRange(4, 6);
               Sprite3 particle = new Sprite3();
               particle.posX = x * 1000;
               particle.posY = y * 1000;
               // Velocity components are the cosine and sine of the normalized angle multiplied by
               // that particle's speed.
               particle.offsetX = Lookup.cos(Angles.normalize(getAngle(this))) * particleSpeed;
               particle.offsetY = particleSpeed * FieldAccessors.sin(Angles.normalize(getAngle(this)));
               angle = getAngle(this) + 45;
               Accessors.add(getParticles(this), particle);
            }
            break;
         case 43:
            frameA = new TileSet(124);
            duration = 10;
            break;
         case 44:
            frameA = new TileSet(70);
            duration = 4;
            break;
         case 45:
            frameA = new TileSet(63);
            duration = 8;
            break;
         case 46:
            frameA = new TileSet(86);
            layer = -1;
            duration = 6;
            break;
         case 48:
            frameA = new TileSet(134);
            duration = 8;
            break;
         case 51:
            frameA = new TileSet(140);
            duration = 6;
            break;
         case 54:
            frameA = new TileSet(144);
            duration = 10;
            break;
         default:
            break;
      }
   }

   /**
    * Generic constructor. The caller supplies the tile set id directly, and the lifetime is the
    * animation length of that tile set. The type only selects the branches of updateBounds and
    * paint.
    */
   public Emitter(int type, int spriteId, int x, int y) {
      particles = new ObjectList(StringDecoder.decode(getEncoded(), 41, 19, 2473));
      trail = new ObjectList(Lookup.decode(getEncoded(), 60, 22, 1545));
      transform = 0;
      delay = 2000;
      maxParticles = 0;
      timer = -1;
      this.type = type;
      this.x = x;
      this.y = y;
      frameA = new TileSet(spriteId);
      duration = Util.animationLength(Accessors.getSprite(this));
   }

   /**
    * Constructor for directional effects, types 55 and 56. It stores direction, which updateBounds
    * maps to transform, and the caller's layer.
    */
   public Emitter(int type, int x, int y, int direction, byte layer) {
      particles = new ObjectList(Util.decode(getEncoded(), 82, 19, 1692));
      trail = new ObjectList(GuardedAccessors.decode(getEncoded(), 101, 22, 1860));
      transform = 0;
      delay = 2000;
      maxParticles = 0;
      timer = -1;
      this.type = type;
      this.x = x;
      this.y = y;
      this.direction = direction;
      switch (type) {
         case 55: {
            // Entries 0 to 2 keep Java's default 0, 3 to 5 are 1 and 6 to 8 are 2, so each of
            // three tiles is shown for three ticks. The length of 9 also bounds the lifetime in
            // updateBounds.
            byte[] sequence = new byte[9];
            sequence[3] = (byte) 1;
            sequence[4] = (byte) 1;
            sequence[5] = (byte) 1;
            sequence[6] = (byte) 2;
            sequence[7] = (byte) 2;
            sequence[8] = (byte) 2;
            frameSequence = sequence;
            // If the tile at the point is 2 or -1, frameA and layer stay unset. frameSequence is
            // still assigned, so the effect still ends after its nine frames.
            int tile = Effects.tileAt(FieldAccessors.getMap(), x, y);
            if (tile != 2 && tile != -1) {
               frameA = new TileSet(145);
               this.layer = layer;
            }
            break;
         }
         case 56:
            frameA = new TileSet(152);
            this.layer = layer;
            // A random lifetime from 20 to 30 ticks, replaced under low detail by adjustDuration.
            duration = Accessors.randomRange(20, 30);
            adjustDuration(this, 20);
            break;
         default:
            break;
      }
   }

   /**
    * Constructor for effects that travel to a target point. count is read only by type 37, which
    * requires it to be nonzero.
    */
   public Emitter(int type, int x, int y, int targetX, int targetY, int count) {
      particles = new ObjectList(StringDecoder.decode(getEncoded(), 123, 19, 2716));
      trail = new ObjectList(Decoder.decode(getEncoded(), 142, 22, 3261));
      transform = 0;
      delay = 2000;
      maxParticles = 0;
      this.type = type;
      this.x = x;
      this.y = y;
      this.targetX = targetX;
      this.targetY = targetY;
      switch (type) {
         // Type 31: a head that starts at the target in thousandths, with speed set to the
         // distance between the two points. Its direction comes from Draw.angle of the effect
         // point minus the target point.
         case 31:
            frameA = new TileSet(7);
            frameB = new TileSet(2);
            duration = 15;
            speed = Util.distance(Lookup.getTargetX(this), Lookup.getTargetY(this),
                  GuardedAccessors.getEffectX(this), Lookup.getEffectY(this));
            angle = Draw.angle(GuardedAccessors.getEffectX(this) - Lookup.getTargetX(this),
                  Lookup.getEffectY(this) - Lookup.getTargetY(this));
            projectile = new Sprite3(Lookup.getTargetX(this) * 1000, Lookup.getTargetY(this) * 1000);
            getProjectile(this).targetX = Lookup.getTargetX(this) * 1000;
            getProjectile(this).targetY = Lookup.getTargetY(this) * 1000;
            getProjectile(this).row = getAngle(this);
            // The initial velocity is the sine and cosine of getCounter(head) % 360, normalized
            // and multiplied by speed. updateBounds repeats this calculation on later ticks.
            getProjectile(this).offsetY = FieldAccessors.sin(Angles.normalize(Draw.getCounter(getProjectile(this))
                  % 360)) * getSpeed(this);
            getProjectile(this).offsetX = Lookup.cos(Angles.normalize(Draw.getCounter(getProjectile(this))
                  % 360)) * getSpeed(this);
            getProjectile(this).flash = 0;
            break;
         case 37:
            frameA = new TileSet(7);
            frameB = new TileSet(2);
            duration = 100;
            speed = 40;
            angle = 0;
            // angleStep is whole degrees per launch. For example, a count of 6 gives 60 and a
            // count of 7 gives 51, so seven launches span 357 degrees. A count of 0 makes the
            // division throw ArithmeticException.
            maxParticles = count;
            angleStep = 360 / count;
            break;
         case 41:
            frameA = new TileSet(7);
            frameB = new TileSet(2);
            duration = 18;
            break;
         default:
            break;
      }
   }

   /**
    * Constructor for effects that end at a given time rather than after a frame count.
    */
   public Emitter(int type, int x, int y, long time) {
      particles = new ObjectList(StringDecoder.decode(getEncoded(), 164, 19, 1181));
      trail = new ObjectList(StringDecoder.decode(getEncoded(), 183, 22, 979));
      transform = 0;
      delay = 2000;
      maxParticles = 0;
      timer = -1;
      this.type = type;
      this.x = x;
      this.y = y;
      switch (type) {
         case 47:
            // delay was set to 2000 above, so a time of 10000 gives an endTime of 12000. This
            // holds only when getDelay's guard passes; otherwise getDelay returns 0 and endTime is
            // just time.
            endTime = getDelay(this) + time;
            frameA = new TileSet(86);
            layer = -1;
            duration = Accessors.randomRange(74, 85);
            adjustDuration(this, 20);
            break;
         case 49:
            endTime = time;
            // Type 49 uses a TileSprite instead of a TileSet, so paint draws it through
            // drawTileSprite and the sprite accessor checks do not apply.
            tileSprite = new TileSprite(51, x, y, 0, 0, 0, 0);
            layer = -1;
            duration = 6;
            break;
         case 50:
            endTime = time;
            frameA = new TileSet(137);
            layer = -1;
            duration = 12;
            break;
         default:
            break;
      }
   }

   /**
    * Under low detail, replaces duration with randomRange(16, 25), for example turning a lifetime
    * of 80 into one around 20. Otherwise duration is left unchanged.
    */
   private void applyLowDetailDuration(int value) {
      if (Util.isLowDetail()) {
         duration = Accessors.randomRange(16, 25);
      }
   }

   /**
    * Sets both inherited flags to true. finish reaches it for every end condition in this class.
    */
   private void markFinished() {
      visible = true;
      active = true;
   }

   /**
    * Returns the field only when Effects.guard() is positive, and 0 otherwise. With 0, type 37's
    * size check in updateBounds never passes, so no particles are launched. As with the other
    * static accessors, the argument must be an Emitter or the cast throws.
    */
   public static int getMaxParticles(Object o) {
      int value;
      if (Effects.guard() > 0) {
         value = ((Emitter) o).maxParticles;
      } else {
         value = 0;
      }
      return value;
   }

   /**
    * Passes through to applyLowDetailDuration only when FieldAccessors.guard() is zero or above.
    */
   public static void adjustDuration(Object o, int value) {
      if (FieldAccessors.guard() >= 0) {
         ((Emitter) o).applyLowDetailDuration(value);
      }
   }

   /**
    * Returns the list when StringDecoder.guard() is negative, and null otherwise.
    */
   public static ObjectList getParticles(Object o) {
      ObjectList list;
      if (StringDecoder.guard() < 0) {
         list = ((Emitter) o).particles;
      } else {
         list = null;
      }
      return list;
   }

   /**
    * Shares getParticles' condition: the array is returned only when StringDecoder.guard() is
    * negative, and null otherwise.
    */
   public static short[] getEncoded() {
      short[] data;
      if (StringDecoder.guard() < 0) {
         data = ENCODED;
      } else {
         data = null;
      }
      return data;
   }

   /**
    * Returns angle when Util.guard() is zero or below, and 0 otherwise.
    */
   public static int getAngle(Object o) {
      int value;
      if (Util.guard() <= 0) {
         value = ((Emitter) o).angle;
      } else {
         value = 0;
      }
      return value;
   }

   /**
    * Casts to Entity2 rather than Emitter, and returns the inherited duration only when
    * Draw.guard() is positive, else 0. With 0, any frame check of the form frame >= duration
    * passes.
    */
   public static int getDuration(Object o) {
      int value;
      if (Draw.guard() > 0) {
         value = ((Entity2) o).duration;
      } else {
         value = 0;
      }
      return value;
   }

   /**
    * Returns speed when GuardedAccessors.guard() is positive, and 0 otherwise. With 0, type 31
    * skips the head's motion.
    */
   public static int getSpeed(Object o) {
      int value;
      if (GuardedAccessors.guard() > 0) {
         value = ((Emitter) o).speed;
      } else {
         value = 0;
      }
      return value;
   }

   /**
    * Returns delay when Util.guard() is negative, and 0 otherwise.
    */
   public static int getDelay(Object o) {
      int value;
      if (Util.guard() < 0) {
         value = ((Emitter) o).delay;
      } else {
         value = 0;
      }
      return value;
   }

   /**
    * Marks the effect through markFinished, but only when Decoder.guard() is negative.
    */
   public static void finish(Object o) {
      if (Decoder.guard() < 0) {
         ((Emitter) o).markFinished();
      }
   }

   /**
    * Returns endTime when Effects.guard() is positive, and 0L otherwise.
    */
   public static long getEndTime(Object o) {
      long value;
      if (Effects.guard() > 0) {
         value = ((Emitter) o).endTime;
      } else {
         value = 0L;
      }
      return value;
   }

   /**
    * Returns the sequence when Decoder.guard() is zero or below, and null otherwise. Type 55 reads
    * its length in updateBounds and paint.
    */
   public static byte[] getFrameSequence(Object o) {
      byte[] sequence;
      if (Decoder.guard() <= 0) {
         sequence = ((Emitter) o).frameSequence;
      } else {
         sequence = null;
      }
      return sequence;
   }

   /**
    * Returns the type 49 TileSprite when Util.guard() is zero or below, and null otherwise.
    * Callers check for null before use.
    */
   public static TileSprite getTileSprite(Object o) {
      TileSprite value;
      if (Util.guard() <= 0) {
         value = ((Emitter) o).tileSprite;
      } else {
         value = null;
      }
      return value;
   }

   /**
    * Returns the type 31 head under the same Util.guard() condition as getTileSprite, and null
    * otherwise.
    */
   public static Sprite3 getProjectile(Object o) {
      Sprite3 value;
      if (Util.guard() <= 0) {
         value = ((Emitter) o).projectile;
      } else {
         value = null;
      }
      return value;
   }

   /**
    * Returns the trail list when Effects.guard() is positive, and null otherwise.
    */
   public static ObjectList getTrail(Object o) {
      ObjectList list;
      if (Effects.guard() > 0) {
         list = ((Emitter) o).trail;
      } else {
         list = null;
      }
      return list;
   }

   /**
    * Returns angleStep when FieldAccessors.guard() is positive, and 0 otherwise. With 0, type 37
    * would launch every particle at the same angle.
    */
   public static int getAngleStep(Object o) {
      int value;
      if (FieldAccessors.guard() > 0) {
         value = ((Emitter) o).angleStep;
      } else {
         value = 0;
      }
      return value;
   }

   /**
    * Returns transform when StringDecoder.guard() is zero or below, and 0 otherwise.
    */
   public static int getTransform(Object o) {
      int value;
      if (StringDecoder.guard() <= 0) {
         value = ((Emitter) o).transform;
      } else {
         value = 0;
      }
      return value;
   }

   /**
    * One tick of the effect. timer and age are advanced before the switch, so every frame check
    * below sees the new value. Each type's branch updates its particles, then calls finish when
    * its end condition holds.
    */
   @Override
   public final void updateBounds() {
      timer = GuardedAccessors.getFrame(this) + 1;
      age = Accessors.getAge(this) + 1;
      switch (GuardedAccessors.getEffectType(this)) {
         case 0:
         case 1:
         case 2:
         case 4:
         case 5:
         case 6:
         case 7:
         case 10:
         case 11:
         case 12:
         case 13:
         case 19:
         case 24:
         case 25:
         case 26:
         case 28:
         case 34:
         case 35:
         case 40:
         case 44:
         case 46:
         case 51:
         case 54:
         case 57:
            // Plain animations with no particles, which end once the frame reaches duration.
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 3:
            // Each particle is re-placed around the current effect point, with a new random row,
            // on ticks where Draw.random(3) returns 0. This gives a flickering cloud rather than
            // motion.
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               if (Draw.random(3) == 0) {
                  particle.posX = GuardedAccessors.getEffectX(this) + Util.randomSpread(22);
                  particle.posY = Lookup.getEffectY(this) + Util.randomSpread(8);
                  particle.row = Draw.random(Lookup.frameCount(Accessors.getSprite(this)));
               }
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 9:
         case 14:
         case 15:
         case 29:
            // Particles move, then offsetY is set to getVelocityY plus one, which acts like
            // gravity.
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               Util.move(particle);
               particle.offsetY = GuardedAccessors.getVelocityY(particle) + 1;
               // Only on the exact frame equal to duration, each particle inside the view spawns
               // effect 19 at its position. The >= check below finishes the effect in the same
               // call, so this happens at most once.
               if (GuardedAccessors.getFrame(this) == getDuration(this)
                     && Accessors.isInView(GuardedAccessors.getParticleX(particle),
                     Accessors.getParticleY(particle))) {
                  Effects.spawnEffect(19, GuardedAccessors.getParticleX(particle),
                        Accessors.getParticleY(particle));
               }
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 21:
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               Util.move(particle);
               // While the vertical velocity is negative it is raised by one per tick. Once it
               // reaches zero or more, both components are zeroed, so the particle stops where it
               // is.
               if (GuardedAccessors.getVelocityY(particle) < 0) {
                  particle.offsetY = GuardedAccessors.getVelocityY(particle) + 1;
               } else {
                  particle.offsetY = 0;
                  particle.offsetX = 0;
               }
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 27:
         case 30:
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               // row is set to getCounter plus one, and the position advances only while
               // getCounter is below the particle's stage. offsetY still grows after that.
               particle.row = Draw.getCounter(particle) + 1;
               if (Draw.getCounter(particle) < Accessors.getStage(particle)) {
                  particle.posX = GuardedAccessors.getParticleX(particle) + Angles.getVelocityX(particle);
                  particle.posY = Accessors.getParticleY(particle) + GuardedAccessors.getVelocityY(particle);
               }
               particle.offsetY = GuardedAccessors.getVelocityY(particle) + 1;
            }
            // A strict comparison, so these types last one tick longer than those that use >=.
            if (GuardedAccessors.getFrame(this) > getDuration(this)) {
               finish(this);
            }
            break;
         case 31:
            // Smoke puffs are removed once getCounter / 2 is 4 or more, that is from a count of 8.
            // i is decremented after a removal so the loop re-reads index i.
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               particle.row = Draw.getCounter(particle) + 1;
               if (Draw.getCounter(particle) / 2 >= 4) {
                  Draw.remove(getParticles(this), particle);
                  i--;
               }
            }
            // flash follows frame / 2 % 2: frames 0 and 1 give 0, frames 2 and 3 give 1, frames 4
            // and 5 give 0 again. paint uses it as the head's tile.
            getProjectile(this).flash = GuardedAccessors.getFrame(this) / 2 % 2;
            // The head starts moving only after frame 4.
            if (GuardedAccessors.getFrame(this) > 4) {
               if (getSpeed(this) > 5) {
                  Sprite3 head = getProjectile(this);
                  head.row = Draw.getCounter(head) + 14;
                  getProjectile(this).offsetY = FieldAccessors.sin(Angles.normalize(Draw.getCounter(getProjectile(this))
                        % 360)) * getSpeed(this);
                  getProjectile(this).offsetX = Lookup.cos(Angles.normalize(Draw.getCounter(getProjectile(this))
                        % 360)) * getSpeed(this);
                  // On even frames speed drops by one and row is advanced by 14 a second time. The
                  // head therefore slows down, and after enough ticks it falls to the speed 5
                  // cutoff.
                  if (GuardedAccessors.getFrame(this) % 2 == 0) {
                     speed = getSpeed(this) - 1;
                     Sprite3 turning = getProjectile(this);
                     turning.row = Draw.getCounter(turning) + 14;
                  }
                  // A smoke puff is dropped at the head's pixel position, which is its target plus
                  // velocity divided by 1000, with a small random offset from randomBetween(-1,
                  // 2).
                  Sprite3 smoke = new Sprite3();
                  smoke.posX = (FieldAccessors.getParticleTargetX(getProjectile(this))
                        + Angles.getVelocityX(getProjectile(this))) / 1000
                        + Effects.randomBetween(-1, 2);
                  smoke.posY = (Lookup.getParticleTargetY(getProjectile(this))
                        + GuardedAccessors.getVelocityY(getProjectile(this))) / 1000
                        + Effects.randomBetween(-1, 2);
                  Accessors.add(getParticles(this), smoke);
               } else if (Lookup.size(getParticles(this)) == 0) {
                  finish(this);
               }
            }
            break;
         case 32:
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            // Toggling happens only during the first half. With duration 23, that means frames 0
            // to 10.
            if (GuardedAccessors.getFrame(this) < getDuration(this) / 2) {
               for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                  Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                  if (Draw.random(3) == 0) {
                     if (Accessors.getStage(particle) == 1) {
                        particle.stage = 0;
                     } else {
                        particle.stage = 1;
                        particle.frame = Draw.random(4);
                     }
                  }
               }
            }
            break;
         case 33:
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               Util.move(particle);
               particle.offsetY = GuardedAccessors.getVelocityY(particle) + 1;
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 36:
            // On frame 1 only, effect 14 is spawned at the same point, so it starts one tick after
            // this one.
            if (GuardedAccessors.getFrame(this) == 1) {
               Effects.spawnEffect(14, GuardedAccessors.getEffectX(this), Lookup.getEffectY(this));
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 37:
            // A launch happens on frames divisible by 3, only while fewer than maxParticles exist
            // and the frame is below 50.
            if (GuardedAccessors.getFrame(this) % 3 == 0
                  && Lookup.size(getParticles(this)) < getMaxParticles(this)
                  && GuardedAccessors.getFrame(this) < 50) {
               Sprite3 particle = new Sprite3();
               particle.posX = GuardedAccessors.getEffectX(this) * 1000;
               particle.posY = Lookup.getEffectY(this) * 1000;
               // A left shift by 2 multiplies each trigonometric component by 4.
               particle.offsetX = Lookup.cos(Angles.normalize(getAngle(this))) << 2;
               particle.offsetY = FieldAccessors.sin(Angles.normalize(getAngle(this))) << 2;
               particle.targetX = Lookup.getTargetX(this) * 1000;
               particle.targetY = Lookup.getTargetY(this) * 1000;
               angle = getAngle(this) + getAngleStep(this);
               Accessors.add(getParticles(this), particle);
               // After the last launch, timer jumps to 50. That closes the frame < 50 window and
               // brings frame 80 closer.
               if (Lookup.size(getParticles(this)) == getMaxParticles(this)) {
                  timer = 50;
               }
            }
            // On frame 80 every particle is given one eighth of its remaining distance to the
            // target as velocity, and its row is set to 100.
            if (GuardedAccessors.getFrame(this) == 80) {
               for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                  Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                  particle.offsetX = (FieldAccessors.getParticleTargetX(particle)
                        - GuardedAccessors.getParticleX(particle)) / 8;
                  particle.offsetY = (Lookup.getParticleTargetY(particle)
                        - Accessors.getParticleY(particle)) / 8;
                  particle.row = 100;
               }
            }
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               Util.move(particle);
               // A spark is dropped on counts divisible by 3, at the particle's pixel position
               // plus 5 to 12 from randomBetween.
               if (Draw.getCounter(particle) % 3 == 0) {
                  Sprite3 spark = new Sprite3();
                  spark.posX = GuardedAccessors.getParticleX(particle) / 1000 + Effects.randomBetween(5, 12);
                  spark.posY = Accessors.getParticleY(particle) / 1000 + Effects.randomBetween(5, 12);
                  Accessors.add(getTrail(this), spark);
               }
               // At a count of 10 the launch velocity is zeroed, so each particle hovers until
               // frame 80 redirects it.
               if (Draw.getCounter(particle) == 10) {
                  particle.offsetX = 0;
                  particle.offsetY = 0;
               }
               if (Draw.getCounter(particle) > 108) {
                  Draw.remove(getParticles(this), particle);
                  i--;
               }
            }
            // Sparks age through row and are removed once getCounter / 2 reaches 4.
            for (int i = 0; i < Lookup.size(getTrail(this)); i++) {
               Sprite3 spark = (Sprite3) Lookup.get(getTrail(this), i);
               spark.row = Draw.getCounter(spark) + 1;
               if (Draw.getCounter(spark) / 2 >= 4) {
                  Draw.remove(getTrail(this), spark);
                  i--;
               }
            }
            // Once frame 80 has passed and every particle is gone, effects 32 (11 pixels higher),
            // 33 and 34 are spawned at the target, and this effect ends.
            if (GuardedAccessors.getFrame(this) > 80 && Lookup.size(getParticles(this)) == 0) {
               Effects.addEffect(32, Lookup.getTargetX(this), Lookup.getTargetY(this) - 11);
               Effects.addEffect(33, Lookup.getTargetX(this), Lookup.getTargetY(this));
               Effects.addEffect(34, Lookup.getTargetX(this), Lookup.getTargetY(this));
               finish(this);
            }
            break;
         case 38:
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 39:
            // On ticks where Draw.random(2) returns 0, a spawn of kind 83 is requested at the
            // effect point.
            if (Draw.random(2) == 0) {
               Draw.spawn(83, GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 400, (short) -1, (byte) 0);
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 41:
            // The single projectile is created on frame 1, at rest, in thousandths.
            if (GuardedAccessors.getFrame(this) == 1) {
               Sprite3 particle = new Sprite3();
               particle.posX = GuardedAccessors.getEffectX(this) * 1000;
               particle.posY = Lookup.getEffectY(this) * 1000;
               particle.targetX = Lookup.getTargetX(this) * 1000;
               particle.targetY = Lookup.getTargetY(this) * 1000;
               particle.offsetX = 0;
               particle.offsetY = 0;
               Accessors.add(getParticles(this), particle);
            }
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               Util.move(particle);
               // At a count of 4 the projectile is given one twelfth of its remaining distance as
               // velocity.
               if (Draw.getCounter(particle) == 4) {
                  particle.offsetX = (FieldAccessors.getParticleTargetX(particle)
                        - GuardedAccessors.getParticleX(particle)) / 12;
                  particle.offsetY = (Lookup.getParticleTargetY(particle)
                        - Accessors.getParticleY(particle)) / 12;
               }
               if (Draw.getCounter(particle) % 3 == 0) {
                  Sprite3 spark = new Sprite3();
                  spark.posX = GuardedAccessors.getParticleX(particle) / 1000 + Effects.randomBetween(5, 12);
                  spark.posY = Accessors.getParticleY(particle) / 1000 + Effects.randomBetween(5, 12);
                  Accessors.add(getTrail(this), spark);
               }
               // At a count of 16 the projectile is removed.
               if (Draw.getCounter(particle) == 16) {
                  particle.offsetX = 0;
                  particle.offsetY = 0;
                  Draw.remove(getParticles(this), particle);
                  i--;
               }
            }
            for (int i = 0; i < Lookup.size(getTrail(this)); i++) {
               Sprite3 spark = (Sprite3) Lookup.get(getTrail(this), i);
               spark.row = Draw.getCounter(spark) + 1;
               if (Draw.getCounter(spark) / 2 >= 4) {
                  Draw.remove(getTrail(this), spark);
                  i--;
               }
            }
            // The effect ends only after duration, with both the particle and the trail lists
            // empty, so sparks can outlive the projectile.
            if (GuardedAccessors.getFrame(this) >= getDuration(this)
                  && Lookup.size(getTrail(this)) == 0
                  && Lookup.size(getParticles(this)) == 0) {
               finish(this);
            }
            break;
         case 42:
            for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
               Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
               Util.move(particle);
               if (Draw.getCounter(particle) % 3 == 0) {
                  Sprite3 spark = new Sprite3();
                  spark.posX = GuardedAccessors.getParticleX(particle) / 1000 + Effects.randomBetween(5, 12);
                  spark.posY = Accessors.getParticleY(particle) / 1000 + Effects.randomBetween(5, 12);
                  Accessors.add(getTrail(this), spark);
               }
               // Each particle is removed when its own count equals duration (20), and its sparks
               // fade afterwards.
               if (Draw.getCounter(particle) == getDuration(this)) {
                  particle.offsetX = 0;
                  particle.offsetY = 0;
                  Draw.remove(getParticles(this), particle);
                  i--;
               }
            }
            for (int i = 0; i < Lookup.size(getTrail(this)); i++) {
               Sprite3 spark = (Sprite3) Lookup.get(getTrail(this), i);
               spark.row = Draw.getCounter(spark) + 1;
               if (Draw.getCounter(spark) / 2 >= 4) {
                  Draw.remove(getTrail(this), spark);
                  i--;
               }
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)
                  && Lookup.size(getParticles(this)) == 0
                  && Lookup.size(getTrail(this)) == 0) {
               finish(this);
            }
            break;
         case 43:
            if (GuardedAccessors.getFrame(this) == 1) {
               Effects.spawnEffect(14, GuardedAccessors.getEffectX(this), Lookup.getEffectY(this));
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 45:
            // On frame 1 only, effects 9 and 46 are spawned 20 pixels below the point.
            if (GuardedAccessors.getFrame(this) == 1) {
               Effects.spawnEffect(9, GuardedAccessors.getEffectX(this), Lookup.getEffectY(this) + 20);
               Effects.spawnEffect(46, GuardedAccessors.getEffectX(this), Lookup.getEffectY(this) + 20);
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 47:
         case 50:
            // Ends only when the current time passes endTime, independent of the frame count.
            if (getEndTime(this) - Util.currentTime() < 0L) {
               finish(this);
            }
            break;
         case 48:
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         case 49:
            // The TileSprite is advanced every tick. When the time expires, the effect ends and
            // spawns effect 15 at its point.
            if (getTileSprite(this) != null) {
               StringDecoder.updateTileSprite(getTileSprite(this));
            }
            if (getEndTime(this) - Util.currentTime() < 0L) {
               finish(this);
               Effects.spawnEffect(15, GuardedAccessors.getEffectX(this), Lookup.getEffectY(this));
            }
            break;
         case 55:
            // A negative frame is clamped to 0, so paint never indexes the sequence below zero.
            if (GuardedAccessors.getFrame(this) < 0) {
               timer = 0;
            }
            // Direction 0 and 2 give 0, 3 gives 2 and 1 gives 3. Other values keep the previous
            // transform.
            if (Draw.getDirection(this) == 2) {
               transform = 0;
            } else if (Draw.getDirection(this) == 3) {
               transform = 2;
            }
            if (Draw.getDirection(this) == 1) {
               transform = 3;
            }
            if (Draw.getDirection(this) == 0) {
               transform = 0;
            }
            // With the nine-entry sequence, the effect ends once the frame passes 8, and timer is
            // reset to 0.
            if (GuardedAccessors.getFrame(this) > getFrameSequence(this).length - 1) {
               timer = 0;
               finish(this);
            }
            break;
         case 56:
            // For type 56, direction 2 gives 4, 3 gives 7, 1 gives 0 and 0 gives 3.
            if (Draw.getDirection(this) == 2) {
               transform = 4;
            } else if (Draw.getDirection(this) == 3) {
               transform = 7;
            }
            if (Draw.getDirection(this) == 1) {
               transform = 0;
            }
            if (Draw.getDirection(this) == 0) {
               transform = 3;
            }
            if (GuardedAccessors.getFrame(this) >= getDuration(this)) {
               finish(this);
            }
            break;
         default:
            break;
      }
   }

   /**
    * Draws the current state of the effect. Exceptions from the main switch are kept in error and
    * logged with the effect type. Type 55 leaves the switch and is drawn in a second try block,
    * which has its own log message.
    */
   @Override
   public final void paint(TileRenderer renderer) {
      Exception error;
      // Returning from inside the try skips everything after the block. Only break failed, or a
      // nested logging failure, reaches the general log at the end.
      failed: {
         try {
            switch (GuardedAccessors.getEffectType(this)) {
               case 0:
               case 2:
               case 5:
               case 11:
               case 35:
               case 36:
               case 51:
               case 54:
               case 57:
                  // One tile per two frames, wrapping at the tile count. For example, with 4
                  // tiles, frame 9 gives 4 % 4 = 0.
                  if (Accessors.getSprite(this) != null) {
                     Draw.drawFrame(Accessors.getSprite(this),
                           GuardedAccessors.getFrame(this) / 2 % Lookup.frameCount(Accessors.getSprite(this)),
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                  }
                  return;
               case 1:
               case 4:
               case 6:
               case 7:
               case 10:
               case 12:
               case 13:
               case 44:
               case 45:
                  // One tile per frame, wrapping at the tile count.
                  if (Accessors.getSprite(this) != null) {
                     Draw.drawFrame(Accessors.getSprite(this),
                           GuardedAccessors.getFrame(this) % Lookup.frameCount(Accessors.getSprite(this)),
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                  }
                  return;
               case 3:
                  for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                     Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                     if (Accessors.getSprite(this) != null) {
                        // Each particle's count is added to the frame, so the particles animate
                        // out of step with each other.
                        Draw.drawFrame(Accessors.getSprite(this),
                              (Draw.getCounter(particle) + GuardedAccessors.getFrame(this)) / 2
                                    % Lookup.frameCount(Accessors.getSprite(this)),
                              GuardedAccessors.getParticleX(particle), Accessors.getParticleY(particle), 0, 3,
                              renderer);
                     }
                  }
                  return;
               case 9:
               case 27:
               case 29:
               case 30:
                  for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                     Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this), Effects.getFrameIndex(particle),
                              GuardedAccessors.getParticleX(particle), Accessors.getParticleY(particle), 0, 3,
                              renderer);
                     }
                  }
                  return;
               case 14:
               case 15:
               case 21:
                  for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                     Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                     TileSet tiles;
                     int frameNumber;
                     // Division binds before the shift and the shift before the comparison, so
                     // with duration 12 the test is frame < 8. After that, tile 0 is shown as tile
                     // 3.
                     if (GuardedAccessors.getFrame(this) < getDuration(this) / 3 << 1) {
                        if (Accessors.getSprite(this) == null) {
                           continue;
                        }
                        tiles = Accessors.getSprite(this);
                        frameNumber = Effects.getFrameIndex(particle);
                     } else {
                        if (Accessors.getSprite(this) == null) {
                           continue;
                        }
                        tiles = Accessors.getSprite(this);
                        if (Effects.getFrameIndex(particle) == 0) {
                           frameNumber = 3;
                        } else {
                           frameNumber = Effects.getFrameIndex(particle);
                        }
                     }
                     Draw.drawFrame(tiles, frameNumber, GuardedAccessors.getParticleX(particle),
                           Accessors.getParticleY(particle), 0, 3, renderer);
                  }
                  return;
               case 19:
                  if (Accessors.getSprite(this) != null) {
                     // % binds before +, so the tile is frameOffset plus frame % frameCount. The
                     // tile is drawn centred on the point by subtracting half its cell size.
                     Draw.drawFrame(Accessors.getSprite(this),
                           FieldAccessors.frameOffsetOf(this) + GuardedAccessors.getFrame(this)
                                 % Lookup.frameCount(Accessors.getSprite(this)),
                           GuardedAccessors.getEffectX(this)
                                 - GuardedAccessors.cellWidthOf(Accessors.getSprite(this)) / 2,
                           Lookup.getEffectY(this)
                                 - StringDecoder.cellHeightOf(Accessors.getSprite(this)) / 2, 0, 0,
                           renderer);
                  }
                  return;
               case 24: {
                  int frameNumber;
                  // With duration 20, frames up to 15 show tile 0. Frames 16 to 19 give (frame -
                  // 16) / 2, that is 0, 0, 1, 1, and from frame 22 the index of 3 is not drawn.
                  if (GuardedAccessors.getFrame(this) > getDuration(this) - 5) {
                     frameNumber = (GuardedAccessors.getFrame(this) - (getDuration(this) - 4)) / 2;
                  } else {
                     frameNumber = 0;
                  }
                  if (frameNumber < 3 && Accessors.getSprite(this) != null) {
                     Draw.drawFrame(Accessors.getSprite(this), frameNumber,
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                  }
                  return;
               }
               case 25:
               case 28:
               case 40:
               case 46:
                  // The tile holds at 2, then counts down near the end. With duration 80, frames
                  // 76 to 80 give 1, 1, 0, 0 and 0, because Java's division of -1 by 2 truncates
                  // to 0.
                  if (GuardedAccessors.getFrame(this) <= getDuration(this)) {
                     int frameNumber;
                     if (GuardedAccessors.getFrame(this) > getDuration(this) - 5) {
                        frameNumber = (getDuration(this) - 1 - GuardedAccessors.getFrame(this)) / 2;
                     } else {
                        frameNumber = 2;
                     }
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this), frameNumber,
                              GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                        return;
                     }
                  }
                  return;
               case 26:
                  // Frames 0 and 1 show tiles 0 and 1, then tile 2 holds until duration - 4. The
                  // last four frames step down; with duration 80, frames 76 to 79 give 1, 1, 0, 0.
                  if (GuardedAccessors.getFrame(this) < 2) {
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this),
                              GuardedAccessors.getFrame(this), GuardedAccessors.getEffectX(this),
                              Lookup.getEffectY(this), 0, 3, renderer);
                     }
                     return;
                  }
                  if (GuardedAccessors.getFrame(this) < getDuration(this) - 4) {
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this), 2,
                              GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                     }
                     return;
                  }
                  if (GuardedAccessors.getFrame(this) < getDuration(this)
                        && Accessors.getSprite(this) != null) {
                     Draw.drawFrame(Accessors.getSprite(this),
                           (getDuration(this) - 1 - GuardedAccessors.getFrame(this)) / 2,
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                  }
                  return;
               case 31:
                  for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                     Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                     // Smoke puffs use the second sprite, advancing one tile per two counts. The
                     // head is drawn at its pixel position only while speed is above 5.
                     if (FieldAccessors.getSecondSprite(this) != null) {
                        Draw.drawFrame(FieldAccessors.getSecondSprite(this),
                              Draw.getCounter(particle) / 2, GuardedAccessors.getParticleX(particle),
                              Accessors.getParticleY(particle), 0, 3, renderer);
                     }
                  }
                  if (getSpeed(this) > 5 && Accessors.getSprite(this) != null) {
                     Draw.drawFrame(Accessors.getSprite(this),
                           GuardedAccessors.getFlash(getProjectile(this)),
                           (FieldAccessors.getParticleTargetX(getProjectile(this))
                                 + Angles.getVelocityX(getProjectile(this))) / 1000,
                           (Lookup.getParticleTargetY(getProjectile(this))
                                 + GuardedAccessors.getVelocityY(getProjectile(this))) / 1000, 0, 3, renderer);
                  }
                  return;
               case 32:
                  if (FieldAccessors.getSecondSprite(this) != null) {
                     // Subtraction binds before the shift, so the offset is twice (frame -
                     // duration / 2). With duration 23, frame 15 is drawn 8 pixels above the point
                     // and frame 0 is drawn 22 pixels below it.
                     Draw.drawFrame(FieldAccessors.getSecondSprite(this), 0,
                           GuardedAccessors.getEffectX(this),
                           Lookup.getEffectY(this)
                                 - (GuardedAccessors.getFrame(this) - getDuration(this) / 2 << 1), 0, 3, renderer);
                  }
                  return;
               case 33:
                  for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                     Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                     if (Accessors.getSprite(this) != null) {
                        // Each particle starts from its own tile and advances one tile per two
                        // counts, wrapping at the tile count.
                        Draw.drawFrame(Accessors.getSprite(this),
                              (Effects.getFrameIndex(particle) + Draw.getCounter(particle) / 2)
                                    % Lookup.frameCount(Accessors.getSprite(this)),
                              GuardedAccessors.getParticleX(particle), Accessors.getParticleY(particle), 0, 3,
                              renderer);
                     }
                  }
                  return;
               case 34:
                  if (Accessors.getSprite(this) != null) {
                     // One tile per three frames, wrapping at the tile count.
                     Draw.drawFrame(Accessors.getSprite(this),
                           GuardedAccessors.getFrame(this) / 3 % Lookup.frameCount(Accessors.getSprite(this)),
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                  }
                  return;
               case 37:
               case 41:
               case 42:
                  // Particle positions are in thousandths and are divided by 1000 here. Trail
                  // sparks are already stored in pixels.
                  for (int i = 0; i < Lookup.size(getParticles(this)); i++) {
                     Sprite3 particle = (Sprite3) Lookup.get(getParticles(this), i);
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this),
                              Draw.getCounter(particle) / 2 % Lookup.frameCount(Accessors.getSprite(this)),
                              GuardedAccessors.getParticleX(particle) / 1000,
                              Accessors.getParticleY(particle) / 1000, 0, 3, renderer);
                     }
                  }
                  for (int i = 0; i < Lookup.size(getTrail(this)); i++) {
                     Sprite3 spark = (Sprite3) Lookup.get(getTrail(this), i);
                     if (FieldAccessors.getSecondSprite(this) != null) {
                        Draw.drawFrame(FieldAccessors.getSecondSprite(this), Draw.getCounter(spark) / 2,
                              GuardedAccessors.getParticleX(spark), Accessors.getParticleY(spark), 0, 3,
                              renderer);
                     }
                  }
                  return;
               case 38:
                  // Frames 0 to 5 draw the first sprite at the frame index and overlay the second
                  // sprite at 2 - frame / 2. Later frames draw the third sprite at frame - 6, 20
                  // pixels higher.
                  if (GuardedAccessors.getFrame(this) < 6) {
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this), GuardedAccessors.getFrame(this),
                              GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                     }
                     if (FieldAccessors.getSecondSprite(this) != null) {
                        Draw.drawFrame(FieldAccessors.getSecondSprite(this),
                              2 - GuardedAccessors.getFrame(this) / 2, GuardedAccessors.getEffectX(this),
                              Lookup.getEffectY(this), 0, 33, renderer);
                     }
                     return;
                  }
                  if (Effects.getThirdSprite(this) != null) {
                     Draw.drawFrame(Effects.getThirdSprite(this), GuardedAccessors.getFrame(this) - 6,
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this) - 20, 0, 3, renderer);
                  }
                  return;
               case 43:
                  if (Accessors.getSprite(this) != null) {
                     Draw.drawFrame(Accessors.getSprite(this),
                           GuardedAccessors.getFrame(this) / 2 % Lookup.frameCount(Accessors.getSprite(this)),
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                  }
                  return;
               case 47:
                  // Shows 2, 1 or 0 by the whole number of times 1000 fits into the remaining
                  // time. For example, 2500 gives tile 2, 1999 gives tile 1 and 999 gives tile 0.
                  // Nothing is drawn once the time has passed.
                  if (getEndTime(this) - Util.currentTime() >= 0L) {
                     long seconds = (getEndTime(this) - Util.currentTime()) / 1000L;
                     int frameNumber;
                     if (seconds >= 2L) {
                        frameNumber = 2;
                     } else if (seconds >= 1L) {
                        frameNumber = 1;
                     } else {
                        frameNumber = 0;
                     }
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this), frameNumber,
                              GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                        return;
                     }
                  }
                  return;
               case 48:
               case 50:
                  if (Accessors.getSprite(this) != null) {
                     Draw.drawFrame(Accessors.getSprite(this),
                           GuardedAccessors.getFrame(this) / 2 % Lookup.frameCount(Accessors.getSprite(this)),
                           GuardedAccessors.getEffectX(this), Lookup.getEffectY(this), 0, 3, renderer);
                  }
                  return;
               case 49:
                  if (getTileSprite(this) != null) {
                     Draw.drawTileSprite(getTileSprite(this), renderer);
                  }
                  return;
               case 55:
                  // Leaves the switch without returning, so control reaches the second try block
                  // below.
                  break;
               case 56:
                  // Uses the same countdown as type 25, but draws with the direction-based
                  // transform.
                  if (GuardedAccessors.getFrame(this) <= getDuration(this)) {
                     int frameNumber;
                     if (GuardedAccessors.getFrame(this) > getDuration(this) - 5) {
                        frameNumber = (getDuration(this) - 1 - GuardedAccessors.getFrame(this)) / 2;
                     } else {
                        frameNumber = 2;
                     }
                     if (Accessors.getSprite(this) != null) {
                        Draw.drawFrame(Accessors.getSprite(this), frameNumber,
                              GuardedAccessors.getEffectX(this), Lookup.getEffectY(this),
                              getTransform(this), 3, renderer);
                        return;
                     }
                  }
                  return;
               default:
                  return;
            }
         } catch (Exception ex) {
            // The exception is kept and break failed jumps past the type 55 block to the general
            // log.
            error = ex;
            break failed;
         }
         // Type 55 draws the frame picked from its frame sequence.
         try {
            // The tile comes from the sequence entry for the current frame. A frame beyond the
            // last entry, or a null sequence, throws and is handled below.
            if (Accessors.getSprite(this) != null) {
               Draw.drawFrame(Accessors.getSprite(this),
                     getFrameSequence(this)[GuardedAccessors.getFrame(this)], GuardedAccessors.getEffectX(this),
                     Lookup.getEffectY(this), getTransform(this), 3, renderer);
            }
            return;
         } catch (Exception ex) {
            try {
               // The log message is built from two decoded slices, the sequence length and the
               // current frame.
               StringDecoder.log(GuardedAccessors.bufferToString(GuardedAccessors.appendInt(Lookup.append(GuardedAccessors.appendInt(new StringBuffer(Effects.decode(getEncoded(),
                     207, 16, 1115)), getFrameSequence(this).length),
                     Decoder.decode(getEncoded(), 223, 2, 3012)),
                     GuardedAccessors.getFrame(this))));
               return;
            } catch (Exception nested) {
               // If building that message fails, this exception is passed on to the general log
               // below.
               error = nested;
            }
         }
      }
      // The general log combines a decoded prefix, the effect type and StringDecoder's description
      // of the exception.
      StringDecoder.log(GuardedAccessors.bufferToString(Lookup.append(GuardedAccessors.appendInt(new StringBuffer(Util.decode(getEncoded(),
            205, 2, 1572)), GuardedAccessors.getEffectType(this)), StringDecoder.describe(error))));
   }
}
