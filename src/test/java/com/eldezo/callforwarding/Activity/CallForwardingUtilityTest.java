/*
 * Checks the static code table for the three forwarding types with phone type "1": types 1, 2 and
 * 3 map to codes 21, 67 and 61, with activation as *NN* before the number and # after, and
 * deactivation as #NN#.
 */
package com.eldezo.callforwarding.Activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CallForwardingUtilityTest {
    @Test
    public void eachForwardingTypeHasItsCodes() {
        String[][] codes = {{"1", "*21*", "#21#"}, {"2", "*67*", "#67#"}, {"3", "*61*", "#61#"}};
        for (String[] c : codes) {
            assertEquals(c[1], CallForwardingUtility.getActPrefix(c[0], "1"));
            assertEquals("#", CallForwardingUtility.getActPostfix(c[0], "1"));
            assertEquals(c[2], CallForwardingUtility.getDeactivation(c[0], "1"));
        }
    }

    @Test
    public void unknownTypeOrOtherPhoneTypeGivesNoCode() {
        assertEquals("", CallForwardingUtility.getActPrefix("4", "1"));
        assertEquals("", CallForwardingUtility.getActPostfix("4", "1"));
        assertEquals("", CallForwardingUtility.getDeactivation("4", "1"));
        assertEquals("", CallForwardingUtility.getActPrefix("1", "2"));
        assertEquals("", CallForwardingUtility.getActPostfix("1", "2"));
        assertEquals("", CallForwardingUtility.getDeactivation("1", "3"));
    }
}
