/*
 * Gathers hundreds of small static entry points that cast an Object argument to a concrete game
 * type and then forward one call or read one field. Callers can reach game objects, packet
 * streams, rendering helpers and shared text this way without naming those types. The methods in
 * the first half test the sign of a guard value from another class, or from hashGuard here, before
 * doing anything. When that test fails they return null, 0, 0L, 0.0F or false, or do nothing. The
 * later methods forward with no test, while xorChars and the String overload of decodeText do
 * their own character work. A wrong argument type fails at the cast, and a null argument fails
 * when the forwarding branch dereferences it.
 */
package com.oblano;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import alneno.FieldAccessors;
import alneno.GuardedAccessors;
import alneno.StaticGuards;

import unnamed.MiDlet;
import unnamed.EntryUtil;
import unnamed.TileSprite;
import unnamed.SpriteAnimation;
import unnamed.ItemCache;
import unnamed.GameSplashScreen;
import unnamed.ProgressBar;
import unnamed.MapScene;
import unnamed.BattleScreen;
import unnamed.TileRenderer;
import unnamed.CacheEntry;
import unnamed.ActionRequest;
import unnamed.FileBrowser;
import unnamed.Utils;
import unnamed.GameSession;
import unnamed.GameWindow;
import unnamed.Sprite2;
import unnamed.ClockSlot;
import unnamed.Sprite3;
import unnamed.PropertyBag;
import unnamed.BallState;
import unnamed.TitleScreen;
import unnamed.PathWalker;
import unnamed.MapEntity;
import unnamed.ByteSerializer;
import unnamed.TileInfo;
import unnamed.Frame;
import unnamed.FriendsPanel;
import unnamed.Unit;
import unnamed.GameTables;
import unnamed.SpriteCache;
import unnamed.InventoryPanel;
import unnamed.ItemDef;
import unnamed.Widget;
import unnamed.TileFlags;
import unnamed.Item2;
import unnamed.GameScreen4;
import unnamed.StringTable;
import unnamed.Sprite4;
import unnamed.LevelMap;
import unnamed.Creature;
import unnamed.PageCache;
import unnamed.Projectile;
import unnamed.StatusScreen;
import unnamed.WaypointWalker;
import unnamed.SpriteFrame;
import unnamed.NetworkConnection;
import unnamed.Playfield;
import unnamed.TrackInfo;
import unnamed.MovingSprite;
import unnamed.KeyCodeMap;
import unnamed.Coordinate3;
import unnamed.Mob;
import unnamed.Rect;
import unnamed.PacketBuilder;
import unnamed.PageCache;
import unnamed.Unit2;
import unnamed.Product;
import unnamed.GameWindow;
import unnamed.StepController;
import unnamed.Ticker2;
import unnamed.ResetAction;
import unnamed.BoardPanel;
import unnamed.MenuScreen;
import unnamed.ResourceTable;
import unnamed.TextInputScreen;
import unnamed.ImageAsset;
import unnamed.PlayerState;
import unnamed.Animation;
import unnamed.Arena;
import unnamed.ObjectList;
import unnamed.Template;
import unnamed.ItemGridWidget;
import unnamed.Profile;
import unnamed.Creature2;
import unnamed.SkinRenderer;
import unnamed.PacketStream;
import unnamed.ChoiceDialog;
import unnamed.Vector2;
import unnamed.ImageBank;
import unnamed.TileBoard;
import unnamed.GameState;
import unnamed.TileSet;
import unnamed.Viewport;
import unnamed.Counts;
import unnamed.BackdropLayer;
import unnamed.BitmapFont;
import unnamed.Entity2;
import unnamed.MessagePage;
import unnamed.PacketHandler;
import unnamed.ObjectAccessors;
import unnamed.Settings2;
import unnamed.LevelTable;
import unnamed.RgbColor;
import unnamed.LevelScreen;
import unnamed.Sprite;
import unnamed.SkinConfig;
import unnamed.Emitter;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import unnamed.Settings;
import unnamed.InputDispatcher;
import unnamed.Hud;
import unnamed.GameScreen;
import unnamed.ClockSetting;
import unnamed.BasePanel;
import unnamed.MapRenderer;
import unnamed.Placement;
import unnamed.ScriptEntry;
import unnamed.BoardView;
import com.oblano.StringDecoder;

/**
 * Holds only static members and shares no data between its methods; the hashGuard-gated methods
 * all recompute the same value on every call.
 */
public class Accessors {
    /**
     * Public, mutable and set to 0x22 (34) when the class loads, so any class can reassign it.
     */
    public static int seed = 0x22;

    /**
     * Draws only when EntryUtil.guard() is negative; a zero or positive guard makes the call a
     * no-op, so nothing reaches Sprite.draw.
     */
    public static void drawSprite(Object o1, Object o2, int i1, int i2, int i3, int i4) {
        if (EntryUtil.guard() < 0) {
            ((Sprite)o1).draw((TileRenderer)o2, i1, i2, i3, i4);
        }
    }

    /**
     * Builds an i2-character string from child[i1] through child[i1 + i2 - 1], XORing each code
     * with i3 and keeping the low 16 bits through the char cast. For example, child[i1] = 0x41
     * with i3 = 0x22 gives a first character with code 0x63. A negative i2 throws
     * NegativeArraySizeException at the allocation, and a range past the array end throws
     * ArrayIndexOutOfBoundsException partway through.
     */
    public static String xorChars(short[] child, int i1, int i2, int i3) {
        char[] cl = new char[i2];
        for (int p = 0; p < i2; p++) {
            cl[p] = (char)(char)((int)child[i1 + p] ^ i3);
        }
        return new String(cl);
    }

    /**
     * Returns ResetAction.statusText only for a negative GuardedAccessors.guard(); zero or above
     * yields null, so callers must handle a null string.
     */
    public static String getStatusText() {
        return GuardedAccessors.guard() < 0 ? ResetAction.statusText : null;
    }

    /**
     * Runs LevelTable.initStatics only when Draw.guard() is positive; initLevelTableStatics
     * further down makes the same call with no test.
     */
    public static void initLevelTable() {
        if (Draw.guard() > 0) {
            LevelTable.initStatics();
        }
    }

    /**
     * Writes only when Guards.guard() is positive, and o2 must be a String[] or the cast throws
     * ClassCastException; sendChoices does the same write unconditionally.
     */
    public static void writeStringArray(Object o1, short s1, Object o2) {
        if (Guards.guard() > 0) {
            ((PacketBuilder)o1).writeStringArray(s1, (String[])o2);
        }
    }

    /**
     * Calls updateBadges only for a negative EntryUtil.guard(); otherwise the splash screen keeps
     * whatever badges it already has.
     */
    public static void updateBadgesIfReady(Object o1) {
        if (EntryUtil.guard() < 0) {
            ((GameSplashScreen)o1).updateBadges();
        }
    }

    /**
     * Passes all thirteen trailing values to Unit.addFrame in the same order, with o2 cast to
     * byte[]; it runs when Guards.guard() is zero or positive.
     */
    public static void addFrameTo(Object o1, int i1, int i2, int i3, int i4, int i5, int i6, int i7, Object o2, byte v1, long l1, byte v2, int i8, int i9) {
        if (Guards.guard() >= 0) {
            ((Unit)o1).addFrame(i1, i2, i3, i4, i5, i6, i7, (byte[])o2, v1, l1, v2, i8, i9);
        }
    }

    /**
     * Advances the animation only when EntryUtil.guard() is zero or negative.
     */
    public static void updateAnimation(Object o1) {
        if (EntryUtil.guard() <= 0) {
            ((Animation)o1).update();
        }
    }

    /**
     * Applies settings only for a negative ByteReader.guard(); a zero guard skips here, unlike the
     * methods that test <= 0.
     */
    public static void applySettings(Object o1) {
        if (ByteReader.guard() < 0) {
            ((Settings2)o1).apply();
        }
    }

    /**
     * Hands back the MiDlet's cmdCancel command when GuardedAccessors.guard() is zero or negative;
     * a positive guard gives null even for a valid MiDlet.
     */
    public static Command getExitCommand(Object o1) {
        return GuardedAccessors.guard() > 0 ? null : ((MiDlet)o1).cmdCancel;
    }

    public static String getLoadingText() {
        return EntryUtil.guard() > 0 ? null : ResetAction.loadingText;
    }

    /**
     * Recomputes the walker's path only when Guards.guard() is positive; clearArea further down
     * calls refreshPath with no test.
     */
    public static void refreshPathIfReady(Object o1) {
        if (Guards.guard() > 0) {
            ((PathWalker)o1).refreshPath();
        }
    }

    /**
     * Returns Item2.listA when GuardedAccessors.guard() is zero or negative; getSecondaryList
     * reads Item2.listB under a different guard.
     */
    public static ObjectList getPrimaryList() {
        return GuardedAccessors.guard() > 0 ? null : Item2.listA;
    }

    /**
     * Gated by hashGuard, so the result follows the sign of StringDecoder.hashOf, as traced at
     * hashGuard below.
     */
    public static String getConfirmText() {
        return hashGuard() > 0 ? ResetAction.confirmText : null;
    }

    /**
     * Turns a text of character pairs into bytes and then a String. Each character's position in
     * the alphabet built in one gives a small value, and each pair forms one byte with the first
     * character as the high half: characters at positions 3 and 10 give (3 << 4) | 10 = 58. The
     * input is read two characters per step, so its length is expected to be even. The short[]
     * overload of this name further down is a separate method.
     */
    public static String decodeText(String t) {
        int start = 0;
        // Both alphabets begin from EntryUtil.emptyString() and grow by one append per pass of the
        // loop below.
        String one = EntryUtil.emptyString();
        String two = EntryUtil.emptyString();
        // Appends fifteen times, for i = 0 through 14. one gets StaticGuards.indexKey(i) each
        // pass, so its character order fixes which nibble value each input character maps to.
        for (int i = 0; i < 0xf; i++) {
            one = Draw.toText(EntryUtil.append(EntryUtil.append(new StringBuffer(), one), StaticGuards.indexKey(i)));
            // two is fed a value that mixes ObjectAccessors.random() with the pass index i, so
            // unlike one it is not fixed by i alone; its length becomes keyLength below.
            two = Draw.toText(Draw.mixKey(EntryUtil.append(new StringBuffer(), two), (int)(ObjectAccessors.random() * 10) ^ i));
        }
        // An initial capacity of half the text length matches two characters per output byte, e.g.
        // 8 characters give room for 4 bytes; the stream grows past this if needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(ByteReader.lengthOf(t) / 2);
        int n = 0;
        while (n < ByteReader.lengthOf(t)) {
            int val1 = GuardedAccessors.indexOf(one, GuardedAccessors.charAt(t, n));
            int val2 = GuardedAccessors.indexOf(one, GuardedAccessors.charAt(t, n+1));
            int index = (val1 << 4) | val2;
            GuardedAccessors.write(baos, index);
            // Moving n by two consumes each pair once; the loop ends when n reaches or passes the
            // text length.
            n += 2;
        }
        // data.length is the number of pairs read, e.g. 4 for an 8-character text.
        byte[] data = GuardedAccessors.toByteArray(baos);
        int length = data.length;
        int keyLength = ByteReader.lengthOf(two);
        while (true) {
            // An empty input text gives an empty array, which goes straight to this branch and
            // returns an empty String.
            if (length <= 0) {
                // empty loop; it never runs when data is empty
                for (int i = start; i < data.length; i = ByteReader.lengthOf(EntryUtil.emptyString()) + 1) {
                }
                // new String(byte[]) decodes the bytes with the platform default character
                // encoding.
                return new String(data);
            }
            // always throws for a non-empty array
            data[-1] = (byte)(data[-1] ^ GuardedAccessors.charAt(two, -1 % keyLength));
        }
    }

    /**
     * readUTF takes a two-byte length followed by that many modified UTF-8 bytes; a positive
     * StringDecoder.guard() skips the read, leaving the stream position unchanged.
     */
    public static String readUtfString(Object o1) throws IOException {
        return StringDecoder.guard() > 0 ? null : ((DataInputStream)o1).readUTF();
    }

    /**
     * Paints when EntryUtil.guard() is zero or negative.
     */
    public static void paintCreature(Object o1, Object o2) {
        if (EntryUtil.guard() <= 0) {
            ((Creature2)o1).paint((TileRenderer)o2);
        }
    }

    /**
     * Returns titleText when Draw.guard() is zero or positive.
     */
    public static String getTitleText() {
        return Draw.guard() >= 0 ? ResetAction.titleText : null;
    }

    /**
     * The cast to short keeps the low 16 bits of frameIndex, so an index of 40000 comes back as
     * -25536; indexes up to 32767 pass unchanged.
     */
    public static short getFrameId(Object o1) {
        return GuardedAccessors.guard() > 0 ? 0 : (short)((SpriteFrame)o1).frameIndex;
    }

    /**
     * Math.abs maps -7 to 7 but leaves Integer.MIN_VALUE negative; a zero or negative
     * StaticGuards.guard() returns 0 instead of any magnitude.
     */
    public static int absValue(int i1) {
        return StaticGuards.guard() > 0 ? Math.abs(i1) : 0;
    }

    /**
     * Hands the raw Object to the static BallState.getDirection, so no cast happens here; a zero
     * or positive EntryUtil.guard() returns 0.
     */
    public static int getBallDirection(Object o1) {
        return EntryUtil.guard() < 0 ? BallState.getDirection(o1) : 0;
    }

    /**
     * Reads width only when FieldAccessors.guard() is positive; getExtentX further down reads
     * imageWidth, a different field of the same type.
     */
    public static int getSpriteWidth(Object o1) {
        return FieldAccessors.guard() > 0 ? ((Sprite2)o1).width : 0;
    }

    /**
     * Returns the shared SkinRenderer.frameImages array reference, so element changes made by a
     * caller are seen everywhere it is used.
     */
    public static ImageAsset[] getSkinImages() {
        return Draw.guard() >= 0 ? SkinRenderer.frameImages : null;
    }

    /**
     * Resets waypoint labels when hashGuard() is zero or positive; initWaypointLabels does the
     * same with no test.
     */
    public static void initWaypointWalker() {
        if (hashGuard() >= 0) {
            WaypointWalker.resetLabels();
        }
    }

    /**
     * Returns the Item2 state byte when FieldAccessors.guard() is positive, else 0.
     */
    public static byte getItemKind(Object o1) {
        return FieldAccessors.guard() > 0 ? ((Item2)o1).state : 0;
    }

    /**
     * Returns cancelText only for a positive Draw.guard(), while getTitleText above also accepts
     * zero.
     */
    public static String getCancelText() {
        return Draw.guard() > 0 ? ResetAction.cancelText : null;
    }

    /**
     * Calls getStatus only for a negative GuardedAccessors.guard(); getTargetRow makes the same
     * call unguarded.
     */
    public static int getMessageStatus(Object o1) {
        return GuardedAccessors.guard() < 0 ? ((MessagePage)o1).getStatus() : 0;
    }

    /**
     * When StringDecoder.guard() is exactly 0 this returns errorText, but getNoticeText returns
     * null for the same 0, because one tests > 0 and the other >= 0.
     */
    public static String getErrorText() {
        return StringDecoder.guard() > 0 ? null : ResetAction.errorText;
    }

    /**
     * Reads columnSpan only when Guards.guard() is positive.
     */
    public static int getColumnSpan(Object o1) {
        return Guards.guard() > 0 ? ((Unit)o1).columnSpan : 0;
    }

