/*
 * A game unit that draws an image strip cut into frames and, unless its type is 127, builds a
 * Creature2 companion placed at an offset from itself, queues an Emitter and sets several Unit
 * fields. The constructor and init run the same setup; init first clears child, image, tiles and
 * the frame counter, and it leaves originX, cost and hintX untouched. recycle moves the frame
 * index forward on each call and wraps it, and paint draws the frame that frameData names at that
 * index. onStart builds a menu whose entries carry keys 4 and 5, and onMove acts on keys 0 to 5,
 * with key 5 listing matching units from four pools. The static getters read a field only when a
 * guard call passes, and otherwise return 0 or null.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import javax.microedition.lcdui.Image;

import alneno.StaticGuards;
import alneno.FieldAccessors;

public final class GameSprite extends Unit
{

	/**
	 * Encoded character data, read through getShortTable and handed to decode helpers as offset,
	 * length and key. The four slices used are 0+10, 10+10, 20+15 and 35+14, which together cover
	 * all 49 entries with no overlap.
	 */
	private static final short[] SHORT_TABLE = new short[] {737, 767, 748, 720, 764, 746, 765, 761, 746, 765, 1622, 1608, 1627, 1639, 1611, 1629, 1610, 1614, 1629, 1610, 1192, 1206, 1189, 1173, 1155, 1172, 1168, 1155, 1172, 1222, 1163, 1155, 1160, 1171, 1236, 260, 282, 265, 313, 303, 312, 316, 303, 312, 362, 295, 303, 292, 319};

	/**
	 * Size of the status icon clip. drawStatusIcons computes it while clipWidth is 0 or less, and
	 * caps each side at 26.
	 */
	private int clipWidth;
	private int clipHeight;
	/**
	 * -1 means no periodic effect. slotIndex sets 44 or 43 for certain owner codes, and recycle
	 * tests spriteCode >= 0 before it uses spriteTime.
	 */
	private int spriteCode = -1;
	private int spriteTime = -1;
	/**
	 * Added to this unit's position to place the child body.
	 */
	private int offsetX;
	private int offsetY;
	/**
	 * Stays null when type equals phase, because setup returns before the child is created.
	 */
	private Creature2 child = null;
	private ImageAsset image;
	private TileSet tiles;
	/**
	 * Holds 127 and is never changed here. It serves only as the type value that disables the
	 * child and the rest of the setup.
	 */
	private byte phase = Byte.MAX_VALUE;
	/**
	 * Frame numbers in play order. paint draws frameData[frameIndex7], and recycle keeps the index
	 * below frameData.length.
	 */
	private byte[] frameData;
	private byte frameIndex7;
	private short type;
	private short anchorX;
	private short anchorY;
	private short sizeW;
	private short sizeH;
	/**
	 * Used as an integer divisor to get frame height from image height, so a zero value would
	 * throw ArithmeticException.
	 */
	private int divisor;
	
	
    // Sets the effect code and its interval for certain owner codes.
    private void slotIndex()
    {
    	// Owner codes outside these five cases leave spriteCode at -1, so recycle never rolls for
    	// an effect.
    	switch( StaticGuards.getCode( this ) )
    	{
    	case -36:
    	case -20:
    	case -3:
    		spriteCode = 44;
    		spriteTime = 150;
    		break;
    	case -21:
    	case -5:
    		spriteCode = 43;
    		spriteTime = 150;
    		break;
    	}
    }   
    
	/**
	 * Casts to Image, not GameSprite. Callers pass the bitmap from GuardedAccessors.getBitmap, not
	 * a sprite.
	 */
	public static int getImageWidth(Object obj) {
	    return (Draw.stateOk() >= 0) ? ImageAsset.frameWidth((Image)obj) : 0;
	}

	/**
	 * Like the other static getters, it returns the field only when its guard call meets the
	 * comparison. Comparisons differ per getter (>= 0, > 0, <= 0, < 0), so copy a getter's exact
	 * test when adding one.
	 */
	public static byte getFrameIndex(Object obj) {
	    return (Draw.stateOk() >= 0) ? ((GameSprite)obj).frameIndex7 : 0;
	}

	public static short getAnchorY(Object obj) {
	    return (Accessors.accessOk() > 0) ? ((GameSprite)obj).anchorY : 0;
	}

	public static byte[] getFrameData(Object obj) {
	    return (StringDecoder.decodeOk() <= 0) ? ((GameSprite)obj).frameData : null;
	}

	public static int getClipWidth(Object obj) {
	    return (FieldAccessors.fieldOk() > 0) ? ((GameSprite)obj).clipWidth : 0;
	}

	public static short getSizeW(Object obj) {
	    return (GuardedAccessors.byteOk() > 0) ? ((GameSprite)obj).sizeW : 0;
	}

	public static short[] getShortTable() {
	    return (alneno.GuardedAccessors.flagOk() < 0) ? SHORT_TABLE : null;
	}

	public static int getSpriteTime(Object obj) {
	    return (EntryUtil.entryOk() < 0) ? ((GameSprite)obj).spriteTime : 0;
	}

	public static int getImageHeight(Object obj) {
	    return (GuardedAccessors.byteOk() >= 0) ? ImageAsset.frameHeight((Image)obj) : 0;
	}

	public static int getOffsetY(Object obj) {
	    return (StringDecoder.decodeOk() <= 0) ? ((GameSprite)obj).offsetY : 0;
	}

	public static ImageAsset getImage(Object obj) {
	    return (StringDecoder.decodeOk() <= 0) ? ((GameSprite)obj).image : null;
	}

	public static int getClipHeight(Object obj) {
	    return (StaticGuards.statusOk() >= 0) ? ((GameSprite)obj).clipHeight : 0;
	}

	public static int getOffsetX(Object obj) {
	    return (FieldAccessors.fieldOk() >= 0) ? ((GameSprite)obj).offsetX : 0;
	}

	public static short getAnchorX(Object obj) {
	    return (GuardedAccessors.byteOk() >= 0) ? ((GameSprite)obj).anchorX : 0;
	}

	public static int getDivisor(Object obj) {
	    return (ByteReader.guardOk() < 0) ? ((GameSprite)obj).divisor : 0;
	}

	public static short getSizeH(Object obj) {
	    return (StringDecoder.decodeOk() < 0) ? ((GameSprite)obj).sizeH : 0;
	}

	public static byte getPhase(Object obj) {
	    return (alneno.GuardedAccessors.flagOk() < 0) ? ((GameSprite)obj).phase : 0;
	}

	public static TileSet getTiles(Object obj) {
	    return (ByteReader.guardOk() <= 0) ? ((GameSprite)obj).tiles : null;
	}

	public static int getSpriteCode(Object obj) {
	    return (Accessors.accessOk() >= 0) ? ((GameSprite)obj).spriteCode : 0;
	}

	public static Creature2 getChild(Object obj) {
	    return (ByteReader.guardOk() < 0) ? ((GameSprite)obj).child : null;
	}

	public static short getType(Object obj) {
	    return (StringDecoder.decodeOk() <= 0) ? ((GameSprite)obj).type : 0;
	}

	/**
	 * Runs slotIndex only when the guard passes. Otherwise spriteCode stays at its current value.
	 */
	public static void applySprite(Object obj) {
	    if (Accessors.accessOk() >= 0) {
	        ((GameSprite)obj).slotIndex();
	    }
	}

	/**
	 * Parameter names don't match their use: code becomes type, type becomes bodyX, locationA
	 * becomes bodyY, width goes to subtitle and anchorA to title, height and anchorB become sizeW
	 * and sizeH, and ownerA and ownerB become the anchors.
	 */
	public GameSprite( byte code, short type, short locationA, byte locationB, byte locationC, byte locationD, String width, String anchorA, short height, short anchorB, byte ownerA, byte ownerB, byte[] behaviorA, byte[] behaviourB, byte[] codeA )
    {
        this.type = code;
        bodyX = type;
        bodyY = locationA;
        offsetX = locationB;
        offsetY = locationC;
        divisor = locationD;
        title = anchorA;
        subtitle = width;
        anchorX = ownerA;
        anchorY = ownerB;
        sizeW = height;
        sizeH = anchorB;
        notified = false;
        autoScroll = false;
        // Label text is the slice at offset 0, length 10 of the table, with the type code
        // appended.
        Draw.setLabel( Draw.appendCode( new StringBuffer( EntryUtil.decode( getShortTable(), 0, 10, 655 ) ), getType( this ) ) );
        image = StaticGuards.loadImage( behaviourB );
        // A frame is the full image width by image height / divisor. For example, a 120-pixel-high
        // strip with divisor 4 gives 30-pixel frames.
        tiles = new TileSet( getImage( this ), getImageWidth( GuardedAccessors.getBitmap( getImage( this ) ) ), getImageHeight( GuardedAccessors.getBitmap( getImage( this ) ) ) / getDivisor( this ) );
        frameData = codeA;
        // Passes the border width as sizeW minus 12.
        alneno.GuardedAccessors.drawBorder( StaticGuards.getSheet(), getSizeW( this ) - 12, getSizeH( this ), getAnchorX( this ), getAnchorY( this ) );
        // phase starts at Byte.MAX_VALUE, so a type of 127 stops construction here. It then never
        // gets a child, never queues an Emitter, and never sets originX, cost or hintX. isInRange
        // and isAlive report false for it.
        if( getType( this ) == getPhase( this ) )
            return;
        // Created at this unit's position, then moved by the offsets further down once the emitter
        // and effect code are set.
        child = new Creature2( getType( this ), (byte)0, StaticGuards.getSpriteKind( this ), GuardedAccessors.getX( this ), FieldAccessors.getY( this ) );
        getChild( this ).alignment = (byte)1;
        getChild( this ).facing = 0;
        // behaviorA must hold at least 15 entries, because indices 12 to 14 are read here.
        FieldAccessors.setCoords( getChild( this ), behaviorA[12], behaviorA[13], behaviorA[14] );
        Draw.setFrames( getChild( this ), behaviorA );
        StaticGuards.addEntry( new Emitter( code, GuardedAccessors.getX( this ), FieldAccessors.getY( this ) ) );
        applySprite( this );
        // Example: a unit at (200, 80) with offsetX 10 and offsetY -20 puts the child body at
        // (210, 60).
        getChild( this ).bodyX = GuardedAccessors.getX( this ) + getOffsetX( this );
        getChild( this ).bodyY = FieldAccessors.getY( this ) + getOffsetY( this );
        // Records the child's position after the offset move, as read back through the accessors.
        getChild( this ).anchorX2 = GuardedAccessors.getX( getChild( this ) );
        getChild( this ).anchorY2 = FieldAccessors.getY( getChild( this ) );
        // Full image height plus the child's item height minus 10. For example, 90 + 40 - 10 gives
        // 120.
        clipLeft = getImageHeight( GuardedAccessors.getBitmap( getImage( this ) ) ) + Draw.getItemHeight( getChild( this ) ) - 10;
        // Only the constructor sets these three values. Reinitialising through init keeps whatever
        // they held before.
        originX = 100;
        cost = 100;
        hintX = 1;
    }
    
    @Override
    public final boolean isInRange()
	{
		// type is a short and phase a byte widened to match, so only a type of exactly 127 makes
		// this false.
		return getType( this ) != getPhase( this );
	}

	@Override
	public final int getRating()
	{
		// The rating is simply the type code.
		return getType( this );
	}

    @Override
    public final boolean isAlive()
	{
		return getType( this ) != getPhase( this );
	}

    @Override
    public final boolean isHidden()
	{
		// Reports hidden whatever the state.
		return true;
	}

    @Override
    public final void init( byte code, short type, short locationA, byte locationB, byte locationC, byte locationD, String width, String anchorA, short height, short anchorB, byte ownerA, byte ownerB, byte[] behaviorA, byte[] behaviourB, byte[] codeA )
	{
		// Clearing first means a reinit with type 127 leaves no child from an earlier use, so
		// paint skips the child branch. It also restarts the frame counter at 0.
		child = null;
		image = null;
		tiles = null;
		frameIndex7 = 0;
        this.type = code;
        bodyX = type;
        bodyY = locationA;
        offsetX = locationB;
        offsetY = locationC;
        divisor = locationD;
        title = anchorA;
        subtitle = width;
        anchorX = ownerA;
        anchorY = ownerB;
        sizeW = height;
        sizeH = anchorB;
        notified = false;
        autoScroll = false;
        // Same setup as the constructor, but the label text comes from the table slice at offset
        // 10 through a different decode helper and key.
        Draw.setLabel( Draw.appendCode( new StringBuffer( GuardedAccessors.decode( getShortTable(), 10, 10, 1592 ) ), getType( this ) ) );
        image = StaticGuards.loadImage( behaviourB );
        tiles = new TileSet( getImage( this ), getImageWidth( GuardedAccessors.getBitmap( getImage( this ) ) ), getImageHeight( GuardedAccessors.getBitmap( getImage( this ) ) ) / getDivisor( this ) );
        frameData = codeA;
        alneno.GuardedAccessors.drawBorder( StaticGuards.getSheet(), getSizeW( this ) - 12, getSizeH( this ), getAnchorX( this ), getAnchorY( this ) );
        if( getType( this ) == getPhase( this ) )
            return;
        child = new Creature2( getType( this ), (byte)0, StaticGuards.getSpriteKind( this ), GuardedAccessors.getX( this ), FieldAccessors.getY( this ) );
        getChild( this ).alignment = (byte)1;
        getChild( this ).facing = 0;
        FieldAccessors.setCoords( getChild( this ), behaviorA[12], behaviorA[13], behaviorA[14] );
        Draw.setFrames( getChild( this ), behaviorA );
        StaticGuards.addEntry( new Emitter( code, GuardedAccessors.getX( this ), FieldAccessors.getY( this ) ) );
        applySprite( this );
        getChild( this ).bodyX = GuardedAccessors.getX( this ) + getOffsetX( this );
        getChild( this ).bodyY = FieldAccessors.getY( this ) + getOffsetY( this );
        getChild( this ).anchorX2 = GuardedAccessors.getX( getChild( this ) );
        getChild( this ).anchorY2 = FieldAccessors.getY( getChild( this ) );
        clipLeft = getImageHeight( GuardedAccessors.getBitmap( getImage( this ) ) ) + Draw.getItemHeight( getChild( this ) ) - 10;
	}

	@Override
	public final void paint(TileRenderer canvas)
	{
		if( getTiles( this ) != null )
			ByteReader.drawFrame( getTiles( this ), getFrameData( this )[ getFrameIndex( this ) ], GuardedAccessors.getX( this ), FieldAccessors.getY( this ), 0, 33, canvas );
		if( getChild( this ) != null)
		{
			// The child and its slot are drawn after the unit's own frame, and only when a child
			// exists.
			Accessors.paintChild(getChild( this ), canvas);
			ObjectAccessors.drawSlot( this, canvas, 2 );
		}
	}

	@Override
	public final void recycle()
	{
		// Wraps the index. With 4 entries it runs 0, 1, 2, 3, then 4 > 3 resets it to 0.
		frameIndex7 = (byte)( getFrameIndex( this ) + 1 );
		if( getFrameIndex( this ) > getFrameData( this ).length - 1 )
			frameIndex7 = 0;
		// The cache key is applied once through setTargetFor and then cleared, so later calls skip
		// this.
		if( StaticGuards.getCacheKey( this ) != null)
		{
			alneno.GuardedAccessors.setTargetFor( this, StaticGuards.getCacheKey( this ), true );
			cacheKey = null;
		}
		if( ObjectAccessors.getBoundObject( this ) != null)
		{
			// Keeps the bound object 30 pixels above the top of this unit. For example, y 200 with
			// item height 40 places it at y 130.
			FieldAccessors.setPosition( ObjectAccessors.getBoundObject( this ), GuardedAccessors.getX( this ), FieldAccessors.getY( this ) - Draw.getItemHeight( this ) - 30 );
			// When the bound object reports done, pageHandle is set to null.
			if( alneno.GuardedAccessors.isDone( ObjectAccessors.getBoundObject( this ) ) )
				pageHandle = null;
		}
		// The checks short-circuit in order. With spriteTime 150 the random value must be a
		// multiple of 150 before rollChance is called at all.
		if( getSpriteCode( this ) >= 0 && FieldAccessors.getRandom() % getSpriteTime( this ) == 0 && ByteReader.rollChance( this ) )
		{
			switch( getSpriteCode( this ) )
			{
				
			// Counts kind-0 units within a distance of 120 of this unit, going through every entry
			// in the unit list.
			case 44:
				int i = 0;
				for( int j = 0; j < EntryUtil.size( Accessors.getUnits() ); j++ )
				{
					Unit unita = (Unit)EntryUtil.get( Accessors.getUnits(), j );
					if( ObjectAccessors.kindOf( unita ) == 0 && alneno.GuardedAccessors.distanceTo( GuardedAccessors.getX( this ), FieldAccessors.getY( this ), GuardedAccessors.getX( unita ), FieldAccessors.getY( unita ) ) <= 120 )
						i++;
				}
				break;
			}
		}
	}

    @Override
    public final void onMove(int key, int slot)
	{
        // Widgets built under key 5 carry the pool number 0 to 3 and the pool index, which arrive
        // here as key and slot. Slots outside the pool's size are ignored.
        switch( key )
		{
			
		// Pools A and B pass the chosen unit to Draw.addUnit, while pools C and D use
		// GuardedAccessors.selectUnit.
		case 0:
			if( slot >= 0 && slot < EntryUtil.size( ByteReader.getPoolA() ) )
				Draw.addUnit( (Unit2)EntryUtil.get( ByteReader.getPoolA(), slot ) );
			break;

		case 1:
			if( slot >= 0 && slot < EntryUtil.size( EntryUtil.getPoolB() ) )
				Draw.addUnit( (Unit2)EntryUtil.get( EntryUtil.getPoolB(), slot ) );
			break;

		case 2:
			if( slot >= 0 && slot < EntryUtil.size( FieldAccessors.getPoolC() ) )
				GuardedAccessors.selectUnit( (Unit2)EntryUtil.get( FieldAccessors.getPoolC(), slot ) );
			break;

		case 3:
			if( slot >= 0 && slot < EntryUtil.size( alneno.GuardedAccessors.getPoolD() ) )
				GuardedAccessors.selectUnit( (Unit2)EntryUtil.get( alneno.GuardedAccessors.getPoolD(), slot ) );
			break;

		case 4:
			// Sends this unit's owner code, narrowed to a byte, to the command queue.
			StaticGuards.sendCommand( StaticGuards.getCommandQueue(), (byte)StaticGuards.getCode( this ) );
			break;

		case 5:
			// The list title is the table slice at offset 20, length 15.
			ObjectList ObjectList = new ObjectList( StringDecoder.decode( getShortTable(), 20, 15, 1254 ) );
			for( int k = 0; k < EntryUtil.size( ByteReader.getPoolA() ); k++ )
			{
				Unit2 unit1 = (Unit2)EntryUtil.get( ByteReader.getPoolA(), k );
				// Pool A matches owners through Accessors.getOwnerOf, while pools B, C and D use
				// ByteReader.getOwnerCode.
				if( Accessors.getOwnerOf( unit1 ) == StaticGuards.getCode( this ) )
				{
					Widget widget = new Widget( StaticGuards.getLabelFor( unit1 ), 0, k, this );
					// The last layout argument depends on the pool: 1 for A, 3 for B and 2 for C
					// and D.
					Accessors.layoutWidget( widget, Draw.getDefaultSpacing(), 1, 1 );
					GuardedAccessors.addChild( ObjectList, widget );
				}
			}

			for( int l = 0; l < EntryUtil.size( EntryUtil.getPoolB() ); l++ )
			{
				Unit2 unit2 = (Unit2)EntryUtil.get( EntryUtil.getPoolB(), l );
				if( ByteReader.getOwnerCode( unit2 ) == StaticGuards.getCode( this ) )
				{
					Widget widget1 = new Widget( StaticGuards.getLabelFor( unit2 ), 1, l, this );
					Accessors.layoutWidget( widget1, Draw.getDefaultSpacing(), 1, 3 );
					GuardedAccessors.addChild( ObjectList, widget1 );
				}
			}

			for( int i1 = 0; i1 < EntryUtil.size( FieldAccessors.getPoolC() ); i1++ )
			{
				Unit2 unit3 = (Unit2)EntryUtil.get( FieldAccessors.getPoolC(), i1 );
				if( ByteReader.getOwnerCode( unit3 ) == StaticGuards.getCode( this ) )
				{
					Widget widget2 = new Widget( StaticGuards.getLabelFor( unit3 ), 2, i1, this );
					Accessors.layoutWidget( widget2, Draw.getDefaultSpacing(), 1, 2 );
					GuardedAccessors.addChild( ObjectList, widget2 );
				}
			}

			for( int j1 = 0; j1 < EntryUtil.size( alneno.GuardedAccessors.getPoolD() ); j1++ )
			{
				Unit2 unit4 = (Unit2)EntryUtil.get( alneno.GuardedAccessors.getPoolD(), j1 );
				if( ByteReader.getOwnerCode( unit4 ) == StaticGuards.getCode( this ) )
				{
					Widget widget3 = new Widget( StaticGuards.getLabelFor( unit4 ), 3, j1, this );
					Accessors.layoutWidget( widget3, Draw.getDefaultSpacing(), 1, 2 );
					GuardedAccessors.addChild( ObjectList, widget3 );
				}
			}

			// Both branches reset the selection and buffer and call the superclass, but only a
			// non-empty list opens the dialog. The order of setupWindow differs between the two.
			if( EntryUtil.size( ObjectList ) == 0 )
			{
				ObjectAccessors.clearSelection();
				Draw.clearBuffer();
				ByteReader.setupWindow( Draw.getScreen() );
				super.onMove( key, slot );
			} else
			{
				ByteReader.setupWindow( Draw.getScreen() );
				ObjectAccessors.clearSelection();
				Draw.clearBuffer();
				StaticGuards.openDialog( Draw.getScreen(), ObjectList, 2, alneno.GuardedAccessors.getIcon(), false, null );
				super.onMove( key, slot );
			}
			// Returns so that the call to super.onMove below doesn't run a second time for key 5.
			return;
		}

		// Keys 0 to 4 and any other key reach the superclass here.
		super.onMove( key, slot );
	}

	@Override
	public final void drawStatusIcons(TileRenderer canvas, int code, int x)
	{
		// Looks up the icon frame by this unit's type code.
		SpriteFrame frame = ObjectAccessors.getFrame( getType( this ) );
		if( EntryUtil.getFrameImage( frame ) != null)
		{
			// The clip is computed once and then cached while clipWidth is positive. A sprite
			// width of 0 or less leaves it to be computed again on the next call.
			if( getClipWidth( this ) <= 0)
			{
				if( GuardedAccessors.spriteWidthOf( this ) < 0)
				{
					// Only when the sprite width is negative are clipLeft and boundsBottom set
					// from the frame image: height divided by divisor, and full width.
					clipLeft = getImageHeight( GuardedAccessors.getBitmap( EntryUtil.getFrameImage( frame ) ) ) / getDivisor( this );
					boundsBottom = getImageWidth( GuardedAccessors.getBitmap( EntryUtil.getFrameImage( frame ) ) );
				}
				clipWidth = GuardedAccessors.spriteWidthOf( this );
				clipHeight = Draw.getItemHeight( this );
				// Example: a sprite 40 wide and 18 high gives a 26 by 18 clip.
				if( getClipWidth( this ) > 26)
					clipWidth = 26;
				if( getClipHeight( this ) > 26)
					clipHeight = 26;
			}
			// Centres the clip horizontally. A sprite width of 40 with a clip of 26 gives x = 20 -
			// 13 = 7.
			alneno.GuardedAccessors.drawTile( canvas, EntryUtil.getFrameImage( frame ), GuardedAccessors.spriteWidthOf( this ) / 2 - getClipWidth( this ) / 2, 0, getClipWidth( this ), getClipHeight( this ), 0, code, x, 3 );
		}
	}

	@Override
	public final void drawSprite(TileRenderer canvas, int x)
	{
	      // Draws the text 70 pixels above the child's position, not the unit's own.
	      StaticGuards.drawText( alneno.GuardedAccessors.iconFor( x ), canvas, alneno.GuardedAccessors.getLabelOf( this ), GuardedAccessors.getX( getChild( this ) ), FieldAccessors.getY( getChild( this ) ) - 70, 2, false );
	}
	
	@Override
	public final void paintLabel(TileRenderer canvas)
	{
	}

	@Override
	public final void paintOverlay(TileRenderer canvas, int key, int slot)
	{
		// The frame here is keyed by the index code narrowed to a short, not by type as in
		// drawStatusIcons.
		SpriteFrame frame = ObjectAccessors.getFrame((short)Draw.getIndexCode(this));
		if( EntryUtil.getFrameImage( frame ) != null)
			Draw.drawSprite( canvas, EntryUtil.getFrameImage( frame ), key, slot, 40);
	}

	@Override
	public final void onStart()
	{
		// Does nothing while the unit isn't visible.
		if( Draw.isVisible( this ) )
		{
	        GuardedAccessors.faceTowards( ByteReader.getRegistry(), this);
	        // With a count of 0, the type code is sent as a command instead of showing a menu.
	        if( GuardedAccessors.getCount( this ) != 0)
	        {
	            // The menu title is the table slice at offset 35, length 14.
	            ObjectList ObjectList = new ObjectList(Accessors.decodeArray(getShortTable(), 35, 14, 330));
	            // Adds the key 4 entry only when the label has items.
	            if( ByteReader.countItems( alneno.GuardedAccessors.getLabelOf( this ) ) > 0)
	                GuardedAccessors.addChild(ObjectList, new Widget( alneno.GuardedAccessors.getLabelOf( this ), 4, this));
	            boolean flag1 = false;
	            // Scans pools A to D in order and stops at the first unit this owner code matches.
	            // Later pools are skipped once a match is found.
	            for( int i = 0; i < EntryUtil.size( ByteReader.getPoolA() ); i++ )
	            {
	                Unit2 unit1 = (Unit2)EntryUtil.get( ByteReader.getPoolA(), i );
	                if( Accessors.getOwnerOf( unit1 ) != StaticGuards.getCode( this ) )
	                    continue;
	                flag1 = true;
	                break;
	            }
	
	            if( !flag1)
	            {
	                for( int j = 0; j < EntryUtil.size( EntryUtil.getPoolB() ); j++ )
	                {
	                    Unit2 unit2 = (Unit2)EntryUtil.get( EntryUtil.getPoolB(), j );
	                    if( ByteReader.getOwnerCode( unit2 ) != StaticGuards.getCode( this ) )
	                        continue;
	                    flag1 = true;
	                    break;
	
	                }
	
	            }
	            if( !flag1)
	            {
	                for( int k = 0; k < EntryUtil.size( FieldAccessors.getPoolC() ); k++ )
	                {
	                    Unit2 unit3 = (Unit2)EntryUtil.get( FieldAccessors.getPoolC(), k );
	                    if( ByteReader.getOwnerCode( unit3 ) != StaticGuards.getCode( this ) )
	                        continue;
	                    flag1 = true;
	                    break;
	
	                }
	
	            }
	            if( !flag1)
	            {
	                for( int l = 0; l < EntryUtil.size( alneno.GuardedAccessors.getPoolD() ); l++ )
	                {
	                    Unit2 unit4 = (Unit2)EntryUtil.get( alneno.GuardedAccessors.getPoolD(), l );
	                    if( ByteReader.getOwnerCode( unit4 ) != StaticGuards.getCode( this ) )
	                        continue;
	                    flag1 = true;
	                    break;
	
	                }
	
	            }
	            if( flag1 )
	            {
	                // The key 5 entry only signals that matches exist; onMove builds the full list
	                // when it is chosen.
	                GuardedAccessors.addChild(ObjectList, new Widget( alneno.GuardedAccessors.getIcon(), 5, this));
	            }
	            // Shows the menu on the unit's layer, tagged with its owner code.
	            Accessors.showMenu(Draw.getScreen(), ObjectList, FieldAccessors.getLayer(this), StaticGuards.getCode( this ), (byte)2, false, 0);
	        } else
	        {
	            StaticGuards.sendCommand(StaticGuards.getCommandQueue(), (byte)getType(this));
	            return;
	        }
	    }
	}
}
