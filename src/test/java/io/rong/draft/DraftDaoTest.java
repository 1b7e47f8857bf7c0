/*
 * Initialises the draft database on the test application and writes three drafts through its DAO,
 * two of them sharing id u1 and type 1. It then reads and deletes them with raw WHERE clauses
 * whose arguments are passed as strings.
 */
package io.rong.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DraftDaoTest {

    @Test
    public void storesReplacesReadsAndDeletesDraftsByIdAndType() {
        DraftDatabase.init(RuntimeEnvironment.getApplication());
        DraftDao dao = DraftDatabase.getDao();
        dao.insertOrReplace(new Draft("u1", 1, "hello", new byte[]{7}));
        dao.insertOrReplace(new Draft("u1", 3, "to the group", null));
        // This draft has the same id and type as the first, so it replaces that row, its null ext
        // included, leaving one row for u1 and type 1.
        dao.insertOrReplace(new Draft("u1", 1, "hello again", null));

        List<Draft> drafts = dao.queryRaw("WHERE ID=? AND TYPE=?", "u1", "1");
        assertEquals(1, drafts.size());
        assertEquals("hello again", drafts.get(0).getContent());
        assertEquals(Integer.valueOf(1), drafts.get(0).getType());
        assertNull(drafts.get(0).getExt());

        dao.deleteRaw("WHERE ID=? AND TYPE=?", "u1", "1");
        assertTrue(dao.queryRaw("WHERE ID=? AND TYPE=?", "u1", "1").isEmpty());
        // Deleting by id and type left the type 3 draft in place.
        List<Draft> left = dao.queryRaw("WHERE ID=?", "u1");
        assertEquals(1, left.size());
        assertEquals("to the group", left.get(0).getContent());
    }
}