    /**
     * Returns the sprite's layer for a negative EntryUtil.guard(), else 0.
     */
    public static short getSpriteLayer(Object o1) {
        return EntryUtil.guard() < 0 ? ((Sprite)o1).layer : 0;
    }

    /**
     * Hands out the shared helpPages array itself, so both levels stay writable by callers.
     */
    public static String[][] getHelpPages() {
        return Draw.guard() >= 0 ? ResetAction.helpPages : null;
    }

    /**
     * Reads the static Settings2.quality when StringDecoder.guard() is zero or negative.
     */
    public static byte getQuality() {
        return StringDecoder.guard() > 0 ? 0 : Settings2.quality;
    }

    /**
     * A negative StaticGuards.guard() gives null; zero or positive returns the widget's lines
     * array, the same one getLines reads with no test.
     */
    public static String[] getWidgetLines(Object o1) {
        return StaticGuards.guard() < 0 ? null : ((Widget)o1).lines;
    }

    /**
     * Attaches with a null argument when ByteReader.guard() is zero or negative; selectDefault and
     * closeScreen make the same call unguarded.
     */
    public static void showMenu(Object o1) {
        if (ByteReader.guard() <= 0) {
            ((MenuScreen)o1).attach(null);
        }
    }

    /**
     * Draws when FieldAccessors.guard() is zero or positive; drawAnimationFrame makes the
     * identical call under hashGuard instead.
     */
    public static void drawAnimationRegion(Object o1, Object o2, int i1, int i2, int i3, int i4) {
        if (FieldAccessors.guard() >= 0) {
            ((SpriteAnimation)o1).drawFrame((TileRenderer)o2, i1, i2, i3, i4);
        }
    }

    /**
     * Reads GameState.storedOption for a negative EntryUtil.guard(); isMusicEnabled reads the same
     * field, so the two differ only in which guard they test and how they treat zero.
     */
    public static boolean isSoundEnabled() {
        return EntryUtil.guard() < 0 ? GameState.storedOption : false;
    }

    /**
     * Returns waitText when GuardedAccessors.guard() is zero or negative.
     */
    public static String getWaitText() {
        return GuardedAccessors.guard() > 0 ? null : ResetAction.waitText;
    }

    /**
     * A negative Guards.guard() gives null; zero or positive returns the session's mainWidget.
     */
    public static Widget getMainWidget(Object o1) {
        return Guards.guard() < 0 ? null : ((GameSession)o1).mainWidget;
    }

    /**
     * Sets the unit offset when FieldAccessors.guard() is zero or positive.
     */
    public static void setOffsetAt(Object o1, int i1) {
        if (FieldAccessors.guard() >= 0) {
            ((Unit)o1).setOffset(i1);
        }
    }

    /**
     * The then-branch is empty, so the work happens only when EntryUtil.guard() is zero or
     * negative; o1 is cast to Mob before reaching the static Unit.updatePathStep.
     */
    public static void layoutPair(Object o1, int i1, int i2) {
        if (EntryUtil.guard() > 0) {
            // empty
        } else {
            Unit.updatePathStep((Mob)o1, i1, i2);
        }
    }

    /**
     * Quits through TemMidlet when ByteReader.guard() is zero or negative.
     */
    public static void quitMidlet() {
        if (ByteReader.guard() <= 0) {
            TemMidlet.quit();
        }
    }

    /**
     * Calls recycle on the Creature, only when StaticGuards.guard() is zero or positive.
     */
    public static void tickCreature(Object o1) {
        if (StaticGuards.guard() >= 0) {
            ((Creature)o1).recycle();
        }
    }

    /**
     * Returns okText for a positive FieldAccessors.guard(), else null.
     */
    public static String getOkText() {
        return FieldAccessors.guard() > 0 ? ResetAction.okText : null;
    }

    /**
     * Reads the count field of Unit2; getUnit2Total reads total under a different guard.
     */
    public static int getUnit2Count(Object o1) {
        return FieldAccessors.guard() > 0 ? ((Unit2)o1).count : 0;
    }

    /**
     * Returns false for a positive StringDecoder.guard(); otherwise whatever GameWindow.isActive()
     * reports.
     */
    public static boolean isGameScreenVisible() {
        return StringDecoder.guard() > 0 ? false : GameWindow.isActive();
    }

    /**
     * Returns the TitleScreen.titleBytes array reference only for a negative
     * GuardedAccessors.guard().
     */
    public static byte[] getLogoData() {
        return GuardedAccessors.guard() < 0 ? TitleScreen.titleBytes : null;
    }

    public static String getCloseText() {
        return EntryUtil.guard() > 0 ? null : ResetAction.closeText;
    }

    /**
     * Returns tileSprite when ByteReader.guard() is zero or negative.
     */
    public static TileSprite getUnitTileSprite(Object o1) {
        return ByteReader.guard() <= 0 ? ((Unit)o1).tileSprite : null;
    }

    public static String getBackText() {
        return EntryUtil.guard() > 0 ? null : ResetAction.backText;
    }

    /**
     * Gated by hashGuard; drawAnimationRegion makes the same SpriteAnimation.drawFrame call with
     * the same arguments under FieldAccessors.
     */
    public static void drawAnimationFrame(Object o1, Object o2, int i1, int i2, int i3, int i4) {
        if (hashGuard() >= 0) {
            ((SpriteAnimation)o1).drawFrame((TileRenderer)o2, i1, i2, i3, i4);
        }
    }

    /**
     * Reads MapScene.loaded when ByteReader.guard() is zero or negative.
     */
    public static boolean isMapSceneLoaded() {
        return ByteReader.guard() > 0 ? false : MapScene.loaded;
    }

    public static String[] getMenuItems() {
        return GuardedAccessors.guard() > 0 ? null : ResetAction.menuItems;
    }

    /**
     * Only a negative EntryUtil.guard() yields extraOptions; getHeaderLines reads the same field
     * with no test.
     */
    public static String[] getExtraOptions(Object o1) {
        return EntryUtil.guard() >= 0 ? null : ((ItemGridWidget)o1).extraOptions;
    }

    /**
     * Returns the BoardPanel mode for a negative StringDecoder.guard(); getMode reads it
     * unguarded.
     */
    public static byte getBoardMode(Object o1) {
        return StringDecoder.guard() < 0 ? ((BoardPanel)o1).mode : 0;
    }

    /**
     * Returns the input screen's active flag when hashGuard() is positive; activeOf reads it
     * without a test.
     */
    public static boolean isEditing(Object o1) {
        return hashGuard() > 0 ? ((TextInputScreen)o1).active : false;
    }

    /**
     * Reads the same field as isSoundEnabled, gated by StaticGuards.guard() >= 0.
     */
    public static boolean isMusicEnabled() {
        return StaticGuards.guard() >= 0 ? GameState.storedOption : false;
    }

    /**
     * Returns fontMain unless EntryUtil.guard() is positive; getFont, bodyFont and several other
     * unguarded methods below return the same font.
     */
    public static BitmapFont getDefaultFont() {
        return EntryUtil.guard() > 0 ? null : BitmapFont.fontMain;
    }

    /**
     * Looks up a MapEntity only when hashGuard() is positive; find(type, level) further down makes
     * the same lookup with no test.
     */
    public static MapEntity findMapEntity(int i1, int i2) {
        return hashGuard() <= 0 ? null : MapEntity.find(i1, i2);
    }

    /**
     * Passes the stream to the static PacketHandler.handleMove for a negative EntryUtil.guard();
     * handlePacket41 calls it unconditionally.
     */
    public static void handleMove(Object o1) {
        if (EntryUtil.guard() < 0) {
            PacketHandler.handleMove((PacketStream)o1);
        }
    }

    public static String getAcceptText() {
        return hashGuard() <= 0 ? null : ResetAction.acceptText;
    }

    /**
     * Casts o1 to String and calls the GameState.showMessage overload that takes a byte code; runs
     * for a positive StaticGuards.guard().
     */
    public static void showStateMessage(Object o1, byte v1) {
        if (StaticGuards.guard() > 0) {
            GameState.showMessage((String)o1, v1);
        }
    }

    /**
     * Returns the bank's frame only for a positive FieldAccessors.guard(); imageOf reads the same
     * field with no test.
     */
    public static ImageAsset getBankImage(Object o1) {
        return FieldAccessors.guard() <= 0 ? null : ((ImageBank)o1).frame;
    }

    /**
     * Forwards the five values to GameSession.sendToAll in order, with o1 cast to ObjectList.
     */
    public static void queueSend(int i1, int i2, byte v1, Object o1, byte v2) {
        if (FieldAccessors.guard() >= 0) {
            GameSession.sendToAll(i1, i2, v1, (ObjectList)o1, v2);
        }
    }

    /**
     * Spawns markers when Guards.guard() is zero or positive.
     */
    public static void spawnMarker(int i1, byte v1) {
        if (Guards.guard() >= 0) {
            GameSession.spawnMarkers(i1, v1);
        }
    }

    /**
     * Returns null unless StringDecoder.guard() is negative.
     */
    public static String getNoticeText() {
        return StringDecoder.guard() >= 0 ? null : ResetAction.noticeText;
    }

    /**
     * Advances the Sprite3 frame only for a positive hashGuard().
     */
    public static void advanceSprite(Object o1) {
        if (hashGuard() > 0) {
            ((Sprite3)o1).advanceFrame();
        }
    }

    /**
     * A negative hashGuard() gives null; otherwise MenuScreen.sharedFontB, the field getInputState
     * returns with no test.
     */
    public static Viewport getSecondaryViewport() {
        return hashGuard() < 0 ? null : MenuScreen.sharedFontB;
    }

    public static String[][] getTutorialPages() {
        return GuardedAccessors.guard() > 0 ? null : ResetAction.tutorialPages;
    }

    /**
     * Opens a notice only for a positive Draw.guard(); sendOpenPage makes the same
     * GameState.openNotice call unguarded.
     */
    public static void showStateDialog(Object o1, Object o2, int i1, int i2, byte v) {
        if (Draw.guard() > 0) {
            GameState.openNotice((String)o1, (String)o2, i1, i2, v);
        }
    }

    /**
     * Closes the window when Guards.guard() is zero or positive; applyFont further down also calls
     * close on a GameWindow.
     */
    public static void closeGameScreen(Object o1) {
        if (Guards.guard() >= 0) {
            ((GameWindow)o1).close();
        }
    }

    public static String getDeclineText() {
        return GuardedAccessors.guard() >= 0 ? null : ResetAction.declineText;
    }

    /**
     * Writes two bytes when ByteReader.guard() is zero or negative; sendCommand does the same
     * write with no test.
     */
    public static void writeBytePair(Object o1, byte v1, byte v2) {
        if (ByteReader.guard() <= 0) {
            ((PacketBuilder)o1).writeTwoBytes(v1, v2);
        }
    }

    /**
     * Returns the Mob's lastUpdate, or 0L for a positive GuardedAccessors.guard().
     */
    public static long getMobLastUpdate(Object o1) {
        return GuardedAccessors.guard() > 0 ? 0L : ((Mob)o1).lastUpdate;
    }

    public static int getSpriteIndex(Object o1) {
        return ByteReader.guard() > 0 ? 0 : ((Sprite4)o1).index;
    }

    /**
     * Returns columnCount only for a positive Guards.guard().
     */
    public static int getColumnCount(Object o1) {
        return Guards.guard() <= 0 ? 0 : ((Unit)o1).columnCount;
    }

    /**
     * Evicts expired page-cache entries when Draw.guard() is zero or positive.
     */
    public static void resetPageCache() {
        if (Draw.guard() >= 0) {
            PageCache.evictExpired();
        }
    }

    public static String getSelectText() {
        return StringDecoder.guard() > 0 ? null : ResetAction.selectText;
    }

    public static String getNextText() {
        return Draw.guard() <= 0 ? null : ResetAction.nextText;
    }

    /**
     * Only a negative ByteReader.guard() yields prevText.
     */
    public static String getPrevText() {
        return ByteReader.guard() < 0 ? ResetAction.prevText : null;
    }

    public static String getSaveText() {
        return Guards.guard() < 0 ? null : ResetAction.saveText;
    }

    public static String getExitText() {
        return GuardedAccessors.guard() >= 0 ? null : ResetAction.exitText;
    }

    /**
     * Paints the Entity2 when ByteReader.guard() is zero or negative; drawEntity is the unguarded
     * form.
     */
    public static void paintEntity(Object o1, Object o2) {
        if (ByteReader.guard() <= 0) {
            ((Entity2)o1).paint((TileRenderer)o2);
        }
    }

    /**
     * Lays out slots from o2 cast to ObjectList, only for a positive Draw.guard().
     */
    public static void loadLevelScreen(Object o1, Object o2) {
        if (Draw.guard() > 0) {
            ((LevelScreen)o1).layoutSlots((ObjectList)o2);
        }
    }

    /**
     * Returns lastIndex when EntryUtil.guard() is zero or negative, else 0.
     */
    public static short getLastIndex(Object o1) {
        return EntryUtil.guard() <= 0 ? ((Unit)o1).lastIndex : 0;
    }

    /**
     * Ensures the item cache is set up when FieldAccessors.guard() is zero or positive; initialize
     * further down calls ItemCache.initCache, a different method.
     */
    public static void initItemCache() {
        if (FieldAccessors.guard() >= 0) {
            ItemCache.ensureInitialized();
        }
    }

    public static int getFieldHeight(Object o1) {
        return Guards.guard() <= 0 ? 0 : ((Unit)o1).fieldHeight;
    }

    /**
     * Returns flags for a positive Guards.guard(); getSide reads the separate height field of the
     * same type.
     */
    public static byte getTileFlags(Object o1) {
        return Guards.guard() <= 0 ? 0 : ((TileFlags)o1).flags;
    }

    /**
     * Ensures PacketHandler is set up when GuardedAccessors.guard() is zero or negative.
     */
    public static void initPacketHandler() {
        if (GuardedAccessors.guard() <= 0) {
            PacketHandler.ensureInitialized();
        }
    }

    /**
     * Returns null unless Draw.guard() is positive; getBody returns the same getInput() with no
     * test.
     */
    public static DataInputStream getPacketInput(Object o1) {
        return Draw.guard() <= 0 ? null : ((PacketStream)o1).getInput();
    }

    /**
     * Sets an image slot from a TileSet when Draw.guard() is zero or positive; setAlign,
     * layoutWidget and placeWidget make the same call unguarded.
     */
    public static void drawWidgetTileSet(Object o1, Object o2, int i1, int i2) {
        if (Draw.guard() >= 0) {
            ((Widget)o1).setImageAt((TileSet)o2, i1, i2);
        }
    }

    public static void initStatusScreen() {
        if (Draw.guard() >= 0) {
            StatusScreen.ensureInitialized();
        }
    }

    public static String getDeleteText() {
        return GuardedAccessors.guard() < 0 ? ResetAction.deleteText : null;
    }

    /**
     * Returns the flags byte; a negative Guards.guard() gives 0.
     */
    public static byte getTrackChannel(Object o1) {
        return Guards.guard() < 0 ? 0 : ((TrackInfo)o1).flags;
    }

    /**
     * Returns the MiDlet's textBox unless StaticGuards.guard() is negative; getTextBox reads it
     * unguarded.
     */
    public static TextBox getMiDletBox(Object o1) {
        return StaticGuards.guard() < 0 ? null : ((MiDlet)o1).textBox;
    }

