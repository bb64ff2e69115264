package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.WidgetAccessors;

public final class ChoiceDialog extends BasePanel {
	public TextInputScreen bounds;
	private Widget font;
	private TextInputScreen[] buttons;
	private boolean isLarge;
	private boolean hasIcon = false;
	private long value;
	private String subtitle;
	private String text;
	private String hint;
	private short key = '\u0000';
	private short altKey = -1;
	private static int lineSpacing;
	private static final short[] shortTable = new short[] {2777, 1760, 840, 351, 3054, 2631, 978, 2075, 850};
	private BitmapFont theme = Accessors.createFont();
	private BallState overlay;
	private String label;
	private static int extraHeight;
	private int selectedIndex = 0;
	private static int baseHeight;
	private boolean multiChoice = false;

	static {
		StaticGuards.initialize(79);
		Draw.initChoiceDialog();
	}

	public ChoiceDialog() {
		this.font = new Widget(EntryUtil.getEmptyText(), -1);
		lineSpacing = 15;
		if (EntryUtil.isCompact()) {
			baseHeight = Accessors.getLineHeight() + 5;
		}

	}

	public static void resetStatics() {
		baseHeight = 0;
		lineSpacing = 0;
	}

	public static void clearStatics() {
		baseHeight = 0;
		lineSpacing = 0;
		extraHeight = 0;
	}

	private static void clearFocus() {
		if (EntryUtil.getActiveDialog() != null) {
			GameState.activeDialog = null;
		} else {
			GameState.activeScreen = null;
		}

	}

	public static void close() {
		if (FieldAccessors.guardFieldA() >= 0) {
			clearFocus();
		}

	}

	public static int getExtraHeight() {
		return Draw.guardE() > 0 ? extraHeight : 0;
	}

	public static String[] getLabels(Object object) {
		return FieldAccessors.guardFieldA() > 0 ? ((BasePanel)object).lines : null;
	}

	public static boolean isMultiChoice(Object object) {
		return GuardedAccessors.guardB() > 0 ? ((ChoiceDialog)object).multiChoice : false;
	}

	public static TextInputScreen[] getButtons(Object object) {
		return WidgetAccessors.guardSign() < 0 ? ((ChoiceDialog)object).buttons : null;
	}

	public static boolean isLarge(Object object) {
		return GuardedAccessors.guardB() > 0 ? ((ChoiceDialog)object).isLarge : false;
	}

	public static short getKey(Object object) {
		return StaticGuards.guardA() > 0 ? ((ChoiceDialog)object).key : 0;
	}

	public static short getAltKey(Object object) {
		return StringDecoder.guardF() <= 0 ? ((ChoiceDialog)object).altKey : 0;
	}

	public static boolean hasIcon(Object object) {
		return GuardedAccessors.guardB() > 0 ? ((ChoiceDialog)object).hasIcon : false;
	}

	public static int getX(Object object) {
		return ByteReader.readFlagA() <= 0 ? ((BasePanel)object).x : 0;
	}

	public static int getHeight(Object object) {
		return Draw.guardE() > 0 ? ((BasePanel)object).height : 0;
	}

	public static String getLabel(Object object) {
		return StringDecoder.guardF() < 0 ? ((ChoiceDialog)object).label : null;
	}

	public static int getSelectedIndex(Object object) {
		return Accessors.guardRange() >= 0 ? ((ChoiceDialog)object).selectedIndex : 0;
	}

	public static String getHint(Object object) {
		return StaticGuards.guardA() >= 0 ? ((ChoiceDialog)object).hint : null;
	}

	public static String getSubtitle(Object object) {
		return StaticGuards.guardA() > 0 ? ((ChoiceDialog)object).subtitle : null;
	}

	public static BallState getOverlay(Object object) {
		return EntryUtil.guardC() < 0 ? ((ChoiceDialog)object).overlay : null;
	}

