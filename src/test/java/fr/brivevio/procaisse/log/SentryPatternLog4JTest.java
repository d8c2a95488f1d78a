package fr.brivevio.procaisse.log;

import static org.junit.Assert.assertEquals;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class SentryPatternLog4JTest {
	
	private static LoggingEvent event(Level level, String message, Throwable thrown){
		return new LoggingEvent(Logger.class.getName(), Logger.getLogger("Shop"), 1234L, level, message, thrown);
	}
	
	@Test
	public void formatsAnEventAsOneProcaisseLine(){
		assertEquals("PROCAISSE_LOG : 7.0.32 INFO 1234 ticket printed Shop " + Layout.LINE_SEP,
				new SentryPatternLog4J().format(event(Level.INFO, "ticket printed", null)));
	}
	
}