    /**
     * Returns the skin background when GuardedAccessors.guard() is zero or negative.
     */
    public static ImageAsset getSkinBackground() {
        return GuardedAccessors.guard() <= 0 ? SkinRenderer.background : null;
    }

    public static void initLevelMap() {
        if (FieldAccessors.guard() >= 0) {
            LevelMap.initStatics();
        }
    }

    /**
     * Calls a method on a handler instance, unlike the static PacketHandler.handle* calls
     * elsewhere; runs when ByteReader.guard() is zero or negative.
     */
    public static void handleUpdate(Object o1, Object o2) {
        if (ByteReader.guard() <= 0) {
            ((PacketHandler)o1).handleUpdate((PacketStream)o2);
        }
    }

    /**
     * Writes a byte and an int only for a negative ByteReader.guard().
     */
    public static void writeByteInt(Object o1, byte v1, int i1) {
        if (ByteReader.guard() < 0) {
            ((PacketBuilder)o1).writeByteInt(v1, i1);
        }
    }

    /**
     * Parses only when FieldAccessors.guard() is zero or positive; text such as "12a", or a value
     * past the long range such as "9223372036854775808", throws NumberFormatException.
     */
    public static long parseLongValue(Object o1) {
        return FieldAccessors.guard() >= 0 ? Long.parseLong((String)o1) : 0L;
    }

    /**
     * Writes a short when hashGuard() is zero or positive; request and reportError make the same
     * write unguarded.
     */
    public static void writeShortValue(Object o1, short s1) {
        if (hashGuard() >= 0) {
            ((PacketBuilder)o1).writeShort(s1);
        }
    }

    /**
     * Passes the stream to PacketHandler.handleChat when EntryUtil.guard() is zero or negative;
     * handlePacket7 calls it unconditionally.
     */
    public static void handleChat(Object o1) {
        if (EntryUtil.guard() <= 0) {
            PacketHandler.handleChat((PacketStream)o1);
        }
    }

    /**
     * Returns keyCode unless Guards.guard() is negative; getUseRange reads the same field
     * unguarded.
     */
    public static int getKeyCode(Object o1) {
        return Guards.guard() < 0 ? 0 : ((KeyCodeMap)o1).keyCode;
    }

    /**
     * Sets the renderer colour index for a positive Guards.guard().
     */
    public static void setRendererColor(Object o1, int i1) {
        if (Guards.guard() > 0) {
            ((TileRenderer)o1).setColorIndex(i1);
        }
    }

    /**
     * Returns the connection status unless hashGuard() is negative.
     */
    public static int getConnectionStatus(Object o1) {
        return hashGuard() < 0 ? 0 : ((NetworkConnection)o1).status;
    }

    /**
     * Returns the entry's data array reference when EntryUtil.guard() is zero or negative.
     */
    public static byte[] getCacheData(Object o1) {
        return EntryUtil.guard() <= 0 ? ((CacheEntry)o1).data : null;
    }

    /**
     * Returns pixelWidth unless StaticGuards.guard() is negative; getCols and its twins read cols,
     * a different field.
     */
    public static int getLevelWidth(Object o1) {
        return StaticGuards.guard() < 0 ? 0 : ((LevelMap)o1).pixelWidth;
    }

    /**
     * Returns frame unless Guards.guard() is negative.
     */
    public static int getSpriteFrame(Object o1) {
        return Guards.guard() < 0 ? 0 : ((Sprite3)o1).frame;
    }

    public static String getEmptyText() {
        return GuardedAccessors.guard() < 0 ? ResetAction.emptyText : null;
    }

    public static String getSendText() {
        return EntryUtil.guard() > 0 ? null : ResetAction.sendText;
    }

    /**
     * Calls getFlagAt at (i1, i2) when StringDecoder.guard() is zero or negative; getTileIndex
     * uses toTileIndex, a different method.
     */
    public static int getTileAt(Object o1, int i1, int i2) {
        return StringDecoder.guard() > 0 ? 0 : ((LevelMap)o1).getFlagAt(i1, i2);
    }

    /**
     * Returns width as a short, only for a positive FieldAccessors.guard(); rectWidth reads it
     * unguarded.
     */
    public static short getRectWidth(Object o1) {
        return FieldAccessors.guard() <= 0 ? 0 : ((Rect)o1).width;
    }

    public static String[][] getQuestPages() {
        return GuardedAccessors.guard() < 0 ? ResetAction.questPages : null;
    }

    /**
     * Returns rowCount when EntryUtil.guard() is zero or negative.
     */
    public static int getRowCount(Object o1) {
        return EntryUtil.guard() <= 0 ? ((Unit)o1).rowCount : 0;
    }

    /**
     * Returns lastTick unless StaticGuards.guard() is negative.
     */
    public static long getLastTick(Object o1) {
        return StaticGuards.guard() < 0 ? 0L : ((Unit)o1).lastTick;
    }

    /**
     * Returns TileSprite.sharedState when StringDecoder.guard() is zero or negative; table()
     * returns it unguarded.
     */
    public static PropertyBag getTileSpriteProperties() {
        return StringDecoder.guard() > 0 ? null : TileSprite.sharedState;
    }

    /**
     * Reads height only for a positive StaticGuards.guard(), while getSpriteWidth tests
     * FieldAccessors, so width and height can disagree on whether they return 0.
     */
    public static int getSpriteHeight(Object o1) {
        return StaticGuards.guard() <= 0 ? 0 : ((Sprite2)o1).height;
    }

    /**
     * Returns iconBack when EntryUtil.guard() is zero or negative.
     */
    public static Image getIconBack(Object o1) {
        return EntryUtil.guard() <= 0 ? ((FileBrowser)o1).iconBack : null;
    }

    /**
     * Returns the static column count from ItemGridWidget when StringDecoder.guard() is zero or
     * negative.
     */
    public static int getGridColumns() {
        return StringDecoder.guard() <= 0 ? ItemGridWidget.getColumnCount() : 0;
    }

    /**
     * Draws only for a positive FieldAccessors.guard(); drawButton, paintButton and drawChild make
     * the same call unguarded.
     */
    public static void drawWidget(Object o1, Object o2, int i1, int i2) {
        if (FieldAccessors.guard() > 0) {
            ((Widget)o1).draw((TileRenderer)o2, i1, i2);
        }
    }

    /**
     * Updates the viewport when FieldAccessors.guard() is zero or positive.
     */
    public static void updateViewport(Object o1) {
        if (FieldAccessors.guard() >= 0) {
            ((Viewport)o1).update();
        }
    }

    /**
     * Calls handleStatus when StringDecoder.guard() is zero or negative; handlePacket76 is the
     * unguarded form.
     */
    public static void handleStatus(Object o1) {
        if (StringDecoder.guard() <= 0) {
            PacketHandler.handleStatus((PacketStream)o1);
        }
    }

    public static String getInfoText() {
        return GuardedAccessors.guard() > 0 ? null : ResetAction.infoText;
    }

    /**
     * Returns payload unless FieldAccessors.guard() is negative; getPayload reads it unguarded.
     */
    public static byte[] getSerializerBuffer(Object o1) {
        return FieldAccessors.guard() < 0 ? null : ((ByteSerializer)o1).payload;
    }

    /**
     * Runs Item2.initStatics when StaticGuards.guard() is zero or positive; prepare() with no
     * arguments makes the same call unguarded.
     */
    public static void initItems() {
        if (StaticGuards.guard() >= 0) {
            Item2.initStatics();
        }
    }

    /**
     * Draws the entity only for a negative GuardedAccessors.guard().
     */
    public static void drawMapEntity(Object o1, Object o2, int i1, int i2) {
        if (GuardedAccessors.guard() < 0) {
            ((MapEntity)o1).draw((TileRenderer)o2, i1, i2);
        }
    }

    /**
     * Calls handleItem only for a negative GuardedAccessors.guard(); handlePacket61 calls it
     * unconditionally.
     */
    public static void handleItem(Object o1) {
        if (GuardedAccessors.guard() < 0) {
            PacketHandler.handleItem((PacketStream)o1);
        }
    }

    public static String[] getOptionItems() {
        return StringDecoder.guard() <= 0 ? ResetAction.optionItems : null;
    }

    /**
     * Calls the static SkinRenderer.drawPanel with o2 cast to String as the title; drawFrame,
     * fillBox and drawWindow call it unguarded.
     */
    public static void drawPanel(Object o1, int i1, int i2, int i3, int i4, Object o2) {
        if (Draw.guard() >= 0) {
            SkinRenderer.drawPanel((TileRenderer)o1, i1, i2, i3, i4, (String)o2);
        }
    }

    public static String getRetryText() {
        return EntryUtil.guard() <= 0 ? ResetAction.retryText : null;
    }

    /**
     * Deletes all records through TemMidlet only for a positive StaticGuards.guard(), so a zero or
     * negative guard leaves stored records in place.
     */
    public static void deleteMidletRecords() {
        if (StaticGuards.guard() > 0) {
            TemMidlet.deleteAllRecords();
        }
    }

    /**
     * Recycles the Unit only for a positive hashGuard().
     */
    public static void tickUnit(Object o1) {
        if (hashGuard() > 0) {
            ((Unit)o1).recycle();
        }
    }

    /**
     * Runs Coordinate3._cinitclone only for a positive hashGuard(); initCoordinate3 runs it
     * unconditionally.
     */
    public static void initCoordinates() {
        if (hashGuard() > 0) {
            Coordinate3._cinitclone();
        }
    }

    /**
     * Starts the session only for a positive Draw.guard().
     */
    public static void startSession(Object o1) {
        if (Draw.guard() > 0) {
            ((GameSession)o1).start();
        }
    }

    public static String[] getSkillNames() {
        return StaticGuards.guard() >= 0 ? ResetAction.skillNames : null;
    }

    public static String getBuyText() {
        return StringDecoder.guard() < 0 ? ResetAction.buyText : null;
    }

    /**
     * Calls the static GameSession.refresh when Guards.guard() is zero or positive.
     */
    public static void refreshSession() {
        if (Guards.guard() >= 0) {
            GameSession.refresh();
        }
    }

    /**
     * Updates player state when GuardedAccessors.guard() is zero or negative; select and
     * updateLayout call update unguarded.
     */
    public static void updatePlayerState(Object o1) {
        if (GuardedAccessors.guard() <= 0) {
            ((PlayerState)o1).update();
        }
    }

    /**
     * Writes a single int as four big-endian bytes, and only when GuardedAccessors.guard() is
     * negative; zero or positive leaves the stream untouched. writeInt further down writes
     * unguarded.
     */
    public static void writeIntPair(Object o1, int i1) throws IOException {
        if (GuardedAccessors.guard() >= 0) {
            // empty
        } else {
            ((DataOutputStream)o1).writeInt(i1);
        }
    }

    /**
     * Calls handleSync when ByteReader.guard() is zero or negative; handlePacket86 is the
     * unguarded form.
     */
    public static void handleSync(Object o1) {
        if (ByteReader.guard() <= 0) {
            PacketHandler.handleSync((PacketStream)o1);
        }
    }

    /**
     * Returns the StringTable.strings array reference when Draw.guard() is zero or positive.
     */
    public static String[] getStringTableEntries() {
        return Draw.guard() >= 0 ? StringTable.strings : null;
    }

    public static String getSellText() {
        return StaticGuards.guard() < 0 ? null : ResetAction.sellText;
    }

    public static String getUseText() {
        return StringDecoder.guard() < 0 ? ResetAction.useText : null;
    }

    public static String getDropText() {
        return hashGuard() <= 0 ? null : ResetAction.dropText;
    }

    /**
     * Returns itemIds only for a positive FieldAccessors.guard().
     */
    public static int[] getGridSlots(Object o1) {
        return FieldAccessors.guard() <= 0 ? null : ((ItemGridWidget)o1).itemIds;
    }

    /**
     * Returns tileGrid only for a positive Guards.guard().
     */
    public static byte[][] getLevelLayers(Object o1) {
        return Guards.guard() <= 0 ? null : ((LevelMap)o1).tileGrid;
    }

    /**
     * Closes only for a negative EntryUtil.guard(); close, closeOutput and flushStream close
     * unconditionally.
     */
    public static void closeStream(Object o1) throws IOException {
        if (EntryUtil.guard() < 0) {
            ((DataOutputStream)o1).close();
        }
    }

    /**
     * Calls onResize with i1 and i2 for a positive StaticGuards.guard(); approach and
     * refreshBounds pass coordinates taken from the unit itself.
     */
    public static void moveUnitTo(Object o1, int i1, int i2) {
        if (StaticGuards.guard() > 0) {
            ((Unit)o1).onResize(i1, i2);
        }
    }

    /**
     * Returns Playfield.tiles only for a positive hashGuard(); images, tileArray and
     * getShadowSheets return it unguarded.
     */
    public static TileSet[] getPlayfieldTileSets() {
        return hashGuard() <= 0 ? null : Playfield.tiles;
    }

    public static PropertyBag getItemProperties() {
        return StaticGuards.guard() <= 0 ? null : Item2.settings;
    }

    /**
     * Calls tickPrimary only for a positive Guards.guard(); activateBall calls it unguarded.
     */
    public static void tickBallState(Object o1) {
        if (Guards.guard() > 0) {
            ((BallState)o1).tickPrimary();
        }
    }

    /**
     * Calls Item2.getLevelCodes when GuardedAccessors.guard() is zero or negative.
     */
    public static byte[] getItemLevels() {
        return GuardedAccessors.guard() <= 0 ? Item2.getLevelCodes() : null;
    }

    /**
     * Clears the list only for a negative EntryUtil.guard(); several unguarded methods below,
     * among them prepare, clear and reset, also call clear.
     */
    public static void clearList(Object o1) {
        if (EntryUtil.guard() < 0) {
            ((ObjectList)o1).clear();
        }
    }

    public static byte getWidgetStyle(Object o1) {
        return FieldAccessors.guard() <= 0 ? 0 : ((Widget)o1).style;
    }

    /**
     * Returns InventoryPanel.selectedUnit only for a negative StringDecoder.guard().
     */
    public static Unit getSelectedUnit() {
        return StringDecoder.guard() < 0 ? InventoryPanel.selectedUnit : null;
    }

    /**
     * Returns null for a negative Guards.guard(); otherwise whatever GameSession.findUnit returns
     * for the short id.
     */
    public static Unit lookupUnit(short s1) {
        return Guards.guard() < 0 ? null : GameSession.findUnit(s1);
    }

    /**
     * Calls drawIcons on the TileBoard when ByteReader.guard() is zero or negative.
     */
    public static void updateTileBoard(Object o1) {
        if (ByteReader.guard() <= 0) {
            ((TileBoard)o1).drawIcons();
        }
    }

    /**
     * Returns health only for a positive Guards.guard(), so a 0 result can come either from the
     * guard or from the field.
     */
    public static int getMobHealth(Object o1) {
        return Guards.guard() > 0 ? ((Mob)o1).health : 0;
    }

    /**
     * Calls the static SkinRenderer.drawWell for a negative EntryUtil.guard(); fillRect and
     * drawOverlay call it unguarded.
     */
    public static void drawSkinBox(Object o1, int i1, int i2, int i3, int i4, int i5) {
        if (EntryUtil.guard() < 0) {
            SkinRenderer.drawWell((TileRenderer)o1, i1, i2, i3, i4, i5);
        }
    }

