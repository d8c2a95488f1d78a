package com.openbravo.pos.ticket;

/**
 * The NF mark record.
 */
public class MarqueNFC {
}
