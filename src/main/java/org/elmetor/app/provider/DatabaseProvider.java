/*
 * Serves the app's SQLite database as a content provider for the contacts and favorite_contacts
 * tables. onCreate opens one writable database that each query, insert, update and delete then
 * reuses. Every operation matches the URI against the two registered paths and passes the caller's
 * selection and arguments straight to SQLiteDatabase; any other URI raises
 * IllegalArgumentException.
 */
package org.elmetor.app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.elmetor.app.data.DatabaseHelper;

public class DatabaseProvider extends ContentProvider {

    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    
    private SQLiteDatabase database;
    
    // The last path segment of a matched URI is used as the table name
    static {
    	uriMatcher.addURI("org.elmetor.app", "contacts", 0);
    	uriMatcher.addURI("org.elmetor.app", "favorite_contacts", 1);
    }
    
	@Override
	public int delete(Uri uri, String selection,
			String[] selectionArgs) {
		 switch (uriMatcher.match(uri)) {
		  case 0:
		  case 1:
		      String tableName = uri.getLastPathSegment();
		      return database.delete(tableName, selection, selectionArgs);
		    default:
		      throw new IllegalArgumentException("Unknown URI " + uri);
		    }
	}

	@Override
	public String getType(Uri uri) {
		// Returns null for every URI, so no MIME type is reported.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		 switch (uriMatcher.match(uri)) {
		  case 0:
		  case 1:
		    String tableName = uri.getLastPathSegment();
		    long rowId = database.insert(tableName, null, values);
		    // SQLiteDatabase.insert returns -1 on failure; otherwise the row id is appended, so
		    // row 7 inserted through .../contacts yields .../contacts/7.
		    if (rowId != -1) {
		      Uri insertedUri = Uri.parse(uri + "/" + rowId);
		      return insertedUri;
		    }
		    // A failed insert returns Uri.EMPTY instead of null or an exception.
		    return Uri.EMPTY;
		  }
		  // Reached only when the match is neither 0 nor 1, since both cases return.
		  throw new IllegalArgumentException("Unknown URI " + uri);
	}

	@Override
	public boolean onCreate() {
		database = new DatabaseHelper(getContext()).getWritableDatabase();
	    if (this.database == null)
	      return false;
	 return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection,
			String selection, String[] selectionArgs,
			String sortOrder) {
		switch (uriMatcher.match(uri)) {
		  case 0:
		  case 1:
		    String tableName = uri.getLastPathSegment();
		    return database.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
		  default:
		    throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public int update(Uri uri, ContentValues values,
			String selection, String[] selectionArgs) {
		switch (uriMatcher.match(uri)) {
		  case 0:
		  case 1:
		    String tableName = uri.getLastPathSegment();
		    return database.update(tableName, values, selection, selectionArgs);
		  default:
		    throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

}