    /**
     * Lays out the friends panel when FieldAccessors.guard() is zero or positive.
     */
    public static void updateFriendsPanel(Object o1) {
        if (FieldAccessors.guard() >= 0) {
            ((FriendsPanel)o1).layout();
        }
    }

    /**
     * Returns BoardPanel.getInstance() when StringDecoder.guard() is zero or negative;
     * getListState returns it unguarded.
     */
    public static BoardPanel getBoardPanel() {
        return StringDecoder.guard() <= 0 ? BoardPanel.getInstance() : null;
    }

    /**
     * Returns GameSession.units when EntryUtil.guard() is zero or negative; getUnits and unitList
     * return it unguarded.
     */
    public static ObjectList getSessionUnits() {
        return EntryUtil.guard() <= 0 ? GameSession.units : null;
    }

    public static String getEquipText() {
        return Draw.guard() >= 0 ? ResetAction.equipText : null;
    }

    /**
     * Writes a byte, an int and a short in that order when GuardedAccessors.guard() is zero or
     * negative.
     */
    public static void writeEntry(Object o1, byte v1, int i1, short s1) {
        if (GuardedAccessors.guard() <= 0) {
            ((PacketBuilder)o1).writeByteIntShort(v1, i1, s1);
        }
    }

    /**
     * Returns the Mob's pendingItem list when EntryUtil.guard() is zero or negative.
     */
    public static ObjectList getUnitTargets(Object o1) {
        return EntryUtil.guard() <= 0 ? ((Mob)o1).pendingItem : null;
    }

    /**
     * Returns GameSplashScreen.active when Draw.guard() is zero or positive; isChatActive returns
     * it unguarded.
     */
    public static boolean isSplashShown() {
        return Draw.guard() >= 0 ? GameSplashScreen.active : false;
    }

    /**
     * Casts both arguments to Unit; false comes back either for a positive ByteReader.guard() or
     * when isSameKind answers false.
     */
    public static boolean isAlly(Object o1, Object o2) {
        return ByteReader.guard() <= 0 ? ((Unit)o1).isSameKind((Unit)o2) : false;
    }

    /**
     * Shows a message built from two strings when StringDecoder.guard() is zero or negative.
     */
    public static void showMidletMessage(Object o1, Object o2, Object o3) {
        if (StringDecoder.guard() <= 0) {
            ((MiDlet)o1).showMessage((String)o2, (String)o3);
        }
    }

    /**
     * Routes to the GameState.showMessage overload that takes a Widget, when hashGuard() is zero
     * or positive.
     */
    public static void setWidgetText(Object o1, Object o2) {
        if (hashGuard() >= 0) {
            GameState.showMessage((String)o1, (Widget)o2);
        }
    }

    public static void initKeyCodeMap() {
        if (Draw.guard() >= 0) {
            KeyCodeMap.ensureInitialized();
        }
    }

    /**
     * Shows a list window with the six values passed in order, only for a positive hashGuard();
     * showChoices is the unguarded form.
     */
    public static void showWindowList(Object o1, Object o2, int i1, Object o3, boolean z1, Object o4) {
        if (hashGuard() > 0) {
            ((GameWindow)o1).showList((ObjectList)o2, i1, (String)o3, z1, (ObjectList)o4);
        }
    }

    /**
     * Returns PacketHandler.lastCommand only for a negative StringDecoder.guard().
     */
    public static byte getLastCommand() {
        return StringDecoder.guard() < 0 ? PacketHandler.lastCommand : 0;
    }

    /**
     * Writes a one-byte code when Guards.guard() is zero or positive; dispatch further down writes
     * through PacketBuilder.getInstance() instead of a passed builder.
     */
    public static void writeCode(Object o1, byte v1) {
        if (Guards.guard() >= 0) {
            ((PacketBuilder)o1).writeCode(v1);
        }
    }

    /**
     * Names alneno.Engine in full rather than through an import; runs when EntryUtil.guard() is
     * zero or negative.
     */
    public static void initEngine() {
        if (EntryUtil.guard() <= 0) {
            alneno.Engine.ensureInitialized();
        }
    }

    public static int getCooldown(Object o1) {
        return ByteReader.guard() < 0 ? ((Unit)o1).cooldown : 0;
    }

    /**
     * Returns PageCache.cache only for a positive StaticGuards.guard(); cacheMap returns it
     * unguarded.
     */
    public static PropertyBag getPageCacheProperties() {
        return StaticGuards.guard() > 0 ? PageCache.cache : null;
    }

    public static MovingSprite getMovingSprite() {
        return StringDecoder.guard() < 0 ? MovingSprite.getInstance() : null;
    }

    /**
     * Throwable.toString gives the class name followed by the message when there is one; runs when
     * Guards.guard() is zero or positive.
     */
    public static String describeError(Object o1) {
        return Guards.guard() >= 0 ? ((Throwable)o1).toString() : null;
    }

    public static void handleAttack(Object o1) {
        if (Guards.guard() >= 0) {
            PacketHandler.handleAttack((PacketStream)o1);
        }
    }

    /**
     * Returns startTime only for a positive Guards.guard().
     */
    public static long getStartTime(Object o1) {
        return Guards.guard() > 0 ? ((Unit)o1).startTime : 0L;
    }

    /**
     * Calls isConnected when Draw.guard() is zero or positive; isBusy(Object) and isValid make the
     * same call unguarded.
     */
    public static boolean isConnected(Object o1) {
        return Draw.guard() >= 0 ? ((NetworkConnection)o1).isConnected() : false;
    }

    public static int getGridSelected(Object o1) {
        return StaticGuards.guard() >= 0 ? ((ItemGridWidget)o1).selected : 0;
    }

    /**
     * Runs InventoryPanel._cinitclone when ByteReader.guard() is zero or negative.
     */
    public static void initInventoryPanel() {
        if (ByteReader.guard() <= 0) {
            InventoryPanel._cinitclone();
        }
    }

    public static String getLevelText() {
        return Guards.guard() <= 0 ? null : ResetAction.levelText;
    }

    /**
     * Returns cellWidth; getCellSize and getSizeOf read cellHeight, a different field.
     */
    public static int getTileSize(Object o1) {
        return Guards.guard() <= 0 ? 0 : ((TileSet)o1).cellWidth;
    }

    public static Product getArenaProduct() {
        return Guards.guard() <= 0 ? null : Arena.currentProduct;
    }

    /**
     * Recycles the Mob only for a negative EntryUtil.guard().
     */
    public static void releaseMob(Object o1) {
        if (EntryUtil.guard() < 0) {
            ((Mob)o1).recycle();
        }
    }

    public static void initTitleScreen() {
        if (hashGuard() >= 0) {
            TitleScreen.ensureInitialized();
        }
    }

    public static void refreshFileBrowser(Object o1) {
        if (StringDecoder.guard() <= 0) {
            ((FileBrowser)o1).refresh();
        }
    }

    public static void initAnimation() {
        if (hashGuard() > 0) {
            Animation._cinitclone();
        }
    }

    /**
     * Returns the opaque flag when FieldAccessors.guard() is zero or positive.
     */
    public static boolean isColorOpaque(Object o1) {
        return FieldAccessors.guard() >= 0 ? ((RgbColor)o1).opaque : false;
    }

    public static void handleQuest(Object o1) {
        if (hashGuard() > 0) {
            PacketHandler.handleQuest((PacketStream)o1);
        }
    }

    public static void initResourceTable() {
        if (FieldAccessors.guard() > 0) {
            ResourceTable.ensureInitialized();
        }
    }

    /**
     * Passes f1 to SpriteCache.squareRoot when FieldAccessors.guard() is zero or positive; sqrt
     * further down uses Math.sqrt instead.
     */
    public static float scaleValue(float f1) {
        return FieldAccessors.guard() >= 0 ? SpriteCache.squareRoot(f1) : 0.0F;
    }

    /**
     * Shows an item window only for a negative GuardedAccessors.guard(); popGui and the
     * seven-argument showMenu make the same call unguarded.
     */
    public static void showWindowItems(Object o1, Object o2, Object o3, int i1, byte v1, boolean z1, int i2) {
        if (GuardedAccessors.guard() < 0) {
            ((GameWindow)o1).showItems((ObjectList)o2, (String)o3, i1, v1, z1, i2);
        }
    }

    public static void handleMapInfo(Object o1) {
        if (EntryUtil.guard() <= 0) {
            PacketHandler.handleMapInfo((PacketStream)o1);
        }
    }

    /**
     * Returns closed when StringDecoder.guard() is zero or negative; isClosed and isConnecting
     * read the same field unguarded.
     */
    public static boolean isConnectionClosed(Object o1) {
        return StringDecoder.guard() <= 0 ? ((NetworkConnection)o1).closed : false;
    }

    public static String[] getItemDescriptions(Object o1) {
        return ByteReader.guard() <= 0 ? ((Item2)o1).lines : null;
    }

    /**
     * Returns y only for a negative ByteReader.guard(); y and getY return it with no test.
     */
    public static float getVectorY(Object o1) {
        return ByteReader.guard() < 0 ? ((Vector2)o1).y : 0.0F;
    }

    /**
     * Truncates rank to short only for a positive Guards.guard(), so a rank of 70000 comes back as
     * 4464.
     */
    public static short getUnitId(Object o1) {
        return Guards.guard() > 0 ? (short)((Unit)o1).rank : 0;
    }

    public static String getRemoveText() {
        return StaticGuards.guard() <= 0 ? null : ResetAction.removeText;
    }

    /**
     * Returns active of Unit2 when StringDecoder.guard() is zero or negative; isEntryActive reads
     * it unguarded.
     */
    public static boolean isUnit2Active(Object o1) {
        return StringDecoder.guard() <= 0 ? ((Unit2)o1).active : false;
    }

    public static ObjectList getFriends() {
        return EntryUtil.guard() <= 0 ? FriendsPanel.friendsList : null;
    }

    /**
     * Returns GameState.currentScreen only for a negative ByteReader.guard().
     */
    public static MenuScreen getCurrentScreen() {
        return ByteReader.guard() < 0 ? GameState.currentScreen : null;
    }

    /**
     * Asks the unit to collect units for i1 and o2, only for a negative GuardedAccessors.guard().
     */
    public static ObjectList collectUnits(Object o1, int i1, Object o2) {
        return GuardedAccessors.guard() < 0 ? ((Unit)o1).collectUnits(i1, (Unit)o2) : null;
    }

    /**
     * Returns the Frame data only for a positive Draw.guard(); dataOf and unwrapFrames return it
     * unguarded.
     */
    public static byte[] getFramePixels(Object o1) {
        return Draw.guard() > 0 ? ((Frame)o1).data : null;
    }

    public static void closeChoiceDialog(Object o1) {
        if (hashGuard() >= 0) {
            ((ChoiceDialog)o1).close();
        }
    }

    /**
     * Recycles the ticker only for a negative StringDecoder.guard().
     */
    public static void tickTicker(Object o1) {
        if (StringDecoder.guard() < 0) {
            ((Ticker2)o1).recycle();
        }
    }

    /**
     * Returns GameState.menuModel typed as MapScene, only for a negative GuardedAccessors.guard().
     */
    public static MapScene getMapScene() {
        return GuardedAccessors.guard() < 0 ? GameState.menuModel : null;
    }

    public static String getChatText() {
        return FieldAccessors.guard() >= 0 ? ResetAction.chatText : null;
    }

    public static String getFriendText() {
        return GuardedAccessors.guard() <= 0 ? ResetAction.friendText : null;
    }

    public static String getPartyText() {
        return StringDecoder.guard() <= 0 ? ResetAction.partyText : null;
    }

    public static String getTradeText() {
        return EntryUtil.guard() <= 0 ? ResetAction.tradeText : null;
    }

    public static String getMapText() {
        return StaticGuards.guard() >= 0 ? ResetAction.mapText : null;
    }

    public static BitmapFont getSmallFont() {
        return Draw.guard() > 0 ? BitmapFont.fontSmall : null;
    }

    /**
     * Writes a byte and a string when StaticGuards.guard() is zero or positive.
     */
    public static void writeText(Object o1, byte v1, Object o2) {
        if (StaticGuards.guard() >= 0) {
            ((PacketBuilder)o1).writeByteString(v1, (String)o2);
        }
    }

    /**
     * Damages the unit by i1 only for a negative StringDecoder.guard().
     */
    public static void damageUnit(Object o1, int i1) {
        if (StringDecoder.guard() < 0) {
            ((Unit)o1).damage(i1);
        }
    }

    public static void updateProgressBar(Object o1) {
        if (Guards.guard() > 0) {
            ((ProgressBar)o1).update();
        }
    }

    public static String getNameText() {
        return ByteReader.guard() <= 0 ? ResetAction.nameText : null;
    }

    /**
     * Calls readListForm on a handler instance only for a negative StringDecoder.guard();
     * handlePacketNeg31 is the unguarded form.
     */
    public static void handleReply(Object o1, Object o2) {
        if (StringDecoder.guard() < 0) {
            ((PacketHandler)o1).readListForm((PacketStream)o2);
        }
    }

    /**
     * Returns tileIds only for a negative GuardedAccessors.guard(); getTileBytes and getGrid
     * return it unguarded.
     */
    public static int[] getLevelTiles(Object o1) {
        return GuardedAccessors.guard() < 0 ? ((LevelMap)o1).tileIds : null;
    }

    /**
     * Resets the TileSprite when Guards.guard() is zero or positive.
     */
    public static void resetTileSprite(Object o1) {
        if (Guards.guard() >= 0) {
            ((TileSprite)o1).reset();
        }
    }

    public static short getItemDefId(Object o1) {
        return Draw.guard() >= 0 ? ((ItemDef)o1).id : 0;
    }

    /**
     * Writes two shorts only for a negative ByteReader.guard().
     */
    public static void writeShortPair(Object o1, short s1, short s2) {
        if (ByteReader.guard() < 0) {
            ((PacketBuilder)o1).writeShortPair(s1, s2);
        }
    }

    public static String getDisconnectText() {
        return hashGuard() >= 0 ? ResetAction.disconnectText : null;
    }

    /**
     * Calls handleLogin only for a negative EntryUtil.guard().
     */
    public static void handleLogin(Object o1) {
        if (EntryUtil.guard() < 0) {
            PacketHandler.handleLogin((PacketStream)o1);
        }
    }

    public static void paintSkin(Object o1, Object o2) {
        if (ByteReader.guard() <= 0) {
            ((SkinRenderer)o1).paint((TileRenderer)o2);
        }
    }

    /**
     * Shows a message from two strings, two ints and a byte, only for a positive
     * FieldAccessors.guard(); the six-argument showMessage further down is the unguarded form.
     */
    public static void showBattleResult(Object o1, Object o2, Object o3, int i1, int i2, byte v1) {
        if (FieldAccessors.guard() > 0) {
            ((BattleScreen)o1).showMessage((String)o2, (String)o3, i1, i2, v1);
        }
    }

    /**
     * Adds o2 into o1 when ByteReader.guard() is zero or negative.
     */
    public static void addVector(Object o1, Object o2) {
        if (ByteReader.guard() <= 0) {
            ((Vector2)o1).add((Vector2)o2);
        }
    }

    /**
     * Splits o1 by o2 through Utils.split only for a negative EntryUtil.guard().
     */
    public static String[] splitText(Object o1, Object o2) {
        return EntryUtil.guard() < 0 ? Utils.split((String)o1, (String)o2) : null;
    }

