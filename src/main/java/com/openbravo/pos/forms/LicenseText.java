/*
 * Exposes a licence's user email, company, full name, licence id and activation id through getters
 * only; AppLocal.getActivationId reads the last of these.
 */
package com.openbravo.pos.forms;

public class LicenseText {
	
	private String userEMail;
	private String userCompany;
	private String userFullName;
	private String licenseID;
	private String activationID;
	
	public String getUserEMail(){
		return userEMail;
	}
	
	public String getUserCompany(){
		return userCompany;
	}
	
	public String getUserFullName(){
		return userFullName;
	}
	
	public String getLicenseID(){
		return licenseID;
	}
	
	public String getActivationID(){
		return activationID;
	}
	
}
