/*
 * Reads and writes contact and favorite records through an Android ContentResolver, using one
 * content URI for contacts and one for favorite_contacts. A favorite row holds only a contact sid
 * and a name. listFavorites and findFavoriteBySid turn these rows into full contacts by calling
 * findContact with each stored sid. The insert and update methods share one ContentValues field,
 * and each of them replaces it with a fresh instance before filling it. On the normal path, each
 * query closes its cursor before returning.
 */
package org.elmetor.app.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.elmetor.app.model.Contact;
import org.elmetor.app.model.FavoriteRequest;

public final class ContactRepository {
    private Context context;
    private ContentResolver resolver;
    /**
     * Reassigned on every write, so it only holds the column values of the most recent insert or
     * update.
     */
    private ContentValues values;

    public ContactRepository(final Context context) {
        this.context = context;
        // The resolver is fetched once from the context here, and every method uses it.
        resolver = this.context.getContentResolver();
    }

    public final List<Contact> listFavorites() {
        Cursor cursor = this.resolver.query(
                Uri.parse("content://org.elmetor.app/favorite_contacts"),
                null,
                null,
                null,
                null);
        Contact contact;
        List<Contact> contacts = new ArrayList<Contact>();

        // Each favorite row is resolved to its contact through contact_sid. Rows for which
        // findContact returns null are skipped, so the list can be shorter than the cursor.
        while (cursor.moveToNext()) {
            int sid = cursor.getInt(cursor.getColumnIndex("contact_sid"));
            contact = this.findContact(sid);
            if (contact == null) {
                continue;
            }
            // The favorite's own name overwrites the contact's description, so callers see the
            // favorite label in place of the stored description.
            contact.setDescription(cursor.getString(
                    cursor.getColumnIndex("name")));
            contacts.add(contact);
        }
        cursor.close();
        return contacts;
    }

    /**
     * Returns the first contact row whose sid matches, or null when there is none. Because only
     * moveToFirst is used, any further rows with the same sid are ignored.
     */
    public final Contact findContact(final int sid) {
        Contact contact = null;
        String[] selectionArgs = new String[1];
        selectionArgs[0] = Integer.toString(sid);
        Cursor cursor = this.resolver.query(
                Uri.parse("content://org.elmetor.app/contacts"),
                null,
                "sid = ?",
                selectionArgs,
                null);
        if (cursor.moveToFirst()) {
            contact = new Contact();
            contact.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            contact.setSid(cursor.getInt(cursor.getColumnIndex("sid")));
            contact.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
            // ispeople is stored as an integer. Any positive value maps to true, and zero or a
            // negative value maps to false.
            contact.setPeople(cursor.getInt(cursor.getColumnIndex("ispeople"))
                    > 0);
            contact.setDescription(cursor.getString(
                    cursor.getColumnIndex("description")));
            contact.setLocation(cursor.getString(
                    cursor.getColumnIndex("location")));
            contact.setEmail(cursor.getString(
                    cursor.getColumnIndex("email")));
            contact.setComment(cursor.getString(
                    cursor.getColumnIndex("comment")));
            contact.setPhone(cursor.getString(
                    cursor.getColumnIndex("phone")));
            cursor.close();
        } else {
            cursor.close();
        }
        return contact;
    }

    /**
     * On success, the last path segment of the returned URI is parsed as the new id. For example,
     * a URI ending in /42 sets the request's id to 42 and returns true. If the insert returns
     * Uri.EMPTY, the method returns false and leaves the id unchanged.
     */
    public final boolean addFavorite(final FavoriteRequest favorite) {
        this.values = new ContentValues();
        this.values.put("contact_sid", favorite.getSid());
        this.values.put("name", favorite.getName());
        Uri uri = this.resolver.insert(
                Uri.parse("content://org.elmetor.app/favorite_contacts"),
                this.values);
        boolean result = false;

        if (! uri.equals(Uri.EMPTY)) {
            favorite.setId(Integer.parseInt(uri.getLastPathSegment()));
            result = true;
        }
        return result;
    }

    /**
     * Rewrites contact_sid and name on the row whose _id equals the request's id. Returns the row
     * count reported by the provider, which is 0 when no row has that id.
     */
    public final int updateFavorite(final FavoriteRequest favorite) {
        this.values = new ContentValues();
        this.values.put("contact_sid", favorite.getSid());
        this.values.put("name", favorite.getName());
        String[] selectionArgs = new String[1];
        selectionArgs[0] = Long.toString(favorite.getId());
        int result = this.resolver.update(
                Uri.parse("content://org.elmetor.app/favorite_contacts"),
                this.values,
                "_id = ?",
                selectionArgs);
        return result;
    }

    /**
     * Loads every contact whose pid equals the argument, ordered by sid, using the same column
     * mapping as findContact. Returns an empty list when there are no matches.
     */
    public final List<Contact> listChildren(final int pid) {
        String[] selectionArgs = new String[1];
        selectionArgs[0] = Integer.toString(pid);
        Cursor cursor = this.resolver.query(
                Uri.parse("content://org.elmetor.app/contacts"),
                null,
                "pid = ?",
                selectionArgs,
                "sid");
        Contact contact;
        List<Contact> contacts = new ArrayList<Contact>();
        while (cursor.moveToNext()) {
            contact = new Contact();
            contact.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            contact.setSid(cursor.getInt(cursor.getColumnIndex("sid")));
            contact.setPid(cursor.getInt(cursor.getColumnIndex("pid")));
            contact.setPeople(
                    cursor.getInt(cursor.getColumnIndex("ispeople")) > 0);
            contact.setDescription(
                    cursor.getString(cursor.getColumnIndex("description")));
            contact.setLocation(cursor.getString(cursor.getColumnIndex("location")));
            contact.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            contact.setComment(cursor.getString(cursor.getColumnIndex("comment")));
            contact.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
            contacts.add(contact);
        }
        cursor.close();
        return contacts;
    }

    /**
     * Returns the first favorite for the sid, or null when none exists. The attached contact comes
     * from findContact and may itself be null.
     */
    public final FavoriteRequest findFavoriteBySid(final int sid) {
        FavoriteRequest favorite = null;
        String[] selectionArgs = new String[1];
        selectionArgs[0] = Integer.toString(sid);
        Cursor cursor = this.resolver.query(
                Uri.parse("content://org.elmetor.app/favorite_contacts"),
                null,
                "contact_sid = ?",
                selectionArgs,
                null);
        // Created before the cursor is checked, and replaced with null when no row is found.
        favorite = new FavoriteRequest();
        if (cursor.moveToFirst()) {
            favorite.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            favorite.setSid(cursor.getInt(cursor.getColumnIndex("contact_sid")));
            favorite.setName(cursor.getString(cursor.getColumnIndex("name")));
            favorite.setContact(this.findContact(favorite.getSid()));
            cursor.close();
        } else {
            favorite = null;
            cursor.close();
        }
        return favorite;
    }

    /**
     * Deletes every favorite row with this contact_sid and returns the number of rows removed,
     * which is 0 when none matched.
     */
    public final int deleteFavoriteBySid(final int sid) {
        int result = 0;
        String[] selectionArgs = new String[1];
        selectionArgs[0] = Integer.toString(sid);
        result = this.resolver.delete(
                Uri.parse("content://org.elmetor.app/favorite_contacts"),
                "contact_sid = ?",
                selectionArgs);
        return result;
    }
}
