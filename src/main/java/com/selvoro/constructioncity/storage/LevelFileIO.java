/*
 * Reads and writes level and progress files in a "construction city" folder on external storage.
 * prepareTempFile creates the folder and empties temp.lvl, writeTestLevel then fills temp.lvl with
 * level XML, and saveLevel writes NAME.lvl and records the level with the save manager. loadLevel
 * returns a saved file's raw bytes, and writeProgress stores five stats, separated by semicolons,
 * in prg.txt. Write failures become toasts or are dropped silently, and only loadLevel throws to
 * its caller.
 */
package com.selvoro.constructioncity.storage;

import android.os.Environment;

import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.core.GameManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

public final class LevelFileIO {
	
	 public static void prepareTempFile(ConstructionCityActivity activity) {
		    try {
		    	File folder = new File(Environment.getExternalStorageDirectory(), "construction city");
		    	// mkdir's result is ignored: when the folder already exists it returns false and
		    	// the code just goes on.
		    	folder.mkdir();
		    	
		    	File file = new File(Environment.getExternalStorageDirectory(), "construction city/temp.lvl");
			    file.createNewFile();
			    OutputStreamWriter output;
			    
		        // Opening a FileOutputStream truncates temp.lvl to zero bytes, which erases any
		        // earlier test level.
		        FileOutputStream fOut = new FileOutputStream(file);
		        output = new OutputStreamWriter(fOut);
		        output.close();
		        fOut.close();
			} catch (Exception e) {
				activity.showToast("Error: Could not create temporary file!");
			}
	    }
	 
	 public static void writeTestLevel(ConstructionCityActivity activity, String levelXml)
	 {
		 try {
			 File file = new File(Environment.getExternalStorageDirectory(), "construction city/temp.lvl");
			    // This needs the folder to exist already, as prepareTempFile leaves it; without it
			    // createNewFile throws and the error toast shows.
			    file.createNewFile();
			    
		        // Closed on a failed write too
		        try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file))) {
		            output.write(levelXml);
		        }
		        activity.showToast("Test mode!");
			} catch (Exception e) {
				activity.showToast("Error: Could not create temporary file!");
			}
	 }
	 
	 public static void saveLevel(ConstructionCityActivity activity, int width, int height, String name,String levelXml, GameManager manager)
	 {
		 try {
			 // The name goes straight into the path, so "A" becomes construction city/A.lvl and
			 // any existing file of that name is overwritten.
			 File file = new File(Environment.getExternalStorageDirectory(), "construction city/"+name+".lvl");
			    file.createNewFile();
			    
		        // Closed on a failed write too
		        try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file))) {
		            output.write(levelXml);
		        }
		        // The record is written only after the file write succeeds, so a failed write
		        // leaves no record.
		        manager.getSaveManager().saveLevelRecord(height, width, name, 0);
		        activity.showToast("Level has been saved!");
			} catch (Exception e) {
				activity.showToast("Error: Could not create temporary file!");
			}
	 }
	 
	 public static byte[] loadLevel(String name)throws IOException
	 {
		 RandomAccessFile raf = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), "construction city/"+name+".lvl"), "r");
		 
	        try {
	            // The buffer is sized from the file length cast to int, and readFully either fills
	            // it or throws EOFException if the file turns out shorter.
	            byte[] buffer = new byte[(int) raf.length()];
	            raf.readFully(buffer);
	            return buffer;
	        } finally {
	            // Closing in finally releases the file even when the read throws.
	            raf.close();
	        }
	 }
	 
	 public static void writeProgress()
	 {
		 try
		 {
			 File file = new File(Environment.getExternalStorageDirectory(), "construction city/prg.txt");
			 // Unlike the level writers, this creates the folder itself, so progress can be
			 // written before prepareTempFile has run.
			 file.getParentFile().mkdir();
			 file.createNewFile();
			 
			 int[] stats = GameManager.getInstance().getSaveManager().getStats();
			 // Stats {3,1,0,7,2} are written as 3;1;0;7;2, and getStats must return at least five
			 // values or the indexing throws.
			 String statsText = stats[0] + ";" + stats[1] + ";" + stats[2] + ";" + stats[3] + ";" + stats[4];
			 
			 // The file is truncated only here, after the stats are read, so a failure to read them
			 // leaves prg.txt as it was.
			 try (OutputStreamWriter output = new OutputStreamWriter(new FileOutputStream(file))) {
				 output.write(statsText);
			 }
		 }
		 catch(Exception e)
		 {
			 
		 }
		 
	 }
}
