/*
 * Serializable holder that pairs an id, a sid and a name with one Contact.
 */
package org.elmetor.app.model;

import java.io.Serializable;

public final class FavoriteRequest implements Serializable {
	private int id;
	private int sid;
	private String name;
    /**
     * The contact can be set, but this class has no getter for it.
     */
    private Contact contact;

	public final int getId() {
		return id;
	}

	public final void setContact(final Contact contact) {
		this.contact = contact;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	public final int getSid() {
		return sid;
	}

	public final void setSid(final int sid) {
		this.sid = sid;
	}

	public final String getName() {
		return name;
	}
}
