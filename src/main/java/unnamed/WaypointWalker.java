/*
 * Runs a screen that moves a target marker over a 480x320 map inside a scrollable viewport, snaps
 * the marker onto a fixed table of waypoints and paints the map, marker and waypoint icon. The
 * constructor centres the map on screen and scrolls the viewport toward waypoint 1. Each recycle
 * call applies key steps and counts the state down, checking for a waypoint within 6 pixels when
 * the count reaches 1. updateBadges drags the viewport and follows the cursor, snapping within 8
 * pixels. The state field ties these together, and paint reads it: 3 means just moved, -1 means on
 * a waypoint.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.ViewHelper;
import alneno.FieldAccessors;

public final class WaypointWalker extends MenuScreen {
	private int offsetX;
	private int offsetY;
	/**
	 * Set to 3 after any move and decremented once per recycle call; -1 marks that the target sits
	 * on the waypoint stored in waypointIndex.
	 */
	private int state;
	private int targetX;
	private int targetY;
	private int waypointIndex;
	/**
	 * Map coordinates of each waypoint as x,y pairs; several pairs repeat, and every lookup loop
	 * stops at the first match, so the lower index wins.
	 */
	private int[][] waypoints;
	private Viewport bounds;
	private int anchorX;
	private int anchorY;
	private int anchorBoundsX;
	private int anchorBoundsY;
	private boolean tracking;	
	
	/**
	 * Vertical offset subtracted from the marker while the state is negative.
	 */
	private int jitter;
	
	public static String[] labels;
	public static TileSet sharedAssets;
	
	static {
		StaticGuards.configure(45);
		Accessors.initWaypointLabels();
	}
	
	public static void resetLabels(){
		labels = null;
	}
	
	public static void clearStatics(){
		labels = null;
		sharedAssets = null;
	}
	
	public WaypointWalker(){
		state = 0;
		waypoints = new int[][]{
				new int[]{222,263},
				new int[]{266,213},
				new int[]{266,213},
				new int[]{238,205},
				new int[]{225,197},
				new int[]{201,195},
				new int[]{201,195},
				new int[]{329,182},
				new int[]{317,161},
				new int[]{305,151},
				new int[]{305,151},
				new int[]{362,189},
				new int[]{387,195},
				new int[]{415,191},
				new int[]{415,191},
				new int[]{372,165},
				new int[]{386,148},
				new int[]{390,134},
				new int[]{345,161},
		};
		bounds = new Viewport();
		// Centres the 480x320 map: a 640-wide screen gives offsetX (640-480)/2 = 80, while a
		// narrower screen gives a negative value that the check below clamps to 0.
		offsetX = (Platform.getScreenWidth() - 480)/2;
		offsetY = (StaticGuards.getScreenHeight() - 320)/2;
		
		if (getOffsetX(this) < 0){
			offsetX = 0;
		}
		if (getOffsetY(this) < 0){
			offsetY = 0;
		}
		// Passes how far the map exceeds the screen in each direction; it is negative when the map
		// is the larger one.
		ViewHelper.setBounds(getBounds(this),480-Platform.getScreenWidth(),320-StaticGuards.getScreenHeight(), 0, 0);
		
		targetX = getWaypoints(this)[1][0];
		targetY = getWaypoints(this)[1][1];
		// Places the viewport so the starting target, waypoint 1 at (266,213), lands near the
		// view, then clamps the position into the range 0 to the viewport maximum.
		getBounds(this).posX = getTargetX(this) - Icon.getHalfWidth();
		getBounds(this).posY = getTargetY(this) - Draw.getBottomMargin();
		if (Platform.getPosX(getBounds(this)) < 0){
			getBounds(this).posX = 0;
		}
		if (Platform.getPosX(getBounds(this)) > Icon.getMaxPosX(getBounds(this))){
			getBounds(this).posX = Icon.getMaxPosX(getBounds(this));
		}
		if (Icon.getPosY(getBounds(this)) < 0){
			getBounds(this).posY = 0;
		}
		if (Icon.getPosY(getBounds(this)) > Accessors.getMaxPosY(getBounds(this))){
			getBounds(this).posY = Accessors.getMaxPosY(getBounds(this));
		}
		// The anchor is copied from the clamped position so both agree from the first frame.
		getBounds(this).anchorX = Platform.getPosX(getBounds(this));
		getBounds(this).anchorY = Icon.getPosY(getBounds(this));
		
		Widget widget = new Widget(Platform.getDefaultIcon(), -1);
		// Every layout uses the default-icon widget as the right slot; only non-touch layouts get
		// a left slot, and only touch layouts have the widget placed at the bottom of the screen.
		if (!Platform.isTouch()){
			leftSlot = new Widget(alneno.FieldAccessors.getWidgetIconId(),0);
		}
		else{
			Platform.placeWidget(widget,Draw.measureCell(ViewHelper.getSpriteSize())/2, StaticGuards.getScreenHeight() - Accessors.getSizeOf(ViewHelper.getSpriteSize())/2, ViewHelper.getSpriteSize(), ViewHelper.getWidgetHeight(widget));
		}
		rightSlot = widget;	
		
	}
	@Override
	public final void onMove(int keyCode, int toolIndex){
		// Code -1 hits an empty case, so every code, -1 included, falls through to the superclass.
		switch (keyCode){
		case -1:
			break;
		}
		super.onMove(keyCode, toolIndex);
	}	
	
	@Override
	public final void reset(){
		// Besides what attach does, reset also clears the guards first.
		FieldAccessors.resetGuards();
		GuardedAccessors.setActiveState(Accessors.getActiveState());
	}	
	
	@Override
	public final void onDrag(int x, int y){
		super.onDrag(x, y);
	}
	
	@Override
	public final void recycle(){
		// Only the first matching pair of key-state slots applies per call, so there are no
		// diagonal steps. Each step is 5 pixels with an edge clamp: targetX 12 becomes 7, and
		// targetX 9 becomes 5.
		if (GuardedAccessors.getKeyStates()[4] || GuardedAccessors.getKeyStates()[24]){
			if (getTargetX(this) > 10){
				targetX = getTargetX(this) - 5;
			}
			else{
				targetX = 5;
			}
			state = 3;
			// The viewport anchor moves along with the target only when the map can scroll on that
			// axis.
			if (Icon.getMaxPosX(getBounds(this)) > 0){
				Viewport viewport = getBounds(this);
				viewport.anchorX = Icon.getAnchorX(viewport) - 5;
			}
		}
		else if (GuardedAccessors.getKeyStates()[6] || GuardedAccessors.getKeyStates()[26]){
			// Going up, x stops at 475: 468 becomes 473, and 472 becomes 475.
			if (getTargetX(this) < 470){
				targetX = getTargetX(this) + 5;
			}
			else{
				targetX = 475;
			}
			state = 3;
			if (Icon.getMaxPosX(getBounds(this)) > 0){
				Viewport viewport = getBounds(this);
				viewport.anchorX = Icon.getAnchorX(viewport) + 5;
			}			
		}
		else if (GuardedAccessors.getKeyStates()[2] || GuardedAccessors.getKeyStates()[22]){
			if (getTargetY(this) > 10){
				targetY = getTargetY(this) - 5;
			}
			else{
				targetY = 5;
			}
			state = 3;
			if (Accessors.getMaxPosY(getBounds(this)) > 0){
				Viewport viewport = getBounds(this);
				viewport.anchorY = ViewHelper.getAnchorY(viewport) - 5;
			}			
		}
		else if (GuardedAccessors.getKeyStates()[8] || GuardedAccessors.getKeyStates()[28]){
			// At the bottom edge y is set to 320, not to 315+5 of the last step.
			if (getTargetY(this) < 315){
				targetY = getTargetY(this) + 5;
			}
			else{
				targetY = 320;
			}
			state = 3;
			if (Accessors.getMaxPosY(getBounds(this)) > 0){
				Viewport viewport = getBounds(this);
				viewport.anchorY = ViewHelper.getAnchorY(viewport) + 5;
			}				
		}
		super.recycle();
		// A key press sets 3, and this same call lowers it to 2. The next call lowers it to 1 and
		// runs the snap check; without a snap it drops to 0 on the following call.
		if (getState(this) > 0){
			state = getState(this) - 1;
			if (getState(this) == 1){
				// snap onto a waypoint close to the target
				for (int x = 0; x < getWaypoints(this).length; ++x){
					if (GuardedAccessors.getAbs(getWaypoints(this)[x][0] - getTargetX(this)) <= 6){
						if (GuardedAccessors.getAbs(getWaypoints(this)[x][1] - getTargetY(this)) <= 6){
							targetX = getWaypoints(this)[x][0];
							targetY = getWaypoints(this)[x][1];
							waypointIndex = x;
							state = -1;
							break;
						}

					}
				}

			}
		}
		if (getState(this) < 0){
			// While snapped, the marker gets a fresh small random vertical offset each tick.
			jitter = alneno.FieldAccessors.nextRandom() % 4;

		}
		else{
			jitter = 0;
		}
		// Runs after all target and anchor changes for this tick.
		Accessors.settle(getBounds(this));
	}	
	
	@Override
	public final void updateBadges(){
		super.updateBadges();
		if (ByteReader.isActive()){
			// On the first active tick the cursor and viewport positions are recorded; later ticks
			// move the viewport opposite to the cursor. With anchorBoundsX 100 and the cursor
			// moved from 200 to 230, posX becomes 70 before clamping.
			if (!isTracking(this)){
				anchorX = ViewHelper.getCursorX();
				anchorY = StaticGuards.getCursorY();
				anchorBoundsX = Platform.getPosX(getBounds(this));
				anchorBoundsY = Icon.getPosY(getBounds(this));
				tracking = true;
			}
			else{
				getBounds(this).posX = getAnchorBoundsX(this) - (ViewHelper.getCursorX() - getAnchorX(this));
				getBounds(this).posY = getAnchorBoundsY(this) - (StaticGuards.getCursorY() - getAnchorY(this));
				if (Platform.getPosX(getBounds(this)) < 0){
					getBounds(this).posX = 0;
				}
				if (Platform.getPosX(getBounds(this)) > Icon.getMaxPosX(getBounds(this))){
					getBounds(this).posX = Icon.getMaxPosX(getBounds(this));
				}
				if (Icon.getPosY(getBounds(this)) < 0){
					getBounds(this).posY = 0;
				}
				if (Icon.getPosY(getBounds(this)) > Accessors.getMaxPosY(getBounds(this))){
					getBounds(this).posY = Accessors.getMaxPosY(getBounds(this));
				}
				getBounds(this).anchorX = Platform.getPosX(getBounds(this));
				getBounds(this).anchorY = Icon.getPosY(getBounds(this));
			}
		}
		// Dropping tracking here makes the next active tick record a new anchor instead of
		// jumping.
		if (GuardedAccessors.isInputBlocked() || !ByteReader.isActive()){
			tracking = false;
			anchorX = 0;
			anchorY = 0;
		}
		if (Accessors.isAltMode() || ByteReader.isActive()){
			// Converts the cursor from screen to map coordinates: cursor plus viewport scroll
			// minus map offset.
			targetX = ViewHelper.getCursorX() + Platform.getPosX(getBounds(this)) - getOffsetX(this);
			targetY = StaticGuards.getCursorY() + Icon.getPosY(getBounds(this)) - getOffsetY(this);
		}
		// Uses a wider 8-pixel snap radius than recycle; on a match it returns with state -1, and
		// otherwise it forces state back to 3.
		for (int x = 0; x < getWaypoints(this).length; ++x){
			if (GuardedAccessors.getAbs(getWaypoints(this)[x][0] - getTargetX(this)) <= 8){
				if (GuardedAccessors.getAbs(getWaypoints(this)[x][1] - getTargetY(this)) <= 8){
					waypointIndex = x;
					state = -1;
					return;
				}
			}
		}
		state = 3;
	}	
	
	@Override
	public final void attach(MenuScreen screen){
		GuardedAccessors.setActiveState(Accessors.getActiveState());
	}	
	
	@Override
	public final void paint(TileRenderer g){
		FieldAccessors.clearCanvas(g, -11181978);
		Draw.fillArea(g, 0, 0, Platform.getScreenWidth(), StaticGuards.getScreenHeight());
		// Shifts drawing by the viewport scroll, so map coordinates plus the offset land on
		// screen.
		Draw.translate(g, Platform.getPosX(getBounds(this)) * -1, Icon.getPosY(getBounds(this)) * -1);
		Draw.drawIcon(g, null, getOffsetX(this), getOffsetY(this), 0);
		if (getState(this) == -1){
			if (!Platform.isTouch() || Accessors.isAltMode() || ByteReader.isActive()){
				// Adding posX cancels the translation, placing the waypoint icon and its status
				// sprite near the right screen edge.
				StaticGuards.drawSpriteCell(Icon.getIcon(), g, Draw.getIcons()[getWaypointIndex(this)], Platform.getPosX(getBounds(this)) + Platform.getScreenWidth() - 5, Icon.getPosY(getBounds(this)) + 4, 1, false);
				StaticGuards.drawSpriteCell(ViewHelper.getStatusIcon(), g, Draw.getIcons()[getWaypointIndex(this)], Platform.getPosX(getBounds(this)) + Platform.getScreenWidth() - 4, Icon.getPosY(getBounds(this)) + 5, 1, false);
			}
		}
		// Chooses the animation frame from a random value modulo the frame count.
		ByteReader.drawSprite(Draw.getFrame(), alneno.FieldAccessors.nextRandom()/2 % Platform.frameCount(Draw.getFrame()), getOffsetX(this) -1, getOffsetY(this) -1, 0, 3, g);
		if (!Platform.isTouch()){
			Draw.drawIcon(g, GuardedAccessors.getIconId(), getOffsetX(this) + getTargetX(this), getOffsetY(this) + getTargetY(this) - getJitter(this), 33);
		}
		// Base painting runs only while the image handle is not loaded and no modal is open; touch
		// and non-touch screens take different base paths.
		if (!GuardedAccessors.isLoaded(Draw.getImageHandle()) && Platform.getModal() == null){
			if (Platform.isTouch()){
				super.paint(g);
			}
			else{
				Accessors.paintBase(this, g);
			}
		}
	}
	
	
	/**
	 * Each static getter returns the field only while its global guard condition holds, and
	 * otherwise returns false, 0 or null.
	 */
	public static boolean isTracking(Object self){return (((alneno.FieldAccessors.modeGuard() >= 0))? ((WaypointWalker)self).tracking : false);}
	public static int getAnchorX(Object self){return (((Accessors.getLevel() >= 0))? ((WaypointWalker)self).anchorX : 0);}
	public static int getAnchorY(Object self){return (((StaticGuards.getLayerCount() > 0))? ((WaypointWalker)self).anchorY : 0);}
	public static int getAnchorBoundsX(Object self){return (((Draw.getVisibleCount() > 0))? ((WaypointWalker)self).anchorBoundsX : 0);}
	public static int getAnchorBoundsY(Object self){return (((Accessors.getLevel() >= 0))? ((WaypointWalker)self).anchorBoundsY : 0);}
	

	public static int getOffsetX(Object self){return (((Accessors.getLevel() > 0))? ((WaypointWalker)self).offsetX : 0);}
	public static int getOffsetY(Object self){return (((Accessors.getLevel() > 0))? ((WaypointWalker)self).offsetY : 0);}
	

	public static int getState(Object self) {return (((Accessors.getLevel() >= 0))? ((WaypointWalker)self).state : 0);}

	/**
	 * Returns null unless the state code is negative, and every caller dereferences the result at
	 * once.
	 */
	public static Viewport getBounds(Object self){return (((StringDecoder.getStateCode() < 0))? ((WaypointWalker)self).bounds : null);}

	public static int getWaypointIndex(Object self){return (((Draw.getVisibleCount() > 0))? ((WaypointWalker)self).waypointIndex : 0);}

	public static int getTargetX(Object self){return (((FieldAccessors.modeGuard() > 0))? ((WaypointWalker)self).targetX : 0);}
	public static int getTargetY(Object self){return (((ByteReader.shouldClearLines() < 0))? ((WaypointWalker)self).targetY : 0);}
	

	/**
	 * Returns null unless the count is zero or below; both waypoint loops read length from the
	 * result.
	 */
	public static int[][] getWaypoints(Object self){return (((ViewHelper.getCount() <= 0))? ((WaypointWalker)self).waypoints : null);}
	

	public static int getJitter(Object self){return (((Draw.getVisibleCount() >= 0))? ((WaypointWalker)self).jitter : 0);}	
	
}
