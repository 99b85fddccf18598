/*
 * Maps a forwarding type and a phone type, both given as digit strings, to the network codes
 * callforward dials. Only phone type "1" with forwarding type "1", "2" or "3" yields a code; every
 * other pair yields EMPTY_STRING. For example ("2", "1") gives prefix "*67*", postfix "#" and
 * deactivation "#67#". Each method calls equals on its arguments, so a null argument throws.
 */
package com.eldezo.callforwarding.Activity;

public final class CallForwardingUtility {
    public static final String EMPTY_STRING = new String();

    /**
     * Called with the "prefCallForwading" value and a phone type that callforward always passes as
     * "1".
     */
    public static String getActPrefix(String forwardingType, String phoneType) {
        if (phoneType.equals("1")) {
            if (forwardingType.equals("1")) {
                return "*21*";
            }
            if (forwardingType.equals("2")) {
                return "*67*";
            }
            if (forwardingType.equals("3")) {
                return "*61*";
            }
            return EMPTY_STRING;
        } else if (phoneType.equals("2")) {
            return EMPTY_STRING;
        } else {
            return EMPTY_STRING;
        }
    }

    /**
     * Every recognised forwarding type ends with the same "#".
     */
    public static String getActPostfix(String forwardingType, String phoneType) {
        if (phoneType.equals("1")) {
            if (forwardingType.equals("1")) {
                return "#";
            }
            if (forwardingType.equals("2")) {
                return "#";
            }
            if (forwardingType.equals("3")) {
                return "#";
            }
            return EMPTY_STRING;
        } else if (phoneType.equals("2")) {
            return EMPTY_STRING;
        } else {
            return EMPTY_STRING;
        }
    }

    /**
     * Each result mirrors the prefix with '#' for '*', e.g. "*21*" pairs with "#21#".
     */
    public static String getDeactivation(String forwardingType, String phoneType) {
        if (phoneType.equals("1")) {
            if (forwardingType.equals("1")) {
                return "#21#";
            }
            if (forwardingType.equals("2")) {
                return "#67#";
            }
            if (forwardingType.equals("3")) {
                return "#61#";
            }
            return EMPTY_STRING;
        } else if (phoneType.equals("2")) {
            return EMPTY_STRING;
        } else {
            return EMPTY_STRING;
        }
    }
}
