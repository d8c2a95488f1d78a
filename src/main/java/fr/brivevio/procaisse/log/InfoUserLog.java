/*
 * Collects details about the till through setters: a MarqueNFC object, database and software
 * versions, licence holder data and the ticket phone. asMap exports them. Every field starts null
 * and stays null until its setter runs, so asMap may carry null values. Only the MarqueNFC field
 * also has a getter.
 */
package fr.brivevio.procaisse.log;

import com.openbravo.pos.ticket.MarqueNFC;

import java.util.LinkedHashMap;
import java.util.Map;

public class InfoUserLog {
	
	private MarqueNFC marqueNFC = null;
	private String databaseVersion = null;
	private String softwareVersion = null;
	private String licenseEmail = null;
	private String licenseCompany = null;
	private String licenseFullName = null;
	private String licenseId = null;
	private String licenseActivationId = null;
	private String phoneTicket = null;
	
	public MarqueNFC getMarqueNFC(){
		return marqueNFC;
	}
	
	public void setMarqueNFC(MarqueNFC marqueNFC){
		this.marqueNFC = marqueNFC;
	}
	
	public void setDatabaseVersion(String databaseVersion){
		this.databaseVersion = databaseVersion;
	}
	
	public void setSoftwareVersion(String softwareVersion){
		this.softwareVersion = softwareVersion;
	}
	
	public void setLicenseEmail(String licenseEmail){
		this.licenseEmail = licenseEmail;
	}
	
	public void setLicenseCompany(String licenseCompany){
		this.licenseCompany = licenseCompany;
	}
	
	public void setLicenseFullName(String licenseFullName){
		this.licenseFullName = licenseFullName;
	}
	
	public void setLicenseId(String licenseId){
		this.licenseId = licenseId;
	}
	
	public void setLicenseActivationId(String licenseActivationId){
		this.licenseActivationId = licenseActivationId;
	}
	
	public void setPhoneTicket(String phoneTicket){
		this.phoneTicket = phoneTicket;
	}
	
	/**
	 * Builds a fresh map on each call, so edits to the map do not change this object; its values
	 * are the current field references and may be null.
	 */
	public Map<String,Object> asMap(){
		// LinkedHashMap keeps the insertion order below, so iteration yields marqueNFC first and
		// phoneTicket last; a HashMap would leave the order unspecified.
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		map.put("marqueNFC", marqueNFC);
		map.put("databaseVersion", databaseVersion);
		map.put("softwareVersion", softwareVersion);
		map.put("licenseEmail", licenseEmail);
		map.put("licenseCompany", licenseCompany);
		map.put("licenseFullName", licenseFullName);
		map.put("licenseId", licenseId);
		map.put("licenseActivationId", licenseActivationId);
		map.put("phoneTicket", phoneTicket);
		return map;
	}
	
}
