/*
 * Carries an upload's outcome state and message; the uploader fills it in place and the submit
 * task reads it back.
 */
package org.elmetor.app.model;

import java.io.Serializable;

public final class UploadResponse implements Serializable {
    private String state;
    private String message;

    /**
     * Both start empty, so getState() is non-null until a setter changes it.
     */
    public UploadResponse() {
        this.state = "";
        this.message = "";
    }

    public final String getState() {
        return state;
    }

    public final void setState(final String state) {
        this.state = state;
    }

    public final void setMessage(final String text) {
        this.message = text;
    }
}
