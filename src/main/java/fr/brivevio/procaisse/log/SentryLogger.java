package fr.brivevio.procaisse.log;

import com.openbravo.basic.BasicStorage;
import com.openbravo.pos.forms.AppLocal;
import com.openbravo.pos.ticket.MarqueNFC;
import com.openbravo.pos.util.LogToFile;
import com.utils.NetworkUtils;

import io.sentry.SentryClient;
import io.sentry.SentryClientFactory;
import io.sentry.context.Context;

import java.util.Map;

/**
 * Custom log for Sentry,
 * Handle user infos and send also the user infos to sentry server.
 */
public class SentryLogger {
	
	/** The Sentry server host. */
	private final String SENTRY_HOST = "logging.example";
	
	/** The Sentry DSN. */
	private final String SENTRY_DSN = "https://SENTRY_PUBLIC_KEY@logging.example/2";
	
	/** The sentry. */
	private SentryClient sentry = null;
	
	/** The m info user log. */
	private InfoUserLog mInfoUserLog = null;
	
	/** The marque NF DB. */
	private MarqueNFC marqueNFCDB = null;
	
	/** The m instance. */
	private static SentryLogger mInstance = null;
	
	/**
	 * Instantiates a new sentry logger.
	 */
	private SentryLogger(){
		// The client is built once per instance from the fixed DSN; all later sends reuse it.
		sentry = SentryClientFactory.sentryClient(SENTRY_DSN);
	}
	
	/**
	 * Gets the single instance of SentryLogger.
	 *
	 * @return single instance of SentryLogger
	 */
	public static synchronized SentryLogger getInstance(){
		if(mInstance == null){
			mInstance = new SentryLogger();
		}
		return mInstance;
	}
	
	/**
	 * Checks if is network connected.
	 *
	 * @return true, if is network connected
	 */
	private boolean isNetworkConnected(){
		// Probes the Sentry host on port 443 with a 5000 ms timeout before every send, so each
		// logged exception can block up to that long when offline.
		return NetworkUtils.isNetworkConnected(SENTRY_HOST, 443, 5000);
	}
    
	/**
	 * Fill infos extra.
	 *
	 * @return the map
	 */
	private Map<String,Object> fillInfosExtra(){
		// The stored instance is read only while the field is still null; a value stored later is
		// never picked up.
		if(marqueNFCDB == null && BasicStorage.contains("MARQUE_NF_INSTANCE")){
			marqueNFCDB = (MarqueNFC) BasicStorage.getObject("MARQUE_NF_INSTANCE");
		}

		if(mInfoUserLog == null ) 
			mInfoUserLog = new InfoUserLog();

		// An already set value on the cached user info is kept, never overwritten.
		if(mInfoUserLog.getMarqueNFC() == null){
			mInfoUserLog.setMarqueNFC(marqueNFCDB);
		}

		mInfoUserLog.setDatabaseVersion("3.93.38");
		mInfoUserLog.setSoftwareVersion("7.0.32");

		// Without a license the license fields keep whatever an earlier call set, or stay unset.
		if(AppLocal.licenseText != null){
			mInfoUserLog.setLicenseEmail(AppLocal.licenseText.getUserEMail());
			mInfoUserLog.setLicenseCompany(AppLocal.licenseText.getUserCompany());
			mInfoUserLog.setLicenseFullName(AppLocal.licenseText.getUserFullName());

			mInfoUserLog.setLicenseId(AppLocal.licenseText.getLicenseID());

			mInfoUserLog.setLicenseActivationId(AppLocal.licenseText.getActivationID());
		}

		mInfoUserLog.setPhoneTicket(AppLocal.phoneRestaurant);

		return mInfoUserLog.asMap();
	}
	
	/**
	 * Gets the context and fill extra.
	 *
	 * @return the context and fill extra
	 */
	private Context getContextAndFillExtra(){
		Context context = sentry.getContext();
		Map<String,Object> data = fillInfosExtra();

		// Tags and extras accumulate on the client's shared context, so each call overwrites
		// same-named keys rather than clearing old ones.
		context.addTag("id", AppLocal.getActivationId()+"");

		context.addTag("Teamviwer_id", LogToFile.getTeamViewerId());

		for (Map.Entry<String, Object> entry : data.entrySet()) {
			context.addExtra(entry.getKey(), entry.getValue());
		}
		return context;
	}
	
	/**
	 * Send a Throwable to Sentry.
	 *
	 * @param e the e
	 */
	public void log(Throwable e){
		if(isNetworkConnected()){
			System.out.println("++++ send exception to sentry");
			// Called for its effect on the shared context; the returned context is not needed.
			getContextAndFillExtra();
			sentry.setRelease("7.0.32");
			// Falls back to "demo company" when no license is loaded.
			sentry.setServerName(AppLocal.licenseText != null ?  AppLocal.licenseText.getUserCompany() : "demo company");
			sentry.sendException(e);
		}
	}
	
}
