/*
 * Tests SentryPatternLog4J. One test checks the text line that format returns. The other starts a
 * Python stub server and checks that, of an INFO event and an ERROR event with an exception, only
 * the ERROR event reaches the stub, carrying the fields listed in the test.
 */
package fr.brivevio.procaisse.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.openbravo.basic.BasicStorage;
import com.openbravo.pos.forms.AppLocal;
import com.openbravo.pos.ticket.MarqueNFC;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class SentryPatternLog4JTest {
	
	/**
	 * Uses the logger named Shop and timestamp 1234, both of which appear in the expected
	 * formatted line.
	 */
	private static LoggingEvent event(Level level, String message, Throwable thrown){
		return new LoggingEvent(Logger.class.getName(), Logger.getLogger("Shop"), 1234L, level, message, thrown);
	}
	
	/**
	 * Polls every 100 ms until the lines contain text or 20 s pass, then returns whatever lines
	 * exist, so callers still assert on the content.
	 */
	private static List<String> waitFor(File file, String text) throws Exception {
		long deadline = System.currentTimeMillis() + 20000;
		while(true){
			List<String> lines = Files.readAllLines(file.toPath());
			if(lines.toString().contains(text) || System.currentTimeMillis() > deadline){
				return lines;
			}
			Thread.sleep(100);
		}
	}
	
	@Test
	public void formatsAnEventAsOneProcaisseLine(){
		// Expected layout: prefix, version 7.0.32, level, timestamp, message, logger name, a
		// trailing space and the line separator.
		assertEquals("PROCAISSE_LOG : 7.0.32 INFO 1234 ticket printed Shop " + Layout.LINE_SEP,
				new SentryPatternLog4J().format(event(Level.INFO, "ticket printed", null)));
	}
	
	@Test
	public void reportsOnlyEventsWithAnExceptionToSentry() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Stdout is captured so the test can check that this direct call, made before any stub
		// runs, prints no send message.
		System.setOut(new PrintStream(printed));
		SentryLogger.getInstance().log(new IllegalStateException("drawer jammed"));
		System.setOut(stdout);
		assertFalse(printed.toString().contains("send exception"));
		File out = File.createTempFile("sentry", ".out");
		Process server = new ProcessBuilder("python3", "stubs/sentry_server.py").redirectOutput(out).start();
		try {
			assertTrue(waitFor(out, "listening").contains("listening"));
			AppLocal.phoneRestaurant = "0102030405";
			BasicStorage.putObject("MARQUE_NF_INSTANCE", new MarqueNFC());
			SentryPatternLog4J layout = new SentryPatternLog4J();
			layout.format(event(Level.INFO, "ticket printed", null));
			layout.format(event(Level.ERROR, "failed", new IllegalStateException("printer offline")));
			List<String> lines = waitFor(out, "printer offline");
			// The stub prints its startup line and then one line per report it receives, so two
			// lines mean that only the ERROR event was sent.
			assertEquals(2, lines.size());
			String sent = lines.get(1);
			for(String field : new String[]{"\"value\": \"printer offline\"", "\"server_name\": \"demo company\"",
					"\"release\": \"7.0.32\"", "\"id\": ", "\"Teamviwer_id\": ", "\"phoneTicket\": \"0102030405\"",
					"\"marqueNFC\": \"com.openbravo.pos.ticket.MarqueNFC@", "\"databaseVersion\": \"3.93.38\""}){
				assertTrue(field, sent.contains(field));
			}
		} finally {
			// Stops the stub and waits for it to exit, so no stub process outlives the test.
			server.destroy();
			server.waitFor();
		}
	}
	
}
