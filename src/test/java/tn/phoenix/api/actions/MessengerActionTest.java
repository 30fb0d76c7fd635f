/*
 * Checks MessengerAction paging: page 2 with limit 15 expects offset 30, that is page times limit.
 */
package tn.phoenix.api.actions;

import static org.junit.Assert.*;

import org.junit.Test;

public class MessengerActionTest {

    @Test
    public void pageGivesOffsetAndLimitAndCarriesFlag() {
        MessengerAction action = new MessengerAction(2);
        // The counter flag is set on its own and read back unchanged.
        action.setCounterRequest(true);

        assertEquals("/messenger?offset=30&limit=15", action.getUrl());
        assertEquals(2, action.getPage());
        assertTrue(action.isCounterRequest());
    }
}
