/*
 * Configures log4j from a properties file and stores a MarqueNFC and the ticket phone in shared
 * static state. It then logs each later argument, as an error with an exception when it starts
 * with "error:" and as info otherwise.
 */
import com.openbravo.basic.BasicStorage;
import com.openbravo.pos.forms.AppLocal;
import com.openbravo.pos.ticket.MarqueNFC;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class LogExample {
	
	public static void main(String[] args){
		PropertyConfigurator.configure("example/log4j.properties");
		BasicStorage.putObject("MARQUE_NF_INSTANCE", new MarqueNFC());
		// args[0] must exist; with no arguments this line throws ArrayIndexOutOfBoundsException.
		AppLocal.phoneRestaurant = args[0];
		Logger logger = Logger.getLogger(LogExample.class);
		for(int i = 1; i < args.length; i++){
			if(args[i].startsWith("error:")){
				// For "error:disk full" the exception message becomes "disk full".
				logger.error("failed", new IllegalStateException(args[i].substring("error:".length())));
			} else {
				logger.info(args[i]);
			}
		}
	}
	
}
