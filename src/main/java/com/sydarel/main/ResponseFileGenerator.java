/*
 * Writes a response file: a plain list of paths, one per line, of every readable file under a
 * start directory, with a case file appended last. Generate does the work and returns COMPLETE or
 * ERROR. run wraps it for a background thread and reports the start and the outcome to a
 * CommandCaller, if one was set through setResponseListener beforehand.
 */
package com.sydarel.main;

import com.sydarel.commandaction.ActionStatusType;
import com.sydarel.commandaction.CommandCaller;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.LinkedList;

public class ResponseFileGenerator implements Runnable {
	
	LinkedList<File> fileList;
	File responseFile;
	File startDirectory;
	File caseFile;
        private CommandCaller caller;
	
	/** Creates a new instance of ResponseFileGenerator */
	public ResponseFileGenerator(File directory, File cFile, File rspFile) {
		// If any argument is null or the directory does not exist, all three fields stay null, and
		// Generate later returns ERROR without touching the disk.
		if (directory != null && rspFile != null && cFile != null && directory.exists()) {
			startDirectory = directory;
			responseFile = rspFile;
			caseFile = cFile;
		}
		fileList = new LinkedList<File>();
	}
	
	/**
	 * Walks the tree depth first, recursing into each subdirectory and collecting readable
	 * non-directory entries. The case file is skipped here, so it appears only once, at the end of
	 * the list.
	 */
	protected LinkedList<File> addFile (File startFile) {
		LinkedList<File> myList = new LinkedList<File>();
		
		if (startFile.isDirectory()) {
			File fileArray[] = startFile.listFiles();
			// listFiles returns null for directories that cannot be read
			if (fileArray != null) {
				for (int x = 0; x < fileArray.length; ++x) {
					File tempFile = fileArray[x];
					myList.addAll(addFile(tempFile));
				}
			}
		} else if (startFile.canRead()) {
                    if(!startFile.equals(caseFile))
			myList.add(startFile);
                }
		return myList;
	}
	
	public ActionStatusType Generate() {
		if (startDirectory == null || caseFile == null || responseFile == null)
			return ActionStatusType.ERROR;
		// Rebuilds the list on each call, so calling Generate twice does not duplicate entries.
		fileList = addFile(startDirectory);
		fileList.add(caseFile);
		
		StringBuffer strBuffer = new StringBuffer();
		
		Iterator<File> fileIter = fileList.iterator();
		while (fileIter.hasNext()) {
			File tempFile = fileIter.next();
			strBuffer.append(tempFile.getPath() + "\n");
		}
		
		try
		{
			String location = responseFile.toString();
			
			// FileWriter replaces any existing file at this path.
			FileWriter outFile = new FileWriter(location);
			PrintWriter out = new PrintWriter(outFile);
			
			
				//print fileNames
			out.print(strBuffer.toString());
			out.close();
			// PrintWriter keeps its write errors, a full disk for one, to itself until asked.
			if (out.checkError())
				return ActionStatusType.ERROR;
		} catch(Exception e) {
			return ActionStatusType.ERROR;
		}
		return ActionStatusType.COMPLETE;
	}
	
        public void setResponseListener(CommandCaller caller)
        {
            this.caller=caller;
        }
        public void run()
        {
            if(caller!=null)
            caller.SetStatus(ActionStatusType.SUCCESS,"Generating the response file.");
            
            ActionStatusType status = Generate();

            if(caller!=null)
            {
                // Generate returns only COMPLETE or ERROR, so one of the two messages below is
                // always sent.
                switch (status)
                {
                case COMPLETE:
                    caller.SetStatus(status, "The response file has been generated.");
                    break;
                case ERROR:
                    caller.SetStatus(status, "An error occured when generating the response file.");
                    break;
                default:
                {}
                }
            }
        }
}
