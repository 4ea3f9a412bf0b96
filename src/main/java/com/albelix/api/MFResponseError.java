package com.albelix.api;

/**
 * A failed backend call: the server's title and description, or the client's own when the server
 * could not be reached or answered something unreadable.
 */
public class MFResponseError {

    private final String title;
    private final String description;

    /**
     * Either field may be an empty string: a server error body without "title" or "description"
     * gives empty text.
     */
    public MFResponseError(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
