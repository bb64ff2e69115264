/*
 * A file browser screen that lists folders and files in an LCDUI List, with commands for opening,
 * saving, refreshing, going up and cancelling. The constructor builds the list, icons, ticker and
 * commands from text decoded out of codeTable, and then registers this object as the list's
 * command listener. Each user command arrives in commandAction, which either opens a file into the
 * MIDlet's text box, prepares the MIDlet's save form, or changes pathBuffer and lists it again.
 * loadDirectory fills the list for one path, and readFileText reads one file into a String. The
 * static wrappers perform each platform call only when a guard value passes, and otherwise do
 * nothing or return null or 0.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Enumeration;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

import alneno.StaticGuards;
import alneno.FieldAccessors;
import alneno.CallHelpers;

public class FileBrowser implements CommandListener {

   // encoded text, read through the decode helpers by offset, length and key
   private static final short[] codeTable = {820, 890, 879, 888, 831, 879, 867, 879, 1749, 1691, 1678, 1689, 1758, 1691,
            1678, 1689, 2420, 2362, 2351, 2360, 2431, 2365, 2356, 2359, 2367, 2366, 2345, 2268, 2291, 2294, 2303, 2234,
            2262, 2291, 2281, 2286, 2973, 2998, 2993, 2993, 2989, 3003, 3070, 2968, 2999, 2994, 3003, 1163, 1213, 1204,
            1213, 1211, 1196, 1272, 1182, 1207, 1204, 1212, 1213, 1194, 843, 892, 895, 875, 892, 874, 881, 2811, 2776,
            2778, 2770, 1071, 1042, 1027, 1054, 2605, 2562, 2567, 2574, 2635, 2599, 2562, 2584, 2591, 1621, 1661, 1632,
            1636, 1641, 1584, 1622, 1657, 1660, 1653, 1585, 300, 310, 298, 328, 349, 349, 336, 348, 328, 340, 454, 455,
            469, 446, 427, 752, 752, 2414, 2541, 2541, 2763, 2756, 2753, 2760, 2711, 2690, 2690, 2690, 1484, 1475, 1478,
            1487, 1424, 1413, 1413, 1413, 3000, 3001, 3001, 3001, 839, 797, 785, 797, 1524, 1467, 1454, 1465, 3170,
            2849, 2848, 2848, 2848, 403, 418, 439, 427, 505, 2158, 2146, 2153, 2152, 2130, 3047, 3046, 3046, 3046, 1949,
            3204, 1592, 1593, 1593, 1593};

   /**
    * Owning MIDlet, set once in the constructor.
    */
   public MiDlet midlet; 
    
   public List fileList; 
   /**
    * Path of the folder currently shown. Entering a folder appends the entry name, goToParent
    * trims it back to the parent, and other paths are built by prefixing it to an entry name.
    */
   public StringBuffer pathBuffer;

   public Ticker ticker; 

      
   /**
    * These icons are null whenever loadImage could not create the image, and the list then shows
    * an entry without an icon.
    */
   public Image iconFile;
   public Image iconFolder;
   public Image iconBack;
      
   public Command cmdOpen; 
   public Command cmdBack; 
   public Command cmdOk; 
   public Command cmdNew; 
   public Command cmdDelete; 
      
   /**
    * setMode stores the browse mode here, not a list position.
    */
   public int selectedIndex; 
   /**
    * Last entry selected that is neither a folder nor entry 0.
    */
   public String selectedName; 
   /**
    * Holds the name of the entry just selected, or the name of the folder goToParent leaves. It is
    * null until one of these runs.
    */
   public String contents; 

   /**
    * Set to true before a refresh or a move to the parent folder, and cleared at the end of
    * loadDirectory, whether or not the listing succeeded.
    */
   public boolean busy; 

   public Display display; 


   /**
    * Every label comes from decoded codeTable text, and each decode call takes an offset, a length
    * and a key. Commands are created with LCDUI types 1, 2 and 7 (SCREEN, BACK, STOP) and
    * priorities 1 to 5. The ticker text is created on the MIDlet only when reading it gives null,
    * which happens after the Ticker has already been built from that read.
    */
   public FileBrowser( MiDlet dlet )
   {
      midlet = dlet;
      pathBuffer = new StringBuffer( FieldAccessors.initialPath() );
      iconFile = loadIcon( EntryUtil.decode( getCodeTable(), 0, 8, 795 ) );
      iconFolder = loadIcon( StringDecoder.decode( getCodeTable(), 8, 8, 1786 ) );
      ticker = new Ticker( ByteReader.getTickerText( EntryUtil.getMidlet( this ) ) );
      iconBack = loadIcon( Accessors.decode( getCodeTable(), 16, 11, 2395 ) );
      fileList = new List( Accessors.decode( getCodeTable(), 27, 9, 2202 ), 3 );
      cmdNew = new Command( StringDecoder.decode( getCodeTable(), 36, 11, 3038 ), 1, 1 );
      cmdDelete = new Command( CallHelpers.decode( getCodeTable(), 47, 13, 1240 ), 1, 2 );
      cmdOk = new Command( StringDecoder.decode( getCodeTable(), 60, 7, 793 ), 1, 3 );
      cmdOpen = new Command( EntryUtil.decode( getCodeTable(), 67, 4, 2745 ), 2, 5 );
      cmdBack = new Command( StringDecoder.decode( getCodeTable(), 71, 4, 1130 ), 7, 4 );
      fileList = new List( Draw.decode( getCodeTable(), 75, 9, 2667 ), 3 );
      setTicker( FieldAccessors.getFileList( this ), CallHelpers.getTicker( this ) );
      addCommand( FieldAccessors.getFileList( this ), CallHelpers.getOpenCommand( this ) );
      addCommand( FieldAccessors.getFileList( this ), StaticGuards.getSaveCommand( this ) );
      addCommand( FieldAccessors.getFileList( this ), CallHelpers.getRefreshCommand( this ) );
      addCommand( FieldAccessors.getFileList( this ), StaticGuards.getUpCommand( this ) );
      addCommand( FieldAccessors.getFileList( this ), StaticGuards.getCancelCommand( this ) );
      setListener( FieldAccessors.getFileList( this ), this );
      if( ByteReader.getTickerText( EntryUtil.getMidlet( this ) ) == null )
      {
         ByteReader.initTickerText( EntryUtil.getMidlet( this ) );
      }
      busy = false;
      contents = null;
   }

   /**
    * Turns any failure to create the image into a null result, so a missing icon never stops
    * construction.
    */
   private static Image loadImage( String path )
   {
      Image res;
      try{
         res = createImage( path );
      }catch( Exception e ){
         res = null;
      }
      return res;
   }

   /**
    * Registers the listener only when the guard value is zero or negative. Otherwise the screen
    * receives no command events.
    */
   public static void setListener(Object canvas, Object display)  {
      if( ByteReader.guardValue() > 0)
      {
      }
      else
      {
        ((Displayable)canvas).setCommandListener( (CommandListener)display );

      }
   }

   /**
    * Gives the encoded table only when the guard value is negative, and null otherwise. Every
    * decode call in this class receives what this returns.
    */
   public static short[] getCodeTable()  {
      short[] table;
      if( CallHelpers.guardValue() < 0)
      {
         table = codeTable;
      }
      else
      {
         table = null;
      }
      return table;
   }

   /**
    * Opens the file's input stream only for a positive guard value, and otherwise gives null,
    * which readFileText then reads from.
    */
   public static InputStream openStream(Object conn) throws IOException  {
      InputStream inputStream;
      if( Accessors.guardValue() > 0)
      {
         inputStream = ((FileConnection)conn).openInputStream();
      }
      else
      {
         inputStream = null;
      }
      return inputStream;
   }

   /**
    * Attaches the ticker when the guard value is not negative.
    */
   public static void setTicker(Object screen, Object _ticker)  {
      if( Draw.guardValue() >= 0)
      {
         ((Displayable)screen).setTicker( (Ticker)_ticker );
      }
   }

   /**
    * Removes the command from the list only for a positive guard value.
    */
   public static void removeCommand(Object list, Object cmdPause)  {
      if( StaticGuards.guardValue() > 0)
      {
        ((List)list).removeCommand( (Command)cmdPause );
      }
   }

   /**
    * Gives null without trying to load when the guard value is negative.
    */
   public static Image loadIcon(Object _iconFile)  {
      Image image;
      if( Draw.guardValue() >= 0)
      {
        image = loadImage((String)_iconFile);
      }
      else
      {
         image = null;
      }
      return image;
   }

   /**
    * Sets the text field's content when the guard value is not negative.
    */
   public static void setFieldText(Object field, Object string) {
      if( Draw.guardValue() >= 0 )
      {
        ((TextField)field).setString((String)string);

      }
   }

   /**
    * Appends the item only for a negative guard value, returning the form's new item index, or 0
    * when nothing was appended.
    */
   public static int appendItem(Object form, Object item) {
      int n;
      if( ByteReader.guardValue() < 0)
      {
         n = ((Form)form).append((Item)item);
      }
      else
      {
         n = 0;
      }
      return n;
   }

   

   /**
    * Empties the form only for a positive guard value.
    */
   public static void clearForm(Object form) {
      if( StaticGuards.guardValue() > 0 ){
         ((Form)form).deleteAll(); 
      }
   }

   /**
    * Closes the connection for any non-negative guard value.
    */
   public static void closeConnection(Object _conn) throws IOException {
      if( Accessors.guardValue() >= 0 )
      {
         ((Connection)_conn).close();
      }
   }

   /**
    * Moves the list selection only when the guard value is zero or less.
    */
   public static void setSelected(Object list, int index, boolean output) {
      if( CallHelpers.guardValue() <= 0 )
      {
        ((List)list).setSelectedIndex(index, output);

      }
   }

   /**
    * Loads the image resource only for a negative guard value. Exceptions from Image.createImage
    * reach the caller, which is loadImage.
    */
   public static Image createImage(Object path) throws IOException {
      Image image;
      if( StringDecoder.guardValue() < 0 )
      {
         image = Image.createImage((String)path);
      }
      else
      {
         image = null;
      }
      return image;
   }

   /**
    * Adds an entry with an optional icon and returns its index, or 0 when the guard blocks it.
    */
   public static int appendEntry(Object list, Object s, Object icon) {
      int append;
      if( Draw.guardValue() >= 0)
      {
         append = ((List)list).append((String)s, (Image)icon);
      }
      else
      {
        append = 0; 
      }
      return append;
   }

   
   
   /**
    * Returns 0, the first entry, whenever the guard value is not positive.
    */
   public static int getSelectedIndex(Object list){
      int selectedIndex;
      if( GuardedAccessors.guardValue() > 0 )
      {
        selectedIndex = ((List)list).getSelectedIndex();
      }
      else
      {
         selectedIndex = 0; 
      }
      return selectedIndex;
   }

   
   /**
    * Gives the List's implicit select command used in commandAction, or null when the guard value
    * is negative.
    */
   public static Command selectCommand()
   {
      
      Command SELECT_COMMAND;
      if( GuardedAccessors.guardValue() >= 0 )
      {
         SELECT_COMMAND = List.SELECT_COMMAND;
      }
      else
      {
         SELECT_COMMAND = null; 
      }
      return SELECT_COMMAND;
   }

   /**
    * Switches the visible screen only for a positive guard value.
    */
   public static void setCurrent(Object current, Object last)  {
      if( GuardedAccessors.guardValue() > 0)
      {
        ((Display)current).setCurrent( (Displayable)last );
      }
   }

   /**
    * Removes all list entries only for a negative guard value.
    */
   public static void clearList(Object list)  {
      if( ByteReader.guardValue() < 0)
      {
        ((List)list).deleteAll();

      }
   }

   /**
    * Lists the entries of an open directory connection, or gives null when the guard value is not
    * positive.
    */
   public static Enumeration listFiles(Object conn) throws IOException  {
      Enumeration entries;
      if( GuardedAccessors.guardValue() > 0)
      {
         entries = ((FileConnection)conn).list();
      }
      else
      {
         entries = null; 
      }
      return entries;
   }

   /**
    * Lists the file system roots, which loadDirectory shows when the path equals a fixed decoded
    * value.
    */
   public static Enumeration listRoots(){
      Enumeration roots;
      if( StaticGuards.guardValue() >= 0)
      {
        roots = FileSystemRegistry.listRoots();
      }
      else
      {
         roots = null;
      }
      return roots;
   }

   /**
    * Opens a connection to the URL text only for a positive guard value. Otherwise it returns
    * null, which callers cast and use as they would a real connection.
    */
   public static Connection openConnection( Object _url ) throws IOException {
      Connection open;
      if( Accessors.guardValue() > 0 )
      {
        open = Connector.open( (String)_url );
      }
      else
      {
         open = null;
      }
      return open;
   }

   


   /**
    * Adds the command when the guard value is not negative.
    */
   public static void addCommand(Object screen, Object command)  {
      if( Draw.guardValue() >= 0)
      {
        ((Displayable)screen).addCommand( (Command)command );

      }
   }

   /**
    * Replaces the text box content only for a negative guard value.
    */
   public static void setBoxText(Object box, Object text)  {
      if( ByteReader.guardValue() < 0)
      {
        ((TextBox)box).setString( (String)text );
      }
   }

   /**
    * Reads the entry text at the given index, or gives null when the guard value is positive.
    */
   public static String getEntry(Object list, int index)  {
      String string;
      if( ByteReader.guardValue() <= 0)
      {
        string = ((List)list).getString( index );
      }
      else
      {
         string = null;
      }
      return string;
   }

   /**
    * Appends plain text to the form only for a negative guard value.
    */
   public static int appendText(Object form, Object text) {
      int n;
      if ( EntryUtil.guardValue() < 0 )
      {
        n = ((Form)form).append((String)text);
      }
      else
      {
        n = 0; 
      }
      return n;
   }
   
   /**
    * Reads the file one character at a time until the read returns -1, then closes the connection
    * and the stream. Empty content is replaced by a fixed decoded message. Non-empty content is
    * turned into bytes with one decoded name, and those bytes are rebuilt into a String with
    * another decoded name as the charset. Any IOException turns into its error message, which is
    * returned in place of the file content.
    */
   public final String readFileText( String path ){
      String result = null;
      try{
         FileConnection conn = (FileConnection) openConnection( path );
         InputStream is =  openStream( conn );
         int ch = 0;
         StringBuffer sb = new StringBuffer();
         while( ( ch = EntryUtil.read( is ) ) != -1 )
         {
            FieldAccessors.append( sb, (char)ch );
         }

         result = new String( sb );

         closeConnection( conn );

         EntryUtil.close( is );

         // Both tests are needed: exactly one of them applies, depending on whether the length is
         // zero or positive.
         int length = ByteReader.length( result );
         if( length == 0 )
         {
            result = FieldAccessors.decode( getCodeTable(), 84, 11, 1552 );
         }
         if( length > 0 )
         {
            result = new String( FieldAccessors.getBytes( result, GuardedAccessors.decode( getCodeTable(), 95, 10, 357 ) ), ByteReader.decode( getCodeTable(), 105, 5, 403 ) );
         }
      }catch( IOException e ){
          result = Accessors.errorMessage( e );
      }

      return result;
   }

   /**
    * Both commands are removed first and then only one is added back: the first one for mode 0 and
    * the second for any other mode. This lets the list swap commands between calls rather than
    * collect them. Afterwards the current path is listed again and the list is returned for
    * display.
    */
   public List setMode(int mode) {
      selectedIndex = mode;
      removeCommand( FieldAccessors.getFileList( this ), CallHelpers.getOpenCommand( this ) ); 
      removeCommand( FieldAccessors.getFileList( this ), StaticGuards.getSaveCommand( this ) ); 
      if( mode == 0 ){
         addCommand( FieldAccessors.getFileList( this ), CallHelpers.getOpenCommand( this ) );
      }
      else{
         addCommand( FieldAccessors.getFileList( this ), StaticGuards.getSaveCommand( this ) );
      }

      Draw.browse( this, Draw.asString( Accessors.getPathBuffer( this ) ) );
      return FieldAccessors.getFileList( this );
   }

   /**
    * sb keeps a copy of the path because the first trimming step destroys it. Nothing happens when
    * the path ends with the decoded two-character text.
    */
   public void goToParent()  {
      StringBuffer sb = new StringBuffer( Draw.asString( Accessors.getPathBuffer( this ) ) );
      boolean b = CallHelpers.endsWith( Draw.asString( Accessors.getPathBuffer( this ) ), GuardedAccessors.decode( getCodeTable(), 110, 2, 735 ) );
      if( !b )
      {
         // name of the folder being left
         contents = ByteReader.concat( Draw.asString( CallHelpers.delete( CallHelpers.delete( Accessors.getPathBuffer( this ), Draw.length( Accessors.getPathBuffer( this ) ) - 1, Draw.length( Accessors.getPathBuffer( this ) ) ), 0, ObjectAccessors.lastIndexOf( Draw.asString( Accessors.getPathBuffer( this ) ), 47 ) + 1 ) ), GuardedAccessors.decode( getCodeTable(), 112, 1, 2369 ) );
         // restore the full path, then drop its last segment
         EntryUtil.append( CallHelpers.delete( Accessors.getPathBuffer( this ), 0, Draw.length( Accessors.getPathBuffer( this ) ) ), Draw.asString( sb ) ); 
         // Removes the trailing character and then everything after the last '/' (character code
         // 47). For example, "r/a/b/" becomes "r/a/b" and then "r/a/", because the last '/' is at
         // index 3.
         CallHelpers.delete( CallHelpers.delete(  Accessors.getPathBuffer( this ), Draw.length( Accessors.getPathBuffer( this ) ) - 1, Draw.length( Accessors.getPathBuffer( this ) ) ),  ObjectAccessors.lastIndexOf( Draw.asString( Accessors.getPathBuffer( this ) ), 47 ) + 1, Draw.length( Accessors.getPathBuffer( this ) ) );
         // If the parent path now ends with this other decoded text, a fixed decoded location is
         // listed in place of the parent path.
         b = CallHelpers.endsWith( Draw.asString( Accessors.getPathBuffer( this ) ), EntryUtil.decode( getCodeTable(), 113, 2, 2498 ) );
         if( !b )
         {
            busy = true;
            Draw.browse( this, Draw.asString( Accessors.getPathBuffer( this ) ) );
         }
         else
         {
            busy = true;
            Draw.browse( this, Draw.decode( getCodeTable(), 115, 8, 2733 ) );
         }

      }
   }

   /**
    * Lists one path into fileList. A path equal to the fixed decoded value lists the file system
    * roots, while any other path lists that directory, preceded by a decoded entry at index 0. The
    * entry named by getLastEntry is selected when found, and entry 0 is selected otherwise.
    */
   public void loadDirectory( String path ) {
      boolean match = false;
      int count = 0;
      int idx = 0;
      try{
         Enumeration e =  null; 
         FileConnection conn = null; 
         match = FieldAccessors.textEquals( path, GuardedAccessors.decode( getCodeTable(), 123, 8, 1450 ) ); 

         if( !match )
         {
            conn = (FileConnection) openConnection( path );
            e = listFiles( conn );
            // Closes the connection as soon as the enumeration has been obtained, before the
            // entries are read from it.
            closeConnection( conn );

            clearList( FieldAccessors.getFileList( this ) );
            appendEntry( FieldAccessors.getFileList( this ), EntryUtil.decode( getCodeTable(), 131, 4, 2967 ), null );
         }
         else
         {
            e = listRoots(); 
            clearList( FieldAccessors.getFileList( this ) );
         }

         while( CallHelpers.hasMoreElements( e ) ){
            String name = StaticGuards.toText( CallHelpers.nextElement( e ) );

            // The count goes up for every name and back down unless the name ends with the folder
            // suffix, so it ends as the number of folders seen so far. For example, a match on the
            // third folder gives idx 3, and in a listing that starts with the index-0 entry and
            // has only folders, that folder is entry 3.
            count += 1;
            // In mode 0, names with either of the two decoded endings are also listed, each with
            // its own icon. Other modes list folders only.
            if( StaticGuards.getBrowseMode( this ) == 0 )
            {
               if( CallHelpers.endsWith( name, GuardedAccessors.decode( getCodeTable(), 135, 4, 873 )  ) )
               {
                  appendEntry( FieldAccessors.getFileList( this ), name, CallHelpers.getFileIcon( this ) );
               }
               if( CallHelpers.endsWith( name, GuardedAccessors.decode( getCodeTable(), 139, 4, 1498 ) ) )
               {
                  appendEntry( FieldAccessors.getFileList( this ), name, CallHelpers.getAltFileIcon( this ) );
               }
            }
            
            
            if( CallHelpers.endsWith( name, EntryUtil.decode( getCodeTable(), 143, 1, 3149 ) ) )
            {
               appendEntry( FieldAccessors.getFileList( this ), name, Accessors.getFolderIcon( this ) );
            }
            else
            {
               count -= 1;
            }
            if( EntryUtil.isBusy( this ) )
            {
               match = FieldAccessors.textEquals( name, FieldAccessors.getLastEntry( this ) );
               if( match )
               {
                  idx = count;
               }
            }

         }
      }catch( Exception e ){
         // keep the entries listed so far
      }
          
      // This runs even after an exception, so a partial listing still gets a selection and busy is
      // cleared.
      setSelected( FieldAccessors.getFileList( this ), idx, true );
      busy = false;
      EntryUtil.afterLoad();
   }

   
   

   /**
    * The save, open and cancel tests are separate ifs, and the non-short-circuit & evaluates the
    * selected entry even when the command does not match. The up, select and refresh tests form
    * one else-if chain checked after them. Commands that match nothing are ignored.
    */
   public void commandAction( Command c, Displayable s ) {
      
      boolean hit = c == StaticGuards.getSaveCommand( this );
      // The save branch is skipped when the selected entry equals this decoded text.
      boolean validEntry = !FieldAccessors.textEquals( getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ), EntryUtil.decode( getCodeTable(), 144, 4, 2830 ) );

      if( hit & validEntry )
      {
         Draw.trace( Draw.asString( Accessors.getPathBuffer( this ) ) );
         
         String file = Draw.asString( EntryUtil.append( new StringBuffer( EntryUtil.valueOf( Draw.asString( Accessors.getPathBuffer( this ) ) ) ), getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ) ) );
         EntryUtil.getMidlet( this ).label = file;

         Calendar date = FieldAccessors.calendarNow(); 
         // Fields 12 and 13 are Calendar.MINUTE and Calendar.SECOND.
         int minute = CallHelpers.calendarGet( date, 12 );
         int second = CallHelpers.calendarGet( date, 13 );

         // Rebuilds the MIDlet's form from scratch with a line of text for the target path, the
         // name field and one more item. The name field is then prefilled with a decoded prefix
         // followed by the minute and second, so 5 minutes and 42 seconds give the prefix and then
         // "5" and "42".
         clearForm( EntryUtil.getForm( EntryUtil.getMidlet( this ) ) );
         appendText( EntryUtil.getForm( EntryUtil.getMidlet( this ) ), Draw.asString( EntryUtil.append( EntryUtil.append( new StringBuffer( EntryUtil.decode( getCodeTable(), 148, 5, 451 ) ), Draw.asString( Accessors.getPathBuffer( this ) ) ), getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ) ) ) );
         appendItem( EntryUtil.getForm( EntryUtil.getMidlet( this ) ), CallHelpers.getNameField( EntryUtil.getMidlet( this ) ) );
         appendItem( EntryUtil.getForm( EntryUtil.getMidlet( this ) ), ObjectAccessors.getFormItem( EntryUtil.getMidlet( this ) ) );
         setFieldText( CallHelpers.getNameField( EntryUtil.getMidlet( this ) ), Draw.asString( EntryUtil.append( EntryUtil.append( new StringBuffer( StaticGuards.decode( getCodeTable(), 153, 5, 2061 ) ), Draw.valueOf( minute ) ), Draw.valueOf( second ) ) ) );
         setCurrent( ObjectAccessors.getDisplay( EntryUtil.getMidlet( this ) ),  EntryUtil.getForm( EntryUtil.getMidlet( this ) ) );
      }

      hit = c == CallHelpers.getOpenCommand( this );
      validEntry = !FieldAccessors.textEquals( getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ), GuardedAccessors.decode( getCodeTable(), 158, 4, 3016 ) );

      if( hit & validEntry )
      {
         Draw.trace( Draw.asString( Accessors.getPathBuffer( this ) ) );
         String openPath = Draw.asString( EntryUtil.append( new StringBuffer( EntryUtil.valueOf( Draw.asString( Accessors.getPathBuffer( this ) ) ) ), getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ) ) );
         // Draw.readText receives this object and the full path of the selected entry, and its
         // result replaces the text box content before the text box is shown.
         setBoxText( Accessors.getTextBox( EntryUtil.getMidlet( this ) ), Draw.readText( this, openPath ) );
         setCurrent( ObjectAccessors.getDisplay( EntryUtil.getMidlet( this ) ), Accessors.getTextBox( EntryUtil.getMidlet( this ) ) ); 
      }
      
      hit = c == StaticGuards.getCancelCommand( this );
      if( hit )
      {
         Draw.trace( Draw.asString( Accessors.getPathBuffer( this ) ) );
         setCurrent( ObjectAccessors.getDisplay( EntryUtil.getMidlet( this ) ), StaticGuards.getMainScreen( EntryUtil.getMidlet( this ) ) ); 
      }
      
      hit = c == StaticGuards.getUpCommand( this );
      if( hit )
      {
         Accessors.navigateUp( this );
      }
      else if( c ==  selectCommand() )
      {
         
         int index = getSelectedIndex( FieldAccessors.getFileList( this ) ) ;
         
         contents =  getEntry( FieldAccessors.getFileList( this ), index );
         
         // An entry with the decoded folder ending is appended to pathBuffer and listed, so each
         // selection of a folder goes one level deeper.
         hit = CallHelpers.endsWith( ( getEntry( FieldAccessors.getFileList( this ), index ) ), Accessors.decode( getCodeTable(), 162, 1, 1970 ) );
         if( hit ){
            EntryUtil.append( Accessors.getPathBuffer( this ), getEntry( FieldAccessors.getFileList( this ), index ) ); 
            Draw.browse( this, Draw.asString( Accessors.getPathBuffer( this ) ) );
         }else{
            // The result is inverted, so hit is true for an entry without this one-character
            // ending.
            hit = CallHelpers.endsWith(  ( getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ) ), FieldAccessors.decode( getCodeTable(), 163, 1, 3243 )   );
            hit = !hit;

            boolean modeZero = ( StaticGuards.getBrowseMode( this ) == 0 );
            boolean otherEntry = !FieldAccessors.textEquals( getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ), StaticGuards.decode( getCodeTable(), 164, 4, 1559 ) );
            
            // A file is opened into the text box only in mode 0, and only when the entry differs
            // from the decoded text.
            if( hit & modeZero & otherEntry )
            {
               Draw.trace( Draw.asString( Accessors.getPathBuffer( this ) ) );
               String filePath = Draw.asString( EntryUtil.append( new StringBuffer( EntryUtil.valueOf( Draw.asString( Accessors.getPathBuffer( this ) ) ) ), getEntry( FieldAccessors.getFileList( this ), getSelectedIndex( FieldAccessors.getFileList( this ) ) ) ) );
               
               setBoxText( Accessors.getTextBox( EntryUtil.getMidlet( this ) ),  Draw.readText( this, filePath ) );
               setCurrent( ObjectAccessors.getDisplay( EntryUtil.getMidlet( this ) ),  Accessors.getTextBox( EntryUtil.getMidlet( this ) ) ); 
            }

            // Entry 0 is treated as the way up. Any other entry is remembered as selectedName,
            // including after a file has been opened.
            if( index == 0 )
            {
               Accessors.navigateUp( this );
            }else{
               selectedName = getEntry( FieldAccessors.getFileList( this ),  index );
            }
         }
      }
      else if( c == CallHelpers.getRefreshCommand( this ) )
      {
            // Setting busy before listing makes loadDirectory look for the remembered entry so it
            // can reselect it.
            busy = true;
            Draw.browse( this, Draw.asString( Accessors.getPathBuffer( this ) ) );
           
      }
   
   
   }

   /**
    * Lists the current folder again.
    */
   public void refresh() {
      // Calls loadDirectory directly without setting busy.
      loadDirectory( pathBuffer.toString() );
   }
}
