/*
 * Creates the app's SQLite database by running every semicolon-separated statement from a raw SQL
 * resource. The same script runs again when upgrading from schema version 1.
 */
package org.elmetor.app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.elmetor.app.R;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String[] EMPTY_ARGS = new String[0];
    private Context context;

    public DatabaseHelper(final Context context) {
        // The database file is elmetor.sqlite at schema version 2; a stored version lower than
        // this triggers onUpgrade.
        super(context, "elmetor.sqlite", null, 2);
        this.context = context;
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        Log.v("dbHelper", "create");

        String sql = null;
        InputStream is = null;

        try {
            is = context.getResources().openRawResource(R.raw.database);
            // The whole resource is read with a single call, using a buffer sized by available().
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            sql = new String(buffer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Line breaks are stripped and the text is split on semicolons, with each piece
        // re-terminated. For example, "CREATE TABLE a(x);\nINSERT INTO a VALUES(1);" runs as two
        // statements, because split drops the trailing empty piece.
        sql = sql.replaceAll("\\n", "").replaceAll("\\r", "");
        String[] sqlArray = sql.split(";");
        for (String sqlLine : sqlArray) {
            db.execSQL(sqlLine + ";");
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db,
                                final int oldVersion,
                                final int newVersion) {
        // From version 1, the full creation script reruns on the existing database. Any other old
        // version does nothing.
        if (oldVersion == 1) {
            onCreate(db);
        }
    }
}
