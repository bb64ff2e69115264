/*
 * Keeps shared state for a remote settings channel and acts on numbered commands that arrive with
 * byte parameters. handleCommand dispatches on the command number to load handler data, reload
 * session data, enable sending, apply a settings block that also rebuilds a notice text, or set
 * layout flags. sendStateReport and sendFlags work the other way, packing current settings into
 * payloads sent as commands 3 and 4. The static fields sendingEnabled, active and message are
 * shared by all of these. The static initialiser runs StaticGuards.init first and then
 * _cinitclone, so the defaults are set before any command is handled.
 */
package unnamed;

import com.oblano.ByteReader;
import com.oblano.Accessors;
import com.oblano.GuardedAccessors;
import com.oblano.StringDecoder;
import com.oblano.Draw;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import alneno.StaticGuards;
import alneno.DataAccessors;
import alneno.FieldAccessors;

public final class RemoteCommands {
	
	/**
	 * Set true only by command 2; both reset methods clear it.
	 */
	public static boolean sendingEnabled;
	
	/**
	 * True after class initialisation; cleared by _clears and by command 3 once its notice is
	 * shown.
	 */
	public static boolean active;

	/**
	 * Built up piece by piece while command 3 runs; null after _clears.
	 */
	public static String message;

	/** How many counts a settings notice stays on screen. */
	public static final int messageDuration = 30;

    /**
     * Resets to defaults
     */
    public static void _cinitclone() {
    	sendingEnabled = false;
    	active = true;
    	// Because the static initialiser calls this method, message already holds the default text
    	// before the first command arrives.
    	message = EntryUtil.getDefaultMessage();
    	
    }
    
    /**
     * Clear all settings
     */
    public static void _clears() {
    	sendingEnabled = false;
    	active = false;
    	message = null;
    }
    
    /**
     * Sends command byte 1 with a second byte of 0 and no payload on the channel from
     * StaticGuards, then posts byte 0 with a null argument through Draw.
     */
    public static void sendRequest() {
		StaticGuards.send(StaticGuards.getChannel(), (byte) 1,  (byte) 0,  null);
		Draw.post( (byte) 0,   null);
	}
    
