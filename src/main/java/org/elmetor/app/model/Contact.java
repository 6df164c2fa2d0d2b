/*
 * Holds one contact record as a serializable bean, with plain getters and setters and no
 * validation. The feedback screen reads its sid and its text fields to prefill the form and to tag
 * the submitted description.
 */
package org.elmetor.app.model;

import java.io.Serializable;

public final class Contact implements Serializable {
    /**
     * id and sid are separate ints, and the feedback upload sends only sid.
     */
    private int id;
	private int sid;
	private int pid;
	/**
	 * This boolean is reached through setPeople and isPeople().
	 */
	private boolean isPeople;
	/**
	 * The text fields stay null until their setters are called, so prefilling the form may pass
	 * null to setText.
	 */
	private String description;
	private String email;
	private String location;
	private String comment;
    private String phone;

	public final int getId() {
		return id;
	}

	public final void setId(final int id) {
		this.id = id;
	}

	public final void setEmail(final String email) {
		this.email = email;
	}

	public final void setPeople(final boolean isPeople) {
		this.isPeople = isPeople;
	}

	public final int getSid() {
		return sid;
	}

	public final void setSid(final int sid) {
		this.sid = sid;
	}

	public final void setLocation(final String location) {
		this.location = location;
	}

	public final String getEmail() {
		return email;
	}

	public final void setPid(final int pid) {
		this.pid = pid;
	}

	public final void setDescription(final String description) {
		this.description = description;
	}

	public final int getPid() {
		return pid;
	}

	public final void setComment(final String comment) {
		this.comment = comment;
	}

    public final void setPhone(final String phone) {
        this.phone = phone;
    }

	public final boolean isPeople() {
		return isPeople;
	}

	public final String getLocation() {
		return location;
	}

	public final String getDescription() {
		return description;
	}

	public final String getComment() {
		return comment;
	}

    public final String getPhone() {
        return phone;
    }
}
