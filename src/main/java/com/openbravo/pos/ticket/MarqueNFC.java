/*
 * Empty class; its instances print as the default class-name@hash string.
 */
package com.openbravo.pos.ticket;

public class MarqueNFC {
}