    /**
     * Command numbers other than 0 to 4 reach default and do nothing. Cases 0 to 2 pass params on
     * without checking it; cases 3 and 4 test for null themselves.
     */
    public static void handleCommand(byte commandNum,byte[] params) {
		switch (commandNum) {
		 case 0:
         		// The payload is handed on only when a handler exists; otherwise command 0 is
         		// ignored.
         		if (ByteReader.getHandler()!= null) {
         			ObjectAccessors.handle(params);
         		}
         	break;
	      case 1:
	      	      	FieldAccessors.load(DataAccessors.getData(), params);
	      	      	// The status flag is set before the reload test, so it is set even when no
	      	      	// reload follows.
	      	      	Draw.getStatus().updated = true; 
	      	      	// A reload needs not busy, not paused, and either a positive count or a value
	      	      	// above -5. For example, count 0 with value -4 reloads, but count 0 with value
	      	      	// -5 does not.
	      	      	if (
	      	      			 !Accessors.isBusy()
	      	      			 && !Draw.isPaused()
	      	      			 && (StaticGuards.getCount(DataAccessors.getData()) > 0
	      	      					 || GuardedAccessors.getValue(DataAccessors.getData()) > -5)){
	      	      		GameSession.loading  = true;
	      	      		ObjectAccessors.reload();
		      			ClockSetting.reversed  = false;
	      	      		}
	            break;
	      	case 2:
	      			ByteReader.load(DataAccessors.getData(), params);
	      			sendingEnabled = true;
	      			break;
	      		case 3:
        		  		 // Bytes 0 to 7 are fixed fields and slot bytes start at index 8. A null
        		  		 // or shorter payload skips the whole block, and the case still ends at
        		  		 // its break.
        		  		 if (params != null && params.length >= 8) {
		          			message =    EntryUtil.getDefaultMessage();
		          			 // Only the value 1 sets hidden; any other byte clears it.
		          			 ClockSetting.hidden  =    params[0] == 1 ? true : false ;
		          			 EntryUtil.getValues() [0] =  params[1];
		          			 EntryUtil.getValues() [1] =  params[2];
		    					boolean sec = false;
		          				// sec records that a section of text has already been written, so
		          				// later sections add a joining fragment before their own text.
		          				if(StaticGuards.autoEnabled() && DataAccessors.isVerbose()) {
		          				message =  Draw.asString(
		          						EntryUtil.append(
		          								Draw.appendByte(
		          										EntryUtil.append(
		          												EntryUtil.append(
		          														Draw.appendByte(
		          																EntryUtil.append(
		          																		EntryUtil.append(
		          																				EntryUtil.append(
		          																						new StringBuffer(EntryUtil.valueOf(FieldAccessors.getMessage())),
		          																						ByteReader.getLabel()),
		          																				EntryUtil.decode(getTable(), 0, 4, 2927)),
		          																		EntryUtil.getLabels()[0]),
		          																EntryUtil.getValues()[0]),
		          														ByteReader.decode(getTable(), 4, 5, 2695)),
		          												EntryUtil.getLabels()[1]),
		          										EntryUtil.getValues()[1]),
		          								Accessors.decode(getTable(), 9, 1, 3169))
		          				);
		          				 sec= true;
		          			 }
		          			// Byte 3 equal to 1 means bytes 4 to 6 carry colour components.
		          			// Otherwise the colour and its text are left unchanged.
		          			if(params[3] == 1){
		          				ClockSetting.offset =  new RgbColor(params[4], params[5], params[6]);
		          			if(DataAccessors.isVerbose()) {
		          				if(sec) {
		          				message =  Draw.asString(
		          						EntryUtil.append( new StringBuffer(  EntryUtil.valueOf(FieldAccessors.getMessage())),
		          								StringDecoder.decode(getTable(), 10, 1, 578)
		          					 
		          					));
		          				}
		          				
		          				sec = true;
		        				// Three parts are built, each extending the one before it. Each
		        				// adds a label and a name chosen from a row of the name table,
		        				// indexed by one colour component.
		        				String firstPart =  Draw.asString(
		        						EntryUtil.append( 
		        						 EntryUtil.append(
		        								 EntryUtil.append(
		        										 EntryUtil.append(
		        												 EntryUtil.append(
		        												 new StringBuffer(
		        														 EntryUtil.valueOf(FieldAccessors.getMessage())), 
		        														 EntryUtil.getSeparator())
		        										 
		        										 , Accessors.decode(getTable(), 11, 4, 842)),DataAccessors.getLabels()[0])
		        								, StringDecoder.decode(getTable(), 15, 2, 2675)
		        								),Accessors.getNameTable()
		        								
		        										[0][  firstOf( Accessors.getColor()) ]
		            						
		        						)
		        					);
		        				message = firstPart;
		        				String secondPart =  Draw.asString(
		        						EntryUtil.append(
		        								EntryUtil.append(
		        										EntryUtil.append(
		        												EntryUtil.append(
		        														new StringBuffer(EntryUtil.valueOf(firstPart)),
		        														ByteReader.decode(getTable(), 17, 4, 2946)),
		        												DataAccessors.getLabels()[1]),
		        										StringDecoder.decode(getTable(), 21, 2, 2252)),
		        								Accessors.getNameTable()[1][  thirdOf( Accessors.getColor()) ])
		        					);
		        				message = secondPart;
		        				message =  Draw.asString(
		        						EntryUtil.append(
		        								EntryUtil.append(
		        										EntryUtil.append(
		        												EntryUtil.append(
		        														new StringBuffer(EntryUtil.valueOf(secondPart)),
		        														StringDecoder.decode(getTable(), 23, 4, 1725)),
		        												DataAccessors.getLabels()[2]),
		        										FieldAccessors.decode(getTable(), 27, 2, 2079)),
		        								Accessors.getNameTable()[2][  secondOf( Accessors.getColor()) ])
		        					);
		          			}
		          			}
	          				// Byte 7 is read after the length check, so it always exists here.
	          				ClockSetting.mode     = params[7];
	          				byte vectorLen =	EntryUtil.getSlotCount();
	          				int slotsToRead = vectorLen;
	          				// The adjustment applies only when the bytes from index 7 onward
	          				// number at least the slot count.
	          				if (params.length - 7 >= vectorLen) {
	          					slotsToRead = vectorLen - (GuardedAccessors.adjustCount(vectorLen - (params.length - 7)) + 1);
	          				}
	          				// This clamp keeps the reads of params[i + 8] inside the array. For
	          				// example, with a length of 10 and a slot count of 5, the first test
	          				// fails (3 < 5), 5 is clamped to 2, and only params[8] and params[9]
	          				// are read.
	          				if (slotsToRead > params.length - 8) {
	          					slotsToRead = params.length - 8;
	          				}
        				
	          				for(int i=0; i < slotsToRead; i++) {
	          						// Only column 1 of each slot row is overwritten. Slots beyond
	          						// slotsToRead keep their earlier values.
	          						Draw.getSlots()[i][1] =	params[i + 8];
	          					
	          				}
	              			
	              			  // In auto mode 1 with verbose on, the text lists the name of each
	              			  // slot whose column-1 flag is 1. The item is looked up by the slot's
	              			  // column-2 value.
	              			  if(  FieldAccessors.autoMode() == 1 && DataAccessors.isVerbose()) {
	              				    if (sec) {
	              				    	message =  Draw.asString(
	              				    			EntryUtil.append( new StringBuffer(  EntryUtil.valueOf(FieldAccessors.getMessage())),
	              				    					EntryUtil.decode(getTable(), 29, 1, 1925)));
	              				    }
	              				
	            				 message =  Draw.asString(
	            						 EntryUtil.append( new StringBuffer(  EntryUtil.valueOf(FieldAccessors.getMessage())),
	            								 DataAccessors.getSeparator()));
	              			   
	              				 for (int j = 0; j < slotsToRead; j++) {
	              				if(	Draw.getSlots()[j][1] == 1) {
	              			 			    ItemTooltip k    =   (ItemTooltip) 
	              			 			    				EntryUtil.get(DataAccessors.getItems(), Draw.getSlots()[j][2]);
	              			   
	              						message =  Draw.asString(
		              		        			EntryUtil.append(EntryUtil.append( new StringBuffer(  EntryUtil.valueOf(FieldAccessors.getMessage())),
		      									Accessors.decode(getTable(), 33, 3, 1668))
		      										,
	              			   						GuardedAccessors.getName(k)
		      										
			              					));
 
					}
	}	
	}
	                            // The notice is shown only for non-empty text, when the data is
	                            // ready and the two screen ids match. Showing it also clears
	                            // active.
	                            if (
	          						ByteReader.lengthOf( FieldAccessors.getMessage()) >  0
	          							&& DataAccessors.isReady()			 
	          							&& FieldAccessors.getScreenId() ==    ObjectAccessors.getScreenId()) {
	          						active = false;

	      					// The shown text is the prefix, then a decoded fragment, then the
	      					// built message. Its duration comes from
	      					// StaticGuards.getMessageDuration().
	      					ByteReader.showMessage(Draw.asString( 
	      							EntryUtil.append( 
	      									EntryUtil.append( new StringBuffer(
	      											 	EntryUtil.valueOf(ObjectAccessors.getPrefix())),	
	      												DataAccessors.decode(
	      														
	      														getTable(), 30, 3, 2290)
	      												
	      												),
	      															FieldAccessors.getMessage()
	      															)),
	      					  StaticGuards.getMessageDuration());
	        						}
                            }   	
	                break;
	      		// Byte 0 changes enabled only when the layout is editable, and a refresh follows.
	      		// Byte 1 sets visible whether or not the layout is editable.
	      		case 4:
	      		    if (params != null) {
	      		    if (params.length > 0 && EntryUtil.isLayoutEditable()) {
	                        LayoutConfig.enabled= (params[0] == 1 ? true : false);
	                        
	                      GuardedAccessors.refresh();
                        
	      		    }

	      		    if (params.length > 1) {
	                    LayoutConfig.visible = (params[1] == 1 ? true : false);

	      		    }
}
	      		    // Case 4 has no break and runs on into default, which only breaks.
	      		    default:
	        		break;
		}
	  
	}
    
    
    /**
     * Send state to server
     */
    public static void sendStateReport() {
    	  // The payload fields follow the layout case 3 reads: a flag, two values, a
    	  // colour-present flag, three colour bytes (zeros when there is no colour), the auto
    	  // mode, then column 1 of every slot.
    	  ByteArrayOutputStream baos = new ByteArrayOutputStream();
          DataOutputStream dos = new DataOutputStream(baos);
          // Any exception is swallowed. A failure before sendCommand sends nothing and skips the
          // close call.
          try {
        	  GuardedAccessors.write(dos, StaticGuards.autoEnabled() ? 1 : 0);
        	  GuardedAccessors.write(dos, EntryUtil.getValues()[0]);
        	  GuardedAccessors.write(dos,  EntryUtil.getValues()[1]);
        	  GuardedAccessors.write(dos,  Accessors.getColor() == null ? 0 : 1);
        	  
        	  if (Accessors.getColor() == null ) {
        		  GuardedAccessors.write(dos, 0);
            	  GuardedAccessors.write(dos, 0);
            	  GuardedAccessors.write(dos, 0);
        	  } else {
            	  // thirdOf returns secondValue and secondOf returns thirdValue, so these three
            	  // writes come out in firstValue, secondValue, thirdValue order.
            	  GuardedAccessors.write(dos,  firstOf( Accessors.getColor()));
            	  GuardedAccessors.write(dos,  thirdOf( Accessors.getColor()));
            	  GuardedAccessors.write(dos,  secondOf( Accessors.getColor()));
        	  }
        	  GuardedAccessors.write(dos,  FieldAccessors.autoMode());

	        	  
	        	  for (int i = 0; i < EntryUtil.getSlotCount(); i++) {

	        			 GuardedAccessors.write(dos, Draw.getSlots()[i][1]);

	        		  }
	        		  
	        		  ByteReader.sendCommand((byte) 3, DataAccessors.toBytes(baos));
		        	  Accessors.close(dos);

	          } catch (Exception e) {
	          }

    }
    