	public static Widget getFont(Object object) {
		return StringDecoder.guardF() <= 0 ? ((ChoiceDialog)object).font : null;
	}

	public static short[] getShortTable() {
		return EntryUtil.guardC() < 0 ? shortTable : null;
	}

	public static long getValue(Object object) {
		return GuardedAccessors.guardB() > 0 ? ((ChoiceDialog)object).value : 0L;
	}

	public static String getText(Object object) {
		return ByteReader.readFlagA() < 0 ? ((ChoiceDialog)object).text : null;
	}

	public static int getY(Object object) {
		return StringDecoder.guardF() <= 0 ? ((BasePanel)object).y : 0;
	}

	public static int getWidth(Object object) {
		return StaticGuards.guardA() > 0 ? ((BasePanel)object).width : 0;
	}

	public static BitmapFont getTheme(Object object) {
		return FieldAccessors.guardFieldA() > 0 ? ((ChoiceDialog)object).theme : null;
	}

	public static int getBaseHeight() {
		return Draw.guardE() > 0 ? baseHeight : 0;
	}

	public static int getLineSpacing() {
		return ByteReader.readFlagA() <= 0 ? lineSpacing : 0;
	}

	@Override
	public final void onMove(int command, int param) {
		if (command == -1) {
			close();
			super.onMove(command, param);
		} else {
			if (command == 0) {
				String[] captions = new String[getButtons(this).length];

				for(int index = 0; index < captions.length; ++index) {
					captions[index] = EntryUtil.getBlank();
					if (ByteReader.lengthOf(WidgetAccessors.getCaption(getButtons(this)[index])) > 0) {
						captions[index] = WidgetAccessors.getCaption(getButtons(this)[index]);
					}
				}

				Accessors.sendChoices(StaticGuards.getKey(), getKey(this), captions);
				ObjectAccessors.put(WidgetAccessors.getRefId(), new Widget(EntryUtil.getEmptyText(), -1));
				super.onMove(command, param);
			} else if (command == 1) {
				ObjectList items = new ObjectList();
				boolean addDefaults = false;
				if (getAltKey(this) == EntryUtil.getDefaultKey()) {
					addDefaults = true;
				}

				for(int index = 0; index < getButtons(this).length; ++index) {
					String caption = EntryUtil.getBlank();
					if (ByteReader.lengthOf(WidgetAccessors.getCaption(getButtons(this)[index])) > 0) {
						caption = WidgetAccessors.getCaption(getButtons(this)[index]);
					}

					GuardedAccessors.addItem(items, caption);
				}

				if (addDefaults) {
					GuardedAccessors.addItem(items, StaticGuards.getPrefix());
					GuardedAccessors.addItem(items, WidgetAccessors.getDefaultLabel());
				}

				GuardedAccessors.showList(StaticGuards.getKey(), getAltKey(this), getKey(this), items);
				close();
				super.onMove(command, param);
			} else {
				super.onMove(command, param);
			}
		}

	}

	@Override
	public final void paint(TileRenderer renderer) {
		FieldAccessors.resetClip(renderer);
		Accessors.drawPanel(renderer, getX(this), getY(this), getWidth(this), getHeight(this), getSubtitle(this));
		if (isLarge(this)) {
			ObjectAccessors.setClipArea(renderer, getX(this) + 10, getY(this) + ByteReader.getPadding(), getWidth(this), getHeight(this) - getExtraHeight() - 10);
			Draw.translate(renderer, 0, -ObjectAccessors.getSize(Accessors.currentBall()));
		}

		int top = getY(this) + getLineSpacing() + ByteReader.getPadding();
		if (isMultiChoice(this)) {
			for(int index = 0; index < getButtons(this).length; ++index) {
				StaticGuards.drawItem(getTheme(this), renderer, getLabels(this)[index], EntryUtil.getScreenWidth() / 2, top - 5 + (ByteReader.getRowHeight() + 18) * index, 2, true);
				if (isLarge(this)) {
					FieldAccessors.paintItem(getButtons(this)[index], renderer);
				} else {
					WidgetAccessors.paintPanel(getButtons(this)[index], renderer);
				}
			}
		} else {
			for(int index = 0; index < getLabels(this).length; ++index) {
				StaticGuards.drawItem(getTheme(this), renderer, getLabels(this)[index], EntryUtil.getScreenWidth() / 2, index * 15 + top - 5, 2, true);
			}

			WidgetAccessors.paintPanel(Draw.getBounds(this), renderer);
		}

		FieldAccessors.resetClip(renderer);
		super.paintChildren(renderer);
	}

