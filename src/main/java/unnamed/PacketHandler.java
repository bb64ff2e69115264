package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The game's handler of server commands. PacketReader reads each command off the wire and hands
 * its PacketStream to one method here; GameState.soundBank holds the instance. Every method reads
 * its command's payload (big-endian, strings as writeUTF) into the game's state and opens or
 * updates the screen that state belongs to.
 */
public final class PacketHandler {
    /** Command byte of the last command handled. */
    public static byte lastCommand;
    /** Set by the login reply: the server accepted the account. */
    public static boolean loggedIn;
    /** The account's characters, from the character list (Creature2 each). */
    public static ObjectList characters;

    /** Logged in, with the player and the map of the world session there: the loading screen may hand over. */
    public static boolean inWorld() {
        return loggedIn && GameState.player != null && MapScene.loaded;
    }

    public static void ensureInitialized() {
        lastCommand = 0;
        loggedIn = false;
        characters = new ObjectList();
    }

    private static DataInputStream in(PacketStream ps) {
        lastCommand = ps.mode;
        return ps.getInput();
    }

    /** A byte count, then that many bytes. */
    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] data = new byte[in.readByte()];
        in.readFully(data);
        return data;
    }

    /** All bytes of the payload that are left to read. */
    private static byte[] rest(DataInputStream in) throws IOException {
        byte[] data = new byte[in.available()];
        in.readFully(data);
        return data;
    }

    // cmd 1: b result (0 = accepted), utf message (shown when refused)
    public static void handleLogin(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte result = in.readByte();
            String message = in.readUTF();
            // The login request is answered: the 15-second wait of the loading screen ends.
            GameState.lastActionTime = 0L;
            // The "connecting" dialog that the login request opened closes (a refusal shows its message instead).
            GameState.closeDialog();
            loggedIn = result == 0;
            if (!loggedIn) {
                GameState.showMessage(message);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 2: b count, count x (i32 id, utf name, b class, s level, b n, n x b look (Unit.loadHeader: at least 12))
    public static void readCharacters(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            if (characters == null) {
                characters = new ObjectList();
            }
            characters.clear();
            int count = in.readByte();
            for (int i = 0; i < count; i++) {
                int id = in.readInt();
                String name = in.readUTF();
                byte kind = in.readByte();
                Creature2 character = new Creature2(id, (byte) 0, name, 0, 0);
                character.kindCode = kind;
                character.level = in.readShort();
                character.loadHeader(readBytes(in));
                characters.add(character);
            }
            // With no character yet, the create-character screen opens; else the character-select screen.
            if (count == 0) {
                if (GameState.dialogModel == null) {
                    GameState.dialogModel = new GameMenu();
                }
                GameState.dialogModel.open((byte) 0);
            } else {
                CharacterSelectScreen.getInstance().reset();
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 3: i32 id, utf name, b class, s level, s x, s y (pixels), b n, n x b look (Unit.loadHeader: at least 12)
    public static void readPlayer(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readInt();
            String name = in.readUTF();
            byte kind = in.readByte();
            short level = in.readShort();
            short x = in.readShort();
            short y = in.readShort();
            GameState.player = new Creature2(id, (byte) 0, name, x, y);
            GameState.player.kindCode = kind;
            GameState.player.level = level;
            GameState.player.loadHeader(readBytes(in));
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -51 (u32 length): b cols, b rows, b level, cols*rows x b tile (the map's tile grid, LevelMap.loadLevel)
    public static void handleMapInfo(PacketStream ps) {
        try {
            GameState.netClient.loadLevel(rest(in(ps)));
            // The map screen draws the map from now on and rebuilds its minimap.
            MapScene.loaded = true;
            MapScene.dirty = true;
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -57: s count, count x (s sprite, b unused, s x, s y, b n, n x (b dx, b dy)) (the map's object sheet, LevelMap.loadEntries)
    public static void readData(PacketStream ps) {
        try {
            LevelMap.loadEntries(rest(in(ps)));
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -54 (u32 length): s count, count x (s sheet entry, s tileX, s tileY), then optionally s n, n x (b len, len x b type, b len, len x b data) (the objects placed on the map, LevelMap.loadEntities)
    public static void readMapObjects(PacketStream ps) {
        try {
            GameState.netClient.loadEntities(rest(in(ps)));
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -52 (u32 length): b type, s id, then: type 110: rest = page image; type 50-109: i32 n, n x b image, rest = data of
    // sprite group type-50; other types: rest = image of EntryCache (answers client cmd -52, b type, s id, the request of a
    // missing image)
    public static void readImage(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte type = in.readByte();
            short id = in.readShort();
            if (type == 110) {
                PageCache page = (PageCache) PageCache.cache.getProperty(String.valueOf(id));
                if (page != null) {
                    page.page = ImageAsset.loadFromBytes(rest(in));
                }
            } else if (type >= 50) {
                // The record key is the one SpriteCache builds for its request: group, separator, id.
                String key = new StringBuffer(String.valueOf(type - 50))
                        .append(alneno.RecordAccessors.sliceChars(SpriteCache.getOffsets(), 20, 1, 352)).append(id).toString();
                ByteSerializer record = (ByteSerializer) SpriteCache.store.getProperty(key);
                if (record != null) {
                    byte[] image = new byte[in.readInt()];
                    in.readFully(image);
                    record.header = ImageAsset.loadFromBytes(image);
                    record.payload = rest(in);
                }
            } else {
                CacheEntry2 entry = (CacheEntry2) EntryCache.cache.getProperty(String.valueOf(id));
                if (entry != null) {
                    entry.value = ImageAsset.loadFromBytes(rest(in));
                }
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 62: utf message (a server notice shown in a dialog)
    public static void readNotice(PacketStream ps) {
        try {
            GameState.showMessage(in(ps).readUTF());
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 8: utf message (a short notice shown as a toast)
    public static void readToast(PacketStream ps) {
        try {
            GameState.showToast(in(ps).readUTF());
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 7: utf tab, utf prefix, utf text, b kind (a chat line for the chat window's tab)
    public static void handleChat(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            String tab = in.readUTF();
            String prefix = in.readUTF();
            String text = in.readUTF();
            byte kind = in.readByte();
            GameState.resourceLoader.addEntry(tab, prefix, text, kind, false);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 19: utf name, b kind, utf label, i32 id (a request or message for the requests list)
    public static void readRequest(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            String name = in.readUTF();
            byte kind = in.readByte();
            String label = in.readUTF();
            int id = in.readInt();
            GameState.renderer.addEntry(name, kind, label, id);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 61: s item code, s length, length x b (an item image, saved to the record store by the Uploader)
    public static void handleItem(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short itemCode = in.readShort();
            byte[] data = new byte[in.readShort()];
            in.readFully(data);
            // The record store write runs on the Uploader's thread, not on the reader's.
            Uploader.primaryConfig.add(new Packet(itemCode, data));
            GameState.paletteSet.start();
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 55: b command (0-4), b 0, then (optional) s length, length x b (a record the client stored, e.g. 0 the hotkeys, 1 the tutorial's page; mirrors client cmd 55, see RemoteCommands)
    public static void applyFlags(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte command = in.readByte();
            in.readByte();
            byte[] params = null;
            if (in.available() >= 2) {
                params = new byte[in.readShort()];
                in.readFully(params);
            }
            RemoteCommands.handleCommand(command, params);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    /** A byte count, then that many strings. */
    private static String[] readTexts(DataInputStream in) throws IOException {
        String[] texts = new String[in.readByte()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = in.readUTF();
        }
        return texts;
    }

    // cmd -53: s key, utf title, b n, n x utf field label (an input form; ChoiceDialog sends the answer as client cmd -53)
    public void readForm(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short key = in.readShort();
            String title = in.readUTF();
            String[] labels = readTexts(in);
            GameState.openChoice(labels, new Widget(ResetAction.okText, 0), key, (short) -1, title);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -31: s key, s second key, utf title, b n, n x utf field label, b m, m x utf hint, b mode (an input form;
    // ChoiceDialog sends the answer as client cmd -31)
    public void readListForm(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short key = in.readShort();
            short altKey = in.readShort();
            String title = in.readUTF();
            String[] labels = readTexts(in);
            String[] hints = readTexts(in);
            byte mode = in.readByte();
            GameState.openChoice(labels, new Widget(ResetAction.okText, 1), key, altKey, title, hints, mode);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 36: b sub; 0: utf partner (trade opens); 2/3: b side, s item id (item put in / taken out)
    public void handleTrade(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte sub = in.readByte();
            if (sub == 0) {
                if (GameState.packageReader == null) {
                    GameState.packageReader = new TileBoard();
                }
                GameState.packageReader.init(in.readUTF());
                GameState.packageReader.attach(GameState.currentScreen);
            } else if (sub == 2 || sub == 3) {
                byte side = in.readByte();
                TileBoard.updateSlot(tradeItem(in.readShort()), sub, side);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    /** The item with this id (as TileBoard sends it) in Item2.storeItems, the list the trade screen shows, or null. */
    private static Product tradeItem(short id) {
        for (int i = 0; i < Item2.storeItems.size(); i++) {
            Product item = (Product) Item2.storeItems.get(i);
            if ((short) item.count == id) {
                return item;
            }
        }
        return null;
    }

    /** The unit with this id and kind on the map (kind 0 with the player's id is the player), or null. */
    private static Unit unitOf(int id, byte kind) {
        if (kind == 0 && GameState.player != null && GameState.player.rank == id) {
            return GameState.player;
        }
        return Unit.findByCode(id, kind);
    }

    // cmd 41: s id, b kind, s x, s y (a unit on the map walks to x, y, in pixels)
    public static void handleMove(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            short x = in.readShort();
            short y = in.readShort();
            Unit unit = unitOf(id, kind);
            if (unit != null) {
                unit.onResize(x, y);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -106: s id, b kind (the unit left the map)
    public static void removeUnit(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            Unit unit = Unit.findByCode(id, kind);
            if (unit != null) {
                Unit.units.remove(unit);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 86: s count, count x (s id, b kind (1 = monster), s monster type, utf name, s x, s y, s level, i32 health) (the
    // units on the map: each one not there yet is added, the others are updated)
    public static void handleSync(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int count = in.readShort();
            for (int i = 0; i < count; i++) {
                int id = in.readShort();
                byte kind = in.readByte();
                short type = in.readShort();
                String name = in.readUTF();
                short x = in.readShort();
                short y = in.readShort();
                short level = in.readShort();
                int health = in.readInt();
                Unit unit = unitOf(id, kind);
                if (unit == null) {
                    if (kind == 1) {
                        // Monsters get the sprite class of their type (Mob.spawnActor adds them to the map).
                        Mob.spawnActor(id, x, y, type);
                        unit = unitOf(id, kind);
                    } else {
                        unit = new Creature2(id, kind, name, x, y);
                        Unit.units.add(unit);
                    }
                } else {
                    unit.onResize(x, y);
                }
                if (unit != null) {
                    unit.title = name;
                    unit.level = level;
                    unit.highWater = Math.max(unit.highWater, unit.health = health);
                }
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -50: s count, count x (s id, s type (its sprite class, Mob.spawnActor), utf name, b flags, utf title, s left, s count,
    // s top, s width, s height, utf subtitle, utf path, utf url, i64 timestamp, i32 duration) (the monster types, Mob.decodedList:
    // cmd 86 places a monster of one of them, a quest names it)
    public static void readMonsterTypes(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            Mob.decodedList.clear();
            int n = in.readShort();
            for (int i = 0; i < n; i++) {
                TrackInfo type = new TrackInfo(in.readShort(), in.readShort(), in.readUTF(), in.readByte());
                type.populate(in.readUTF(), in.readShort(), in.readShort(), in.readShort(), in.readShort(), in.readShort(),
                        in.readUTF(), in.readUTF(), in.readUTF(), in.readLong(), in.readInt(), null);
                Mob.decodedList.add(type);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 63: s attacker id, b attacker kind, s target id, b target kind, i32 damage, i32 target health left (a hit)
    public static void handleAttack(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int attackerId = in.readShort();
            byte attackerKind = in.readByte();
            int targetId = in.readShort();
            byte targetKind = in.readByte();
            int damage = in.readInt();
            int health = in.readInt();
            Unit attacker = unitOf(attackerId, attackerKind);
            Unit target = unitOf(targetId, targetKind);
            if (target != null) {
                target.highWater = Math.max(target.highWater, target.health = health);
                // The attacker turns to its target: facing 1 looks right, 0 left.
                if (attacker != null) {
                    attacker.facing = target.bodyX >= attacker.bodyX ? 1 : 0;
                }
                if (target == GameState.player && damage > 0) {
                    GameState.showToast(String.valueOf(-damage));
                }
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 76: i32 health, s level, i32 gold, i32 score (the player's own status)
    public static void handleStatus(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int health = in.readInt();
            short level = in.readShort();
            int gold = in.readInt();
            int score = in.readInt();
            if (GameState.player != null) {
                GameState.player.highWater = Math.max(GameState.player.highWater, GameState.player.health = health);
                GameState.player.level = level;
                GameState.player.gold = gold;
                GameState.player.score = score;
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -99: i32 server time in seconds (the session clock; GameSession.now() follows it)
    public static void syncClock(PacketStream ps) {
        try {
            GameSession.clockOffset = in(ps).readInt() * 1000L - System.currentTimeMillis();
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -44: s id, b kind, utf name, utf description (a unit's name and the line shown under it; answers client cmd -44, s id)
    public static void applyLabel(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            String name = in.readUTF();
            String description = in.readUTF();
            Unit unit = unitOf(id, kind);
            if (unit != null) {
                unit.title = name;
                unit.subtitle = description;
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd -92: b count, count x utf line (a report from the server, shown in one message dialog)
    public static void readStatusReport(PacketStream ps) {
        try {
            String[] lines = readTexts(in(ps));
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < lines.length; i++) {
                if (i > 0) {
                    text.append('\n');
                }
                text.append(lines[i]);
            }
            GameState.showMessage(text.toString());
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 31: b mode (BoardPanel: 0/1 friends, 4/5 guild members, 6 rankings), utf caption (the panel's title), b page,
    // b count, count x (utf name, s level, utf description, i32 score) (a page of the list panel; answers client cmd 31,
    // b page)
    public static void readPage(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte mode = in.readByte();
            String caption = in.readUTF();
            byte page = in.readByte();
            int count = in.readByte();
            BoardPanel panel = BoardPanel.getInstance();
            panel.title.clear();
            for (int i = 0; i < count; i++) {
                Creature2 row = new Creature2(i, (byte) 0, in.readUTF(), 0, 0);
                row.level = in.readShort();
                row.subtitle = in.readUTF();
                row.score = in.readInt();
                panel.title.add(row);
            }
            panel.direction = page;
            panel.caption = caption;
            // In the friend modes the rows are the friend list itself (BoardPanel removes a friend by its row).
            if (mode == 0 || mode == 1) {
                BoardPanel.sharedLabel = panel.title;
            }
            // The waiting notice of the request is closed and the panel shows the page.
            GameState.closeDialog();
            panel.setMode(mode);
            if (GameState.currentScreen != panel) {
                panel.attach(GameState.currentScreen);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 49: utf name, s level, i32 health, b n, n x b look (Unit.loadHeader: at least 12), b mode (another player's
    // profile; answers client cmd 49, utf name, b mode, whose mode it echoes; shown in the equipment panel in that state:
    // mode 1, sent by a PvP request's profile option (ActionRequest 4, 2), is the selection state, whose key accepts the
    // request as the request's first option does, cmd 68, b 1)
    public static void readProfile(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            String name = in.readUTF();
            Creature2 unit = new Creature2(0, (byte) 0, name, 0, 0);
            unit.level = in.readShort();
            unit.health = in.readInt();
            unit.loadHeader(readBytes(in));
            GameState.closeDialog();
            GameWindow.equipmentPanel(unit, in.readByte()).attach(GameState.currentScreen);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 73: i32 clan id, s icon, utf name, b own role (a clan's page; answers client cmd 73, b 15, s clan id)
    public void readClan(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readInt();
            short icon = in.readShort();
            String name = in.readUTF();
            byte role = in.readByte();
            GameState.closeDialog();
            GameWindow.clanPanel(new TrackInfo(id, icon, name, role)).attach(GameState.currentScreen);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 12: s x, s y (the player's place on the map that was entered; answers client cmd 12)
    public static void enterWorld(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short x = in.readShort();
            short y = in.readShort();
            if (GameState.player != null) {
                GameState.player.bodyX = x;
                GameState.player.bodyY = y;
                GameSession.follow(GameState.player);
            }
            GameSession.loading = false;
            MapScene.dirty = true;
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 27: utf prefix (the sender as shown), utf text (a line of the common chat; the player's own line is shown by
    // client cmd 27 itself)
    public static void readChatLine(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            String prefix = in.readUTF();
            String text = in.readUTF();
            GameState.resourceLoader.addEntry(ResetAction.chatTabText, prefix, text, (byte) 0, false);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 34: utf sender, utf prefix, utf text (a private message: it goes to the sender's own chat tab; the reply is client
    // cmd 34, utf name, utf text)
    public static void readPrivateChat(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            String sender = in.readUTF();
            String prefix = in.readUTF();
            String text = in.readUTF();
            GameState.resourceLoader.addEntry(sender, prefix, text, (byte) 0, false);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 40: s id, b kind, b effect, s x, s y (a unit uses a skill at x, y: it turns that way and the effect plays there;
    // the player's own use is client cmd 40)
    public static void readSkill(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            byte effect = in.readByte();
            short x = in.readShort();
            short y = in.readShort();
            Unit unit = unitOf(id, kind);
            if (unit != null) {
                unit.facing = x >= unit.bodyX ? 1 : 0;
            }
            alneno.Effects.spawnEffect(effect, x, y);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 69: b sub; 0: i32 clan id, s icon, utf name, b own role (the player's clan, Unit.clan); 1: none (the player is no
    // longer in a clan) (the clan requests are client cmd 69)
    public static void readState(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte sub = in.readByte();
            if (GameState.player == null) {
                return;
            }
            if (sub == 0) {
                int id = in.readInt();
                short icon = in.readShort();
                String name = in.readUTF();
                byte role = in.readByte();
                GameState.player.clan = new TrackInfo(id, icon, name, role);
            } else if (sub == 1) {
                GameState.player.clan = null;
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 70: b list (0: Unit2.shorts, the main quests; 1: Unit2.shorts1, the side quests; 2, 3: Unit2.shorts2, shorts3,
    // the two lists whose givers MapRenderer marks with anchor 2 and Creature2's menu kinds 2 and 3 pick from), b count, count x (s id, b active
    // (1) or not, utf title, utf text, b type, utf giver, b n, n x (s target code, s progress, s goal)) (the quest log; the
    // entries' target codes, progress and goals are those Unit2.scanByType counts up)
    public static void handleQuest(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte list = in.readByte();
            ObjectList quests = list == 0 ? Unit2.shorts : list == 1 ? Unit2.shorts1 : list == 2 ? Unit2.shorts2 : Unit2.shorts3;
            quests.clear();
            int count = in.readByte();
            for (int i = 0; i < count; i++) {
                short id = in.readShort();
                boolean active = in.readByte() == 1;
                String title = in.readUTF();
                String text = in.readUTF();
                byte type = in.readByte();
                String giver = in.readUTF();
                int n = in.readByte();
                short[] codes = new short[n];
                short[] progress = new short[n];
                short[] goals = new short[n];
                for (int j = 0; j < n; j++) {
                    codes[j] = in.readShort();
                    progress[j] = in.readShort();
                    goals[j] = in.readShort();
                }
                quests.add(new Unit2(id, active, title, text, type, giver, i, codes, progress, goals));
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    /** b action (KeyCodeMap event), b n, n x s target id: the targets of this kind as a unit's action queue. */
    private static void readAction(DataInputStream in, int id, byte kind, byte targetKind) throws IOException {
        byte action = in.readByte();
        int n = in.readByte();
        ObjectList targets = new ObjectList();
        for (int i = 0; i < n; i++) {
            targets.add(new ItemSlot(in.readShort(), targetKind));
        }
        Unit unit = unitOf(id, kind);
        // The unit walks to its targets and acts on them (Mob.updateChase, Mob.useItem).
        if (unit instanceof Mob) {
            ((Mob) unit).keyMap = new KeyCodeMap(action);
            ((Mob) unit).pendingItem = targets;
        }
    }

    // cmd 6: s unit id, b unit kind, b action (KeyCodeMap event), b n, n x s target unit id (kind 1) (a unit's action on
    // units; the player's own is client cmd 6, b action, b n, n x s target id)
    public void handleUpdate(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            readAction(in, id, kind, (byte) 1);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 9: s unit id, b unit kind, b action (KeyCodeMap event), b n, n x s target object id (kind 0) (a unit's action on
    // map objects; the player's own is client cmd 9, b action, b n, n x s target id)
    public void handleObjectUpdate(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            readAction(in, id, kind, (byte) 0);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 52: s id, b group, utf title, b n, n x utf option (a menu of options, e.g. a character's on the map; the chosen
    // option goes back as client cmd 52, s id, b option, b group)
    public static void readMenu(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short id = in.readShort();
            byte group = in.readByte();
            String title = in.readUTF();
            int n = in.readByte();
            ObjectList options = new ObjectList();
            for (int i = 0; i < n; i++) {
                options.add(new Widget(in.readUTF(), 2));
            }
            if (GameState.saveStore == null) {
                GameState.saveStore = new GameWindow();
            }
            GameState.saveStore.setupWithItems(options, 2, group, id, title);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 35: utf name (the player accepted the friend request sent with client cmd 35, b 0, utf name)
    public static void readFriendAccepted(PacketStream ps) {
        try {
            String name = in(ps).readUTF();
            GameState.showToast(new StringBuffer(name).append(' ').append(ResetAction.friendRequestAcceptedText).toString());
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 68: b sub; 0: utf leader, b n, n x (utf name, s level, i32 hp, i32 max hp, b rank, b grade) (the party, created
    // or changed; the invite and its acceptance are client cmd 68, b 0/1, utf name); 1: kicked; 2: left; 3: dissolved
    public static void readParty(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte sub = in.readByte();
            if (sub == 0) {
                Party party = new Party();
                party.leaderName = in.readUTF();
                int n = in.readByte();
                for (int i = 0; i < n; i++) {
                    PartyMember member = new PartyMember();
                    member.name = in.readUTF();
                    member.level = in.readShort();
                    member.hp = in.readInt();
                    member.maxHp = in.readInt();
                    member.rank = in.readByte();
                    member.grade = in.readByte();
                    party.members.add(member);
                }
                if (Party.current == null) {
                    GameState.showToast(ResetAction.partyCreatedText);
                }
                Party.current = party;
            } else if (sub >= 1 && sub <= 3) {
                Party.current = null;
                GameState.showToast(sub == 1 ? ResetAction.kickedFromPartyText
                        : sub == 2 ? ResetAction.leftPartyText : ResetAction.partyDissolvedText);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 5: s id, utf name, b level, b mode a, b mode b, s cell index, b n, n x i32 stat entry, b m, m x b (unused) (an
    // item template, in the order of Template's reading constructor; answers client cmd 5, s id, sent by Template.fetch)
    public static void readTemplate(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short id = in.readShort();
            String name = in.readUTF();
            byte level = in.readByte();
            // The two modes are read and, as in Template's reading constructor, not kept.
            in.readByte();
            in.readByte();
            short cellIndex = in.readShort();
            int[] data = new int[in.readByte()];
            for (int i = 0; i < data.length; i++) {
                data[i] = in.readInt();
            }
            readBytes(in);
            String key = String.valueOf(id);
            // The placeholder that Template.fetch cached and requested gets the content; the
            // template table (Template.peek) holds it from now on too.
            Template template = (Template) Template.poolA.getProperty(key);
            if (template == null) {
                template = new Template();
                Template.poolA.setProperty(key, template);
            }
            template.id = id;
            template.name = name;
            template.category = level;
            template.kind = cellIndex;
            template.data = data;
            Template.poolB.setProperty(key, template);
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 4: b n, n x (utf name, b value format, b font) (the stat types: name, format (ByteReader.formatCount) and font of
    // the stat lines of items, skills and the character sheet, by type index)
    public static void readStatTypes(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int n = in.readByte();
            String[] names = new String[n];
            byte[] formats = new byte[n];
            byte[] fonts = new byte[n];
            for (int i = 0; i < n; i++) {
                names[i] = in.readUTF();
                formats[i] = in.readByte();
                fonts[i] = in.readByte();
            }
            Item2.labels = names;
            Item2.tileIds = formats;
            Item2.tileIdsAlt = fonts;
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 10: s attribute points, 4 x s attribute, 4 x s attribute bonus, b n, n x (b stat type, i value) (the player's
    // character sheet, InfoPanel; the points are spent with client cmd 22, b 0, b attribute, s amount)
    public static void readCharacterSheet(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short points = in.readShort();
            short[][] values = new short[2][4];
            for (int row = 0; row < 2; row++) {
                for (int i = 0; i < 4; i++) {
                    values[row][i] = in.readShort();
                }
            }
            ItemStack[] lines = new ItemStack[in.readByte()];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = new ItemStack(in.readByte(), in.readInt());
            }
            if (GameState.player != null) {
                GameState.player.attributePoints = points;
                GameState.player.attributeValues = values;
                GameState.player.statLines = lines;
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 15: b n, n x (s id, utf name, utf description, b kind, b required level, b tier, s value, s column, b phase, b m,
    // m x level row (b kind, i total, s minX, s minY, s maxX, s maxY, s width, s height, b count, b p, p x (b stat type,
    // s value))) (the skills of the skill tree, ItemTooltip.skills; the rows are the TileInfo that ItemTooltip.getLines shows)
    public static void readSkills(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            ItemTooltip.skills.clear();
            int n = in.readByte();
            for (int i = 0; i < n; i++) {
                ItemTooltip skill = new ItemTooltip();
                skill.index = in.readShort();
                skill.title = in.readUTF();
                skill.subtitle = in.readUTF();
                skill.kind = in.readByte();
                skill.level = in.readByte();
                skill.tier = in.readByte();
                skill.sizeX = in.readShort();
                skill.sizeY = in.readShort();
                skill.flags = in.readByte();
                skill.stats = new TileInfo[in.readByte()];
                for (int j = 0; j < skill.stats.length; j++) {
                    TileInfo row = new TileInfo();
                    row.kind = in.readByte();
                    row.total = in.readInt();
                    row.minX = in.readShort();
                    row.minY = in.readShort();
                    row.maxX = in.readShort();
                    row.maxY = in.readShort();
                    row.width = in.readShort();
                    row.height = in.readShort();
                    row.count = in.readByte();
                    row.parts = new ItemStack[in.readByte()];
                    for (int k = 0; k < row.parts.length; k++) {
                        row.parts[k] = new ItemStack(in.readByte(), in.readShort());
                    }
                    skill.stats[j] = row;
                }
                ItemTooltip.skills.add(skill);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 16: s skill points, b n, n x (b learned level, b bonus level) (by skill tier; the skill tree, LevelScreen; the
    // points are spent with client cmd 22, b 1, b tier, s amount)
    public void readSkillLevels(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            short points = in.readShort();
            int n = in.readByte();
            int[] learned = new int[n];
            int[] bonus = new int[n];
            for (int i = 0; i < n; i++) {
                learned[i] = in.readByte();
                bonus[i] = in.readByte();
            }
            if (GameState.player != null) {
                GameState.player.skillPoints = points;
            }
            ItemTooltip.learnedLevels = learned;
            // The equipment's bonus is shown beside each skill and moves its row in the tooltip (LevelMap.levelOffsets).
            LevelMap.levelOffsets = bonus;
            // The skills' tooltip lines depend on the levels: they are built again.
            ItemTooltip.clearCache();
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 21: b action, s seconds (the player fell: the revive countdown, Ticker2; when it runs out, or the revive button is
    // pressed, the client sends cmd 21, b action, b mode)
    public static void readCountdown(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            byte action = in.readByte();
            short delay = in.readShort();
            Ticker2 ticker = Ticker2.peek();
            Ticker2.actionCode = action;
            ticker.reset(delay);
            ticker.reset();
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 17: utf zone name, b zone type (0: an ordinary zone) (the zone of the map the player is on, shown by the system
    // menu's location entry)
    public static void readZone(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            String name = in.readUTF();
            byte type = in.readByte();
            GameState.netClient.name = name;
            if (GameState.player != null) {
                GameState.player.zoneType = type;
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 33: i32 reserve, i32 reserve max (the player's second pool beside health; Unit.refreshFlags marks it low below a tenth)
    public static void readReserve(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int reserve = in.readInt();
            int reserveMax = in.readInt();
            if (GameState.player != null) {
                GameState.player.reserve = reserve;
                GameState.player.reserveMax = reserveMax;
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 53: b mode (1, 2: no PvP on this map), b flags (non-zero: the map's chests are not placed), b alt mode (1: only objects
    // with cells are placed, no chests) (the rules of the map being entered; sent before its objects, cmd -54)
    public static void readMapRules(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            LevelMap.mode = in.readByte();
            LevelMap.flags = in.readByte();
            LevelMap.altMode = in.readByte() == 1;
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 57: s id, b kind, b effect type (MapEntity: 11-14 are drawn), s seconds (a timed effect on a unit; a running one of
    // the same type is extended, Unit.addPoint)
    public static void readTimedEffect(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            byte type = in.readByte();
            short seconds = in.readShort();
            Unit unit = unitOf(id, kind);
            if (unit != null) {
                unit.addPoint(type, seconds);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 59: b n, n x (i32 id, utf name, i32 level, b plus, i32 value a, i32 value b, i32 type (3: equipment), b m, m x (b stat
    // type, i32 value), i32 value c, s template id, s cell index, b flag a, b flag b, i32 minutes left, b category, b flag e)
    // (the player's items, Item2.storeItems, each in the order of Product.create; answers client cmd 59, which the loading
    // screen sends empty on entering the world)
    public static void readInventory(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            Item2.storeItems.clear();
            int n = in.readByte();
            for (int i = 0; i < n; i++) {
                int id = in.readInt();
                String name = in.readUTF();
                int level = in.readInt();
                byte plus = in.readByte();
                int valueA = in.readInt();
                int valueB = in.readInt();
                int type = in.readInt();
                ItemStack[] stats = new ItemStack[in.readByte()];
                for (int j = 0; j < stats.length; j++) {
                    stats[j] = new ItemStack(in.readByte(), in.readInt());
                }
                int valueC = in.readInt();
                short templateId = in.readShort();
                short cellIndex = in.readShort();
                byte flagA = in.readByte();
                byte flagB = in.readByte();
                int minutes = in.readInt();
                byte category = in.readByte();
                byte flagE = in.readByte();
                // The item's time is that of its arrival: Item2.elapsed measures from it.
                Item2.storeItems.add(Product.create(id, name, level, plus, valueA, valueB, type, stats, valueC, false, templateId,
                        System.currentTimeMillis(), cellIndex, flagA, flagB, minutes, category, flagE));
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 64: s id, b kind, s animation id, s dx, s dy, s seconds (0: it stays, in place of the unit's animations of that id),
    // b mode, s length, length x b animation data (none: the cached animation of that id) (an animation drawn on a unit,
    // Unit.addChunk and Unit.removeChunks)
    public void readUnitAnimation(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            short code = in.readShort();
            short dx = in.readShort();
            short dy = in.readShort();
            short seconds = in.readShort();
            byte mode = in.readByte();
            byte[] data = new byte[in.readShort()];
            in.readFully(data);
            Unit unit = unitOf(id, kind);
            if (unit == null) {
                return;
            }
            if (seconds > 0) {
                // The animation's end is a point in time (SpriteAnimation.update compares it with the clock).
                unit.addChunk(code, data, dx, dy, System.currentTimeMillis() + seconds * 1000L, mode);
            } else {
                unit.removeChunks(code, data, dx, dy);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 74: s id, b kind, b level, s seconds (the glow of this level over a unit, a MapEntity of type 4: a running one of the
    // same level is restarted, MapEntity.startTimer)
    public static void readGlow(PacketStream ps) {
        try {
            DataInputStream in = in(ps);
            int id = in.readShort();
            byte kind = in.readByte();
            byte level = in.readByte();
            short seconds = in.readShort();
            Unit unit = unitOf(id, kind);
            if (unit != null) {
                MapEntity.startTimer(level, seconds, unit);
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }

    // cmd 75: s id (a monster, kind 1, comes back: it reappears near its home cell with full health, Mob.respawn)
    public static void readRespawn(PacketStream ps) {
        try {
            Unit unit = unitOf(in(ps).readShort(), (byte) 1);
            if (unit instanceof Mob) {
                ((Mob) unit).respawn();
            }
        } catch (IOException e) {
            ObjectAccessors.handleError(e);
        }
    }
}
