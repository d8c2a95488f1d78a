package com.openbravo.pos.forms;

/**
 * Process-wide mutable state, read and assigned directly through public static fields.
 */
public class AppLocal {
	
	/** The loaded licence, null when none is loaded. */
	public static LicenseText licenseText = null;
	
	/** The phone printed on tickets. */
	public static String phoneRestaurant = null;
	
	/** The loaded licence's activation id, or null without a licence. */
	public static String getActivationId(){
		return licenseText != null ? licenseText.getActivationID() : null;
	}
	
}