	public final void configureLong(String message, Widget dialogIcon, boolean flag, int mode, long amount, String hintText) {
		this.multiChoice = false;
		this.hasIcon = true;
		this.rightSlot = null;
		this.centerSlot = null;
		this.leftSlot = null;
		if (dialogIcon == null) {
			GameState.activeDialog = null;
		}

		this.value = 0L;
		this.text = message;
		this.subtitle = EntryUtil.getBlank();
		this.hint = hintText;
		this.width = EntryUtil.getScreenWidth() / 3 << 1;
		if (getWidth(this) > 160) {
			this.width = 160;
		}

		this.lines = GuardedAccessors.wrapLines(getTheme(this), Draw.decodeFinal(EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(message)), WidgetAccessors.decodeAt(getShortTable(), 0, 1, 2809)), EntryUtil.getBlank())), getWidth(this) - 20);
		this.height = getLabels(this).length * 15 + 10 + ByteReader.getRowHeight() + ByteReader.getPadding();
		this.height = getHeight(this) + (getBaseHeight() + getLineSpacing());
		this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
		this.y = StaticGuards.getScreenHeight() - (ByteReader.getPadding() << 1) - getHeight(this) + 15;
		int fieldWidth = getWidth(this) - 100;
		if (fieldWidth < 40) {
			fieldWidth = 40;
		}

		this.bounds = new TextInputScreen(getX(this) + getWidth(this) / 2 - fieldWidth / 2, getY(this) + getHeight(this) - getBaseHeight() - (ByteReader.getRowHeight() + 8), fieldWidth);
		this.label = WidgetAccessors.getCaption(Draw.getBounds(this));
		if (EntryUtil.isCompact()) {
			EntryUtil.placeIcon(dialogIcon, getX(this) + getWidth(this) / 2, getY(this) + getHeight(this) - Accessors.getLineHeight() / 2 - 5, null, WidgetAccessors.getImageName(dialogIcon));
			EntryUtil.placeIcon(getFont(this), getX(this) + getWidth(this) - 12, getY(this) + 10, StaticGuards.getTextColor(), EntryUtil.getBlank());
			this.centerSlot = getFont(this);
			this.rightSlot = dialogIcon;
		} else {
			this.leftSlot = dialogIcon;
			this.rightSlot = getFont(this);
			EntryUtil.setVisible(Draw.getBounds(this), true);
			this.centerSlot = Draw.getIcon(Draw.getBounds(this));
		}

	}

	public final void configureWithHint(String message, Widget dialogIcon, boolean flag, int mode, long amount, String subtitleText, String hintText) {
		this.multiChoice = false;
		this.hasIcon = true;
		this.rightSlot = null;
		this.centerSlot = null;
		this.leftSlot = null;
		if (dialogIcon == null) {
			GameState.activeDialog = null;
		}

		this.value = amount;
		this.text = message;
		this.subtitle = subtitleText;
		this.hint = hintText;
		this.width = EntryUtil.getScreenWidth() / 3 << 1;
		if (getWidth(this) > 160) {
			this.width = 160;
		}

		String amountText = Draw.decodeFinal(EntryUtil.concat(EntryUtil.concat(FieldAccessors.appendLong(EntryUtil.concat(EntryUtil.concat(new StringBuffer(Draw.decodeAt(getShortTable(), 1, 1, 1770)), Accessors.getEmptyLabel()), GuardedAccessors.decodePiece(getShortTable(), 2, 1, 872)), amount), ByteReader.decodeSegment(getShortTable(), 3, 1, 383)), hintText));
		this.lines = GuardedAccessors.wrapLines(getTheme(this), Draw.decodeFinal(EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(message)), Draw.decodeAt(getShortTable(), 4, 1, 3022)), amountText)), getWidth(this) - 20);
		this.height = getLabels(this).length * 15 + 10 + ByteReader.getRowHeight() + ByteReader.getPadding();
		this.height = getHeight(this) + (getBaseHeight() + getLineSpacing());
		this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
		this.y = StaticGuards.getScreenHeight() - (ByteReader.getPadding() << 1) - getHeight(this) + 15;
		int fieldWidth = getWidth(this) - 100;
		if (fieldWidth < 40) {
			fieldWidth = 40;
		}

		this.bounds = new TextInputScreen(getX(this) + getWidth(this) / 2 - fieldWidth / 2, getY(this) + getHeight(this) - getBaseHeight() - (ByteReader.getRowHeight() + 8), fieldWidth);
		StaticGuards.setStateValue(Draw.getBounds(this), 1);
		this.label = WidgetAccessors.getCaption(Draw.getBounds(this));
		if (EntryUtil.isCompact()) {
			EntryUtil.placeIcon(dialogIcon, getX(this) + getWidth(this) / 2, getY(this) + getHeight(this) - Accessors.getLineHeight() / 2 - 5, null, WidgetAccessors.getImageName(dialogIcon));
			EntryUtil.placeIcon(getFont(this), getX(this) + getWidth(this) - 12, getY(this) + 10, StaticGuards.getTextColor(), EntryUtil.getBlank());
			this.centerSlot = getFont(this);
			this.rightSlot = dialogIcon;
		} else {
			this.leftSlot = dialogIcon;
			this.rightSlot = getFont(this);
			EntryUtil.setVisible(Draw.getBounds(this), true);
			this.centerSlot = Draw.getIcon(Draw.getBounds(this));
		}

	}

	public final void configureText(String message, Widget dialogIcon, boolean flag, String subtitleText) {
		this.multiChoice = false;
		this.hasIcon = false;
		this.rightSlot = null;
		this.centerSlot = null;
		this.leftSlot = null;
		if (dialogIcon == null) {
			GameState.activeDialog = null;
		}

		this.width = EntryUtil.getScreenWidth() - 30;
		if (getWidth(this) > 200) {
			this.width = 200;
		}

		this.lines = GuardedAccessors.wrapLines(getTheme(this), message, getWidth(this) - 20);
		this.subtitle = subtitleText;
		this.height = getLabels(this).length * 15 + 10 + ByteReader.getRowHeight() + ByteReader.getPadding();
		this.height = getHeight(this) + (getBaseHeight() + getLineSpacing());
		this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
		this.y = StaticGuards.getScreenHeight() - (ByteReader.getPadding() << 1) - getHeight(this) + 15;
		this.bounds = new TextInputScreen(getX(this) + 10, getY(this) + getHeight(this) - getBaseHeight() - (ByteReader.getRowHeight() + 8), getWidth(this) - 20);
		GuardedAccessors.setLimit(Draw.getBounds(this), 100);
		if (flag) {
			StaticGuards.setStateValue(Draw.getBounds(this), 1);
		}

		ObjectAccessors.setText(Draw.getBounds(this), EntryUtil.getBlank());
		if (EntryUtil.isCompact()) {
			EntryUtil.placeIcon(dialogIcon, getX(this) + getWidth(this) / 2, getY(this) + getHeight(this) - Accessors.getLineHeight() / 2 - 5, null, WidgetAccessors.getImageName(dialogIcon));
			EntryUtil.placeIcon(getFont(this), getX(this) + getWidth(this) - 13, getY(this) + 10, StaticGuards.getTextColor(), EntryUtil.getBlank());
			this.centerSlot = getFont(this);
			this.rightSlot = dialogIcon;
			Draw.getBounds(this).title = message;
		} else {
			this.leftSlot = dialogIcon;
			this.rightSlot = getFont(this);
			EntryUtil.setVisible(Draw.getBounds(this), true);
			this.centerSlot = Draw.getIcon(Draw.getBounds(this));
		}

	}

	public final void configureButtons(String[] labels, Widget icon, short key, short altKey, String subtitle) {
		this.multiChoice = true;
		this.hasIcon = false;
		this.rightSlot = null;
		this.centerSlot = null;
		this.leftSlot = null;
		this.buttons = null;
		extraHeight = 50;
		this.key = key;
		this.altKey = altKey;
		if (icon == null) {
			GameState.activeScreen = null;
		}

		this.width = EntryUtil.getScreenWidth() - 30;
		if (getWidth(this) > 140) {
			this.width = 140;
		}

		this.buttons = new TextInputScreen[labels.length];
		this.lines = labels;
		this.subtitle = subtitle;
		if (getButtons(this).length > 3) {
			this.isLarge = true;
		}

		if (isLarge(this)) {
			this.width = EntryUtil.getScreenWidth() / 4 * 3;
			this.height = StaticGuards.getScreenHeight() / 5 << 2;
			this.width = EntryUtil.getScreenWidth() - 30;
			if (getWidth(this) > 140) {
				this.width = 140;
			}

			if (getHeight(this) < 210) {
				this.height = 210;
			} else if (getHeight(this) > 280) {
				this.height = 280;
			}

			if (getHeight(this) < 210) {
				this.height = 210;
			} else if (getHeight(this) > 280) {
				this.height = 280;
			}

			this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
			this.y = Draw.getAreaHeight() - getHeight(this) / 2;
			if (getY(this) < 20) {
				this.y = 20;
			}

			if (Accessors.isCompactScreen()) {
				this.y = 0;
			}
		} else {
			this.height = (ByteReader.getRowHeight() + 18) * getLabels(this).length + 6 + ByteReader.getPadding();
			this.height = getHeight(this) + (getBaseHeight() + getLineSpacing());
			this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
			this.y = StaticGuards.getScreenHeight() - (ByteReader.getPadding() << 1) - getHeight(this) + 15;
		}

		for(int index = 0; index < getButtons(this).length; ++index) {
			getButtons(this)[index] = new TextInputScreen(getX(this) + 10, getY(this) + 8 + (ByteReader.getRowHeight() + 18) * index + getLineSpacing() + ByteReader.getPadding(), getWidth(this) - 20);
			ObjectAccessors.setText(getButtons(this)[index], EntryUtil.getBlank());
		}

		if (EntryUtil.isCompact()) {
			EntryUtil.placeIcon(icon, getX(this) + getWidth(this) / 2, getY(this) + getHeight(this) - Accessors.getLineHeight() / 2 - 5, null, WidgetAccessors.getImageName(icon));
			EntryUtil.placeIcon(getFont(this), getX(this) + getWidth(this) - 13, getY(this) + 10, StaticGuards.getTextColor(), EntryUtil.getBlank());
			this.centerSlot = getFont(this);
			this.rightSlot = icon;
		} else {
			this.leftSlot = icon;
			this.rightSlot = getFont(this);
		}

		if (!EntryUtil.isCompact()) {
			EntryUtil.setVisible(getButtons(this)[0], true);
			this.centerSlot = Draw.getIcon(getButtons(this)[0]);
		}

		if (isLarge(this)) {
			WidgetAccessors.placeBall(Accessors.currentBall(), 0, getButtons(this).length * getExtraHeight() - getHeight(this) + ByteReader.getPadding() + 30, 0, 0);
			this.overlay = new BallState(getX(this), getY(this), getWidth(this), getHeight(this), getExtraHeight(), 0, Accessors.getBallSize(Accessors.currentBall()));
		}

	}

	public final void configureButtonsWithLabels(String[] buttonLabels, Widget icon, short key, short altKey, String labelKey, String[] overlayLabels, byte mode) {
		this.multiChoice = true;
		this.hasIcon = false;
		this.rightSlot = null;
		this.centerSlot = null;
		this.leftSlot = null;
		this.buttons = null;
		extraHeight = 50;
		this.key = key;
		this.altKey = altKey;
		if (icon == null) {
			GameState.activeScreen = null;
		}

		this.width = EntryUtil.getScreenWidth() - 30;
		if (getWidth(this) > 140) {
			this.width = 140;
		}

		this.buttons = new TextInputScreen[buttonLabels.length];
		this.lines = buttonLabels;
		this.subtitle = labelKey;
		if (getButtons(this).length > 3) {
			this.isLarge = true;
		}

		if (isLarge(this)) {
			this.width = EntryUtil.getScreenWidth() / 4 * 3;
			this.height = StaticGuards.getScreenHeight() / 5 << 2;
			this.width = EntryUtil.getScreenWidth() - 30;
			if (getWidth(this) > 140) {
				this.width = 140;
			}

			if (getHeight(this) < 210) {
				this.height = 210;
			} else if (getHeight(this) > 280) {
				this.height = 280;
			}

			if (getHeight(this) < 210) {
				this.height = 210;
			} else if (getHeight(this) > 280) {
				this.height = 280;
			}

			this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
			this.y = Draw.getAreaHeight() - getHeight(this) / 2;
			if (getY(this) < 20) {
				this.y = 20;
			}

			if (Accessors.isCompactScreen()) {
				this.y = 0;
			}
		} else {
			this.height = (ByteReader.getRowHeight() + 18) * getLabels(this).length + 6 + ByteReader.getPadding();
			this.height = getHeight(this) + (getBaseHeight() + getLineSpacing());
			this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
			this.y = StaticGuards.getScreenHeight() - (ByteReader.getPadding() << 1) - getHeight(this) + 15;
		}

		for(int index = 0; index < getButtons(this).length; ++index) {
			getButtons(this)[index] = new TextInputScreen(getX(this) + 10, getY(this) + 8 + (ByteReader.getRowHeight() + 18) * index + getLineSpacing() + ByteReader.getPadding(), getWidth(this) - 20);
			ObjectAccessors.setText(getButtons(this)[index], EntryUtil.getBlank());
		}

		if (EntryUtil.isCompact()) {
			EntryUtil.placeIcon(icon, getX(this) + getWidth(this) / 2, getY(this) + getHeight(this) - Accessors.getLineHeight() / 2 - 5, null, WidgetAccessors.getImageName(icon));
			EntryUtil.placeIcon(getFont(this), getX(this) + getWidth(this) - 13, getY(this) + 10, StaticGuards.getTextColor(), EntryUtil.getBlank());
			if (FieldAccessors.getState() != GuardedAccessors.getModeCode()) {
				this.centerSlot = getFont(this);
			}

			this.rightSlot = icon;
		} else {
			this.leftSlot = icon;
			this.rightSlot = getFont(this);
		}

		if (!EntryUtil.isCompact()) {
			EntryUtil.setVisible(getButtons(this)[0], true);
			this.centerSlot = Draw.getIcon(getButtons(this)[0]);
		}

		if (isLarge(this)) {
			WidgetAccessors.placeBall(Accessors.currentBall(), 0, getButtons(this).length * getExtraHeight() - getHeight(this) + ByteReader.getPadding() + 30, 0, 0);
			this.overlay = new BallState(getX(this), getY(this), getWidth(this), getHeight(this), getExtraHeight(), 0, Accessors.getBallSize(Accessors.currentBall()));
		}

		if (mode == 0) {
			for(int index = 0; index < getButtons(this).length; ++index) {
				EntryUtil.setTextValue(getButtons(this)[index], buttonLabels[index]);
			}
		}

		for(int index = 0; index < getButtons(this).length; ++index) {
			ObjectAccessors.setText(getButtons(this)[index], overlayLabels[index]);
		}

	}

	public final String[] getTexts() {
		String[] texts = new String[getButtons(this).length];

		for(int index = 0; index < getButtons(this).length; ++index) {
			texts[index] = WidgetAccessors.getCaption(getButtons(this)[index]);
		}

		return texts;
	}

	@Override
	public final void onIndex(int delta) {
		if (isMultiChoice(this)) {
			for(int index = 0; index < getButtons(this).length; ++index) {
				if (EntryUtil.isSelected(getButtons(this)[index])) {
					ObjectAccessors.setIndex(getButtons(this)[index], delta);
					return;
				}
			}
		} else {
			ObjectAccessors.setIndex(Draw.getBounds(this), delta);
		}

		super.onIndex(delta);
	}

	@Override
	public final void tick() {
		int parsed = 0;
		GuardedAccessors.updateDialog(this);
		Accessors.tickSelection(this);
		if (isMultiChoice(this)) {
			for(int index = 0; index < getButtons(this).length; ++index) {
				Draw.releaseWidget(getButtons(this)[index]);
			}
		} else if (Draw.getBounds(this) != null) {
			Draw.releaseWidget(Draw.getBounds(this));
			if (!EntryUtil.isCompact() && FieldAccessors.getCurrentIcon(this) != Draw.getIcon(Draw.getBounds(this))) {
				this.centerSlot = Draw.getIcon(Draw.getBounds(this));
			}

			if (hasIcon(this) && StaticGuards.compareKey(WidgetAccessors.getCaption(Draw.getBounds(this)), getLabel(this)) != 0) {
				this.label = WidgetAccessors.getCaption(Draw.getBounds(this));

				try {
					parsed = StaticGuards.parseNumber(getLabel(this));
				} catch (Exception e) {
					// input that is not a number counts as zero
				}

				String amountText = Draw.decodeFinal(EntryUtil.concat(EntryUtil.concat(FieldAccessors.appendLong(EntryUtil.concat(EntryUtil.concat(new StringBuffer(ByteReader.decodeSegment(getShortTable(), 5, 1, 2637)), Accessors.getEmptyLabel()), FieldAccessors.decodeChunk(getShortTable(), 6, 1, 1010)), getValue(this) * parsed), StringDecoder.decodeText(getShortTable(), 7, 1, 2107)), getHint(this)));
				this.lines = GuardedAccessors.wrapLines(getTheme(this), Draw.decodeFinal(EntryUtil.concat(EntryUtil.concat(new StringBuffer(EntryUtil.valueOf(getText(this))), EntryUtil.decodeRange(getShortTable(), 8, 1, 882)), amountText)), getWidth(this) - 20);
				this.height = getLabels(this).length * 15 + 10 + ByteReader.getRowHeight() + getBaseHeight() + getLineSpacing() + ByteReader.getPadding();
				int fieldWidth = getWidth(this) - 100;
				if (fieldWidth < 40) {
					fieldWidth = 40;
				}

				this.x = ObjectAccessors.getCenterX() - getWidth(this) / 2;
				this.y = StaticGuards.getScreenHeight() - (ByteReader.getPadding() << 1) - getHeight(this) + 15;
				Draw.getBounds(this).left = getX(this) + getWidth(this) / 2 - fieldWidth / 2;
				Draw.getBounds(this).top = getY(this) + getHeight(this) - (ByteReader.getRowHeight() + 8) - getBaseHeight();
			}
		}

		super.tick();
	}

	@Override
	public final void update() {
		if (isMultiChoice(this)) {
			int previous = getSelectedIndex(this);
			if (GuardedAccessors.getKeyStates()[8]) {
				for(int index = 0; index < getButtons(this).length; ++index) {
					if (EntryUtil.isSelected(getButtons(this)[index])) {
						EntryUtil.setVisible(getButtons(this)[index], false);
						if (index < getButtons(this).length - 1) {
							EntryUtil.setVisible(getButtons(this)[index + 1], true);
							this.selectedIndex = index + 1;
							if (!EntryUtil.isCompact()) {
								this.centerSlot = Draw.getIcon(getButtons(this)[index + 1]);
							}
						} else {
							EntryUtil.setVisible(getButtons(this)[0], true);
							this.selectedIndex = 0;
							if (!EntryUtil.isCompact()) {
								this.centerSlot = Draw.getIcon(getButtons(this)[0]);
							}
						}

						break;
					}
				}

				Accessors.setDirection(8);
			} else if (GuardedAccessors.getKeyStates()[2]) {
				for(int index = 0; index < getButtons(this).length; ++index) {
					if (EntryUtil.isSelected(getButtons(this)[index])) {
						EntryUtil.setVisible(getButtons(this)[index], false);
						if (index > 0) {
							EntryUtil.setVisible(getButtons(this)[index - 1], true);
							this.selectedIndex = index - 1;
						} else {
							EntryUtil.setVisible(getButtons(this)[getButtons(this).length - 1], true);
							this.selectedIndex = getButtons(this).length - 1;
						}

						break;
					}
				}

				Accessors.setDirection(2);
			}

			this.selectedIndex = StaticGuards.wrapIndex(getSelectedIndex(this), getButtons(this).length - 1, false);
			if (previous != getSelectedIndex(this)) {
				StaticGuards.moveTo(Accessors.currentBall(), 0, getSelectedIndex(this) * 40 - getHeight(this) / 2 + 40 + ByteReader.getPadding());
			}
		}

		super.update();
	}

	@Override
	public final void update2() {
		super.update2();
		if (isMultiChoice(this)) {
			if (!isLarge(this)) {
				for(int index = 0; index < getButtons(this).length; ++index) {
					ByteReader.resetWidget(getButtons(this)[index]);
				}
			} else if (FieldAccessors.contains(getX(this), getY(this) + ByteReader.getPadding(), getWidth(this), getHeight(this) - ByteReader.getPadding())) {
				for(int index = 0; index < getButtons(this).length; ++index) {
					if (Accessors.isHovered(getButtons(this)[index])) {
						return;
					}
				}

				int row = (ObjectAccessors.getSize(Accessors.currentBall()) + StaticGuards.getPointerY() - getY(this) - ByteReader.getPadding()) / getExtraHeight();
				if (row >= 0 && row < getButtons(this).length) {
					if (EntryUtil.isCompact()) {
						EntryUtil.setVisible(getButtons(this)[row], true);
						GuardedAccessors.focusWidget(getButtons(this)[row]);
					} else {
						ByteReader.resetWidget(getButtons(this)[row]);
					}
				}

				GameState.scrollActive = false;
			}
		} else if (Draw.getBounds(this) != null) {
			ByteReader.resetWidget(Draw.getBounds(this));
		}

		if (isLarge(this)) {
			if (EntryUtil.isCompact() && getOverlay(this) != null) {
				Accessors.activateBall(getOverlay(this));
			} else {
				Accessors.deactivateBall(Accessors.currentBall());
			}
		}

		if (EntryUtil.isCompact() && getOverlay(this) != null) {
			FieldAccessors.bindState(getOverlay(this));
			Accessors.currentBall().posY = ByteReader.readValue(getOverlay(this));
		}
	}
}