    /**
     * Logs through Utils.log when StaticGuards.guard() is zero or positive; logMessage is the
     * unguarded form.
     */
    public static void printText(Object o1) {
        if (StaticGuards.guard() >= 0) {
            Utils.log((String)o1);
        }
    }

    public static String getTrackTitle(Object o1) {
        return EntryUtil.guard() <= 0 ? ((TrackInfo)o1).title : null;
    }

    public static String getConnectText() {
        return ByteReader.guard() <= 0 ? ResetAction.connectText : null;
    }

    /**
     * Shows text through TemMidlet only for a positive StaticGuards.guard().
     */
    public static void showMidletText(Object o1) {
        if (StaticGuards.guard() > 0) {
            TemMidlet.showText((String)o1);
        }
    }

    public static String getGuildText() {
        return GuardedAccessors.guard() <= 0 ? ResetAction.guildText : null;
    }

    public static void updateBackdrop(Object o1) {
        if (FieldAccessors.guard() > 0) {
            ((BackdropLayer)o1).update();
        }
    }

    /**
     * Returns the browser's pathBuffer itself, so appends made by the caller change the browser's
     * own buffer.
     */
    public static StringBuffer getPathBuffer(Object o1) {
        return Draw.guard() >= 0 ? ((FileBrowser)o1).pathBuffer : null;
    }

    /**
     * Calls findPlayer when hashGuard() is zero or positive.
     */
    public static Unit lookupPlayer(short s1) {
        return hashGuard() >= 0 ? GameSession.findPlayer(s1) : null;
    }

    public static String getShopText() {
        return FieldAccessors.guard() >= 0 ? ResetAction.shopText : null;
    }

    public static void resetMapScene(Object o1) {
        if (hashGuard() >= 0) {
            ((MapScene)o1).reset();
        }
    }

    /**
     * Hands the raw Object to the static TextInputScreen.cursorPosOf, only for a negative
     * ByteReader.guard().
     */
    public static int getInputCursor(Object o1) {
        return ByteReader.guard() < 0 ? TextInputScreen.cursorPosOf(o1) : 0;
    }

    /**
     * Returns the Item2 level field, only for a positive Draw.guard().
     */
    public static int getItemPrice(Object o1) {
        return Draw.guard() > 0 ? ((Item2)o1).level : 0;
    }

    /**
     * Calls drawFrameMirrored when StringDecoder.guard() is zero or negative; drawAnimation
     * further down is the unguarded form.
     */
    public static void drawAnimationMirrored(Object o1, Object o2, int i1, int i2, int i3, int i4) {
        if (StringDecoder.guard() <= 0) {
            ((SpriteAnimation)o1).drawFrameMirrored((TileRenderer)o2, i1, i2, i3, i4);
        }
    }

    public static String getGoldText() {
        return ByteReader.guard() <= 0 ? ResetAction.goldText : null;
    }

    /**
     * Interrupts the thread only for a negative StringDecoder.guard().
     */
    public static void interruptThread(Object o1) {
        if (StringDecoder.guard() < 0) {
            ((Thread)o1).interrupt();
        }
    }

    /**
     * Returns name only for a negative ByteReader.guard(); nameOf reads it unguarded.
     */
    public static String getTemplateName(Object o1) {
        return ByteReader.guard() < 0 ? ((Template)o1).name : null;
    }

    public static int getUnit2Total(Object o1) {
        return StringDecoder.guard() <= 0 ? ((Unit2)o1).total : 0;
    }

    /**
     * 0x1ac56d has its top bit clear, so the XOR leaves the sign bit of StringDecoder.hashOf
     * unchanged: the result is negative exactly when the hash is negative, and zero only when the
     * hash equals 0x1ac56d. Every hashGuard-gated method therefore branches on the sign of that
     * hash, which is recomputed on each call.
     */
    public static int hashGuard() {
        return 0x1ac56d ^ StringDecoder.hashOf("\u06e7\u06e1\u06e8");
    }

    /**
     * Calls sendHint with the renderer when FieldAccessors.guard() is zero or positive.
     */
    public static void drawMessagePage(Object o1, Object o2) {
        if (FieldAccessors.guard() >= 0) {
            ((MessagePage)o1).sendHint((TileRenderer)o2);
        }
    }

    public static String getInventoryText() {
        return StringDecoder.guard() >= 0 ? null : ResetAction.inventoryText;
    }

    /**
     * Returns BoardPanel.sharedLabel when ByteReader.guard() is zero or negative; getFriendList
     * returns it unguarded.
     */
    public static ObjectList getBoardItems() {
        return ByteReader.guard() > 0 ? null : BoardPanel.sharedLabel;
    }

    /**
     * Calls PageCache.initCache when GuardedAccessors.guard() is zero or negative; resetPageCache
     * calls evictExpired instead.
     */
    public static void initLookupCache() {
        if (GuardedAccessors.guard() <= 0) {
            PageCache.initCache();
        }
    }

    /**
     * Returns category when hashGuard() is zero or positive; kindOf reads priority, a different
     * field.
     */
    public static int getRequestType(Object o1) {
        return hashGuard() >= 0 ? ((ActionRequest)o1).category : 0;
    }

    public static int getUnitLevel(Object o1) {
        return Guards.guard() > 0 ? ((Unit)o1).level : 0;
    }

    /**
     * Returns LevelMap.levelOffsets only for a positive Draw.guard().
     */
    public static int[] getLevelOffsets() {
        return Draw.guard() > 0 ? LevelMap.levelOffsets : null;
    }

    /**
     * Runs Playfield._cinitclone when FieldAccessors.guard() is zero or positive; ensureLoaded
     * runs it unguarded.
     */
    public static void initPlayfield() {
        if (FieldAccessors.guard() >= 0) {
            Playfield._cinitclone();
        }
    }

    public static String getLogoutText() {
        return EntryUtil.guard() < 0 ? ResetAction.logoutText : null;
    }

    /**
     * Returns Item2.listB unless FieldAccessors.guard() is negative.
     */
    public static ObjectList getSecondaryList() {
        return FieldAccessors.guard() < 0 ? null : Item2.listB;
    }

    /**
     * Reads one byte as 0 to 255, so 0xFF gives 255, only for a negative ByteReader.guard(); at
     * the end of the stream readUnsignedByte throws EOFException.
     */
    public static int readUnsignedByteValue(Object o1) throws IOException {
        return ByteReader.guard() < 0 ? ((DataInputStream)o1).readUnsignedByte() : 0;
    }

    public static String getLoginText() {
        return Guards.guard() <= 0 ? null : ResetAction.loginText;
    }

    public static String getRegisterText() {
        return FieldAccessors.guard() < 0 ? null : ResetAction.registerText;
    }

    /**
     * Returns MenuScreen.sharedFontA when EntryUtil.guard() is zero or negative; many unguarded
     * methods below return the same field.
     */
    public static Viewport getPrimaryViewport() {
        return EntryUtil.guard() <= 0 ? MenuScreen.sharedFontA : null;
    }

    public static int getProjectileSpeed(Object o1) {
        return StringDecoder.guard() <= 0 ? ((Projectile)o1).speed : 0;
    }

    public static String getPasswordText() {
        return EntryUtil.guard() < 0 ? ResetAction.passwordText : null;
    }

    /**
     * Returns null for a non-negative... rather, null for a negative Draw.guard(); otherwise the
     * calling thread, which time() returns unguarded.
     */
    public static Thread currentThread() {
        return Draw.guard() < 0 ? null : Thread.currentThread();
    }

    /**
     * Returns tileId unless Draw.guard() is negative.
     */
    public static short getTileId(Object o1) {
        return Draw.guard() < 0 ? 0 : ((TileInfo)o1).tileId;
    }

    public static String getServerText() {
        return hashGuard() <= 0 ? null : ResetAction.serverText;
    }

    /**
     * Returns offset only for a negative StringDecoder.guard().
     */
    public static int getViewportOffset(Object o1) {
        return StringDecoder.guard() < 0 ? ((Viewport)o1).offset : 0;
    }

    /**
     * This method and each one after it through visibleCheck returns hashGuard() unchanged, so any
     * of them can stand in for another without changing a branch; readyGuard further down is one
     * more.
     */
    public static int accessGuard() {
        return hashGuard();
    }

    public static int accessOk() {
        return hashGuard();
    }

    public static int accessState() {
        return hashGuard();
    }

    public static int check() {
        return hashGuard();
    }

    public static int checkLevelA() {
        return hashGuard();
    }

    public static int countFlags() {
        return hashGuard();
    }

    public static int flag() {
        return hashGuard();
    }

    public static int gateTiles() {
        return hashGuard();
    }

    public static int getCount() {
        return hashGuard();
    }

    public static int getFlag() {
        return hashGuard();
    }

    public static int getFrameFlag() {
        return hashGuard();
    }

    public static int getGuard() {
        return hashGuard();
    }

    public static int getGuardState() {
        return hashGuard();
    }

    public static int getLevel() {
        return hashGuard();
    }

    public static int getLoadState() {
        return hashGuard();
    }

    public static int getPromptCount() {
        return hashGuard();
    }

    public static int getSizeHint() {
        return hashGuard();
    }

    public static int getStatus() {
        return hashGuard();
    }

    public static int getTitleCount() {
        return hashGuard();
    }

    public static int guard() {
        return hashGuard();
    }

    public static int guardB() {
        return hashGuard();
    }

    public static int guardCreated() {
        return hashGuard();
    }

    public static int guardLevel() {
        return hashGuard();
    }

    public static int guardRange() {
        return hashGuard();
    }

    public static int guardState() {
        return hashGuard();
    }

    public static int guardValue() {
        return hashGuard();
    }

    public static int guardValueE() {
        return hashGuard();
    }

    public static int isAccessible() {
        return hashGuard();
    }

    public static int nonNegativeGuard() {
        return hashGuard();
    }

    public static int probe() {
        return hashGuard();
    }

    public static int probeC() {
        return hashGuard();
    }

    public static int probeG() {
        return hashGuard();
    }

    public static int probeSize() {
        return hashGuard();
    }

    public static int state() {
        return hashGuard();
    }

    public static int stateCheck() {
        return hashGuard();
    }

    public static int stateFlag() {
        return hashGuard();
    }

    public static int stateGuard() {
        return hashGuard();
    }

    public static int stateValue() {
        return hashGuard();
    }

    public static int viewLevel() {
        return hashGuard();
    }

    public static int visibleCheck() {
        return hashGuard();
    }

    /**
     * From here on the methods forward with no guard test, so each call goes straight to its
     * target.
     */
    public static void prepare(Object o1) {
        ((ObjectList) o1).clear();
    }

    /**
     * Closes with no guard; closeStream above closes only for a negative EntryUtil.guard().
     */
    public static void closeOutput(DataOutputStream out) throws IOException {
        out.close();
    }

    /**
     * Forwards table, offset, length and key unchanged to StringDecoder.decodeChars; getLabel,
     * decodeString, readText and the other four-argument short[] methods below do the same, so
     * each gives identical text for identical arguments. xorChars above computes its result
     * locally instead.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * Reads closed; isConnecting reads the same field.
     */
    public static boolean isClosed(Object o1) {
        return ((NetworkConnection) o1).closed;
    }

    /**
     * Returns the calling thread with no guard, unlike currentThread above.
     */
    public static Thread time() {
        return Thread.currentThread();
    }

    /**
     * Reads the connected field directly, whereas isBusy(Object) and isValid call isConnected().
     */
    public static boolean isActive(Object o1) {
        return ((NetworkConnection) o1).connected;
    }

    public static boolean isConnecting(Object o1) {
        return ((NetworkConnection) o1).closed;
    }

    /**
     * Returns viewHeight; getMaxPosY, getLength, scrollLimitOf, maxOffset, getLimit and others
     * return the same field.
     */
    public static int getMaxY(Object o) {
        return ((Viewport) o).viewHeight;
    }

    public static float y(Object o1) {
        return ((Vector2)o1).y;
    }

    /**
     * Math.sqrt of a negative input is NaN, so sqrt(-4) returns NaN, and the float cast keeps NaN;
     * sqrt(2) gives about 1.4142135.
     */
    public static float sqrt(float f1) {
        return (float)Math.sqrt(f1);
    }

    /**
     * DataOutputStream.writeByte keeps only the low eight bits, so 300 is written as 44.
     */
    public static void writeByte(DataOutputStream out, int value) throws IOException {
        out.writeByte(value);
    }

    public static byte[] getPayload(Object o1) {
        return ((ByteSerializer) o1).payload;
    }

    /**
     * Runs SkinConfig._cinitclone with no guard.
     */
    public static void initSkinConfig() {
        SkinConfig._cinitclone();
    }

    public static int getRetryBase(Object o1) {
        return ((NetworkConnection) o1).retryCount;
    }

    /**
     * Unguarded form of getPacketInput.
     */
    public static DataInputStream getBody(Object o1) {
        return ((PacketStream) o1).getInput();
    }

