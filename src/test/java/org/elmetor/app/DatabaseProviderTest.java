/*
 * Tests the app's content provider through a ContentResolver on its two table URIs, and the
 * database helper's upgrade from schema version 1.
 */
package org.elmetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.elmetor.app.data.DatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class DatabaseProviderTest {
    private static final Uri CONTACTS = Uri.parse("content://org.elmetor.app/contacts");
    private static final Uri FAVORITES = Uri.parse("content://org.elmetor.app/favorite_contacts");

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Test
    public void answersBothTablesAndRefusesOtherUris() {
        ContentValues values = new ContentValues();
        values.put("contact_sid", 7);
        values.put("name", "Registrar");
        Uri inserted = resolver.insert(FAVORITES, values);
        // Insert answers with the table URI plus the new row id; a fresh favourites table gives id
        // 1.
        assertEquals(FAVORITES + "/1", inserted.toString());
        values.put("name", "Records");
        // Update and delete return the number of rows they touched, which is one each here.
        assertEquals(1, resolver.update(FAVORITES, values, "_id = ?", new String[] {"1"}));
        assertEquals("Records", single(resolver.query(FAVORITES, null, "contact_sid = ?", new String[] {"7"}, null), "name"));
        assertEquals(1, resolver.delete(FAVORITES, "contact_sid = ?", new String[] {"7"}));
        // The contacts table comes seeded, and sid 4 is described as Library.
        assertEquals("Library", single(resolver.query(CONTACTS, null, "sid = ?", new String[] {"4"}, null), "description"));

        Uri other = Uri.parse("content://org.elmetor.app/people");
        // All four operations refuse any path other than the two tables with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> resolver.query(other, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(other, values));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(other, values, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(other, null, null));
    }

    @Test
    public void upgradeFromVersionOneRebuildsTheDatabase() {
        SQLiteDatabase database = new DatabaseHelper(context).getWritableDatabase();
        database.execSQL("DELETE FROM contacts");
        database.execSQL("INSERT INTO favorite_contacts (contact_sid, name) VALUES (5, 'SOS')");
        database.setVersion(1);
        database.close();

        database = new DatabaseHelper(context).getWritableDatabase();
        assertEquals(2, database.getVersion());
        // The upgrade rebuilds both tables: contacts is seeded again with nine rows, and the
        // favourite is gone.
        assertEquals(9, count(database, "contacts"));
        assertEquals(0, count(database, "favorite_contacts"));
        database.close();
    }

    /**
     * Reads one column of the cursor's first row, then closes the cursor.
     */
    private static String single(Cursor cursor, String column) {
        cursor.moveToFirst();
        String value = cursor.getString(cursor.getColumnIndex(column));
        cursor.close();
        return value;
    }

    private static long count(SQLiteDatabase database, String table) {
        // Counts a table's rows with a COUNT query.
        return DatabaseUtils.queryNumEntries(database, table);
    }
}