    /**
     * Send Flags to Server
     */
    
    public static void sendFlags(){

              // Each flag is sent as one byte, 1 for true and 0 for false. Any failure in sending
              // is ignored.
              byte a = ByteReader.isFlagEnabled() ? (byte) 1 : (byte) 0,
            		b = DataAccessors.isVerbose() ? (byte) 1 : (byte) 0;
              try {
				ByteReader.sendCommand((byte) 4, new byte[] {a,b});
			} catch (Exception e) {
				
			}

    	
    }
 
    /**
     * Returns 0 unless the guard is positive. If firstValue is wider than a byte, only its low 8
     * bits survive, so 200 becomes -56.
     */
    public static byte firstOf(Object o){
        return         	FieldAccessors.getGuard() <= 0 
				      		?
				           0x00
				           :
            (byte)	(((RgbColor) o).firstValue);
    }
    /**
     * Unlike the other two helpers, this one still reads the colour when the guard is exactly 0.
     * It returns thirdValue.
     */
    public static byte secondOf(Object o){
        return         	Accessors.getGuard() < 0 
				      		?
				           0x00
				           :    (byte)	
            (((RgbColor) o).thirdValue);
    }
    
    
    /**
     * Returns secondValue, or 0 when the guard is not positive.
     */
    public static byte thirdOf(Object o){
        return         	Accessors.getGuard() <= 0 
				      		?
				           0x00
				           :
            (byte)	(((RgbColor) o).secondValue);
    }
    
    
    // Encoded character data read by the decode calls
   private static final short[] table = new short[]{
            (short) 2917,
            (short) 2895,
            2895,
            2884,
            2722,
            2701,
            (short) 2727,
            2727,
            2732,
            3140,
            584,
            832,
            874,
            874,
            865,
            2633,
            2643,
            2952,
            2978,
            2978,
            2985,
            2294,
            2284,
            1719,
            1693,
            1693,
            1686,
            2085,
            2111,
            1935,
            2296,
            2258,
            2258,
            1678,
            1700,
            1700
    };

    static {
        // init must run before _cinitclone, so the default message is fetched after the guards are
        // set up.
        StaticGuards.init(17);
        _cinitclone();
    }
    
    /**
     * Returns the encoded table, or null when the guard value is not positive.
     */
    public static short[] getTable() {
        // Each decode call in this class passes a start index and a length into this array. Taken
        // together, those ranges cover indices 0 to 35, the whole 36-entry table, with no overlap.
        return
        		Accessors.getGuard() <= 0 ? null :
            table;
    }
}
