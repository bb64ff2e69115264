/*
 * Gives other code static one-line access to game objects and shared state. Each method either
 * casts an Object argument to a game type such as Unit, Mob, BasePanel, PacketBuilder or
 * TileRenderer and reads a field or calls a method, or it reads a static field of a class such as
 * ResetAction, GameState or Settings2. Most methods before computeLeft first call check() on one
 * of several guard classes and compare the result with zero, each in its own way; the methods from
 * computeLeft onward forward with no check. Packet methods pass a PacketStream to a static
 * PacketHandler reader, and two helpers, getKeyText and decodeChars, build strings with XOR. The
 * class keeps no state of its own beyond the initialized flag, though a few methods assign other
 * classes' static instance fields.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.TemMidlet;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import alneno.StaticGuards;
import alneno.StreamUtil;
import alneno.FieldAccessors;
import alneno.Flags;

// Each accessor does its work only when its guard check passes; otherwise it returns a default value.
public class ObjectAccessors {

  /**
   * Starts true when the class is initialized; being public, static and non-final, any code may
   * change it.
   */
  public static boolean initialized = true;

  /**
   * The PacketStream cast runs only after the guard passes. If ByteReader.check() is zero or
   * positive, an argument of any type is ignored without error. handlePacketNeg99 makes the same
   * call with no guard.
   */
  public static void syncClock(Object value) {
    if (ByteReader.check() < 0) PacketHandler.syncClock((PacketStream) value);
  }

  /**
   * Passes back the shared array itself, not a copy, so changes a caller makes to the rows are
   * seen by every other reader of ResetAction.menuRows.
   */
  public static String[][] getMenuRows() {
    return StaticGuards.check() >= 0 ? ResetAction.menuRows : null;
  }

  /**
   * A guard result of zero counts as passing here, because the test is >= 0 rather than > 0.
   */
  public static void onTapEntry(Object value) {
    if (FieldAccessors.check() >= 0) ((BoardView) value).activate();
  }

  /**
   * The test is strictly positive, so a check() result of zero drops the press, unlike the >= 0
   * guards elsewhere.
   */
  public static void startDrag(int value, int value2) {
    if (GuardedAccessors.check() > 0) GameState.onPointerPressed(value, value2);
  }

  /**
   * When the guard fails the result is 0, which a caller cannot tell apart from a real sprite
   * column of 0. getRange2 and getMoveLimit read the same field with no guard.
   */
  public static int getSpriteColumn(Object value) {
    return EntryUtil.check() < 0 ? ((Mob) value).spriteColumn : 0;
  }

  public static String getHintText() {
    return FieldAccessors.check() > 0 ? ResetAction.hintText : null;
  }

  /**
   * getImage, getBoundObject, getLinkedImage and getPage read the same pageHandle field without a
   * guard.
   */
  public static MessagePanel getPageHandle(Object value) {
    return FieldAccessors.check() >= 0 ? ((Unit) value).pageHandle : null;
  }

  public static void setupDefault(Object value) {
    if (GuardedAccessors.check() >= 0) ((GameWindow) value).setupDefault();
  }

  /**
   * Guarded by Draw.check() >= 0; on failure the count reads as 0, the same as an empty state.
   */
  public static int getCount(Object value) {
    return Draw.check() >= 0 ? ((SpriteState) value).count : 0;
  }

  /**
   * Short.parseShort throws NumberFormatException for null, non-numeric text or values outside
   * -32768..32767. For example "40000" throws, while "-5" gives -5. A failed guard returns 0
   * without parsing.
   */
  public static short parseShort(Object value) {
    return GuardedAccessors.check() >= 0 ? Short.parseShort((String) value) : 0;
  }

  /**
   * The guard passes on zero or negative StreamUtil.check(); otherwise null is returned as if no
   * entity of that type exists.
   */
  public static Unit findEntityOfType(short value, byte value2) {
    return StreamUtil.check() <= 0 ? GameSession.findEntityOfType(value, value2) : null;
  }

  /**
   * value2 is handed unchanged to TitleScreen.loadAccount; nothing happens when
   * StaticGuards.check() is zero or negative.
   */
  public static void loadAccount(Object value, byte value2) {
    if (StaticGuards.check() > 0) ((TitleScreen) value).loadAccount(value2);
  }

  public static int getKind(Object value) {
    return FieldAccessors.check() > 0 ? ((Template) value).kind : 0;
  }

  /**
   * handlePacketNeg92 calls the same reader with no guard.
   */
  public static void readStatusReport(Object value) {
    if (EntryUtil.check() < 0) PacketHandler.readStatusReport((PacketStream) value);
  }

  public static EntityGroup getPrimary() {
    return StringDecoder.check() < 0 ? EntityGroup.primary : null;
  }

  /**
   * The long value goes to LevelMap.formatClock only when FieldAccessors.check() is strictly
   * positive; otherwise the text is null.
   */
  public static String formatClock(long value) {
    return FieldAccessors.check() > 0 ? LevelMap.formatClock(value) : null;
  }

  public static long getTimestamp(Object value) {
    return StreamUtil.check() <= 0 ? ((PageCache) value).timestamp : 0;
  }

  public static int getScore() {
    return Draw.check() >= 0 ? LevelMap.score : 0;
  }

  public static PropertyBag getCache() {
    return FieldAccessors.check() > 0 ? SpriteAnimation.cache : null;
  }

  public static String getShortLabel() {
    return StreamUtil.check() <= 0 ? ResetAction.shortLabel : null;
  }

  /**
   * Reads Item2.count; a failed guard gives 0.
   */
  public static int getRowIndex(Object value) {
    return StringDecoder.check() <= 0 ? ((Item2) value).count : 0;
  }

  /**
   * Returns Unit.lastState, or 0 when EntryUtil.check() is positive.
   */
  public static byte getState(Object value) {
    return EntryUtil.check() <= 0 ? ((Unit) value).lastState : 0;
  }

  /**
   * gridEntries returns the same ItemGridWidget.items field unguarded.
   */
  public static ObjectList getEntries(Object value) {
    return Accessors.check() >= 0 ? ((ItemGridWidget) value).items : null;
  }

  public static String getTitle() {
    return GuardedAccessors.check() >= 0 ? Counts.title : null;
  }

  public static String getTextLabel() {
    return ByteReader.check() < 0 ? ResetAction.textLabel : null;
  }

  /**
   * getWindowKind reads the same GameWindow.flagCode with no guard.
   */
  public static byte getFlagCode() {
    return ByteReader.check() <= 0 ? GameWindow.flagCode : 0;
  }

  /**
   * The three values go to writeByteByteShort in argument order, so swapping value2 and value3
   * changes what is written.
   */
  public static void writeBytes(Object value, byte value2, byte value3, short value4) {
    if (ByteReader.check() < 0) ((PacketBuilder) value).writeByteByteShort(value2, value3, value4);
  }

  public static int getAnchorY(Object value) {
    return ByteReader.check() <= 0 ? ((Bounds) value).anchorY : 0;
  }

  public static byte getKindCode(Object value) {
    return GuardedAccessors.check() >= 0 ? ((Unit) value).kindCode : 0;
  }

  public static String getPlayerName() {
    return GuardedAccessors.check() > 0 ? ResetAction.playerName : null;
  }

  /**
   * Despite the short return type, the value comes straight from the Unit.anchorIndex field.
   */
  public static short getCursorCode(Object value) {
    return ByteReader.check() <= 0 ? ((Unit) value).anchorIndex : 0;
  }

  /**
   * value2 is cast to String; a non-String argument throws ClassCastException, but only when the
   * guard passes.
   */
  public static void setupTextPanel(Object value, Object value2) {
    if (StringDecoder.check() <= 0) ((TextInputScreen) value).setText((String) value2);
  }

  public static void resetInput(Object value) {
    if (ByteReader.check() <= 0) ((Hud) value).reset();
  }

  public static String getVersionText() {
    return Accessors.check() >= 0 ? ResetAction.versionText : null;
  }

  /**
   * Returns the MiDlet's cmdOk command. getBackCommand returns cmdCancel under a different guard.
   */
  public static Command getExitCommand(Object value) {
    return StreamUtil.check() < 0 ? ((MiDlet) value).cmdOk : null;
  }

  public static void showMenu() {
    if (FieldAccessors.check() > 0) GameState.openMenuDialog();
  }

  /**
   * Reads LevelMap.levelId; 0 is returned when StaticGuards.check() is negative.
   */
  public static int getLevelCode(Object value) {
    return StaticGuards.check() >= 0 ? ((LevelMap) value).levelId : 0;
  }

  /**
   * Reads GameSession.bodySlot. getHeader, getSidePanel and getMainPanel read the other slots of
   * the same session.
   */
  public static BasePanel getFooter(Object value) {
    return GuardedAccessors.check() > 0 ? ((GameSession) value).bodySlot : null;
  }

  public static int getIconCode(Object value) {
    return StreamUtil.check() < 0 ? ((ItemGridWidget) value).iconCode : 0;
  }

  /**
   * getCurrentSession fetches the same singleton with GuardedAccessors.check() > 0 as its test.
   */
  public static GameSession getGameSession() {
    return Draw.check() >= 0 ? GameSession.getInstance() : null;
  }

  /**
   * The first argument is never read; only value2 is cast to BasePanel and opened. openPanel does
   * the same under EntryUtil.check() <= 0.
   */
  public static void showPanel(Object value, Object value2) {
    if (Draw.check() >= 0) GameWindow.openPanel((BasePanel) value2);
  }

  public static int getPosX(Object value) {
    return StringDecoder.check() < 0 ? ((Unit) value).bodyX : 0;
  }

  // Builds two key strings, then hex-decodes the input and XORs it with the second key.
  public static String getKeyText(String value) {
    // Both key strings start from EntryUtil.emptyString() and grow by one piece on each pass of
    // the following loop.
    String string = EntryUtil.emptyString();
    String string2 = EntryUtil.emptyString();
    // 0x000F is 15, so the loop makes 15 passes with i running from 0 to 14.
    for (int i = 0; i < 0x000F; i++) {
      // The first string gets StaticGuards.indexKey(i) appended for each i. It is later passed to
      // hexValue as the table that maps each input character to a number.
      string = Draw.toText(EntryUtil.append(EntryUtil.append(new StringBuffer(), string), StaticGuards.indexKey(i)));
      // Each pass gives Draw.mixKey the value (int)(random() * 10) ^ i. For example, a digit of 7
      // on pass 3 gives 7 ^ 3 = 4. When random() returns 0 because its guard failed, the value is
      // just i. Since the digit comes from Math.random, string2 can differ between calls.
      string2 = Draw.toText(Draw.mixKey(EntryUtil.append(new StringBuffer(), string2), (int) (random() * 10) ^ i));
    }

    // The initial capacity is half the input length because two characters form one byte; for
    // example, 8 characters give 4 bytes. The stream grows beyond this if needed.
    ByteArrayOutputStream buffer = new ByteArrayOutputStream(ByteReader.length(value) / 2);
    while (ByteReader.length(value) > 0) {
      // b1 is the high digit and b2 the low digit of one output byte, each looked up through
      // hexValue with the first key string as its table.
      int b1 = StreamUtil.hexValue(string, StreamUtil.charAt(value, -2));
      int b2 = StreamUtil.hexValue(string, StreamUtil.charAt(value, -1));
      // For example, b1 = 10 and b2 = 3 give 10 << 4 | 3 = 0xA3 = 163. As long as both values stay
      // within 0..15 their bits do not overlap.
      StreamUtil.writeByte(buffer, b1 << 4 | b2);
    }
    byte[] encoded = StreamUtil.toByteArray(buffer);
    int clen = encoded.length;
    // l2 is the modulus for cycling through string2; if it were 0, the modulo below would throw
    // ArithmeticException as soon as there is one byte.
    int l2 = ByteReader.length(string2);

    for (int i = 0; i < clen; i++) {
      // The key repeats every l2 bytes. With l2 = 15, byte 16 uses key character 16 % 15 = 1. The
      // XOR is done as an int and cast back to byte, keeping the low 8 bits.
      encoded[i] = (byte) (encoded[i] ^ StreamUtil.charAt(string2, i % l2));
    }

    // new String(byte[]) decodes with the platform default charset, so bytes above 0x7F can turn
    // into different characters on different devices.
    return new String(encoded);
  }

  /**
   * Calls Unit.clearItems only when StringDecoder.check() is zero or negative.
   */
  public static void clearItems(Object value) {
    if (StringDecoder.check() <= 0) ((Unit) value).clearItems();
  }

  /**
   * Despite its name, this passes the stream to PacketHandler.applyLabel, the same reader
   * handlePacketNeg44 calls unguarded.
   */
  public static void updateSlots(Object value) {
    if (StreamUtil.check() < 0) PacketHandler.applyLabel((PacketStream) value);
  }

  public static String getEntryName() {
    return Draw.check() >= 0 ? ResetAction.entryName : null;
  }

  /**
   * Returns Bounds2.top; heightOf reads Bounds2.bottom from the same type.
   */
  public static int getSlotIndex(Object value) {
    return StreamUtil.check() <= 0 ? ((Bounds2) value).top : 0;
  }

  /**
   * Calls Mob.updateChase; nothing else is set by this method.
   */
  public static void setMoveTarget(Object value) {
    if (StaticGuards.check() >= 0) ((Mob) value).updateChase();
  }

  public static byte getPlayerSlot() {
    return StreamUtil.check() <= 0 ? Settings2.playerSlot : 0;
  }

  /**
   * loadRecord and loadBytes make the same TemMidlet.loadRecord call with no guard.
   */
  public static byte[] loadMidletBytes(Object value) {
    return GuardedAccessors.check() > 0 ? TemMidlet.loadRecord((String) value) : null;
  }

  /**
   * Hashtable.remove returns the removed value, or null when the key is absent. A failed guard
   * also gives null, so callers cannot tell the cases apart. Hashtable rejects a null key with
   * NullPointerException.
   */
  public static Object removeKey(Object value, Object value2) {
    return StringDecoder.check() <= 0 ? ((Hashtable) value).remove(value2) : null;
  }

  public static String getMessageText() {
    return ByteReader.check() <= 0 ? ResetAction.messageText : null;
  }

  public static void setPanelFrame(Object value, Object value2) {
    if (EntryUtil.check() <= 0) ((BasePanel) value).setFrame((Frame) value2);
  }

  /**
   * The && short-circuits, so when the guard fails neither the BasePanel cast nor isOpen runs and
   * the result is false.
   */
  public static boolean isPanelOpen(Object value) {
    return Accessors.check() >= 0 && ((BasePanel) value).isOpen();
  }

  /**
   * value2 goes unchanged to Mob.setTime.
   */
  public static void setTimeOffset(Object value, long value2) {
    if (FieldAccessors.check() >= 0) ((Mob) value).setTime(value2);
  }

  public static void setSelectedAt(Object value) {
    if (FieldAccessors.check() > 0) ((Item2) value).select();
  }

  /**
   * The delay is narrowed to 16 bits, so values outside -32768..32767 wrap. For example, 40000
   * becomes 40000 - 65536 = -25536.
   */
  public static short getEffectDuration(Object value) {
    return EntryUtil.check() < 0 ? (short) StepController.getDelay(value) : 0;
  }

  public static String getNoticeText() {
    return StaticGuards.check() > 0 ? ResetAction.noticeText : null;
  }

  public static ImageAsset getOverlaySheet() {
    return StringDecoder.check() < 0 ? SkinRenderer.overlay : null;
  }

  /**
   * Unit.direction as a byte, or 0 when EntryUtil.check() is zero or positive.
   */
  public static byte getUnitDirection(Object value) {
    return EntryUtil.check() < 0 ? ((Unit) value).direction : 0;
  }

  public static ImageAsset[] getScreenSheets() {
    return StringDecoder.check() < 0 ? GameScreen2.getTileImages() : null;
  }

  /**
   * StringBuffer.append returns the same buffer, so a passing guard gives back value itself with
   * value2's text added. A failed guard gives null and leaves the buffer unchanged.
   */
  public static StringBuffer appendObject(Object value, Object value2) {
    return EntryUtil.check() <= 0 ? ((StringBuffer) value).append(value2) : null;
  }

  public static int getLimit() {
    return StaticGuards.check() > 0 ? Counts.limit : 0;
  }

  /**
   * Returns MiDlet.hostField. getNameField, getTimingField and getFormItem return the other text
   * fields of the same MiDlet.
   */
  public static TextField getInputField(Object value) {
    return Draw.check() >= 0 ? ((MiDlet) value).hostField : null;
  }

  /**
   * paint is called with value2 cast to TileRenderer; both casts are checked only after the
   * StreamUtil guard passes.
   */
  public static void paintGrid(Object value, Object value2) {
    if (StreamUtil.check() <= 0) ((ItemGridWidget) value).paint((TileRenderer) value2);
  }

  public static String getTitleBase() {
    return Accessors.check() > 0 ? ResetAction.titleBase : null;
  }

  /**
   * Reads TileInfo.count, not a field of Unit or ItemGridWidget.
   */
  public static int getSlotCount(Object value) {
    return EntryUtil.check() <= 0 ? ((TileInfo) value).count : 0;
  }

  /**
   * getFrameData, findFrameData and getCounts all call ItemCache.getItem(value) and differ only in
   * their guard and comparison.
   */
  public static SpriteFrame getFrameData(short value) {
    return ByteReader.check() <= 0 ? ItemCache.getItem(value) : null;
  }

  /**
   * Despite the name, this writes value2 as a text message through PacketBuilder.writeTextMessage.
   */
  public static void markDirty(Object value, Object value2) {
    if (StreamUtil.check() <= 0) ((PacketBuilder) value).writeTextMessage((String) value2);
  }

  public static String getDetailText() {
    return Accessors.check() >= 0 ? ResetAction.detailText : null;
  }

  /**
   * Template.fetch is given the short id unchanged.
   */
  public static Template getTemplate(short value) {
    return EntryUtil.check() <= 0 ? Template.fetch(value) : null;
  }

  public static SpriteFrame findFrameData(short value) {
    return StreamUtil.check() < 0 ? ItemCache.getItem(value) : null;
  }

  public static BasePanel getHeader(Object value) {
    return ByteReader.check() <= 0 ? ((GameSession) value).headerSlot : null;
  }

  /**
   * A static counter on GameSession, read without needing a session instance.
   */
  public static int getSessionRound() {
    return GuardedAccessors.check() >= 0 ? GameSession.round : 0;
  }

  /**
   * This guard is strictly positive, so a Draw.check() of zero skips applying the flags.
   */
  public static void applyFlags(Object value) {
    if (Draw.check() > 0) PacketHandler.applyFlags((PacketStream) value);
  }

  public static String getTimeLabel() {
    return Accessors.check() > 0 ? ResetAction.timeLabel : null;
  }

  /**
   * Returns PacketStream.toByteArray, or null when GuardedAccessors.check() is not positive.
   */
  public static byte[] getPacketBytes(Object value) {
    return GuardedAccessors.check() > 0 ? ((PacketStream) value).toByteArray() : null;
  }

  public static String getCaptionText() {
    return Draw.check() > 0 ? ResetAction.captionText : null;
  }

  /**
   * frameOf reads the same SpriteState.frame field with no guard.
   */
  public static int getSpriteFrame(Object value) {
    return EntryUtil.check() < 0 ? ((SpriteState) value).frame : 0;
  }

  public static Command getBackCommand(Object value) {
    return ByteReader.check() < 0 ? ((MiDlet) value).cmdCancel : null;
  }

  public static String getFooterText() {
    return StaticGuards.check() > 0 ? ResetAction.footerText : null;
  }

  /**
   * The && means a failed guard reports the unit as not hidden, whatever its field holds.
   * isAnimating reads the same field unguarded.
   */
  public static boolean isHidden(Object value) {
    return Draw.check() > 0 && ((Unit) value).hidden;
  }

  /**
   * GameWindow.initStatics is reached only when GuardedAccessors.check() is positive. warmUp calls
   * GameWindow._cinitclone instead.
   */
  public static void initGameWindow() {
    if (GuardedAccessors.check() > 0) GameWindow.initStatics();
  }

  /**
   * Calls Unit.updateMovement; moveUnit passes on no position or time.
   */
  public static void moveUnit(Object value) {
    if (StreamUtil.check() <= 0) ((Unit) value).updateMovement();
  }

  /**
   * Returns the array itself. contour reads the same field unguarded, and resetCursor clears it,
   * after which both return null.
   */
  public static short[] getPath(Object value) {
    return GuardedAccessors.check() >= 0 ? ((Unit) value).cursorPath : null;
  }

  /**
   * Paints through Bounds2.paint when StaticGuards.check() is positive.
   */
  public static void paintBounds(Object value, Object value2) {
    if (StaticGuards.check() > 0) ((Bounds2) value).paint((TileRenderer) value2);
  }

  public static long getLastTime(Object value) {
    return ByteReader.check() < 0 ? ((Unit) value).lastTime : 0;
  }

  /**
   * The three ints go to SpriteCache.getTile in order, and its result is returned as the
   * ImageBank.
   */
  public static ImageBank createImageBank(int value, int value2, int value3) {
    return Draw.check() >= 0 ? SpriteCache.getTile(value, value2, value3) : null;
  }

  public static void initHud() {
    if (StringDecoder.check() <= 0) Hud.initStatics();
  }

  /**
   * Settings2.mode, or 0 when ByteReader.check() is zero or positive.
   */
  public static byte getMode() {
    return ByteReader.check() < 0 ? Settings2.mode : 0;
  }

  public static String getHelpText() {
    return GuardedAccessors.check() > 0 ? ResetAction.helpText : null;
  }

  public static String getExitText() {
    return EntryUtil.check() <= 0 ? ResetAction.exitText : null;
  }

  /**
   * value2 is cast to String before println; logMessage and write do the same with no guard.
   */
  public static void printLine(Object value, Object value2) {
    if (Accessors.check() > 0) ((PrintStream) value).println((String) value2);
  }

  public static String getCreditsText() {
    return GuardedAccessors.check() >= 0 ? ResetAction.creditsText : null;
  }

  /**
   * Mob.health, or 0 when GuardedAccessors.check() is not positive, which reads the same as a mob
   * at zero health.
   */
  public static int getMobHealth(Object value) {
    return GuardedAccessors.check() > 0 ? ((Mob) value).health : 0;
  }

  public static GameSession getCurrentSession() {
    return GuardedAccessors.check() > 0 ? GameSession.getInstance() : null;
  }

  public static String getErrorText() {
    return StringDecoder.check() <= 0 ? ResetAction.errorText : null;
  }

  public static String getBodyText() {
    return StaticGuards.check() > 0 ? ResetAction.bodyText : null;
  }

  /**
   * setup calls the same SpriteCache.initTables without a guard.
   */
  public static void initSpriteCache() {
    if (StaticGuards.check() > 0) SpriteCache.initTables();
  }

  /**
   * The name is cast to String and passed to SpriteCache.readFile.
   */
  public static byte[] loadSpriteBytes(Object value) {
    return Accessors.check() >= 0 ? SpriteCache.readFile((String) value) : null;
  }

  /**
   * handlePacket69 calls the same reader without a guard.
   */
  public static void readState(Object value) {
    if (EntryUtil.check() < 0) PacketHandler.readState((PacketStream) value);
  }

  /**
   * String.lastIndexOf gives -1 when the character is absent, but a failed guard gives 0, which is
   * a valid index. A caller cannot tell that from a match at position 0.
   */
  public static int lastIndexOf(Object value, int value2) {
    return GuardedAccessors.check() >= 0 ? ((String) value).lastIndexOf(value2) : 0;
  }

  /**
   * Vector.setElementAt takes the element first and the index second, and throws
   * ArrayIndexOutOfBoundsException when value3 is not below the vector's size.
   */
  public static void setElementAt(Object value, Object value2, int value3) {
    if (EntryUtil.check() <= 0) ((Vector) value).setElementAt(value2, value3);
  }

  /**
   * Forwards to PacketHandler.ensureInitialized only when EntryUtil.check() is negative.
   */
  public static void initSound() {
    if (EntryUtil.check() < 0) PacketHandler.ensureInitialized();
  }

  /**
   * handleError, logError, logException, trace and report print stack traces the same way but
   * without this guard.
   */
  public static void printStackTrace(Object value) {
    if (Accessors.check() > 0) ((Throwable) value).printStackTrace();
  }

  public static String getStatusText() {
    return FieldAccessors.check() >= 0 ? ResetAction.statusText : null;
  }

  /**
   * GameState.frameIndex, or 0 when ByteReader.check() is zero or positive.
   */
  public static int getGameTicks() {
    return ByteReader.check() < 0 ? GameState.frameIndex : 0;
  }

  /**
   * getScrollY reads the matching scrollY field under Accessors.check() > 0.
   */
  public static int getScrollX(Object value) {
    return FieldAccessors.check() >= 0 ? ((GameScreen2) value).scrollX : 0;
  }

  public static String getDialogText() {
    return EntryUtil.check() <= 0 ? ResetAction.dialogText : null;
  }

  public static ObjectList getItemList() {
    return Draw.check() > 0 ? Item2.list : null;
  }

  /**
   * Despite the name, this returns Bounds.anchorX.
   */
  public static int getCount2(Object value) {
    return StringDecoder.check() < 0 ? ((Bounds) value).anchorX : 0;
  }

  /**
   * Returns the live ObjectList held by GameScreen2, not a copy.
   */
  public static ObjectList getScreenEntries(Object value) {
    return StaticGuards.check() >= 0 ? ((GameScreen2) value).entries : null;
  }

  public static PropertyBag getItemProperties() {
    return EntryUtil.check() <= 0 ? Item2.settings : null;
  }

  /**
   * Calls MapScene.initStatics only when StaticGuards.check() is strictly positive.
   */
  public static void initScreen() {
    if (StaticGuards.check() > 0) MapScene.initStatics();
  }

  public static String getNameLabel() {
    return EntryUtil.check() <= 0 ? ResetAction.nameLabel : null;
  }

  public static short getWidth() {
    return GuardedAccessors.check() >= 0 ? Settings2.width : 0;
  }

  /**
   * SpriteAnimation.time, or 0 when EntryUtil.check() is zero or positive.
   */
  public static long getRecordTime(Object value) {
    return EntryUtil.check() < 0 ? ((SpriteAnimation) value).time : 0;
  }

  /**
   * False whenever the guard fails, even if MapScene.loaded is true.
   */
  public static boolean isMapLoaded() {
    return StreamUtil.check() < 0 && MapScene.loaded;
  }

  /**
   * Both arguments are cast to String and passed in order to GameState.showCaption.
   */
  public static void showText(Object value, Object value2) {
    if (EntryUtil.check() < 0) GameState.showCaption((String) value, (String) value2);
  }

  public static BasePanel getSidePanel(Object value) {
    return GuardedAccessors.check() > 0 ? ((GameSession) value).sidePanel : null;
  }

  /**
   * handlePacketNeg57 calls the same reader unguarded.
   */
  public static void readData(Object value) {
    if (ByteReader.check() <= 0) PacketHandler.readData((PacketStream) value);
  }

  public static PropertyBag getSessionProperties() {
    return ByteReader.check() < 0 ? GameSession.properties : null;
  }

  public static String getCountText() {
    return FieldAccessors.check() > 0 ? ResetAction.countText : null;
  }

  /**
   * Unguarded isActive(Object) makes the same Unit.isActive call.
   */
  public static boolean isUnitActive(Object value) {
    return EntryUtil.check() <= 0 && ((Unit) value).isActive();
  }

  /**
   * ObjectList.contains runs only after the guard passes; otherwise the result is false.
   */
  public static boolean listContains(Object value, Object value2) {
    return EntryUtil.check() <= 0 && ((ObjectList) value).contains(value2);
  }

  /**
   * Returns onKeyPressed's result only when the guard passes. setIndex and keyPressed call the
   * same method but discard the result.
   */
  public static boolean inputAccepts(Object value, int value2) {
    return StaticGuards.check() >= 0 && ((TextInputScreen) value).onKeyPressed(value2);
  }

  /**
   * nextScreen and getScene return the same GameState.canvasHandler without a guard.
   */
  public static TitleScreen getTitleScreen() {
    return StringDecoder.check() <= 0 ? GameState.canvasHandler : null;
  }

  /**
   * canMove calls the same Unit.canMove with no guard; here a zero or positive EntryUtil.check()
   * makes the answer false.
   */
  public static boolean canUnitMove(Object value) {
    return EntryUtil.check() < 0 && ((Unit) value).canMove();
  }

  /**
   * Reads the static Flags.atc only when the guard passes.
   */
  public static boolean getAtc() {
    return EntryUtil.check() <= 0 && Flags.atc;
  }

  public static Product getLeader() {
    return Accessors.check() >= 0 ? Arena.currentProduct : null;
  }

  /**
   * Writes value2 as one short through PacketBuilder.writeShort.
   */
  public static void setOffsetArgs(Object value, short value2) {
    if (StaticGuards.check() >= 0) ((PacketBuilder) value).writeShort(value2);
  }

  public static MenuScreen getCurrentScreen() {
    return EntryUtil.check() < 0 ? GameState.currentScreen : null;
  }

  public static String getPromptText() {
    return StreamUtil.check() < 0 ? ResetAction.promptText : null;
  }

  /**
   * The message is cast to String; the one-argument GameState.showMessage is a different call from
   * the two-argument one used by show, open and setWidget.
   */
  public static void showMessage(Object value) {
    if (EntryUtil.check() <= 0) GameState.showMessage((String) value);
  }

  public static int getPanelHeight(Object value) {
    return EntryUtil.check() < 0 ? ((BasePanel) value).height : 0;
  }

  public static void openPanel(Object value, Object value2) {
    if (EntryUtil.check() <= 0) GameWindow.openPanel((BasePanel) value2);
  }

  /**
   * A failed guard reports the panel as not visible, whatever its field says.
   */
  public static boolean isPanelVisible(Object value) {
    return ByteReader.check() <= 0 && ((BasePanel) value).visible;
  }

  /**
   * GameSession.now() is a static call, so no session instance is needed.
   */
  public static long getClockTime() {
    return GuardedAccessors.check() >= 0 ? GameSession.now() : 0;
  }

  /**
   * value2 as String and value3 go to writeStringByte in that order; sendReply does the same
   * unguarded.
   */
  public static void writeNamed(Object value, Object value2, byte value3) {
    if (Draw.check() > 0) ((PacketBuilder) value).writeStringByte((String) value2, value3);
  }

  /**
   * Returns Unit.alignment.
   */
  public static byte getTeam(Object value) {
    return GuardedAccessors.check() >= 0 ? ((Unit) value).alignment : 0;
  }

  public static int getPosY(Object value) {
    return Accessors.check() > 0 ? ((Unit) value).bodyY : 0;
  }

  /**
   * getOriginY reads the matching Settings2.originY under a <= 0 test rather than < 0.
   */
  public static short getOriginX() {
    return StringDecoder.check() < 0 ? Settings2.originX : 0;
  }

  public static BasePanel getMainPanel(Object value) {
    return StreamUtil.check() <= 0 ? ((GameSession) value).mainPanel : null;
  }

  public static short getOriginY() {
    return StringDecoder.check() <= 0 ? Settings2.originY : 0;
  }

  public static int getSpriteStart(Object value) {
    return EntryUtil.check() < 0 ? ((SpriteState) value).start : 0;
  }

  public static String getFootnote() {
    return StreamUtil.check() <= 0 ? ResetAction.footnote : null;
  }

  public static String getDescriptionText() {
    return EntryUtil.check() < 0 ? ResetAction.descriptionText : null;
  }

  /**
   * Calls ListPanel._cinitclone when EntryUtil.check() is negative.
   */
  public static void initInventory() {
    if (EntryUtil.check() < 0) ListPanel._cinitclone();
  }

  /**
   * Runs no guard, so the result does not depend on any check() value.
   */
  public static int getSeed() {
    // The hash result is XORed with a fixed constant, so the seed changes whenever
    // StringDecoder.hashOf changes its output.
    return 0x1abdea ^ StringDecoder.hashOf("\u06e5\u06e0\u06e5");
  }

  /**
   * Paired with getWidth, which reads Settings2.width under GuardedAccessors.check() >= 0.
   */
  public static short getHeight() {
    return ByteReader.check() < 0 ? Settings2.height : 0;
  }

  public static String getBannerText() {
    return Accessors.check() >= 0 ? ResetAction.bannerText : null;
  }

  public static String getHintLabel() {
    return StaticGuards.check() > 0 ? ResetAction.hintLabel : null;
  }

  public static String getHeaderText() {
    return EntryUtil.check() < 0 ? ResetAction.headerText : null;
  }

  /**
   * value2 is passed straight to Unit.setEnabled.
   */
  public static void setUnitEnabled(Object value, boolean value2) {
    if (StaticGuards.check() >= 0) ((Unit) value).setEnabled(value2);
  }

  public static String getDefaultText() {
    return ByteReader.check() <= 0 ? ResetAction.defaultText : null;
  }

  public static String getAltText() {
    return ByteReader.check() <= 0 ? ResetAction.altText : null;
  }

  /**
   * False when FieldAccessors.check() is negative, without calling isAlive.
   */
  public static boolean isUnitAlive(Object value) {
    return FieldAccessors.check() >= 0 && ((Unit) value).isAlive();
  }

  public static String getCloseText() {
    return StringDecoder.check() <= 0 ? ResetAction.closeText : null;
  }

  /**
   * All twelve arguments go to Product.createWithNote in order, with value2 and value7 cast to
   * String. A failed guard creates nothing and returns null.
   */
  public static Product createFighter(int value, Object value2, int value3, int value4, long value5, byte value6,
      Object value7, int value8, byte value9, short value10, byte value11, byte value12) {
    return EntryUtil.check() < 0
        ? Product.createWithNote(value, (String) value2, value3, value4, value5, value6, (String) value7, value8, value9,
            value10, value11, value12)
        : null;
  }

  /**
   * Returns the Template's data array itself; entriesOf gives the same reference unguarded.
   */
  public static int[] getTemplateValues(Object value) {
    return StringDecoder.check() <= 0 ? ((Template) value).data : null;
  }

  /**
   * When StaticGuards.check() is negative the result is 0, which still lies in Math.random's range
   * of 0 inclusive to 1 exclusive, so callers cannot tell it from a real draw.
   */
  public static double random() {
    return StaticGuards.check() >= 0 ? Math.random() : 0;
  }

  /**
   * MiDlet.display, or null when Accessors.check() is not positive.
   */
  public static Display getDisplay(Object value) {
    return Accessors.check() > 0 ? ((MiDlet) value).display : null;
  }

  public static ClientSession getSession() {
    return StringDecoder.check() <= 0 ? ClientSession.activeSession : null;
  }

  public static String getClassName() {
    return StaticGuards.check() > 0 ? ResetAction.className : null;
  }

  /**
   * Reads Unit.notified, reporting false when the guard fails.
   */
  public static boolean getFlagOf(Object value) {
    return EntryUtil.check() < 0 && ((Unit) value).notified;
  }

  public static SpriteFrame getCounts(short value) {
    return FieldAccessors.check() > 0 ? ItemCache.getItem(value) : null;
  }

  /**
   * isPathBlocked and isInside call the same Unit.isPointInView unguarded; all four ints pass
   * through in order.
   */
  public static boolean insideRect(int value, int value2, int value3, int value4) {
    return GuardedAccessors.check() >= 0 && Unit.isPointInView(value, value2, value3, value4);
  }

  public static String getLabelText() {
    return EntryUtil.check() <= 0 ? ResetAction.labelText : null;
  }

  /**
   * The page is looked up by int through PageCache.getPage.
   */
  public static ImageAsset getTileSheet(int value) {
    return StaticGuards.check() >= 0 ? PageCache.getPage(value) : null;
  }

  /**
   * detach(Object, Object) calls the same Unit.detach with no guard, ignoring its first argument.
   */
  public static void clearSession(Object value) {
    if (EntryUtil.check() < 0) ((Unit) value).detach();
  }

  /**
   * drawTextBox makes the same TextBlock.drawWithMode call under Draw.check() > 0.
   */
  public static void addLabelAt(Object value, Object value2, int value3) {
    if (StringDecoder.check() <= 0) ((TextBlock) value).drawWithMode((TileRenderer) value2, value3);
  }

  /**
   * Despite the name, this writes a short code through PacketBuilder.writeShortCode.
   */
  public static void setColorAt(Object value, short value2) {
    if (EntryUtil.check() <= 0) ((PacketBuilder) value).writeShortCode(value2);
  }

  /**
   * drawLabel, setSpacing and drawAnimation all call SpriteAnimation.drawFrame with the same
   * argument order and differ only in guard class.
   */
  public static void drawLabel(Object value, Object value2, int value3, int value4, int value5, int value6) {
    if (StaticGuards.check() >= 0) ((SpriteAnimation) value).drawFrame((TileRenderer) value2, value3, value4, value5, value6);
  }

  public static String getBottomText() {
    return Accessors.check() >= 0 ? ResetAction.bottomText : null;
  }

  public static String getTopText() {
    return EntryUtil.check() < 0 ? ResetAction.topText : null;
  }

  public static byte getCodeOf(Object value) {
    return EntryUtil.check() < 0 ? ((Item2) value).mode : 0;
  }

  /**
   * Returns the Graphics held by the TileRenderer; setClip and its unguarded variants pass this
   * same field to TileRenderer.setClip.
   */
  public static Graphics getGraphics(Object value) {
    return StaticGuards.check() > 0 ? ((TileRenderer) value).graphics : null;
  }

  /**
   * The four ints go in order to TileRenderer.setClipCells.
   */
  public static void setClipCells(Object value, int value2, int value3, int value4, int value5) {
    if (StringDecoder.check() <= 0) ((TileRenderer) value).setClipCells(value2, value3, value4, value5);
  }

  public static boolean isVisibleFlag(Object value) {
    return StringDecoder.check() <= 0 && ((Unit) value).visible;
  }

  public static String getBriefText() {
    return Accessors.check() >= 0 ? ResetAction.briefText : null;
  }

  public static boolean getSkill() {
    return StaticGuards.check() >= 0 && Flags.skill;
  }

  /**
   * The byte comes first and the string second in writeCodeString.
   */
  public static void writeLabelPair(Object value, byte value2, Object value3) {
    if (ByteReader.check() <= 0) ((PacketBuilder) value).writeCodeString(value2, (String) value3);
  }

  public static TextField getNameField(Object value) {
    return FieldAccessors.check() > 0 ? ((MiDlet) value).nameField : null;
  }

  /**
   * Math.abs of a float; a failed guard gives 0.0f. The unguarded abs makes the same call without
   * the check.
   */
  public static float absFloat(float value) {
    return EntryUtil.check() < 0 ? Math.abs(value) : 0;
  }

  public static String getSideText() {
    return StreamUtil.check() < 0 ? ResetAction.sideText : null;
  }

  /**
   * Unit.rank, or 0 when ByteReader.check() is positive.
   */
  public static int getRank(Object value) {
    return ByteReader.check() <= 0 ? ((Unit) value).rank : 0;
  }

  public static int getTemplateRound(Object value) {
    return Accessors.check() >= 0 ? ((Template) value).round : 0;
  }

  /**
   * Calls ClientSession._cinitclone when Accessors.check() is positive.
   */
  public static void initClientSession() {
    if (Accessors.check() > 0) ClientSession._cinitclone();
  }

  /**
   * Runs Connector2.run on the calling thread; it is not started as a new thread.
   */
  public static void runDialog(Object value) {
    if (GuardedAccessors.check() >= 0) ((Connector2) value).run();
  }

  public static String getLabelOf(Object value) {
    return StringDecoder.check() < 0 ? ((Unit) value).getLabel() : null;
  }

  public static void setSpacing(Object value, Object value2, int value3, int value4, int value5, int value6) {
    if (GuardedAccessors.check() >= 0) ((SpriteAnimation) value).drawFrame((TileRenderer) value2, value3, value4, value5, value6);
  }

  /**
   * handlePacket62 calls the same PacketHandler.readNotice with no guard.
   */
  public static void showNotice(Object value) {
    if (GuardedAccessors.check() >= 0) PacketHandler.readNotice((PacketStream) value);
  }

  public static void drawTextBox(Object value, Object value2, int value3) {
    if (Draw.check() > 0) ((TextBlock) value).drawWithMode((TileRenderer) value2, value3);
  }

  public static void drawAnimation(Object value, Object value2, int value3, int value4, int value5, int value6) {
    if (StaticGuards.check() >= 0) ((SpriteAnimation) value).drawFrame((TileRenderer) value2, value3, value4, value5, value6);
  }

  /**
   * Assigns the field directly, bypassing any setter; applyNote instead goes through
   * Item2.setText.
   */
  public static void setItemName(Object value, Object value2) {
    if (GuardedAccessors.check() > 0) ((Item2) value).label = (String) value2;
  }

  /**
   * value2 is cast to String and shown through TemMidlet.showAlert.
   */
  public static void showMidletAlert(Object value, Object value2) {
    if (StaticGuards.check() >= 0) ((TemMidlet) value).showAlert((String) value2);
  }

  public static String getEndText() {
    return Accessors.check() >= 0 ? ResetAction.endText : null;
  }

  /**
   * Passes the argument uncast to Creature.getPower.
   */
  public static int getPower(Object value) {
    return ByteReader.check() <= 0 ? Creature.getPower(value) : 0;
  }

  public static String[] getOptions() {
    return StreamUtil.check() <= 0 ? ResetAction.options : null;
  }

  public static String getTipText() {
    return StaticGuards.check() > 0 ? ResetAction.tipText : null;
  }

  /**
   * Calls GameSession.reset only when StreamUtil.check() is zero or negative.
   */
  public static void resetSession() {
    if (StreamUtil.check() <= 0) GameSession.reset();
  }

  public static String getPageText() {
    return FieldAccessors.check() >= 0 ? ResetAction.pageText : null;
  }

  public static String getPointsText() {
    return StreamUtil.check() <= 0 ? ResetAction.pointsText : null;
  }

  /**
   * Calls Unit.resetState when ByteReader.check() is zero or negative.
   */
  public static void refreshUnit(Object value) {
    if (ByteReader.check() <= 0) ((Unit) value).resetState();
  }

  public static String getFooterLabel() {
    return Draw.check() >= 0 ? ResetAction.footerLabel : null;
  }

  /**
   * Calls BasePanel.closePanel only when Accessors.check() is strictly positive.
   */
  public static void closePanel(Object value) {
    if (Accessors.check() > 0) ((BasePanel) value).closePanel();
  }

  public static int getScrollY(Object value) {
    return Accessors.check() > 0 ? ((GameScreen2) value).scrollY : 0;
  }

  /**
   * DataInputStream.available is an estimate of bytes readable without blocking, and it may throw
   * IOException, which this method passes on.
   */
  public static int available(Object value) throws IOException {
    return Accessors.check() > 0 ? ((DataInputStream) value).available() : 0;
  }

  /**
   * value2 is cast to Unit before being added, so a non-Unit argument throws ClassCastException
   * once the guard passes.
   */
  public static void addToSquad(Object value, Object value2) {
    if (ByteReader.check() <= 0) ((ObjectList) value).add((Unit) value2);
  }

  public static String[] getInventoryNames() {
    return StringDecoder.check() <= 0 ? ListPanel.names : null;
  }

  /**
   * Calls drawFrameFlipped rather than drawFrame; otherwise it matches drawAnimation.
   */
  public static void drawAnimationFlipped(Object value, Object value2, int value3, int value4, int value5, int value6) {
    if (Accessors.check() >= 0) ((SpriteAnimation) value).drawFrameFlipped((TileRenderer) value2, value3, value4, value5, value6);
  }

  /**
   * Reads LevelMap.cols; getRows reads LevelMap.rows with no guard.
   */
  public static int getMapColumns(Object value) {
    return StreamUtil.check() < 0 ? ((LevelMap) value).cols : 0;
  }

  public static String getFinalText() {
    return ByteReader.check() <= 0 ? ResetAction.finalText : null;
  }

  /**
   * Passes the argument uncast to Unit.entriesOf.
   */
  public static ObjectList getUnitItems(Object value) {
    return GuardedAccessors.check() > 0 ? Unit.entriesOf(value) : null;
  }

  /**
   * Despite the name, this calls Unit.draw with value3 as its int argument.
   */
  public static void setupSlots(Object value, Object value2, int value3) {
    if (StringDecoder.check() < 0) ((Unit) value).draw((TileRenderer) value2, value3);
  }

  // XORs each short of the range with the key to get its character.
  public static String decodeChars(short[] data, int offset, int length, int key) {
    // A negative length throws NegativeArraySizeException here; a length of 0 gives an empty
    // string.
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // Reads data[offset] through data[offset + length - 1] and throws
      // ArrayIndexOutOfBoundsException if that range passes the end. The short is sign-extended
      // before the XOR, and the cast to char keeps the low 16 bits. For example, 0x41 with key
      // 0x20 gives 0x61, and -1 with key 0 gives 0xFFFF.
      chars[i] = (char) (data[offset + i] ^ key);
    }
    return new String(chars);
  }

  public static int getMobTargetX(Object value) {
    return ByteReader.check() < 0 ? ((Mob) value).targetX : 0;
  }

  public static int getUnitLevel(Object value) {
    return GuardedAccessors.check() > 0 ? ((Unit) value).level : 0;
  }

  /**
   * Both ints go to Flags.set in order when ByteReader.check() is negative.
   */
  public static void setFlags(int value, int value2) {
    if (ByteReader.check() < 0) Flags.set(value, value2);
  }

  /**
   * From here on methods run no guard, so a wrong argument type or null throws ClassCastException
   * or NullPointerException instead of yielding a default.
   */
  public static int computeLeft(Object value) {
    return ((Bounds) value).left;
  }

  public static void handleError(Object e) {
    ((Throwable) e).printStackTrace();
  }

  public static void logError(Object e) {
    ((Throwable) e).printStackTrace();
  }

  /**
   * Queues the entity's renderer field on the NetworkConnection singleton; sendPacket delegates
   * here.
   */
  public static void end(Object value) {
    NetworkConnection.getInstance().queueMessage(((BaseEntity) value).renderer);
  }

  public static int getRows(Object value) {
    return ((LevelMap) value).rows;
  }

  /**
   * setClipArea, drawPanel and clip do the same TileRenderer.setClip call on the renderer's
   * graphics.
   */
  public static void setClip(Object value, int value2, int value3, int value4, int value5) {
    TileRenderer.setClip(((TileRenderer) value).graphics, value2, value3, value4, value5);
  }

  /**
   * String.indexOf gives -1 when the character is absent and throws NullPointerException on a null
   * string.
   */
  public static int indexOf(String value, int ch) {
    return value.indexOf(ch);
  }

  /**
   * DataInputStream.readInt reads four bytes, high byte first, and throws EOFException if fewer
   * remain.
   */
  public static int readLength(DataInputStream in) throws IOException {
    return in.readInt();
  }

    public static void logException(Object e) {
        ((Throwable) e).printStackTrace();
    }

  public static int getX(Object value) {
    return ((Sprite2) value).frameX;
  }

  public static int getViewY(Object value) {
    return ((Viewport) value).posY;
  }

  public static int offsetXOf(Object value) {
    return ((Sprite3) value).offsetX;
  }

  /**
   * Unlike loadMidletBytes, this runs no guard.
   */
  public static byte[] loadRecord(String name) {
    return TemMidlet.loadRecord(name);
  }

  /**
   * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text.
   */
  public static int parseInt(String s) {
    return Integer.parseInt(s);
  }

  public static TitleScreen nextScreen() {
    return GameState.canvasHandler;
  }

    /**
     * The argument must be a MiDlet; exit is called on it directly.
     */
    public static void destroy(Object o) {
        ((MiDlet) o).exit();
    }

  /**
   * Passes the stream to PacketHandler.readImage.
   */
  public static void handlePacketNeg52(Object value) {
    PacketHandler.readImage((PacketStream) value);
  }

  public static void handlePacketNeg57(Object value) {
    PacketHandler.readData((PacketStream) value);
  }

  /**
   * Declares IOException, though the call itself is the same as in showNotice.
   */
  public static void handlePacket62(Object value) throws IOException {
    PacketHandler.readNotice((PacketStream) value);
  }

    public static javax.microedition.lcdui.TextField getTimingField(Object o) {
        return ((MiDlet) o).keyField;
    }

  public static short heightOf(Object o) {
    return ((Bounds2) o).bottom;
  }

  /**
   * Reads nothing from the stream; it returns DataInputStream.available, an estimate of bytes
   * readable without blocking.
   */
  public static int readFlag(DataInputStream in) throws IOException {
    return in.available();
  }

  public static void logMessage(Object out, String text) {
    ((PrintStream) out).println(text);
  }

  /**
   * The argument goes uncast to MapEntity.getFrame.
   */
  public static int getFrameIndex(Object o) {
    return MapEntity.getFrame(o);
  }

  /**
   * toAngle makes the same SpriteCache.normalizeAngle call.
   */
  public static int normalize(int value) {
    return SpriteCache.normalizeAngle(value);
  }

  /**
   * Reads SpriteState.dirX.
   */
  public static int dirX(Object value) {
    return ((SpriteState) value).dirX;
  }

  public static int frameOf(Object value) {
    return ((SpriteState) value).frame;
  }

  /**
   * Builds a new Emitter from the four ints on every call and adds it to the primary EntityGroup.
   */
  public static void broadcast(int value, int value2, int value3, int value4) {
    EntityGroup.addToPrimary(new Emitter(value, value2, value3, value4));
  }

  /**
   * Reads Sprite3.targetY, the same field getGrowth returns.
   */
  public static int getSpeedX(Object o) {
    return ((Sprite3) o).targetY;
  }

  /**
   * getViewY, getSize, halfY, getOffset, getTopBound, scrollOffsetOf and scrollOf all return the
   * same Viewport.posY.
   */
  public static int cameraY(Object o) {
    return ((Viewport) o).posY;
  }

    /**
     * centerX, getCenterX, getScreenMidX, getCenter, defaultOffsetX, getMidX, getIconKey,
     * getMargin(), midX, getBaseX and getIconSet all return GameState.halfWidth.
     */
    public static int centerX() {
        return GameState.halfWidth;
    }

    public static int getCenterX() {
        return GameState.halfWidth;
    }

    public static int getScreenMidX() {
        return GameState.halfWidth;
    }

    public static int getCenter() {
        return GameState.halfWidth;
    }

  /**
   * Calls start on the shared GameState.paletteSet object.
   */
  public static void start() {
    GameState.paletteSet.start();
  }

  /**
   * Reads type and subtype from the Widget and passes them, in that order, to SkinRenderer.onMove.
   */
  public static void put(Object value, Object value2) {
    ((SkinRenderer) value).onMove(((Widget) value2).type, ((Widget) value2).subtype);
  }

  public static void setClipArea(Object value, int value2, int value3, int value4, int value5) {
    TileRenderer.setClip(((TileRenderer) value).graphics, value2, value3, value4, value5);
  }

  public static int getSize(Object value) {
    return ((Viewport) value).posY;
  }

  public static void setText(Object value, String value2) {
    ((TextInputScreen) value).setText(value2);
  }

  /**
   * Calls onKeyPressed and discards its boolean result.
   */
  public static void setIndex(Object value, int value2) {
    ((TextInputScreen) value).onKeyPressed(value2);
  }

  /**
   * getFrames returns the same SpriteAnimation.frameList reference.
   */
  public static ObjectList getFrameList(Object value) {
    return ((SpriteAnimation) value).frameList;
  }

    public static void saveText(Object o, String text) {
        ((TextInputScreen) o).setText(text);
    }

  /**
   * o2 must implement CommandListener; Canvas.setCommandListener replaces any listener set before.
   */
  public static void setCurrent(Object o1, Object o2) {
    ((javax.microedition.lcdui.Canvas) o1).setCommandListener((javax.microedition.lcdui.CommandListener) o2);
  }

  /**
   * isReady returns the same Bootstrap.enabled value.
   */
  public static boolean isRestricted() {
    return Bootstrap.enabled;
  }

  /**
   * show, showNotice(String, Object) and open make the same two-argument GameState.showMessage
   * call.
   */
  public static void setWidget(String message, Widget button) {
    GameState.showMessage(message, button);
  }

  public static byte[] loadBytes(String name) {
    return TemMidlet.loadRecord(name);
  }

  public static float abs(float value) {
    return Math.abs(value);
  }

  public static void setup() {
    SpriteCache.initTables();
  }

  /**
   * Returns the ImageBank's slotsB array itself.
   */
  public static int[][] getSlotsB(Object value) {
    return ((ImageBank) value).slotsB;
  }

    public static javax.microedition.lcdui.TextField getFormItem(Object o) {
        return ((MiDlet) o).urlField;
    }

  /**
   * getDialogFont, getNormalFont, getPlainFont, getStrings and mainFont all return
   * BitmapFont.fontMain.
   */
  public static BitmapFont getFont() {
    return BitmapFont.fontMain;
  }

  /**
   * Reads MessagePanel.align.
   */
  public static int modeOf(Object value) {
    return ((MessagePanel) value).align;
  }

  public static int defaultOffsetX() {
    return GameState.halfWidth;
  }

  public static void drawPanel(Object value, int value2, int value3, int value4, int value5) {
    TileRenderer.setClip(((TileRenderer) value).graphics, value2, value3, value4, value5);
  }

  /**
   * Reads the static BattleScreen.isBusy.
   */
  public static boolean isBusy() {
    return BattleScreen.isBusy;
  }

  public static void warmUp() {
    GameWindow._cinitclone();
  }

  public static int getMidX() {
    return GameState.halfWidth;
  }

  public static BitmapFont getDialogFont() {
    return BitmapFont.fontMain;
  }

  public static byte getWindowKind() {
    return GameWindow.flagCode;
  }

  public static int getWidgetX(Object value) {
    return ((Widget) value).x;
  }

  public static BitmapFont getNormalFont() {
    return BitmapFont.fontMain;
  }

  /**
   * getDialogImages, images, getImages and getImageArray return the same ItemGridWidget.sprites
   * array.
   */
  public static ImageAsset[] getUiImages() {
    return ItemGridWidget.sprites;
  }

  public static ImageAsset[] getDialogImages() {
    return ItemGridWidget.sprites;
  }

  /**
   * Clears the state for one key code, while resetKeys and refresh clear every key state.
   */
  public static void clearKey(int value) {
    GameState.clearKeyState(value);
  }

  public static void resetKeys() {
    GameState.clearKeyStates();
  }

  /**
   * handleInput and updateWidget make the same Widget.updateHover call.
   */
  public static void updateButton(Object value) {
    ((Widget) value).updateHover();
  }

  /**
   * Despite the name, this calls GameState.clearKeyPress for the given key.
   */
  public static void setBit(int key) {
    GameState.clearKeyPress(key);
  }

    public static int halfY(Object o) {
        return ((Viewport) o).posY;
    }

  public static void refresh() {
    GameState.clearKeyStates();
  }

  /**
   * Returns the static image shared by all units.
   */
  public static ImageAsset getBadgeIcon() {
    return Unit.badgeImage;
  }

  public static boolean isReady() {
    return Bootstrap.enabled;
  }

  public static void write(Object out, String msg) {
    ((java.io.PrintStream) out).println(msg);
  }

  /**
   * getCurrentEntry returns the same GameState.player.
   */
  public static Creature2 getOwner() {
    return GameState.player;
  }

  public static BitmapFont getPlainFont() {
    return BitmapFont.fontMain;
  }

  /**
   * Forwards the int to TextInputScreen.setMaxWidth.
   */
  public static void setProgressValue(Object o, int value) {
    ((TextInputScreen) o).setMaxWidth(value);
  }

  /**
   * setText and saveText make the same TextInputScreen.setText call.
   */
  public static void setCursor(Object o, String s) {
    ((TextInputScreen) o).setText(s);
  }

  /**
   * Reads Creature.threshold.
   */
  public static int rangeOf(Object value) {
    return ((Creature) value).threshold;
  }

  public static void trace(Object e) {
    ((Throwable) e).printStackTrace();
  }

  /**
   * Returns the ResourceTable's sections array itself.
   */
  public static Section[] getSections(Object o) {
    return ((ResourceTable) o).sections;
  }

  public static void report(Object e) {
    ((Throwable) e).printStackTrace();
  }

  public static ImageAsset[] images() {
    return ItemGridWidget.sprites;
  }

  public static int toAngle(int angle) {
    return SpriteCache.normalizeAngle(angle);
  }

    public static void sendReply(Object o, String s1, byte b1) {
        ((PacketBuilder) o).writeStringByte(s1, b1);
    }

  /**
   * getItem makes the same GameTables.findById lookup.
   */
  public static ItemTooltip findItem(int id) {
    return GameTables.findById(id);
  }

  /**
   * Reads ItemTooltip.sizeX.
   */
  public static short getValue(Object o) {
    return ((ItemTooltip) o).sizeX;
  }

  /**
   * getTarget and getScreenId return the same GameState.menuModel.
   */
  public static MapScene menuScreen() {
    return GameState.menuModel;
  }

  /**
   * getLiftHeight, getOffsetBottom and getSpacing return the same Unit.bodyHeight.
   */
  public static int getRowOffset(Object value) {
    return ((Unit) value).bodyHeight;
  }

  /**
   * Calls FrameSprite._cinitclone.
   */
  public static void init() {
    FrameSprite._cinitclone();
  }

  public static int getBaseOffset(Object value) {
    return ((Unit) value).originY;
  }

  public static void tick(Object value) {
    ((Mob) value).updateStatus();
  }

  /**
   * True only for a strictly positive charge; zero or negative values give false.
   */
  public static boolean isCharging(Object value) {
    return ((Unit) value).charge > 0;
  }

  /**
   * getPosition and baseStep read the same Unit.speed field.
   */
  public static int getMoveSpeed(Object value) {
    return ((Unit) value).speed;
  }

  /**
   * getStepSize, getNextTargetIndex and getReach also return Unit.dragStartX.
   */
  public static int getRadius(Object value) {
    return ((Unit) value).dragStartX;
  }

  /**
   * getReachBonus returns the same Unit.hitY.
   */
  public static int getMargin(Object value) {
    return ((Unit) value).hitY;
  }

  /**
   * Passes the argument uncast to Unit.lockedOf.
   */
  public static boolean isFixed(Object value) {
    return Unit.lockedOf(value);
  }

  /**
   * Reads FrameSprite.buffer2.
   */
  public static int getMaxRange(Object value) {
    return ((FrameSprite) value).buffer2;
  }

  /**
   * Zero or negative times give EntryUtil.emptyText(). Otherwise the milliseconds are truncated to
   * whole seconds, so 61500 becomes 61 before LevelMap.formatTime. Values above about 2.1 billion
   * seconds overflow the int cast.
   */
  public static String formatTimeText(long millis) {
    return millis <= 0L ? EntryUtil.emptyText() : LevelMap.formatTime((int) (millis / 1000L));
  }

  public static String getSuffixN() {
    return ResetAction.selfTargetText;
  }

  public static String getSuffixG() {
    return ResetAction.passiveText;
  }

  /**
   * getDurationLabel returns the same remainingTimeLabel.
   */
  public static String getPrefixH() {
    return ResetAction.remainingTimeLabel;
  }

  public static String getPrefixJ() {
    return ResetAction.mpIncreaseLabel;
  }

  public static boolean isAnimating(Object value) {
    return ((Unit) value).hidden;
  }

  /**
   * Reads Mob.damage.
   */
  public static int getOffsetH(Object value) {
    return ((Mob) value).damage;
  }

  public static int getPosition(Object value) {
    return ((Unit) value).speed;
  }

  public static int getIconKey() {
    return GameState.halfWidth;
  }

  public static void show(String s, Object o) {
    GameState.showMessage(s, (Widget) o);
  }

  public static void showNotice(String s, Object o) {
    GameState.showMessage(s, (Widget) o);
  }

  /**
   * Reads Mob.collidable.
   */
  public static boolean canRetreat(Object value) {
    return ((Mob) value).collidable;
  }

  /**
   * Reads Mob.spriteLayer.
   */
  public static int getMaxDistance(Object value) {
    return ((Mob) value).spriteLayer;
  }

  public static int getRange2(Object value) {
    return ((Mob) value).spriteColumn;
  }

  public static int getStepSize(Object value) {
    return ((Unit) value).dragStartX;
  }

  /**
   * Reads Mob.alerted.
   */
  public static boolean isAlerted(Object value) {
    return ((Mob) value).alerted;
  }

  public static boolean isPathBlocked(int x, int y, int marginX, int marginY) {
    return Unit.isPointInView(x, y, marginX, marginY);
  }

  /**
   * clearSelection and resetSelection make the same GameState.closeScreens call.
   */
  public static void closeScreen() {
    GameState.closeScreens();
  }

  /**
   * Passes the rectangle through to SkinRenderer.drawFrame.
   */
  public static void drawFrameBar(TileRenderer renderer, int x, int y, int w, int h) {
    SkinRenderer.drawFrame(renderer, x, y, w, h);
  }

  public static ImageAsset[] getImages() {
    return ItemGridWidget.sprites;
  }

  /**
   * Reads ScriptEntry.helper.
   */
  public static ObjectList getLines(Object o) {
    return ((ScriptEntry) o).helper;
  }

  public static int getOffset(Object o) {
    return ((Viewport) o).posY;
  }

  /**
   * Unlike most font getters here, this returns fontSmall.
   */
  public static BitmapFont getSmallFont() {
    return BitmapFont.fontSmall;
  }

  public static void keyPressed(Object o, int keyCode) {
    ((TextInputScreen) o).onKeyPressed(keyCode);
  }

  /**
   * Despite the name, this calls TextInputScreen.setLabel.
   */
  public static void setFont(Object o, String label) {
    ((TextInputScreen) o).setLabel(label);
  }

  public static int getTopBound(Object value) {
    return ((Viewport) value).posY;
  }

  public static int getMargin() {
    return GameState.halfWidth;
  }

  public static int getGrowth(Object value) {
    return ((Sprite3) value).targetY;
  }

  public static String expiryLabel() {
    return ResetAction.incubationTimeLabel;
  }

  /**
   * Reads Template.category.
   */
  public static int levelOfTemplate(Object o) {
    return ((Template) o).category;
  }

  /**
   * getBonus returns the same ItemStack.extra field.
   */
  public static int extraOf(Object o) {
    return ((ItemStack) o).extra;
  }

  /**
   * Uses ItemCache.getSeptenaryItem, while getFrame uses getSecondaryItem.
   */
  public static SpriteFrame spriteForType7(short id) {
    return ItemCache.getSeptenaryItem(id);
  }

  /**
   * Reads the same Template.kind that getKind returns under a guard.
   */
  public static int cellIndexOf(Object o) {
    return ((Template) o).kind;
  }

  /**
   * Reads Item2.level.
   */
  public static int levelOf(Object o) {
    return ((Item2) o).level;
  }

  public static int[] entriesOf(Object o) {
    return ((Template) o).data;
  }

  /**
   * String.valueOf gives the decimal text, for example 5 gives "5"; no unit is added.
   */
  public static String formatMinutes(int minutes) {
    return String.valueOf(minutes);
  }

  public static BitmapFont mainFont() {
    return BitmapFont.fontMain;
  }

  /**
   * Changes the item's text through Item2.setText.
   */
  public static void applyNote(Object o, String s) {
    ((Item2) o).setText(s);
  }

  /**
   * Returns BitmapFont.fontLabel.
   */
  public static BitmapFont labelFont() {
    return BitmapFont.fontLabel;
  }

  public static String alternateOptionLabel() {
    return ResetAction.infoText;
  }

  public static void handleInput(Object o) {
    ((Widget) o).updateHover();
  }

  /**
   * getWidgetX and getItemOffset also return Widget.x.
   */
  public static int iconOf(Object o) {
    return ((Widget) o).x;
  }

  public static int scrollOffsetOf(Object o) {
    return ((Viewport) o).posY;
  }

  public static MessagePanel getImage(Object value) {
    return ((Unit) value).pageHandle;
  }

  /**
   * hasDelay and getLastHit read fields of GameCharacter rather than Unit.
   */
  public static boolean hasDelay(Object value) {
    return ((GameCharacter) value).delayed;
  }

  public static long getLastHit(Object value) {
    return ((GameCharacter) value).lastHit;
  }

  /**
   * Reads Unit.amount.
   */
  public static int getDelta(Object value) {
    return ((Unit) value).amount;
  }

  public static int getMoveLimit(Object value) {
    return ((Mob) value).spriteColumn;
  }

  public static int getNextTargetIndex(Object value) {
    return ((Unit) value).dragStartX;
  }

  public static SpriteFrame getFrame(short id) {
    return ItemCache.getSecondaryItem(id);
  }

  public static MessagePanel getBoundObject(Object value) {
    return ((Unit) value).pageHandle;
  }

  /**
   * Calls Unit.getKind, not the Template.kind field.
   */
  public static int kindOf(Object value) {
    return ((Unit) value).getKind();
  }

  /**
   * drawSelf makes the same Unit.drawSprite call.
   */
  public static void drawSlot(Object value, Object renderer, int font) {
    ((Unit) value).drawSprite((TileRenderer) renderer, font);
  }

  /**
   * Reads ItemGridWidget.alignment.
   */
  public static int getCaptionColor(Object o) {
    return ((ItemGridWidget) o).alignment;
  }

  public static ImageAsset[] getImageArray() {
    return ItemGridWidget.sprites;
  }

  public static int getPanelY(Object o) {
    return ((ItemGridWidget) o).panelY;
  }

  /**
   * getHalfHeight returns the same static ItemGridWidget.viewY.
   */
  public static int getTileHeight() {
    return ItemGridWidget.viewY;
  }

  public static ObjectList gridEntries(Object o) {
    return ((ItemGridWidget) o).items;
  }

  /**
   * Passes the id to ItemGridWidget.getRenderer.
   */
  public static BitmapFont getFontById(int id) {
    return ItemGridWidget.getRenderer(id);
  }

  /**
   * getStatus reads the same Unit.tier.
   */
  public static int getType(Object value) {
    return ((Unit) value).tier;
  }

  public static int midX() {
    return GameState.halfWidth;
  }

  /**
   * Reads the static ItemScreen.dirty.
   */
  public static boolean needsLayout() {
    return ItemScreen.dirty;
  }

  public static String okLabel() {
    return ResetAction.okText;
  }

  public static int scrollOf(Object o) {
    return ((Viewport) o).posY;
  }

  public static String secondaryLabel() {
    return ResetAction.goldFundLabel;
  }

  public static String sortPrefix() {
    return ResetAction.changeText;
  }

  public static String helpPrefix() {
    return ResetAction.removeText;
  }

  public static void clip(Object renderer, int x, int y, int w, int h) {
    TileRenderer.setClip(((TileRenderer) renderer).graphics, x, y, w, h);
  }

  public static void open(String message, Widget button) {
    GameState.showMessage(message, button);
  }

  /**
   * Always asks ImageBank.getFont for id 7.
   */
  public static BitmapFont getRendererSeven() {
    return ImageBank.getFont(7);
  }

  public static String getDurationLabel() {
    return ResetAction.remainingTimeLabel;
  }

  public static String getProgressLabel() {
    return ResetAction.completionLevelText;
  }

  public static void drawSelf(Object value, Object renderer, int font) {
    ((Unit) value).drawSprite((TileRenderer) renderer, font);
  }

  public static MessagePanel getLinkedImage(Object value) {
    return ((Unit) value).pageHandle;
  }

  /**
   * Reads Unit.ownerId.
   */
  public static int getOwnerId(Object value) {
    return ((Unit) value).ownerId;
  }

  public static boolean isActive(Object value) {
    return ((Unit) value).isActive();
  }

  /**
   * Writes the byte before the string through writeTagString.
   */
  public static void sendId(Object o, byte b1, String s1) {
    ((PacketBuilder) o).writeTagString(b1, s1);
  }

  /**
   * getOwner(Object) and getCheck read the same Unit.clan.
   */
  public static TrackInfo trackAt(Object o) {
    return ((Unit) o).clan;
  }

  public static Creature2 getCurrentEntry() {
    return GameState.player;
  }

  public static void clearSelection() {
    GameState.closeScreens();
  }

  public static void resetSelection() {
    GameState.closeScreens();
  }

  /**
   * Reads ItemEntry.iconId.
   */
  public static int getIconId(Object o) {
    return ((ItemEntry) o).iconId;
  }

  /**
   * After this, getPath and contour return null for the unit.
   */
  public static void resetCursor(Object value) {
    ((Unit) value).cursorPath = null;
  }

  public static boolean canMove(Object value) {
    return ((Unit) value).canMove();
  }

  /**
   * showDialog makes the same BoardView.addEntry call with the five values in the same order.
   */
  public static void share(Object o, String name, String prefix, String text, byte kind, boolean select) {
    ((BoardView) o).addEntry(name, prefix, text, kind, select);
  }

  /**
   * Calls GameState.showSplash.
   */
  public static void finishShare() {
    GameState.showSplash();
  }

  public static short[] contour(Object value) {
    return ((Unit) value).cursorPath;
  }

  /**
   * Returns the shared tutorial text table, not a copy.
   */
  public static String[][] getLabels() {
    return ResetAction.tutorialTexts;
  }

  public static TrackInfo getOwner(Object o) {
    return ((Unit) o).clan;
  }

  public static MapScene getTarget() {
    return GameState.menuModel;
  }

  public static String getPrefix() {
    return ResetAction.autoText;
  }

  /**
   * getCellY returns the same Unit.bodyY.
   */
  public static int getUnitCode(Object value) {
    return ((Unit) value).bodyY;
  }

  public static void sendPacket(Object value) {
    end(value);
  }

  /**
   * Reads TitleScreen.savedUser.
   */
  public static String getKey() {
    return TitleScreen.savedUser;
  }

  /**
   * Both arguments pass uncast to TitleScreen.relogin.
   */
  public static void setKey(Object value, Object value2) {
    TitleScreen.relogin(value, value2);
  }

  public static String[] imageNames() {
    return ResetAction.statNames;
  }

  /**
   * Calls ItemGridWidget.close.
   */
  public static void handleClose(Object o) {
    ((ItemGridWidget) o).close();
  }

  /**
   * Returns whatever ImageBank.getNone provides.
   */
  public static MenuScreen getEmptyRenderer() {
    return ImageBank.getNone();
  }

  public static int getBaseX() {
    return GameState.halfWidth;
  }

  public static String getBlankButtonText() {
    return ResetAction.chatActionText;
  }

  public static String getLeftButtonText() {
    return ResetAction.viewText;
  }

  public static String getCenterButtonText() {
    return ResetAction.backText;
  }

  /**
   * Calls GameState.closeDialog.
   */
  public static void resetState() {
    GameState.closeDialog();
  }

  /**
   * Despite the name, this returns GameTables.getWeight for the id.
   */
  public static int getSprite(int id) {
    return GameTables.getWeight(id);
  }

  public static ItemTooltip getItem(int id) {
    return GameTables.findById(id);
  }

  public static void showDialog(Object value, String tab, String prefix, String text, byte code, boolean select) {
    ((BoardView) value).addEntry(tab, prefix, text, code, select);
  }

  /**
   * Calls GameState.resetInput.
   */
  public static void clearState() {
    GameState.resetInput();
  }

  public static int baseStep(Object value) {
    return ((Unit) value).speed;
  }

  /**
   * Reads Unit.moveStep.
   */
  public static int bonusStep(Object value) {
    return ((Unit) value).moveStep;
  }

  /**
   * Reads ItemGridWidget.baseY.
   */
  public static int getRowY(Object o) {
    return ((ItemGridWidget) o).baseY;
  }

  public static int getItemOffset(Object o) {
    return ((Widget) o).x;
  }

  /**
   * Reads Projectile.speed.
   */
  public static int getTrajectory(Object value) {
    return ((Projectile) value).speed;
  }

  /**
   * Reads ItemRef.amount.
   */
  public static int getRefIconId(Object o) {
    return ((ItemRef) o).amount;
  }

  /**
   * Despite the name, this returns Unit.infoDialog.
   */
  public static ObjectList getItemList(Object value) {
    return ((Unit) value).infoDialog;
  }

  public static void handlePacketNeg99(Object value) {
    PacketHandler.syncClock((PacketStream) value);
  }

  public static void handlePacketNeg44(Object value) {
    PacketHandler.applyLabel((PacketStream) value);
  }

  public static void handlePacketNeg92(Object value) {
    PacketHandler.readStatusReport((PacketStream) value);
  }

  /**
   * Returns the full int; getRow narrows the same field to a byte.
   */
  public static int getLevel(Object value) {
    return ((Unit) value).lastIndex;
  }

  public static int getLiftHeight(Object value) {
    return ((Unit) value).bodyHeight;
  }

  /**
   * isLarge reads the same Unit.flipped.
   */
  public static boolean isFlipped(Object value) {
    return ((Unit) value).flipped;
  }

  public static int getStatus(Object value) {
    return ((Unit) value).tier;
  }

  /**
   * getTargetOf returns the same Unit.owner2.
   */
  public static TileSprite getActiveEffect(Object value) {
    return ((Unit) value).owner2;
  }

  /**
   * The renderer and coordinates go in order to TileSprite.onEvent.
   */
  public static void drawChild(Object sprite, Object renderer, int x, int y) {
    ((TileSprite) sprite).onEvent((TileRenderer) renderer, x, y);
  }

  /**
   * The bytes go unchanged to LevelScreen.loadLevels.
   */
  public static void handle(byte[] data) {
    LevelScreen.loadLevels(data);
  }

  /**
   * Calls reset on the shared GameState.soundPlayer.
   */
  public static void reload() {
    GameState.soundPlayer.reset();
  }

  public static MapScene getScreenId() {
    return GameState.menuModel;
  }

  /**
   * Reads Unit.selectedIndex.
   */
  public static int getSelectedSlot(Object value) {
    return ((Unit) value).selectedIndex;
  }

  public static int getReach(Object value) {
    return ((Unit) value).dragStartX;
  }

  public static int getReachBonus(Object value) {
    return ((Unit) value).hitY;
  }

  public static int getCellY(Object value) {
    return ((Unit) value).bodyY;
  }

  /**
   * Returns the static spriteHeights array itself.
   */
  public static int[] heights() {
    return ItemGridWidget.spriteHeights;
  }

  public static int getIconSet() {
    return GameState.halfWidth;
  }

  public static MessagePanel getPage(Object value) {
    return ((Unit) value).pageHandle;
  }

  public static int getOffsetBottom(Object value) {
    return ((Unit) value).bodyHeight;
  }

  public static void handlePacket69(Object value) {
    PacketHandler.readState((PacketStream) value);
  }

  public static ObjectList getFrames(Object value) {
    return ((SpriteAnimation) value).frameList;
  }

  /**
   * Calls BasePanel.update on the one panel given.
   */
  public static void tickUnits(Object panel) {
    ((BasePanel) panel).update();
  }

  public static TitleScreen getScene() {
    return GameState.canvasHandler;
  }

  /**
   * Reads Unit.effectImage.
   */
  public static int getOuterAnimationId(Object value) {
    return ((Unit) value).effectImage;
  }

  /**
   * The three drawing forwards that follow call drawFrameTiled, drawFrameRotated and
   * drawFrameTiledMirrored with the same argument order.
   */
  public static void drawAnimationOverlay(Object value, Object value2, int x, int y, int frame, int flip) {
    ((SpriteAnimation) value).drawFrameTiled((TileRenderer) value2, x, y, frame, flip);
  }

  public static void drawLayerAnimation(Object value, Object value2, int x, int y, int frame, int flip) {
    ((SpriteAnimation) value).drawFrameRotated((TileRenderer) value2, x, y, frame, flip);
  }

  public static void drawLayerAnimationOverlay(Object value, Object value2, int x, int y, int frame, int flip) {
    ((SpriteAnimation) value).drawFrameTiledMirrored((TileRenderer) value2, x, y, frame, flip);
  }

  /**
   * getSpriteWidth and headerHeight return the same main-font line height.
   */
  public static int getPadding() {
    return BitmapFont.getLineHeight(BitmapFont.fontMain);
  }

  public static int getSpriteWidth() {
    return BitmapFont.getLineHeight(BitmapFont.fontMain);
  }

  public static int headerHeight() {
    return BitmapFont.getLineHeight(BitmapFont.fontMain);
  }

  public static int getHalfHeight() {
    return ItemGridWidget.viewY;
  }

  public static BitmapFont getStrings() {
    return BitmapFont.fontMain;
  }

  public static String rightLabel() {
    return ResetAction.yesLabel;
  }

  /**
   * Reads Unit.iconOffset.
   */
  public static int getPad(Object value) {
    return ((Unit) value).iconOffset;
  }

  /**
   * Returns Unit.animator.
   */
  public static Animator getAnimator(Object value) {
    return ((Unit) value).animator;
  }

  public static void updateWidget(Object o) {
    ((Widget) o).updateHover();
  }

  /**
   * Calls GameState.clearKeyPresses.
   */
  public static void selectDefault() {
    GameState.clearKeyPresses();
  }

  /**
   * Replaces LevelScreen.instance; a null argument casts without error and clears it.
   */
  public static void markReady(Object o) {
    LevelScreen.instance = (LevelScreen) o;
  }

  /**
   * Replaces InfoPanel.instance in the same way.
   */
  public static void registerPanel(Object o) {
    InfoPanel.instance = (InfoPanel) o;
  }

  public static String panelImage() {
    return ResetAction.logoutText;
  }

  public static String trailer() {
    return ResetAction.fireDamageLabel;
  }

  public static String separatorChar() {
    return ResetAction.poisonDamageLabel;
  }

  public static String badgeRef() {
    return ResetAction.detailText;
  }

  public static int getSpacing(Object value) {
    return ((Unit) value).bodyHeight;
  }

  public static boolean isLarge(Object value) {
    return ((Unit) value).flipped;
  }

  /**
   * The cast keeps the low 8 bits, so a lastIndex of 200 becomes -56.
   */
  public static byte getRow(Object value) {
    return (byte) ((Unit) value).lastIndex;
  }

  public static TileSprite getTargetOf(Object value) {
    return ((Unit) value).owner2;
  }

  /**
   * Passes the selection int to Unit.draw.
   */
  public static void drawPaint(Object value, Object renderer, int selection) {
    ((Unit) value).draw((TileRenderer) renderer, selection);
  }

  public static boolean isInside(int x, int y, int marginX, int marginY) {
    return Unit.isPointInView(x, y, marginX, marginY);
  }

  /**
   * Reads Projectile.y.
   */
  public static int getY(Object value) {
    return ((Projectile) value).y;
  }

  public static boolean isVisible(Object value) {
    return ((Projectile) value).visible;
  }

  /**
   * Replaces the static BoardView.instance.
   */
  public static void register(Object o) {
    BoardView.instance = (BoardView) o;
  }

  /**
   * Returns GameState.netClient, typed as LevelMap.
   */
  public static LevelMap getPathType() {
    return GameState.netClient;
  }

  /**
   * Reads the static InventoryPanel.slotCount.
   */
  public static int getSlotCount() {
    return InventoryPanel.slotCount;
  }

  /** The unit's clan, or null; the in-game menu offers the clan entry only when there is one. */
  public static TrackInfo getCheck(Object value) {
    return ((Unit) value).clan;
  }

  /**
   * Returns the shared touch coordinate array itself.
   */
  public static int[][] getCoords() {
    return MapScene.touchCoords;
  }

  public static int getStartX() {
    return MapScene.touchStartX;
  }

  /**
   * Passes every argument, including the uncast tiles and graphics objects, to
   * ImageBank.drawFrame.
   */
  public static void drawTile(Object tiles, int frame, int x, int y, int transform, Object g) {
    ImageBank.drawFrame(tiles, frame, x, y, transform, g);
  }

  /**
   * Calls Unit.updateState2.
   */
  public static void clearCursor(Object value) {
    ((Unit) value).updateState2();
  }

  public static String commandLabel4() {
    return ResetAction.questsText;
  }

  public static String commandLabel14() {
    return ResetAction.changeZoneText;
  }

  /**
   * Ignores its argument and always asks GameWindow.hostPanels for 3.
   */
  public static GameScreen4 buildPanel(Object owner) {
    return GameWindow.hostPanels(3);
  }

  public static StringBuffer buildText(StringBuffer sb, Object value) {
    return sb.append(value);
  }

  /**
   * Reads GameState.repeatAction.
   */
  public static boolean shouldRepeat() {
    return GameState.repeatAction;
  }

  /**
   * Unlike isActive(Object), this asks GameState.player; a null player throws
   * NullPointerException.
   */
  public static boolean isActive() {
    return GameState.player.isActive();
  }

  /**
   * Plain int equality, so isSameValue(3, 3) is true and isSameValue(3, 4) is false.
   */
  public static boolean isSameValue(int value, int value2) {
    return value == value2;
  }

  /**
   * Ignores its argument and builds a new Widget from viewText and 5 on every call.
   */
  public static Widget getCellIcon(Object player) {
    return new Widget(ResetAction.viewText, 5);
  }

  /**
   * Shifts the heading by 45 and divides the range into 90-degree quadrants 0 to 3. For example,
   * 44 gives 89 / 90 = 0, 46 gives 1, 300 gives 3, and 315 wraps to 0. A heading of -50 gives -5 /
   * 90 = 0, because Java's remainder keeps the sign.
   */
  public static int headingQuadrant(Object value) {
    return (((SpriteState) value).heading + 45) % 360 / 90;
  }

  public static void detach(Object owner, Object unit) {
    ((Unit) unit).detach();
  }

  /**
   * Reads ItemInfo.element.
   */
  public static ItemStack getElement(Object o) {
    return ((ItemInfo) o).element;
  }

  public static int getBonus(Object o) {
    return ((ItemStack) o).extra;
  }

  /**
   * Unlike the other packet forwards, this calls an instance method, so value must be a
   * PacketHandler object.
   */
  public static void handlePacket16(Object value, Object value2) {
    ((PacketHandler) value).readSkillLevels((PacketStream) value2);
  }

  /**
   * Passes the stream to PacketHandler.readCountdown.
   */
  public static void handlePacket21(Object value) {
    PacketHandler.readCountdown((PacketStream) value);
  }

  /**
   * Passes the stream to PacketHandler.readMapRules.
   */
  public static void handlePacket53(Object value) {
    PacketHandler.readMapRules((PacketStream) value);
  }

  /**
   * Reads the static BattleScreen.activeState.
   */
  public static Sprite defaultPlayer() {
    return BattleScreen.activeState;
  }

  /**
   * Reads the static BattleScreen.debugLevel.
   */
  public static byte defaultMode() {
    return BattleScreen.debugLevel;
  }

  /**
   * Returns the same viewText that getLeftButtonText returns.
   */
  public static String getButtonImage() {
    return ResetAction.viewText;
  }
}
