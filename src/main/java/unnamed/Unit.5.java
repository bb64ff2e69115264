package unnamed;

import com.oblano.Accessors;
import com.oblano.ByteReader;
import com.oblano.Draw;
import com.oblano.GuardedAccessors;

import alneno.FieldAccessors;
import alneno.StaticGuards;
import alneno.UnitFields;

public class Unit extends BasePage {
	public static byte cycleIndex;
	public byte typeCode;
	public short tileX;
	public short tileY;
	public short tileLayer;
	public long createdAt;
	public long updatedAt;
	public int score;
	int order;
	public boolean visible;
	public boolean active;
	public short targetId = (short) -1;
	public long lastMoveTime;
	public long lastActionTime;
	public int endTime;
	public int startTime;
	public int lastTime;
	public int headerByte3;
	public byte[] buffer;
	public boolean dragging;
	public boolean isInRange;
	public PathWalker animation;
	public short ownerId = (short) -1;
	private int count;

    public int attrM;
	public int attrN;
	public int attrO;
    public byte kindByte;
    public byte frameByte;

    public TileSprite owner2 = null;

	// Picks the frame and the attribute table entries for the current mode, kind and facing.
	public void updateState() {
		if (GuardedAccessors.getSlotIndex(this) != -1){
			SpriteAnimation anim = StaticGuards.findAnimation(StaticGuards.getOwnerKey(this));

			// Recomputed only on ticks divisible by 5, so the frame counter advances at a fifth of
			// the tick rate.
			if (FieldAccessors.getTick() % 5 == 0 && anim != null){
				// Every 21 entries of the frame list make one frame, so integer division drops any
				// trailing partial group.
				int frames = EntryUtil.sizeOf(ImageBank.getFrames(anim)) / 21;
				int divisor = (frames == 0)? 1 : frames;
				// The index is taken modulo the frame count, so count stays in 0..frames-1;
				// divisor falls back to 1 when the frame list holds fewer than 21 entries,
				// avoiding a division by zero. Example: 63 entries give 3 frames, and row 5 yields
				// (5+1)%3 = 0.
				count = (byte)((getRowIndex(this) + 1) % divisor);
			}

			// Checked again because the slot index is read fresh; when it is -1 here the target is
			// reset instead of picking attributes.
			if (GuardedAccessors.getSlotIndex(this) != -1){
				if (anim == null){
					buffer = newBuffer();
				}

				// Mode 0 takes fixed table columns per kind, with facing 1 choosing the higher
				// kindByte of each pair; mode 1 takes kindByte from the per-frame kind tables and
				// chooses the attrM column by variant.
				if (UnitFields.getMode(this) == 0){

					if (GuardedAccessors.getKind(this) == 2){
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)1;
						}else{
						 	kindByte = (byte)(byte)0;
						}
						// Kind 2 uses column 0 of all three tables; kinds 3, 1 and others use
						// columns 2, 4, 6 of the N and O tables and 1, 2, 3 of the M table.
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][0];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][0];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][0];

					}else if (GuardedAccessors.getKind(this) == 3){
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)1;
						}else{
						 	kindByte = (byte)(byte)0;
						}
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][2];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][2];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][1];
					}else if (GuardedAccessors.getKind(this) == 1){
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)11;
						}else{
						 	kindByte = (byte)(byte)10;
						}
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][4];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][4];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][2];
					}else{ //anything else
						if (Draw.getFacing(this) == 1){
						 	kindByte = (byte)(byte)6;
						}else{
						 	kindByte = (byte)(byte)5;
						}
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][6];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][6];
						attrM = Draw.getAttrMTable()[GuardedAccessors.getSlotIndex(this)][3];
					}
				}else if (UnitFields.getMode(this) == 1){
		            // Frame to show next is one past the current frame index; it drops back to 0
		            // once the index passes the last entry of the kind's frame list.
		            frameByte = (byte)(byte)(GuardedAccessors.getFrameIndex(this) + 1);

		            if (GuardedAccessors.getKind(this) == 2){

		                // Bound check only resets frameByte; the lookup below still reads at the
		                // current frame index, so that index must lie inside the row.
		                if (GuardedAccessors.getFrameIndex(this) > EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];

						// Mode 1 uses the odd columns 1, 3, 5, 7 of the N and O tables, and layer
						// table columns in groups of three per kind.
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][1];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][1];
						if (Draw.getVariant(this) == 3){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][0];
						}else if (Draw.getVariant(this) == 2){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][1];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][2];
						}

						// Frame 4 is the point where the extra tile is placed, offset from the
						// unit's origin; the offsets differ per kind.
						if (GuardedAccessors.getFrameIndex(this) == 4){
							GuardedAccessors.placeTile(55, GuardedAccessors.getOriginX(this) + 19, FieldAccessors.getOriginY(this) - 5, GuardedAccessors.getKind(this), (byte)-1);
						}

		            }else if (GuardedAccessors.getKind(this) == 3){
		                if (GuardedAccessors.getFrameIndex(this) > EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)EntryUtil.getKindsA()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][3];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][3];

						if (Draw.getVariant(this) == 3){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][3];
						}else if (Draw.getVariant(this) == 2){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][4];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][5];
						}

						if (GuardedAccessors.getFrameIndex(this) == 4){
							GuardedAccessors.placeTile(55, GuardedAccessors.getOriginX(this) - 11, FieldAccessors.getOriginY(this) - 5, GuardedAccessors.getKind(this), (byte)-1);
						}

		            }
		            else if (GuardedAccessors.getKind(this) == 1){
		            	if (GuardedAccessors.getFrameIndex(this) > ByteReader.getKindsB()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)ByteReader.getKindsB()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][5];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][5];

						if (Draw.getVariant(this) == 13){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][6];
						}else if (Draw.getVariant(this) == 12){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][7];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][8];
						}

						if (GuardedAccessors.getFrameIndex(this) == 4){
							// Two tiles are placed on both sides of the origin, with kinds 3 and 2
							// instead of the unit's own kind.
							GuardedAccessors.placeTile(55, GuardedAccessors.getOriginX(this) - 14, FieldAccessors.getOriginY(this) - 7, 3, (byte)-1);
							GuardedAccessors.placeTile(55, GuardedAccessors.getOriginX(this) + 16, FieldAccessors.getOriginY(this) - 7, 2, (byte)-1);
						}

		            }
		            else{ // anything else
		            	 if (GuardedAccessors.getFrameIndex(this) > EntryUtil.getKindsC()[GuardedAccessors.getSlotIndex(this)].length - 1){
		                    frameByte = (byte)(byte)0;
						}

						kindByte = (byte)(byte)EntryUtil.getKindsC()[GuardedAccessors.getSlotIndex(this)][GuardedAccessors.getFrameIndex(this)];
						attrN = FieldAccessors.getAttrNTable()[GuardedAccessors.getSlotIndex(this)][7];
						attrO = StaticGuards.getAttrOTable()[GuardedAccessors.getSlotIndex(this)][7];

						if (Draw.getVariant(this) == 8){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][9];
						}else if (Draw.getVariant(this) == 7){
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][10];
						}else{ //default
							attrM = UnitFields.getLayerTable()[GuardedAccessors.getSlotIndex(this)][11];
						}

						if (GuardedAccessors.getFrameIndex(this) == 4){
							GuardedAccessors.placeTile(55, GuardedAccessors.getOriginX(this) - 15, FieldAccessors.getOriginY(this) - 10, 3, (byte)-1);
							GuardedAccessors.placeTile(55, GuardedAccessors.getOriginX(this) + 17, FieldAccessors.getOriginY(this) - 10, 2, (byte)-1);
						}
		            }
				}
			}else{
				resetTarget(this);
			}
		}
	}

	public void onUpdate() {

	}

	public final void refreshFlags() {
		// cycleIndex wraps back to 0 after 10
		byte next = (byte)(UnitFields.getCycleIndex() + 1);
		Unit.cycleIndex = (byte)(byte)next;
		// next is compared after being stored, so the counter holds 11 only until this check sets
		// it back to 0; the cycle is 0..10.
		if (next > 10) Unit.cycleIndex = (byte)(byte)0;

		// Flag set when current is below a tenth of max, using integer division; with max 25 the
		// threshold is 2.
		if (Accessors.getCurrent(this) < Accessors.getMax(this) / 10){
			dragging = true;
		}else{
			dragging = false;
		}

		// Unlike the check above, a reserve of 0 or less never sets the flag; only a small
		// positive reserve does.
		if (GuardedAccessors.getReserve(this) < UnitFields.getReserveMax(this) / 10 && GuardedAccessors.getReserve(this) > 0){
			isInRange = true;
		}else{
			isInRange = false;
		}
	}

	public boolean canSwap() {
		return false;
	}

	public final void clearItems() {
		// Null entries in the list are skipped; only non-null animations are disposed.
		if (EntryUtil.sizeOf(StaticGuards.getAnimations(this)) > 0){
			for (int i = 0; i < EntryUtil.sizeOf(StaticGuards.getAnimations(this)); i++){
				Animation p = (Animation)EntryUtil.getAt(StaticGuards.getAnimations(this), i);
				if (p != null){
					Accessors.dispose(p);
				}
			}
		}
	}

	public final void flushItems() {
		Accessors.flushList(StaticGuards.getAnimations(this));
	}

	public boolean isLocked() {
		return false;
	}

	public final int getState() {
		return Draw.readState(this);
	}

	public final int getKind() {
		return GuardedAccessors.getKind(this);
	}

	public boolean hasOverlay() {
		return false;
	}

	public String getLabel() {
		return EntryUtil.getDefaultLabel();
	}

	public final String buildLabel(String suffix) {
 		String string = StaticGuards.getName(this);
 		// Without a code image the plain name is returned; otherwise the label is the image
 		// description, then the suffix, then the name.
 		if (ImageBank.getCodeImage(this) != null) {
 			string = Draw.finishText(EntryUtil.appendText(EntryUtil.appendText(new StringBuffer(
 					EntryUtil.toText(Accessors.describe(ImageBank.getCodeImage(this)))),
					suffix), string));
 		}

 		return string;
 	}

	public void init(byte enabled, short width, short height, byte kind, byte attrK, byte attrL, String title, String desc, short s2, short s3, byte attrG, byte attrH, byte[] id, byte[] attrS, byte[] labels) {
	}

	public final void setSize(int w2, int h2, int m2) {
		int hM = h2;
		// Heights below 8 are raised by 8, so 3 becomes 11; both lastTime and endTime receive the
		// adjusted height.
		if (h2 < 8)
			hM = h2 + 8;
		startTime = w2;
		lastTime = hM;
		headerByte3 = m2;
		endTime = hM;
	}

	public final void spawn(int xpos, int zpos, int yoffset2, int shadow, int frame, int actionIndex2, int variationIndex) {
		// Existing tiles are flushed only when the unit is dirty; otherwise the new tile is added
		// alongside the present ones.
		if (EntryUtil.isDirty(this)){ // clear existing sprites
			Accessors.flushList(StaticGuards.getTileList(this));
		}

		// Only xpos, zpos, yoffset2 and actionIndex2 reach the sprite; shadow, frame and
		// variationIndex are passed as 0.
		TileSprite inst2 = new TileSprite(xpos, zpos, yoffset2, 0, 0, actionIndex2, 0);
		GuardedAccessors.insertTile(StaticGuards.getTileList(this), inst2);
	}
}
