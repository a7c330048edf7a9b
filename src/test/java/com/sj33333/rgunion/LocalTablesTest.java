/*
 * Exercises DataSynchronous on a new database. updates copies the server's tables locally.
 * getDataList then reads pages by module name, page number and page size, and getAll queries by
 * table name alone. The second test points the rgunion.host property at a port with no listener
 * and checks that both fetch methods report failure. It restores the host afterwards so later
 * tests reach the server again.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sj33333.rgunion.db.DataSynchronous;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the local copy of the server's tables on a new database, read back page by page. */
public class LocalTablesTest extends AppTest {

    @Test
    public void updatesThenPagesThroughTheCopy() {
        DataSynchronous sync = new DataSynchronous(RuntimeEnvironment.getApplication());
        assertTrue(sync.updates());

        Map<String, Object> map = new HashMap<>();
        map.put("m", "News");
        map.put("p", "4");
        map.put("listRows", "5");
        Map<String, Object> page = sync.getDataList(map);
        assertEquals(1, page.get("status"));
        assertEquals(18, page.get("count"));
        // With 5 rows a page, pages 1 to 3 hold 15 of the 18 rows, so page 4 holds 18 - 15 = 3.
        assertEquals(3, ((List<?>) page.get("list")).size()); // 18 rows: 5, 5, 5, 3
        // The page number comes back as the same string that was passed in.
        assertEquals("4", page.get("p"));

        map = new HashMap<>();
        map.put("m", "News");
        map.put("cat_id", "4"); // a table field narrows the rows; 20 rows a page by default
        page = sync.getDataList(map);
        assertEquals(2, page.get("count"));
        // With no listRows given, the page size comes back as the number 20.
        assertEquals(20, page.get("listRows"));
        List<Map<String, Object>> rows = (List<Map<String, Object>>) page.get("list");
        assertEquals("4", rows.get(0).get("cat_id"));
        assertEquals(2, rows.size());
    }

    @Test
    public void failedFetchKeepsTheCopyAndTableNameAloneQueries() throws IOException {
        DataSynchronous sync = new DataSynchronous(RuntimeEnvironment.getApplication());
        assertTrue(sync.updates());
        int closed;
        // Port 0 makes the system pick a free port. Closing the socket leaves that port with
        // nobody listening, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("rgunion.host", "http://localhost:" + closed + "/");
        try {
            assertFalse(sync.updateByModule("News", null, null));
            assertFalse(sync.updates());
        } finally {
            // Done in finally, so that a failed assert cannot leave the host unreachable for the
            // tests that follow.
            System.setProperty("rgunion.host", "http://localhost:" + server.port() + "/");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("table", "dipon_news"); // a table name alone, no module
        // Still 18 rows: the failed fetches left the earlier copy in place.
        assertEquals(18, sync.getAll(map).size());
    }
}
