package fr.brivevio.procaisse.log;

import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * <p>PROCAISSE_LOG : [ApplicationVersion] [LogLevel] [TimeStamp] [YourMessage] [LoggerName].</p>
 */
public class SentryPatternLog4J extends PatternLayout {

    public String format(LoggingEvent event) {

        ThrowableInformation throwableInfo = event.getThrowableInformation();
        // Events logged without a throwable yield null here and skip the Sentry send below.
        Throwable thrown = throwableInfo != null ? throwableInfo.getThrowable() : null;

    	System.out.println(">>>>>> : SentryPatternLog4J TEST : "+event.toString()+", "+(thrown != null ? thrown.getMessage() : null));

        StringBuffer formattedEvent = new StringBuffer();

        // Fields follow the class doc order, each followed by a space, and the line ends with
        // log4j's line separator.
        formattedEvent.append("PROCAISSE_LOG : ")
                .append("7.0.32").append(" ")
                .append(event.getLevel()).append(" ")
                .append(event.timeStamp).append(" ")
                .append(event.getMessage()).append(" ")
                .append(event.getLoggerName()).append(" ").append(LINE_SEP);
        
        // Only events carrying an exception are reported to Sentry
        if (thrown != null) {
            // Runs synchronously inside formatting, so the network probe and send delay the log
            // call.
            SentryLogger.getInstance().log(thrown);
        }

        return formattedEvent.toString();
    }

}