    public static String getLabel(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * Returns GameState.textBuffer typed as MenuScreen.
     */
    public static MenuScreen getMenuState() {
        return GameState.textBuffer;
    }

    public static MenuScreen getListState() {
        return BoardPanel.getInstance();
    }

    /**
     * Answers true whenever GameState.dialogModel holds any non-null value.
     */
    public static boolean hasMenu() {
        return GameState.dialogModel != null;
    }

    /**
     * Reads GameState.pressActive; isAltMode reads the same flag.
     */
    public static boolean isActive() {
        return GameState.pressActive;
    }

    /**
     * Reads GameState.smallScreen; modeFlag, isCompactScreen, isSmallScreen and isCompactMode read
     * the same flag.
     */
    public static boolean isSmall() {
        return GameState.smallScreen;
    }

    public static void setIntro(Object o) {
        ((MenuScreen) o).reset();
    }

    public static void showMessage(Object o, String s, String s1, int i1, int i2, byte b) {
        ((BattleScreen) o).showMessage(s, s1, i1, i2, b);
    }

    /**
     * Calls drawIcons on o cast to SkinRenderer, passing no renderer.
     */
    public static void tickMenuState(Object o) {
        ((SkinRenderer) o).drawIcons();
    }

    public static boolean isBusy(Object o) {
        return ((NetworkConnection) o).isConnected();
    }

    public static TileSet getSprite(Object o1) {
        return ((Emitter)o1).frameA;
    }

    /**
     * Leaves range handling, including the case where i1 exceeds i2, to SpriteCache.randomInRange.
     */
    public static int randomRange(int i1, int i2) {
        return SpriteCache.randomInRange(i1, i2);
    }

    public static int getParticleY(Object o1) {
        return ((Sprite3)o1).posY;
    }

    public static void add(Object o1, Object o2) {
        ((ObjectList)o1).add(o2);
    }

    public static int getStage(Object o1) {
        return ((Sprite3)o1).stage;
    }

    public static int getAge(Object o1) {
        return ((Emitter)o1).age;
    }

    /**
     * Passes zero for the last two arguments of Entity2.inBounds.
     */
    public static boolean isInView(int i1, int i2) {
        return Entity2.inBounds(i1, i2, 0, 0);
    }

    public static int getCellSize(Object o1) {
        return ((TileSet)o1).cellHeight;
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getCols(Object o) {
        return ((LevelMap) o).cols;
    }

    public static void prepareList(Object list) {
        ((ObjectList) list).clear();
    }

    /**
     * Converts (x, y) through LevelMap.toTileIndex; indexAt makes the same call.
     */
    public static int getTileIndex(Object o, int x, int y) {
        return ((LevelMap) o).toTileIndex(x, y);
    }

    public static int[] getTileBytes(Object o) {
        return ((LevelMap) o).tileIds;
    }

    public static void initLevelMapStatics() {
        LevelMap.initStatics();
    }

    public static Viewport getEntities() {
        return MenuScreen.sharedFontA;
    }

    public static int getColumns(Object o1) {
        return ((LevelMap)o1).cols;
    }

    public static void writeInt(DataOutputStream out, int value) throws IOException {
        out.writeInt(value);
    }

    public static String readText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * Calls exit on the MiDlet with no guard, unlike quitMidlet, which goes through TemMidlet.
     */
    public static void terminate(Object o) {
        ((MiDlet) o).exit();
    }

    /**
     * Returns the MiDlet's resourceText field.
     */
    public static String getTickerText(Object o) {
        return ((MiDlet) o).resourceText;
    }

    public static TextField getIntervalField(Object o) {
        return ((MiDlet) o).portField;
    }

    public static Form getEntryForm(Object o) {
        return ((MiDlet) o).editForm;
    }

    public static FileBrowser getBrowser(Object o) {
        return ((MiDlet) o).browser;
    }

    /**
     * String.length counts UTF-16 code units, and a null argument throws NullPointerException;
     * lengthOf below is identical.
     */
    public static int length(String s) {
        return s.length();
    }

    /**
     * String.concat returns a new string, so concat("ab", "cd") gives "abcd"; a null s2 throws
     * NullPointerException.
     */
    public static String concat(String s1, String s2) {
        return s1.concat(s2);
    }

    /**
     * String.valueOf(-5L) gives "-5".
     */
    public static String valueOf(long l) {
        return String.valueOf(l);
    }

    /**
     * o must be a Runtime; gc requests a collection and makes no promise about how much memory is
     * freed.
     */
    public static void gc(Object o) {
        ((Runtime) o).gc();
    }

    public static String decodeChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * getMessage returns null for a throwable built without a message; errorMessage is identical,
     * while describe uses toString.
     */
    public static String messageOf(Object o) {
        return ((Throwable) o).getMessage();
    }

    /**
     * Prints to standard output with a trailing line separator; fail and log do the same.
     */
    public static void logError(String s) {
        System.out.println(s);
    }

    public static void logMessage(String message) {
        Utils.log(message);
    }

    public static void setupHelp(Object o) {
        ((BattleScreen) o).layoutPrompt();
    }

    /**
     * Shares its name with the String decodeText above; Java picks this overload when the first
     * argument is a short[], and it only forwards.
     */
    public static String decodeText(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void fail(String message) {
        System.out.println(message);
    }

    public static int getExtentX(Object o1) {
        return ((Sprite2)o1).imageWidth;
    }

    public static int getExtentY(Object o1) {
        return ((Sprite2)o1).imageHeight;
    }

    public static Viewport getView() {
        return MenuScreen.sharedFontA;
    }

    public static void initLevelTableStatics() {
        LevelTable.initStatics();
    }

    public static void ensureLoaded() {
        Playfield._cinitclone();
    }

    public static TileSet[] images() {
        return Playfield.tiles;
    }

    public static void close(Object o) throws IOException {
        ((DataOutputStream) o).close();
    }

    public static boolean modeFlag() {
        return GameState.smallScreen;
    }

    /**
     * readUTF throws UTFDataFormatException on malformed bytes and EOFException if the stream ends
     * first; readString is identical.
     */
    public static String readUTF(Object o) throws IOException {
        return ((DataInputStream) o).readUTF();
    }

    /**
     * Returns Settings.settings typed as InputDispatcher.
     */
    public static InputDispatcher settings() {
        return Settings.settings;
    }

    public static void updateLayout(Object o) {
        ((unnamed.PlayerState) o).update();
    }

    /**
     * Calls GameState.clearKeyState; setDirection, releaseKey, consumeKey and clearKeyState make
     * the same call.
     */
    public static void clearKey(int i) {
        unnamed.GameState.clearKeyState(i);
    }

    public static byte getCommandArg(Object o) {
        return ((unnamed.Widget) o).subtype;
    }

    /**
     * Uses the one-argument GameState.showMessage, separate from the overloads taking a Widget or
     * a byte code.
     */
    public static void handlePacketNeg93(String message) {
        GameState.showMessage(message);
    }

    public static void handlePacket7(Object o1) throws IOException {
        PacketHandler.handleChat((PacketStream) o1);
    }

    /**
     * Calls PacketHandler.readRequest, where the neighbouring handlers call handle* methods.
     */
    public static void handlePacket19(Object o1) throws IOException {
        PacketHandler.readRequest((PacketStream) o1);
    }

    public static void handlePacket61(Object o1) throws IOException {
        PacketHandler.handleItem((PacketStream) o1);
    }

    /**
     * Parses like parseLongValue without its guard, so "-42" gives -42L.
     */
    public static long parseLong(String s) {
        return Long.parseLong(s);
    }

    public static void clear(Object list) {
        ((ObjectList) list).clear();
    }

    /**
     * Reads four bytes big-endian, so 0x00 0x00 0x01 0x02 gives 258.
     */
    public static int readInt(DataInputStream in) throws IOException {
        return in.readInt();
    }

    public static byte[] dataOf(Object o) {
        return ((Frame) o).data;
    }

    public static String buildKey(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String createTitleLabel(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static String textFor(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void log(String s) {
        System.out.println(s);
    }

    /**
     * Returns disconnectedText, a different field from the disconnectText that getDisconnectText
     * returns.
     */
    public static String display() {
        return ResetAction.disconnectedText;
    }

    /**
     * Returns the static Hud.instance.
     */
    public static Hud getOptionState() {
        return Hud.instance;
    }

    public static MenuScreen getPanelState() {
        return GameScreen.getInstance();
    }

    public static void resetState(Object o) {
        ((MenuScreen) o).reset();
    }

    /**
     * Uses SpriteCache.abs rather than Math.abs; abs further down makes the same call.
     */
    public static int magnitude(int i1) {
        return SpriteCache.abs(i1);
    }

    public static int lastYOf(Object o1) {
        return ((Sprite4)o1).lastY;
    }

    public static int columnCount(Object o) {
        return ((LevelMap) o).cols;
    }

    public static Viewport camera() {
        return MenuScreen.sharedFontA;
    }

    /**
     * o is the renderer, and the object painted is GameState.soundPlayer.
     */
    public static void processTouchPaused(Object o) {
        GameState.soundPlayer.paint((TileRenderer) o);
    }

    public static String getOffText() {
        return unnamed.ResetAction.offText;
    }

    public static String getHelpLabel() {
        return unnamed.ResetAction.supportText;
    }

    public static String[][] getNameTable() {
        return ResetAction.pickupOptions;
    }

    public static RgbColor getColor() {
        return ClockSetting.offset;
    }

    public static BitmapFont createFont() {
        return BitmapFont.fontMain;
    }

    /**
     * Gives the line height of fontMain from BitmapFont.getLineHeight; lineHeight, getMargin,
     * getScale and getFooterHeight return the same value.
     */
    public static int getLineHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    /**
     * Unguarded form of writeStringArray.
     */
    public static void sendChoices(Object o1, short s1, Object o2) {
        ((PacketBuilder)o1).writeStringArray(s1, (String[])o2);
    }

    public static Viewport currentBall() {
        return MenuScreen.sharedFontA;
    }

    public static String getEmptyLabel() {
        return ResetAction.priceLabel;
    }

    public static boolean isCompactScreen() {
        return GameState.smallScreen;
    }

    public static void tickSelection(Object o1) {
        ((BasePanel)o1).update2();
    }

    public static void setDirection(int i1) {
        GameState.clearKeyState(i1);
    }

    /**
     * Tests the pointer against the field's left, top and width with lineHeight as the height, so
     * the hit area is one line tall.
     */
    public static boolean isHovered(Object o1) {
        TextInputScreen field = (TextInputScreen)o1;
        return GameState.isPointerIn(field.left, field.top, field.width, field.lineHeight);
    }

    public static void activateBall(Object o1) {
        ((BallState)o1).tickPrimary();
    }

    /**
     * Casts to Viewport and calls settle, as settle and settleViewport below also do.
     */
    public static void deactivateBall(Object o1) {
        ((Viewport)o1).settle();
    }

    public static int getBallSize(Object o1) {
        return ((Viewport)o1).viewHeight;
    }

    /**
     * Reads two bytes big-endian as a signed value, so 0xFF 0xFE gives -2.
     */
    public static short readShort(DataInputStream in) throws IOException {
        return in.readShort();
    }

    /**
     * Reads height, not flags; getTileFlags reads flags.
     */
    public static byte getSide(Object o1) {
        return ((TileFlags)o1).height;
    }

    public static boolean isChatActive() {
        return GameSplashScreen.active;
    }

    public static void initWaypointLabels() {
        WaypointWalker.resetLabels();
    }

    public static int getMaxPosY(Object o) {
        return ((Viewport) o).viewHeight;
    }

    public static void settle(Object o) {
        ((Viewport) o).settle();
    }

    public static PropertyBag cacheMap() {
        return PageCache.cache;
    }

    /**
     * Reads GameState.dragActive; isPointerDown, isTouchEnabled and canRun read the same flag.
     */
    public static boolean isActivePointer() {
        return GameState.dragActive;
    }

    public static String sliceChars(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int abs(int i1) {
        return SpriteCache.abs(i1);
    }

    public static String errorMessage(Object e) {
        return ((Throwable) e).getMessage();
    }

    public static Image getFolderIcon(Object o) {
        return ((FileBrowser) o).iconFolder;
    }

    public static void navigateUp(Object o) {
        ((FileBrowser) o).goToParent();
    }

    public static TextBox getTextBox(Object o) {
        return ((MiDlet) o).textBox;
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    public static PropertyBag table() {
        return TileSprite.sharedState;
    }

    public static short rectWidth(Object o) {
        return ((Rect) o).width;
    }

    public static String describe(Object e) {
        return e.toString();
    }

    public static void beginFrame() {
        GameState.showNotice();
    }

    public static String decodeLabel(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * Calls clearKeyPress, whereas clearKey, releaseKey, consumeKey, setDirection and
     * clearKeyState call clearKeyState.
     */
    public static void flushPending(int key) {
        GameState.clearKeyPress(key);
    }

    /**
     * Calls close, not flush, so nothing more can be written to the stream afterwards.
     */
    public static void flushStream(Object o) throws IOException {
        ((DataOutputStream) o).close();
    }

    /**
     * Returns cellHeight of SkinRenderer.fontNormal.
     */
    public static int getIconSize() {
        return SkinRenderer.fontNormal.cellHeight;
    }

    public static String getLabelA() {
        return ResetAction.continueText;
    }

    public static String getListKey() {
        return ResetAction.settingsText;
    }

    public static String getPauseText() {
        return ResetAction.onText;
    }

    public static String getPrefixText() {
        return ResetAction.serverText;
    }

    /**
     * Attaches GameState.currentScreen, where selectDefault attaches null.
     */
    public static void openMenu(Object o) {
        ((MenuScreen) o).attach(GameState.currentScreen);
    }

    public static String readString(Object o) throws IOException {
        return ((DataInputStream) o).readUTF();
    }

    public static void refreshScreen(Object o) {
        ((TitleScreen) o).updateMode();
    }

    /**
     * Forwards slots and index to setImageAt in that order.
     */
    public static void setAlign(Object o1, Object o2, int slots, int index) {
        ((Widget) o1).setImageAt((TileSet) o2, slots, index);
    }

    public static void showChoices(Object o1, Object o2, int mode, String title, boolean withUnits, Object o3) {
        ((GameWindow) o1).showList((ObjectList) o2, mode, title, withUnits, (ObjectList) o3);
    }

    public static void addWidget(String s, Object o) {
        GameState.showMessage(s, (Widget) o);
    }

    public static void showHelpText(String s) {
        GameState.showMessage(s);
    }

    public static int getInputHeight(Object o) {
        return ((TextInputScreen) o).lineHeight;
    }

    /**
     * Asks ImageBank.getFont for font number 5; getRendererSix asks for 6.
     */
    public static BitmapFont createCase5Effect() {
        return ImageBank.getFont(5);
    }

    public static void releaseList(Object list) {
        ((ObjectList) list).clear();
    }

    public static void detachItems(Object list) {
        ((ObjectList) list).clear();
    }

    public static int gridWidth(Object o) {
        return ((LevelMap) o).cols;
    }

    public static int[] getGrid(Object o) {
        return ((LevelMap) o).tileIds;
    }

    public static boolean isPointerDown() {
        return GameState.dragActive;
    }

    public static int lineHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static String getDefaultWidth() {
        return ResetAction.creditsText;
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static boolean activeOf(Object o1) {
        return ((TextInputScreen)o1).active;
    }

    public static int lineHeightOf(Object o1) {
        return ((TextInputScreen)o1).lineHeight;
    }

    public static String closeText() {
        return ResetAction.closeText;
    }

    /**
     * Returns GameTables.stateTable itself; getTable returns the same array and effectTable
     * returns transitionTable.
     */
    public static int[][] actionTable() {
        return GameTables.stateTable;
    }

    public static int[][] effectTable() {
        return GameTables.transitionTable;
    }

    /**
     * Returns the Image wrapped by an ImageAsset.
     */
    public static Image toImage(Object o1) {
        return ((ImageAsset)o1).image;
    }

    public static byte getIconIndex(Object o1) {
        return ((Widget)o1).subtype;
    }

    public static boolean isTouchEnabled() {
        return GameState.dragActive;
    }

    /**
     * Returns Widget.defaultHeight; getSoftkeyHeight, getPanelOffset and getButtonHeight return
     * the same field, while getSoftKeyHeight reads GameState.softkeyRow.
     */
    public static int buttonHeight() {
        return Widget.defaultHeight;
    }

    public static BitmapFont getTextFormat() {
        return BitmapFont.fontMain;
    }

    public static void drawButton(Object o1, Object o2, int i1, int i2) {
        ((Widget)o1).draw((TileRenderer)o2, i1, i2);
    }

    public static String[] getLines(Object o1) {
        return ((Widget)o1).lines;
    }

    public static void releaseKey(int i1) {
        GameState.clearKeyState(i1);
    }

    public static void attach(Object o) {
        ((ObjectList) o).clear();
    }

    /**
     * Reads GameState.enabled; isEnabled reads the same flag.
     */
    public static boolean isDebug() {
        return GameState.enabled;
    }

    public static void select(Object o) {
        ((PlayerState) o).update();
    }

    public static boolean canRun() {
        return GameState.dragActive;
    }

    public static int getSlots(Object o) {
        return ((Widget) o).subtype;
    }

    public static void initCoordinate3() {
        Coordinate3._cinitclone();
    }

    public static void drawEntity(Object o1, Object o2) {
        ((Entity2)o1).paint((TileRenderer)o2);
    }

    public static Viewport center() {
        return MenuScreen.sharedFontA;
    }

    public static void handlePacketNeg31(Object o1, Object o2) {
        ((PacketHandler) o1).readListForm((PacketStream) o2);
    }

    /**
     * Returns MapRenderer.lastState typed as ImageAsset.
     */
    public static ImageAsset defaultImage() {
        return MapRenderer.lastState;
    }

    public static ObjectList getChildren() {
        return MapRenderer.tick;
    }

    public static int getEntryY(Object o) {
        return ((Placement) o).y;
    }

    public static int getSlotY(Object o) {
        return ((Sprite3) o).posY;
    }

    public static void setClip(Object g, int x, int y, int width, int height) {
        ((TileRenderer) g).setClipCells(x, y, width, height);
    }

    public static String formatValue(int value) {
        return String.valueOf(value);
    }

    public static String decodeBlock(short[] table, int offset, int length, int key) {
        return com.oblano.StringDecoder.decodeChars(table, offset, length, key);
    }

    public static BitmapFont getBoldFont() {
        return BitmapFont.fontBold;
    }

    public static byte codeOf(Object o1) {
        return ((TrackInfo) o1).flags;
    }

    /**
     * Re-runs onResize with the unit's own lastX and lastY; refreshBounds does the same with destX
     * and destY.
     */
    public static void approach(Object o) {
        ((Unit) o).onResize(((Unit) o).lastX, ((Unit) o).lastY);
    }

    public static int centerDyOf(Object o) {
        return ((Unit) o).offsetY;
    }

    public static long lastActionTimeOf(Object o) {
        return ((Unit) o).lastActionTime;
    }

    public static void refreshState(Object o) {
        ((Unit) o).updateState();
    }

    /**
     * String.valueOf turns a null e into "null" before logging, whereas describe(e) throws
     * NullPointerException on null.
     */
    public static void report(Object e) {
        logError(String.valueOf(e));
    }

    public static void activate(Object o) {
        ((TextInputScreen) o).openFullScreen();
    }

    /**
     * Returns lineHeight, the same field getInputHeight and lineHeightOf read.
     */
    public static int getBottomMargin(Object o) {
        return ((TextInputScreen) o).lineHeight;
    }

    /**
     * Returns GameState.softkeyRow; softkeyHeight, getSoftKeyHeight and commandBarHeight return
     * the same field.
     */
    public static int getTopMargin() {
        return GameState.softkeyRow;
    }

    /**
     * Dereferences GameState.currentScreen, so it throws NullPointerException while that field is
     * null.
     */
    public static boolean isPaused() {
        return GameState.currentScreen.isPaused();
    }

    public static int getMaxPosition(Object o1) {
        return ((BallState)o1).rate;
    }

    public static String decodeName(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getYchange(Object o) {
        return ((Unit) o).velocityY;
    }

    public static void initialize() {
        ItemCache.initCache();
    }

    /**
     * Returns the raw java.util.Hashtable held by ItemCache.
     */
    public static java.util.Hashtable nonaryTable() {
        return ItemCache.nonaryTable;
    }

    public static void request(Object o1, short s1) {
        ((PacketBuilder) o1).writeShort(s1);
    }

    public static void reportError(Object o, short code) {
        ((PacketBuilder) o).writeShort(code);
    }

    public static TileSet[] tileArray() {
        return Playfield.tiles;
    }

    public static int[][] getTable() {
        return GameTables.stateTable;
    }

    /**
     * Uses writeCodeAlt with a byte and a string; writeText above uses writeByteString instead.
     */
    public static void sendMessage(Object o, byte b1, String s1) {
        ((PacketBuilder) o).writeCodeAlt(b1, s1);
    }

    public static float getY(Object o) {
        return ((Vector2) o).y;
    }

    public static int ownerIdOf(Object o1) {
        // Returns Unit2's rank as an int; getOwnerOf, ownerOf and unitOwner read the same field.
        return ((Unit2)o1).rank;
    }

    public static boolean isEntryActive(Object o1) {
        return ((Unit2)o1).active;
    }

    public static int softkeyHeight() {
        return GameState.softkeyRow;
    }

    public static void setScreen(Object o) {
        ((MenuScreen) o).reset();
    }

    public static int getX(Object o) {
        return ((Unit) o).bodyX;
    }

    /**
     * Unguarded form of showWindowItems.
     */
    public static void popGui(Object o1, Object o2, String message, int id, byte type, boolean hideClose, int style) {
        ((GameWindow)o1).showItems((ObjectList)o2, message, id, type, hideClose, style);
    }

    public static void drawTarget(Object o, Object renderer) {
        ((SkinRenderer) o).drawSlotsOverlay((TileRenderer) renderer);
    }

    public static void deselect(Object o) {
        ((ItemGridWidget) o).recycle();
    }

    public static void resetSprite(Object o1) {
        ((TileSprite)o1).reset();
    }

    public static void releaseItems(Object o) {
        ((ObjectList) o).clear();
    }

    public static void selectDefault(Object o) {
        ((MenuScreen) o).attach(null);
    }

    public static BoardView getPanel() {
        return GameState.resourceLoader;
    }

    public static int getMargin() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static String getSuffix() {
        return ResetAction.clanChatText;
    }

    public static Creature2 getKey() {
        return GameState.player;
    }

    public static int getScale() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static int lengthOf(String s) {
        return s.length();
    }

    public static void setItemCount(Object o, int count) {
        ((BoardView) o).onLinesAdded(count);
    }

    /**
     * Runs the Mob's updateAi step.
     */
    public static void wander(Object o) {
        ((Mob) o).updateAi();
    }

    /**
     * A null cursorPath gives 0 instead of throwing; otherwise the array length, e.g. 6 for a
     * six-step path.
     */
    public static int getPathLength(Object o) {
        short[] path = ((Unit) o).cursorPath;
        return path == null ? 0 : path.length;
    }

    public static int getHeightOffset(Object o) {
        return ((Unit) o).offsetY;
    }

    public static long getLastTime(Object o) {
        return ((Unit) o).lastTime;
    }

    public static int getCode(Object o) {
        return ((Unit) o).targetIndex;
    }

    public static String getPrefixE() {
        return ResetAction.effectAreaLabel;
    }

    public static String getPrefixF() {
        return ResetAction.requestText;
    }

    public static short getCost(Object o1) {
        return ((TileInfo) o1).maxX;
    }

    /**
     * Reads offsetY, which many other Unit readers here also return.
     */
    public static int pendingTicks(Object o) {
        return ((Unit) o).offsetY;
    }

    public static int getCellOffsetY(Object o1) {
        return ((Unit)o1).offsetY;
    }

    public static int getTarget(Object o1) {
        return ((Unit)o1).targetId;
    }

    public static int getWaitTicks(Object o1) {
        return ((Mob)o1).waitTicks;
    }

    public static void settleUnit(Object o1) {
        ((Unit)o1).settle();
    }

    /**
     * Writes moveSteps straight into the Unit with no method call.
     */
    public static void setTimer(Object o1, int i1) {
        ((Unit)o1).moveSteps = i1;
    }

    public static String getDialog() {
        return ResetAction.connectionTimeoutText;
    }

    public static int getOffsetY(Object o) {
        return ((Unit) o).offsetY;
    }

    public static void refreshBounds(Object o) {
        ((Unit) o).onResize(((Unit) o).destX, ((Unit) o).destY);
    }

    public static byte[] unwrapFrames(Object o) {
        return ((Frame) o).data;
    }

    public static void consumeKey(int key) {
        GameState.clearKeyState(key);
    }

    public static int getLength(Object o) {
        return ((unnamed.Viewport) o).viewHeight;
    }

    public static int getRange(Object o) {
        return ((unnamed.BallState) o).rate;
    }

    public static int getSoftKeyHeight() {
        return GameState.softkeyRow;
    }

    public static void settleViewport(Object o) {
        ((unnamed.Viewport) o).settle();
    }

    /**
     * Calls recalculate on a BallState; updateDrag, recycleBall, updateScroller, tick and
     * refreshWidget make the same call.
     */
    public static void updateBall(Object o) {
        ((unnamed.BallState) o).recalculate();
    }

    public static String nameOf(Object o1) {
        return ((Template) o1).name;
    }

    /**
     * Returns the Item2.scratch array reference.
     */
    public static byte[] hiddenTypes() {
        return Item2.scratch;
    }

    public static String attributeLabel() {
        return ResetAction.affectsText;
    }

    public static Viewport getViewport() {
        return MenuScreen.sharedFontA;
    }

    public static int getLane(Object o) {
        return ((Sprite3) o).y;
    }

    /**
     * One more method that returns hashGuard() unchanged.
     */
    public static int readyGuard() {
        return hashGuard();
    }

    public static void fillRect(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static void clearEntries(Object o1) {
        ((ObjectList)o1).clear();
    }

    public static String decodeFragment(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    /**
     * Returns the three-level Creature.animFramesB array reference.
     */
    public static byte[][][] getTileSetB() {
        return Creature.animFramesB;
    }

    /**
     * Calls updateMovement, while updateFrame calls applyMovement, a different method.
     */
    public static void updateSprite(Object o1) {
        ((Unit)o1).updateMovement();
    }

    public static void draw_zoom_image(Object o, Object renderer) {
        ((SkinRenderer) o).drawSlots((TileRenderer) renderer);
    }

    public static ObjectList getFriendsList() {
        return FriendsPanel.friendsList;
    }

    public static int kindOf(Object o) {
        return ((ActionRequest) o).priority;
    }

    public static String ownName() {
        return GameState.player.title;
    }

    public static int scrollLimitOf(Object o) {
        return ((unnamed.Viewport) o).viewHeight;
    }

    public static BitmapFont smallFont() {
        return BitmapFont.fontSmall;
    }

    public static void updateDrag(Object o) {
        ((unnamed.BallState) o).recalculate();
    }

    public static void updateScroll(Object o) {
        ((unnamed.Viewport) o).update();
    }

    public static void drawFrame(Object renderer, int x, int y, int w, int h, String title) {
        SkinRenderer.drawPanel((TileRenderer) renderer, x, y, w, h, title);
    }

    public static void draw_walker_tab_simple(Object o, Object renderer, int x, int y) {
        ((Widget) o).draw((TileRenderer) renderer, x, y);
    }

    public static Widget getHintButton(Object o) {
        return ((TileBoard) o).hintButton;
    }

    public static void prepare() {
        Item2.initStatics();
    }

    public static void recycleBall(Object o) {
        ((BallState) o).recalculate();
    }

    public static MapEntity find(int type, int level) {
        return MapEntity.find(type, level);
    }

    public static TileSprite getOwner2(Object o) {
        return ((Unit) o).owner2;
    }

    public static void release(Object o) {
        ((TileSprite) o).reset();
    }

    public static long getSpawnTime(Object o) {
        return ((Unit) o).spawnTime;
    }

    public static long getDeadline(Object o) {
        return ((Unit) o).deadline;
    }

    public static void drawEntry(Object o, Object renderer, int x, int y) {
        ((MapEntity) o).draw((TileRenderer) renderer, x, y);
    }

    public static int getSpriteY(Object o1) {
        return ((Unit)o1).offsetY;
    }

    public static void updateFrame(Object o1) {
        ((Unit)o1).applyMovement();
    }

    public static int getSoftkeyHeight() {
        return Widget.defaultHeight;
    }

    public static boolean isSmallScreen() {
        return GameState.smallScreen;
    }

    public static void updateScroller(Object o) {
        ((BallState) o).recalculate();
    }

    public static void closeScreen(Object o) {
        ((MenuScreen) o).attach(null);
    }

    public static BitmapFont bodyFont() {
        return BitmapFont.fontMain;
    }

    public static int commandBarHeight() {
        return GameState.softkeyRow;
    }

    public static byte kind(Object o) {
        return ((TrackInfo) o).flags;
    }

    public static int maxOffset(Object o) {
        return ((Viewport) o).viewHeight;
    }

    public static String shareLabel() {
        return ResetAction.clanChatText;
    }

    public static void step(Object o) {
        ((Viewport) o).update();
    }

    public static void tick(Object o) {
        ((BallState) o).recalculate();
    }

    public static int totalHeight(Object o) {
        return ((BallState) o).rate;
    }

    public static String getClanName(Object o) {
        return ((TrackInfo) o).label;
    }

    /**
     * Writes a byte code followed by an int through writeCodeInt.
     */
    public static void sendInt(Object o, byte b1, int i1) {
        ((unnamed.PacketBuilder) o).writeCodeInt(b1, i1);
    }

    public static void confirm(String prompt, Object o) {
        GameState.showButtonPrompt(prompt, (Widget) o);
    }

    public static void paintChild(Object child, Object renderer) {
        ((Unit) child).paint((TileRenderer) renderer);
    }

    public static ObjectList getUnits() {
        return GameSession.units;
    }

    public static int getOwnerOf(Object entry) {
        return ((Unit2) entry).rank;
    }

    public static String decodeArray(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static void showMenu(Object window, Object list, String message, int id, byte type, boolean hideClose, int style) {
        ((GameWindow) window).showItems((ObjectList) list, message, id, type, hideClose, style);
    }

    public static byte getPad() {
        return ItemGridWidget.cellWidth;
    }

    public static int getPanelWidth(Object o1) {
        return ((ItemGridWidget) o1).rowWidth;
    }

    public static String[] getHeaderLines(Object o1) {
        return ((ItemGridWidget) o1).extraOptions;
    }

    public static int[] getHeaderFonts(Object o1) {
        return ((ItemGridWidget) o1).childXs;
    }

    public static boolean isCompactMode() {
        return GameState.smallScreen;
    }

    public static String[] getStatNames() {
        return ResetAction.statNames;
    }

    public static int ownerOf(Object o1) {
        return ((Unit2)o1).rank;
    }

    public static BitmapFont getRendererSix() {
        return ImageBank.getFont(6);
    }

    public static ObjectList unitList() {
        return GameSession.units;
    }

    public static int unitOwner(Object entry) {
        return ((Unit2) entry).rank;
    }

    public static void recycleViewport(Object o) {
        ((Viewport) o).update();
    }

    public static String decodeShorts(short[] table, int offset, int length, int key) {
        return StringDecoder.decodeChars(table, offset, length, key);
    }

    public static int getPanelOffset() {
        return Widget.defaultHeight;
    }

    public static void drawOverlay(Object renderer, int x, int y, int w, int h, int style) {
        SkinRenderer.drawWell((TileRenderer) renderer, x, y, w, h, style);
    }

    public static void fillBox(Object renderer, int x, int y, int w, int h, String title) {
        SkinRenderer.drawPanel((TileRenderer) renderer, x, y, w, h, title);
    }

    public static int getButtonHeight() {
        return Widget.defaultHeight;
    }

    public static void stopMove(Object o1) {
        ((Unit)o1).finish();
    }

    public static int getOffsetZ(Object o1) {
        return ((Unit)o1).offsetY;
    }

    public static byte getGap() {
        return ItemGridWidget.cellWidth;
    }

    public static Widget getSelectedNode(Object o) {
        return ((SkinRenderer) o).centerSlot;
    }

    public static void paintButton(Object o, Object renderer, int x, int y) {
        ((Widget) o).draw((TileRenderer) renderer, x, y);
    }

    public static void updateWidget(Object o) {
        ((ItemGridWidget) o).recycle();
    }

    public static void layoutWidget(Object widget, Object tiles, int slots, int index) {
        ((Widget) widget).setImageAt((TileSet) tiles, slots, index);
    }

    public static void placeWidget(Object widget, Object tiles, int slots, int index) {
        ((Widget) widget).setImageAt((TileSet) tiles, slots, index);
    }

    public static Widget getCenterCommand(Object o) {
        return ((SkinRenderer) o).centerSlot;
    }

    public static ObjectList getFriendList() {
        return BoardPanel.sharedLabel;
    }

    public static GameScreen4 getMainScreen() {
        return GameState.sceneBuffer;
    }

    public static byte getMode(Object o) {
        return ((BoardPanel) o).mode;
    }

    public static BitmapFont getNormalFont() {
        return BitmapFont.fontMain;
    }

    public static Viewport getScroller() {
        return MenuScreen.sharedFontA;
    }

    public static String hintLabelText() {
        return ResetAction.refreshText;
    }

    public static String noFriendsText() {
        return ResetAction.makeMoreFriendsText;
    }

    public static void switchTo(Object o) {
        ((MenuScreen) o).reset();
    }

    public static String titleLabelText() {
        return ResetAction.addFriendText;
    }

    public static boolean isBusy() {
        return MapScene.busy;
    }

    public static int getScrollState(Object o) {
        return ((Viewport) o).viewHeight;
    }

    public static byte getRole(Object o) {
        return ((TrackInfo) o).flags;
    }

    public static void handleCommand(String prompt, Object o) {
        GameState.showButtonPrompt(prompt, (Widget) o);
    }

    public static void clearKeyState(int i) {
        unnamed.GameState.clearKeyState(i);
    }

    public static int getMaxScroll(Object o) {
        return ((Viewport) o).viewHeight;
    }

    public static void setViewportAnchor(Object o) {
        ((Viewport) o).update();
    }

    public static int getStepY(Object o1) {
        return ((Unit)o1).offsetY;
    }

    public static void showMessage(String s) {
        GameState.showMessage(s);
    }

    public static String[][] getTutorialHints() {
        return ResetAction.tutorialHints;
    }

    public static MessagePage getActivePage() {
        return MessagePage.current();
    }

    public static MenuScreen getSelected() {
        return ImageBank.getNone();
    }

    public static int getLimit(Object o) {
        return ((Viewport) o).viewHeight;
    }

    public static void syncViewport(Object o) {
        ((Viewport) o).update();
    }

    public static ObjectList unitListOf() {
        return Unit.units;
    }

    public static void showDialog(String s, Object button) {
        GameState.showMessage(s, (Widget) button);
    }

    public static void resetPlayer(Object o) {
        ((unnamed.Unit) o).reset();
    }

    public static void sendCommand(Object o, byte b1, byte b2) {
        ((PacketBuilder) o).writeTwoBytes(b1, b2);
    }

    public static unnamed.FriendsPanel getSettingsScreen() {
        return unnamed.GameState.renderer;
    }

    public static String defaultText() {
        return unnamed.EntryUtil.defaultText();
    }

    public static int getFooterHeight() {
        return BitmapFont.getLineHeight(BitmapFont.fontMain);
    }

    public static BitmapFont currentFont() {
        return BitmapFont.fontMain;
    }

    public static BitmapFont getTextFont() {
        return BitmapFont.fontMain;
    }

    /**
     * Calls isStationary and discards the boolean it returns.
     */
    public static void startRecover(Object o1) {
        ((Creature)o1).isStationary();
    }

    public static ImageAsset imageOf(Object o) {
        return ((unnamed.ImageBank) o).frame;
    }

    public static void attachUnit(Object o1) {
        GameSession.follow((Unit) o1);
    }

    public static void setView(int i1) {
        GameSession.setViewMode(i1);
    }

    public static void setTarget(Object o1) {
        ((MenuScreen) o1).reset();
    }

    public static boolean isPending() {
        return GameSession.loading;
    }

    /**
     * Narrows the int to byte before writing, so 200 is written as -56; values from -128 to 127
     * pass unchanged.
     */
    public static void dispatch(int i1) {
        PacketBuilder.getInstance().writeCode((byte) i1);
    }

    public static unnamed.Widget menuOf(Object o) {
        return ((unnamed.SkinRenderer) o).centerSlot;
    }

    public static Viewport getInputState() {
        return MenuScreen.sharedFontB;
    }

    public static GameScreen4 getPrimaryKind() {
        return GameState.sceneBuffer;
    }

    public static void setDefaultTarget(Object o) {
        ((MenuScreen) o).attach(null);
    }

    public static int getLineHeight(Object o) {
        return ((Sprite3) o).height;
    }

    public static int getUseRange(Object o1) {
        return ((KeyCodeMap)o1).keyCode;
    }

    public static void reset(Object o1) {
        ((ObjectList)o1).clear();
    }

    public static void process(Object o1) {
        ((unnamed.TitleScreen) o1).updateMode();
    }

    /**
     * Returns the GameState.keyStates array itself, so writing an element changes the shared key
     * state.
     */
    public static boolean[] flags() {
        return GameState.keyStates;
    }

    public static String getAltButtonText() {
        return ResetAction.pvpText;
    }

    public static byte getPadding() {
        return ItemGridWidget.cellWidth;
    }

    public static void sendOpenPage(Object o1, Object o2, int i1, int i2, byte v) {
        GameState.openNotice((String)o1, (String)o2, i1, i2, v);
    }

    public static String getTitle() {
        return ResetAction.chatTabText;
    }

    public static int dirY(Object o) {
        return ((Unit) o).velocityY;
    }

    /**
     * Makes the same call as getTileIndex.
     */
    public static int indexAt(Object map, int x, int y) {
        return ((LevelMap) map).toTileIndex(x, y);
    }

    public static int widthOf(Object map) {
        return ((LevelMap) map).cols;
    }

    public static void relocate(Object o) {
        ((Unit) o).snapToAnchor();
    }

    public static int getCounter(Object o1) {
        return ((Item2) o1).counter;
    }

    public static String getMenuStyle() {
        return ResetAction.menuCapsText;
    }

    public static void handlePacket41(Object o1) {
        PacketHandler.handleMove((PacketStream) o1);
    }

    public static void handlePacketNeg106(Object o1) {
        PacketHandler.removeUnit((PacketStream) o1);
    }

    public static void handlePacket86(Object o1) {
        PacketHandler.handleSync((PacketStream) o1);
    }

    public static void handlePacket63(Object o1) {
        PacketHandler.handleAttack((PacketStream) o1);
    }

    public static void handlePacket76(Object o1) {
        PacketHandler.handleStatus((PacketStream) o1);
    }

    public static void showConfirm(String text, Object button) {
        unnamed.GameState.showMessage(text, (unnamed.Widget) button);
    }

    public static void setLabelText(String text, Object button) {
        unnamed.GameState.showMessage(text, (unnamed.Widget) button);
    }

    public static int getPosY(Object o) {
        return ((Unit) o).stepY;
    }

    public static BitmapFont defaultFont() {
        return BitmapFont.fontMain;
    }

    public static ImageAsset[] imageArray() {
        return ItemGridWidget.sprites;
    }

    public static void drawWindow(Object renderer, int x, int y, int w, int h, String title) {
        SkinRenderer.drawPanel((TileRenderer) renderer, x, y, w, h, title);
    }

    public static void stopBall(Object o) {
        ((unnamed.ObjectList) o).clear();
    }

    public static int getBaseOffset(Object o) {
        return ((Unit) o).height;
    }

    public static String[] getHints() {
        return ResetAction.priorityNames;
    }

    public static String[][] getOptionLabels() {
        return ResetAction.pickupOptions;
    }

    public static String[][] getLevels() {
        return ResetAction.pickupOptions;
    }

    public static void handlePacket70(Object o1) {
        PacketHandler.handleQuest((PacketStream) o1);
    }

    public static String commandLabel8() {
        return ResetAction.inventoryText;
    }

    public static void stopPlayer(Object o) {
        ((unnamed.Unit) o).reset();
    }

    public static int getLayerAnimationId(Object o) {
        return ((Unit) o).legImage;
    }

    public static void drawAnimation(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameMirrored((TileRenderer) renderer, x, y, frame, flip);
    }

    /**
     * Calls drawFrameSpinAlt, where drawAnimation calls drawFrameMirrored with the same arguments.
     */
    public static void drawAnimationOverlay(Object sprite, Object renderer, int x, int y, int frame, int flip) {
        ((SpriteAnimation) sprite).drawFrameSpinAlt((TileRenderer) renderer, x, y, frame, flip);
    }

    public static void flushList(Object list) {
        ((ObjectList) list).clear();
    }

    public static int getBallLimit(Object o) {
        return ((BallState) o).rate;
    }

    public static void resetUnit(Object o) {
        ((unnamed.Unit) o).reset();
    }

    /**
     * Returns ItemGridWidget.cellWidth, as getPad, getGap and getPadding also do.
     */
    public static int nextByte() {
        return unnamed.ItemGridWidget.cellWidth;
    }

    public static void drawChild(Object o, Object renderer, int x, int y) {
        ((Widget) o).draw((TileRenderer) renderer, x, y);
    }

    public static void drawEffect(Object o, Object renderer, int x, int y) {
        ((unnamed.MapEntity) o).draw((unnamed.TileRenderer) renderer, x, y);
    }

    public static int getSpacing(Object o) {
        return ((Unit) o).spacing;
    }

    /**
     * Returns LevelMap.iconSheet typed as ObjectList.
     */
    public static ObjectList getEntityList() {
        return unnamed.LevelMap.iconSheet;
    }

    public static int getRating(Object o) {
        return ((Creature2) o).getRating();
    }

    public static String appendSeparator() {
        return unnamed.ResetAction.criticalLabel;
    }

    public static String padded() {
        return unnamed.ResetAction.dodgeLabel;
    }

    public static boolean isEnabled() {
        return unnamed.GameState.enabled;
    }

    public static unnamed.BitmapFont fontNegative() {
        return unnamed.BitmapFont.fontItalic;
    }

    public static int getTargetRow(Object o) {
        return ((unnamed.MessagePage) o).getStatus();
    }

    public static void handlePacket6(Object o1, Object o2) {
        ((unnamed.PacketHandler) o1).handleUpdate((unnamed.PacketStream) o2);
    }

    public static int itemKind(Object o) {
        return ((Unit) o).facing;
    }

    /**
     * Reads flags, while getItemCommand reads type of the same ItemDef.
     */
    public static int getItemId(Object o) {
        return ((unnamed.ItemDef) o).flags;
    }

    public static int getItemCommand(Object o) {
        return ((unnamed.ItemDef) o).type;
    }

    public static void refreshWidget(Object o) {
        ((BallState) o).recalculate();
    }

    public static int getKind(Object o) {
        return ((TrackInfo) o).flags;
    }

    /**
     * Reads highWater; the no-argument getCount above returns hashGuard() instead.
     */
    public static int getCount(Object o) {
        return ((Unit) o).highWater;
    }

    public static BitmapFont specTable() {
        return BitmapFont.fontMain;
    }

    public static int getShotKind(Object o) {
        return ((unnamed.Projectile) o).kind;
    }

    public static String getLocationLabel() {
        return unnamed.ResetAction.zoneText;
    }

    public static String getDisableTitle() {
        return unnamed.ResetAction.autoText;
    }

    public static String getSecondOptionLabel() {
        return unnamed.ResetAction.autoHpMpText;
    }

    public static void resetView(Object view) {
        ((unnamed.TileSprite) view).reset();
    }

    /**
     * Forwards size and boxSelect to drawScaled after the coordinates.
     */
    public static void paintIcon(Object o, Object g, int x, int y, int size, int boxSelect) {
        ((unnamed.Item2) o).drawScaled((unnamed.TileRenderer) g, x, y, size, boxSelect);
    }

    /**
     * Returns ItemGridWidget.tooltipDelay; getFrameLimit returns the same field.
     */
    public static int getTooltipDelay() {
        return unnamed.ItemGridWidget.tooltipDelay;
    }

    public static int getFrameLimit() {
        return unnamed.ItemGridWidget.tooltipDelay;
    }

    public static int timingOf(Object o) {
        return ((unnamed.Item2) o).remaining;
    }

    public static void resetMenu(Object o) {
        ((unnamed.TileBoard) o).drawLabels();
    }

    /**
     * Overwrites the static MessagePage.slotKey, so the new key is shared by every reader of that
     * field.
     */
    public static void setText(String key) {
        unnamed.MessagePage.slotKey = key;
    }

    public static void loadSprite(Object o) {
        ((MenuScreen) o).attach(null);
    }

    public static boolean isValid(Object connection) {
        return ((unnamed.NetworkConnection) connection).isConnected();
    }

    public static int getOffsetY() {
        return unnamed.MapScene.touchOffsetY;
    }

    public static int memberLevel(Object member) {
        return ((unnamed.PartyMember) member).level;
    }

    public static void drawScrollBar(Object panel, Object g) {
        ((unnamed.BattleScreen) panel).drawScrollBar((unnamed.TileRenderer) g);
    }

    public static void paintBase(Object o, Object g) {
        ((SkinRenderer) o).drawSlotsOverlay((TileRenderer) g);
    }

    public static boolean isAltMode() {
        return GameState.pressActive;
    }

    public static TileSet[] getShadowSheets() {
        return Playfield.tiles;
    }

    public static String getCaption() {
        return ResetAction.shortLabel;
    }

    public static void clearArea(Object o1) {
        ((PathWalker)o1).refreshPath();
    }

    /**
     * Passes mode to setMode on a StepController.
     */
    public static void setFrameOffset(Object o, int mode) {
        ((unnamed.StepController) o).setMode(mode);
    }

    /**
     * Builds targets through PathWalker.buildTargets, with both player and target cast to Unit.
     */
    public static unnamed.ObjectList buildWaypoints(Object player, int step, Object target) {
        return unnamed.PathWalker.buildTargets((unnamed.Unit) player, step, (unnamed.Unit) target);
    }

    public static int getSizeOf(Object o) {
        return ((unnamed.TileSet) o).cellHeight;
    }

    /**
     * Returns the GameScreen's leftSlot.
     */
    public static unnamed.Widget getLayoutConfig(Object o) {
        return ((unnamed.GameScreen) o).leftSlot;
    }

    public static String noteText() {
        return unnamed.ResetAction.removeText;
    }

    /**
     * Makes a new Widget from ResetAction.pvpText and 4 on every call, so two calls never share an
     * instance.
     */
    public static unnamed.Widget getInfo(Object player) {
        return new unnamed.Widget(unnamed.ResetAction.pvpText, 4);
    }

    /**
     * Returns a new list on each call, with unit as its only added element.
     */
    public static unnamed.ObjectList createMenu(Object unit) {
        unnamed.ObjectList list = new unnamed.ObjectList();
        list.add(unit);
        return list;
    }

    public static int getLevel(Object o) {
        return ((unnamed.ItemInfo) o).level;
    }

    public static String getActiveState() {
        return ResetAction.worldMapLockedText;
    }

    /**
     * Closes the GameWindow, the same call closeGameScreen makes under a guard.
     */
    public static void applyFont(Object o) {
        ((unnamed.GameWindow) o).close();
    }

    public static String getPrefix() {
        return unnamed.ResetAction.createPartyPrompt;
    }

    /**
     * Forwards index to the static BattleScreen.toggleSlotIfReady.
     */
    public static void removeAt(int index) {
        unnamed.BattleScreen.toggleSlotIfReady(index);
    }

    /**
     * Returns the shared ResetAction.textList array.
     */
    public static String[] loadStrings() {
        return ResetAction.textList;
    }
}
