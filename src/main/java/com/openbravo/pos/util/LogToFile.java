package com.openbravo.pos.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class LogToFile {
	
	/** TeamViewer's client id from its config file, or null when the file or the line is missing. */
	public static String getTeamViewerId(){
		// A missing or unreadable file yields null instead of an exception.
		try {
			// ISO-8859-1 maps every byte to a character, so decoding never fails.
			for(String line : Files.readAllLines(Paths.get("/etc/teamviewer/global.conf"), StandardCharsets.ISO_8859_1)){
				// The split is at the first "=" only, so a value containing "=" stays whole; the
				// first matching line wins.
				String[] pair = line.split("=", 2);
				if(pair.length == 2 && pair[0].trim().equals("[int32] ClientID")){
					return pair[1].trim();
				}
			}
		} catch (IOException e) {
		}
		return null;
	}
	
}
